/*
 * Binds each message summary to item_my_message: the last content and time, an unread-count badge,
 * and a title and icon chosen by the message type. No child views are registered for clicks here.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.MyMessageListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyMessageAdapter extends CommonQuickAdapter<MyMessageListBean.DataBean> {

    public MyMessageAdapter() {
        super(R.layout.item_my_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageListBean.DataBean item) {
        // Content and time are set for every row before the badge and type branches run.
        helper.setText(R.id.tvContent,item.getLastContent())
        .setText(R.id.tvPlatfromTime,item.getLastTime());
        // A positive unreadNum shows the badge with the number as text, e.g. 3 gives "3"; zero or
        // a negative count hides it, so a recycled row never shows a stale count.
        if (item.getUnreadNum() > 0) {
            helper.setGone(R.id.tv_system_counts, false);
            helper.setText(R.id.tv_system_counts,""+item.getUnreadNum());
        }else{
            helper.setGone(R.id.tv_system_counts, true);
        }
        // Types 1 and 3 through 9 each set a fixed Chinese title and a matching icon. Types 8 and
        // 9 share the comment icon and differ only by title. The chain compares int values, so
        // each type matches at most one branch.
        if(item.getType()==1){
            helper.setText(R.id.tvTitle,"平台公告");
            helper.setImageResource(R.id.img_cover,R.mipmap.ic_meaager_platform);
        }else if(item.getType()==3){
            helper.setText(R.id.tvTitle,"系统通知");
            helper.setImageResource(R.id.img_cover,R.mipmap.ic_meaager_ayatem);
        }else if(item.getType()==4){
            helper.setText(R.id.tvTitle,"备案通知");
            helper.setImageResource(R.id.img_cover,R.mipmap.ic_meaager_filing);
        }else if(item.getType()==5){
            helper.setText(R.id.tvTitle,"过户通知");
            helper.setImageResource(R.id.img_cover,R.mipmap.ic_meaager_transfer);
        }else if(item.getType()==6){
            helper.setText(R.id.tvTitle,"支付通知");
            helper.setImageResource(R.id.img_cover,R.mipmap.ic_meaager_pay);
        }else if(item.getType()==7){
            helper.setText(R.id.tvTitle,"收到的赞");
            helper.setImageResource(R.id.img_cover,R.mipmap.ic_meaager_zan);
        }else if(item.getType()==8){
            helper.setText(R.id.tvTitle,"收到的点评");
            helper.setImageResource(R.id.img_cover,R.mipmap.ic_meaager_comment);
        }else if(item.getType()==9){
            helper.setText(R.id.tvTitle,"收到的咨询");
            helper.setImageResource(R.id.img_cover,R.mipmap.ic_meaager_comment);
        }
    }
}
