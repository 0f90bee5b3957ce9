/*
 * Exposes fourteen views of the fragment_alloction layout as final fields (a checkbox, an edit
 * text, three text views, an image view, three LinearLayouts, two NoTouchLinearLayouts, two
 * RecyclerViews and a SpringView) and builds the binding by inflating or binding that layout.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass the layout id to the data binding library and cast the
 * result to this type. FragmentAlloctionBindingImpl subclasses this type and fills the fields from
 * its slot array.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.ui.main.R;
import com.ui.widget.NoTouchLinearLayout;

public abstract class FragmentAlloctionBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAll;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final TextView homeTvNum;

    @NonNull
    public final TextView homeTvSubmit;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llCanNotReceive;

    @NonNull
    public final LinearLayout llChoice;

    /**
     * Unlike the field of the same name in FragmentPickBinding and FragmentWaitPickBinding, this
     * llNoPick is typed as NoTouchLinearLayout. Code shared across these bindings cannot assume
     * one field type.
     */
    @NonNull
    public final NoTouchLinearLayout llNoPick;

    @NonNull
    public final NoTouchLinearLayout llNoSearchResult;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView recyclerSearch;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SpringView springView;

    @NonNull
    public final TextView tvOrderTag;

    /**
     * The parameter order must match the argument order in FragmentAlloctionBindingImpl, which
     * passes views by slot index. Swapping two parameters of the same type, such as homeTvNum and
     * homeTvSubmit or the two RecyclerViews, still compiles but wires the wrong views.
     */
    protected FragmentAlloctionBinding(DataBindingComponent bindingComponent, View root,
          int localFieldCount, CheckBox cbAll, EditText edSearch, TextView homeTvNum,
          TextView homeTvSubmit, ImageView ivSearch, LinearLayout llCanNotReceive,
          LinearLayout llChoice, NoTouchLinearLayout llNoPick,
          NoTouchLinearLayout llNoSearchResult, LinearLayout llSearch, RecyclerView recyclerSearch,
          RecyclerView recyclerview, SpringView springView, TextView tvOrderTag) {
        super(bindingComponent, root, localFieldCount);
        this.cbAll = cbAll;
        this.edSearch = edSearch;
        this.homeTvNum = homeTvNum;
        this.homeTvSubmit = homeTvSubmit;
        this.ivSearch = ivSearch;
        this.llCanNotReceive = llCanNotReceive;
        this.llChoice = llChoice;
        this.llNoPick = llNoPick;
        this.llNoSearchResult = llNoSearchResult;
        this.llSearch = llSearch;
        this.recyclerSearch = recyclerSearch;
        this.recyclerview = recyclerview;
        this.springView = springView;
        this.tvOrderTag = tvOrderTag;
    }

    @NonNull
    public static FragmentAlloctionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so a call with a parent and a call without one take
        // the same inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlloctionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the binding the library returns for
        // fragment_alloction is not a subtype of this class.
        return (FragmentAlloctionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_alloction, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlloctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlloctionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable DataBindingComponent component) {
        // With no parent, the inflated root is not attached to anything, and the caller, typically
        // a fragment returning its view, places it.
        return (FragmentAlloctionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_alloction, null, false, component);
    }

    public static FragmentAlloctionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlloctionBinding bind(@NonNull View view,
          @Nullable DataBindingComponent component) {
        // Binds to a view tree that already exists instead of inflating, so the view must be the
        // root of a fragment_alloction tree.
        return (FragmentAlloctionBinding)bind(component, view, R.layout.fragment_alloction);
    }
}
