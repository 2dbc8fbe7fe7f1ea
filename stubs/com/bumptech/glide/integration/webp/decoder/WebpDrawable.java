package com.bumptech.glide.integration.webp.decoder;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Glide WebP integration's animated WebP drawable (not served by the registry
 * here). No WebP decoder is registered with Glide here, so Glide never makes one: animated WebP
 * images load as Glide's own still images.
 */
public abstract class WebpDrawable extends Drawable {
}
