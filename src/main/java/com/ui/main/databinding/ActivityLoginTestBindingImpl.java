/*
 * Reads five id-mapped views of its login layout from a six-slot array whose root is a
 * CoordinatorLayout, and passes them to ActivityLoginTestBinding. Unlike ActivityLoginBinding's
 * Button and EditTexts, fab here is a FloatingActionButton and both name fields are
 * TextInputLayouts. No variables are bound, so only one dirty bit cycles.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLoginTestBindingImpl extends ActivityLoginTestBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ui.main.R.id.tv_title, 1);
        sViewsWithIds.put(com.ui.main.R.id.tl_name, 2);
        sViewsWithIds.put(com.ui.main.R.id.tl_pass, 3);
        sViewsWithIds.put(com.ui.main.R.id.tv_sign, 4);
        // Slots: tv_title 1, tl_name 2, tl_pass 3, tv_sign 4, fab 5.
        sViewsWithIds.put(com.ui.main.R.id.fab, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public ActivityLoginTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's order is fab (slot 5), tl_name (2), tl_pass (3), tv_sign (4), tv_title (1); a
        // cast that stops matching the layout throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.support.design.widget.FloatingActionButton) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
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
        // Any variable id is accepted and ignored.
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
            // Only marks the binding clean; nothing is written to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
