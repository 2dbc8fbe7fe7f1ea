package com.opensource.svgaplayer;

/** Stand-in for a decoded SVGA animation. SVGA files are not decoded here (see SVGAParser), so none is made. */
public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
