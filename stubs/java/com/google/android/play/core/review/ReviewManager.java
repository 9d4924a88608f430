// Stand-in for com.google.android.play.core.review.ReviewManager (asks the player for an in-app review).
package com.google.android.play.core.review;

import e.b.b.d.a.d.e_2;

public interface ReviewManager extends d_2 {
    e_2 requestReviewFlow();
}
