/*
 * Holds the thirteen views of a detail layout as fields of the ActivityPickDetailBinding base and
 * tracks whether a rebind is pending. The public constructor has mapBindings walk the root view
 * and fill a 13-slot array using the static id table. The private constructor then casts each slot
 * into the matching base-constructor parameter. No variables are bound and no fields are observed,
 * so the only mutable state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPickDetailBindingImpl extends ActivityPickDetailBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slots 1 to 12 are listed here and
        // slot 0 is the root, which is why the array size passed below is 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ui.main.R.id.toolbar, 1);
        sViewsWithIds.put(com.ui.main.R.id.ll_detail_head, 2);
        sViewsWithIds.put(com.ui.main.R.id.tv_detail_num, 3);
        sViewsWithIds.put(com.ui.main.R.id.tv_detail_name, 4);
        sViewsWithIds.put(com.ui.main.R.id.tv_channel, 5);
        sViewsWithIds.put(com.ui.main.R.id.tv_detail_code, 6);
        sViewsWithIds.put(com.ui.main.R.id.tv_detail_time, 7);
        sViewsWithIds.put(com.ui.main.R.id.tv_over_time, 8);
        sViewsWithIds.put(com.ui.main.R.id.tv_detail_money, 9);
        sViewsWithIds.put(com.ui.main.R.id.tv_detail_order_status, 10);
        sViewsWithIds.put(com.ui.main.R.id.recyclerview_category, 11);
        sViewsWithIds.put(com.ui.main.R.id.recyclerview_teams, 12);
    }

    public ActivityPickDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts each view whose id is in sViewsWithIds at its slot; for example,
        // R.id.toolbar lands in slot 1 and R.id.recyclerview_teams in slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPickDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which matches the empty switch in onFieldChange.
        // Slot order must follow the base constructor's parameters: slot 2 is the LinearLayout,
        // and slots 11 and 12 are the RecyclerViews.
        super(bindingComponent, root, 0
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.dlMainDrawer.setTag(null);
        // The root's own tag is cleared first, and then setRootTag links the root back to this
        // binding.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, since there are no variables that need their own bits.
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
        // Ignores both arguments and returns true for any variable id.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so an invalidateAll from another
            // thread lands either before or after the clear. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
