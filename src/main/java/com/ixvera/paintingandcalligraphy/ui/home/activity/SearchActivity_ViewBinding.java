/*
 * Connects a SearchActivity to the views under a root view. Each required view is looked up by id,
 * cast to the type of the matching activity field and stored there. Seven of them also get a
 * debouncing click listener that forwards to the activity's single onClick. Those seven are kept
 * in this object's own fields so unbind can detach their listeners after clearing the activity's
 * fields. unbind may run only once: it nulls every field it set, and a second call throws.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * Held apart from target.ivBack because unbind nulls the activity field first and still needs
   * this reference to remove the listener.
   */
  private View ivBackView;

  private View llSelectTypeView;

  private View imgSearchView;

  private View ivDeleteView;

  private View imgPicView;

  private View imgNoPicView;

  private View imgClearView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and type-checked in one call; a missing id or wrong
    // type throws, and the quoted text names the field in the message.
    target.vStateBar = Utils.findRequiredViewAsType(source, R.id.v_state_bar, "field 'vStateBar'", StatusBarView.class);
    // Clickable views are fetched as plain View first so the same reference can be cast into the
    // activity field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap reaches onClick once;
    // all seven listeners call the same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onClick'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onClick'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    imgPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_no_pic, "field 'imgNoPic' and method 'onClick'");
    target.imgNoPic = Utils.castView(view, R.id.img_no_pic, "field 'imgNoPic'", ImageView.class);
    imgNoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyReloadBtn = Utils.findRequiredViewAsType(source, R.id.empty_reload_btn, "field 'emptyReloadBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvResult = Utils.findRequiredViewAsType(source, R.id.rlv_result, "field 'rlvResult'", RecyclerView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llResultTop = Utils.findRequiredViewAsType(source, R.id.ll_result_top, "field 'llResultTop'", LinearLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks this binding as used before any field is touched.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.vStateBar = null;
    target.ivBack = null;
    target.tvTypeName = null;
    target.llSelectType = null;
    target.edtSearch = null;
    target.imgSearch = null;
    target.ivDelete = null;
    target.tvNoHistory = null;
    target.rlvHistory = null;
    target.llSearch = null;
    target.tvResultTitle = null;
    target.imgPic = null;
    target.imgNoPic = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyReloadBtn = null;
    target.emptyLayout = null;
    target.rlvResult = null;
    target.llResult = null;
    target.imgClear = null;
    target.llResultTop = null;
    target.sml = null;

    // Detaching each listener stops the view from holding the anonymous listener, which captures
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    imgPicView.setOnClickListener(null);
    imgPicView = null;
    imgNoPicView.setOnClickListener(null);
    imgNoPicView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
