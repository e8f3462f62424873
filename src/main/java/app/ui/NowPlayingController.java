/*
 * Drives MainActivity's now-playing screen from media-session updates: metadata, playback state,
 * queue and repeat mode each arrive in their own update method, which writes fields and views on
 * the activity. updateMetadata crossfades the album art and animates the background and text
 * colours toward ones derived from the art. Only when the title or artist changed does it also
 * reanimate the seek bar and fade the two labels through TextFadeListener. Messages go through
 * sendMessage to the handler that setHandler installs, and are dropped while none is set;
 * binderDied forwards through that same path.
 */
package app.ui;

import app.anim.SeekBarAnimListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdevel.shadowamp.MainActivity;
import com.evdevel.shadowamp.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class NowPlayingController implements IBinder.DeathRecipient {

    /**
     * Every view and colour field read or written here lives on this activity; the update methods
     * need its views bound first, or they throw the uninitialized-property exceptions seen below.
     */
    public final MainActivity activity;
    /**
     * Null until setHandler receives a thread handler; sendMessage checks it before every send.
     */
    public android.support.v4.media.session.f_2 handler;
    public android.support.v4.media.session.g_2 callback;
    public final android.support.v4.media.session.e_2 controllerCallback;

    public NowPlayingController(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
        // Built once with this controller passed in, so it lasts as long as the controller does.
        this.controllerCallback = new android.support.v4.media.session.e_2(this);
    }

    @SuppressWarnings("deprecation")
    public final void updateMetadata(MediaMetadataCompat mediaMetadataCompat) {
        Bitmap artBitmap = null;
        try {
            // A failure reading the art, such as a value that is not a Bitmap, is logged and
            // leaves artBitmap null, which skips all the art and colour work below.
            artBitmap = mediaMetadataCompat != null ? (Bitmap) mediaMetadataCompat.a.getParcelable("android.media.metadata.ALBUM_ART") : null;
        } catch (Exception e) {
            Log.w("MediaMetadata", "Failed to retrieve a key as Bitmap.", e);
        }
        MainActivity mActivity = activity;
        String title;
        if (mediaMetadataCompat != null) {
            CharSequence charSequence = mediaMetadataCompat.a.getCharSequence("android.media.metadata.TITLE");
            title = charSequence != null ? charSequence.toString() : null;
            // A missing title falls back to the string resource, as does null metadata, so title
            // is never null from here on; the artist below follows the same rule.
            if (title == null) {
                title = mActivity.getString(R.string.title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            }
        } else {
            title = mActivity.getString(R.string.title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        }
        String artist;
        if (mediaMetadataCompat != null) {
            CharSequence charSequence2 = mediaMetadataCompat.a.getCharSequence("android.media.metadata.ARTIST");
            artist = charSequence2 != null ? charSequence2.toString() : null;
            if (artist == null) {
                artist = mActivity.getString(R.string.artist);
                Intrinsics.checkNotNullExpressionValue(artist, "getString(...)");
            }
        } else {
            artist = mActivity.getString(R.string.artist);
            Intrinsics.checkNotNullExpressionValue(artist, "getString(...)");
        }
        String[] newMetadata = new String[]{title, artist};
        // The comparison below needs the view's current drawable as a bitmap at its intrinsic
        // size, so the new art can be checked against what is already shown.
        if (artBitmap != null) {
            ImageView artCover = mActivity.artCover;
            if (artCover == null) {
                Intrinsics.throwUninitializedPropertyAccessException("artCover");
                throw null;
            }
            Drawable backCover = artCover.getDrawable();
            Intrinsics.checkNotNullExpressionValue(backCover, "getDrawable(...)");
            int width = backCover.getIntrinsicWidth();
            int height = backCover.getIntrinsicHeight();
            Bitmap backBitmap = null;
            if (backCover instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) backCover;
                if (bitmapDrawable.getBitmap() == null) {
                    throw new IllegalArgumentException("bitmap is null");
                } else if (width == bitmapDrawable.getBitmap().getWidth() && height == bitmapDrawable.getBitmap().getHeight()) {
                    backBitmap = bitmapDrawable.getBitmap();
                } else {
                    backBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                }
            } else {
                // Other drawables are drawn into a fresh ARGB bitmap; their bounds are saved and
                // restored so the temporary setBounds does not change how the view lays them out.
                Rect bounds = backCover.getBounds();
                int oldLeft = bounds.left;
                int oldTop = bounds.top;
                int oldRight = bounds.right;
                int oldBottom = bounds.bottom;
                backBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                backCover.setBounds(0, 0, width, height);
                backCover.draw(new Canvas(backBitmap));
                backCover.setBounds(oldLeft, oldTop, oldRight, oldBottom);
            }
            boolean areEqual = false;
            if (backBitmap == null) {
                areEqual = false;
            } else if (artBitmap == backBitmap) {
                areEqual = true;
            } else {
                // Both bitmaps are shrunk to 16 by 16 and their 256 pixels compared, so identical
                // art sent again as a different bitmap object still counts as unchanged and starts
                // no crossfade or colour animation. The small copies are recycled once read.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(artBitmap, 16, 16, true);
                Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
                Bitmap scaledBackBitmap = Bitmap.createScaledBitmap(backBitmap, 16, 16, true);
                Intrinsics.checkNotNullExpressionValue(scaledBackBitmap, "createScaledBitmap(...)");
                int[] pixels1 = new int[256];
                int[] pixels2 = new int[256];
                scaledBitmap.getPixels(pixels1, 0, 16, 0, 0, 16, 16);
                scaledBackBitmap.getPixels(pixels2, 0, 16, 0, 0, 16, 16);
                scaledBitmap.recycle();
                scaledBackBitmap.recycle();
                areEqual = Arrays.equals(pixels1, pixels2);
            }
            if (!areEqual) {
                Resources resources = mActivity.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                BitmapDrawable artDrawable = new BitmapDrawable(resources, artBitmap);
                ImageView artCover2 = mActivity.artCover;
                if (artCover2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("artCover");
                    throw null;
                }
                // Crossfades from what the view currently shows into the new art over 1000 ms. After
                // an earlier crossfade, only that one's new art is kept, so older art is let go.
                Drawable[] drawableArr = new Drawable[]{artCover2.getDrawable(), (Drawable) artDrawable};
                if (drawableArr[0] instanceof TransitionDrawable) {
                    drawableArr[0] = ((TransitionDrawable) drawableArr[0]).getDrawable(1);
                }
                TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArr);
                artCover2.setImageDrawable(transitionDrawable);
                transitionDrawable.startTransition(1000);
                // Colours come from the art's centre pixel. The background keeps that pixel's hue
                // and saturation at brightness 0.2. The text keeps the hue, with saturation
                // clamped to 0.1..0.4 and brightness set to 0.8 plus that saturation; for example,
                // saturation 0.05 becomes 0.1, giving brightness 0.9.
                int pixel = artBitmap.getPixel(artBitmap.getWidth() / 2, artBitmap.getHeight() / 2);
                float[] fArr = new float[3];
                Color.colorToHSV(pixel, fArr);
                fArr[2] = 0.2f;
                int fromHSV = Color.HSVToColor(fArr);
                Color.colorToHSV(pixel, fArr);
                float v = fArr[1];
                if (v < 0.1f) {
                    v = 0.1f;
                } else if (v > 0.4f) {
                    v = 0.4f;
                }
                fArr[1] = v;
                fArr[2] = 0.8f + v;
                int toHSV = Color.HSVToColor(fArr);

                int[] bkAnim = new int[]{fromHSV, toHSV};
                int bgAnimArr[] = new int[]{mActivity.backgroundColor, bkAnim[0]};
                // Both colour animators start from the activity's stored colours and run for 1000
                // ms.
                ValueAnimator bkAnimator = ValueAnimator.ofArgb(bgAnimArr);
                bkAnimator.setDuration(1000L);
                bkAnimator.addUpdateListener(new MainActivityColorListener(mActivity, 0));
                bkAnimator.start();
                int textAnimArr[] = new int[]{mActivity.textColor, bkAnim[1]};
                ValueAnimator txAnimator = ValueAnimator.ofArgb(textAnimArr);
                txAnimator.setDuration(1000L);
                txAnimator.addUpdateListener(new MainActivityColorListener(mActivity, 1));
                txAnimator.start();
                // The stored colours are set to the targets at once, not when the animation ends,
                // so a quick next update animates from these targets.
                mActivity.backgroundColor = bkAnim[0];
                mActivity.textColor = textAnimArr[1];
            }

        }
        // Art was already handled above, so new art with the same title and artist still
        // crossfades, but the seek bar and labels are left untouched.
        if (Arrays.equals(mActivity.metadata, newMetadata)) {
            return;
        } else {
            mActivity.metadata = newMetadata;
        }
        Handler mainHandler = mActivity.mainHandler;
        Runnable progressUpdater = mActivity.progressUpdater;
        // Pending progress updates are cancelled before the seek bar is reanimated; this method
        // does not post them again.
        mainHandler.removeCallbacks(progressUpdater);
        // Duration is 0 when the metadata is null or lacks it, and is narrowed with an int cast to
        // become the seek bar's maximum below.
        mActivity.durationMs = mediaMetadataCompat != null ? mediaMetadataCompat.a.getLong("android.media.metadata.DURATION", 0L) : 0L;
        SeekBar seekBar = mActivity.seekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
        // Progress eases to the activity's pending position over 1000 ms, while the maximum eases
        // to the new duration on the same timing and interpolator.
        int[] seekBarProgressAret = new int[]{mActivity.pendingPosition};
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(seekBar, "progress", seekBarProgressAret);
        progressAnimator.setDuration(1000L);
        progressAnimator.setInterpolator(new DecelerateInterpolator(2f));
        progressAnimator.addListener(new SeekBarAnimListener(1, mActivity));
        progressAnimator.start();
        SeekBar seekBar2 = mActivity.seekBar;
        if (seekBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
        int[] seekBarMaxArr = new int[]{(int) mActivity.durationMs};
        ObjectAnimator seekBarAnimator = ObjectAnimator.ofInt(seekBar2, "max", seekBarMaxArr);
        seekBarAnimator.setDuration(1000L);
        seekBarAnimator.setInterpolator(new DecelerateInterpolator(2f));
        seekBarAnimator.addUpdateListener(new MainActivityColorListener(mActivity, 2));
        seekBarAnimator.start();
        String newTitle = newMetadata[0];
        TextView titleView = mActivity.titleTxt;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTxt");
            throw null;
        }
        TextFadeListener.fadeToText(titleView, newTitle);
        String newArtist = newMetadata[1];
        TextView artistView = mActivity.artistTxt;
        if (artistView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artistTxt");
            throw null;
        }
        TextFadeListener.fadeToText(artistView, newArtist);
    }

    public final void updatePlaybackState(PlaybackStateCompat state) {
        ImageView playButton = activity.btnPlay;
        if (playButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPlay");
            throw null;
        }
        // Only a state value of 3 counts as playing and shows the pause icon; a null state or any
        // other value shows the play icon.
        boolean isPlaying = state != null && state.a == 3;
        playButton.setImageResource(isPlaying ? R.drawable.pause : R.drawable.play);
    }

    @Override
    public final void binderDied() {
        sendMessage(8, null, null);
    }

    public final void updateQueue(List<MediaSessionCompat$QueueItem> list) {
        // With fewer than two items nothing is written and upNext keeps its old value; otherwise
        // the second item, at index 1, is taken as up next, and "none" is used when its text is
        // missing.
        boolean isQueueThere = (list != null ? list.size() : 0) > 1;
        if (isQueueThere) {
            MediaSessionCompat$QueueItem item = list != null ? list.get(1) : null;
            MediaDescriptionCompat descriptions = item != null ? item.a : null;
            CharSequence description = descriptions != null ? descriptions.b : null;
            String upNext = description != null ? description.toString() : "none";
            activity.upNext = upNext;
        }
    }

    public final void updateRepeatMode(int repeatMode) {
        ImageView repeatButton = activity.btnRepeat;
        if (repeatButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnRepeat");
            throw null;
        }
        int icon = R.drawable.loop;
        // Mode 1 shows the repeat-one icon, mode 2 the repeat-all icon, and any other value the
        // loop icon.
        switch (repeatMode) {
            case 1:
                icon = R.drawable.repeat_one;
                break;
            case 2:
                icon = R.drawable.repeat_all;
                break;
        }
        repeatButton.setImageResource(icon);
    }

    public final void sendMessage(int messageType, Object obj, Bundle bundle) {
        Handler target = handler;
        if (target != null) {
            // sendToTarget delivers the message to that handler's looper thread; a null bundle
            // just leaves the message data empty.
            Message message = target.obtainMessage(messageType, obj);
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    public final void setHandler(Handler handlerThread) {
        // A null argument tears down the current handler: its flag is cleared, its queued messages
        // are removed and the field is dropped, so later sendMessage calls do nothing.
        if (handlerThread == null) {
            android.support.v4.media.session.f_2 sessionHandler = handler;
            if (sessionHandler != null) {
                sessionHandler.a = false;
                sessionHandler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } else {
            // Each non-null call builds a new handler on the given handler's looper and replaces
            // the previous one without clearing that one's queue.
            handler = new android.support.v4.media.session.f_2(this, handlerThread.getLooper());
            android.support.v4.media.session.f_2 sessionHandler = handler;
            if (sessionHandler != null) {
                sessionHandler.a = true;
            }
        }
    }

}
