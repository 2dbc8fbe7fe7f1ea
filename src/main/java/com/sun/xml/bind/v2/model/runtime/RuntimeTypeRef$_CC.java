/*
 * Static helpers that delegate to the given type reference, returning its target type and source
 * property exactly as it reports them.
 */
package com.sun.xml.bind.v2.model.runtime;

import com.sun.xml.bind.v2.model.core.NonElement;
import com.sun.xml.bind.v2.model.core.PropertyInfo;

/**
 * Default implementations for RuntimeTypeRef methods.
 */
public final class RuntimeTypeRef$_CC {

    public static NonElement $default$getTarget(RuntimeTypeRef typeRef) {
        return typeRef.getTarget();
    }

    public static PropertyInfo $default$getSource(RuntimeTypeRef typeRef) {
        return typeRef.getSource();
    }

}
