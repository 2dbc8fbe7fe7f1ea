package com.dorrotro.common.util;

import android.text.style.URLSpan;

/**
 * A link of custom HTML with its own text colour ("#RRGGBB", or empty) and opacity (0 to 1).
 */
public class CustomUrlSpan extends URLSpan {

    private final String color;
    private final float alpha;

    public CustomUrlSpan(String url, String color, float alpha) {
        super(url);
        this.color = color;
        this.alpha = alpha;
    }

    public String getColor() {
        return color;
    }

    public float getAlpha() {
        return alpha;
    }
}
