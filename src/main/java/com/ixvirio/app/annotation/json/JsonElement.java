package com.ixvirio.app.annotation.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One field of a {@link JsonBean} and the JSON key it is read from and written to. The field is
 * named by field, property or a; the key by key or b (whichever is set).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface JsonElement {
    String field() default "";

    String property() default "";

    String a() default "";

    String key() default "";

    String b() default "";
}
