/*
 * Builds Glide image requests by chaining calls. with makes a loader around a context. The
 * placeholder, error and circle calls fold into the one RequestOptions that loader holds. load
 * then starts a Glide request for the model with those options, and the caller finishes it with
 * into. Options build up on the loader, so reusing one loader carries earlier choices into later
 * loads.
 */
package com.mg.baseutils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片：ImageLoader.with(ctx).placeholder(..).load(model).into(imageView)
 */
public class ImageLoader {
    private final Context context;
    /**
     * Each option call replaces this with the value Glide returns, so options apply in the order
     * they are called.
     */
    private RequestOptions options = new RequestOptions();

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** 不带额外选项的请求；newRequest、defaultOptions 相同 */
    public ImageLoader request() {
        // Changes no options and returns the loader as it is.
        return this;
    }

    public ImageLoader newRequest() {
        return this;
    }

    public ImageLoader defaultOptions() {
        return this;
    }

    public ImageLoader placeholder(@DrawableRes int placeholder) {
        options = options.placeholder(placeholder);
        return this;
    }

    /**
     * @param tag 调用方都传 ""，不参与加载
     */
    public ImageLoader placeholder(@DrawableRes int placeholder, @DrawableRes int error, String tag) {
        options = options.placeholder(placeholder).error(error);
        return this;
    }

    public ImageLoader placeholderAndError(@DrawableRes int placeholder, @DrawableRes int error, String tag) {
        return placeholder(placeholder, error, tag);
    }

    /** 圆形裁剪（头像） */
    public ImageLoader asCircle() {
        options = options.circleCrop();
        return this;
    }

    /**
     * @param model 地址、资源 id、文件等 Glide 支持的来源
     */
    public RequestBuilder<Drawable> load(Object model) {
        return Glide.with(context).load(model).apply(options);
    }
}
