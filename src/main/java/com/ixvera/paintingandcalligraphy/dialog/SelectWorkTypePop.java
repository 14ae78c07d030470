/*
 * A bottom popup that lists work types in a RecyclerView for single selection and reports the
 * chosen WorkTypeBean.DataBean to an OnSelectListener on confirm. The constructor binds the views,
 * sets the title, and attaches a SelectWorkTypeAdapter loaded with the given list. Its child-click
 * handler sets the select flag on the tapped item, clears it on every other one and remembers the
 * tapped item in mDataBean. onClick closes on cancel; on confirm it either toasts the title when
 * nothing is picked or passes mDataBean on and closes.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SelectWorkTypeAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择作品类型
 *
 */
public class SelectWorkTypePop extends BasePopupWindow {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OnSelectListener mSelectListener;

    /**
     * The constructor replaces this with the caller's list, so the select flags are changed on the
     * caller's own beans.
     */
    private List<WorkTypeBean.DataBean> mTypeBeans = new ArrayList<>();

    private final SelectWorkTypeAdapter mSelectWorkTypeAdapter;
    /**
     * Stays null until an item is tapped; the confirm branch in onClick checks for that.
     */
    private WorkTypeBean.DataBean mDataBean = null;

    public SelectWorkTypePop(Context context, String title, List<WorkTypeBean.DataBean> list, OnSelectListener listener) {
        super(context);

        this.mSelectListener = listener;
        this.mTypeBeans = list;
        ButterKnife.bind(this, getContentView());

        // tvTitle can be used here because ButterKnife.bind on the line above has already filled
        // the annotated fields.
        tvTitle.setText(title);
        setPopupGravity(Gravity.BOTTOM);
        mSelectWorkTypeAdapter = new SelectWorkTypeAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(mSelectWorkTypeAdapter);
        mSelectWorkTypeAdapter.addNewData(mTypeBeans);
        mSelectWorkTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {// 单选
                // Example: with three items and position 1, items 0 and 2 get false while item 1
                // gets true and becomes mDataBean; notifyDataSetChanged then redraws every row.
                for (int i = 0; i < mTypeBeans.size(); i++) {
                    WorkTypeBean.DataBean bean = mTypeBeans.get(i);
                    if (i == position) {
                        bean.setSelect(true);
                        mDataBean = bean;
                    } else {
                        bean.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_work_type);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (mDataBean == null) {
                    // With nothing chosen, the toast repeats the popup's title text and the popup
                    // stays open.
                    ToastUtils.show(getContext(), tvTitle.getText().toString());
                    return;
                }
                // Reached only after an item has been tapped, so select() always receives a
                // non-null bean.
                mSelectListener.select(mDataBean);
                dismiss();
                break;
        }
    }

    public interface OnSelectListener {
        void select(WorkTypeBean.DataBean selectBean);
    }
}
