/*
 * Picks a BaseImageLoader backend by probing which image library classes can be loaded, checking
 * Universal Image Loader first, then Picasso, then Glide.
 */
package com.ixvirio.app.utils.imageloader.imageloader;

public final class ImageLoaderFactory {

    public static BaseImageLoader createImageLoader(ImageLoaderOptions options) {
        if (options != null) {
            if (isClassExists("com.nostra13.universalimageloader.core.ImageLoader")) {
                return new UILImageLoader(options);
            } else if (isClassExists("com.squareup.picasso.Picasso")) {
                return new PicassoImageLoader(options);
            } else if (isClassExists("com.bumptech.glide.Glide")) {
                return new GlideImageLoader(options);
            } else {
                // With none of the three found, UILImageLoader is still returned.
                return new UILImageLoader(options);
            }
        } else {
            // Null options give the no-op DefaultImageLoader.
            return new DefaultImageLoader(null);
        }
    }

    /**
     * Class.forName also initializes a class it finds; only ClassNotFoundException is caught, so
     * other loading errors propagate.
     */
    private static boolean isClassExists(String className) {
        boolean result = false;
        try {
            Class.forName(className);
            result = true;
        } catch (ClassNotFoundException ex) {
        }
        return result;
    }
}
