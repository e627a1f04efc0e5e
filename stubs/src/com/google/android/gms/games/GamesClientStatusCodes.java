// Stand-in for the games service's status codes.
package com.google.android.gms.games;

/**
 * Gives STATUS_ plus the number.
 */
public final class GamesClientStatusCodes {
    public static String getStatusCodeString(int statusCode) {
        return "STATUS_" + statusCode;
    }
}
