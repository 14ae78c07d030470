/*
 * Displays one banner slide. The slide at position 0 plays a video when a video URL is given, and
 * otherwise every slide shows a still picture. Arguments supply the position, the picture, cover
 * and video URLs, and a comma-separated list of all pictures. Tapping the play icon starts the
 * video over the cover, and playback state changes then toggle the play icon and the picture.
 * Tapping the picture opens an enlarged-photo view of all pictures starting at this slide's
 * position.
 */
package com.ixvera.paintingandcalligraphy.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseFragment;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.util.ProxyVideoCacheManager;
import com.ixvera.paintingandcalligraphy.util.Utils;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

import java.util.ArrayList;

public class BannerFragment extends BaseFragment {
    @BindView(R.id.player)
    VideoView player;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.img_play)
    ImageView img_play;
    /**
     * Slide index from the "position" argument. It is also the starting index passed to the
     * enlarged-photo view.
     */
    private int mPosition = 0;
    private Bundle bundle;
    private String cover_url = "";
    private String img_url = "";
    private String video_url = "";
    private String picAll = "";
    private String[] picArray;
    /**
     * Full picture URLs built from picAll and handed to the enlarged-photo view.
     */
    private ArrayList<String> skimList=new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        bundle = getArguments();
        // getArguments must not be null. String keys missing from the bundle leave the matching
        // URL fields null.
        mPosition = bundle.getInt("position");
        img_url = bundle.getString("picture_url");
        cover_url = bundle.getString("cover_url");
        video_url = bundle.getString("video_url");
        picAll = bundle.getString("pic_all");

        // Only the first slide can carry video, and it shows the cover image under the play icon.
        // Other slides, and the first slide without a video URL, show picture_url and hide the
        // player.
        if (mPosition == 0) {
            if (!Utils.isEmpty(video_url)) {
                bofang_config(video_url);
                img_play.setVisibility(View.VISIBLE);
                player.setVisibility(View.VISIBLE);
                ImageLoader.loadNetImage(getContext(), cover_url, img_pic);
            } else {
                img_play.setVisibility(View.GONE);
                player.setVisibility(View.GONE);
                ImageLoader.loadNetImage(getContext(), img_url, img_pic);
            }
        } else {
            img_play.setVisibility(View.GONE);
            player.setVisibility(View.GONE);
            ImageLoader.loadNetImage(getContext(), img_url, img_pic);
        }

        // Hiding the picture uncovers the player. The state listener set in bofang_config hides
        // the play icon once playing starts.
        img_play.setOnClickListener(view1 -> {
            player.start();
            img_pic.setVisibility(View.GONE);
        });
        //图片
        if (!Utils.isEmpty(picAll)) {
            picArray = picAll.split(",");
            for (int i = 0; i < picArray.length; i++) {
                skimList.add(com.ixvera.base.imageload.ImageLoader.url + picArray[i]);
            }
        }
        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Goto.goEnlargePhoto(mActivity,mPosition, skimList);
            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Configures the player without starting it; playback begins only when the play icon is
     * tapped. URLs containing "http" are replaced by the proxy URL from ProxyVideoCacheManager,
     * and other URLs are used as given.
     */
    private void bofang_config(String url) {
        if (url.contains("http")) {
            String proxyUrl = ProxyVideoCacheManager.getProxy(getContext()).getProxyUrl(url);
            player.setUrl(proxyUrl);
        } else {
            player.setUrl(url);
        }
        StandardVideoController videoController = new StandardVideoController(getContext());
        VodControlView vodControlView = new VodControlView(getContext());
        videoController.addControlComponent(vodControlView);
        vodControlView.showBottomProgress(false);
        videoController.addControlComponent(new ErrorView(getContext()));
        videoController.addControlComponent(new GestureView(getContext()));
        // Allows the controller's gestures to change the playback position.
        videoController.setCanChangePosition(true);
        player.setVideoController(videoController);
        player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        player.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Completion brings back both the play icon and the picture, so the slide looks as
                // it did before playback. Pausing shows only the icon, so the picture stays
                // hidden.
                switch (playState) {
                    case VideoView.STATE_PLAYBACK_COMPLETED://播放完成
                        img_play.setVisibility(View.VISIBLE);
                        img_pic.setVisibility(View.VISIBLE);
                        break;

                    case VideoView.STATE_PAUSED://暂停
                        img_play.setVisibility(View.VISIBLE);
                        break;

                    case VideoView.STATE_PLAYING://播放中
                        img_play.setVisibility(View.GONE);
                        img_pic.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!Utils.isEmpty(player + "")) {
            // Pauses playback when the fragment pauses.
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty(player + "")) {
            // Releases the player when the fragment is destroyed.
            player.release();
        }
    }
}
