/*
 * Reads one asset file as UTF-8 JSON and copies its gameId, channelId and version strings into the
 * AppInfo given to the constructor; load does the whole job each time it is called.
 */
package gameconfig;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import gameconfig.info.AppInfo;

/**
 * Fills an AppInfo from a JSON asset holding gameId, channelId and version.
 */
public class GameConfigLoader {
 private final AppInfo appInfo;
 private final Context context;
 private final String fileName;

 public GameConfigLoader(AppInfo appInfo, Context context, String fileName) {
  this.appInfo = appInfo;
  this.context = context;
  this.fileName = fileName;
 }

 public void load() {
  try (InputStream is = context.getAssets().open(fileName)) {
   JSONObject jo = new JSONObject(new String(is.readAllBytes(), StandardCharsets.UTF_8));
   appInfo.setGameId(jo.getString("gameId"));
   appInfo.setChannelId(jo.getString("channelId"));
   appInfo.setVersion(jo.getString("version"));
  } catch (Exception e) {
   Log.e("GameConfigLoader", "can't read " + fileName, e);
  }
 }
}
