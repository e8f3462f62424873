/*
 * Whatever its kind, the listener posts the activity's progress updater to the main handler at the
 * end of any animation, so the updater runs again right away.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.evdevel.shadowamp.MainActivity

// kind 1: when the seek bar's progress animation ends, the progress updater runs again.
class SeekBarAnimListener(
    val kind: Int,
    val activity: MainActivity,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.mainHandler.post(activity.progressUpdater)
    }
}
