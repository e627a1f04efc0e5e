/*
 * Keeps the Activity passed at construction in a final field and adds no methods of its own to
 * IPluginRuntimeProxy.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy handed to the engine plug-in; it holds the host activity.
 */
public class GamePluginProxy implements IPluginRuntimeProxy {
 private final Activity activity;

 public GamePluginProxy(Activity activity) {
  this.activity = activity;
 }
}
