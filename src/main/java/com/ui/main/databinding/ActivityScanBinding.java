/*
 * Wraps three views of the activity_scan layout: a RecyclerView, a Button and a ZXingView scanner
 * view. Unlike several sibling bindings, it has no DrawerLayout or Toolbar field. The static
 * inflate overloads create the layout through DataBindingUtil, and the bind overloads attach to a
 * tree that is already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass hands over the looked-up views in the protected
 * constructor.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityScanBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.Button vTvOk;
    @NonNull
    public final cn.bingoogolapple.qrcode.zxing.ZXingView vZxScan;
    /**
     * The argument order must match the field order the subclass relies on: recyclerview, then
     * vTvOk, then vZxScan.
     */
    protected ActivityScanBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerview
        , android.widget.Button vTvOk
        , cn.bingoogolapple.qrcode.zxing.ZXingView vZxScan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.vTvOk = vTvOk;
        this.vZxScan = vZxScan;
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When root is given and attachToRoot is false, root only supplies layout parameters, and
        // the returned tree stays unattached.
        return android.databinding.DataBindingUtil.<ActivityScanBinding>inflate(inflater, com.ui.main.R.layout.activity_scan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller is responsible for adding the root view to a
        // window or container.
        return android.databinding.DataBindingUtil.<ActivityScanBinding>inflate(inflater, com.ui.main.R.layout.activity_scan, null, false, bindingComponent);
    }
    public static ActivityScanBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the concrete binding for activity_scan. The cast fails if the view
        // belongs to a different layout.
        return (ActivityScanBinding)bind(bindingComponent, view, com.ui.main.R.layout.activity_scan);
    }
}
