// Stand-in for the sign-in service. Its sign-in screen answers with an Intent that carries the
// account id under EXTRA_ACCOUNT, or none when the user cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "signin.account";
    static GoogleSignInAccount lastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    /**
     * Reads only EXTRA_ACCOUNT, whereas Google's method parses the result its own sign-in screen
     * returns.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (id == null) {
            return Task.forException(new ApiException(12501));
        }
        lastAccount = new GoogleSignInAccount(id);
        return Task.forResult(lastAccount);
    }
}
