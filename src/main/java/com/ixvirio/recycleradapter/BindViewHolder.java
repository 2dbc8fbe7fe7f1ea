package com.ixvirio.recycleradapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the view holder that a DisplayItemHelper draws its items into; the adapter makes one of it
 * for each row of that helper's type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindViewHolder {
    Class<? extends AbsViewHolder> viewHolder();
}
