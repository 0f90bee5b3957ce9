/*
 * Binds the personal statistics screen's inflated layout to typed view fields and runs a rebinding
 * cycle that does no work. The static table gives each view that has an id a slot. The public
 * constructor has mapBindings fill a seven-slot array from the root, and the private constructor
 * casts those slots into the superclass fields. The layout has no variables or observed fields, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPersonalStatisticsBindingImpl extends ActivityPersonalStatisticsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so ids start at slot 1. The count 7 given to
        // mapBindings is the highest slot, 6, plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ui.main.R.id.appbar, 1);
        sViewsWithIds.put(com.ui.main.R.id.toolbar, 2);
        sViewsWithIds.put(com.ui.main.R.id.tv_select_date_s, 3);
        sViewsWithIds.put(com.ui.main.R.id.tv_select_date_e, 4);
        sViewsWithIds.put(com.ui.main.R.id.btn_quire, 5);
        sViewsWithIds.put(com.ui.main.R.id.ccv_statistics, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalStatisticsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalStatisticsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. Slot 6 (the
        // chart) comes third, after slot 5's Button, and slot 4 precedes slot 3 for the two date
        // TextViews.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (lecho.lib.hellocharts.view.ColumnChartView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it, before setRootTag attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last so that every view field is assigned before a rebind is scheduled.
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
            // A nonzero value means invalidateAll ran and executeBindings has not cleared it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the local field count passed up is 0, so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset. No view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
