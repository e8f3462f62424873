/*
 * Runs small compatibility helpers on their own under Robolectric. Each check compares a helper's
 * direct result with inputs the test builds itself, such as attribute sets, a recording back
 * dispatcher or a fixed-value animator. Only the version test changes global state (the static SDK
 * level and the build codename), and it sets the level back to 35 before it returns.
 */
package com.evdevel.shadowamp;

import static com.evdevel.shadowamp.Phone.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.anim.FadeTarget;
import app.anim.VisualizerAnimListener;
import app.databinding.ItemBinding;
import app.ui.LayoutHelpers;
import app.view.RootHolder;
import com.google.android.material.chip.Chip;
import compat.BackInvokedApi;
import compat.DeferredUpdater;
import compat.LocaleListCompat;
import compat.PlatformVersion;
import theme.ThemeOverlayHelper;
import widget.LineHeightTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void localeListsFromLanguageTags() {
        // Null and empty input both return the shared EMPTY instance itself, not just an equal
        // list.
        assertSame(LocaleListCompat.EMPTY, LocaleListCompat.forLanguageTags(null));
        assertSame(LocaleListCompat.EMPTY, LocaleListCompat.forLanguageTags(""));
        // The trailing comma still produces a third entry, so "en,fr," gives 3.
        assertEquals(3, LocaleListCompat.forLanguageTags("en,fr,").impl.size());
        assertEquals(LocaleListCompat.forLocales(Locale.ENGLISH, Locale.FRENCH), LocaleListCompat.forLanguageTags("en,fr"));
        // Equality depends on order: the same two locales in reverse order are not equal.
        assertNotEquals(LocaleListCompat.forLanguageTags("fr,en"), LocaleListCompat.forLanguageTags("en,fr"));
        // A list does not equal the plain tag string it was parsed from.
        assertNotEquals("en", LocaleListCompat.forLanguageTags("en"));
    }

    @Test
    public void vanillaIceCreamFromLevelOrPreviewCodename() {
        // The check passes at the runner's default level before any field is changed.
        assertTrue(PlatformVersion.isAtLeastVanillaIceCream());
        // At level 34, only the preview codename VanillaIceCream passes. A release codename or an
        // older preview codename fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        ShadowBuild.setVersionCodename("REL");
        assertFalse(PlatformVersion.isAtLeastVanillaIceCream());
        ShadowBuild.setVersionCodename("VanillaIceCream");
        assertTrue(PlatformVersion.isAtLeastVanillaIceCream());
        ShadowBuild.setVersionCodename("UpsideDownCake");
        assertFalse(PlatformVersion.isAtLeastVanillaIceCream());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void deferredUpdaterRefreshesANewTargetOnlyWhenPending() {
        List<String> refreshed = new ArrayList<>();
        DeferredUpdater updater = new DeferredUpdater();
        // With nothing pending, setting a target does not refresh it.
        updater.setTarget(() -> refreshed.add("first"));
        assertTrue(refreshed.isEmpty());
        updater.pendingRefresh = true;
        I.d second = () -> refreshed.add("second");
        // Once a refresh is pending, the new target is refreshed as soon as it is set. Setting the
        // same target again adds nothing, so the list holds a single entry.
        updater.setTarget(second);
        updater.setTarget(second);
        assertEquals(List.of("second"), refreshed);
    }

    @Test
    public void backCallbacksAreRegisteredAtDefaultPriority() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // At this platform level the helper returns the activity's own dispatcher.
        assertSame(activity.getOnBackInvokedDispatcher(), BackInvokedApi.getOnBackInvokedDispatcher(activity));
        List<String> calls = new ArrayList<>();
        // Records each call as text, so the order and the priority can be compared in a single
        // assertion.
        OnBackInvokedDispatcher dispatcher = new OnBackInvokedDispatcher() {
            @Override
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
                calls.add("register " + priority);
            }

            @Override
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
                calls.add("unregister");
            }
        };
        OnBackInvokedCallback callback = () -> { };
        BackInvokedApi.registerCallback(dispatcher, callback);
        BackInvokedApi.unregisterCallback(dispatcher, callback);
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT, and exactly one unregister
        // follows.
        assertEquals(List.of("register 0", "unregister"), calls);
    }

    @Test
    public void themeOverlayWrapsOnlyWhenDeclared() {
        Context context = app();
        // Without an overlay attribute, the original context comes back unchanged.
        assertSame(context, ThemeOverlayHelper.wrapContext(context, Robolectric.buildAttributeSet().build(), 0, 0));
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.overlayTheme, "@android:style/Theme.Material")
                .addAttribute(android.R.attr.theme, "@android:style/Theme.Material.Light").build();
        Context wrapped = ThemeOverlayHelper.wrapContext(context, overlay, 0, 0);
        // The expected value is the overlayTheme style, Theme.Material, not the android:theme
        // value.
        assertEquals(android.R.style.Theme_Material, ((l.c_2) wrapped).a);
        // Wrapping a context that is already wrapped returns it as it is, so overlays do not
        // stack.
        assertSame(wrapped, ThemeOverlayHelper.wrapContext(wrapped, overlay, 0, 0));
    }

    @Test
    public void lineHeightPrefersThePlatformAttribute() {
        Context context = app();
        AttributeSet both = Robolectric.buildAttributeSet().addAttribute(android.R.attr.lineHeight, "24px")
                .addAttribute(R.attr.lineHeight, "30px").build();
        AttributeSet appOnly = Robolectric.buildAttributeSet().addAttribute(R.attr.lineHeight, "30px").build();
        // When both attributes are set, the platform's 24px wins over the app's 30px. With only
        // the app's attribute, 30 is used; with neither, the result is -1.
        assertEquals(24, LineHeightTextView.resolveDimensionPixelSize(context,
                context.obtainStyledAttributes(both, R.styleable.MaterialTextAppearance), 1, 2));
        assertEquals(30, LineHeightTextView.resolveDimensionPixelSize(context,
                context.obtainStyledAttributes(appOnly, R.styleable.MaterialTextAppearance), 1, 2));
        assertEquals(-1, LineHeightTextView.resolveDimensionPixelSize(context,
                context.obtainStyledAttributes(Robolectric.buildAttributeSet().build(), R.styleable.MaterialTextAppearance), 1, 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void staticLayoutWrapsToTheWidth() {
        // Native graphics mode gives real text measurement, which line breaking depends on.
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        // 18 is the end of the 18-character text and 60 is the width in pixels. At text size 20
        // the words need more than two lines, so the second line is ellipsized.
        StaticLayout.Builder builder = LayoutHelpers.obtainStaticLayoutBuilder("one two three four", 18, paint, 60);
        LayoutHelpers.setMaxLinesCount(builder, 2);
        LayoutHelpers.setEllipsizeMode(builder, android.text.TextUtils.TruncateAt.END);
        StaticLayout layout = builder.build();
        assertEquals(2, layout.getLineCount());
        assertTrue(layout.getEllipsisCount(1) > 0);
        assertEquals(60, layout.getWidth());
    }

    @Test
    public void chipHandsItsChangesOn() {
        Chip chip = new Chip(app(), null);
        List<Boolean> changes = new ArrayList<>();
        chip.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> changes.add(checked));
        // Both changes reach the listener in order, including the return to unchecked.
        chip.setChecked(true);
        chip.setChecked(false);
        assertEquals(List.of(true, false), changes);
    }

    @Test
    public void animListenerFadesAViewAndRedrawsARootsParent() {
        // Start and end are both 0.5, so the animated value is 0.5 at any fraction.
        ValueAnimator half = ValueAnimator.ofFloat(0.5f, 0.5f);
        half.setCurrentFraction(1f);
        View faded = new View(app());
        // Kind 0 sets the target view's alpha to the animated value.
        new VisualizerAnimListener(0, new FadeTarget(faded)).onAnimationUpdate(half);
        assertEquals(0.5f, faded.getAlpha(), 0f);

        FrameLayout parent = new FrameLayout(app());
        View root = new View(app());
        parent.addView(root);
        // Adding the child has already invalidated the parent, so the flag is cleared here and the
        // check sees only the listener's effect.
        shadowOf(parent).clearWasInvalidated();
        // Built from a binding that holds the root, the listener invalidates the root's parent on
        // each update.
        new VisualizerAnimListener(new ItemBinding(new RootHolder(root)), root).onAnimationUpdate(half);
        assertTrue(shadowOf(parent).wasInvalidated());
    }
}
