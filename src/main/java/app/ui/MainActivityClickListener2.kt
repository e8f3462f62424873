/*
 * Handles dialog button clicks for the main activity. The kind passed to the constructor picks the
 * action, and the dialog and the clicked button are ignored. The actions are: reset the settings
 * icon's rotation, run the audio-recording permission flow, copy or email the contact address, or
 * open the notification-listener settings screen.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.animation.DecelerateInterpolator
import com.evdevel.shadowamp.MainActivity
import com.evdevel.shadowamp.R

// Dialog button handler; kind selects the action.
class MainActivityClickListener2(
    val activity: MainActivity,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> activity.settings.animate().rotation(0f).setDuration(1000).setInterpolator(DecelerateInterpolator(1.5f))

            // Once permissionBlocked is set, the permission is not requested again. Instead the
            // app's details page in system settings opens and the activity finishes.
            1 -> if (activity.permissionBlocked) {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(this)
                }
                activity.finish()
            } else {
                // The flag is set before the request, so a false rationale result here sends the
                // next click into the settings branch.
                activity.permissionBlocked = !LayoutHelpers.shouldShowAudioRationale(activity)
                LayoutHelpers.requestPermissionsFrom(activity, arrayOf("android.permission.RECORD_AUDIO"))
            }

            2 -> (activity.getSystemService("clipboard") as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("clipboard", activity.getString(R.string.contact_email)))

            3 -> activity.openUrl("mailto:" + activity.getString(R.string.contact_email))

            else -> activity.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
        }
    }
}
