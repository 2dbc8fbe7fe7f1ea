package com.ixvirio.app.annotation.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The fields of a {@link JsonBean} class that map to JSON keys (in value or elements).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonParser {
    JsonElement[] value() default {};

    JsonElement[] elements() default {};
}
