/*
 * Maps the ids of the dialog's three views to slots of a bindings array, hands the found views to
 * the base class and tracks one dirty flag. The layout has no variables, so a rebind does nothing
 * but clear that flag.
 */
package com.ixvera.paintingandcalligraphy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixvera.paintingandcalligraphy.R;

/**
 * The binding of layout dialog_wheelview, as the data binding compiler writes it for a layout
 * without variables: it finds the views and has nothing to bind.
 */
public class DialogWheelviewBindingImpl extends DialogWheelviewBinding {
    /**
     * Slots are 1 for title, 2 for cancel and 3 for sure; slot 0 is the root, which is why
     * mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_sure, 3);
    }

    private long mDirtyFlags = -1;

    public DialogWheelviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogWheelviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes cancel, sure and title in that order, hence slots 2, 3 and 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs at the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings stays true until executeBindings sets it
            // back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
