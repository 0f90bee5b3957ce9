/*
 * Links the statistics screen's layout, with date pickers, a query button, four figure TextViews
 * and a column chart under a LinearLayout root, to typed fields. The id table assigns slots 1 to
 * 10. mapBindings, called with a count of 11, returns those views with the root in slot 0. The
 * private constructor casts the slots into the superclass in its parameter order. With no
 * variables or observed fields, rebinding only sets and clears a dirty flag under the instance
 * lock.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityStatisticsBindingImpl extends ActivityStatisticsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 match the personal statistics layout, while the chart moves to slot 10
        // after the four figure TextViews.
        sViewsWithIds.put(com.ui.main.R.id.appbar, 1);
        sViewsWithIds.put(com.ui.main.R.id.toolbar, 2);
        sViewsWithIds.put(com.ui.main.R.id.tv_select_date_s, 3);
        sViewsWithIds.put(com.ui.main.R.id.tv_select_date_e, 4);
        sViewsWithIds.put(com.ui.main.R.id.btn_quire, 5);
        sViewsWithIds.put(com.ui.main.R.id.tv_statistics_account, 6);
        sViewsWithIds.put(com.ui.main.R.id.tv_statistics_sku, 7);
        sViewsWithIds.put(com.ui.main.R.id.tv_statistics_time, 8);
        sViewsWithIds.put(com.ui.main.R.id.tv_statistics_out_mum, 9);
        sViewsWithIds.put(com.ui.main.R.id.ccv_statistics, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStatisticsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStatisticsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 5 (Button), then slot 10 (chart), slot 2
        // (Toolbar), slots 4 and 3 (dates), and then the figures as 6, 9, 7, 8. A mismatch here
        // would fail only at the cast or silently swap TextViews.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (lecho.lib.hellocharts.view.ColumnChartView) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root LinearLayout is kept privately and its plain tag is cleared before setRootTag
        // runs.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every field set.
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
            // Returns true while invalidateAll's flag is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so no field change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flag; the views are left untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
