/*
 * Checks that MainActivity's four static ad flags end up as the config server answers for the
 * app's game. setFlags writes the flags by reflection in FLAGS order, and flags reads them back in
 * that order. values must therefore hold at least four entries.
 */
package demo;

import static demo.Launcher.launch;
import static org.junit.Assert.assertEquals;

import configserver.ConfigServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 5: the ad flags from the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
 private static final String[] FLAGS = {"videoEnabled", "interstitialEnabled", "bannerEnabled", "offerwallEnabled"};

 private static void setFlags(Boolean... values) {
  for (int i = 0; i < FLAGS.length; i++) {
   ReflectionHelpers.setStaticField(MainActivity.class, FLAGS[i], values[i]);
  }
 }

 private static List<Boolean> flags() {
  Boolean[] values = new Boolean[FLAGS.length];
  for (int i = 0; i < FLAGS.length; i++) {
   values[i] = ReflectionHelpers.getStaticField(MainActivity.class, FLAGS[i]);
  }
  return Arrays.asList(values);
 }

 @Test
 public void flagsComeFromConfigServer() throws Exception {
  // Each expected value is the opposite of the preset, so no flag can pass just by keeping the
  // value set here.
  setFlags(false, true, false, false);
  launch();
  assertEquals(Arrays.asList(true, false, true, true), flags());
 }

 @Test
 public void unknownGameLeavesFlags() throws Exception {
  // prepare runs first so that games is already loaded when the entry is removed; otherwise start
  // would load the file later and restore the game.
  Launcher.prepare();
  setFlags(false, true, false, false);
  // Without the entry the server answers an empty info list, which leaves the presets unchanged;
  // finally puts the entry back for later tests.
  Object game = ConfigServer.games.remove("jump-mayan");
  try {
   launch();
  } finally {
   ConfigServer.games.put("jump-mayan", game);
  }
  assertEquals(Arrays.asList(false, true, false, false), flags());
 }
}
