/*
 * Binds each saved address record to one adapter_addresslist row: receiver name and phone, the
 * full address text, and a check icon with a label showing whether the record is the default. The
 * delete, edit and default areas are registered as child clicks, so the list's child-click
 * listener tells them apart by view id and row position.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressListAdapter extends CommonQuickAdapter<AddressListBean.DataDTO.RecordsDTO> {
    public AddressListAdapter() {
        super(R.layout.adapter_addresslist);
        addChildClickViewIds(R.id.ll_delete);
        addChildClickViewIds(R.id.ll_edit);
        addChildClickViewIds(R.id.ly_defult);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataDTO.RecordsDTO item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_addrsss = helper.getView(R.id.tv_addrsss);
        ImageView ig_chose = helper.getView(R.id.ig_chose);
        TextView tv_moren = helper.getView(R.id.tv_moren);
        // Name and phone are joined with four spaces, e.g. "A" and "123" give "A    123".
        tv_name.setText(item.getReciverName()+"    "+item.getReciverPhone());
        // The three area parts and the detailed address are joined with no separator between them.
        tv_addrsss.setText(item.getAreap()+item.getAreac()+item.getAreax()+item.getDetailedAddress());
        // A flag of "0" shows the unchecked icon with "设为默认"; any other value shows the checked
        // icon with "默认地址". Both branches set the icon and the text, so a recycled row never keeps
        // the previous record's state.
        if(item.getDefaultFlag().equals("0")){
            ig_chose.setBackgroundResource(R.mipmap.ic_check_unselected);
            tv_moren.setText("设为默认");
        }else{
            ig_chose.setBackgroundResource(R.mipmap.ic_check_selected);
            tv_moren.setText("默认地址");
        }

    }
}
