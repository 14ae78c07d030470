/*
 * Checks both kinds of card page that BannerFragment shows, each hosted in a bare FragmentActivity
 * and given a page Bundle: a video page keeps its cover until the play button is tapped, and a
 * picture page, when tapped, starts the picture library's enlarged preview of all the card's
 * pictures at this page's position. Each test runs between Harness.start and Harness.stop, and
 * show sets the arguments before it adds the fragment.
 */
package com.ixvera.paintingandcalligraphy.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * B12: the card's pages (as AuthCardActivity fills them): its video, and its pictures that open
 * enlarged.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static BannerFragment show(Bundle page) {
        // setup drives the host through create, start and resume, so the fragment is added to a
        // running activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(page);
        // commitNow runs the transaction at once, so getView is already non-null when show
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void videoPageShowsItsCoverUntilPlayed() {
        Bundle page = new Bundle();
        page.putInt("position", 0);
        // The video URL is given in full, with ImageLoader.url in front, while the cover is a
        // relative path.
        page.putString("video_url", ImageLoader.url + "seed/card.mp4");
        page.putString("cover_url", "seed/card.png");
        page.putString("picture_url", "");
        // the device's player: any video lasts 10 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        View view = show(page).getView();

        // Before any tap, both the player and its play button are visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.player).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_play).getVisibility());
        // Tapping play hides img_pic, the cover over the player.
        view.findViewById(R.id.img_play).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.img_pic).getVisibility());
    }

    @Test
    public void pictureOpensAllThePicturesEnlargedAtItsOwn() {
        Bundle page = new Bundle();
        page.putInt("position", 1);
        page.putString("video_url", "");
        page.putString("picture_url", "seed/vip.png");
        // pic_all is a comma-separated list of every picture on the card; this page's picture is
        // the second entry, which matches position 1.
        page.putString("pic_all", "seed/card.png,seed/vip.png");
        View view = show(page).getView();
        // With an empty video_url, the player is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.player).getVisibility());

        view.findViewById(R.id.img_pic).performClick();
        // The preview is started through the application, so the intent is read from the
        // application's shadow.
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), viewer.getComponent().getClassName());
        // The preview opens at this page's own position, 1, which is seed/vip.png.
        assertEquals(1, viewer.getIntExtra("position", -1));
        ArrayList<String> paths = new ArrayList<>();
        // The extra holds LocalMedia items, and only their paths are compared.
        for (LocalMedia picture : viewer.<LocalMedia>getParcelableArrayListExtra("previewSelectList")) {
            paths.add(picture.getPath());
        }
        String server = Harness.server.url();
        // Each relative path comes back as the server URL, a slash and the path, in pic_all order;
        // for example, seed/card.png becomes server + "/seed/card.png".
        assertEquals(Arrays.asList(server + "/seed/card.png", server + "/seed/vip.png"), paths);
    }
}
