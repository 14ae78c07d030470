/*
 * Lists the user's works in a paged, pull-to-refresh RecyclerView that can show either of two
 * adapters, one with pictures and one without. getWorkList fetches a page from "/crafts/myCrafts"
 * using the shared page counter. Pull-to-refresh resets page to 1 first, while load-more reuses
 * whatever page holds. On success both adapters receive the same records, so the mode toggles in
 * onClick can swap adapters without a new request, and page is advanced for the next call. The
 * first page also sets the result-count title and chooses between the list and the empty layout.
 * Item clicks in either mode open the work detail by id.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.MyHoldWorkAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.MyWorkNoPicAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyWorkBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的作品
 */

public class MyWorkActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.empty_reload_btn)
    TextView emptyReloadBtn;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_no_pic)
    ImageView imgNoPic;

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


    /**
     * Number of the next page to request, starting at 1; only a successful response advances it.
     */
    private int page = 1;

    private MyHoldWorkAdapter mMyHoldWorkAdapter;//列表显示模式（有图片）
    private MyWorkNoPicAdapter mMyWorkNoPicAdapter;//无图片模式（无图片）
    private String mShowType = "1";//默认列表显示模式

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_work;
    }

    @Override
    protected void initViewsAndEvents() {
        center_title.setText("我的作品");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(linearLayoutManager);
        mMyHoldWorkAdapter = new MyHoldWorkAdapter("1");
        mMyWorkNoPicAdapter = new MyWorkNoPicAdapter();
        // The picture adapter is shown first, matching the "1" default of mShowType.
        rvContent.setAdapter(mMyHoldWorkAdapter);

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before fetching so the response takes the page-1 path: title update,
                // addNewData and the empty check.
                page = 1;
                getWorkList();

            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No reset here, because page already holds the next number after the last
                // success.
                getWorkList();
            }
        });

        mMyHoldWorkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // adapter is whichever adapter fired, so this cast relies on both adapters holding
                // RecordsBean items.
                MyWorkBean.DataBean.RecordsBean item = (MyWorkBean.DataBean.RecordsBean) adapter.getItem(position);

                Goto.goWorkDetail(mActivity, item.getId());
            }
        });

        mMyWorkNoPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyWorkBean.DataBean.RecordsBean item = (MyWorkBean.DataBean.RecordsBean) adapter.getItem(position);

                Goto.goWorkDetail(mActivity, item.getId());
            }
        });

        // The first load runs with page 1.
        getWorkList();

    }

    @OnClick({R.id.rl_back, R.id.img_pic, R.id.img_no_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // Posts a GeneralMessageEvent with code 111 on the default bus before the activity
                // finishes.
                EventBus.getDefault().post(new GeneralMessageEvent<>(111));
                finish();
                break;
            case R.id.img_pic://切换列表模式
                // Switching only swaps the adapter; page stays, as both adapters hold the same
                // pages, and no request is made here.
                mShowType = "1";
                imgPic.setImageResource(R.mipmap.ic_list_1);
                imgNoPic.setImageResource(R.mipmap.ic_list_2);
                rvContent.setAdapter(mMyHoldWorkAdapter);
                break;
            case R.id.img_no_pic://切换无图模式
                mShowType = "2";
                imgPic.setImageResource(R.mipmap.ic_list_1_no);
                imgNoPic.setImageResource(R.mipmap.ic_list_2_yes);
                rvContent.setAdapter(mMyWorkNoPicAdapter);
                break;
        }
    }

    /**
     * 我的作品列表
     */
    private void getWorkList() {
        // The only parameter is pageNo. Its value is read when the request is built, so a later
        // change to page does not alter this call.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/crafts/myCrafts"))
                .addParam("pageNo", page)
                .build()
                .getAsync(new ICallback<MyWorkBean>() {
                    @Override
                    public void onSuccess(MyWorkBean data) {
                        // Both are finished whatever started the request, because the same
                        // callback serves refresh, load-more and the first load.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        List<MyWorkBean.DataBean.RecordsBean> records = data.getData().getRecords();
                        // page still holds the requested number here; it is incremented only at
                        // the end of this callback.
                        if (page == 1) {

                            // The total comes from the response rather than records.size(), so it
                            // counts all pages.
                            tvResultTitle.setText("全部结果（" + data.getData().getTotal() + "）");
                            if (records != null && records.size() > 0) {
                                mMyHoldWorkAdapter.addNewData(records);
                                mMyWorkNoPicAdapter.addNewData(records);

                                // Setting the adapter for the current mode again shows the new
                                // data in whichever layout was chosen.
                                if ("1".equals(mShowType)) {//列表样式
                                    rvContent.setAdapter(mMyHoldWorkAdapter);
                                } else {
                                    rvContent.setAdapter(mMyWorkNoPicAdapter);
                                }
                                emptyLayout.setVisibility(View.GONE);
                                rvContent.setVisibility(View.VISIBLE);
                            } else {
                                // An empty first page hides the list and shows the empty layout.
                                rvContent.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages are appended to both adapters, keeping them in step for
                            // mode switches.
                            mMyHoldWorkAdapter.addData(records);
                            mMyWorkNoPicAdapter.addData(records);
                        }
                        // A page with fewer than 20 records is treated as the last one. For
                        // example, 20 records keep load-more on, while 7 records or none turn it
                        // off.
                        if (records == null || records.size() < 20) {
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);
                        }
                        // After the first load page is 2, so the next load-more asks for page 2; a
                        // refresh sets it back to 1.
                        page++;

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // page is left unchanged, so a retried load-more requests the same page
                        // again.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

}
