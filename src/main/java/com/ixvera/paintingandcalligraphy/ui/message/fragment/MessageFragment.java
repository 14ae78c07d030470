/*
 * Shows a message list in a CustomRecyclerView that is backed by MessageAdapter. On refresh it
 * fills the list with ten fresh MessageBean items and hands them to crv through finishRefresh.
 * Tapping any row opens MessageDetailActivity.
 */
package com.ixvera.paintingandcalligraphy.ui.message.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.ui.message.MessageDetailActivity;
import com.ixvera.paintingandcalligraphy.ui.message.adapter.MessageAdapter;
import com.ixvera.paintingandcalligraphy.ui.message.bean.MessageBean;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {

    /**
     * Filled by MessageFragment_ViewBinding from R.id.crv, so it must be bound before
     * initViewsAndEvents uses it.
     */
    @BindView(R.id.crv)
    CustomRecyclerView crv;
    /**
     * Created in initViewsAndEvents; crv and the item click listener both use this same instance.
     */
    MessageAdapter adapter;

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        adapter = new MessageAdapter();
        crv.setAdapter(adapter);

        crv.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                // The page argument is ignored, so every refresh yields the same ten new items; a
                // raw List is passed to finishRefresh.
                List list = new ArrayList();
                for (int i = 0; i < 10; i++) {
                    list.add(new MessageBean());
                }
                crv.finishRefresh(list);
            }

            @Override
            public void load(int page) {
                List list = new ArrayList();
                for (int i = 0; i < 10; i++) {
                    list.add(new MessageBean());
                }
            }
        });
        // The position is not read, so every row opens the same activity with no extras.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openActivity(MessageDetailActivity.class);
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_message;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {


    }
}
