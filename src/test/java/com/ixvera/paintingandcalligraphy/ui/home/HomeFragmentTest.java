/*
 * Checks the home tab of MainActivity: its recommended artists, works list and banner and where
 * each tap leads, the works list's paging and empty state, and the QR scanner reached from it. The
 * tall h2000dp screen lets the lists lay out all their rows, since RecyclerView only attaches the
 * rows that fit and the tests tap the fourth work. home() builds the activity and lets it settle,
 * settle() runs the refresh layout's delayed animation work, and the Screens helpers do the taps
 * and read the started intents in order.
 */
package com.ixvera.paintingandcalligraphy.ui.home;

import static com.ixvera.paintingandcalligraphy.ui.home.Screens.click;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.widget.zxing.ui.CaptureActivity;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.MainActivity;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.utils.CacheUtil;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ArtistHomeActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EmptyViewActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.RecommendArtistActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.SearchActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;

/**
 * B1 the home tab, B4 scanning a QR code from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
        // Set before MainActivity is built, so the home tab reads user status 1 from the cache.
        new CacheUtil().setUserStatus(1);
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        return main;
    }

    /** Lets the refresh layout's animations run. */
    private static void settle() {
        // idleFor moves the main looper's clock forward three seconds and runs the tasks that fall
        // due, which a plain idle() would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void homeShowsBannersArtistsAndWorksThatLeadOn() {
        MainActivity main = home();
        RecyclerView artists = main.findViewById(R.id.rv_recommend_artist);
        RecyclerView works = main.findViewById(R.id.rv_work);
        // The rows appear only once the data loads, so the test waits for all three artists before
        // reading them.
        Harness.await(() -> artists.getChildCount() == 3);
        assertEquals(Arrays.asList("周清和", "MX103", "1  作品"), Harness.texts(artists.getChildAt(0)));
        assertEquals(Arrays.asList("行书·静心", "ZH205", "周清和", "0", "书法 · 100x35cm · 横幅"),
                Harness.texts(works.getChildAt(0)));
        // Four works in all; the last of them, at index 3, is work 201, which the tap below opens.
        assertEquals(4, works.getAdapter().getItemCount());

        click(artists.getChildAt(0));
        assertEquals("103", started().getStringExtra("id"));
        click(works.getChildAt(3));
        Intent work = started();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("201", work.getStringExtra("id"));
        click(main, R.id.tv_more_artist);
        assertEquals(RecommendArtistActivity.class.getName(), started().getComponent().getClassName());
        click(main, R.id.img_search);
        Intent search = started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("2", search.getStringExtra("type"));

        // the first banner links to a work
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child holds the pages; the first child of its first page is the view
        // that takes the tap.
        click(((ViewGroup) pages.getChildAt(0)).getChildAt(0));
        assertEquals("201", started().getStringExtra("id"));
    }

    @Test
    public void worksComePageByPageAndAnEmptyListShowsTheEmptyView() {
        // Twenty copies beside the four seeded works make 24; the first load shows 20, and loading
        // more adds the other 4, giving the 24 awaited below.
        Harness.copiesOfWork201(20);
        MainActivity main = home();
        RecyclerView works = main.findViewById(R.id.rv_work);
        SmartRefreshLayout refresh = main.findViewById(R.id.sml);
        assertEquals(20, works.getAdapter().getItemCount());

        // autoLoadMore starts the footer's animation; settle() lets it run far enough to ask for
        // the next page.
        refresh.autoLoadMore();
        settle();
        Harness.await(() -> works.getAdapter().getItemCount() == 24);

        // With the works table emptied, a refresh returns no rows, which hides the list and shows
        // the empty layout.
        Harness.server.table("crafts").clear();
        refresh.autoRefresh();
        settle();
        Harness.await(() -> main.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, works.getVisibility());
    }

    /**
     * Native graphics so the QR picture's pixels are real when the scanner decodes it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCodeOpensTheWorkTheArtistOrTheEmptyResult() throws Exception {
        // Granted up front, since the scanner uses the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        click(main, R.id.img_scan);
        Activity scanner = next();
        assertTrue(scanner instanceof CaptureActivity);

        // the QR code a work's page shows, picked from the album
        File picture = new File(scanner.getCacheDir(), "qr.png");
        // The server's QR image for work 202 is copied into the scanner's cache so it can be
        // returned as the album pick.
        try (InputStream in = new URL(Harness.server.url() + "/qr/202.png").openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        click(scanner, R.id.tv_capture_album);
        Intent album = started();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Answers the album intent as a picker would, with the file's URI as the result data.
        shadowOf(scanner).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // peek waits without taking the intent off the queue; started() then takes it.
        Harness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent work = started();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("202", work.getStringExtra("id"));

        // Posting a decoded result on the event bus skips the camera; a URL whose params value is
        // 102 opens that artist's home.
        EventBus.getDefault().post(new CaptureActivity.QRCodeInfo("home", "http://x/scan?params=102"));
        Harness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent artist = started();
        assertEquals(ArtistHomeActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("102", artist.getStringExtra("id"));

        // Text that matches neither kind of code leads to the empty result screen.
        EventBus.getDefault().post(new CaptureActivity.QRCodeInfo("home", "no code of ours"));
        Harness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(next() instanceof EmptyViewActivity);
    }
}
