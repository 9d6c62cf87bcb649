/*
 * Builds a horizontal row of adapter views entirely during layout. onLayout asks the adapter for
 * every position, passes back the previous pass's view as the convertView, and places the views
 * side by side, shifted left by scrollOffset. The gesture detector changes scrollOffset on a drag
 * and then requests layout; a tap becomes setSelection followed by performItemClick. setAdapter
 * and the data observer also just request layout, so all child creation happens in onLayout.
 * selected indexes both the adapter and the child list, which match one to one.
 */
package com.lanrerio.base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays its adapter's views out in one row, scrolls them by dragging, and selects an item on a tap:
 * OnItemSelectedListener (also once for item 0 when data first arrives) and OnItemClickListener are
 * called. Meant for short lists: every item is a child at once.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * The views from the last layout pass, indexed by adapter position. They are handed back to
     * getView as convertViews and cleared when a new adapter is set.
     */
    private View[] views = new View[0];
    /**
     * How many pixels the row is shifted left. It is kept between 0 and contentWidth minus the
     * view's width.
     */
    private int scrollOffset = 0;
    /**
     * The sum of all children's measured widths, set at the end of each layout pass.
     */
    private int contentWidth = 0;
    private int selected = INVALID_POSITION;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final GestureDetector gestureDetector;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector receive the rest of the
                // gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left. For example, offset 100, drag
                // 30, content 500 and width 300 gives min(130, 200) = 130. If the content is
                // narrower than the view, the cap is negative and max pins the offset to 0.
                scrollOffset = Math.max(0, Math.min(scrollOffset + (int) distanceX, contentWidth - getWidth()));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The child index equals the adapter position, because onLayout adds one child
                    // per position, in order. Children are laid out already shifted, so their
                    // bounds line up with the touch x.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        setSelection(i);
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
        // A drag right after a tap, or after holding, still scrolls.
        gestureDetector.setOnDoubleTapListener(null);
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // Views made for the old adapter must not be passed as convertViews to the new adapter's
        // getView.
        views = new View[0];
        scrollOffset = 0;
        selected = INVALID_POSITION;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Returns null before the first layout, or when selected is beyond the current children.
        return selected >= 0 && selected < getChildCount() ? getChildAt(selected) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return selected;
    }

    @Override
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) return;
        selected = position;
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, adapter.getItemId(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height is kept as is. Otherwise the height becomes the first item's natural
        // height, capped by an AT_MOST limit, and the width comes from super.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            View first = adapter.getView(0, views.length > 0 ? views[0] : null, this);
            first.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int height = first.getMeasuredHeight();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each pass rebuilds all children from scratch.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        View[] old = views;
        views = new View[count];
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            views[i] = child;
            LayoutParams params = child.getLayoutParams();
            if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Passing true for preventRequestLayout avoids requesting another layout from inside
            // this one.
            addViewInLayout(child, -1, params, true);
            // Only a positive pixel width is measured exactly. MATCH_PARENT and WRAP_CONTENT are
            // negative constants, so both measure to the child's own width. The height always
            // equals the row's height.
            int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // For example, widths 80 and 120 with offset 50 place the children at -50..30 and
            // 30..150, giving a contentWidth of 200.
            child.layout(x - scrollOffset, 0, x - scrollOffset + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
        if (selected == INVALID_POSITION && count > 0) {
            setSelection(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector claims every event of a gesture it handles, starting from the down event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
