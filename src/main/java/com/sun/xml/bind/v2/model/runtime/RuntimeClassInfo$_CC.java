/*
 * Static helpers that pass each query straight to the given class info, so the result depends on
 * that object's implementation.
 */
package com.sun.xml.bind.v2.model.runtime;

import com.sun.xml.bind.v2.model.core.ClassInfo;
import com.sun.xml.bind.v2.model.core.PropertyInfo;

/**
 * Default implementations for RuntimeClassInfo methods.
 */
public final class RuntimeClassInfo$_CC {
    
    public static ClassInfo $default$getBaseClass(RuntimeClassInfo classInfo) {
        return classInfo.getBaseClass();
    }

    /**
     * The name is passed on as given, and the callee alone decides the lookup rules.
     */
    public static PropertyInfo $default$getProperty(RuntimeClassInfo classInfo, String name) {
        return classInfo.getProperty(name);
    }

}
