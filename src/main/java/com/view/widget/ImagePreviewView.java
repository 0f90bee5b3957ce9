/*
 * Full-screen image preview dialog: the constructor inflates a centered, dimmed layout with
 * zooming enabled, and show(imageUrl) loads the image through GlideUtils, then displays it if the
 * host activity is still alive.
 */
package com.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.base.util.GlideUtils;
import com.ui.main.R;
import com.ui.main.databinding.ViewImagePreviewBinding;

/**
 * 预览大图控件
 */
public class ImagePreviewView extends Dialog {
    private ViewImagePreviewBinding binding;
    /**
     * Kept for the activity check, image loading and error toast in show.
     */
    private Context context;

    public ImagePreviewView(@NonNull Context context) {
        super(context, R.style.PopupDimTheme);

        this.context = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_image_preview, null, false);

        setContentView(this.binding.getRoot());

        setCanceledOnTouchOutside(true);

        //设置窗口位置
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // 放大、缩小等操作可用
        binding.vPvPhone.enable();

        // hide() only makes the window invisible, so a later show call can reuse this instance.
        binding.vTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void show(String imageUrl) {
        try {
            // If context is not an Activity this cast throws, and the catch shows the exception
            // text as a toast instead of showing the dialog.
            Activity activity = (Activity) context;

            // A destroyed or finishing activity skips both loading and showing.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }

            //加载图片
            GlideUtils.LoadRoundImage(context, imageUrl, binding.vPvPhone);
            super.show();
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
