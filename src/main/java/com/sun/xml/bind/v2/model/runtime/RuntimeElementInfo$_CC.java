/*
 * Static helpers that each call the matching method on the supplied element info and return its
 * answer, with no caching or checks in between.
 */
package com.sun.xml.bind.v2.model.runtime;

import com.sun.xml.bind.v2.model.core.ClassInfo;
import com.sun.xml.bind.v2.model.core.ElementPropertyInfo;
import com.sun.xml.bind.v2.model.core.NonElement;

/**
 * Default implementations for RuntimeElementInfo methods.
 */
public final class RuntimeElementInfo$_CC {

    public static ClassInfo $default$getScope(RuntimeElementInfo elementInfo) {
        return elementInfo.getScope();
    }

    public static ElementPropertyInfo $default$getProperty(RuntimeElementInfo elementInfo) {
        return elementInfo.getProperty();
    }

    /**
     * The return type is Object, so callers must cast the result to the type they expect.
     */
    public static Object $default$getType(RuntimeElementInfo elementInfo) {
        return elementInfo.getType();
    }

    public static NonElement $default$getContentType(RuntimeElementInfo elementInfo) {
        return elementInfo.getContentType();
    }

}
