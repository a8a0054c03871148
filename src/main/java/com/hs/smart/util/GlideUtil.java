/*
 * Wraps Glide requests that load an image from a path, File, Bitmap or Drawable into an ImageView.
 * Each load sets its own mix of placeholder, error image, crop, caching and rounding options. Two
 * more methods deliver the loaded result to a callback as a Bitmap or Drawable instead. Every
 * method builds a new request from Glide.with(context), so nothing is shared between calls and
 * each request is tied to the lifecycle of the given context. The nested interfaces are the
 * callback types for the two callback loads.
 */
package com.hs.smart.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class GlideUtil {
    /**
     * Center-crops the image to fill the view and shows the no_picture drawable while loading.
     */
    public static void loadImage(Context context, String filePath, ImageView img) {
        Glide.with(context).load(filePath)
                .centerCrop()
                .placeholder(com.fenlenia.lsapp.bitdogbro.common.R.drawable.no_picture)
                .into(img);
    }

    /**
     * Uses the no_picture placeholder without an explicit crop, so the view's own scaling applies.
     */
    public static void loadImageWithoutCenterCrop(Context context, String filePath, ImageView img) {
        Glide.with(context).load(filePath)
                .placeholder(com.fenlenia.lsapp.bitdogbro.common.R.drawable.no_picture)
                .into(img);
    }

    /**
     * Applies fitCenter, so the whole image fits inside the view with the no_picture placeholder.
     */
    public static void loadImageWithoutFitCenter(Context context, String filePath, ImageView img) {
        Glide.with(context).load(filePath)
                .fitCenter()
                .placeholder(com.fenlenia.lsapp.bitdogbro.common.R.drawable.no_picture)
                .into(img);
    }

    /**
     * Same options as the path overload, but the source is a File.
     */
    public static void loadImage(Context context, File file, ImageView img) {
        Glide.with(context).load(file)
                .centerCrop()
                .placeholder(com.fenlenia.lsapp.bitdogbro.common.R.drawable.no_picture)
                .into(img);
    }

    /**
     * Adds the circular crop from RequestOptions.circleCropTransform and uses the
     * ic_default_headset drawable as the placeholder.
     */
    public static void loadRoundImage(Context context, String filePath, ImageView img) {
        Glide.with(context).load(filePath)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(com.fenlenia.lsapp.bitdogbro.common.R.drawable.ic_default_headset)
                .into(img);
    }

    public static void loadRoundImage(Context context, File file, ImageView img) {
        Glide.with(context).load(file)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(com.fenlenia.lsapp.bitdogbro.common.R.drawable.ic_default_headset)
                .into(img);
    }

    /**
     * The caller picks the placeholder and error drawables; dontAnimate shows the result without a
     * cross-fade.
     */
    public static void loadImage(Context context, String filePath, int resPlace, int resError, ImageView img) {
        Glide.with(context).load(filePath)
                .placeholder(resPlace)
                .dontAnimate()
                .error(resError)
                .into(img);
    }

    /**
     * isCache is passed straight to skipMemoryCache, so true bypasses the memory cache; strategy
     * sets disk caching.
     */
    public static void loadImage(Context context, File file, int resPlace, int resError, DiskCacheStrategy strategy, boolean isCache, ImageView img) {
        Glide.with(context).load(file)
                .placeholder(resPlace)
                .error(resError)
                .skipMemoryCache(isCache)
                .diskCacheStrategy(strategy)
                .dontAnimate()
                .into(img);
    }


    /**
     * No placeholder is set, so the view keeps its current content until the image or the error
     * drawable arrives.
     */
    public static void loadImageNoPlaceholder(Context context, String filePath,int resError, DiskCacheStrategy strategy, boolean isCache, ImageView img) {
        Glide.with(context).load(filePath)
                .error(resError)
                .skipMemoryCache(isCache)
                .diskCacheStrategy(strategy)
                .dontAnimate()
                .into(img);
    }
    public static void loadImage(Context context, String filePath, int resPlace, int resError, DiskCacheStrategy strategy, boolean isCache, ImageView img) {
        Glide.with(context).load(filePath)
                .placeholder(resPlace)
                .error(resError)
                .skipMemoryCache(isCache)
                .diskCacheStrategy(strategy)
                .dontAnimate()
                .into(img);
    }

    /**
     * The Bitmap is handed to Glide as the source, so the disk cache strategy may have little
     * effect for this input.
     */
    public static void loadImage(Context context, Bitmap bitmap, int resPlace, int resError, DiskCacheStrategy strategy, boolean isCache, ImageView img) {
        Glide.with(context).load(bitmap)
                .placeholder(resPlace)
                .error(resError)
                .skipMemoryCache(isCache)
                .diskCacheStrategy(strategy)
                .dontAnimate()
                .into(img);
    }

    /**
     * Rounded corners come from GlideRoundTransform built with the given radius; cache flags
     * behave as in the other loadImage overloads.
     */
    public static void loadRoundImage(Context context, String filePath, int resPlace, int resError, DiskCacheStrategy strategy, boolean isCache, ImageView img, int radius) {
        Glide.with(context).load(filePath)
                .placeholder(resPlace)
                .error(resError)
                .skipMemoryCache(isCache)
                .diskCacheStrategy(strategy)
                .dontAnimate()
                .transform(new GlideRoundTransform(context, radius))
                .into(img);
    }

    public static void loadRoundImage(Context context, File file, int resPlace, int resError, DiskCacheStrategy strategy, boolean isCache, ImageView img, int radius) {
        Glide.with(context).load(file)
                .placeholder(resPlace)
                .error(resError)
                .skipMemoryCache(isCache)
                .diskCacheStrategy(strategy)
                .dontAnimate()
                .transform(new GlideRoundTransform(context, radius))
                .into(img);
    }

    public static void loadRoundImage(Context context, Drawable drawable, int resPlace, int resError, DiskCacheStrategy strategy, boolean isCache, ImageView img, int radius) {
        Glide.with(context).load(drawable)
                .placeholder(resPlace)
                .error(resError)
                .skipMemoryCache(isCache)
                .diskCacheStrategy(strategy)
                .dontAnimate()
                .transform(new GlideRoundTransform(context, radius))
                .into(img);
    }

    /**
     * Only onResourceReady is overridden, so the callback runs only after a successful load; a
     * failed load produces no call.
     */
    public static void loadImageAsBitmap(Context context, String filePath, IGlideImageBitmapCallback callback){
        Glide.with(context).asBitmap().load(filePath).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onBitmapCallback(resource);
            }
        });
    }

    public static void loadImageAsDrawable(Context context, String filePath, IGlideImageDrawableCallback callback) {
        // Decodes as a Bitmap and wraps it in a BitmapDrawable; a null callback is skipped, so the
        // load still runs without anyone receiving it.
        Glide.with(context).asBitmap().load(filePath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                 if(callback!=null){
                     callback.onDrawableCallback(new BitmapDrawable(resource));
                 }

            }
        });

    }

    /**
     * Receives the drawable from loadImageAsDrawable.
     */
    public interface IGlideImageDrawableCallback {
        void onDrawableCallback(Drawable drawable);
    }
    /**
     * Receives the bitmap from loadImageAsBitmap.
     */
    public interface IGlideImageBitmapCallback{
        void onBitmapCallback(Bitmap bitmap);
    }

}
