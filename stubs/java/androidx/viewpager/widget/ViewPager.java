// Stand-in for androidx.viewpager.widget.ViewPager (pages swiped left and right): a vertical LinearLayout whose
// children from XML (a TabLayout) stay on top as decor; below them it shows the current page's view only.
// A horizontal swipe moves to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends LinearLayout {
    /** Told when the pager gets an adapter. */
    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }

    /** Told when another page is shown. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<OnAdapterChangeListener> adapterListeners = new ArrayList<>();
    private final List<OnPageChangeListener> pageListeners = new ArrayList<>();
    private final float minSwipeDistance;
    private PagerAdapter adapter;
    private int current;
    private Object currentPage;
    private boolean reverseDrawingOrder;
    private Object pageTransformer;
    private float downX, downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        minSwipeDistance = 25 * getResources().getDisplayMetrics().density;
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    /** Drops the old page, has the listeners (tabs) rebuilt, then shows page 0. */
    public void setAdapter(PagerAdapter newAdapter) {
        PagerAdapter oldAdapter = adapter;
        dropPage();
        adapter = newAdapter;
        current = 0;
        for (OnAdapterChangeListener listener : adapterListeners) {
            listener.onAdapterChanged(this, oldAdapter, newAdapter);
        }
        showPage();
    }

    /** Kept; the stand-in shows one page at a time and draws no transition. */
    public void setPageTransformer(boolean reverseDrawingOrder, Object transformer) {
        this.reverseDrawingOrder = reverseDrawingOrder;
        this.pageTransformer = transformer;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) >= minSwipeDistance && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                setCurrentItem(dx < 0 ? current + 1 : current - 1);
                return true;
            }
        }
        return handled;
    }

    private void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount()) {
            return;
        }
        dropPage();
        current = item;
        showPage();
        for (OnPageChangeListener listener : pageListeners) {
            listener.onPageSelected(item);
        }
    }

    private void dropPage() {
        if (currentPage != null) {
            adapter.destroyItem(this, current, currentPage);
            currentPage = null;
        }
    }

    private void showPage() {
        if (adapter != null && current < adapter.getCount()) {
            currentPage = adapter.instantiateItem(this, current);
        }
    }
}
