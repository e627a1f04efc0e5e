/*
 * Hosts a LayaAir game view in a fullscreen activity and connects it to banner and rewarded-video
 * ads, Google Play Games sign-in and leaderboards, and a set of remotely fetched feature switches.
 * onCreate loads config.ini and runs an update check, and only a result of 1 calls startGame,
 * which builds the engine plugin, inflates the layout and loads a hidden banner. The static entry
 * points (onCoinVideo, showBannerAd, updateScore, onRank and others) work through the static
 * instance and bannerAd fields, so they depend on onCreate and startGame having run. Results go
 * back to the game as JavaScript strings through ConchJNI.RunJS, and rewardType, set before each
 * video, picks which event a reward reports.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.InvitationsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.mjg.jump.mayan.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

import org.json.JSONException;
import org.json.JSONObject;

import gameconfig.GameConfigLoader;
import gameconfig.info.AppInfo;
import http.ConfigCallback;
import http.ConfigRequest;

/**
 * Acts as its own rewarded-video listener, so every IronSource video callback below arrives on
 * this activity once initIronSource registers it.
 */
public class MainActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, RewardedVideoListener {
 /**
  * Serves both as the request code for the network settings screen and as the success value handed
  * to the update callback, which handleConfigResult compares with 1.
  */
 public static final int AR_CHECK_UPDATE = 1;
 /**
  * Assigned in onCreate; every static method dereferences it, so none may run before the activity
  * is created.
  */
 private static MainActivity instance;

 /**
  * Stays null until startGame; the lifecycle methods check gameStarted before forwarding to it.
  */
 private IPlugin gamePlugin = null;
 private IPluginRuntimeProxy pluginRuntimeProxy = null;
 boolean gameStarted = false;
 /**
  * Assigned only in startGame, after the layout is inflated; the static banner methods rely on
  * that.
  */
 private static AdView bannerAd;
 private String adAppId;
 private String ironSourceAppKey;
 private final String defaultUserId;
 /**
  * These four switches start false and are written only by the remote-config callback, so with no
  * network at startup no video-ready events are sent and the banner is never made visible.
  */
 private static boolean videoEnabled;
 private static boolean interstitialEnabled;
 private static boolean bannerEnabled;
 private static boolean offerwallEnabled;
 /**
  * Selects the event reported when a video ends: 0 sends eventCoinVideo and 1 sends
  * eventReviveVideo; any other value sends nothing.
  */
 private static int rewardType = 0;
 private static int coinRewardType = 0;
 private static int reviveRewardType = 1;
 /**
  * Starts true, so a banner that finishes loading before showBannerAd is called is hidden again by
  * onAdLoaded.
  */
 private static boolean bannerHidden = true;
 private static String logTag = "marlo";
 /**
  * Created in onCreate before the first signInSilently call, which dereferences it.
  */
 private static GoogleSignInClient signInClient = null;

/**
 * Its isShowing state decides whether the video-ready event is delayed.
 */
public static SplashDialog mSplashDialog;


 /**
  * Initializes fields declared further down; the invitation callback has empty handlers and exists
  * only so onSignedIn has something to register.
  */
 public MainActivity() {
  adAppId = "YOUR_ADMOB_APP_ID";
  ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";
  this.defaultUserId = "userId";
  lastBackPressTime = 0;
  roomClient = null;
  invitationClient = null;
  signedInAccount = null;
      this.invitationCallback = new InvitationCallback() {
          @Override
          public void onInvitationReceived(@NonNull Invitation invitation) {
          }

          @Override
          public void onInvitationRemoved(@NonNull String invitationId) {

          }
      };
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {

  // Runs before super.onCreate and only with a connection; the request is asynchronous, so the
  // switches may be filled in after ads have already started.
  if (IronSourceUtils.isNetworkConnected(this)) {
   loadRemoteConfig();
  }
  super.onCreate(savedInstanceState);
  // The no-title feature is requested here because requestFeature must come before any content is
  // set, which happens later in startGame.
  getWindow().requestFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
JSBridge.mMainActivity = this;
  mSplashDialog = new SplashDialog(this);
  mSplashDialog.showSplash();
  instance = this;
        signInClient = GoogleSignIn.getClient(instance, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
  signInSilently();

  // May call startGame right away, later after the update check, or never if the check fails or
  // the user declines network settings.
  checkConfigAndStart(this);
  MobileAds.initialize(this, adAppId);
  initIronSourceAsync();
  Log.v("tavik","--startIronSourceInitTask");
  // Runs immediately, while the IronSource init below still waits for its background task.
  IronSource.shouldTrackNetworkState(this, true);
      }

    /**
     * Expects a body such as
     * {"info":[{"video":true,"Interstitial":false,"banner":true,"offerwall":false}]} and reads
     * only the first array element. Keys are read in order, so if "banner" is missing, video and
     * Interstitial are already set, the JSONException is printed, and banner and offerwall keep
     * their earlier values.
     */
    public void loadRemoteConfig() {
        ConfigCallback callback = new ConfigCallback() {
            @Override
            public void onConfigReceived(String config) {
                try {
                    JSONObject jo = new JSONObject(config).getJSONArray("info").getJSONObject(0);
                    MainActivity.videoEnabled = jo.getBoolean("video");
                    MainActivity.interstitialEnabled = jo.getBoolean("Interstitial");
                    MainActivity.bannerEnabled = jo.getBoolean("banner");
                    MainActivity.offerwallEnabled = jo.getBoolean("offerwall");
                    Log.v("tavik",""+videoEnabled+interstitialEnabled+bannerEnabled+offerwallEnabled+"sucesss");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The loader is given appInfo and load is called before its getters supply the gameId,
        // channelId and version query parameters.
        AppInfo appInfo = new AppInfo();
        new GameConfigLoader(appInfo, this, "GameConfig.json").load();
        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", appInfo.getGameId());
        params.put("channelId", appInfo.getChannelId());
        params.put("version", appInfo.getVersion());
        new ConfigRequest.ConfigRequestBuilder().request("https://www.gameconfig.example/game/config", params).callback(callback).send();
    }

 /**
  * The advertiser id is read in doInBackground on a worker thread; onPostExecute then runs on the
  * main thread and finishes the setup there.
  */
 private void initIronSourceAsync() {
  new AsyncTask() {
   @Override
   protected Object doInBackground(Object[] params) {
    return fetchUserId((Void[]) params);
   }

   @Override
   protected void onPostExecute(Object userId) {
    onUserIdReady((String) userId);
   }

   protected String fetchUserId(Void... params) {
    return IronSource.getAdvertiserId(instance);
   }

   protected void onUserIdReady(String id) {
    // An empty or null id falls back to the constant "userId", so the init always gets a non-empty
    // user id.
    if (TextUtils.isEmpty(id)) {
     id = defaultUserId;
    }
    Log.v("tavik",id+"--onPostExecute");
    initIronSource(ironSourceAppKey, id);
   }
  }.execute(new Void[0]);
 }

 /**
  * The listener and client-side callback mode are set before init so that availability and reward
  * events reach this activity from the start.
  */
 private void initIronSource(String ironSourceAppKey, String userId) {
  IronSource.setRewardedVideoListener(this);
  SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
  IronSource.setUserId(userId);
  IronSource.init(this, ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
  Log.d("marlo", "ironresource init " + IronSource.getAdvertiserId(instance));
  IronSource.setLogListener(new LogListener() {
   @Override
   public void onLog(IronSourceLogger.IronSourceTag tag, String message, int logLevel) {
    Log.d("marlo", "iron source string " + message);
   }
  });
 }

 /**
  * The order matters: the runtime proxy and options are set before game_plugin_init, and the view
  * is read only after it. setContentView inflates the layout that holds the content container, the
  * banner and both buttons, so every findViewById must follow it.
  */
 public void startGame() {
  pluginRuntimeProxy= new GamePluginProxy(this);
  gamePlugin = new GameEngine(this);
  gamePlugin.game_plugin_set_runtime_proxy(pluginRuntimeProxy);
  gamePlugin.game_plugin_set_option("localize", "true");
  gamePlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.html");
  gamePlugin.game_plugin_init(3);

  View v = gamePlugin.game_plugin_get_view();
  setContentView(R.layout.hostdemo_main);
  RelativeLayout layout = findViewById(R.id.content);
  // The game view is added last, on top of the layout's children, which is why both buttons are
  // brought to the front afterwards.
  layout.addView(v);
  // From here on, onPause, onResume and onDestroy forward to the plugin.
  gameStarted = true;
  bannerAd = findViewById(R.id.adView);
  loadBannerAd();
  Button gameBtn = findViewById(R.id.btn_opengame);
  Button rankBtn = findViewById(R.id.btn_rank);
  gameBtn.bringToFront();
  rankBtn.bringToFront();
  gameBtn.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // The game button plays a rewarded video without touching rewardType, so the reward reports
    // whichever type the last onCoinVideo or onReviveVideo call chose (coin by default).
    MainActivity.loadUnityAd();
   }
  });
  rankBtn.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    MainActivity.onRank();
   }
  });
 }

    /**
     * The banner is always requested with visibility GONE; it becomes visible only through
     * showBannerAd, and onAdLoaded hides it again if a hide was requested before loading finished.
     */
    private void loadBannerAd() {
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("marlo", "banner adload");
                if(bannerHidden){
                    MainActivity.bannerAd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.d("marlo", "banner onAdFailedToLoad " + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d("marlo", "banner onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.d("marlo", "banner onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
                Log.d("marlo", "banner onAdClosed");
            }
        });
        bannerAd.setVisibility(View.GONE);
        bannerAd.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
    /**
     * Returns true without checking when the config turns network checking off; otherwise it needs
     * an active network that is both available and connected.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean available = true;
        if (config.GetInstance().m_bCheckNetwork) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isAvailable() || !cm.getActiveNetworkInfo().isConnected()) {
                available = false;
            }
        }
        return available;
    }

    /**
     * "Yes" opens the wireless settings with requestCode, so returning from that screen reaches
     * onActivityResult and reruns checkConfigAndStart; "No" closes the activity. Touching outside
     * the dialog does nothing, so the user must choose one.
     */
    public void showNetworkErrorDialog(final Context context, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Build.VERSION.SDK is a string and is parsed; above API 10 the standard
                    // settings action is used, otherwise the settings component is addressed
                    // directly.
                    if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
                        intent.setAction(Intent.ACTION_VIEW);
                    }
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Has three outcomes: no network shows the error dialog and never calls callback; an
     * IsHandleUpdateAPK value of "0" (also the default when absent) calls back with 1 at once;
     * otherwise AutoUpdateAPK decides the value.
     */
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        if (!isNetworkAvailable(context)) {
            showNetworkErrorDialog(context, AR_CHECK_UPDATE);
        } else if ("0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
            Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
            callback.onReceiveValue(AR_CHECK_UPDATE);
        } else {
            Log.e("0", "==============Java流程 checkApkUpdate");
            // Whatever value AutoUpdateAPK returns is passed on unchanged; only 1 leads to
            // startGame.
            new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer value) {
                    handleUpdateResult(value);
                }

                public void handleUpdateResult(Integer result) {
                    Log.e("", ">>>>>>>>>>>>>>>>>>");
                    callback.onReceiveValue(result);
                }
            });
        }
    }

    /**
     * config.ini is read from the /assets path of the class loader and must be loaded before
     * checkApkUpdate, because isNetworkAvailable reads its network-check flag. A rerun after the
     * settings screen loads the file again.
     */
    public void checkConfigAndStart(Context context) {
        InputStream is = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(is);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                handleConfigResult(value);
            }

            public void handleConfigResult(Integer result) {
                // Unboxes the Integer, so 1 starts the game and any other value, such as 0, closes
                // the activity.
                if (result == 1) {
                    MainActivity.this.startGame();
                } else {
                    MainActivity.this.finish();
                }
            }
        });
    }

    private RealTimeMultiplayerClient roomClient;
    private InvitationCallback invitationCallback;
    private InvitationsClient invitationClient;
    GoogleSignInAccount signedInAccount;

    private String playerId;

    /**
     * Time of the last back press in milliseconds; 0 means none yet.
     */
    private long lastBackPressTime;

    /**
     * AR_CHECK_UPDATE reruns the whole config and update check whatever resultCode says. 9001
     * matches startSignInIntent, and 10000 to 10002 go to their handlers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       if (requestCode == AR_CHECK_UPDATE) {
                checkConfigAndStart(this);
            }

        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed, which leads to onSignedOut.
                onSignedIn(task.getResult(ApiException.class));
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                onSignedOut();
            }
        }else if (requestCode == 10000) {
            // result from the "select players" UI
            handleSelectPlayersResult(resultCode, data);
        } else if (requestCode == 10001) {
            // result from the invitation inbox UI
            handleInvitationInboxResult(resultCode, data);
        } else if (requestCode == 10002) {
            // result from the "waiting room" UI
            if (resultCode == Activity.RESULT_OK) {
                Log.d(logTag,"Starting game (waiting room returned OK).");
            }
        }
    }


    /**
     * Automatch criteria are built only when either count is positive: min 1 and max 3 gives a
     * criteria bundle, while 0 and 0 leave it null.
     */
    private void handleSelectPlayersResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w(logTag, "*** select players UI cancelled, " + response);
            return;
        }

        Log.d(logTag, "Select players UI succeeded.");

        // get the invitee list
        final ArrayList<String> invitees = data.getStringArrayListExtra("players");
        Log.d(logTag, "Invitee count: " + invitees.size());

        // get the automatch criteria
        Bundle autoMatchCriteria = null;
        int minAutoMatchPlayers = data.getIntExtra("min_automatch_players", 0);
        int maxAutoMatchPlayers = data.getIntExtra("max_automatch_players", 0);

        if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
            autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0L);
            Log.d(logTag, "Automatch criteria: " + autoMatchCriteria);
        }

        Log.d(logTag, "Creating room...");
        Log.d(logTag, "Room created, waiting for it to be ready...");
    }

    /**
     * Cancellation only logs a warning; on success the invitation is read from the result extras.
     */
    private void handleInvitationInboxResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w(logTag, "*** invitation inbox UI cancelled, " + response);
            return;
        }

        Log.d(logTag, "Invitation inbox UI succeeded.");
        Invitation inv = data.getExtras().getParcelable("invitation");
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * The music player is released on every pause and recreated in onResume, so the track starts
     * from the beginning after each return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (gameStarted) {
            gamePlugin.game_plugin_onPause();
        }
        if (musicPlayer != null) {
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }
        // IronSource is told about pause and resume to follow the activity lifecycle.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameStarted) {
            gamePlugin.game_plugin_onResume();
        }
        musicPlayer = MediaPlayer.create(this, R.raw.music1);
        musicPlayer.setLooping(true);
        musicPlayer.start();
        // Silent sign-in is retried on every resume, so onSignedIn or onSignedOut runs each time
        // the activity comes back.
        signInSilently();
        IronSource.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gameStarted) {
            gamePlugin.game_plugin_onDestory();
        }
        if (musicPlayer != null) {
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    private MediaPlayer musicPlayer;
    /**
     * Back needs two presses within 2000 ms. Pressing at 10000 shows the toast and stores 10000; a
     * press at 11500 gives 1500 ≤ 2000 and finishes, while one at 12500 gives 2500, shows the
     * toast again and stores 12500. With the initial 0, the first press always shows the toast.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long cur = System.currentTimeMillis();
                if (cur - lastBackPressTime <= 2000) {
                    finish();
                } else {
                    Toast.makeText(
                            MainActivity.this,
                            "One more back click to exit game", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = cur;
                }
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Runs on the UI thread so it can be called from any thread; the reward result arrives later
     * through onRewardedVideoAdRewarded or onRewardedVideoAdShowFailed.
     */
    public static void loadUnityAd() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("marlo", "is ready " + IronSource.isRewardedVideoAvailable());

                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo("Game_Over");
                } else {
                    Toast.makeText(instance, "Video is not ready, please try it later", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * The JavaScript argument 1 marks a granted reward; notifyRewardFailed sends the same events
     * with 0.
     */
    private void notifyRewardGranted() {
        switch (rewardType) {
            case 0:
                ConchJNI.RunJS("GameSDK.eventCoinVideo(1)");
                break;
            case 1:
                ConchJNI.RunJS("GameSDK.eventReviveVideo(1)");
                break;
        }
    }

    private void notifyRewardFailed() {
        switch (rewardType) {
            case 0:
                ConchJNI.RunJS("GameSDK.eventCoinVideo(0)");
                break;
            case 1:
                ConchJNI.RunJS("GameSDK.eventReviveVideo(0)");
                break;
        }
    }

    public static void layaTest() {
        Log.d("marlo", "layatest");

    }

    /**
     * rewardType is set before the video is requested, so the later reward callback reports a coin
     * event.
     */
    public static void onCoinVideo() {
        rewardType = coinRewardType;
        loadUnityAd();

    }

    /**
     * Same as onCoinVideo, but the reward reports the revive event.
     */
    public static void onReviveVideo() {
        rewardType = reviveRewardType;
        loadUnityAd();

    }

    /**
     * bannerHidden is cleared before the UI work is posted so that an onAdLoaded arriving later
     * leaves the banner visible; the banner is shown only if the remote banner switch is on.
     */
    public static void showBannerAd() {
        Log.d("marlo", "showbannerad " + bannerAd.isShown());
        bannerHidden = false;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerEnabled) {
                    bannerAd.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Setting bannerHidden also makes a load that finishes later keep the banner hidden.
     */
    public static void hideBannerAd() {
        bannerHidden = true;
        Log.d("marlo", "hidebannerad");
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uses request code 9001, which onActivityResult routes to onSignedIn or onSignedOut.
     */
    public static void startSignInIntent() {
        instance.startActivityForResult(signInClient.getSignInIntent(), 9001);
    }


    /**
     * The listener is bound to this activity, so it is removed when the activity stops and a
     * result arriving after that is not delivered.
     */
    public void signInSilently() {
        Log.d(logTag, "signInSilently()");

        signInClient.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                if (task.isSuccessful()) {
                    Log.d(logTag, "signInSilently(): success");
                    onSignedIn(task.getResult());
                }
                else {
                    Log.d(logTag, "signInSilently(): failure", task.getException());
                    onSignedOut();
                }
            }
        });
    }


    /**
     * The multiplayer and invitation clients and the player id are rebuilt only when a different
     * account object arrives. The invitation callback and activation-hint lookup run on every
     * call, including repeated silent sign-ins with the same account.
     */
    private void onSignedIn(GoogleSignInAccount googleSignInAccount) {
        Log.d(logTag, "onConnected(): connected to Google APIs");

        if (signedInAccount != googleSignInAccount) {
            signedInAccount = googleSignInAccount;
            roomClient = Games.getRealTimeMultiplayerClient(this, googleSignInAccount);

            invitationClient = Games.getInvitationsClient(this, googleSignInAccount);


            Games.getPlayersClient(this, googleSignInAccount).getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
                @Override
                public void onSuccess(Player player) {
                    playerId = player.getPlayerId();
                }
            }).addOnFailureListener(createFailureListener("There was a problem getting the player id!"));

        }
        invitationClient.registerInvitationCallback(invitationCallback);
        Games.getGamesClient(this, googleSignInAccount).getActivationHint().addOnSuccessListener(new OnSuccessListener<Bundle>() {
                @Override
                public void onSuccess(Bundle hint) {
                    if (hint != null) {
                        Invitation invitation = hint.getParcelable("invitation");
                        if (invitation != null && invitation.getInvitationId() != null) {
                            Log.d(logTag, "onConnected: connection hint has a room invite!");
                        }
                    }
                }
            }).addOnFailureListener(createFailureListener("There was a problem getting the activation hint!"));

    }

    /**
     * Wraps the given action text so every Games failure goes through handleGamesError with its
     * own description.
     */
    private OnFailureListener createFailureListener(final String string) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                handleGamesError(e, string);
            }
        };
    }

    /**
     * Only the two clients are cleared; signedInAccount and playerId keep their last values.
     */
    public void onSignedOut() {
        Log.d(logTag, "onDisconnected()");
        roomClient = null;
        invitationClient = null;
    }

    // Builds the error text for a failed Games call; the text is not shown anywhere.
    private void handleGamesError(Exception e, String action) {
        // Failures that are not ApiException keep status 0, which sets no message.
        int statusCode = 0;
        if (e instanceof ApiException) {
            statusCode = ((ApiException) e).getStatusCode();
        }
        String errorCodeMessage = null;
        switch (statusCode) {
            case 0:
                break;
            case 8:
                errorCodeMessage = getString(R.string.internal_error);
                break;
            case 26506:
                errorCodeMessage = getString(R.string.network_error_operation_failed);
                break;
            case 26581:
                errorCodeMessage = getString(R.string.status_multiplayer_error_not_trusted_tester);
                break;
            case 26591:
                errorCodeMessage = getString(R.string.match_error_inactive_match);
                break;
            case 26595:
                errorCodeMessage = getString(R.string.match_error_already_rematched);
                break;
            case 26597:
                errorCodeMessage = getString(R.string.match_error_locally_modified);
                break;
            default:
                errorCodeMessage = getString(R.string.unexpected_status, GamesClientStatusCodes.getStatusCodeString(statusCode));
                break;
        }
        if (errorCodeMessage != null) {
            getString(R.string.status_exception_error, action, statusCode, e);
        }
    }

    /**
     * Uses the last signed-in account known to GoogleSignIn rather than the signedInAccount field;
     * without one the score is only logged.
     */
    public static void updateScore(int score) {
        final GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(instance);
        if (signInAccount != null) {
            Log.d("marlo", "update score" + score);
            Games.getLeaderboardsClient(instance, signInAccount).submitScore(instance.getString(R.string.leaderboard_score), score);
        } else {
            Log.d("marlo", "update score else");
        }
    }


    @Override
    public void onRewardedVideoAdOpened() {

    }


    @Override
    public void onRewardedVideoAdClosed() {

    }


    /**
     * Only sends the event when the remote video switch is on. While the splash dialog is showing,
     * the call is posted 5000 ms later with the value captured now, so a later change does not
     * update it.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(final boolean available) {
        Log.d(logTag, "onRewardedVideoAvailabilityChanged " + available);
        if (videoEnabled) {
            if (mSplashDialog.isShowing()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The boolean is concatenated into the script, giving for example
                        // GameSDK.eventVideoReady(true).
                        ConchJNI.RunJS("GameSDK.eventVideoReady(" + available + ")");
                    }
                }, 5000);
            } else {
                ConchJNI.RunJS("GameSDK.eventVideoReady(" + available + ")");
            }
        }
    }


    /**
     * Reports success for whichever type rewardType holds when the reward arrives.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d("marlo", "onRewardedVideoAdRewarded ");
        notifyRewardGranted();
    }


    /**
     * A failed show reports 0 for the current reward type, so the game can restore its state.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        Log.d("marlo", "onRewardedVideoAdShowFailed ");
        notifyRewardFailed();
    }


    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }

    /**
     * With a signed-in account it fetches the leaderboard intent and opens it with request code
     * 9004; otherwise it starts the sign-in flow on the UI thread and shows a long toast, so the
     * user has to press the button again after signing in.
     */
    public static void onRank() {
        if (GoogleSignIn.getLastSignedInAccount(instance) != null) {
            Log.d("marlo", "show leaderboard");
            Games.getLeaderboardsClient(instance, GoogleSignIn.getLastSignedInAccount(instance)).getLeaderboardIntent(instance.getString(R.string.leaderboard_score)).addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    instance.startActivityForResult(intent, 9004);
                }
            });
        } else {
            Log.d("marlo", "show leaderboard else");
            instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.startSignInIntent();
                    Toast.makeText(instance, "We will need your google play games account, please install google play games and sign in your account then try it again", Toast.LENGTH_LONG).show();
                }
            });

        }
    }



}
