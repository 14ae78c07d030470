/*
 * Follows user 104 continuing filing 951 from the held-works list, with the fee still owed. The
 * first tap on the row's button shows a fee dialog whose right button starts payment with id 951,
 * price 50 and source 3; a second tap shows a new dialog whose left button opens the filing
 * details. After the server marks 951 paid, the tap starts the text entry with id 206 and
 * optionType 1. That entry's name field is filled and not focusable, and getting a code and going
 * on leads to the image entry in edit mode.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.activity;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.awaitStarted;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivityTest.click;
import static com.ixvera.paintingandcalligraphy.Screens.row;
import static com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivityTest.filing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ImageEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * C8 and the fee gate before it: a held work that is not filed yet goes on to its locked text
 * entry once no fee is owed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHoldWorkActivityTest {

    /**
     * Only stop runs after each test; Harness.start is called inside the test itself, before
     * sign-in.
     */
    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void continuingAFilingWaitsForTheOwedFeeThenOpensTheLockedEntry() throws Exception {
        Harness.start();
        Harness.signIn("13900000104", "abc123");
        // Seeds the filing the held-works list shows as its single row.
        filing("951", "204", "104", 2, 1);
        MyHoldWorkActivity hold = Robolectric.buildActivity(MyHoldWorkActivity.class).setup().get();
        RecyclerView list = hold.findViewById(R.id.rv_content);
        // Waits until the list holds exactly one row before reading its button.
        await(() -> list.getAdapter().getItemCount() == 1);
        TextView button = row(list, 0).findViewById(R.id.tv_filling);
        assertEquals("继续备案", button.getText().toString());

        click(button);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("您还未支付备案费用，请支付后使用此功能", ((TextView) gate.findViewById(R.id.txt_tips)).getText().toString());
        click(gate.findViewById(R.id.btn_right));
        Intent pay = shadowOf(hold).getNextStartedActivity();
        // Three extras are joined with spaces so one assertion checks them all: "951 50 3".
        assertEquals("951 50 3", pay.getStringExtra("id") + " " + pay.getStringExtra("price") + " " + pay.getStringExtra("source"));
        click(row(list, 0).findViewById(R.id.tv_filling));
        // Compares identity with gate, so the wait only ends once a new dialog has been shown for
        // the second tap.
        await(() -> ShadowDialog.getLatestDialog() != gate);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_left));
        Intent details = shadowOf(hold).getNextStartedActivity();
        assertEquals(FilingSuccessActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("951", details.getStringExtra("id"));

        // Once the fee is marked paid, the same button skips the dialog and starts the entry.
        Harness.server.markPaid("951");
        click(row(list, 0).findViewById(R.id.tv_filling));
        Intent next = awaitStarted(hold);
        // Id and optionType are joined as "206 1" and checked together.
        assertEquals("206 1", next.getStringExtra("id") + " " + next.getStringExtra("optionType"));
        EntryPaintingActivity entry = Robolectric.buildActivity(EntryPaintingActivity.class, next).setup().get();
        TextView name = entry.findViewById(R.id.et_name);
        await(() -> name.getText().length() > 0);
        assertEquals("秋林远眺", name.getText().toString());
        // The name comes from the server and cannot be focused, so the text entry is locked.
        assertFalse(name.isFocusable());
        click(entry.findViewById(R.id.tv_login_get_code));
        // The code field must reach 6 characters after the get-code tap before next is tapped.
        await(() -> ((TextView) entry.findViewById(R.id.edt_code)).getText().length() == 6);
        click(entry.findViewById(R.id.tv_next));
        Intent image = awaitStarted(entry);
        assertEquals(ImageEntryActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getBooleanExtra("isEdit", false));
    }
}
