/*
 * One shared instance, created in the static initializer, receives the completion of the review
 * flow; its callback makes only a debug log call and ignores the task's result.
 */
package cz.syvarex.space.hustle;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class NoOpReviewListener implements OnCompleteListener<Void> {
   public static final NoOpReviewListener INSTANCE;

   @Override
   public final void onComplete(Task<Void> task) {
      Log.d("", "");
   }

   private NoOpReviewListener() {
   }

   static {
      INSTANCE = new NoOpReviewListener();
   }
}
