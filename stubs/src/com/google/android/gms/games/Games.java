// Stand-in for the games service's entry points; each gives a client for the signed-in account.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    public static LeaderboardsClient a(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }

    public static f b(Context context, GoogleSignInAccount account) {
        return new f();
    }

    public static l c(Context context, GoogleSignInAccount account) {
        return new l();
    }

    public static PlayersClient d(Context context, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    public static GamesClient e(Context context, GoogleSignInAccount account) {
        return new GamesClient(context);
    }
}
