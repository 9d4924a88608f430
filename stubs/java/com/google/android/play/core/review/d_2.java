// Stand-in for the minified supertype of com.google.android.play.core.review.ReviewManager (d_2) that
// declares launchReviewFlow.
package com.google.android.play.core.review;

import android.app.Activity;

import e.b.b.d.a.d.e_2;

public interface d_2 {
    /** launchReviewFlow */
    e_2 a(Activity activity, ReviewInfo reviewInfo);
}
