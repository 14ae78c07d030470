/*
 * Search results arrive twenty per page from /index/craftsList. Each page goes into both a picture
 * adapter and a text-only adapter, and the two icons swap which one the list shows. Refresh
 * restarts at page 1 and clears the tick; load-more asks for the value in page. goNext needs a
 * ticked work: it fetches that work's detail and passes id, type and the detail on.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.CalligraphyListAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.CalligraphyListNoPicAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.ixvera.paintingandcalligraphy.ui.home.model.WorkDetailBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The works that match the filters of FindPaintingActivity (extras "number", "artistName",
 * "title"), with or without pictures. The user ticks one and "下一步" opens CheckCalligraphyActivity
 * with its detail for the flow "type".
 */
public class CalligraphyListActivity extends BaseActivity {

    /**
     * The flow name; this screen only passes it on, unchanged, to CheckCalligraphyActivity.
     */
    private String type;
    /**
     * Filters sent with every page request; title is sent under the key "huntKey".
     */
    private String number;
    private String artistName;
    private String title;
    /**
     * The page to request next. It starts at 1, each successful load increments it, and refresh
     * resets it. For example, after the first load it is 2, so the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * The ticked work; null until a row is ticked.
     */
    private HomeWorkListBean.DataBean.RecordsBean mRecordsBean;
    /**
     * The select listener reads items from this adapter's list even when the text-only adapter is
     * on screen.
     */
    private CalligraphyListAdapter mPicAdapter;
    private CalligraphyListNoPicAdapter mNoPicAdapter;
    private RecyclerView rvContent;
    private SmartRefreshLayout sml;
    /**
     * Shown in place of the list when the first page comes back empty.
     */
    private View emptyLayout;
    private TextView tvResultTitle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_work;
    }

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
        number = intent.getStringExtra("number");
        artistName = intent.getStringExtra("artistName");
        title = intent.getStringExtra("title");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("查找结果");
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("下一步");
        rightTitle.setVisibility(View.VISIBLE);
        // goNext refuses to continue until a row has been ticked.
        rightTitle.setOnClickListener(v -> goNext());
        rvContent = findViewById(R.id.rv_content);
        sml = findViewById(R.id.sml);
        emptyLayout = findViewById(R.id.empty_layout);
        tvResultTitle = findViewById(R.id.tv_result_title);
        ImageView imgPic = findViewById(R.id.img_pic);
        ImageView imgNoPic = findViewById(R.id.img_no_pic);

        mPicAdapter = new CalligraphyListAdapter();
        mNoPicAdapter = new CalligraphyListNoPicAdapter();
        // Single choice: ticking a row unticks the others; both adapters hold the same items.
        OnItemChildClickListener select = (adapter, view, position) -> {
            // The position comes from whichever adapter was tapped, but the item is looked up
            // here. So both adapters must keep their rows in the same order.
            List<HomeWorkListBean.DataBean.RecordsBean> items = mPicAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                // Every row's flag is rewritten on each tap. With four rows and position 2, only
                // row 2 ends up selected.
                items.get(i).setSelect(i == position);
            }
            mRecordsBean = items.get(position);
            // Both adapters are refreshed, so the hidden list shows the same tick when the user
            // switches to it.
            mPicAdapter.notifyDataSetChanged();
            mNoPicAdapter.notifyDataSetChanged();
        };
        mPicAdapter.setOnItemChildClickListener(select);
        mNoPicAdapter.setOnItemChildClickListener(select);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        // The picture list is shown first. The two icon listeners below swap the adapter and their
        // own icons.
        rvContent.setAdapter(mPicAdapter);
        imgPic.setOnClickListener(v -> {
            imgPic.setImageResource(R.mipmap.ic_list_1);
            imgNoPic.setImageResource(R.mipmap.ic_list_2);
            rvContent.setAdapter(mPicAdapter);
        });
        imgNoPic.setOnClickListener(v -> {
            imgPic.setImageResource(R.mipmap.ic_list_1_no);
            imgNoPic.setImageResource(R.mipmap.ic_list_2_yes);
            rvContent.setAdapter(mNoPicAdapter);
        });
        sml.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getWorkData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh replaces the whole list, so the tick is dropped too; otherwise
                // mRecordsBean could point at a row that is gone.
                page = 1;
                mRecordsBean = null;
                getWorkData();
            }
        });
        getWorkData();
    }

    private void getWorkData() {
        // Parameters: pageNo from page, pageSize 20, the three filters, and recommend "0".
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/index/craftsList"))
                .addParam("pageNo", page)
                .addParam("pageSize", 20)
                .addParam("number", number)
                .addParam("artistName", artistName)
                .addParam("huntKey", title)
                .addParam("recommend", "0")
                .build().getAsync(new ICallback<HomeWorkListBean>() {
                    @Override
                    public void onSuccess(HomeWorkListBean data) {
                        // Both finish calls are made because this response may answer either a
                        // refresh or a load-more.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        List<HomeWorkListBean.DataBean.RecordsBean> records = data.getData().getRecords();
                        // Page 1 replaces both lists, shows the total count in the title, and
                        // chooses between the empty view and the list. Later pages append.
                        if (page == 1) {
                            tvResultTitle.setText("全部结果（" + data.getData().getTotal() + "）");
                            mPicAdapter.addNewData(records);
                            mNoPicAdapter.addNewData(records);
                            // A null list counts as empty, just like a list with no records.
                            boolean empty = records == null || records.isEmpty();
                            emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                            rvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
                        } else if (records != null) {
                            mPicAdapter.addData(records);
                            mNoPicAdapter.addData(records);
                        }
                        // Load-more stays on only after a full page. For example, 20 records
                        // enable it again, while 13 show the list has ended.
                        sml.setEnableLoadMore(records != null && records.size() >= 20);
                        page++;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure page is left unchanged, so the next load-more retries the
                        // same page.
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    /**
     * Loads the ticked work's detail and hands it to CheckCalligraphyActivity, as the work pages do.
     */
    private void goNext() {
        if (mRecordsBean == null) {
            toast("请选择字画");
            return;
        }
        String id = mRecordsBean.getId();
        // The ticked row gives only the id; the full detail is fetched here, with a loading
        // indicator, before moving on.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/crafts/getCraftsInfo"))
                .addParam("id", id)
                .setLoading(true)
                .build().getAsync(new ICallback<WorkDetailBean>() {
                    @Override
                    public void onSuccess(WorkDetailBean bean) {
                        Intent intent = new Intent(mActivity, CheckCalligraphyActivity.class);
                        // This id was read before the request was sent, so ticking another row
                        // while it runs does not change what is sent.
                        intent.putExtra("id", id);
                        intent.putExtra("type", type);
                        intent.putExtra("bean", bean.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }
}
