/*
 * Static helper that forwards the substitution-head query to the given element info.
 */
package com.sun.xml.bind.v2.model.core;

/**
 * Default implementations for ElementInfo methods.
 */
public final class ElementInfo$_CC {

    public static Element $default$getSubstitutionHead(ElementInfo elementInfo) {
        return elementInfo.getSubstitutionHead();
    }

}
