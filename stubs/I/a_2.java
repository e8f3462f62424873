// Stand-in for the compat SDK-extension lookup: hands on to android.os.ext.SdkExtensions (API 30 and up).
package I;

import android.os.ext.SdkExtensions;

public final class a_2 {
    public static int a(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
