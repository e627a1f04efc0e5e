// Stand-in for the games service's invitations client.
package com.google.android.gms.games;

import com.google.android.gms.games.multiplayer.b_2;

public class f {
    private b_2 invitationCallback;

    public void a(b_2 callback) {
        invitationCallback = callback;
    }
}
