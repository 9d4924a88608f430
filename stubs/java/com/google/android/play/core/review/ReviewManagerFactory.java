// Stand-in for com.google.android.play.core.review.ReviewManagerFactory (makes the ReviewManager). With no
// store behind it, the flow is granted at once and its launch is written to the log.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import e.b.b.d.a.d.e_2;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public e_2 requestReviewFlow() {
                return new e_2(true, new ReviewInfo());
            }

            @Override
            public e_2 a(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "Review flow launched for " + activity.getClass().getName());
                return new e_2(true, null);
            }
        };
    }
}
