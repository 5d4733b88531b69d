// Stand-in for the support library's v4 ViewPager: a ViewGroup that shows one adapter page at a time (pages laid side by side and
// scrolled to the current one), keeps the pages within the offscreen limit instantiated and tells its listeners of page changes.
// Swiping is not handled; pages change through setCurrentItem.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewPager extends ViewGroup {

    /** Hears the pager's page changes. */
    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** Transforms the pages as they scroll; position is the page's offset from the centre, in page widths. */
    public interface PageTransformer {

        void transformPage(View page, float position);
    }

    private static final class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final List<ItemInfo> items = new ArrayList<>();
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private OnPageChangeListener pageChangeListener;
    private PageTransformer pageTransformer;
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private boolean firstLayout = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.startUpdate(this);
            for (ItemInfo item : items) {
                adapter.destroyItem(this, item.position, item.object);
            }
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        currentItem = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Listeners hear onPageSelected only when the page changes. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && !items.isEmpty()) {
            return;
        }
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : allListeners()) {
                listener.onPageSelected(item);
            }
        }
        scrollToCurrent(true);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    /** The single slot, heard before the added listeners. */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        requestLayout();
    }

    private List<OnPageChangeListener> allListeners() {
        List<OnPageChangeListener> listeners = new ArrayList<>();
        if (pageChangeListener != null) {
            listeners.add(pageChangeListener);
        }
        listeners.addAll(pageChangeListeners);
        return listeners;
    }

    /** Instantiates the pages within the offscreen limit of the current one and destroys the others. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        adapter.startUpdate(this);
        int count = adapter.getCount();
        int start = Math.max(0, currentItem - offscreenPageLimit);
        int end = Math.min(count - 1, currentItem + offscreenPageLimit);
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo item = it.next();
            if (item.position < start || item.position > end) {
                adapter.destroyItem(this, item.position, item.object);
                it.remove();
            }
        }
        for (int position = start; position <= end; position++) {
            if (infoForPosition(position) == null) {
                items.add(new ItemInfo(adapter.instantiateItem(this, position), position));
            }
        }
        ItemInfo current = infoForPosition(currentItem);
        adapter.setPrimaryItem(this, currentItem, current == null ? null : current.object);
        adapter.finishUpdate(this);
        requestLayout();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo item : items) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo item : items) {
            if (adapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Scrolls to the current page once the pager has a size, and tells the transformer (and, if asked, the listeners) where the pages are. */
    private void scrollToCurrent(boolean tellListeners) {
        int width = pageWidth();
        if (width <= 0) {
            return;
        }
        scrollTo(currentItem * width, 0);
        if (pageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                pageTransformer.transformPage(child, (child.getLeft() - getPaddingLeft() - getScrollX()) / (float) width);
            }
        }
        if (tellListeners) {
            for (OnPageChangeListener listener : allListeners()) {
                listener.onPageScrolled(currentItem, 0f, 0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int top, int r, int bottom) {
        int width = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo item = adapter == null ? null : infoForChild(child);
            int left = getPaddingLeft() + (item == null ? currentItem : item.position) * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // Like the real pager, the listeners hear where the pages are on the first layout and when the size changes.
        boolean tellListeners = width > 0 && (firstLayout || changed);
        if (width > 0) {
            firstLayout = false;
        }
        scrollToCurrent(tellListeners);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Pages fill the pager whatever their layout says, as in the real ViewPager.
        return generateDefaultLayoutParams();
    }
}
