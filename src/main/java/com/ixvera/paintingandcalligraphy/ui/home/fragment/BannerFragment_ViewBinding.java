/*
 * Looks up BannerFragment's video player, picture and play icon views by id and assigns them to
 * its fields, then clears those fields on unbind.
 */
package com.ixvera.paintingandcalligraphy.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import xyz.doikki.videoplayer.player.VideoView;

public class BannerFragment_ViewBinding implements Unbinder {
  private BannerFragment target;

  @UiThread
  public BannerFragment_ViewBinding(BannerFragment target, View source) {
    this.target = target;

    // Each view is required and must have the given type; otherwise the lookup throws with the
    // field name in the message.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.img_pic = null;
    target.img_play = null;
  }
}
