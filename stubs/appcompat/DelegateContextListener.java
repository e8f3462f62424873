// Stand-in for the compat delegate's context-available hook. The delegate installs nothing on top of
// the platform theme here, so the hook has no work to do.
package appcompat;

import android.app.Activity;
import android.content.Context;

public final class DelegateContextListener {
    public DelegateContextListener(Activity activity) {
    }

    public void onContextAvailable(Context context) {
    }
}
