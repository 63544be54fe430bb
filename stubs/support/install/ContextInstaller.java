// Stand-in for the app's context installer: hands on to androidx multidex.
package support.install;

import android.content.Context;

import androidx.multidex.MultiDex;

public final class ContextInstaller {
    public static void install(Context context) {
        MultiDex.install(context);
    }
}
