/*
 * Builds a full-screen dialog with no title, whose whole content is one solid-colour View;
 * showSplash creates that view, makes the dialog uncancellable and shows it, and nothing here
 * dismisses it.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The full-screen splash shown while the game starts. It can't be cancelled: the game's script
 * closes it through JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {
 public SplashDialog(Context context) {
  super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
 }

 public void showSplash() {
  View splash = new View(getContext());
  splash.setBackgroundColor(0xFFE65100);
  setContentView(splash);
  setCancelable(false);
  show();
 }
}
