/*
 * Image loader that each ad layout creates for itself instead of sharing the library singleton.
 * The constructor applies a fixed configuration. Every display uses one set of options that caches
 * in memory and on disk and decodes as RGB_565. The overrides block reinitialising the loader and
 * reaching the shared instance through this class.
 */
package com.zenrolio.foundation.advertising.metaps.custom_ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MetapsImageLoader extends ImageLoader {
    /**
     * Disk cache limit in bytes; cached files are named by the MD5 of the image URI.
     */
    private static final int MAX_CACHE_SIZE = 1024 * 1024; // 1 MB

    /**
     * resetViewBeforeLoading clears the ImageView before each load, so a reused view does not show
     * the previous ad's image.
     */
    private final DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .resetViewBeforeLoading(true)
            .build();

    public MetapsImageLoader(Context context) {
        super.init(
                new ImageLoaderConfiguration.Builder(context)
                        .threadPriority(Thread.NORM_PRIORITY - 2)
                        .denyCacheImageMultipleSizesInMemory()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                        .diskCacheSize(MAX_CACHE_SIZE)
                        .tasksProcessingOrder(QueueProcessingType.FIFO)
                        .build()
        );
    }

    public void displayImageWithSpecificOptions(String imageUri, ImageView imageView) {
        super.displayImage(imageUri, imageView, displayImageOptions);
    }

    /**
     * Initialisation already ran in the constructor, so any later init call is rejected here.
     */
    @SuppressWarnings("deprecation")
    @Override
    public synchronized void init(ImageLoaderConfiguration configuration) {
        throw new UnsupportedOperationException("Just create loader through constructor and use it");
    }

    /**
     * Hides the library's static getInstance, so this class cannot be used as the shared
     * singleton.
     */
    @SuppressWarnings("deprecation")
    public static MetapsImageLoader getInstance() {
        throw new UnsupportedOperationException(
                "You cannot use this class as singleton. Use ImageLoader instead");
    }
}
