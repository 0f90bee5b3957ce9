/*
 * Loads image URLs into ImageViews with Glide, either plain or with rounded corners.
 */
package com.base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtils {
    /**
     * Passed to RoundedCorners, which treats it as pixels, so the corners look smaller on dense
     * screens.
     */
    private static final int ROUND_RADIUS = 8;

    public static void LoadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads with rounded corners.
     */
    public static void LoadRoundImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ROUND_RADIUS)))
                .into(imageView);
    }
}
