package com.ixvera.widget.customrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A paged list: it asks its RefreshListener for page 1 on refresh and for the next page when
 * scrolled to the end.
 */
public abstract class BaseCustomRecyclerView extends FrameLayout {
    protected RefreshListener mRefreshListener;
    protected int page = 1;

    public interface RefreshListener {
        void refresh(int page);

        void load(int page);
    }

    public BaseCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the listener and asks it for the first page.
     */
    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
        refresh();
    }

    protected void refresh() {
        page = 1;
        if (mRefreshListener != null) {
            mRefreshListener.refresh(page);
        }
    }

    protected void load() {
        page++;
        if (mRefreshListener != null) {
            mRefreshListener.load(page);
        }
    }
}
