// Stand-in for the games service's invitations client.
package com.google.android.gms.games;

import com.google.android.gms.games.multiplayer.InvitationCallback;

/**
 * Keeps the callback but never calls it.
 */
public class InvitationsClient {
    private InvitationCallback invitationCallback;

    public void registerInvitationCallback(InvitationCallback callback) {
        invitationCallback = callback;
    }
}
