/*
 * Maps a drawer layout with a collapsing toolbar, tabs, a pager, a floating button and a
 * navigation view to typed fields. The id table fixes slots 1 to 11, and mapBindings, given a
 * count of 12, returns them with the DrawerLayout root in slot 0. The private constructor passes
 * every slot, root included, to the superclass. As in the other screens, binding reduces to a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // main_content takes slot 1. It is cast to CoordinatorLayout, so this id must name that
        // element, distinct from the DrawerLayout root in slot 0.
        sViewsWithIds.put(com.ui.main.R.id.main_content, 1);
        sViewsWithIds.put(com.ui.main.R.id.appbar, 2);
        sViewsWithIds.put(com.ui.main.R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(com.ui.main.R.id.toolbar, 4);
        sViewsWithIds.put(com.ui.main.R.id.toolbar_iv_target, 5);
        sViewsWithIds.put(com.ui.main.R.id.toolbar_iv_outgoing, 6);
        sViewsWithIds.put(com.ui.main.R.id.tabs, 7);
        sViewsWithIds.put(com.ui.main.R.id.nested_scroll_view, 8);
        sViewsWithIds.put(com.ui.main.R.id.viewpager, 9);
        sViewsWithIds.put(com.ui.main.R.id.fab, 10);
        sViewsWithIds.put(com.ui.main.R.id.nv_main_navigation, 11);
    }

    public ActivityTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is alphabetical by field rather than by slot. For example, slot 0
        // (the DrawerLayout) is third, slot 10 (the floating button) fourth, and the two
        // ImageViews go in as slot 6 and then slot 5.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.design.widget.FloatingActionButton) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (android.support.design.widget.NavigationView) bindings[11]
            , (android.support.design.widget.TabLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[9]
            );
        // dlMainDrawer is the root from slot 0. Its plain tag is cleared so that setRootTag can
        // attach this binding.
        this.dlMainDrawer.setTag(null);
        setRootTag(root);
        // Requests the initial rebind after every field is assigned.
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
            // Nonzero means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so there is never a case to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
