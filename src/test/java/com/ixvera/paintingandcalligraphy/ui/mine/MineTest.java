package com.ixvera.paintingandcalligraphy.ui.mine;

import static com.ixvera.paintingandcalligraphy.Harness.await;
import static com.ixvera.paintingandcalligraphy.ui.mine.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.PopupWindow;

import com.ixvera.paintingandcalligraphy.Harness;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyInviteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The Mine tab and what it opens: the summary by user type (H1), the invite card (H9), customer
 * service (H10), my works (H11) and the paintings I hold (H12).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() throws Exception {
        Harness.start();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void inviteCardSavesToTheAlbumAndShares() {
        Harness.signIn("13900000101", "123456");
        MyInviteActivity invite = Robolectric.setupActivity(MyInviteActivity.class);
        assertEquals(Arrays.asList("陈墨言", "MX101"), Harness.texts(invite.findViewById(R.id.rl_top)));

        click(invite.findViewById(R.id.tv_save));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(invite.findViewById(R.id.tv_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        await(() -> {
            click(invite.findViewById(R.id.tv_share));
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList("微信好友", "朋友圈"), Harness.texts(share.getContentView()));
        click(share.getContentView().findViewById(R.id.tv_share_wx));
        assertFalse(share.isShowing());
    }
}
