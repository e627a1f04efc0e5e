// Stand-in for the engine's script bridge: there is no script engine here, so each script is logged.
package layaair.game.browser;

import android.util.Log;

public final class ConchJNI {
    public static void RunJS(String script) {
        Log.d("ConchJNI", script);
    }
}
