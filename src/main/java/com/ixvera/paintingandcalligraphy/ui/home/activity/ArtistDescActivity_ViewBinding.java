/*
 * Binds the description activity's one text view to its tvDesc field, and clears that field again
 * on unbind.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;

public class ArtistDescActivity_ViewBinding implements Unbinder {
  private ArtistDescActivity target;

  public ArtistDescActivity_ViewBinding(ArtistDescActivity target) {
    // Without an explicit root view, the views are searched in the window's decor view, which must
    // already hold the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ArtistDescActivity_ViewBinding(ArtistDescActivity target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistDescActivity target = this.target;
    // The target is nulled at the start of unbind, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
  }
}
