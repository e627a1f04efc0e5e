/*
 * Tests how the splash gates the video-ready event that the activity sends to the script, logged
 * under ConchJNI. While mSplashDialog is showing, the event raised at launch waits 5000 ms on the
 * main looper. Once JSBridge.hideSplash has run, onRewardedVideoAvailabilityChanged sends it at
 * once, or not at all when videoEnabled is false.
 */
package demo;

import static demo.Launcher.launch;
import static demo.Launcher.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 2 and 7: the splash, and the video-ready event it delays. */
@RunWith(RobolectricTestRunner.class)
public class SplashVideoTest {
 @Test
 public void scriptHidesSplash() throws Exception {
  launch();
  assertTrue(MainActivity.mSplashDialog.isShowing());
  JSBridge.hideSplash();
  assertFalse(MainActivity.mSplashDialog.isShowing());
 }

 @Test
 public void videoReadyWaits5000msWhileSplashShows() throws Exception {
  launch();
  // At 4999 ms the delayed message is one millisecond short of due; the next 1 ms makes it due, so
  // exactly one event appears.
  ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
  assertEquals(Collections.emptyList(), logs("ConchJNI"));
  ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
  assertEquals(Arrays.asList("GameSDK.eventVideoReady(true)"), logs("ConchJNI"));
 }

 @Test
 public void videoReadyAtOnceWithoutSplash() throws Exception {
  MainActivity activity = launch().get();
  JSBridge.hideSplash();
  // The value passed in is forwarded unchanged, as false here shows.
  activity.onRewardedVideoAvailabilityChanged(false);
  assertEquals(Arrays.asList("GameSDK.eventVideoReady(false)"), logs("ConchJNI"));
 }

 @Test
 public void noVideoReadyEventWhenVideoDisabled() throws Exception {
  MainActivity activity = launch().get();
  // The flag is cleared after launch, so only this call is tested, not the delayed event from
  // launch.
  ReflectionHelpers.setStaticField(MainActivity.class, "videoEnabled", false);
  JSBridge.hideSplash();
  activity.onRewardedVideoAvailabilityChanged(true);
  assertEquals(Collections.emptyList(), logs("ConchJNI"));
 }
}
