/*
 * Binds the navigation header layout: the constructor finds the root and eight views by id once
 * and gives them to the superclass as fields, with no variables or observed fields. Rebinding
 * changes no view. The dirty word is set by invalidateAll, read by hasPendingBindings and zeroed
 * by executeBindings, always under the instance lock.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets the next free index after the root's 0, so the eight entries fill
        // bindings[1] through bindings[8] of a nine-slot array.
        sViewsWithIds.put(com.ui.main.R.id.ll_name, 1);
        sViewsWithIds.put(com.ui.main.R.id.im_face, 2);
        sViewsWithIds.put(com.ui.main.R.id.tv_name, 3);
        sViewsWithIds.put(com.ui.main.R.id.tv_phone, 4);
        sViewsWithIds.put(com.ui.main.R.id.tv_user_state, 5);
        sViewsWithIds.put(com.ui.main.R.id.tv_region_name, 6);
        sViewsWithIds.put(com.ui.main.R.id.tv_day_pick, 7);
        sViewsWithIds.put(com.ui.main.R.id.tv_back_time, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NavHeaderMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so a binding is pending from
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case: with no observed fields registered (the 0 passed to super), no change can
        // arrive here, so false means nothing needs rebinding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
