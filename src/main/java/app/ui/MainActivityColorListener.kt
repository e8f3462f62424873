/*
 * Applies each frame of a value animator to the main activity's player screen, and kind chooses
 * what the frame drives. Kinds 0 and 1 read the animated value as a color. Kind 0 fills the shape
 * behind each transport button and tints the settings icon, while kind 1 recolors the texts,
 * button icons, seek bar parts and visualizer. Any other kind reads the value as milliseconds and
 * shows it formatted in the duration text.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import app.util.AnimHelper
import com.evdevel.shadowamp.MainActivity

// kind 0 tints button backgrounds, kind 1 tints texts and controls, any other kind updates the duration text.
class MainActivityColorListener(
    val activity: MainActivity,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(va: ValueAnimator) {
        if (kind == 0) {
            val value = va.animatedValue as Int
            listOf(
                activity.btnPlay,
                activity.btnNext,
                activity.btnPrev,
                activity.btnRepeat,
                activity.btnShuffle
            ).forEach {
                // Each button background must be a RippleDrawable with a GradientDrawable layer
                // under android.R.id.background, or these casts throw.
                val background = it.background as RippleDrawable
                val backgroundShape =
                    background.findDrawableByLayerId(android.R.id.background) as GradientDrawable
                backgroundShape.setColor(value)
            }

            activity.settings.setColorFilter(value)
        } else if (kind == 1) {
            val value = va.animatedValue as Int
            listOf(
                activity.titleTxt,
                activity.artistTxt,
                activity.durationTxt,
                activity.currentTxt,
                activity.divider
            ).forEach { it.setTextColor(value) }

            listOf(
                activity.btnPlay,
                activity.btnNext,
                activity.btnPrev,
                activity.btnRepeat,
                activity.btnShuffle
            ).forEach { it.setColorFilter(value) }

            // The progress track and the thumb each get a filter built from the same frame color.
            activity.seekBar.progressDrawable.colorFilter = AnimHelper.createColorFilter(value)
            activity.seekBar.thumb.colorFilter = AnimHelper.createColorFilter(value)
            activity.visualizerView.color = value
        } else {
            // While durationAltMode is true, the duration text keeps its current content and the
            // frame is dropped.
            if (!activity.durationAltMode) {
                activity.durationTxt.text =
                    MainActivity.formatDuration((va.animatedValue as Int).toLong())
            }
        }
    }
}
