/*
 * Exposes the views of the nav_header_main layout as final fields: a face image, a name container
 * and six text views. The class provides static factories that inflate that layout or bind an
 * already inflated view. All paths go through DataBindingUtil, which creates the concrete
 * subclass; that subclass finds the views and hands them to the protected constructor. Overloads
 * without a component use the default one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ui.main.R;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imFace;
    @NonNull
    public final RelativeLayout llName;
    @NonNull
    public final TextView tvBackTime;
    @NonNull
    public final TextView tvDayPick;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRegionName;
    @NonNull
    public final TextView tvUserState;

    /**
     * Each view argument is assigned to the field at the same position, so the argument order must
     * stay in step with the subclass that calls it.
     */
    protected NavHeaderMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imFace, RelativeLayout llName, TextView tvBackTime, TextView tvDayPick, TextView tvName
        , TextView tvPhone, TextView tvRegionName, TextView tvUserState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imFace = imFace;
        this.llName = llName;
        this.tvBackTime = tvBackTime;
        this.tvDayPick = tvDayPick;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRegionName = tvRegionName;
        this.tvUserState = tvUserState;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the header is added to root; with false, root only supplies
        // layout parameters. The cast works because the binding is registered for nav_header_main.
        return (NavHeaderMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.nav_header_main, root, attachToRoot, component);
    }
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the caller must attach getRoot() and the root has no
        // container layout parameters.
        return (NavHeaderMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.nav_header_main, null, false, component);
    }
    public static NavHeaderMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view inflated elsewhere, for example one already in the view tree; the layout id
        // chooses the binding class, so it must be nav_header_main's view.
        return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
    }
}
