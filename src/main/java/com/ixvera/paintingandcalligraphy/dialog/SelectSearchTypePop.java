/*
 * A bottom popup built on BasePopupWindow with two options; tapping one reports "1" for tv_artist
 * or "2" for tv_work to an OnSelectListener and closes the popup. The constructor binds the fields
 * to the content view that the base class created from onCreateContentView, then sets the gravity
 * and a transparent background. onClick gives the tapped option color_333333 and the other
 * color_999999 before reporting.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.paintingandcalligraphy.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择搜索类型
 *
 */
public class SelectSearchTypePop extends BasePopupWindow {

    private OnSelectListener mSelectListener;
    @BindView(R.id.tv_artist)
    TextView tvArtist;
    @BindView(R.id.tv_work)
    TextView tvWork;

    public SelectSearchTypePop(Context context, OnSelectListener listener) {
        super(context);

        this.mSelectListener = listener;
        // Binding needs getContentView(), so it must come after super(context); the annotated
        // fields are null until this line.
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_search_type);
    }

    @OnClick({R.id.tv_artist, R.id.tv_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_artist:
                // The colours stay on this instance, so if the same popup is shown again the last
                // choice is still highlighted.
                tvArtist.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                tvWork.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                // The listener passed to the constructor must be non-null, since it is called here
                // without a check.
                mSelectListener.select("1");
                dismiss();
                break;
            case R.id.tv_work:
                tvArtist.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                tvWork.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                mSelectListener.select("2");
                dismiss();
                break;
        }

    }

    public interface OnSelectListener {
        void select(String type);
    }
}
