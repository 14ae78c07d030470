/*
 * Walks the new-painting entry form through each validation toast in order, then through the
 * artist and holder pickers, against the harness server with user 104 signed in. setUp builds the
 * form from the intent Goto.goFiling starts from a plain activity. The helpers share the fields
 * entry and opened: open starts a picker for result and records its intent, and choose ticks a
 * row, confirms and feeds the picker's result back under that intent. So choose must follow the
 * open that built its picker. click and awaitStarted are public static and are reused by the other
 * tests in this package.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.Screens;
import com.ixvera.paintingandcalligraphy.common.Goto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * C1-C3: the text entry of a new painting, with its artist and holder pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryPaintingActivityTest {
    private EntryPaintingActivity entry;
    /**
     * Intent of the picker most recently started by open; choose needs it to deliver the pick back
     * to entry.
     */
    private Intent opened;

    @Before
    public void setUp() throws Exception {
        Harness.start();
        Harness.signIn("13900000104", "abc123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Goto.goFiling only starts an activity from home; its started intent is taken next to
        // build the form under test.
        Goto.goFiling(home);
        entry = Robolectric.buildActivity(EntryPaintingActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void aNewPaintingPassesEveryCheckThenIsStoredAndGoesOnToItsPhoto() {
        // The filing name field arrives filled with the signed-in user's name before any input.
        assertEquals("苏晚晴", text(R.id.tv_select_filing_name));
        // Each next taps the next button on the form as it stands and returns the toast raised, so
        // the order of these asserts is the order of the form's checks.
        assertEquals("请输入题款名称", next());
        type(R.id.et_name, "秋山行旅");
        assertEquals("请选择艺术家姓名", next());
        pick(R.id.tv_select_artist, SelectArtistActivity.class, "林远山");
        assertEquals("请输入宽度", next());
        type(R.id.et_width, "60");
        assertEquals("请输入长度", next());
        type(R.id.et_length, "90");
        assertEquals("请选择字画类型", next());
        pickType(R.id.tv_painting_type, 0);
        assertEquals("请选择画幅类型", next());
        pickType(R.id.tv_frame_type, 1);
        assertEquals("请选择持有人", next());
        pick(R.id.tv_select_hold_name, SelectHoldActivity.class, "苏晚晴");
        assertEquals("请输入委托价格", next());
        // Both 0.00 and a lone dot are refused as prices; 8000 passes.
        type(R.id.et_price, "0.00");
        assertEquals("请输入正确的委托价格", next());
        type(R.id.et_price, ".");
        assertEquals("请输入正确的委托价格", next());
        type(R.id.et_price, "8000");
        assertEquals("请输入备案手机号", next());
        // A seven-digit number fails the phone check, and the eleven-digit one passes.
        type(R.id.et_phone, "1390000");
        assertEquals("请输入正确的备案手机号", next());
        type(R.id.et_phone, "13900000104");
        assertEquals("请输入验证码", next());
        // Five digits are refused as incomplete; the wait below expects a six-character code.
        type(R.id.edt_code, "12345");
        assertEquals("请输入完整的验证码", next());

        // Requesting a code fills the code field, so the test waits for six characters instead of
        // typing them.
        click(entry.findViewById(R.id.tv_login_get_code));
        await(() -> text(R.id.edt_code).length() == 6);
        click(entry.findViewById(R.id.tv_next));
        // The valid form stores the work and starts the photo step, whose id extra names the new
        // record on the server.
        Intent image = awaitStarted(entry);

        assertEquals(ImageEntryActivity.class.getName(), image.getComponent().getClassName());
        JSONObject work = Harness.server.find("crafts", "id", image.getStringExtra("id"));
        assertEquals("秋山行旅", work.getString("title"));
        assertEquals("林远山", work.getString("artistName"));
        assertEquals("苏晚晴", work.getString("holdName"));
        // Width 60 and length 90 are stored together as 60x90cm.
        assertEquals("60x90cm", work.getString("coreSize"));
        // Row 0 of the painting-type pop and row 1 of the frame-type pop are stored as these two
        // labels.
        assertEquals("山水画 竖幅", work.getString("typeStr") + " " + work.getString("drawStr"));
    }

    @Test
    public void theArtistIsPickedFromASearch() {
        SelectArtistActivity select = open(R.id.tv_select_artist, SelectArtistActivity.class);
        // Confirming before any row is ticked is refused with a toast.
        click(select.findViewById(R.id.right_title));
        assertEquals("请选择艺术家", ShadowToast.getTextOfLatestToast());
        RecyclerView list = select.findViewById(R.id.rv_content);
        // All four artists load before the search, so the drop to one row below is the search's
        // effect.
        await(() -> list.getAdapter().getItemCount() == 4);
        TextView search = select.findViewById(R.id.edt_search);
        // The field gets focus as it would have when the keyboard's search key is pressed.
        shadowOf(select).setCurrentFocus(search);
        search.setText("周");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getItemCount() == 1);
        choose(select, "周清和");
        assertEquals("周清和", text(R.id.tv_select_artist));
    }

    @Test
    public void theHolderIsPickedFromTheVerifiedUsers() {
        SelectHoldActivity select = open(R.id.tv_select_hold_name, SelectHoldActivity.class);
        click(select.findViewById(R.id.right_title));
        assertEquals("请选择持有人", ShadowToast.getTextOfLatestToast());
        RecyclerView list = select.findViewById(R.id.rv_content);
        // The picker lists five users before one is chosen.
        await(() -> list.getAdapter().getItemCount() == 5);
        choose(select, "顾知行");
        assertEquals("顾知行", text(R.id.tv_select_hold_name));
    }

    /**
     * Returns the latest toast, which may be left over from an earlier tap if this one raises
     * none.
     */
    private String next() {
        click(entry.findViewById(R.id.tv_next));
        return ShadowToast.getTextOfLatestToast();
    }

    private void type(int id, String text) {
        ((TextView) entry.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) entry.findViewById(id)).getText().toString();
    }

    /** Opens a picker from its field, waits for its list and picks the row of name. */
    private void pick(int field, Class<? extends Activity> type, String name) {
        Activity select = open(field, type);
        RecyclerView list = select.findViewById(R.id.rv_content);
        // Waits for at least one row so that choose has rows to scan.
        await(() -> list.getAdapter().getItemCount() > 0);
        choose(select, name);
    }

    private <T extends Activity> T open(int field, Class<T> type) {
        click(entry.findViewById(field));
        // The picker is started for result, and its class is checked before the intent is used to
        // build it.
        ShadowActivity.IntentForResult started = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        opened = started.intent;
        // Also drains the plain started-activity queue so a later awaitStarted does not return
        // this picker's intent.
        shadowOf(entry).getNextStartedActivity();
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Ticks the row of name, confirms and hands the pick back to the entry screen. */
    private void choose(Activity select, String name) {
        RecyclerView list = select.findViewById(R.id.rv_content);
        // The scan has no bound of its own; it stops only at a row whose texts hold the name.
        int position = 0;
        while (!Harness.texts(Screens.row(list, position)).contains(name)) {
            position++;
        }
        click(Screens.row(list, position).findViewById(R.id.img_select));
        click(select.findViewById(R.id.right_title));
        // A finishing picker shows the confirm accepted the ticked row.
        assertTrue(select.isFinishing());
        // Hands the picker's result to entry under the intent that open recorded.
        shadowOf(entry).receiveResult(opened, shadowOf(select).getResultCode(),
                shadowOf(select).getResultIntent());
    }

    /** Picks the row at position of a type pop (字画类型 / 画幅类型). */
    private void pickType(int field, int position) {
        // Runs pending work before the tap, so the pop opened next is the latest one the
        // application recorded.
        Harness.settle();
        click(entry.findViewById(field));
        // The pop is found as the application's latest popup window, so it must be the one this
        // tap showed.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.rv_content);
        click(Screens.row(list, position).findViewById(R.id.tv_name));
        click(pop.getContentView().findViewById(R.id.tv_sure));
        // Confirming the pick closes the pop.
        assertTrue(!pop.isShowing());
    }

    /** Taps the view as a user does, a while after the last tap. */
    public static void click(View view) {
        // Releasing tap guards lets back-to-back clicks register, and idling the main looper runs
        // whatever the tap posted before the caller checks results.
        Harness.releaseTapGuards();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent awaitStarted(Activity from) {
        // A one-element array lets the lambda store the intent it found, since a captured local
        // must be effectively final; polling repeats until some activity start is recorded.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }
}
