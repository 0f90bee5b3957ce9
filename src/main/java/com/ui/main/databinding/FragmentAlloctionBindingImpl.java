/*
 * Concrete binding for fragment_alloction. It finds the fourteen id-bearing views of an inflated
 * tree, stores them in the parent's fields and keeps the root RelativeLayout. A static table that
 * maps view ids to array slots drives the lookup, and the private constructor unpacks the
 * resulting array slot by slot. The layout declares no variables and observes no fields, so the
 * dirty flag only records that a pass is pending, and executeBindings clears it without touching
 * any view.
 */
package com.ui.main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ui.main.R;

public class FragmentAlloctionBindingImpl extends FragmentAlloctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array. Slot 0 is the root, so the highest
        // slot, 14, sets the array size of 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.tv_order_tag, 2);
        sViewsWithIds.put(R.id.ed_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.springView, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.ll_no_pick, 7);
        sViewsWithIds.put(R.id.ll_no_search_result, 8);
        sViewsWithIds.put(R.id.ll_can_not_receive, 9);
        sViewsWithIds.put(R.id.recycler_search, 10);
        sViewsWithIds.put(R.id.ll_choice, 11);
        sViewsWithIds.put(R.id.cb_all, 12);
        sViewsWithIds.put(R.id.home_tv_num, 13);
        sViewsWithIds.put(R.id.home_tv_submit, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAlloctionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 15-element array with each view
        // placed at its slot. Adding an id means raising this count and adding a matching
        // constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAlloctionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. Each index must equal the
        // slot registered for that view's id: cb_all was put at 12, so bindings[12] becomes cbAll,
        // and ll_search at 1 becomes llSearch.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ui.widget.NoTouchLinearLayout) bindings[7]
            , (com.ui.widget.NoTouchLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.liaoinstan.springview.widget.SpringView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag marker on the root. setRootTag then links the root to this binding, so a
        // later bind call on the same view finds the existing binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because with no variables the only state to track is whether
            // a pass is due.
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
            // No variables are declared, so the value is ignored and true is returned for every
            // id.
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
            // With no expressions to evaluate, a pass does nothing but clear the pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
