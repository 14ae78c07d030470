/*
 * Lets the user pick one holder from a list of users searched by name and return it to the calling
 * screen. getHoldUserData sends the trimmed search text as realName. On success it replaces the
 * whole list with the reply, or shows the empty layout when the reply is null or empty. The
 * initial load, pull-to-refresh, load-more and the keyboard search key all call it. Tapping a row
 * flags that row and stores it, and the confirm text returns the stored row with RESULT_OK or
 * shows a prompt when none is picked.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SelectHoldAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.HoldUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SelectHoldActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    private SelectHoldAdapter mSelectHoldAdapter;

    /**
     * Row last tapped, read by the confirm button; a new search clears it, while refresh leaves it
     * as it is.
     */
    private HoldUserBean.DataBean mRecordsBean;
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_hold;
    }

    @Override
    protected void initViewsAndEvents() {
        mSelectHoldAdapter = new SelectHoldAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mSelectHoldAdapter);
        mSelectHoldAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Exactly one row ends up selected: the tapped position is flagged and stored, and
                // every other row is cleared.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    HoldUserBean.DataBean item = (HoldUserBean.DataBean) adapter.getItem(i);
                    if (i == position) {
                        mRecordsBean = item;
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                // Redraws the whole list because the previously selected row's position is not
                // tracked.
                adapter.notifyDataSetChanged();
            }
        });
        sml.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the same request a refresh does; the footer closes after at most
                // two seconds, or sooner when the reply arrives.
                getHoldUserData();
                sml.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getHoldUserData();
                sml.finishRefresh(2000);
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false lets default
                // handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
                    );
                    // A new search drops the earlier pick, which may not appear in the new
                    // results.
                    page = 1;
                    mRecordsBean = null;
                    getHoldUserData();
                }
                return false;
            }
        });
        // First load with whatever text the search field holds.
        getHoldUserData();
    }

    @OnClick({R.id.img_back, R.id.right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_title:
                // Confirming needs a tapped row; otherwise a prompt toast is shown and the screen
                // stays open.
                if (mRecordsBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("select_hold_user", mRecordsBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("请选择持有人");
                }
                break;
            default:
        }
    }

    private void getHoldUserData() {
        // Only realName is sent, and the reply is a single list rather than pages.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/user/retrieveUser"))
                .addParam("realName", edtSearch.getText().toString().trim())
                .build().getAsync(new ICallback<HoldUserBean>() {
            @Override
            public void onSuccess(HoldUserBean data) {
                // Closes both header and footer, since the request may have come from either
                // refresh or load-more.
                sml.finishRefresh();
                sml.finishLoadMore();
                List<HoldUserBean.DataBean> records = data.getData();
                // A non-empty reply replaces the adapter's contents through addNewData; a null or
                // empty one hides the list and shows the empty layout.
                if (records != null && records.size() > 0) {
                    mSelectHoldAdapter.addNewData(records);
                    emptyLayout.setVisibility(View.GONE);
                    rvContent.setVisibility(View.VISIBLE);
                } else {
                    rvContent.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure, the current list stays as it was and the server message is shown.
                sml.finishRefresh();
                sml.finishLoadMore();
                ToastUtils.show(mActivity, msg);
            }
        });
    }
}
