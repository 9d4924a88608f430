// Stand-in for the app's rewarded ad (a video ad that earns the player a reward): it loads at once, and
// showing it earns the reward at once, after which the next one is loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class RewardedAd {
    private final Runnable onReward;
    private boolean loaded;

    public RewardedAd(Context context, Runnable onReward) {
        this.onReward = onReward;
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The reward is earned at once. */
    public void show() {
        loaded = false;
        onReward.run();
        loaded = true;
    }
}
