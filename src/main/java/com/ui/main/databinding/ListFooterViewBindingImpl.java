/*
 * Concrete binding for list_footer_view that turns the single boolean item into the footer's
 * state. When item is true, the progress bar is shown along with the first status string; when it
 * is false, the bar is set to GONE and the second string is shown. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, then updates both views when either bit was set.
 */
package com.ui.main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ListFooterViewBindingImpl extends ListFooterViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view is reached through its binding tag rather than its id.
        // mapBindings fills slot 0 with the root, slot 1 with the progress bar and slot 2 with the
        // text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListFooterViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListFooterViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag markers that mapBindings read, so the views' tags hold no binding data
        // after setup.
        this.mboundView0.setTag(null);
        this.progressbar.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even if setItem is never called. That pass shows
        // the false state: the bar is GONE and the second string is displayed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebuild everything, and bit 0x1 is set by setItem. executeBindings
            // tests both bits through the mask 0x3.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1 is the binding id of "item"
        if (com.ui.main.BR.item == variableId) {
            // An unboxing cast: a null or non-Boolean value throws an exception instead of
            // returning false.
            setItem((boolean) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(boolean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of item are notified before the rebind request. The views still show the old
        // state until executeBindings runs.
        notifyPropertyChanged(com.ui.main.BR.item);
        super.requestRebind();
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
            // Copying and clearing the flags under the lock means a setItem on another thread
            // during this pass sets a fresh bit, which triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean item = mItem;
        java.lang.String itemStateText = null;
        int itemViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                        // A true item adds 0x8 and 0x20 to the local copy, and a false one adds
                        // 0x4 and 0x10. The check below tests only 0x3, so these bits do not
                        // change which views are updated.
                        if (item) {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                        }
                }


                    // loading text while loading, end-of-list text otherwise
                    itemStateText = item ? "\u6b63\u5728\u52a0\u8f7d" : "\u5df2\u7ecf\u5230\u5e95";
                    // read boolean ? VISIBLE : GONE
                    itemViewVISIBLEViewGONE = item ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setItem(true) leaves 0x1 set, so 0x1 & 0x3 is nonzero, the bar becomes
            // VISIBLE and tvState gets the first string. A later setItem(false) makes the bar GONE
            // and shows the second string.
            this.progressbar.setVisibility(itemViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so repeated passes with the same item do not reset the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, itemStateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
