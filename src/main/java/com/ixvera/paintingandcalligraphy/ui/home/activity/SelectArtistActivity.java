/*
 * Lets the user pick one artist from a paged, searchable list and return it to the calling screen.
 * getArtistData fetches a page of 10 rows for the current page counter and search text. Its
 * callback replaces the list when page is 1 and appends otherwise, decides whether load-more stays
 * enabled, then advances page. The initial load, refresh, load-more and the keyboard search key
 * all go through it. Tapping a row flags exactly that row and stores it, and the confirm text
 * returns the stored row with RESULT_OK or shows a prompt when none is picked.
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
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SelectArtistAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeRecommendArtistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SelectArtistActivity extends BaseActivity {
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
    private SelectArtistAdapter mSelectArtistAdapter;

    /**
     * Row the user last tapped; null until a tap and reset on refresh and new search, and the
     * confirm button reads it.
     */
    private HomeRecommendArtistBean.DataBean.RecordsBean mRecordsBean;
    /**
     * Next page to request: at 1 the reply replaces the list, and each successful reply increments
     * it, so it reads 2 once the first page has arrived.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_artist;
    }

    @Override
    protected void initViewsAndEvents() {
        mSelectArtistAdapter = new SelectArtistAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mSelectArtistAdapter);
        mSelectArtistAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Walks every item so exactly one row carries the select flag; tapping position 2
                // of 5 sets item 2 to true and items 0, 1, 3 and 4 to false.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    HomeRecommendArtistBean.DataBean.RecordsBean item = (HomeRecommendArtistBean.DataBean.RecordsBean) adapter.getItem(i);
                    if (i == position) {
                        mRecordsBean = item;
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                // Refreshes the whole list because the previously selected row's position is not
                // tracked.
                adapter.notifyDataSetChanged();
            }
        });
        sml.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getArtistData();
                // The footer closes after at most two seconds, or sooner when the callback's own
                // finishLoadMore runs on the reply.
                sml.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so onSuccess replaces the list instead of
                // appending to it, with no row picked; the earlier pick is dropped with it.
                page = 1;
                mRecordsBean = null;
                getArtistData();
                sml.finishRefresh(2000);
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves the event
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the focused view's window token before the new
                    // query is sent.
                    inputMethodManager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
                    );
                    // A new search starts again at page 1 and drops the earlier pick, which may
                    // not appear in the new results. The earlier search's requests still with the
                    // server are cancelled, so their replies cannot land in the new list; the new
                    // reply closes the footer of a cancelled load-more.
                    CallServer.getRequestInstance().cancelBySign(mActivity);
                    page = 1;
                    mRecordsBean = null;
                    getArtistData();
                }
                return false;
            }
        });
        // First load at page 1 with whatever text the search field holds.
        getArtistData();
    }

    @OnClick({R.id.img_back, R.id.right_title})
    public void onClick(View view) {
        // Both the back image and the confirm text are routed here by the view binding, so the
        // switch tells them apart by id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.right_title:
                // Confirming works only after a row was tapped since the last refresh or search.
                if (mRecordsBean != null) {
                    Intent intent = new Intent();
                    // The caller reads the chosen row back under the key select_artist.
                    intent.putExtra("select_artist", mRecordsBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("请选择艺术家");
                }
                break;
            default:
        }
    }

    private void getArtistData() {
        // pageNo is the page counter, pageSize is fixed at 10 to match the last-page check below,
        // huntKey is the trimmed search text and recommend is sent as the string 0.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/index/artistList"))
                .addParam("pageNo", page)
                .addParam("pageSize", 10)
                .addParam("huntKey", edtSearch.getText().toString().trim())
                .addParam("recommend", "0")
                .build().getAsync(new ICallback<HomeRecommendArtistBean>() {
            @Override
            public void onSuccess(HomeRecommendArtistBean data) {
                // Both finish calls run on every reply, since the request may have come from
                // either refresh or load-more.
                sml.finishRefresh();
                sml.finishLoadMore();
                List<HomeRecommendArtistBean.DataBean.RecordsBean> records = data.getData().getRecords();
                // Page 1 replaces the adapter's contents through addNewData; an empty or null
                // first page swaps the list for the empty layout.
                if (page == 1) {
                    if (records != null && records.size() > 0) {
                        mSelectArtistAdapter.addNewData(records);
                        emptyLayout.setVisibility(View.GONE);
                        rvContent.setVisibility(View.VISIBLE);
                    } else {
                        rvContent.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else if (records != null) {
                    // Later pages are appended, keeping earlier rows and their select flags; a
                    // null list on a later page leaves the rows unchanged.
                    mSelectArtistAdapter.addData(records);
                }
                // a page shorter than the requested page size is the last one
                if (records != null && records.size() < 10) {
                    sml.setEnableLoadMore(false);
                } else {
                    // A null record list also lands here, so load-more stays enabled.
                    sml.setEnableLoadMore(true);
                }
                // Advances on every successful reply; after page 1 returns 10 rows, page becomes 2
                // and the next load-more asks for pageNo 2.
                page++;
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure, any open header or footer is closed and the server message is shown;
                // page is not advanced, so the next load-more asks for the same page.
                sml.finishRefresh();
                sml.finishLoadMore();
                ToastUtils.show(mActivity, msg);
            }
        });
    }
}
