/*
 * Connects the home fragment's layout to the fragment: each view the fragment uses is looked up in
 * a root view by id and stored in a field of the fragment. Eight of those views also get a click
 * listener, and every such listener calls the fragment's single onClick. The constructor does all
 * the binding at once. unbind reverses it, and may run only once per binding. The binding keeps
 * the fragment and the eight clickable views so that unbind can null the fragment's fields and
 * detach the listeners afterwards.
 */
package com.ixvera.paintingandcalligraphy.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.StatusBarView;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.widges.CustomeBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private HomeFragment target;

  /**
   * The eight views with listeners are kept here, separate from the fragment's fields, so unbind
   * can still reach them after it has nulled those fields.
   */
  private View scanClickView;
  private View messageClickView;
  private View searchClickView;
  private View filingClickView;
  private View jianzhenClickView;
  private View transferClickView;
  private View filingCardClickView;
  private View moreArtistClickView;

  /**
   * view is the fragment's root, passed in by the caller. Each lookup requires its id to be
   * present, and castView also requires the expected type; otherwise ButterKnife throws. The
   * quoted description names the field and method in that error message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View view) {
    this.target = target;

    target.barview = Utils.findRequiredViewAsType(view, R.id.barview, "field 'barview'", StatusBarView.class);
    View view1;
    // A clickable view is looked up once as a plain View, then cast for the typed field, and the
    // same reference is kept for unbind.
    view1 = Utils.findRequiredView(view, R.id.img_scan, "field 'imgScan' and method 'onClick'");
    target.imgScan = Utils.castView(view1, R.id.img_scan, "field 'imgScan'", ImageView.class);
    scanClickView = view1;
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier click is still
    // being handled. All eight listeners pass the clicked view to one onClick, so the fragment has
    // to tell them apart by p0's id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(view, R.id.center_title, "field 'centerTitle'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view1, R.id.img_message, "field 'imgMessage'", ImageView.class);
    messageClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageNum = Utils.findRequiredViewAsType(view, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view1, R.id.img_search, "field 'imgSearch'", ImageView.class);
    searchClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", CustomeBanner.class);
    view1 = Utils.findRequiredView(view, R.id.ll_filing, "field 'llFiling' and method 'onClick'");
    target.llFiling = Utils.castView(view1, R.id.ll_filing, "field 'llFiling'", LinearLayout.class);
    filingClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ll_jianzhen, "field 'llJianzhen' and method 'onClick'");
    target.llJianzhen = Utils.castView(view1, R.id.ll_jianzhen, "field 'llJianzhen'", LinearLayout.class);
    jianzhenClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ll_transfer, "field 'llTransfer' and method 'onClick'");
    target.llTransfer = Utils.castView(view1, R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
    transferClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ll_filing_card, "field 'llFilingCard' and method 'onClick'");
    target.llFilingCard = Utils.castView(view1, R.id.ll_filing_card, "field 'llFilingCard'", LinearLayout.class);
    filingCardClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_more_artist, "field 'tvMoreArtist' and method 'onClick'");
    target.tvMoreArtist = Utils.castView(view1, R.id.tv_more_artist, "field 'tvMoreArtist'", TextView.class);
    moreArtistClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last five views are only bound to fields and get no listener, so unbind has nothing to
    // detach for them.
    target.rvRecommendArtist = Utils.findRequiredViewAsType(view, R.id.rv_recommend_artist, "field 'rvRecommendArtist'", RecyclerView.class);
    target.tvMoreWork = Utils.findRequiredViewAsType(view, R.id.tv_more_work, "field 'tvMoreWork'", TextView.class);
    target.rvWork = Utils.findRequiredViewAsType(view, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(view, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barview = null;
    target.imgScan = null;
    target.centerTitle = null;
    target.imgMessage = null;
    target.tvMessageNum = null;
    target.imgSearch = null;
    target.banner = null;
    target.llFiling = null;
    target.llJianzhen = null;
    target.llTransfer = null;
    target.llFilingCard = null;
    target.tvMoreArtist = null;
    target.rvRecommendArtist = null;
    target.tvMoreWork = null;
    target.rvWork = null;
    target.sml = null;
    target.emptyLayout = null;

    // Each anonymous listener holds the fragment it captured, so a view that outlives the fragment
    // would keep the fragment reachable until its listener is removed here.
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    filingClickView.setOnClickListener(null);
    filingClickView = null;
    jianzhenClickView.setOnClickListener(null);
    jianzhenClickView = null;
    transferClickView.setOnClickListener(null);
    transferClickView = null;
    filingCardClickView.setOnClickListener(null);
    filingCardClickView = null;
    moreArtistClickView.setOnClickListener(null);
    moreArtistClickView = null;
  }
}
