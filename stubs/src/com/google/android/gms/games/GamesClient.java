// Stand-in for the games service's games client: the activation hint holds the invitation the
// activity was opened from, or is null.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public class GamesClient {
    private final Context context;

    GamesClient(Context context) {
        this.context = context;
    }

    public Task<Bundle> getActivationHint() {
        Intent intent = context instanceof Activity ? ((Activity) context).getIntent() : null;
        return Task.forResult(intent != null && intent.hasExtra("invitation") ? intent.getExtras() : null);
    }
}
