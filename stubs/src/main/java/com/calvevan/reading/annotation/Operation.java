package com.calvevan.reading.annotation;

import com.we.base.common.enums.record.OperTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the reading module's operation-record marker: names the operation a method
 * performs (type "delete" for a removal). Nothing here reads it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Operation {

    OperTypeEnum value();

    String type() default "";
}
