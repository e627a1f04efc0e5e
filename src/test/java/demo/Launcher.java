/*
 * Starts the app under Robolectric and provides helpers shared by the other tests. prepare sets up
 * the host side, launch calls prepare and then builds and idles MainActivity, and logs returns the
 * messages of one tag. start prints every log line and then the view tree, giving each view its id
 * name, its text if it has any, and whether it is shown.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mjg.jump.mayan.R;

import configserver.ConfigServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's start under Robolectric, its host here: mvn -B -ntp test -Dtest=Launcher. It starts
 * the config server stand-in, launches MainActivity as Android does, lets its background work
 * finish and prints the app's log and the views on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
 /** The host's part: the config server, background work run in turn, the music's length. */
 static void prepare() throws Exception {
  // start returns at once after its first call, so every test may call prepare without binding the
  // port twice.
  ConfigServer.start("stubs/configserver");
  // AsyncTask work runs inline on the calling thread, so ConfigRequest's fetch finishes during
  // setup, and its posted onPostExecute runs at the looper idle.
  ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  // Registers the track at R.raw.music1 with a 1000 ms length and no preparation delay, so the
  // shadow MediaPlayer has media info for it.
  ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
    + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.music1), new ShadowMediaPlayer.MediaInfo(1000, 0));
 }

 static ActivityController<MainActivity> launch() throws Exception {
  return launch(null);
 }

 static ActivityController<MainActivity> launch(Intent intent) throws Exception {
  prepare();
  // setup runs create, start, postCreate, resume and visible in order, as a first launch on a
  // device would.
  ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
  // Idling the paused main looper runs work posted during setup, such as onPostExecute, but leaves
  // delayed messages that are not yet due.
  shadowOf(Looper.getMainLooper()).idle();
  return controller;
 }

 static List<String> logs(String tag) {
  // Returns only the msg text, in logging order; a tag with no messages gives an empty list.
  return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
 }

 @Test
 public void start() throws Exception {
  MainActivity activity = launch().get();
  for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
   System.out.println("log " + item.tag + ": " + item.msg);
  }
  print(activity.getWindow().getDecorView(), "");
 }

 private static void print(View v, String indent) {
  // A view without an id has getId of View.NO_ID (-1) and prints "-" instead of a resource name.
  String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
  String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
  // isShown is false when the view or any ancestor is not visible, so a child of a GONE parent
  // also prints as hidden.
  System.out.println(indent + v.getClass().getSimpleName() + " id=" + id + text + (v.isShown() ? " shown" : " hidden"));
  if (v instanceof ViewGroup) {
   // Each level of depth adds two spaces of indent, so the output mirrors the view hierarchy.
   for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
    print(((ViewGroup) v).getChildAt(i), indent + "  ");
   }
  }
 }
}
