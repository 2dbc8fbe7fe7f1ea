/*
 * Image view that, from either constructor, loads one fixed avatar URL into itself through the
 * Universal Image Loader.
 */
package com.ixvirio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class HeadicoView extends ImageView
{

    public HeadicoView(Context context)
    {
        super(context);
        String oImageUrl = "http://img.app.example/avatar_img/2012/05/28/0225586aa559fe224e3952fd3afdadcd.jpg!middle";
        ImageLoader oImageLoader = ImageLoader.getInstance();
        // The loader is one shared instance; each new view initialises it with a default
        // configuration from its own context before displayImage, which needs an initialised
        // loader.
        oImageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // The image is loaded asynchronously and set on this view when ready.
        oImageLoader.displayImage(oImageUrl, this);
    }

    public HeadicoView(Context context, AttributeSet attrs)
    {
        // The context and attributes are passed to super, so XML attributes are applied to the view.
        super(context, attrs);
        String oImageUrl = "http://img.app.example/avatar_img/2012/05/28/0225586aa559fe224e3952fd3afdadcd.jpg!middle";
        ImageLoader oImageLoader = ImageLoader.getInstance();
        oImageLoader.init(ImageLoaderConfiguration.createDefault(context));
        oImageLoader.displayImage(oImageUrl, this);
    }
}
