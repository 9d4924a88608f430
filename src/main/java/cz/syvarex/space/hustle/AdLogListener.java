/*
 * Logs each ad lifecycle event under the ADMOB tag. Once a banner has loaded, it makes the shared
 * banner view visible, but only while the game is on its title screen.
 */
package cz.syvarex.space.hustle;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLogListener extends AdListener
{
    AdLogListener(SpaceHustleActivity activity) {

    }

    @Override
    public void onAdClosed() {
        Log.d("ADMOB", "..... closed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("ADMOB", "..... failed");
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("ADMOB", "..... left app");
    }

    @Override
    public void onAdLoaded() {
        Log.d("ADMOB", "..... loaded");

        // A load that finishes during play leaves the banner's visibility as it is.
        if (SpaceHustleActivity.game.gameState == GameState.Title) {
            SpaceHustleActivity.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdOpened() {
        Log.d("ADMOB", "..... opened");
    }
}
