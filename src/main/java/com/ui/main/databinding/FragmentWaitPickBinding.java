/*
 * Gives typed access to three views of the fragment_wait_pick layout (a LinearLayout, a
 * RecyclerView and a SpringView) and creates the binding by inflating or binding that layout.
 * Overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the overloads that take one. Those pass the layout id to the data binding library and cast
 * the result to this type.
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
import android.widget.LinearLayout;

import com.liaoinstan.springview.widget.SpringView;
import com.ui.main.R;

public abstract class FragmentWaitPickBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNoPick;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SpringView springView;

    /**
     * Subclasses pass the three views in this order. localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected FragmentWaitPickBinding(DataBindingComponent bindingComponent, View root,
          int localFieldCount, LinearLayout llNoPick, RecyclerView recyclerview,
          SpringView springView) {
        super(bindingComponent, root, localFieldCount);
        this.llNoPick = llNoPick;
        this.recyclerview = recyclerview;
        this.springView = springView;
    }

    @NonNull
    public static FragmentWaitPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWaitPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the binding returned for fragment_wait_pick is not
        // a subtype of this class.
        return (FragmentWaitPickBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_wait_pick, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWaitPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWaitPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With no parent, the root is returned unattached, so the caller places it in the
        // hierarchy.
        return (FragmentWaitPickBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_wait_pick, null, false, component);
    }

    public static FragmentWaitPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWaitPickBinding bind(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // Uses the existing tree instead of inflating, so the view must be the root of a
        // fragment_wait_pick layout.
        return (FragmentWaitPickBinding)bind(component, view, R.layout.fragment_wait_pick);
    }
}
