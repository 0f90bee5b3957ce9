/*
 * Stand-in for SpringView (com.liaoinstan.springview): not the library; written from its callers in this app.
 * Holds one child (a list). Pulling down past the child's top shows the header and, once pulled past the
 * header's height and let go, calls onRefresh; pulling up past its bottom does the same with the footer and
 * onLoadmore. onFinishFreshAndLoad puts the header or footer away again.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringView extends ViewGroup {
    /** FOLLOW: the header and footer move with the list. */
    public enum Type {FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header or footer: its view, and what it shows while pulled, when past its height, and while loading. */
    public interface PullPart {
        View createView(Context context);

        void onPastLimit(boolean pastLimit);

        void onLoading();

        void onReset();
    }

    private static final float DAMPING = 0.5f;
    private final int touchSlop;
    private Type type = Type.FOLLOW;
    private OnFreshListener listener;
    private boolean enable = true;
    private View contentView;
    private PullPart header;
    private PullPart footer;
    private View headerView;
    private View footerView;
    private float downY;
    private boolean dragging;
    /** +1 while the header is pulled down, -1 while the footer is pulled up, 0 otherwise. */
    private int dragDirection;
    private boolean pastLimit;
    private boolean loading;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHeader(PullPart header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.createView(getContext());
        addView(headerView);
    }

    public void setFooter(PullPart footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.createView(getContext());
        addView(footerView);
    }

    /** Ends a refresh or load: the list goes back into place. */
    public void onFinishFreshAndLoad() {
        if (loading) {
            PullPart part = dragDirection > 0 ? header : footer;
            if (part != null) {
                part.onReset();
            }
        }
        loading = false;
        dragDirection = 0;
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            width = contentView.getMeasuredWidth();
            height = contentView.getMeasuredHeight();
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (contentView != null && (contentView.getMeasuredWidth() != width || contentView.getMeasuredHeight() != height)) {
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int edgeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerView != null) {
            headerView.measure(edgeWidth, edgeHeight);
        }
        if (footerView != null) {
            footerView.measure(edgeWidth, edgeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, width, height);
        }
        // The header sits just above the list and the footer just below it; pulling scrolls them into view.
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        }
        if (footerView != null) {
            footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev);
    }

    /** Starts a pull once a move past the touch slop goes beyond the list's top (down) or bottom (up). */
    private boolean checkDrag(MotionEvent ev) {
        if (!enable || loading || contentView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && header != null && !contentView.canScrollVertically(-1)) {
                beginPull(1, ev.getY());
            } else if (dy < -touchSlop && footer != null && !contentView.canScrollVertically(1)) {
                beginPull(-1, ev.getY());
            }
        }
        return dragging;
    }

    private void beginPull(int direction, float y) {
        dragging = true;
        dragDirection = direction;
        pastLimit = false;
        downY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when the list did not take the touch itself (for example an empty list).
        if (!dragging && !checkDrag(ev)) {
            return enable && !loading && ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        PullPart part = dragDirection > 0 ? header : footer;
        View partView = dragDirection > 0 ? headerView : footerView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the pull's own direction counts; the other way stops at the list's edge.
                float offset = (ev.getY() - downY) * DAMPING * dragDirection;
                offset = Math.max(0, offset);
                scrollTo(0, (int) (-offset * dragDirection));
                boolean past = offset >= partView.getMeasuredHeight();
                if (past != pastLimit) {
                    pastLimit = past;
                    part.onPastLimit(past);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pastLimit && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    loading = true;
                    scrollTo(0, -partView.getMeasuredHeight() * dragDirection);
                    part.onLoading();
                    if (listener != null) {
                        if (dragDirection > 0) {
                            listener.onRefresh();
                        } else {
                            listener.onLoadmore();
                        }
                    }
                } else {
                    part.onReset();
                    dragDirection = 0;
                    scrollTo(0, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
