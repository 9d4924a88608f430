// Stand-in for com.google.android.play.core.review.ReviewManagerFactory (makes the ReviewManager). With no
// store behind it, the flow is granted at once and its launch is written to the log.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(true, new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "Review flow launched for " + activity.getClass().getName());
                return new Task<>(true, null);
            }
        };
    }
}
