// Stand-in for the games service's real-time multiplayer client; nothing is called on it.
package com.google.android.gms.games;

public class RealTimeMultiplayerClient {
}
