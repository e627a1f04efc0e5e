/*
 * Covers MainActivity's start-up and lifecycle. Most tests launch through Launcher and then read
 * views, Robolectric shadows, or the messages logged under the GameEngine and marlo tags. The
 * no-network test builds the activity itself so it can remove the active network before onCreate
 * runs.
 */
package demo;

import static demo.Launcher.launch;
import static demo.Launcher.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mjg.jump.mayan.R;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1, 3, 4, 12, 13 and 14: start-up, update check, no network, lifecycle, back key, layaTest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
 @Test
 public void startShowsGameScreen() throws Exception {
  MainActivity activity = launch().get();
  ViewGroup content = activity.findViewById(R.id.content);
  // assertSame compares exact classes, so a View subclass as the first child would fail.
  assertSame(View.class, content.getChildAt(0).getClass());
  assertTrue(activity.findViewById(R.id.btn_opengame).isShown());
  assertTrue(activity.findViewById(R.id.btn_rank).isShown());
  assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
  // The engine's first message starts with "init 3"; the lifecycle messages that follow are
  // checked in lifecycleReachesEngineAndMusic.
  assertTrue(logs("GameEngine").get(0).startsWith("init 3"));
  assertTrue(logs("marlo").contains("onRewardedVideoAvailabilityChanged true"));
 }

 @Test
 public void updateCheckAnswersStart() throws Exception {
  MainActivity activity = launch().get();
  // Loading IsHandleUpdateAPK=1 into the engine config before the check is what this test expects
  // to make checkApkUpdate answer 1.
  config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
  // A one-element array lets the lambda store the answer, because a lambda can capture only
  // effectively final locals.
  Integer[] answer = {0};
  activity.checkApkUpdate(activity, value -> answer[0] = value);
  assertEquals(Integer.valueOf(1), answer[0]);
 }

 @Test
 public void noNetworkAsksForSettingsOrFinishes() throws Exception {
  Launcher.prepare();
  ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
  // The network is removed after buildActivity but before setup, so onCreate already sees no
  // active network.
  shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
  MainActivity activity = controller.setup().get();
  AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
  assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle());
  // AlertDialog delivers button clicks through a Handler message, so the main looper must be idled
  // before the listener's effect shows.
  dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  ShadowLooper.idleMainLooper();
  ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
  assertEquals("android.settings.WIRELESS_SETTINGS", settings.intent.getAction());
  // The positive button opens the wireless settings for a result with request code 1.
  assertEquals(1, settings.requestCode);
  // Returning from settings with code 1 while still offline shows the dialog again as a new
  // instance.
  activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
  AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
  assertNotSame(dialog, again);
  // The negative button finishes the activity once the looper runs the click.
  again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
  ShadowLooper.idleMainLooper();
  assertTrue(activity.isFinishing());
 }

 @Test
 public void lifecycleReachesEngineAndMusic() throws Exception {
  ActivityController<MainActivity> controller = launch();
  MediaPlayer music = ReflectionHelpers.getField(controller.get(), "musicPlayer");
  // The music starts looping during launch; pause then releases the player, leaving its shadow in
  // END state and the field null.
  assertTrue(music.isPlaying() && music.isLooping());
  controller.pause();
  assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
  assertNull(ReflectionHelpers.getField(controller.get(), "musicPlayer"));
  controller.stop().destroy();
  // subList(1, 4) skips the init line, so resume, pause and destroy must be the next three engine
  // messages, in that order.
  assertEquals(Arrays.asList("resume", "pause", "destroy"), logs("GameEngine").subList(1, 4));
 }

 @Test
 public void backTwiceWithin2000msExits() throws Exception {
  MainActivity activity = launch().get();
  // The KeyEvent is null, so onKeyDown must decide by keyCode alone.
  activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
  assertEquals("One more back click to exit game", ShadowToast.getTextOfLatestToast());
  // The first press is long past.
  ReflectionHelpers.setField(activity, "lastBackPressTime", 0L);
  // With the earlier press pushed outside the 2000 ms window, this press counts as a new first
  // press, so only the next one finishes the activity.
  activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
  assertFalse(activity.isFinishing());
  activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
  assertTrue(activity.isFinishing());
 }

 @Test
 public void layaTestLogs() {
  // layaTest is static and needs no launched activity; with nothing launched, "layatest" is the
  // only marlo message.
  MainActivity.layaTest();
  assertEquals(Arrays.asList("layatest"), logs("marlo"));
 }
}
