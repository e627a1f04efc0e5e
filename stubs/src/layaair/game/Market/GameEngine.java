// Stand-in for the game engine, which is not rebuilt here: it keeps its options and proxy, shows a
// plain solid view and logs each lifecycle call.
package layaair.game.Market;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private final Context context;
    private final Map<String, String> options = new HashMap<>();
    private IPluginRuntimeProxy runtimeProxy;
    private View view;

    public GameEngine(Context context) {
        this.context = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        runtimeProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int version) {
        // The LayaAir engine builds its render view and runs the game scripts here; this stub only
        // makes a coloured View and logs the options.
        view = new View(context);
        view.setBackgroundColor(0xFF00695C);
        Log.d("GameEngine", "init " + version + " " + options);
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.d("GameEngine", "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.d("GameEngine", "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.d("GameEngine", "destroy");
    }
}
