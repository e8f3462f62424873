package h0;

import android.widget.TextView;

import java.util.List;

import app.ui.TextFadeListener;
import kotlin.collections.CollectionsKt;

/**
 * Text and list helpers of the app.
 */
public final class a_2 {

    /**
     * Fades the text out over 1000 ms; TextFadeListener then sets the new text and fades it back in.
     */
    public static void A(TextView textView, String text) {
        textView.animate().alpha(0.0f).setDuration(1000).setListener(new TextFadeListener(textView, text));
    }

    public static <T> List<T> N(T element) {
        return CollectionsKt.listOf(element);
    }
}
