/*
 * Finds the list_pick_order views once and hands them to the parent's fields; it has no variables
 * or expressions, so afterwards it only keeps a dirty flag. Construction scans the view tree with
 * mapBindings into a 12-slot array, with the root at slot 0 and slots 1 to 11 filled through the
 * id table below. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * this object's lock. As a result, a rebind request stays pending until executeBindings clears it.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ui.main.R;

public class ListOrderBackPriceBindingImpl extends ListOrderBackPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.radio goes to slot 2,
     * which the constructor passes on as checkbox.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTvReturnNum, 1);
        sViewsWithIds.put(R.id.radio, 2);
        sViewsWithIds.put(R.id.vIVPush, 3);
        sViewsWithIds.put(R.id.item_order_guaqi, 4);
        sViewsWithIds.put(R.id.itme_order_assign, 5);
        sViewsWithIds.put(R.id.tv_pick_code, 6);
        sViewsWithIds.put(R.id.cancle, 7);
        sViewsWithIds.put(R.id.tvGoodsItemTitle, 8);
        sViewsWithIds.put(R.id.item_child_channel, 9);
        sViewsWithIds.put(R.id.item_child_seq, 10);
        sViewsWithIds.put(R.id.item_child_protion, 11);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0, the
     * only flag used. Any nonzero value means bindings are pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListOrderBackPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root at index 0 plus the eleven ids in sViewsWithIds.
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListOrderBackPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked. Each cast must
        // match the view found at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so
        // DataBindingUtil.getBinding can later find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the
        // first frame that follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0 is the only flag this binding
                // has.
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
        // No variables exist, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only clears the dirty state;
            // after that, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
