/*
 * Thin static wrappers that forward to platform text-layout, layer-drawable, media-description and
 * runtime-permission calls, each doing a single call and adding fixed arguments where noted. They
 * keep no state and do not depend on one another, so any of them can be called on its own.
 */
package app.ui;

import android.graphics.drawable.LayerDrawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import com.evdevel.shadowamp.MainActivity;

public abstract class LayoutHelpers {

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int i, TextPaint textPaint, int i2) {
        // The text range always starts at index 0 and ends at i (exclusive), so i must not exceed
        // the text length; i2 is the layout width passed straight through.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, i2);
    }

    public static void centerLayerGravity(LayerDrawable layerDrawable) {
        // Targets layer index 1, the second layer, and 17 is the value of Gravity.CENTER
        // (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16).
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int i, int i2) {
        // Like centerLayerGravity, this only touches layer index 1; width i and height i2 are in
        // pixels.
        layerDrawable.setLayerSize(1, i, i2);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setLineSpacingMultiplier(StaticLayout.Builder builder, float f) {
        builder.setLineSpacing(0.0f, f);
    }

    public static void setMaxLinesCount(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }

    public static void setLayoutAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setTextDirectionHeuristic(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static void setEllipsizeMode(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setIncludePadding(StaticLayout.Builder builder, boolean z) {
        builder.setIncludePad(z);
    }

    public static void requestPermissionsFrom(MainActivity mainActivity, String[] strArr) {
        // Request code 1 comes back with the results in the activity's onRequestPermissionsResult.
        mainActivity.requestPermissions(strArr, 1);
    }

    public static boolean shouldShowAudioRationale(MainActivity mainActivity) {
        // Checks only the audio-recording permission, whatever else has been requested.
        return mainActivity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
    }

    public static void setHyphenationFrequencyLevel(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }
}
