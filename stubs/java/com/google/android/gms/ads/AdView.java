// Stand-in for com.google.android.gms.ads.AdView (old SDK API, a banner ad): shows a plain placeholder, the
// word "Ad" in light text on a dark background, and "loads" at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(32, 32, 32));
        setTextColor(Color.rgb(230, 230, 230));
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
