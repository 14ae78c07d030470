/*
 * Builds a pull-to-refresh list in code: a SmartRefreshLayout fills this frame and wraps a
 * vertical RecyclerView. Pulling down asks the listener for page 1, and pulling up asks it for the
 * next page, both through the base class. The rows of page 1 are passed in through finishRefresh.
 */
package com.ixvera.widget.customrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A vertical list inside a pull-to-refresh layout.
 */
public class CustomRecyclerView extends BaseCustomRecyclerView {
    private final SmartRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SmartRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both gestures go through the base class so that page stays in step: refresh sets it to 1
        // before the call, and load increments it first.
        mRefreshLayout.setOnRefreshListener(layout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(layout -> load());
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows the rows of the first page and ends the refresh.
     */
    @SuppressWarnings("unchecked")
    public void finishRefresh(List list) {
        // With no adapter the rows are dropped, but the refresh still ends.
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
        mRefreshLayout.finishRefresh();
    }
}
