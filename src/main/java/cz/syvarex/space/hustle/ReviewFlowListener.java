package cz.syvarex.space.hustle;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Callback given a finished task. When the task is successful, its ReviewInfo is passed to
 * launchReviewFlow together with the game's context, which must be an Activity.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
   public final SpaceRenderer game;
   public final ReviewManager reviewManager;

   @Override
   public final void onComplete(Task<ReviewInfo> task) {
      try {
         if (task.isSuccessful()) {
            ReviewInfo info = task.getResult();
            reviewManager.launchReviewFlow((Activity) game.context, info).addOnCompleteListener(NoOpReviewListener.INSTANCE);
         } else {
            Log.d("", "");
         }
      } catch (Exception e) {
         Log.d("", "");
      }
   }

   public ReviewFlowListener(SpaceRenderer game, ReviewManager reviewManager) {
      this.game = game;
      this.reviewManager = reviewManager;
   }
}
