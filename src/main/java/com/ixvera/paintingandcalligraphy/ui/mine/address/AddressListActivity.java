/*
 * Shows the user's addresses in a pull-to-refresh, pageable list and lets the user edit, delete or
 * set one as the default. When the screen is opened with type "chose", tapping a row returns that
 * address to the caller instead. Data flows through AddressListPresenter, whose list, delete and
 * default results arrive in addressList, deleteSuccess and settingSuccess. page holds the next
 * page to request: addressList increments it after each delivery, and refresh resets it to 1.
 * EventBus codes 105 and 106 and a successful delete all go through sml.autoRefresh, which
 * triggers the refresh listener.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.AddressListAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressListBean;
import com.ixvera.paintingandcalligraphy.ui.mine.presenter.AddressListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity implements AddressListPresenter.AddressListView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    AddressListPresenter addressListPresenter;
    private AddressListAdapter addressListAdapter;

    /**
     * "chose" turns row taps into pick-and-return; any other value, including null, leaves row
     * taps unhandled.
     */
    private String type = "";
    /**
     * Position of the row whose default button was tapped; settingSuccess reads it back once the
     * presenter confirms.
     */
    private int default_position;
    private int page  = 1;

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        addressListPresenter = new AddressListPresenter(AddressListActivity.this, this);
        // The first load asks for page 1 with 20 items. addressList also uses 20 as the threshold
        // for deciding whether more pages exist.
        addressListPresenter.getAddressList(page+"",20+"");
        center_title.setText("地址管理");
        type = getIntent().getStringExtra("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(linearLayoutManager);
        addressListAdapter = new AddressListAdapter();
        rv_data.setAdapter(addressListAdapter);
        addressListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if ("chose".equals(type)) {
                    Intent intent = new Intent();
                    // Each field is put as text; appending "" turns non-string getter results into
                    // their string form.
                    intent.putExtra("province", addressListAdapter.getData().get(position).getAreap() + "");
                    intent.putExtra("city", addressListAdapter.getData().get(position).getAreac() + "");
                    intent.putExtra("district", addressListAdapter.getData().get(position).getAreax() + "");
                    intent.putExtra("address", addressListAdapter.getData().get(position).getDetailedAddress() + "");
                    intent.putExtra("name", addressListAdapter.getData().get(position).getReciverName());
                    intent.putExtra("phone", addressListAdapter.getData().get(position).getReciverPhone());
                    intent.putExtra("lable_name", addressListAdapter.getData().get(position).getLabel());
                    intent.putExtra("sex", addressListAdapter.getData().get(position).getSex() + "");
                    intent.putExtra("address_id", addressListAdapter.getData().get(position).getId() + "");
                    // RESULT_OK with the extras above is how a caller that started this screen for
                    // a result receives the chosen address.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        addressListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final AddressListBean.DataDTO.RecordsDTO data = addressListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_edit:
                        Bundle bundle = new Bundle();
                        // The whole record is passed to the edit screen as a Serializable under
                        // "data".
                        bundle.putSerializable("data",data );
                        Goto.goEditAddressActivity(AddressListActivity.this,bundle);
                        break;
                    case R.id.ll_delete:
                        // Deletion happens only on the right-hand button; the left one only closes
                        // the dialog.
                        showTwoDialog("提示", "确定删除该地址？", "取消", "确定", new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                addressListPresenter.delete(data.getId()+"");
                            }

                            @Override
                            public void leftClick() {

                            }
                        });

                        break;
                    case R.id.ly_defult:
                        // The position is saved because settingSuccess receives no record and must
                        // know which row to mark.
                        default_position = position;
                        addressListPresenter.setDefault(data.getId()+"");
                        break;
                }
            }
        });

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                addressListPresenter.getAddressList(page+"",20+"");
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // No increment here: addressList already advanced page after the previous
                // delivery, so this requests the next page.
                addressListPresenter.getAddressList(page+"",20+"");
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_addresslist;
    }

    @OnClick({R.id.rl_back, R.id.tv_add})
    public void setclick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add:
                Goto.goAddAddressActivity(AddressListActivity.this);
                break;
        }
    }


    @Override
    public void addSuccess() {



    }

    @Override
    public void addressList(List<AddressListBean.DataDTO.RecordsDTO> recordsDTOList) {
        // Both spinners are stopped, whichever gesture started the request.
        sml.finishRefresh();
        sml.finishLoadMore();
        // A page-1 result replaces the list, which covers both the first load and any refresh.
        if (page == 1) {
            addressListAdapter.getData().clear();
            addressListAdapter.notifyDataSetChanged();
        }

        // The empty view appears only when the first page is empty; an empty later page keeps the
        // list visible.
        if(page == 1 && recordsDTOList.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
            rv_data.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.GONE);
            rv_data.setVisibility(View.VISIBLE);

        }

        // A short page means the end has been reached. For example, 13 items on page 2 turns
        // load-more off, while exactly 20 leaves it on, and the next request may then return zero
        // items.
        if (recordsDTOList.size()<20){
            sml.setEnableLoadMore(false);
        }else {
            sml.setEnableLoadMore(true);

        }
        addressListAdapter.addData(recordsDTOList);
        // page now holds the next page for load-more.
        page++;
    }

    @Override
    public void addressListFail() {

        // page is left unchanged on failure, so the next load-more asks for the same page again.
        sml.finishRefresh();
        sml.finishLoadMore();

    }

    @Override
    public void settingSuccess() {
        // Mirrors the new default locally: the saved position gets "1", every other row gets "0",
        // and then all rows redraw.
        for (int i = 0; i < addressListAdapter.getData().size(); i++) {
            if (i == default_position) {
                addressListAdapter.getData().get(default_position).setDefaultFlag("1");
            } else {
                addressListAdapter.getData().get(i).setDefaultFlag("0");

            }
        }
        addressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.show(this,"删除成功");
        // autoRefresh runs the refresh listener, which resets page to 1 and reloads, so the
        // deleted row disappears.
        sml.autoRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancel(GeneralMessageEvent event) {
        // AddAddressActivity posts 105 after a successful add; every other code is ignored.
        if (event.getCode()==105||event.getCode()==106){
            sml.autoRefresh();
        }
    }
}
