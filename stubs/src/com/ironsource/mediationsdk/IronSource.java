// Stand-in for the rewarded-video SDK: after init one video is ready; showing it rewards the
// placement and uses it up. There is no advertising-id service here, so the id is empty.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Set the listener before init, which calls it at once. Callbacks run synchronously, a show never
 * reports opened or closed, only init readies another video, and network tracking, onResume and
 * onPause do nothing.
 */
public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO }

    private static RewardedVideoListener rewardedVideoListener;
    private static LogListener logListener;
    private static String userId;
    private static boolean videoReady;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        videoReady = true;
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
    }

    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static boolean isRewardedVideoAvailable() {
        return videoReady;
    }

    public static void showRewardedVideo(String placementName) {
        if (logListener != null) {
            logListener.onLog(IronSourceLogger.IronSourceTag.API, "show " + placementName + " for " + userId, 1);
        }
        if (!videoReady) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No video to show"));
            return;
        }
        videoReady = false;
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
