/*
 * Touch listener that reports every touch as handled, so the view it is set on never handles the
 * touch itself.
 */
package cz.syvarex.space.hustle;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    ConsumeTouchListener(ShowPagerTask showPagerTask) {
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
