/*
 * Binds the today's pick screen, a DrawerLayout root holding a toolbar and a pull-to-refresh
 * SpringView around a RecyclerView, to typed fields. The id table fills slots 1 to 3, and
 * mapBindings, with a count of 4, adds the root as slot 0. All four slots go to the superclass.
 * Rebinding does nothing beyond the dirty flag cycle.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTodayPickBindingImpl extends ActivityTodayPickBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ui.main.R.id.toolbar, 1);
        // SpringView is slot 2 and the RecyclerView is slot 3, although the superclass takes the
        // list first.
        sViewsWithIds.put(com.ui.main.R.id.springView, 2);
        sViewsWithIds.put(com.ui.main.R.id.recyclerview, 3);
    }

    public ActivityTodayPickBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTodayPickBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 0, 3, 2, 1 to match the superclass parameters.
        super(bindingComponent, root, 0
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.liaoinstan.springview.widget.SpringView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // dlMainDrawer is slot 0, the root. Its plain tag is cleared before setRootTag attaches
        // this binding.
        this.dlMainDrawer.setTag(null);
        setRootTag(root);
        // Last step, so the scheduled rebind sees all fields assigned.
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
            // True while invalidateAll's flag remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no field change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the dirty flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
