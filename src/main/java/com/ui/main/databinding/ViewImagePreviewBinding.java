/*
 * Exposes the views of the view_image_preview layout, a PhotoView and a close image, as final
 * fields. The class also holds two bindable values, content and title, that layout expressions can
 * read. The concrete subclass must implement the abstract setters and store into mContent and
 * mTitle; the getters here only return those fields. The static factories inflate or wrap the
 * layout through DataBindingUtil, using the default component when none is passed.
 */
package com.ui.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.ui.main.R;

public abstract class ViewImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView vPvPhone;
    @NonNull
    public final ImageView vTvClose;
    @Bindable
    protected CharSequence mContent;
    @Bindable
    protected String mTitle;

    protected ViewImagePreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PhotoView vPvPhone, ImageView vTvClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vPvPhone = vPvPhone;
        this.vTvClose = vTvClose;
    }
    /**
     * The implementation decides how a new value triggers a rebind; getContent reflects it only if
     * the value is written to mContent.
     */
    public abstract void setContent(@Nullable CharSequence content);
    @Nullable
    public CharSequence getContent() {
        return mContent;
    }
    /**
     * Like setContent, this must store into mTitle for getTitle to return the new value.
     */
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the preview to root, while false uses root only for layout
        // parameters. The cast relies on the binding registered for view_image_preview.
        return (ViewImagePreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_image_preview, root, attachToRoot, component);
    }
    @NonNull
    public static ViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Without a parent the view is neither attached nor given container layout parameters, so
        // the caller must place getRoot() itself.
        return (ViewImagePreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_image_preview, null, false, component);
    }
    public static ViewImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewImagePreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id chooses the binding class for an existing view, so the view should be
        // inflated from view_image_preview.
        return (ViewImagePreviewBinding)bind(component, view, R.layout.view_image_preview);
    }
}
