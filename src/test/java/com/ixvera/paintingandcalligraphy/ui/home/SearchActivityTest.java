/*
 * Drives SearchActivity for works (type "2") and for artists: the empty-keyword toasts, result
 * counts and rows, the keyword history, the layout without pictures and the paging after it.
 * open() starts the screen through Goto and builds it from the started intent, and search() types
 * a keyword and fires the keyboard's search action. The history outlives a screen, which the first
 * test shows by opening a fresh screen after deleting it.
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
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.common.Goto;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ArtistHomeActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.SearchActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.SearchWorkNoPicAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * B3: searching works or artists, with the keywords kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static SearchActivity open(String type) {
        Goto.goSearchActivity(from(), type);
        return (SearchActivity) next();
    }

    private static void search(SearchActivity search, String keyword) {
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText(keyword);
        // Fires the search action the way the keyboard's search key would, which submits the typed
        // keyword.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void worksByTitleWithHistoryChipsAndTheListWithoutPictures() {
        SearchActivity search = open("2");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_history).getVisibility());
        // With an empty field the tap searches nothing and gives the works type's prompt toast.
        click(search, R.id.img_search);
        assertEquals("请输入题款名称/字画编号", toast());

        search(search, "春");
        // The title carries the result count, one match here.
        Harness.await(() -> text(search, R.id.tv_result_title).equals("全部结果（1）"));
        RecyclerView results = search.findViewById(R.id.rlv_result);
        assertTrue(Harness.texts(results).containsAll(Arrays.asList("春山图", "ZH201", "陈墨言")));
        search(search, "竹");
        Harness.await(() -> Harness.texts(results).contains("竹石"));
        // an empty keyword goes back to the history, where a chip searches again
        click(search, R.id.img_clear);
        click(search, R.id.img_search);
        assertEquals(Arrays.asList("竹", "春"), Harness.texts(search.findViewById(R.id.rlv_history)));
        // The second chip is the older keyword, 春, so its work comes back among the results.
        click(((RecyclerView) search.findViewById(R.id.rlv_history)).getChildAt(1).findViewById(R.id.tv_name));
        Harness.await(() -> Harness.texts(results).contains("春山图"));
        click(search, R.id.img_no_pic);
        // The no-picture layout swaps in another adapter, whose rows include the work's category
        // text.
        assertTrue(results.getAdapter() instanceof SearchWorkNoPicAdapter);
        assertTrue(Harness.texts(results).contains("山水画"));
        click(results.getChildAt(0));
        Intent work = started();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("201", work.getStringExtra("id"));

        search(search, "无此作品");
        Harness.await(() -> text(search, R.id.tv_result_title).equals("全部结果（0）"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_layout).getVisibility());

        // Deleting asks for confirmation first; after confirming, even a freshly opened screen
        // shows no history, so the deletion reached storage and not only this screen.
        click(search, R.id.iv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Harness.texts(confirm.getWindow().getDecorView()).contains("确定删除历史记录？"));
        click(confirm.findViewById(R.id.btn_right));
        assertEquals(View.VISIBLE, open("2").findViewById(R.id.tv_no_history).getVisibility());
    }

    @Test
    public void theNextPageAfterSwitchingTheLayoutIsAppended() {
        // Twenty copies plus work 201 itself make 21 matches for 春: the first page holds 20, and
        // loading more after switching layouts must append the 21st rather than replace the list.
        Harness.copiesOfWork201(20);
        SearchActivity search = open("2");
        search(search, "春");
        RecyclerView results = search.findViewById(R.id.rlv_result);
        Harness.await(() -> results.getAdapter().getItemCount() == 20);
        click(search, R.id.img_no_pic);
        ((SmartRefreshLayout) search.findViewById(R.id.sml)).autoLoadMore();
        // Three seconds of main-looper time let the load-more animation run and request the next
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Harness.await(() -> results.getAdapter().getItemCount() == 21);
    }

    @Test
    public void artistsByNameAfterSwitchingTheType() {
        SearchActivity search = open("2");
        click(search, R.id.ll_select_type);
        // The type picker is a popup window; its artist entry switches the search to artists.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_artist));
        assertEquals("艺术家", text(search, R.id.tv_type_name));
        click(search, R.id.img_search);
        assertEquals("请输入艺术家", toast());

        search(search, "林");
        RecyclerView results = search.findViewById(R.id.rlv_result);
        Harness.await(() -> Harness.texts(results).contains("林远山"));
        // Artist results hide the ll_result_top row.
        assertEquals(View.GONE, search.findViewById(R.id.ll_result_top).getVisibility());
        // Only the first row's first text is compared: the artist's name.
        assertEquals(Collections.singletonList("林远山"), Harness.texts(results).subList(0, 1));
        click(results.getChildAt(0));
        Intent artist = started();
        assertEquals(ArtistHomeActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("102", artist.getStringExtra("id"));
    }
}
