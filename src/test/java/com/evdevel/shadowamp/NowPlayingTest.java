/*
 * Drives the whole activity against a simulated phone. Phone's static session data is returned by
 * every MediaController through the SessionState shadow, and idle advances Robolectric's
 * main-looper clock so the app's delayed posts run. Most tests start from playing(), a
 * three-minute track at 30 s with a two-item queue. They then act through views or controller
 * callbacks and check the resulting views, preferences and transport actions. Because Phone's
 * fields are static, each test sets them through session() before launching.
 */
package com.evdevel.shadowamp;

import static com.evdevel.shadowamp.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.SessionState.class)
public class NowPlayingTest {

    /**
     * Returns the resource id the image view's current drawable was created from, which tells the
     * play, pause, repeat and loop icons apart.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static MainActivity playing() {
        // Access has to be granted before launch; without it the first-start dialog appears
        // instead.
        grantAccess();
        session(track("Song", "Band", art(Color.RED), 180_000), state(PlaybackState.STATE_PLAYING, 30_000),
                "Song", "Next song");
        MainActivity activity = launch();
        // 1.5 s of looper time lets the app pick up the session and finish the work it posts at
        // start.
        idle(1500);
        return activity;
    }

    @Test
    public void firstStartAsksForNotificationAccess() {
        // grantAccess is not called here, so the app finds its listener disabled.
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Pausing and resuming must not show a second dialog.
        launch.pause().resume();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(launch.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void showsTheActiveSession() {
        MainActivity activity = playing();
        assertEquals("Song", activity.titleTxt.getText().toString());
        assertEquals("Band", activity.artistTxt.getText().toString());
        // 180,000 ms is 180 s, shown as 3:00. The seek bar's maximum is the duration in
        // milliseconds.
        assertEquals("3:00", activity.durationTxt.getText().toString());
        assertEquals(180_000, activity.seekBar.getMax());
        assertEquals(R.drawable.pause, icon(activity.btnPlay));
        // With the queue Song, Next song, the up-next text is the second title.
        assertEquals("Next song", activity.upNext);
        // The playing session's package is saved, so the play button can reopen that player later.
        assertEquals("com.example.player", activity.getPreferences(0).getString("lastPackage", ""));
        // Red art has hue 0. The expected background keeps full saturation at value 0.2, and the
        // text colour uses saturation 0.4 at value 1.2.
        assertEquals(Color.HSVToColor(new float[]{0f, 1f, 0.2f}), activity.backgroundColor);
        assertEquals(Color.HSVToColor(new float[]{0f, 0.4f, 1.2f}), activity.textColor);
    }

    @Test
    public void laterChangesReachTheScreen() {
        MainActivity activity = playing();
        MediaController controller = controllerOf(activity);
        // The shadow callbacks deliver new metadata and a new state the way the session would,
        // without changing Phone's statics.
        shadowOf(controller).executeOnMetadataChanged(track("Other", "Singer", art(Color.BLUE), 60_000));
        shadowOf(controller).executeOnPlaybackStateChanged(state(PlaybackState.STATE_PAUSED, 0));
        idle(2500);
        assertEquals("Other", activity.titleTxt.getText().toString());
        assertEquals("Singer", activity.artistTxt.getText().toString());
        assertEquals(60_000, activity.seekBar.getMax());
        assertEquals(R.drawable.play, icon(activity.btnPlay));
        // The second crossfade starts from the first one's art alone.
        assertTrue(((TransitionDrawable) activity.artCover.getDrawable()).getDrawable(0) instanceof BitmapDrawable);

        // After every controller is dropped and a new session is listed, the app moves to the new
        // session by itself within 1.5 s.
        shadowOf(app().getSystemService(MediaSessionManager.class)).clearControllers();
        session(track("Next player", "Band", art(Color.GREEN), 90_000), state(PlaybackState.STATE_PLAYING, 0));
        idle(1500);
        assertEquals("Next player", activity.titleTxt.getText().toString());
        // The old controller has no callbacks left after the move.
        assertTrue(shadowOf(controller).getCallbacks().isEmpty());
    }

    @Test
    public void transportButtonsReachTheSession() {
        MainActivity activity = playing();
        activity.btnPlay.performClick();
        // The first click happens while the session is playing, so it pauses.
        assertEquals(PlaybackState.ACTION_PAUSE, transport(activity).getLastPerformedAction());
        // Only the static state changes, with no callback. The next click can pick play only by
        // reading the state at the moment of the click.
        Phone.state = state(PlaybackState.STATE_PAUSED, 30_000);
        activity.btnPlay.performClick();
        assertEquals(PlaybackState.ACTION_PLAY, transport(activity).getLastPerformedAction());
        activity.btnPrev.performClick();
        assertEquals(PlaybackState.ACTION_SKIP_TO_PREVIOUS, transport(activity).getLastPerformedAction());
        activity.btnNext.performClick();
        assertEquals(PlaybackState.ACTION_SKIP_TO_NEXT, transport(activity).getLastPerformedAction());
    }

    @Test
    public void playWithoutSessionOpensTheLastPlayer() {
        grantAccess();
        MainActivity activity = launch();
        activity.btnPlay.performClick();
        // There is no session and no saved package yet, so pressing play only shows the no-player
        // toast.
        assertEquals(activity.getString(R.string.no_player), ShadowToast.getTextOfLatestToast());

        ComponentName player = new ComponentName("com.example.player", "com.example.player.Main");
        // The package manager needs both the activity and a MAIN/LAUNCHER filter before it can
        // resolve the package's launch intent.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(player, launcher);
        activity.getPreferences(0).edit().putString("lastPackage", "com.example.player").apply();
        activity.btnPlay.performClick();
        assertEquals(player, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void repeatAndShuffleSendTheNextMode() {
        grantAccess();
        session(track("Song", "Band", null, 180_000), state(PlaybackState.STATE_PLAYING, 0));
        // player is set after session(), which clears it, so the app receives an extra binder that
        // reports repeat 2 and shuffle 0.
        player = new Player(2, 0);
        MainActivity activity = launch();
        idle(600);
        // Repeat mode 2, PlaybackStateCompat.REPEAT_MODE_ALL, shows the repeat-all icon. The next
        // mode sent is 1, repeat one.
        assertEquals(R.drawable.repeat_all, icon(activity.btnRepeat));
        activity.btnRepeat.performClick();
        assertEquals("android.support.v4.media.session.action.SET_REPEAT_MODE", transport(activity).getCustomAction());
        assertEquals(1, transport(activity).getCustomActionArgs()
                .getInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE"));
        activity.btnShuffle.performClick();
        assertEquals("android.support.v4.media.session.action.SET_SHUFFLE_MODE", transport(activity).getCustomAction());
        // Shuffle steps from 0 (none) to 1 (all).
        assertEquals(1, transport(activity).getCustomActionArgs()
                .getInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE"));

        // The callback the player stored reports a new mode, and the icon follows once the posted
        // work runs.
        player.callback.onRepeatModeChanged(1);
        idle(0);
        assertEquals(R.drawable.repeat_one, icon(activity.btnRepeat));
    }

    @Test
    public void unknownModesStartTheCycles() {
        MainActivity activity = playing();
        // With no extra binder, the modes are unknown and the loop icon shows.
        assertEquals(R.drawable.loop, icon(activity.btnRepeat));
        activity.btnRepeat.performClick();
        // From an unknown mode, the repeat cycle starts at 2 and the shuffle cycle starts at 0.
        assertEquals(2, transport(activity).getCustomActionArgs()
                .getInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE"));
        activity.btnShuffle.performClick();
        assertEquals(0, transport(activity).getCustomActionArgs()
                .getInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE"));
    }

    @Test
    public void durationSwitchesToRemainingTime() {
        MainActivity activity = playing();
        activity.durationTxt.performClick();
        // 180 s in total minus 30 s played leaves 150 s, shown as -2:30.
        assertEquals("-2:30", activity.durationTxt.getText().toString());
        assertTrue(activity.getPreferences(0).getBoolean("durationAltMode", false));
        activity.durationTxt.performClick();
        assertEquals("3:00", activity.durationTxt.getText().toString());
        assertFalse(activity.getPreferences(0).getBoolean("durationAltMode", true));
    }

    @Test
    public void seekBarShowsTimesAndSeeks() {
        MainActivity activity = playing();
        int before = activity.seekBar.getProgress();
        idle(2000);
        // At speed 1 the updater adds the 2 s that passed to the reported position. The 50 ms
        // tolerance covers update timing.
        assertEquals(before + 2000, activity.seekBar.getProgress(), 50);

        activity.durationTxt.performClick();
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        // While a touch is being tracked the updater must not move the bar, so the dragged 60,000
        // is still there after 3 s.
        listener.onStartTrackingTouch(activity.seekBar);
        activity.seekBar.setProgress(60_000);
        idle(3000);
        assertEquals(60_000, activity.seekBar.getProgress());
        assertEquals("1:00", activity.currentTxt.getText().toString());
        // The remaining time follows the dragged position: 180 s minus 60 s gives -2:00.
        assertEquals("-2:00", activity.durationTxt.getText().toString());
        listener.onStopTrackingTouch(activity.seekBar);
        assertEquals(60_000, transport(activity).getSeekToPositionMs());
    }

    @Test
    public void queueNeedsTwoItemsAndFallsBackToNone() {
        MainActivity activity = playing();
        // An empty queue leaves the previous up-next text in place.
        activity.mediaCallback.updateQueue(Collections.emptyList());
        assertEquals("Next song", activity.upNext);
        // Two untitled items give "none" rather than an empty title.
        activity.mediaCallback.updateQueue(android.support.v4.media.session.MediaSessionCompat$QueueItem.a(
                Collections.nCopies(2, new android.media.session.MediaSession.QueueItem(
                        new android.media.MediaDescription.Builder().build(), 1))));
        assertEquals("none", activity.upNext);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void artColoursClampSaturationAndSkipTheSameArt() {
        MainActivity activity = playing();
        MediaController controller = controllerOf(activity);
        shadowOf(controller).executeOnMetadataChanged(track("Grey", "Band", art(Color.GRAY), 180_000));
        idle(0);
        // Grey art has no saturation, and the expected text colour shows it raised to 0.1, at
        // value 0.9.
        assertEquals(Color.HSVToColor(new float[]{0f, 0.1f, 0.9f}), activity.textColor);
        // The cover's crossfade runs as the screen draws it.
        Canvas screen = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // Drawing before and after 1.5 s starts the crossfade and then finishes it.
        activity.artCover.draw(screen);
        idle(1500);
        activity.artCover.draw(screen);

        // Marks the text colour, so that any recomputation would show.
        activity.textColor = Color.BLACK;
        shadowOf(controller).executeOnMetadataChanged(track("Grey again", "Band", art(Color.GRAY), 180_000));
        idle(1500);
        // Art of the same colour arrives again and the marked colour stays, while the title still
        // updates.
        assertEquals(Color.BLACK, activity.textColor);
        assertEquals("Grey again", activity.titleTxt.getText().toString());
    }

    @Test
    public void formatDurationDropsHoursAndSign() {
        // 3,725,000 ms is 3,725 s, or 62 min 5 s; minutes are not rolled into hours.
        assertEquals("62:05", MainActivity.formatDuration(3_725_000));
        // -125,000 ms prints as 2:05, with no sign.
        assertEquals("2:05", MainActivity.formatDuration(-125_000));
    }
}
