/*
 * Binds MessageFragment's crv field to the R.id.crv view in the source layout, and clears that
 * field on unbind.
 */
package com.ixvera.paintingandcalligraphy.ui.message.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Looks up R.id.crv in the source view as a CustomRecyclerView.
    target.crv = Utils.findRequiredViewAsType(source, R.id.crv, "field 'crv'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crv = null;
  }
}
