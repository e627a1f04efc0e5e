// Stand-in for the engine's runtime proxy, which the host hands to the engine.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
