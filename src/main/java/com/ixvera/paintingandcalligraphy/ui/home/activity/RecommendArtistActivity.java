/*
 * Shows a paged, pull-to-refresh list of recommended artists, 20 per page, loaded from the
 * /index/artistList endpoint. The page field ties the steps together. Refresh resets it to 1,
 * load-more leaves it as it is, and each success advances it, so the next request asks for the
 * following page. Page 1 replaces the adapter data or shows the empty layout, later pages append,
 * and a short page turns load-more off. Tapping an artist row opens that artist's home by user id,
 * and the search icon opens the search screen.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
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
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.RecommendArtistAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeRecommendArtistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 推荐艺术家列表
 */
public class RecommendArtistActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private RecommendArtistAdapter mRecommendArtistAdapter;

    /**
     * Next page to request. It only advances on success, so a failed request is retried at the
     * same page.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommend_artist;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("推荐艺术家");
        ivRight.setImageResource(R.mipmap.icon_search_black);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goto.goSearchActivity(mActivity,"1");
            }
        });
        //-----------------------------------初始化列表----------------
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(manager);
        mRecommendArtistAdapter = new RecommendArtistAdapter();
        rvContent.setAdapter(mRecommendArtistAdapter);
        //-----------------------------------刷新-----------------------
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from the first page, and the response then replaces the list
                // instead of appending to it.
                page = 1;
                getArtistData();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the current page, which the last success already advanced.
                getArtistData();
            }
        });
        //-----------------------------------点击事件-------------------
        mRecommendArtistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a click whose view has the id ll_item opens the artist home.
                if (view.getId() == R.id.ll_item) {
                    HomeRecommendArtistBean.DataBean.RecordsBean item = (HomeRecommendArtistBean.DataBean.RecordsBean) adapter.getItem(position);
                    Goto.goArtistHome(mActivity,item.getUserId());
                }
            }
        });
        // The first load runs at page 1, before any refresh gesture.
        getArtistData();
    }

    /**
     * Bound through the annotation to the rl_back view, where it closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }

    /**
     * 获取艺术家数据
     */
    private void getArtistData() {
        // huntKey is sent empty and recommend as 1. pageSize is fixed at 20 and has to match the
        // size check in onSuccess.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/index/artistList"))
                .addParam("huntKey", "")
                .addParam("recommend", "1")
                .addParam("pageNo", page)
                .addParam("pageSize", "20")
                .setLoading(true)
                .build().getAsync(new ICallback<HomeRecommendArtistBean>() {
            @Override
            public void onSuccess(HomeRecommendArtistBean data) {

                // Both spinners are stopped, whichever gesture started the request.
                sml.finishRefresh();
                sml.finishLoadMore();
                // If records are null, page 1 shows the empty layout and later pages append
                // nothing.
                List<HomeRecommendArtistBean.DataBean.RecordsBean> recordsBeans = data.getData().getRecords();
                if (page == 1) {
                    if (recordsBeans != null && recordsBeans.size() > 0) {
                        mRecommendArtistAdapter.addNewData(recordsBeans);
                        emptyLayout.setVisibility(View.GONE);
                        rvContent.setVisibility(View.VISIBLE);
                    } else {
                        rvContent.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else if (recordsBeans != null) {
                    mRecommendArtistAdapter.addData(recordsBeans);
                }
                // A page shorter than 20 means the end was reached, so load-more turns off. For
                // example, 13 records on page 3 turn it off, while a full 20 keep it on. A null
                // list also keeps it on.
                if (recordsBeans != null && recordsBeans.size() < 20) {
                    sml.setEnableLoadMore(false);
                } else {
                    sml.setEnableLoadMore(true);
                }
                // Advanced after every success, empty pages included.
                page++;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                sml.finishRefresh();
                sml.finishLoadMore();
                // The list and the page are left as they were; only the server's message is shown.
                ToastUtils.show(mActivity, errMsg);
            }
        });
    }
}
