/*
 * Tests the settings dialog end to end. Each test grants access, launches the activity and opens
 * the dialog through the settings button. It then flips switches or clicks links and checks the
 * activity's views, window flags, preferences and started intents. The switches act on the live
 * views at once and save each choice, and a later launch reads the saved choices back.
 */
package com.evdevel.shadowamp;

import static com.evdevel.shadowamp.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AlertDialog openSettings(MainActivity activity) {
        activity.settings.performClick();
        // 1.5 s lets the button's rotation finish; after that, the latest dialog is the settings
        // dialog.
        idle(1500);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs whatever the click posted, so started intents and toasts are recorded.
        idle(0);
    }

    @Test
    public void switchesHideAndShowThePartsAndAreSaved() {
        grantAccess();
        MainActivity activity = launch();
        AlertDialog dialog = openSettings(activity);
        // Opening the dialog rotates the settings button to 180 degrees, and closing it turns the
        // button back to 0.
        assertEquals(180f, activity.settings.getRotation(), 0.01f);

        // The three arrays match by index: a switch, the view it controls and its preference key.
        int[] switches = {R.id.showControlsSwitch, R.id.showTitleSwitch, R.id.showArtistSwitch, R.id.showCoverSwitch,
                R.id.showDurationSwitch, R.id.showCurrentSwitch, R.id.showSeekBarSwitch};
        View[] parts = {activity.musicControls, activity.titleTxt, activity.artistTxt, activity.artCover,
                activity.durationTxt, activity.currentTxt, activity.seekBar};
        String[] keys = {"showControls", "showTitle", "showArtist", "showArt", "showDuration", "showCurrent",
                "showSeekbar"};
        for (int i = 0; i < switches.length; i++) {
            Switch part = dialog.findViewById(switches[i]);
            // Every switch starts checked, since every part is shown by default.
            assertTrue(keys[i], part.isChecked());
            part.setChecked(false);
            assertEquals(keys[i], View.GONE, parts[i].getVisibility());
            assertFalse(keys[i], activity.getPreferences(0).getBoolean(keys[i], true));
            // With only the title off, the title-and-artist row stays visible for the artist.
            if (i == 1) {
                assertEquals(View.VISIBLE, activity.titleArtist.getVisibility());
            }
        }
        // Once all seven parts are off, both the title-and-artist row and the divider are hidden.
        assertEquals(View.GONE, activity.titleArtist.getVisibility());
        assertEquals(View.GONE, activity.divider.getVisibility());
        ((Switch) dialog.findViewById(R.id.showTitleSwitch)).setChecked(true);
        // Turning the title back on shows the row again.
        assertEquals(View.VISIBLE, activity.titleTxt.getVisibility());
        assertEquals(View.VISIBLE, activity.titleArtist.getVisibility());

        Switch screenOn = dialog.findViewById(R.id.screenOnSwitch);
        // Keep-screen-on starts off. Turning it on sets the window's keep-screen-on flag at once.
        assertFalse(screenOn.isChecked());
        screenOn.setChecked(true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertEquals(0f, activity.settings.getRotation(), 0.01f);
    }

    @Test
    public void newStartAppliesTheSavedChoices() {
        grantAccess();
        // The first launch only supplies the preferences; the second launch must read these
        // choices when it starts.
        launch().getPreferences(0).edit().putBoolean("screenOn", true).putBoolean("showControls", false)
                .putBoolean("showTitle", false).putBoolean("showCurrent", false).apply();
        MainActivity activity = launch();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.GONE, activity.musicControls.getVisibility());
        assertEquals(View.GONE, activity.titleTxt.getVisibility());
        // The row stays visible because the artist is still shown.
        assertEquals(View.VISIBLE, activity.titleArtist.getVisibility());
        assertEquals(View.VISIBLE, activity.durationTxt.getVisibility());
        // With these choices the divider is hidden, even though the duration is still shown.
        assertEquals(View.GONE, activity.divider.getVisibility());
    }

    @Test
    public void switchFlipsThePartFromItsOwnState() {
        grantAccess();
        MainActivity activity = launch();
        AlertDialog dialog = openSettings(activity);
        // The view is hidden directly, while the switch still shows it as on.
        activity.artCover.setVisibility(View.GONE);
        ((Switch) dialog.findViewById(R.id.showCoverSwitch)).setChecked(false);
        // Unchecking turns the view's GONE into VISIBLE: the switch flips the view's current
        // visibility rather than applying its checked value. The preference still records false.
        assertEquals(View.VISIBLE, activity.artCover.getVisibility());
        assertFalse(activity.getPreferences(0).getBoolean("showArt", true));
    }

    @Test
    public void linksOpenTheirAddresses() {
        grantAccess();
        MainActivity activity = launch();
        AlertDialog dialog = openSettings(activity);
        // Each link starts a view intent whose data is the link's address.
        click(dialog, R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.evdevel.shadowamp",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(dialog, R.id.moreApps);
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(dialog, R.id.privacyPolicy);
        assertEquals("https://developer.example/privacy-policy",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, an intent that nothing can handle throws
        // ActivityNotFoundException.
        shadowOf(app()).checkActivities(true);
        click(dialog, R.id.privacyPolicy);
        // The app shows the exception text in a toast instead of failing.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));
    }

    @Test
    public void contactDialogCopiesAndSendsTheAddress() {
        grantAccess();
        MainActivity activity = launch();
        click(openSettings(activity), R.id.contact);
        AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button copies the address to the clipboard as plain text.
        contact.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("contact@developer.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The negative button starts a mailto intent for the same address.
        contact.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("mailto:contact@developer.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
