// Stand-in for the games service's status codes.
package com.google.android.gms.games;

public final class c {
    public static String c(int statusCode) {
        return "STATUS_" + statusCode;
    }
}
