/*
 * Runs MainActivity's rewarded-video and banner paths under Robolectric. The video tests check the
 * script calls logged under the ConchJNI tag, and the banner tests check the banner's visibility.
 * Each test launches the app through Launcher and then calls MainActivity's static entry points
 * directly.
 */
package demo;

import static demo.Launcher.launch;
import static demo.Launcher.logs;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;
import com.mjg.jump.mayan.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 6 and 8: rewarded videos and the banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
 @Before
 public void coinReward() {
  // rewardType is static, so its value outlives each launched activity; it is reset to 0 before
  // every test so one test's reward cannot leak into the next.
  ReflectionHelpers.setStaticField(MainActivity.class, "rewardType", 0);
 }

 @Test
 public void videoButtonRewardsCoins() throws Exception {
  launch().get().findViewById(R.id.btn_opengame).performClick();
  assertEquals(Arrays.asList("GameSDK.eventCoinVideo(1)"), logs("ConchJNI"));
 }

 @Test
 public void reviveVideoRewardsRevive() throws Exception {
  launch();
  MainActivity.onReviveVideo();
  assertEquals(Arrays.asList("GameSDK.eventReviveVideo(1)"), logs("ConchJNI"));
 }

 @Test
 public void usedUpVideoToastsAndFailedShowReportsZero() throws Exception {
  // onCoinVideo uses the one ready video and reports 1. loadUnityAd then finds no video ready and
  // shows a toast, and showing again reports 0, which is why the log holds 1 followed by 0.
  launch();
  MainActivity.onCoinVideo();
  MainActivity.loadUnityAd();
  assertEquals("Video is not ready, please try it later", ShadowToast.getTextOfLatestToast());
  IronSource.showRewardedVideo("Game_Over");
  assertEquals(Arrays.asList("GameSDK.eventCoinVideo(1)", "GameSDK.eventCoinVideo(0)"), logs("ConchJNI"));
 }

 @Test
 public void bannerShowsAndHidesAndLateLoadKeepsItHidden() throws Exception {
  AdView banner = launch().get().findViewById(R.id.adView);
  MainActivity.showBannerAd();
  // loadAd calls the listener's onAdLoaded synchronously, so the visibility can be checked on the
  // next line.
  banner.loadAd(new AdRequest.Builder().build());
  assertEquals(View.VISIBLE, banner.getVisibility());
  MainActivity.hideBannerAd();
  // Forcing VISIBLE before a later load checks that onAdLoaded hides the banner again once
  // hideBannerAd has run.
  banner.setVisibility(View.VISIBLE);
  banner.loadAd(new AdRequest.Builder().build());
  assertEquals(View.GONE, banner.getVisibility());
 }

 @Test
 public void bannerStaysHiddenWhenDisabled() throws Exception {
  View banner = launch().get().findViewById(R.id.adView);
  // With the flag cleared after launch, showBannerAd has no effect, so the banner keeps the GONE
  // it starts with.
  ReflectionHelpers.setStaticField(MainActivity.class, "bannerEnabled", false);
  MainActivity.showBannerAd();
  assertEquals(View.GONE, banner.getVisibility());
 }
}
