package com.ixvirio.app.annotation.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One field of a {@link JsonBean} and the JSON key it is read from and written to. The field is
 * named by field, property or name (whichever is set); the key by key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface JsonElement {
    String field() default "";

    String property() default "";

    String name() default "";

    String key() default "";
}
