package cz.syvarex.space.hustle;

import android.util.Log;

/**
 * Stateless singleton; its callback only logs, whatever the task holds.
 */
public final class NoOpReviewListener implements e.b.b.d.a.d.a {
   public static final NoOpReviewListener INSTANCE;

   @Override
   public final void a(e.b.b.d.a.d.e_2 task) {
      Log.d("", "");
   }

   private NoOpReviewListener() {
   }

   static {
      INSTANCE = new NoOpReviewListener();
   }
}
