// Stand-in for the sign-in client: silent sign-in knows only the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.lastAccount;
        return account != null ? Task.forResult(account) : Task.<GoogleSignInAccount>forException(new ApiException(4));
    }

    /**
     * A bare action Intent, whereas Google's opens its own sign-in screen.
     */
    public Intent getSignInIntent() {
        return new Intent("signin.SIGN_IN");
    }
}
