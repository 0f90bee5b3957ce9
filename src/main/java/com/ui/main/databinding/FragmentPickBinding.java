/*
 * Gives typed access to seven views of the fragment_pick layout (a CheckBox, two TextViews, two
 * LinearLayouts, a RecyclerView and a SpringView) and creates the binding by inflating or binding
 * that layout. Overloads without a component fill in DataBindingUtil's default component and
 * forward to the ones that take it. Those pass the layout id to the data binding library and cast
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.ui.main.R;

public abstract class FragmentPickBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAll;

    @NonNull
    public final TextView homeTvNum;

    @NonNull
    public final TextView homeTvSubmit;

    @NonNull
    public final LinearLayout llChoice;

    /**
     * Here llNoPick is a plain LinearLayout, while in FragmentAlloctionBinding the field of the
     * same name is a NoTouchLinearLayout.
     */
    @NonNull
    public final LinearLayout llNoPick;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SpringView springView;

    /**
     * Subclasses must pass the views in exactly this order. homeTvNum and homeTvSubmit share a
     * type, so swapping them compiles but binds each field to the other view.
     */
    protected FragmentPickBinding(DataBindingComponent bindingComponent, View root,
          int localFieldCount, CheckBox cbAll, TextView homeTvNum, TextView homeTvSubmit,
          LinearLayout llChoice, LinearLayout llNoPick, RecyclerView recyclerview,
          SpringView springView) {
        super(bindingComponent, root, localFieldCount);
        this.cbAll = cbAll;
        this.homeTvNum = homeTvNum;
        this.homeTvSubmit = homeTvSubmit;
        this.llChoice = llChoice;
        this.llNoPick = llNoPick;
        this.recyclerview = recyclerview;
        this.springView = springView;
    }

    @NonNull
    public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so every inflate call ends in the same library call
        // with this layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the binding the library creates for fragment_pick
        // is not a subtype of this class.
        return (FragmentPickBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pick, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root comes back detached, and the caller
        // must attach it.
        return (FragmentPickBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pick, null, false, component);
    }

    public static FragmentPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPickBinding bind(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // Binds to a tree that is already inflated, so the view must be the root of a
        // fragment_pick layout.
        return (FragmentPickBinding)bind(component, view, R.layout.fragment_pick);
    }
}
