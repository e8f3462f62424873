/*
 * Decides whether the device counts as VanillaIceCream or later from SDK_INT and, on API 34, the
 * build codename. The static block queries SdkExtensions versions only on API 30 and above, where
 * that class is available.
 */
package compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class PlatformVersion {

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
    }

    /**
     * Worked cases: SDK 35 returns true and SDK 33 returns false. On SDK 34, codename "REL"
     * returns false, "VanillaIceCream" returns true, and "UpsideDownCake" returns false because
     * "U" sorts before "V".
     */
    public static final boolean isAtLeastVanillaIceCream() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 35) {
            if (sdkInt < 34) {
                return false;
            }
            // On API 34 only a preview build with a codename at or past VanillaIceCream qualifies
            String codename = Build.VERSION.CODENAME;
            Intrinsics.checkNotNullExpressionValue(codename, "CODENAME");
            if ("REL".equals(codename)) {
                return false;
            }
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the uppercasing independent of the device's default locale.
            String upperCase = codename.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            String upperCase2 = "VanillaIceCream".toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // A plain lexicographic comparison of the two uppercased names; a codename at or after
            // the target passes.
            if (upperCase.compareTo(upperCase2) < 0) {
                return false;
            }
        }
        return true;
    }
}
