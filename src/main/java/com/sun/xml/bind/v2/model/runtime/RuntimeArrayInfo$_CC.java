/*
 * Static helpers, each forwarding one query to the given array info and returning its answer
 * unchanged.
 */
package com.sun.xml.bind.v2.model.runtime;

import com.sun.xml.bind.v2.model.core.NonElement;

/**
 * Default implementations for RuntimeArrayInfo methods.
 */
public final class RuntimeArrayInfo$_CC {

    public static Object $default$getType(RuntimeArrayInfo arrayInfo) {
        return arrayInfo.getType();
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static NonElement $default$getItemType(RuntimeArrayInfo arrayInfo) {
        return arrayInfo.getItemType();
    }

}
