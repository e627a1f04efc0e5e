// Stand-in for a multiplayer invitation.
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the id is parcelled; no CREATOR reads it back.
 */
public class Invitation implements Parcelable {
    private final String id;

    public Invitation(String id) {
        this.id = id;
    }

    public String getInvitationId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
