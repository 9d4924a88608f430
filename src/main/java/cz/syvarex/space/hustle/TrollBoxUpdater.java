/*
 * Runs on the main thread after a successful fetch. It attaches the new adapter, selects the last
 * row, hides the spinner, fades the panel in over 500 ms if it was hidden, and schedules a
 * ScrollTask half a second later.
 */
package cz.syvarex.space.hustle;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;

class TrollBoxUpdater implements Runnable
{
    final TrollBox trollBox;

    TrollBoxUpdater(TrollBox trollBox) {
        this.trollBox = trollBox;
    }

    @Override
    public void run() {
        trollBox.listView.setAdapter(trollBox.adapter);
        trollBox.listView.setSelection(trollBox.adapter.getCount() - 1);

        trollBox.loader.setVisibility(View.GONE);

        if (trollBox.container.getVisibility() != View.VISIBLE) {
            trollBox.container.setVisibility(View.VISIBLE);

            final AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(500);
            trollBox.container.startAnimation(fadeIn);
        }

        // new Handler() binds to the current thread's looper, which is the main one because
        // showMessages posts this runnable there.
        Handler handler = new Handler();

        handler.postDelayed(new ScrollTask(this), 500);
    }
}
