/*
 * Builds a GET from a base url and a parameter map, then runs it in an AsyncTask: doInBackground
 * calls fetch, and onPostExecute passes the body to the callback. Both request and callback must
 * be called before send, because fetch reads the map and onPostExecute calls the callback without
 * null checks.
 */
package http;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * A GET to the config server off the main thread. The body of a 200 answer goes to the callback on
 * the main thread; a failed request is only logged.
 */
public class ConfigRequest {
 public static class ConfigRequestBuilder {
  private String url;
  private Map<String, String> params;
  private ConfigCallback callback;

  public ConfigRequestBuilder request(String url, Map<String, String> params) {
   this.url = url;
   this.params = params;
   return this;
  }

  public ConfigRequestBuilder callback(ConfigCallback callback) {
   this.callback = callback;
   return this;
  }

  public void send() {
   new AsyncTask<Void, Void, String>() {
    @Override
    protected String doInBackground(Void... voids) {
     try {
      return fetch();
     } catch (IOException e) {
      Log.e("ConfigRequest", "request failed: " + url, e);
      return null;
     }
    }

    @Override
    protected void onPostExecute(String body) {
     if (body != null) {
      callback.onConfigReceived(body);
     }
    }
   }.execute();
  }

  private String fetch() throws IOException {
   StringBuilder query = new StringBuilder();
   // Each key and value is URL-encoded as UTF-8 and joined with "?" before the first pair and "&"
   // after it; for example {gameId=a b} gives ?gameId=a+b. The map's iteration order sets the
   // parameter order.
   for (Map.Entry<String, String> e : params.entrySet()) {
    query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
      .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
   }
   // The cast works only for an https url.
   HttpsURLConnection conn = (HttpsURLConnection) new URL(url + query).openConnection();
   try {
    // Any status other than 200 becomes an IOException, which doInBackground logs and turns into
    // null, so the callback is skipped.
    if (conn.getResponseCode() != 200) {
     throw new IOException("HTTP " + conn.getResponseCode());
    }
    return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
   } finally {
    conn.disconnect();
   }
  }
 }
}
