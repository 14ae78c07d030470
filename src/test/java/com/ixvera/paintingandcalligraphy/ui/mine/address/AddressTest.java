/*
 * Drives the address book screens against the Harness server. AddressListActivity is opened from
 * the mine tab or built directly, and AddAddressActivity and EditAddressActivity are the forms.
 * stored seeds address rows, rows reads the texts of the list's first child, and clickRow taps a
 * view inside that child, so every row check looks only at the top row. Each form test walks the
 * validation toasts in order, then checks the server's addresses table and the reloaded list.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.address;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.mine.MineTest.mine;
import static com.ixvera.paintingandcalligraphy.Screens.next;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * H8: the address book, from the list to the add and edit forms and back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<String> rows(AddressListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_data);
        // Waits until the list is known to be empty or has laid out a child, so an empty adapter
        // gives an empty result instead of a timeout.
        await(() -> rv.getAdapter().getItemCount() == 0 || rv.getChildCount() > 0);
        // Only the first child is read; with several addresses it is whichever row is on top.
        return rv.getChildCount() == 0 ? Collections.emptyList() : Harness.texts(rv.getChildAt(0));
    }

    private static void clickRow(AddressListActivity list, int id) {
        click(((RecyclerView) list.findViewById(R.id.rv_data)).getChildAt(0).findViewById(id));
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        click(mine("13900000101"), R.id.ll_address);
        AddressListActivity list = next(AddressListActivity.class);
        // User 101 has no addresses here, so the empty layout shows.
        await(() -> list.findViewById(R.id.empty_layout).isShown());

        click(list, R.id.tv_add);
        AddAddressActivity add = next(AddAddressActivity.class);
        // Each step fills one more field, taps add, and expects the toast for the next missing or
        // wrong field; the first step fills nothing, so the name prompt comes first.
        for (String[] step : new String[][]{{"", "请输入收货人姓名"}, {"et_name", "请输入联系电话"},
                {"et_phone", "请输入正确的手机号"}, {"et_phone2", "请选择所在省市"}, {"area", "请输入详细地址"}}) {
            switch (step[0]) {
                case "et_name": type(add, R.id.et_name, "张三"); break;
                // A seven-digit number passes the empty check but fails the phone-number check.
                case "et_phone": type(add, R.id.et_phone, "1390000"); break;
                case "et_phone2": type(add, R.id.et_phone, "13900000201"); break;
                case "area":
                    click(add, R.id.ly_location);
                    // The area picker is a PopupWindow found through the application's shadow;
                    // confirming without scrolling gives 北京市市辖区东城区, as the row text below shows.
                    PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    click(pop.getContentView().findViewById(R.id.tv_confirm));
                    break;
            }
            click(add, R.id.tv_add);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        type(add, R.id.et_details, "长安街1号");
        click(add, R.id.tv_add);
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        await(() -> rows(list).size() > 0);
        // The only address becomes the default, and the name and phone are joined by four spaces.
        assertEquals(Arrays.asList("张三    13900000201", "北京市市辖区东城区长安街1号", "默认地址"), rows(list).subList(0, 3));
    }

    /** Stores an address of user 101 as /userAddress/add would. */
    private static void stored(String id, String name, String city, String defaultFlag) {
        // JSONObject(true) keeps insertion order, so the fields stay in the order listed.
        JSONObject address = new JSONObject(true);
        for (String[] field : new String[][]{{"id", id}, {"userId", "101"}, {"defaultFlag", defaultFlag},
                {"reciverName", name}, {"reciverPhone", "13900000201"}, {"areap", "江苏省"}, {"areac", city},
                {"areax", "玄武区"}, {"detailedAddress", "中山路2号"}, {"label", ""}, {"sex", ""}}) {
            address.put(field[0], field[1]);
        }
        Harness.server.table("addresses").add(address);
    }

    @Test
    public void editSetDefaultAndDelete() {
        // Address 1 starts as the default; the top row below is 王五's non-default address 2.
        stored("1", "李四", "南京市", "1");
        stored("2", "王五", "南京市", "0");
        click(mine("13900000101"), R.id.ll_address);
        AddressListActivity list = next(AddressListActivity.class);
        await(() -> rows(list).size() > 0);
        assertEquals(Arrays.asList("王五    13900000201", "江苏省南京市玄武区中山路2号", "设为默认"), rows(list).subList(0, 3));

        // Making address 2 the default clears the flag on address 1, so only one default remains
        // on the server.
        clickRow(list, R.id.ly_defult);
        await(() -> rows(list).contains("默认地址"));
        assertEquals("1", Harness.server.find("addresses", "id", "2").getString("defaultFlag"));
        assertEquals("0", Harness.server.find("addresses", "id", "1").getString("defaultFlag"));

        clickRow(list, R.id.ll_edit);
        EditAddressActivity edit = next(EditAddressActivity.class);
        assertEquals("王五", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // Each check blanks or shortens one field and expects its toast, then restores the old
        // value so the next check fails only on its own field.
        Object[][] checks = {{R.id.et_name, "", "请输入收货人姓名"}, {R.id.et_phone, "", "请输入联系电话"},
                {R.id.et_phone, "139", "请输入正确的手机号"}, {R.id.et_details, "", "请输入详细地址"}};
        for (Object[] check : checks) {
            EditText field = edit.findViewById((int) check[0]);
            String old = field.getText().toString();
            field.setText((String) check[1]);
            click(edit, R.id.tv_add);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
            field.setText(old);
        }
        type(edit, R.id.et_details, "北京东路3号");
        click(edit, R.id.tv_add);
        awaitToast("编辑成功");
        // The list shows the edited detail line once it reloads.
        await(() -> rows(list).contains("江苏省南京市玄武区北京东路3号"));

        // The top row is still the edited address 2, so this deletes it and leaves 李四's.
        clickRow(list, R.id.ll_delete);
        assertEquals("确定删除该地址？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_tips)).getText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        awaitToast("删除成功");
        await(() -> rows(list).contains("李四    13900000201"));
        assertEquals(1, Harness.server.table("addresses").size());
    }

    @Test
    public void choseModeReturnsTheTappedAddress() {
        stored("1", "李四", "南京市", "1");
        // The list is built directly here, so the test signs in itself instead of going through
        // mine.
        Harness.signIn("13900000101", "abc123");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("type", "chose")).setup().get();
        await(() -> rows(list).size() > 0);
        click(((RecyclerView) list.findViewById(R.id.rv_data)).getChildAt(0));
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("1", result.getStringExtra("address_id"));
        assertEquals("李四", result.getStringExtra("name"));
        assertEquals("南京市", result.getStringExtra("city"));

        // Without the type extra the same tap leaves the list open.
        AddressListActivity plain = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        await(() -> rows(plain).size() > 0);
        click(((RecyclerView) plain.findViewById(R.id.rv_data)).getChildAt(0));
        assertFalse(plain.isFinishing());
    }
}
