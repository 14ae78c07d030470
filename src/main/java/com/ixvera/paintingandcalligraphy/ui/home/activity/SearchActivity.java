/*
 * Runs a search screen that looks up either artists or artworks by keyword, keeps a local keyword
 * history, and shows paged results 20 at a time. A typed search goes through search() and
 * saveAndSearch(), and a tapped history entry goes straight to getData(); both reach getData(),
 * which sends the request to getArtistData() or getWorkData() according to mType. The shared
 * fields page, keyWord, mType and mShowType tie the pull-to-refresh, load-more, type picker and
 * list/grid toggle to the same request state. Like-status events from the event bus update the
 * matching work row in place.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.FlowLayoutManager;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.dialog.SelectSearchTypePop;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SearchArtistAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SearchHistoryAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SearchWorkAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SearchWorkNoPicAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeRecommendArtistBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.SearchHistoryBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rlv_history)
    RecyclerView rlvHistory;
    @BindView(R.id.rlv_result)
    RecyclerView rlvResult;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_no_pic)
    ImageView imgNoPic;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_result_top)
    LinearLayout llResultTop;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.v_state_bar)
    StatusBarView vStateBar;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_text)
    TextView emptyText;
    /**
     * Next page number to request. It is reset to 1 for each new search or refresh and incremented
     * after every successful response, so load-more asks for the following page with the same
     * keyWord.
     */
    private int page = 1;
    /**
     * mType "1" means artist search and any other value means artwork search. mShowType "1"
     * selects the picture list adapter and "2" the text-only one for artwork results.
     */
    private String mType = "2", mShowType = "1";
    private SearchHistoryAdapter adapterHistory;
    private SearchArtistAdapter mSearchArtistAdapter;
    private SearchWorkAdapter mSearchWorkAdapter;
    private SearchWorkNoPicAdapter mSearchWorkNoPicAdapter;
    /**
     * Last submitted keyword, reused by refresh and load-more so that paging continues the same
     * query even if the edit box has since changed.
     */
    private String keyWord;
    private SelectSearchTypePop searchTypePop;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Overwrites the "2" default with the launching intent's "type" extra. An absent extra
        // gives null, which every "1".equals check treats as artwork search.
        mType = intent.getStringExtra("type");
    }

    @Override
    protected void initViewsAndEvents() {
        // Hint and type label are picked from mType once here, and again in the type picker
        // callback, so both stay in step with the current search mode.
        edtSearch.setHint("1".equals(mType) ? "请输入艺术家" : "请输入题款名称/字画编号");
        tvTypeName.setText("1".equals(mType) ? "艺术家" : "字画");
        // History keywords are laid out as wrapping chips by the flow layout manager rather than
        // as a vertical list.
        rlvHistory.setLayoutManager(new FlowLayoutManager());
        rlvHistory.setNestedScrollingEnabled(false);
        adapterHistory = new SearchHistoryAdapter();
        rlvHistory.setAdapter(adapterHistory);
        rlvResult.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvResult.setNestedScrollingEnabled(false);
        mSearchWorkAdapter = new SearchWorkAdapter();
        mSearchWorkNoPicAdapter = new SearchWorkNoPicAdapter();
        mSearchArtistAdapter = new SearchArtistAdapter();
        // The picture adapter is the initial result adapter, matching the default mShowType of
        // "1".
        rlvResult.setAdapter(mSearchWorkAdapter);
        // Both artwork adapters open the work detail for a tapped row, and the artist adapter
        // opens the artist home page. Only taps on the ll_item child are handled.
        mSearchWorkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    HomeWorkListBean.DataBean.RecordsBean item = (HomeWorkListBean.DataBean.RecordsBean) adapter.getItem(position);
                    Goto.goWorkDetail(mActivity, item.getId());
                }
            }
        });
        mSearchWorkNoPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    HomeWorkListBean.DataBean.RecordsBean item = (HomeWorkListBean.DataBean.RecordsBean) adapter.getItem(position);
                    Goto.goWorkDetail(mActivity, item.getId());
                }
            }
        });
        mSearchArtistAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    HomeRecommendArtistBean.DataBean.RecordsBean item = (HomeRecommendArtistBean.DataBean.RecordsBean) adapter.getItem(position);
                    Goto.goArtistHome(mActivity, item.getUserId());
                }
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging at page 1 and repeats the last keyword in the
                // current mode, replacing the list in the success callback.
                page = 1;
                getData();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page unchanged, because the previous success already advanced
                // it to the next page.
                getData();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {   // 绑定回车事件
                // The keyboard's search action runs the same path as the search icon. Returning
                // false lets the editor keep its default handling of the action.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    search();
                }
                return false;
            }
        });
        // History is loaded before the history click listener is attached; the listener reads rows
        // from the adapter at click time.
        initHistoryData();
        adapterHistory.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history chip searches that keyword directly through getData(). It
                // skips saveAndSearch(), so the history order does not change.
                SearchHistoryBean bean = (SearchHistoryBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_name) {
                    page = 1;
                    keyWord = bean.getName();
                    edtSearch.setText(keyWord);
                    getData();
                }
            }
        });
        // Choosing a type in the popup only switches mType and the hint and label. Nothing is
        // refetched until the next search, refresh or load-more, which then uses the new mode.
        searchTypePop = new SelectSearchTypePop(mActivity, new SelectSearchTypePop.OnSelectListener() {
            @Override
            public void select(String type) {
                mType = type;
                edtSearch.setHint("1".equals(type) ? "请输入艺术家" : "请输入题款名称/字画编号");
                tvTypeName.setText("1".equals(type) ? "艺术家" : "字画");
            }
        });
    }

    /**
     * Starts a fresh search from the edit box: it resets paging, hides the keyboard and stores the
     * text as keyWord. A non-empty keyword shows the history panel controls and goes on to
     * saveAndSearch().
     */
    private void search() {
        page = 1;
        hideSoftInput(imgSearch);
        keyWord = edtSearch.getText().toString();
        if (!StringUtils.isEmpty(keyWord)) {
            ivDelete.setVisibility(View.VISIBLE);
            tvNoHistory.setVisibility(View.GONE);
            rlvHistory.setVisibility(View.VISIBLE);
            saveAndSearch(keyWord);
        } else {
            // An empty keyword shows the mode's prompt as a toast and returns from the results
            // panel to the history panel without sending a request.
            toast("1".equals(mType) ? "请输入艺术家" : "请输入题款名称/字画编号");
            llResult.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the history panel from the stored JSON. When history exists, the chips and the
     * delete icon are shown; when it is empty, only the "no history" text is shown.
     */
    private void initHistoryData() {
        List<SearchHistoryBean> list = new ArrayList<>();
        //获取搜索历史
        String history = SearchHistoryBean.getHistory(mActivity);
        if (!StringUtils.isEmpty(history)) {
            list.addAll(JSONUtils.jsonString2Beans(history, SearchHistoryBean.class));
            adapterHistory.addNewData(list);
            ivDelete.setVisibility(View.VISIBLE);
            rlvHistory.setVisibility(View.VISIBLE);
            tvNoHistory.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.GONE);
            rlvHistory.setVisibility(View.GONE);
            tvNoHistory.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_clear, R.id.img_no_pic, R.id.img_pic, R.id.img_search, R.id.iv_delete, R.id.iv_back, R.id.ll_select_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_type:
                // The type popup is anchored under the type selector.
                searchTypePop.showPopupWindow(llSelectType);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // History is removed only after the right-hand confirm button; the left button
                // does nothing. After deleting, initHistoryData() switches the panel to its empty
                // state.
                showTwoDialog("提示", "确定删除历史记录？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        SearchHistoryBean.deleteHistory(mActivity);
                        initHistoryData();
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
            case R.id.img_search:
                search();
                break;
            case R.id.img_pic:
                // The grid and list toggles only swap the adapter and icons. No refetch is needed,
                // because getWorkData() fills both artwork adapters with the same records.
                mShowType = "1";
                imgPic.setImageResource(R.mipmap.ic_list_1);
                imgNoPic.setImageResource(R.mipmap.ic_list_2);
                rlvResult.setAdapter(mSearchWorkAdapter);
                break;
            case R.id.img_no_pic:
                mShowType = "2";
                imgPic.setImageResource(R.mipmap.ic_list_1_no);
                imgNoPic.setImageResource(R.mipmap.ic_list_2_yes);
                rlvResult.setAdapter(mSearchWorkNoPicAdapter);
                break;
            case R.id.img_clear:
                // Clearing the text also clears keyWord, so a refresh or load-more afterwards
                // sends an empty huntKey. The result list currently shown is left in place.
                edtSearch.setText("");
                keyWord = "";
                break;
        }

    }

    /**
     * Adds the keyword to the stored history if it is new, refreshes the history chips, and then
     * fetches results. New keywords go to the front, so the newest search is shown first.
     */
    private void saveAndSearch(String text) {
        List<SearchHistoryBean> list = new ArrayList<>();
        String history = SearchHistoryBean.getHistory(mActivity);
        //已有历史记录，先读取
        if (!StringUtils.isEmpty(history)) {
            list.addAll(JSONUtils.jsonString2Beans(history, SearchHistoryBean.class));
        }
        //不存在本次搜索的关键词，保存
        if (!history.contains("\"" + text + "\"")) {
            list.add(0, new SearchHistoryBean(text));
            String json = new Gson().toJson(list);
            SearchHistoryBean.saveHistory(mActivity, json);
        }
        // The chips are replaced with the merged list even when nothing new was saved.
        adapterHistory.addNewData(list);

        getData();
    }

    /**
     * Routes the current keyWord and page to the artist or artwork endpoint according to mType at
     * the time of the call.
     */
    private void getData() {
        //搜索艺术家
        if ("1".equals(mType)) {
            getArtistData(keyWord);
        } else {//搜字画
            getWorkData(keyWord);
        }
    }

    private void getWorkData(String keyWord) {
        // Requests one page of artworks matching keyWord, with the artist name and number filters
        // left empty and recommend set to "0". This request does not ask for a loading indicator,
        // unlike the artist request.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/index/craftsList"))
                .addParam("artistName", "")
                .addParam("huntKey", keyWord)
                .addParam("number", "")
                .addParam("recommend", "0")
                .addParam("pageNo", page)
                .addParam("pageSize", "20")
                .build()
                .getAsync(new ICallback<HomeWorkListBean>() {
                    @Override
                    public void onSuccess(HomeWorkListBean homeWorkListBean) {
                        // A successful response always switches to the results panel, shows the
                        // top bar with the total count and view toggles, and ends any running
                        // refresh or load-more animation.
                        llResult.setVisibility(View.VISIBLE);
                        llResultTop.setVisibility(View.VISIBLE);
                        llSearch.setVisibility(View.GONE);
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        tvResultTitle.setText("全部结果（" + homeWorkListBean.getData().getTotal() + "）");

                        List<HomeWorkListBean.DataBean.RecordsBean> records = homeWorkListBean.getData().getRecords();
                        // On page 1 the result lists are replaced. An empty first page hides the
                        // list and shows the empty layout instead.
                        if (page == 1) {
                            if (records != null && records.size() > 0) {
                                mSearchWorkAdapter.addNewData(records);
                                // Both artwork adapters get the same page, so the list and grid
                                // toggle can switch views without a new request.
                                mSearchWorkNoPicAdapter.addNewData(records);
                                emptyLayout.setVisibility(View.GONE);
                                rlvResult.setVisibility(View.VISIBLE);
                                // The adapter is chosen again here because a previous artist
                                // search may have left the artist adapter attached to rlvResult.
                                if ("1".equals(mShowType)) {
                                    rlvResult.setAdapter(mSearchWorkAdapter);
                                } else {
                                    rlvResult.setAdapter(mSearchWorkNoPicAdapter);
                                }
                            } else {
                                rlvResult.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (records != null) {
                            // Later pages are appended to both artwork adapters so that they stay
                            // the same length.
                            mSearchWorkAdapter.addData(records);
                            mSearchWorkNoPicAdapter.addData(records);
                        }

                        // A page shorter than pageSize 20 is taken as the last one. For example, a
                        // total of 45 arrives as 20, 20 and 5, and the page of 5 disables
                        // load-more.
                        if (records != null && records.size() < 20) {
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);
                        }
                        // page advances only on success, so a failed load-more retries the same
                        // page number next time.
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure only stops the refresh and load-more animations and shows the
                        // server message. page and the lists are left unchanged.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    private void getArtistData(String keyWord) {
        // Requests one page of artists matching keyWord, using the same paging rules as the
        // artwork request, and shows a loading indicator.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/index/artistList"))
                .addParam("huntKey", keyWord)
                .addParam("recommend", "0")
                .addParam("pageNo", page)
                .addParam("pageSize", "20")
                .setLoading(true)
                .build()
                .getAsync(new ICallback<HomeRecommendArtistBean>() {
                    @Override
                    public void onSuccess(HomeRecommendArtistBean homeRecommendArtistBean) {
                        llResult.setVisibility(View.VISIBLE);
                        // Artist results hide the top bar, because the total count and the
                        // picture/no-picture toggle apply only to artworks.
                        llResultTop.setVisibility(View.GONE);
                        llSearch.setVisibility(View.GONE);
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        List<HomeRecommendArtistBean.DataBean.RecordsBean> records = homeRecommendArtistBean.getData().getRecords();
                        if (page == 1) {
                            if (records != null && records.size() > 0) {
                                // The artist adapter is attached only when the first page has
                                // records. An empty first page shows the empty layout and leaves
                                // the previous adapter attached but hidden.
                                rlvResult.setAdapter(mSearchArtistAdapter);
                                mSearchArtistAdapter.addNewData(records);
                                emptyLayout.setVisibility(View.GONE);
                                rlvResult.setVisibility(View.VISIBLE);
                            } else {
                                rlvResult.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (records != null) {
                            mSearchArtistAdapter.addData(records);
                        }
                        if (records != null && records.size() < 20) {
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);
                        }
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Handles app-wide messages on the main thread. Code 115 carries a work whose like status
     * changed, and only its row in the picture adapter is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        int code = event.getCode();
        switch (code) {
            // 作品点赞状态变化
            case 115:
                WorkDetailBean.DataBean content = (WorkDetailBean.DataBean) event.getContent();
                for (int i = 0; i < mSearchWorkAdapter.getItemCount(); i++) {
                    // Rows are matched by work id. The first match has its like flag copied and
                    // its like total moved up by one for a like (flag 1) or down by one otherwise.
                    if (content.getId().equals(mSearchWorkAdapter.getData().get(i).getId())) {
                        mSearchWorkAdapter.getData().get(i).setLikeFlag(content.getLikeFlag());
                        if (content.getLikeFlag() == 1) {
                            mSearchWorkAdapter.getData().get(i).setLikeTotal(mSearchWorkAdapter.getData().get(i).getLikeTotal() + 1);
                        } else {
                            mSearchWorkAdapter.getData().get(i).setLikeTotal(mSearchWorkAdapter.getData().get(i).getLikeTotal() - 1);
                        }
                        mSearchWorkAdapter.notifyItemChanged(i);
                        // Only one row is expected to match, so the scan stops after redrawing
                        // that single item.
                        return;
                    }
                }
                break;
        }
    }
}
