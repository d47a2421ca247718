/*
 * Data-binding adapters that let layout XML set images and a text color through custom attributes.
 * The image adapters pass the view and URL to ImageUtils loaders. The color adapter picks between
 * two color resources.
 */
package com.sollano.main.mvvm;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.sollano.common.tools.ImageUtils;
import com.sollano.main.R;

public class BindingAdapterUtils {

    @BindingAdapter("item_little_url")
    public static void setHomeLittleImageUrl(ImageView imageView, String url) {
        ImageUtils.INSTANCE.loadImageHomeGridPlace(imageView, url);
    }

    @BindingAdapter("home_item_url")
    public static void setHomeItemImageUrl(ImageView imageView, String url) {
        ImageUtils.INSTANCE.loadImageHomeGrid(imageView, url);
    }

    @BindingAdapter("banner_url")
    public static void setBannerImageUrl(ImageView imageView, String url) {
        ImageUtils.INSTANCE.loadImageBanner(imageView, url);
    }

    @BindingAdapter(value = "grid2_textColor", requireAll = false)
    public static void setHomeGridTextColor(TextView textView, Boolean hasRead) {
        // A null flag counts as false, so the text is cFFFFFF unless hasRead is exactly true.
        int tmpColor = hasRead != null && hasRead ? R.color.cFF6D2F : R.color.cFFFFFF;
        textView.setTextColor(textView.getResources().getColor(tmpColor));
    }
}
