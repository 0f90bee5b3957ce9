/*
 * Exposes the views of the list_pick_order layout as typed final fields, and gives static
 * factories that either inflate that layout or wrap a view that is already inflated. Every factory
 * ends in DataBindingUtil, which builds the concrete binding subclass; that subclass finds the
 * views and passes them to the protected constructor. The shorter inflate and bind overloads only
 * add DataBindingUtil's default component. Callers read the fields straight after inflation
 * instead of calling findViewById.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ui.main.R;

public abstract class ListOrderBackPriceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LlName;
    @NonNull
    public final RecyclerView backItemRecyclerView;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView vIvPhoto;
    @NonNull
    public final LinearLayout vLlBarcode;
    @NonNull
    public final LinearLayout vLlItemCode;
    @NonNull
    public final RelativeLayout vRlMain;
    @NonNull
    public final TextView vTvAllNum;
    @NonNull
    public final TextView vTvBarcode;
    @NonNull
    public final TextView vTvGoodsName;
    @NonNull
    public final TextView vTvitemCode;

    /**
     * The subclass must pass the views in exactly this argument order, because each argument is
     * stored into the field at the same position; _localFieldCount tells the base class how many
     * observable slots to reserve.
     */
    protected ListOrderBackPriceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LlName, RecyclerView backItemRecyclerView, CheckBox checkbox, ImageView vIvPhoto, LinearLayout vLlBarcode
        , LinearLayout vLlItemCode, RelativeLayout vRlMain, TextView vTvAllNum, TextView vTvBarcode, TextView vTvGoodsName
        , TextView vTvitemCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LlName = LlName;
        this.backItemRecyclerView = backItemRecyclerView;
        this.checkbox = checkbox;
        this.vIvPhoto = vIvPhoto;
        this.vLlBarcode = vLlBarcode;
        this.vLlItemCode = vLlItemCode;
        this.vRlMain = vRlMain;
        this.vTvAllNum = vTvAllNum;
        this.vTvBarcode = vTvBarcode;
        this.vTvGoodsName = vTvGoodsName;
        this.vTvitemCode = vTvitemCode;
    }

    @NonNull
    public static ListOrderBackPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListOrderBackPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast works because DataBindingUtil returns the binding class registered for
        // R.layout.list_pick_order. With attachToRoot true the new view is added to root; with
        // false, root only supplies layout parameters and may be null.
        return (ListOrderBackPriceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_pick_order, root, attachToRoot, component);
    }
    @NonNull
    public static ListOrderBackPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListOrderBackPriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // With no parent, the inflated root is neither attached nor given layout parameters from a
        // container, so the caller must add getRoot() to a parent itself.
        return (ListOrderBackPriceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_pick_order, null, false, component);
    }
    public static ListOrderBackPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListOrderBackPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id chooses which binding class wraps the view, so the view should come from
        // list_pick_order for the cast to hold.
        return (ListOrderBackPriceBinding)bind(component, view, R.layout.list_pick_order);
    }
}
