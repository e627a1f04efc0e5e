// Stand-in for a games service player; a() is the player's id.
package com.google.android.gms.games;

public class Player {
    private final String id;

    Player(String id) {
        this.id = id;
    }

    public String a() {
        return id;
    }
}
