package cz.syvarex.space.hustle;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Callback given a finished task. When task.g() is true, task.e() is cast to ReviewInfo and passed
 * to manager.a together with the wrapper's context, which must be an Activity.
 */
public final class ReviewFlowListener implements e.b.b.d.a.d.a {
   public final SpaceRenderer activity;
   public final com.google.android.play.core.review.d_2 reviewManager;

   @Override
   public final void a(e.b.b.d.a.d.e_2 task) {
      SpaceRenderer wrapper = this.activity;
      com.google.android.play.core.review.d_2 manager = this.reviewManager;

      try {
         if (task.g()) {
            ReviewInfo info = (ReviewInfo) task.e();
            manager.a((Activity) wrapper.context, info).a(NoOpReviewListener.INSTANCE);
         } else {
            Log.d("", "");
         }
      } catch (Exception e) {
         Log.d("", "");
      }
   }

   public ReviewFlowListener(SpaceRenderer activity, com.google.android.play.core.review.d_2 reviewManager) {
      this.activity = activity;
      this.reviewManager = reviewManager;
   }
}
