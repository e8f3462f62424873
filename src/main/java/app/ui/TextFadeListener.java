/*
 * Fades a TextView out, swaps its text, then fades it back in; the fade-out's listener carries the
 * new text to the swap.
 */
package app.ui;

import android.animation.Animator;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextFadeListener implements Animator.AnimatorListener {

    public final TextView view;
    public final String text;

    public TextFadeListener(TextView textView, String s) {
        this.view = textView;
        this.text = s;
    }

    /**
     * Fades the text out over 1000 ms; this listener then sets the new text and fades it back in.
     */
    public static void fadeToText(TextView textView, String text) {
        textView.animate().alpha(0.0f).setDuration(1000).setListener(new TextFadeListener(textView, text));
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The cancel, repeat and start callbacks only check their argument; the text is swapped in
        // onAnimationEnd alone.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        TextView textView = this.view;
        textView.setText(this.text);
        // The fade-in clears the listener, so its end neither sets the text again nor starts
        // another fade.
        textView.animate().alpha(1.0f).setDuration(1000).setListener(null);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

}
