/*
 * Tests the visualizer setting end to end under Robolectric. The first test grants the microphone
 * and turns the settings-dialog switch on. It then feeds a ShadowVisualizer capture into the view
 * and checks the stored bytes, the saved preference and a relaunch, and that switching off drops
 * the platform Visualizer. The second leaves RECORD_AUDIO ungranted and follows the rationale
 * dialog first to a permission request, then to the app's settings page. The third drives
 * VisualizerDataListener directly to check the 150-byte cap and that an unchanged frame starts no
 * animation.
 */
package com.evdevel.shadowamp;

import static com.evdevel.shadowamp.Phone.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;

import app.ui.VisualizerDataListener;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VisualizerTest {

    /**
     * Opens the settings dialog by clicking the activity's settings view, then finds the switch in
     * the newest AlertDialog; findViewById gives null if that dialog lacks it.
     */
    private static Switch visualizerSwitch(MainActivity activity) {
        activity.settings.performClick();
        idle(0);
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.showVisualizerSwitch);
    }

    /**
     * Builds a ramp start, start+1, and so on; the byte cast wraps, so frame(300, 5) ends at
     * (byte) 304, which is 48.
     */
    private static byte[] frame(int length, int start) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (start + i);
        }
        return bytes;
    }

    @Test
    public void switchedOnWithTheMicrophoneItDrawsCaptures() {
        grantAccess();
        shadowOf(app()).grantPermissions("android.permission.RECORD_AUDIO");
        MainActivity activity = launch();
        Switch visualizer = visualizerSwitch(activity);
        visualizer.setChecked(true);
        assertEquals(View.VISIBLE, activity.visualizerView.getVisibility());
        assertTrue(activity.getPreferences(0).getBoolean("showVisualizer", false));

        // Reads the view's private field named visualizer by reflection, so renaming that field
        // breaks this test.
        android.media.audiofx.Visualizer platform = ReflectionHelpers.getField(activity.visualizerView, "visualizer");
        assertTrue(platform.getEnabled());
        ShadowVisualizer capture = Shadow.extract(platform);
        capture.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                System.arraycopy(frame(fft.length, 1), 0, fft, 0, fft.length);
                return android.media.audiofx.Visualizer.SUCCESS;
            }
        });
        capture.triggerDataCapture();
        idle(200);
        // The source filled the whole buffer with frame(n, 1), but only its first 150 bytes are
        // expected.
        assertArrayEquals(frame(150, 1), activity.visualizerView.animatedBytes);

        // A second launch with the preference saved as true must show the view as well.
        assertEquals(View.VISIBLE, launch().visualizerView.getVisibility());

        visualizer.setChecked(false);
        assertEquals(View.GONE, activity.visualizerView.getVisibility());
        assertNull(ReflectionHelpers.getField(activity.visualizerView, "visualizer"));
        assertFalse(activity.getPreferences(0).getBoolean("showVisualizer", true));
    }

    @Test
    public void withoutTheMicrophoneItAsksThenOpensTheAppSettings() {
        grantAccess();
        MainActivity activity = launch();
        Switch visualizer = visualizerSwitch(activity);
        visualizer.setChecked(true);
        // Without RECORD_AUDIO the switch must fall back off, and a rationale dialog must appear.
        assertFalse(visualizer.isChecked());
        assertEquals(View.GONE, activity.visualizerView.getVisibility());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertArrayEquals(new String[]{"android.permission.RECORD_AUDIO"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Still without the permission, accepting the next dialog must open this package's
        // application details settings and finish the activity.
        visualizer.setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.evdevel.shadowamp", settings.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void capturesAreCappedAndIdenticalFramesStartNoAnimation() {
        Visualizer view = new Visualizer(app(), null);
        android.media.audiofx.Visualizer platform = new android.media.audiofx.Visualizer(0);
        VisualizerDataListener listener = new VisualizerDataListener(view);
        listener.onFftDataCapture(platform, frame(300, 5), 44100);
        assertArrayEquals(frame(150, 5), view.currentBytes);
        assertEquals(150, view.previousBytes.length);
        byte[] animating = view.animatedBytes;
        // Sending the same 300 bytes again must keep the very same animatedBytes array
        // (assertSame, not equal contents), while previousBytes catches up with currentBytes.
        listener.onFftDataCapture(platform, frame(300, 5), 44100);
        assertSame(animating, view.animatedBytes);
        assertTrue(Arrays.equals(view.previousBytes, view.currentBytes));
    }
}
