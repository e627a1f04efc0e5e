// Stand-in for the invitation callback: an invitation received, or one removed by its id.
package com.google.android.gms.games.multiplayer;

public abstract class b_2 {
    public abstract void a(Invitation invitation);

    public abstract void a(String invitationId);
}
