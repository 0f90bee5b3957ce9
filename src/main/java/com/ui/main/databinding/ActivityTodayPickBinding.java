/*
 * Gives typed access to four views of the activity_today_pick layout (a DrawerLayout, a
 * RecyclerView, a SpringView and a Toolbar) and creates the binding either by inflating that
 * layout or by attaching to a view tree that is already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to its twin, which
 * passes the layout id to the data binding library and casts the result.
 */
package com.ui.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;
import com.ui.main.R;

public abstract class ActivityTodayPickBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout dlMainDrawer;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SpringView springView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses supply the views they found in the tree, and localFieldCount goes unchanged to
     * ViewDataBinding. The view fields are final, so they stay fixed for the life of the binding.
     */
    protected ActivityTodayPickBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
          DrawerLayout dlMainDrawer, RecyclerView recyclerview, SpringView springView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.dlMainDrawer = dlMainDrawer;
        this.recyclerview = recyclerview;
        this.springView = springView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityTodayPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTodayPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the binding the library creates for this layout id
        // is not a subtype of this class.
        return (ActivityTodayPickBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_today_pick, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTodayPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTodayPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the returned root is left detached, and the
        // caller must add it to a container itself.
        return (ActivityTodayPickBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_today_pick, null, false, component);
    }

    public static ActivityTodayPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTodayPickBinding bind(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // Nothing is inflated here: the view must already be the root of an inflated
        // activity_today_pick tree.
        return (ActivityTodayPickBinding)bind(component, view, R.layout.activity_today_pick);
    }
}
