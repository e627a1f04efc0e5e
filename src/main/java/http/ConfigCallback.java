/*
 * A single-method callback that ConfigRequest invokes from onPostExecute, only with a non-null
 * body.
 */
package http;

/**
 * Receives the body of the config server's answer.
 */
public interface ConfigCallback {
 void onConfigReceived(String config);
}
