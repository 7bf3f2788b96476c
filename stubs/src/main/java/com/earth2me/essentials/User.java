// Stands in for an EssentialsX user: whether it is muted.
package com.earth2me.essentials;

public class User {

    private boolean muted;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
