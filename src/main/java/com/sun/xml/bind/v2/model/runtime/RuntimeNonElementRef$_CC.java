/*
 * Static helpers that read the source property and the target type from the given reference by
 * delegating to its own methods.
 */
package com.sun.xml.bind.v2.model.runtime;

import com.sun.xml.bind.v2.model.core.NonElement;
import com.sun.xml.bind.v2.model.core.PropertyInfo;

/**
 * Default implementations for RuntimeNonElementRef methods.
 */
public final class RuntimeNonElementRef$_CC {

    public static PropertyInfo $default$getSource(RuntimeNonElementRef nonElementRef) {
        return nonElementRef.getSource();
    }

    public static NonElement $default$getTarget(RuntimeNonElementRef nonElementRef) {
        return nonElementRef.getTarget();
    }

}
