/*
 * Connects the pick screen's inflated layout to typed view references for its list, note, input,
 * scan and hold controls. The id table assigns slots 1 to 11, and mapBindings, called with a count
 * of 12, returns the array indexed by those slots, with the root in slot 0. The private
 * constructor casts each slot into the superclass. Binding state is a single dirty flag:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it, always under the instance lock.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPickBindingImpl extends ActivityPickBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every id listed here must exist in the layout for its slot to be filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ui.main.R.id.appbar, 1);
        sViewsWithIds.put(com.ui.main.R.id.toolbar, 2);
        sViewsWithIds.put(com.ui.main.R.id.recyclerview_head, 3);
        sViewsWithIds.put(com.ui.main.R.id.pick_ll_note, 4);
        sViewsWithIds.put(com.ui.main.R.id.tv_beizhu, 5);
        sViewsWithIds.put(com.ui.main.R.id.pick_remark, 6);
        sViewsWithIds.put(com.ui.main.R.id.recyclerview_category, 7);
        sViewsWithIds.put(com.ui.main.R.id.recyclerview_teams, 8);
        sViewsWithIds.put(com.ui.main.R.id.edit_text, 9);
        sViewsWithIds.put(com.ui.main.R.id.pick_scan, 10);
        sViewsWithIds.put(com.ui.main.R.id.pick_guaqi, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPickBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPickBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order. For example, slot 9 (edit_text, an
        // EditText) follows the AppBarLayout, and slot 6 (pick_remark) is cast to
        // ExpandableTextView. The three RecyclerViews go in slot order 7, 3, 8, so swapping ids
        // here would silently swap lists.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.view.widget.ExpandableTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept only in this class; the superclass receives slots 1 to 11 and never
        // slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so that the first frame goes through
        // executeBindings.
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
            // The read is made under the same lock as the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the variable and reports it as accepted, whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
