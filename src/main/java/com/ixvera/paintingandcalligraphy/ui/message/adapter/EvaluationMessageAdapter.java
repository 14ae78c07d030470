/*
 * Renders an evaluation message row with the sender's name, time, title and avatar, an optional
 * artwork card, and a content text that can be folded to 50 characters. convert fills the card
 * only when the record has a crafts info object, and hides ll_work_info otherwise. Long content
 * starts folded with the arrow shown. The arrow's click listener switches between folded and full
 * text and turns the arrow with rotation.
 */
package com.ixvera.paintingandcalligraphy.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.model.PlatformMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EvaluationMessageAdapter extends CommonQuickAdapter<PlatformMessageBean.DataBean.RecordsBean> {
    public EvaluationMessageAdapter() {
        super(R.layout.adapter_evaluation_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformMessageBean.DataBean.RecordsBean recordsDTO) {
        helper.setText(R.id.tv_name, recordsDTO.getCreateUserName())
                .setText(R.id.tvTime, recordsDTO.getCreateTime())
                .setText(R.id.tv_tips, recordsDTO.getTitle());
        // Both branches set the card's visibility because rows are recycled and would otherwise
        // keep the card state of an earlier record.
        if (recordsDTO.getCraftsInfoVo() != null) {
            helper.setGone(R.id.ll_work_info, false);
            helper.setText(R.id.tv_work_name, recordsDTO.getCraftsInfoVo().getTitle())
                    .setText(R.id.tv_work_no, recordsDTO.getCraftsInfoVo().getNumber() + "")
                    .setText(R.id.tv_work_sku, recordsDTO.getCraftsInfoVo().getTypeStr() + " · " + recordsDTO.getCraftsInfoVo().getCoreSize() + " · " + recordsDTO.getCraftsInfoVo().getDrawStr())
                    .setText(R.id.tv_author_name, recordsDTO.getCraftsInfoVo().getArtistName());
            ImageLoader.loadNetImage(getContext(), recordsDTO.getCraftsInfoVo().getPicture(), (ImageView) helper.getView(R.id.imgPic));
            ImageLoader.loadNetImage(getContext(), recordsDTO.getCraftsInfoVo().getAvatar(), (ImageView) helper.getView(R.id.img_author_header));
        } else {
            helper.setGone(R.id.ll_work_info, true);
        }


        ImageLoader.loadNetImage(getContext(), recordsDTO.getCreateUserAvatar(), (ImageView) helper.getView(R.id.img_header));
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView imgMore = helper.getView(R.id.img_show_more);

        // Content over 50 chars is cut to 47 plus "...", which makes exactly 50; for example, 80
        // chars shows 47 + 3 = 50. getContent() must not be null, since length() is called on it.
        if (recordsDTO.getContent().length() > 50) {
            helper.setText(R.id.tv_content, recordsDTO.getContent().substring(0, 47) + "...");
            imgMore.setVisibility(View.VISIBLE);
            // A recycled row may keep the arrow of an earlier expanded item.
            rotation(imgMore, 0);
        } else {
            helper.setText(R.id.tv_content, recordsDTO.getContent());
            imgMore.setVisibility(View.GONE);
        }

        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length on screen sets the direction. Folded text is 50 long, which is not
                // over 50, so a click shows the full 80 chars and turns the arrow to 180. The next
                // click sees 80, folds the text back and resets the arrow to 0.
                if (tvContent.getText().length() > 50) {
                    helper.setText(R.id.tv_content, recordsDTO.getContent().substring(0, 47) + "...");
                    rotation(imgMore, 0);
                } else {
                    helper.setText(R.id.tv_content, recordsDTO.getContent());
                    rotation(imgMore, 180);
                }
            }
        });


    }

    //ImageView旋转方法
    private void rotation(ImageView v, int angle) {
        //中心点x轴
        v.setPivotX(v.getWidth() / 2);
        //中心点y轴
        v.setPivotY(v.getHeight() / 2);
        // setRotation takes degrees, so 180 flips the arrow around the centre set above.
        v.setRotation(angle);
    }
}
