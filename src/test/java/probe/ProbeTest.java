package probe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        Application app = RuntimeEnvironment.getApplication();
        MediaSession session = new MediaSession(app, "t");
        final StringBuilder log = new StringBuilder();
        session.setCallback(new MediaSession.Callback() {
            @Override public void onPlay() { log.append("play;"); }
            @Override public void onCustomAction(String a, Bundle b) { log.append("custom " + a + ";"); }
            @Override public void onCommand(String c, Bundle b, ResultReceiver r) { log.append("cmd " + c + ";"); }
        });
        session.setActive(true);
        session.setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "T").build());
        MediaController c1 = session.getController();
        MediaController c2 = new MediaController(app, session.getSessionToken());
        System.out.println("c1 meta " + c1.getMetadata() + " c2 meta " + c2.getMetadata() + " queue " + c2.getQueue());
        c2.getTransportControls().play();
        c2.getTransportControls().sendCustomAction("x", new Bundle());
        c2.sendCommand("cmd", null, new ResultReceiver(null));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("LOG " + log + " pkg " + c2.getPackageName());
    }
}
