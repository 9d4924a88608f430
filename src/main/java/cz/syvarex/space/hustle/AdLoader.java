/*
 * Loads a fresh interstitial into the activity each time the shown one is closed, so another ad is
 * already loading before the next show.
 */
package cz.syvarex.space.hustle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdLoader extends AdListener
{
    final SpaceHustleActivity activity;

    AdLoader(SpaceHustleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Marks one device as a test device for this request.
        builder.addTestDevice("EDA157A18398FB74D2BC82B9B6DA308E");

        AdRequest adRequest = builder.build();
        activity.interstitialAd.loadAd(adRequest);
    }
}
