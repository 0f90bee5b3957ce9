/*
 * Exposes the views of the list_order_commodity_return layout as typed final fields: a photo, two
 * image buttons, text for name, codes and counts, and their containers. The class also offers
 * static factories to inflate that layout or to wrap an inflated view. Every factory ends in
 * DataBindingUtil, which builds the concrete subclass; the subclass locates the views and passes
 * them in through the protected constructor. The shorter inflate and bind forms only supply
 * DataBindingUtil's default component.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ui.main.R;

public abstract class ListOrderCommodityReturnBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout LlName;
    @NonNull
    public final ImageView vIVLess;
    @NonNull
    public final ImageView vIVPush;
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
    public final TextView vTvReturnNum;
    @NonNull
    public final TextView vTvitemCode;

    /**
     * The twelve view arguments are stored by position, so a subclass passing them in a different
     * order would place the wrong views in these fields.
     */
    protected ListOrderCommodityReturnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout LlName, ImageView vIVLess, ImageView vIVPush, ImageView vIvPhoto, LinearLayout vLlBarcode
        , LinearLayout vLlItemCode, RelativeLayout vRlMain, TextView vTvAllNum, TextView vTvBarcode, TextView vTvGoodsName
        , TextView vTvReturnNum, TextView vTvitemCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LlName = LlName;
        this.vIVLess = vIVLess;
        this.vIVPush = vIVPush;
        this.vIvPhoto = vIvPhoto;
        this.vLlBarcode = vLlBarcode;
        this.vLlItemCode = vLlItemCode;
        this.vRlMain = vRlMain;
        this.vTvAllNum = vTvAllNum;
        this.vTvBarcode = vTvBarcode;
        this.vTvGoodsName = vTvGoodsName;
        this.vTvReturnNum = vTvReturnNum;
        this.vTvitemCode = vTvitemCode;
    }

    @NonNull
    public static ListOrderCommodityReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListOrderCommodityReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the new view to root; false only borrows root's layout
        // parameters. The cast relies on DataBindingUtil returning the binding class registered
        // for this layout.
        return (ListOrderCommodityReturnBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_order_commodity_return, root, attachToRoot, component);
    }
    @NonNull
    public static ListOrderCommodityReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListOrderCommodityReturnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // No parent is given, so the view is left detached and without container layout
        // parameters; the caller attaches getRoot().
        return (ListOrderCommodityReturnBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_order_commodity_return, null, false, component);
    }
    public static ListOrderCommodityReturnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListOrderCommodityReturnBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id picks the binding class that wraps an existing view, so the view should
        // have been inflated from list_order_commodity_return.
        return (ListOrderCommodityReturnBinding)bind(component, view, R.layout.list_order_commodity_return);
    }
}
