package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's OnCancelListener (com.lxj:xpopup, served by no registry): run when the
 * cancel button of a confirm popup is tapped.
 */
public interface OnCancelListener {
    void onCancel();
}
