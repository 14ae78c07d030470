/*
 * Artist profile screen. The artist's user id arrives through the intent. Profile fields, the
 * share link and comment posting each use their own asynchronous request, and each callback writes
 * into views or fields. A ViewPager holds two tabs, a works list and a comments list, which get
 * the same id. A picture-style toggle is forwarded to the works fragment. EventBus handlers open
 * the report route and refresh the works tab title with a count. The comment-edit button is shown
 * only on the comments tab and only for users of type "3".
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.Base.GeneralMessageEvent;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.StatusBarView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;
import com.ixvera.paintingandcalligraphy.dialog.EditTextPop;
import com.ixvera.paintingandcalligraphy.ui.home.fragment.AllWorkFragment;
import com.ixvera.paintingandcalligraphy.ui.home.fragment.CommentFragment;
import com.ixvera.paintingandcalligraphy.ui.home.model.ArtistInfoBean;
import com.ixvera.paintingandcalligraphy.ui.mine.adapter.HomeTabViewPagerAdapter;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.ixvera.share.pop.SharePop;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtistHomeActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.tv_user_no)
    TextView tvUserNo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.img_edit_comment)
    ImageView imgEditComment;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_no_pic)
    ImageView imgNoPic;

    /**
     * The artist's user id. It is sent to both fragments, used in the profile and comment requests
     * and in the report route, and compared with the logged-in user's id to choose the share popup
     * mode.
     */
    private String id;
    private List<String> mTabNames = new ArrayList<>();
    /**
     * "1" and "2" are the two display modes passed to AllWorkFragment.setView; "1" matches the
     * default picture icons.
     */
    private String mShowType = "1";
    /**
     * The order is fixed: index 0 is AllWorkFragment, which onClick casts when forwarding the
     * display mode, and index 1 is CommentFragment, matching the tab position checked in
     * onPageSelected.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private EditTextPop editTextPop;
    /**
     * Null until getArtistInfo succeeds; the show-more click reads the synopsis from it.
     */
    private ArtistInfoBean mArtistInfoBean;
    /**
     * Holds whatever getShareUrl last received, and stays null until that request succeeds.
     */
    private String mShareUrl;


    @Override
    protected void getIntentData(Intent intent) {
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initViewsAndEvents() {
        mTabNames.add("全部作品");
        mTabNames.add("点评");
        // One Bundle is set as the arguments of both fragments, so both read the same artist id.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        AllWorkFragment allWorkFragment = new AllWorkFragment();
        allWorkFragment.setArguments(bundle);
        mFragmentList.add(allWorkFragment);
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(bundle);
        mFragmentList.add(commentFragment);
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames,
                mFragmentList));
        // Keeps both pages alive, so the works fragment exists when a display mode change is
        // forwarded to it.
        vpContent.setOffscreenPageLimit(2);
        xTablayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the comments tab. The edit button appears only there and only for
                // user type "3", and any other tab hides it again.
                if (position == 1) {
                    if ("3".equals(AccountManger.getInstance().getUserInfo().getUserType())) {
                        imgEditComment.setVisibility(View.VISIBLE);
                    } else {
                        imgEditComment.setVisibility(View.GONE);
                    }
                } else {
                    imgEditComment.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The profile, the comment popup and the share URL are set up in order, but both requests
        // finish later, so clicks can come before their data does.
        getArtistInfo();
        // The popup's ok callback hands the entered text to addComment, and only the
        // img_edit_comment click opens it.
        editTextPop = new EditTextPop(mActivity,0);
        editTextPop.setOnAlertListener(new EditTextPop.AlertListener() {
            @Override
            public void ok(String string) {
                addComment(string);
            }
        });

        getShareUrl();


    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_artist_home;
    }

    @OnClick({R.id.img_back, R.id.img_more, R.id.tv_show_more, R.id.img_edit_comment, R.id.img_pic, R.id.img_no_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_more:
                // On the user's own page the share popup is built with false, and on another
                // artist's page with true. This needs a logged-in user, because the logged-in
                // user's id is read directly.
                if(AccountManger.getInstance().getUserInfo().getId().equals(id)){
                    SharePop sharePop = new SharePop(mActivity,false);
                    sharePop.setShareConfig("墨香书画","跟我一起下载吧","",mShareUrl);
                    sharePop.show();
                }else {
                    SharePop sharePop = new SharePop(mActivity,true);
                    sharePop.setShareConfig("墨香书画","跟我一起下载吧","",mShareUrl);
                    sharePop.show();
                }

                break;
            case R.id.tv_show_more:
                Bundle bundle = new Bundle();
                // mArtistInfoBean is filled only by a successful profile request, and the full
                // synopsis from it is passed to ArtistDescActivity.
                bundle.putString("desc", mArtistInfoBean.getData().getSynopsis());
                openActivity(ArtistDescActivity.class, bundle);
                break;
            case R.id.img_pic:
                // Choosing a mode swaps both toggle icons to match it, then pushes the mode to the
                // works fragment at index 0 of the fragment list.
                mShowType = "1";
                imgPic.setImageResource(R.mipmap.ic_list_1);
                imgNoPic.setImageResource(R.mipmap.ic_list_2);
                ((AllWorkFragment) mFragmentList.get(0)).setView(mShowType);
                break;
            case R.id.img_no_pic:
                mShowType = "2";
                imgPic.setImageResource(R.mipmap.ic_list_1_no);
                imgNoPic.setImageResource(R.mipmap.ic_list_2_yes);
                ((AllWorkFragment) mFragmentList.get(0)).setView(mShowType);
                break;
            case R.id.img_edit_comment:
                editTextPop.show();
                break;
        }
    }

    /**
     * Fetches the page link used by the share popup and stores it in mShareUrl, without blocking
     * the screen.
     */
    private void getShareUrl(){
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/common/getH5PageUrl"))
                .build()
                .getAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                            mShareUrl = data.getData();
                    }

                    // A failure is silent: mShareUrl keeps its old value, and shares use that
                    // value.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * Posts the comment text for this artist with the loading indicator on. On success the server
     * message is shown and event 117 is posted on EventBus; on failure the error message is shown.
     */
    private void addComment(String comment) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/comment/release"))
                .addParam("content", comment)
                .addParam("dataId", id)
                .addParam("type", "" + 1) // 评论类型：艺术家个人主页点评
                .setLoading(true)
                .build()
                .getAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        ToastUtils.show(mActivity, data.getMsg());
                        EventBus.getDefault().post(new GeneralMessageEvent(117));
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastUtils.show(mActivity, errorMsg);
                    }
                });
    }

    /**
     * Loads the artist profile for id and fills the name, account, introduction and avatar. It
     * also keeps the whole response for the show-more click.
     */
    private void getArtistInfo() {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl("/artist/getUserHome"))
                .addParam("userId", id)
                .build()
                .getAsync(new ICallback<ArtistInfoBean>() {
                    @Override
                    public void onSuccess(ArtistInfoBean data) {
                        mArtistInfoBean = data;
                        tvName.setText(data.getData().getName());
                        tvDesc.setText(data.getData().getSynopsis());
                        tvUserNo.setText(data.getData().getAccount());
                        ImageLoader.loadNetImage(mActivity, data.getData().getAvatar(), imgHeader);
                        // The show-more link is shown only when the synopsis is longer than 100
                        // characters: a 150-character text shows it, while exactly 100 characters
                        // hides it.
                        if (data.getData().getSynopsis().length() > 100) {
                            tvShowMore.setVisibility(View.VISIBLE);
                        } else {
                            tvShowMore.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        ToastUtils.show(mActivity, errorMsg);
                    }
                });
    }


    /**
     * Runs on the main thread. Only the "GO_REPORT" string reacts here, and it opens the report
     * route with this artist's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if ("GO_REPORT".equals(message)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            routeActivity("/settings/report", bundle);
        }
    }

    /**
     * For code 113, the event content is put in parentheses after the works tab's label, e.g.
     * content 12 gives the title with "(12)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent messageEvent) {
        if (messageEvent.getCode() == 113) {
            xTablayout.getTabAt(0).setText("全部作品(" + messageEvent.getContent().toString() + ")");
        }
    }
}
