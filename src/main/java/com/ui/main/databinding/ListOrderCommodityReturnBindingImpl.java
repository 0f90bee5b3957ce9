/*
 * Binds one row of the order-commodity return list: the constructor resolves the root LinearLayout
 * and twelve id-bearing views in a single pass and passes them to the superclass, which holds them
 * as fields. No variables or observed fields exist, so a rebind only clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings share that word under this object's lock.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ListOrderCommodityReturnBindingImpl extends ListOrderCommodityReturnBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value is each view's index in the bindings array; the sequence runs 1 to 12 without
        // gaps because index 0 is the root and the array has 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ui.main.R.id.vRlMain, 1);
        sViewsWithIds.put(com.ui.main.R.id.vIvPhoto, 2);
        sViewsWithIds.put(com.ui.main.R.id.LlName, 3);
        sViewsWithIds.put(com.ui.main.R.id.vTvGoodsName, 4);
        sViewsWithIds.put(com.ui.main.R.id.vLlBarcode, 5);
        sViewsWithIds.put(com.ui.main.R.id.vTvBarcode, 6);
        sViewsWithIds.put(com.ui.main.R.id.vLlItemCode, 7);
        sViewsWithIds.put(com.ui.main.R.id.vTvitemCode, 8);
        sViewsWithIds.put(com.ui.main.R.id.vTvAllNum, 9);
        sViewsWithIds.put(com.ui.main.R.id.vIVLess, 10);
        sViewsWithIds.put(com.ui.main.R.id.vTvReturnNum, 11);
        sViewsWithIds.put(com.ui.main.R.id.vIVPush, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListOrderCommodityReturnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListOrderCommodityReturnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: LlName (bindings[3]) first, then the
        // ImageViews vIVLess and vIVPush at 10 and 12, the photo at 2, and so on. A slot's cast
        // must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for every id and stores nothing, as this binding has no variables to hold a
        // value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
