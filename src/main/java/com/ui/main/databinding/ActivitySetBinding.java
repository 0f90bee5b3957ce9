/*
 * Gives typed access to nine views of the activity_set layout: a DrawerLayout, a Toolbar and seven
 * TextViews. Static factories create or attach the binding. The inflate overloads inflate
 * R.layout.activity_set through DataBindingUtil, and the bind overloads wrap an existing view
 * tree. Each overload without a component argument supplies DataBindingUtil's default component
 * and forwards to the overload that does the work. The concrete subclass passes every view, along
 * with its observed-field count, into the protected constructor, and each field is assigned
 * exactly once.
 */
package com.ui.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivitySetBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.v4.widget.DrawerLayout dlMainDrawer;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * The seven TextView fields are plain view references. Any text or click handling is set up by
     * whatever code holds the binding.
     */
    @NonNull
    public final android.widget.TextView tvChangzhu;
    @NonNull
    public final android.widget.TextView tvEcxt;
    @NonNull
    public final android.widget.TextView tvSetAbout;
    @NonNull
    public final android.widget.TextView tvSetHelp;
    @NonNull
    public final android.widget.TextView tvSetPing;
    @NonNull
    public final android.widget.TextView tvSetPush;
    @NonNull
    public final android.widget.TextView tvSetUpdate;
    /**
     * Parameters arrive in the same order as the fields are declared, from dlMainDrawer through
     * tvSetUpdate. A subclass that swaps two TextView arguments would compile but bind the wrong
     * views.
     */
    protected ActivitySetBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v4.widget.DrawerLayout dlMainDrawer
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvChangzhu
        , android.widget.TextView tvEcxt
        , android.widget.TextView tvSetAbout
        , android.widget.TextView tvSetHelp
        , android.widget.TextView tvSetPing
        , android.widget.TextView tvSetPush
        , android.widget.TextView tvSetUpdate
    ) {
        // The parent constructor must run first, so the final view fields are assigned only after
        // ViewDataBinding has set up its root and field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.dlMainDrawer = dlMainDrawer;
        this.toolbar = toolbar;
        this.tvChangzhu = tvChangzhu;
        this.tvEcxt = tvEcxt;
        this.tvSetAbout = tvSetAbout;
        this.tvSetHelp = tvSetHelp;
        this.tvSetPing = tvSetPing;
        this.tvSetPush = tvSetPush;
        this.tvSetUpdate = tvSetUpdate;
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the next overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the tree is added to root. If root is null, no parent layout
        // parameters apply.
        return android.databinding.DataBindingUtil.<ActivitySetBinding>inflate(inflater, com.ui.main.R.layout.activity_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the new tree is detached.
        return android.databinding.DataBindingUtil.<ActivitySetBinding>inflate(inflater, com.ui.main.R.layout.activity_set, null, false, bindingComponent);
    }
    public static ActivitySetBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for an already inflated activity_set view. The cast assumes the
        // layout ids match.
        return (ActivitySetBinding)bind(bindingComponent, view, com.ui.main.R.layout.activity_set);
    }
}
