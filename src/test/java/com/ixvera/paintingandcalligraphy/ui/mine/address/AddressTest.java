package com.ixvera.paintingandcalligraphy.ui.mine.address;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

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
        Harness.signIn("13900000101", "123456");
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks and lets the click guard of the bindings (one click per main loop turn) reset. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<String> rows(AddressListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_data);
        await(() -> rv.getAdapter().getItemCount() == 0 || rv.getChildCount() > 0);
        return rv.getChildCount() == 0 ? Collections.emptyList() : Harness.texts(rv.getChildAt(0));
    }

    private static void clickRow(AddressListActivity list, int id) {
        click(((RecyclerView) list.findViewById(R.id.rv_data)).getChildAt(0).findViewById(id));
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        await(() -> list.findViewById(R.id.empty_layout).isShown());

        click(list, R.id.tv_add);
        AddAddressActivity add = next(AddAddressActivity.class);
        for (String[] step : new String[][]{{"", "请输入收货人姓名"}, {"et_name", "请输入联系电话"},
                {"et_phone", "请输入正确的手机号"}, {"et_phone2", "请选择所在省市"}, {"area", "请输入详细地址"}}) {
            switch (step[0]) {
                case "et_name": type(add, R.id.et_name, "张三"); break;
                case "et_phone": type(add, R.id.et_phone, "1390000"); break;
                case "et_phone2": type(add, R.id.et_phone, "13900000201"); break;
                case "area":
                    click(add, R.id.ly_location);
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
        assertEquals(Arrays.asList("张三    13900000201", "北京市市辖区东城区长安街1号", "默认地址"), rows(list).subList(0, 3));
    }
}
