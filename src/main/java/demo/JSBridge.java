/*
 * hideSplash posts the dismissal through mMainActivity.runOnUiThread, so it runs on the UI thread
 * whichever thread calls it; mMainActivity must already be set, or the call throws
 * NullPointerException.
 */
package demo;

import android.app.Activity;

/**
 * The class the game's script calls into. mMainActivity is set in MainActivity.onCreate.
 */
public class JSBridge {
 public static Activity mMainActivity;

 public static void hideSplash() {
  mMainActivity.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    MainActivity.mSplashDialog.dismiss();
   }
  });
 }
}
