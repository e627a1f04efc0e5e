/*
 * Holds three mutable strings, each null until its setter runs; nothing here checks or copies
 * them, so callers read back exactly what GameConfigLoader wrote.
 */
package gameconfig.info;

/**
 * The ids the config server is asked with, filled by GameConfigLoader.
 */
public class AppInfo {
 private String gameId;
 private String channelId;
 private String version;

 public String getGameId() {
  return gameId;
 }

 public void setGameId(String gameId) {
  this.gameId = gameId;
 }

 public String getChannelId() {
  return channelId;
 }

 public void setChannelId(String channelId) {
  this.channelId = channelId;
 }

 public String getVersion() {
  return version;
 }

 public void setVersion(String version) {
  this.version = version;
 }
}
