/*
 * One click listener drives many buttons on the main screen, and an action code fixed at
 * construction picks the behaviour in onClick. Code 0 switches the duration label between total
 * and remaining time and stores that choice. Code 1 builds the settings dialog, and code 4 builds
 * the contact dialog. Codes 2, 3 and 5 open web pages; 6 to 8 skip back, play or pause, and skip
 * forward; 9 cycles repeat; any other code toggles shuffle. The settings dialog makes new
 * instances of this class with codes 2 to 5 for its own buttons, so those cases are reached from
 * inside case 1's dialog.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.l_2;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.evdevel.shadowamp.MainActivity;
import com.evdevel.shadowamp.R;

import compat.MediaControllerHolder;

import M.Q_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import X0.b_2;
import X0.c_2;

public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick and never changes after construction.
     */
    public final int action;
    /**
     * Every branch reads and writes state through this activity, such as views, colours,
     * preferences and the media controller.
     */
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        action = i;
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {

        // Stays null when there is no controller, and case 9 then picks repeat value 2.
        // shuffleMode is the value the default case sends when z() returns 0.
        Integer repeatMode = null;
        int shuffleMode = 1;
        MainActivity activity = this.activity;
       
        switch (action) {

            case 0:

                // The old value decides which text to show, because the field is flipped on the
                // next line before the text is built.
                boolean wasAltMode = activity.durationAltMode;

                activity.durationAltMode = 
                                !wasAltMode;

                TextView durationTxt = activity.durationTxt;

                // The activity's view fields are set later than construction; reading one before
                // it is bound throws here, and the same check repeats for every view below.
                if (durationTxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("durationTxt");
                    throw null;
                }
                
                String text;
                
                // Turning alt mode on shows remaining time. For example, b = 30000 and durationMs
                // = 180000 gives formatDuration(-150000) with "-" in front.
                if (!wasAltMode) {

                    MediaControllerHolder controller =
                                    activity.mediaControllerCompat;

                    PlaybackStateCompat compat = null;
                    
                    long positionMs;
                    
                    if (controller != null) {
                        compat = controller.x();
                    }
                    
                    if (compat != null) {
                        // Falls back to 0 when there is no controller or x() returns null, so the
                        // label then shows the result for the full durationMs.
                        positionMs = compat.b;
                    } else {
                        positionMs = 0L;
                    }

                    text = "-".concat(
                                    MainActivity.formatDuration(positionMs - activity.durationMs));
                    
                } else {
                    text = MainActivity.formatDuration(activity.durationMs);
                }
                
                durationTxt.setText(text);

                // Saves the new flag in the activity's private preferences; apply() writes it
                // asynchronously.
                activity.getPreferences(0).edit()
                        .putBoolean("durationAltMode", activity
                                .durationAltMode).apply();

                return;

            case 1:

                // Shared with VisualizerSwitchListener, and stays null until the dialog is created
                // further down.
                Ref.ObjectRef<appcompat.AlertDialogCompat> dialogHolder = new Ref.ObjectRef<>();

                View settings = activity.settings;

                if (settings != null) {

                    // rotation() animates to the absolute angle 180 rather than turning by 180, so
                    // a view that is already at 180 does not turn again.
                    settings.animate()
                            .rotation(180.0f)
                            .setDuration(1000L)
                            .setInterpolator(new DecelerateInterpolator(1.5f));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }

                // Inflated with no parent, because the view is handed to the dialog builder as its
                // content.
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_settings, null);

                MaterialButton rate = inflate.findViewById(R.id.rate);
                MaterialButton moreApps = inflate.findViewById(R.id.moreApps);
                TextView pp = inflate.findViewById(R.id.privacyPolicy);
                TextView contact = inflate.findViewById(R.id.contact);
                MaterialSwitch screen = inflate.findViewById(R.id.screenOnSwitch);
                MaterialSwitch controls = inflate.findViewById(R.id.showControlsSwitch);
                MaterialSwitch title = inflate.findViewById(R.id.showTitleSwitch);
                MaterialSwitch artist = inflate.findViewById(R.id.showArtistSwitch);
                MaterialSwitch cover = inflate.findViewById(R.id.showCoverSwitch);
                MaterialSwitch duration = inflate.findViewById(R.id.showDurationSwitch);
                MaterialSwitch current = inflate.findViewById(R.id.showCurrentSwitch);
                MaterialSwitch seek = inflate.findViewById(R.id.showSeekBarSwitch);
                MaterialSwitch visual = inflate.findViewById(R.id.showVisualizerSwitch);
                TextView about = inflate.findViewById(R.id.about);

                // Each switch starts from the current state. Visibility 0 is View.VISIBLE, so
                // INVISIBLE and GONE both show as off.
                screen.setChecked(activity.screenOn);

                View titleTxt = activity.titleTxt;

                if (titleTxt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
                    throw null;
                } else {
                    title.setChecked(titleTxt.getVisibility() == 0);
                    View artistTxt = activity.artistTxt;

                    if (artistTxt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("artistTxt");
                        throw null;
                    } else {
                        artist.setChecked(artistTxt.getVisibility() == 0);

                        View artCover = activity.artCover;
                        if (artCover == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("artCover");
                            throw null;
                        } else {
                            cover.setChecked(artCover.getVisibility() == 0);

                            View durationTxt2 = activity.durationTxt;
                            if (durationTxt2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("durationTxt");
                                throw null;
                            } else {
                                duration.setChecked(durationTxt2.getVisibility() == 0);

                                View currentTxt = activity.currentTxt;
                                if (currentTxt == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentTxt");
                                    throw null;
                                } else {
                                    current.setChecked(currentTxt.getVisibility() == 0);

                                    View seekBar = activity.seekBar;
                                    if (seekBar == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                                        throw null;
                                    } else {
                                        seek.setChecked(seekBar.getVisibility() == 0);
                                        View visualizerView = activity.visualizerView;
                                        if (visualizerView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("visualizerView");
                                            throw null;
                                        } else {
                                            visual.setChecked(visualizerView.getVisibility() == 0);

                                            View musicControls = activity.musicControls;
                                            if (musicControls == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("musicControls");
                                                throw null;
                                            } else {
                                                controls.setChecked(musicControls.getVisibility() == 0);
                                                about.setText(activity.getString(R.string.app_name) + " v0.3");
                                                int currentTextColor = about.getCurrentTextColor();

                                                // A radius of 10 with zero offset, in the text's own
                                                // colour, draws a glow around the label.
                                                about.setShadowLayer(10.0f, 0.0f, 0.0f, currentTextColor);

                                                // Button colours are the inverse of the screen
                                                // colours. Contact keeps its background and only gets
                                                // textColor text.
                                                moreApps.setTextColor(activity.backgroundColor);
                                                rate.setTextColor(activity.backgroundColor);
                                                pp.setTextColor(activity.backgroundColor);
                                                contact.setTextColor(activity.textColor);

                                                moreApps.setBackgroundColor(activity.textColor);
                                                pp.setBackgroundColor(activity.textColor);
                                                rate.setBackgroundColor(activity.textColor);

                                                // The first state set that matches wins: a checked
                                                // switch gets textColor for its track, and an
                                                // unchecked one (minus sign, meaning not checked)
                                                // gets backgroundColor.
                                                ColorStateList trackStates = new ColorStateList(new int[][]
                                                        {{android.R.attr.state_checked},
                                                        {-android.R.attr.state_checked}},
                                                        new int[]{activity.textColor, activity.backgroundColor});

                                                // The thumb colours are the reverse of the track, so
                                                // the thumb contrasts with the track in both states.
                                                ColorStateList thumbStates = new ColorStateList(new int[][]{
                                                        {android.R.attr.state_checked}, {-android.R.attr.state_checked}},
                                                        new int[]{activity.backgroundColor, activity.textColor});

                                                // Walks the inflated view tree and tints every switch in it
                                                Q_2 children = new Q_2(inflate, null);

                                                c_2 mapper = new c_2(2, children);

                                                c_2 mapper2 = new c_2(0, mapper);

                                                b_2 iterator = new b_2(mapper2);

                                                while (iterator.hasNext()) {
                                                    // The cast expects every element the iterator yields
                                                    // to be a MaterialSwitch; any other type throws
                                                    // ClassCastException.
                                                    MaterialSwitch s = (MaterialSwitch) iterator.next();

                                                    s.setTrackTintList(trackStates);
                                                    s.setThumbTintList(thumbStates);
                                                }

                                                // Listeners are attached only after all setChecked
                                                // calls above, so seeding the switches does not fire
                                                // them. Codes 0 to 7 tell ViewToggleListener which
                                                // setting each switch controls.
                                                screen.setOnCheckedChangeListener(new ViewToggleListener(activity, 0));
                                                controls.setOnCheckedChangeListener(new ViewToggleListener(activity, 1));
                                                title.setOnCheckedChangeListener(new ViewToggleListener(activity, 2));
                                                artist.setOnCheckedChangeListener(new ViewToggleListener(activity, 3));
                                                cover.setOnCheckedChangeListener(new ViewToggleListener(activity, 4));
                                                duration.setOnCheckedChangeListener(new ViewToggleListener(activity, 5));
                                                current.setOnCheckedChangeListener(new ViewToggleListener(activity, 6));
                                                seek.setOnCheckedChangeListener(new ViewToggleListener(activity, 7));

                                                // The visualizer switch gets its own listener with
                                                // the dialog holder, so it can reach the dialog once
                                                // it exists.
                                                visual.setOnCheckedChangeListener(new VisualizerSwitchListener(
                                                        activity, visual, dialogHolder));

                                                // These buttons reuse this class, and their codes 5,
                                                // 2, 3 and 4 send them to the matching cases below.
                                                moreApps.setOnClickListener(new MainActivityClickListener(activity, 5));
                                                pp.setOnClickListener(new MainActivityClickListener(activity, 2));
                                                rate.setOnClickListener(new MainActivityClickListener(activity, 3));
                                                contact.setOnClickListener(new MainActivityClickListener(activity, 4));

                                                // The builder's params must be cast to AlertParams
                                                // before each field is set; title and content view
                                                // are filled before create().
                                                dialogs.AlertDialogBuilder builder = new dialogs.AlertDialogBuilder(activity);
                                                ((appcompat.AlertParams) builder.params).title = activity.getString(R.string.settings_title);
                                                ((appcompat.AlertParams) builder.params).view = inflate;

                                                Drawable iconDrawable = activity.getDrawable(
                                                        R.drawable.settings_dialog);

                                                // The icon is added only when the drawable resolves,
                                                // and it is tinted with textColor to match the
                                                // buttons.
                                                if (iconDrawable != null) {

                                                    iconDrawable.setTint(activity.textColor);
                                                    ((appcompat.AlertParams) builder.params).icon = iconDrawable;
                                                }

                                                String okString = activity.getString(R.string.close);

                                                // The Close button is handled by
                                                // MainActivityClickListener2 with code 0.
                                                MainActivityClickListener2 okclicker =
                                                        new MainActivityClickListener2(
                                                        activity, 0);

                                                ((appcompat.AlertParams) builder.params).positiveButtonText = okString;
                                                ((appcompat.AlertParams) builder.params).positiveButtonListener = okclicker;

                                                appcompat.AlertDialogCompat dialog = builder.create();

                                                // Filled as soon as the dialog exists, so
                                                // VisualizerSwitchListener, which holds the same
                                                // ref, finds it when the switch is toggled.
                                                dialogHolder.element = dialog;

                                                // Passes true here, while the contact dialog in case
                                                // 4 passes false.
                                                activity.applyDialogStyle(dialog, true);

                                                // Without this return, control would fall through
                                                // into case 2 and also open a web page.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            case 2:


                // Opens a fixed privacy-policy page through the activity's openUrl helper.
                activity.openUrl("https://developer.example/privacy-policy");

                return;

            case 3:


                // The store link is built from this app's own package name, so it follows the
                // installed package.
                activity.openUrl("https://play.google.com/store/apps/details?id="
                        + activity.getPackageName());

                return;

            case 4:

                // The contact dialog has three buttons: OK with a listener that does nothing, Copy
                // (code 2) and Send (code 3), both handled by MainActivityClickListener2.
                dialogs.AlertDialogBuilder builder2 = new dialogs.AlertDialogBuilder(activity);

                ((appcompat.AlertParams) builder2.params).title = activity.getString(R.string.app_name);

                appcompat.AlertParams params = (appcompat.AlertParams) builder2.params;

                params.message =
                        activity.getString(R.string.contact_email);

                String ok2 = activity.getString(android.R.string.ok);

                NoOpDialogClickListener empty = new NoOpDialogClickListener();

                params.positiveButtonText = ok2;
                params.positiveButtonListener = empty;

                String copyLabel = activity.getString(android.R.string.copy);

                MainActivityClickListener2 copyClick = new MainActivityClickListener2(activity, 2);

                appcompat.AlertParams params2 = (appcompat.AlertParams) builder2.params;

                params2.neutralButtonText = copyLabel;
                params2.neutralButtonListener = copyClick;

                String shareLabel = activity.getString(R.string.send);

                MainActivityClickListener2 shareClick =
                        new MainActivityClickListener2(activity, 3);

                appcompat.AlertParams params3 = (appcompat.AlertParams) builder2.params;

                params3.negativeButtonText = shareLabel;
                params3.negativeButtonListener = shareClick;

                activity.applyDialogStyle(builder2.create(), false);

                return;

            case 5:


                // Opens a fixed developer page through openUrl, the same way as cases 2 and 3.
                activity.openUrl("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");

                return;

            case 6:

                MediaControllerHolder controller = activity.mediaControllerCompat;

                if (controller != null) {

                    // Without a controller the click is ignored; cases 8, 9 and the default case
                    // guard their controller the same way.
                    controller.B().a.skipToPrevious();
                }

                return;

            case 7:

                MediaControllerHolder controller2 = activity.mediaControllerCompat;

                if (controller2 == null) {

                    // No active session: launch the last used player app instead
                    PackageManager pm = activity.getPackageManager();

                    android.content.SharedPreferences prefs = activity.getPreferences(0);

                    // A missing preference defaults to "", and the null check below covers a
                    // stored null, so getLaunchIntentForPackage always receives a String.
                    String packageName = prefs.getString("lastPackage", "");

                    if (packageName == null) {
                        packageName = "";
                    }

                    Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

                    // When no launch intent is found, a long toast is shown and nothing starts.
                    if (launchIntent == null) {

                        Toast.makeText(
                                activity,
                                activity.getString(R.string.no_player),
                                Toast.LENGTH_LONG
                        ).show();

                        return;
                    }

                    activity.startActivity(launchIntent);

                    return;
                }

                PlaybackStateCompat state = controller2.x();
                
                boolean isPlaying = false;

                // Only a value of 3 in field a of the state leads to pause(); any other value, or
                // a null state from x(), leads to play().
                if (state != null && state.a == 3) {
                    
                    isPlaying = true;
                }
                
                if (isPlaying) {
                    
                    MediaControllerHolder controller3 = activity.mediaControllerCompat;
                    
                    if (controller3 != null) {
                        
                        controller3.B().a.pause();
                        
                        return;
                    }
                    
                    return;
                }
                
                MediaControllerHolder controller4 = activity.mediaControllerCompat;
                
                if (controller4 != null) {

                    controller4.B().a.play();

                    return;
                }

                return;

            case 8:

                MediaControllerHolder controller5 = activity.mediaControllerCompat;

                if (controller5 != null) {

                    controller5.B().a.skipToNext();
                }

                return;

            case 9:

                MediaControllerHolder controller6 = activity.mediaControllerCompat;

                if (controller6 != null) {

                    l_2 transportControls = controller6.B();

                    MediaControllerHolder controller7 = activity.mediaControllerCompat;

                    if (controller7 != null) {

                        // y() may return null, and the cycle below maps null to 2.
                        repeatMode = controller7.y();
                    }

                    // Cycles the repeat mode: 2 -> 1 -> 0 -> 2
                    int repeatModeConverted = repeatMode != null && repeatMode == 2 ? 1 :
                            (repeatMode != null && repeatMode == 1 ? 0 : 2);

                    Bundle bundle = new Bundle();

                    // The new mode is sent as a custom action, through a(...), using the support
                    // library's repeat-mode action and argument keys.
                    bundle.putInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE", repeatModeConverted);
                    transportControls.a("android.support.v4.media.session.action.SET_REPEAT_MODE", bundle);

                    return;
                }

                return;

            default:

                MediaControllerHolder controller8 = activity.mediaControllerCompat;

                if (controller8 != null) {

                    l_2 bridge = controller8.B();

                    MediaControllerHolder controller9 = activity.mediaControllerCompat;

                    // Toggles between 1 and 0: z() of 0 sends 1, and any other value of z(), or no
                    // controller, sends 0.
                    int shuffleValue = 
                                 (controller9 != null && controller9.z() == 0) 
                                                    ? shuffleMode : 0;

                    Bundle bundle2 =
                                    new Bundle();
                    
                    bundle2.putInt(
                          "android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", 
                                                shuffleValue);
                    
                    // Uses the support library's set-shuffle-mode action name and argument key,
                    // like the repeat action in case 9.
                    bridge.a(
                             "android.support.v4.media.session.action.SET_SHUFFLE_MODE", 
                                                                       bundle2);

                    return;
                }

                         return;
            }
        }
    }
