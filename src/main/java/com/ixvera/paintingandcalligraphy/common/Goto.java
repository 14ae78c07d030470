package com.ixvera.paintingandcalligraphy.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EmptyViewActivity;
import com.ixvera.paintingandcalligraphy.ui.home.model.HomeWorkListBean;
import com.ixvera.paintingandcalligraphy.ui.message.MessageDetailActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.ConsultActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.FilingDetailsActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyMessageActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.MyProfileActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.PayActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.RealNameActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.SubmitStatusActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.activity.TobePainterActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.address.AddAddressActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.address.AddressListActivity;
import com.ixvera.paintingandcalligraphy.ui.mine.address.EditAddressActivity;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's screens: each goXxx starts the screen it names, with the extras that screen
 * reads in getIntentData/getBundleData.
 */
public class Goto {

    public static void goAddAddressActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddAddressActivity.class));
    }

    /**
     * type "1" manages the addresses; "chose" returns the tapped one to the caller (request code 20).
     */
    public static void goAddressListActivity(Context context, String type) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 20);
    }

    /**
     * The consultation form about the work (its id and title).
     */
    public static void goConsultActivity(Context context, HomeWorkListBean.DataBean.RecordsBean bean) {
        Intent intent = new Intent(context, ConsultActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getTitle());
        context.startActivity(intent);
    }

    /**
     * bundle holds the address to edit as Serializable "data".
     */
    public static void goEditAddressActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The screen shown when a scanned code names no artist or work.
     */
    public static void goEmptyView(Context context) {
        context.startActivity(new Intent(context, EmptyViewActivity.class));
    }

    /**
     * Shows the pictures at these full addresses enlarged, from the one at position on, in
     * PictureSelector's viewer.
     */
    public static void goEnlargePhoto(Context context, int position, ArrayList<String> urls) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            medias.add(media);
        }
        PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, medias);
    }

    /**
     * One filing; needReview "1" shows the agree/reject bar.
     */
    public static void goFilingDetails(Context context, String id, String needReview) {
        context.startActivity(new Intent(context, FilingDetailsActivity.class).putExtra("id", id)
                .putExtra("needReview", needReview));
    }

    public static void goMessageDetActivity(Context context, String id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goMyMessage(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    public static void goMyProfileActivity(Context context) {
        context.startActivity(new Intent(context, MyProfileActivity.class));
    }

    /**
     * Pays an order or a fee: source "1" card order, "2" VIP order, "3" filing, "4" identify,
     * "5" transfer fee.
     */
    public static void goPay(Context context, String id, String price, String source) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("price", price);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * status: "" a new form; "1" waiting, "2" approved, "3" rejected show the stored one.
     */
    public static void goRealNameActivity(Context context, String status) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * type "1" real name, "2" artist, "3" expert; status as that type's server state.
     */
    public static void goSubmitStatus(Context context, String type, String status, String reason) {
        Intent intent = new Intent(context, SubmitStatusActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    /**
     * role "1" applies to become an artist, "2" an expert.
     */
    public static void goTobePainter(Context context, String role) {
        Intent intent = new Intent(context, TobePainterActivity.class);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }
}
