package app.anim

import android.animation.ValueAnimator
import android.view.View
import app.databinding.ItemBinding
import app.view.RootHolder
import com.evdevel.shadowamp.Visualizer

// kind 0 fades a view, kind 1 blends the visualizer bytes, any other kind redraws the root's parent.
class VisualizerAnimListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Always uses kind 2, so target must be an ItemBinding whose binding is a RootHolder.
     */
    constructor(target: ItemBinding, view: View) : this(2, target)

    override fun onAnimationUpdate(va: ValueAnimator) {
        when (kind) {
            0 -> (target as FadeTarget).view.alpha = va.animatedValue as Float
            1 -> {
                val visualizer = target as Visualizer
                val multiplier = va.animatedValue as Float
                // Length comes from currentBytes, so previousBytes and animatedBytes must be at
                // least as long.
                val length = visualizer.currentBytes.size
                for (i in 0 until length) {
                    val from = visualizer.previousBytes[i]
                    // Linear blend: from 10, target 50, multiplier 0.5 gives 30. The float is
                    // truncated toward zero before narrowing to a byte.
                    visualizer.animatedBytes[i] =
                        ((visualizer.currentBytes[i] - from) * multiplier + from).toInt().toByte()
                }
                visualizer.invalidate()
            }
            else -> (((target as ItemBinding).binding as RootHolder).root.parent as View).invalidate()
        }
    }
}
