/*
 * Static bridges to platform calls that exist only on newer API levels: the activity's
 * back-invoked dispatcher, typed getParcelable on a Bundle, and two accessibility-node queries.
 * The register and unregister methods take plain Objects and cast them to the dispatcher and
 * callback types inside, so callers can hold these without naming the newer types. A wrong type
 * throws ClassCastException at the cast.
 */
package compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.jvm.internal.Intrinsics;

import c.a_2;

import appcompat.CompatActivity;

public abstract class BackInvokedApi {

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(CompatActivity componentActivity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = componentActivity.getOnBackInvokedDispatcher();
        // If the platform returns null, this throws a NullPointerException with this message
        // instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher, "activity.getOnBackInvokedDispatcher()");
        return onBackInvokedDispatcher;
    }

    public static Object getParcelableCompat(String str, Bundle bundle) {
        // Uses the typed overload, so the stored value is requested as a_2.
        return bundle.getParcelable(str, a_2.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void registerCallback(Object obj, Object obj2) {
        // Both null checks run before the cast. Priority 0 is
        // OnBackInvokedDispatcher.PRIORITY_DEFAULT.
        Intrinsics.checkNotNullParameter(obj, "dispatcher");
        Intrinsics.checkNotNullParameter(obj2, "callback");
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        // Unregistering needs the same callback instance that was registered.
        Intrinsics.checkNotNullParameter(obj, "dispatcher");
        Intrinsics.checkNotNullParameter(obj2, "callback");
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
