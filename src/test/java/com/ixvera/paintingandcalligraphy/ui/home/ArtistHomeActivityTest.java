/*
 * Opens the recommended-artists list and artist pages through Goto and the Screens helpers,
 * waiting on the data each screen loads from Harness.server. open starts an artist page from
 * Screens.from and waits until the name is filled in; tab reaches one tab view of the xTablayout.
 * What a page offers depends on the signed-in user: with 13900000105 the reviews tab shows the
 * write button, and with 13900000101 the page of artist 101 hides the report entry while artist
 * 102's page offers it.
 */
package com.ixvera.paintingandcalligraphy.ui.home;

import static com.ixvera.paintingandcalligraphy.ui.home.Screens.click;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.from;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.started;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.text;
import static com.ixvera.paintingandcalligraphy.ui.home.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ArtistHomeActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.RecommendArtistActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.SearchActivity;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SearchWorkNoPicAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * B2 the recommended artists, B9 an artist's page with works and reviews, B11 its report entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp")
public class ArtistHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    /**
     * The profile loads asynchronously, so the page is returned only once the name text is
     * non-empty.
     */
    private static ArtistHomeActivity open(String id) {
        Goto.goArtistHome(from(), id);
        ArtistHomeActivity artist = (ArtistHomeActivity) next();
        Harness.await(() -> text(artist, R.id.tv_name).length() > 0);
        return artist;
    }

    /**
     * The tab layout's first child holds the tab views, so index picks a tab by its position.
     */
    private static View tab(ArtistHomeActivity artist, int index) {
        return ((ViewGroup) ((ViewGroup) artist.findViewById(R.id.xTablayout)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void recommendedArtistsOpenTheirPageOrTheArtistSearch() {
        from().startActivity(new Intent(RuntimeEnvironment.getApplication(), RecommendArtistActivity.class));
        RecommendArtistActivity list = (RecommendArtistActivity) next();
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // Three rows are expected; the assert after the next one confirms that the artist 苏晚晴 is
        // not among them.
        Harness.await(() -> rows.getChildCount() == 3);
        assertEquals("推荐艺术家", text(list, R.id.center_title));
        assertTrue(Harness.texts(rows).containsAll(Arrays.asList("陈墨言", "MX101", "作品：2", "林远山", "周清和")));
        assertTrue(!Harness.texts(rows).contains("苏晚晴"));

        // The first row belongs to artist 103, whose page is started with that id.
        click(rows.getChildAt(0));
        Intent artist = started();
        assertEquals(ArtistHomeActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("103", artist.getStringExtra("id"));
        // The right icon opens the search screen with type "1".
        click(list, R.id.iv_right);
        Intent search = started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("type"));
    }

    @Test
    public void pageShowsTheArtistsWorksAndAnExpertWritesAReview() {
        Harness.signIn("13900000105", "abc123");
        ArtistHomeActivity artist = open("101");
        assertEquals("MX101", text(artist, R.id.tv_user_no));
        assertEquals("长于山水，笔墨清润，作品多写江南山色与四时烟云。", text(artist, R.id.tv_desc));
        // The description is short enough that no show-more link appears.
        assertEquals(View.GONE, artist.findViewById(R.id.tv_show_more).getVisibility());
        Harness.await(() -> Harness.texts(artist.findViewById(R.id.xTablayout)).equals(Arrays.asList("全部作品(2)", "点评")));
        // The works list is found from the tab's root view, since it lies outside the tab strip
        // itself.
        RecyclerView works = (RecyclerView) tab(artist, 0).getRootView().findViewById(R.id.rv_content);
        Harness.await(() -> Harness.texts(works).containsAll(Arrays.asList("春山图", "江村晚照")));
        // img_no_pic switches the list to the adapter without pictures.
        click(artist, R.id.img_no_pic);
        assertTrue(works.getAdapter() instanceof SearchWorkNoPicAdapter);

        // The write-review button is hidden on the works tab and shown on the reviews tab.
        assertEquals(View.GONE, artist.findViewById(R.id.img_edit_comment).getVisibility());
        click(tab(artist, 1));
        assertEquals(View.VISIBLE, artist.findViewById(R.id.img_edit_comment).getVisibility());
        click(artist, R.id.img_edit_comment);
        // The comment entry is the latest dialog shown after tapping the write button.
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.edit_comment)).setText("用笔老到");
        click(pop.findViewById(R.id.tv_send));
        Harness.await(() -> "点评成功".equals(toast()));
        // The new review shows up on the page once the server has accepted it.
        Harness.await(() -> Harness.texts(artist.getWindow().getDecorView()).contains("用笔老到"));
    }

    @Test
    public void othersPageSharesAndOffersTheReport() {
        Harness.signIn("13900000101", "abc123");
        // On the signed-in user's own page the share popup hides the report entry.
        ArtistHomeActivity own = open("101");
        click(own, R.id.img_more);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        assertEquals(View.GONE, share.getContentView().findViewById(R.id.tv_report).getVisibility());
        share.dismiss();

        ArtistHomeActivity other = open("102");
        assertEquals("林远山", text(other, R.id.tv_name));
        click(other, R.id.img_more);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_report));
        // Report on another artist's page goes through the /settings/report route.
        assertEquals("/settings/report", Harness.routeTaken());
    }
}
