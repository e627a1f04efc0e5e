// Stand-in for the engine's update checker: with no update server here it answers 1, nothing to
// update.
package layaair.a;

import android.content.Context;
import android.webkit.ValueCallback;

public class a_2 {
    public a_2(Context context, ValueCallback<Integer> callback) {
        callback.onReceiveValue(1);
    }
}
