/*
 * Receives FFT captures from the platform Visualizer and passes them to the app's visualizer
 * object. Each capture is cut to at most 150 bytes and stored as the new current frame, with the
 * old one kept as previous. When the two differ, an animator runs from 0 to 1 over the
 * visualizer's animation duration. Waveform captures are ignored.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.media.audiofx.Visualizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import app.anim.VisualizerAnimListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VisualizerDataListener implements Visualizer.OnDataCaptureListener {

    public final com.evdevel.shadowamp.Visualizer visualizer;

    public VisualizerDataListener(com.evdevel.shadowamp.Visualizer visualizer) {
        this.visualizer = visualizer;
    }

    @Override
    public final void onFftDataCapture(Visualizer visualizer, byte[] data, int samplingRate) {
        Intrinsics.checkNotNullParameter(visualizer, "visualizer");
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty capture changes nothing, so the stored frames stay as they were.
        if (!(data.length == 0)) {
            Collection collection = CollectionsKt.emptyList();
            int length = data.length;
            // Only the first 150 bytes are kept: a 1024-byte capture yields 150 bytes, while one
            // of 100 bytes is copied whole.
            if (150 < length) {
                collection = new ArrayList(150);
                int count = 0;
                for (byte b : data) {
                    ((ArrayList) collection).add(Byte.valueOf(b));
                    count++;
                    if (count == 150) {
                        break;
                    }
                }
            } else {
                int length2 = data.length;
                if (length2 != 0) {
                    if (length2 != 1) {
                        collection = new ArrayList(data.length);
                        for (byte b2 : data) {
                            ((ArrayList) collection).add(Byte.valueOf(b2));
                        }
                    } else {
                        collection = CollectionsKt.listOf(Byte.valueOf(data[0]));
                    }
                }
            }
            byte[] bArr = new byte[collection.size()];
            Iterator it = collection.iterator();
            int index = 0;
            while (it.hasNext()) {
                bArr[index] = ((Number) it.next()).byteValue();
                index++;
            }
            // When the length changes, the current frame is first replaced by zeros of the new
            // length, so previous and current always match in length and the animation then starts
            // from zero.
            if (this.visualizer.currentBytes.length != bArr.length) {
                this.visualizer.currentBytes = new byte[bArr.length];
            }
            this.visualizer.previousBytes = this.visualizer.currentBytes;
            this.visualizer.currentBytes = bArr;
            if (!Arrays.equals(this.visualizer.previousBytes, this.visualizer.currentBytes)) {
                com.evdevel.shadowamp.Visualizer visualizerView = this.visualizer;
                // Each changed frame gets a fresh animated buffer sized to the current frame.
                visualizerView.animatedBytes = new byte[visualizerView.currentBytes.length];
                ValueAnimator visAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                visAnimator.setDuration(this.visualizer.animationDuration);
                visAnimator.addUpdateListener(new VisualizerAnimListener(1, this.visualizer));
                visAnimator.start();
            }
        }
    }

    @Override
    public final void onWaveFormDataCapture(Visualizer visualizer, byte[] data, int samplingRate) {
        Intrinsics.checkNotNullParameter(visualizer, "visualizer");
        Intrinsics.checkNotNullParameter(data, "data");
    }

}
