package com.ixvera.paintingandcalligraphy.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.ui.crop.filing.EnlargeActivity;
import com.ixvera.paintingandcalligraphy.ui.crop.identify.IdentifyEnlargeActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ArtistHomeActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.CalligraphyListActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EmptyViewActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.EntryPaintingActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.FilingSuccessActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.FindPaintingActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.ImageEntryActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.SearchActivity;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity2;
import com.ixvera.paintingandcalligraphy.ui.home.activity.WorkDetailActivity;
import com.ixvera.paintingandcalligraphy.ui.home.model.FilingRecordBean;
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

    public static void goArtistHome(Context context, String id) {
        Intent intent = new Intent(context, ArtistHomeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The works that match the filters of FindPaintingActivity, to pick one for the flow "type".
     */
    public static void goCalligraphyList(Context context, String type, String number, String artistName, String title) {
        Intent intent = new Intent(context, CalligraphyListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        intent.putExtra("artistName", artistName);
        intent.putExtra("title", title);
        context.startActivity(intent);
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
     * The text entry of a work already in the system (its fields locked), continuing filing
     * filingId as optionType says.
     */
    public static void goEntryPainting(Context context, String id, String filingId, String optionType) {
        context.startActivity(new Intent(context, EntryPaintingActivity.class).putExtra("id", id)
                .putExtra("filingId", filingId).putExtra("optionType", optionType));
    }

    /**
     * The text entry of a new painting: a first filing (optionType "1").
     */
    public static void goFiling(Context context) {
        context.startActivity(new Intent(context, EntryPaintingActivity.class).putExtra("optionType", "1"));
    }

    /**
     * One filing; needReview "1" shows the agree/reject bar.
     */
    public static void goFilingDetails(Context context, String id, String needReview) {
        context.startActivity(new Intent(context, FilingDetailsActivity.class).putExtra("id", id)
                .putExtra("needReview", needReview));
    }

    /**
     * The result and fee of a filing ("1"), identify ("2") or transfer ("3") record.
     */
    public static void goFilingSuccess(Context context, String id, String type) {
        context.startActivity(new Intent(context, FilingSuccessActivity.class).putExtra("id", id)
                .putExtra("type", type));
    }

    public static void goFindPainting(Context context, String type) {
        Intent intent = new Intent(context, FindPaintingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The filed point to photograph again, then the camera (IdentifyTakePictureActivity).
     */
    public static void goIdentifyPoint(Context context, String step, FilingRecordBean bean, String optionType) {
        Intent intent = new Intent(context, IdentifyEnlargeActivity.class);
        intent.putExtra("step", step);
        intent.putExtra("optionType", optionType);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * The main photo of work id: to add (isEdit false) or, when stored, to start point selection.
     */
    public static void goImageEntry(Context context, String id, boolean isEdit) {
        context.startActivity(new Intent(context, ImageEntryActivity.class).putExtra("id", id)
                .putExtra("isEdit", isEdit));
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

    public static void goSearchActivity(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Point selection on work craftsId: the local point (step "1") or the micro point (step "2").
     */
    public static void goSelectPoint(Context context, String craftsId, String step) {
        context.startActivity(new Intent(context, EnlargeActivity.class).putExtra("craftsId", craftsId)
                .putExtra("step", step));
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

    public static void goWorkDetail(Context context, String id) {
        goWorkDetail(context, id, null);
    }

    /**
     * flag "2": the work is filed a second time ("二次备案").
     */
    public static void goWorkDetail(Context context, String id, String flag) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * type "filing", "jianzhen" or "transfer": the one action the page offers.
     */
    public static void goWorkDetail2(Context context, String id, String type) {
        Intent intent = new Intent(context, WorkDetailActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
