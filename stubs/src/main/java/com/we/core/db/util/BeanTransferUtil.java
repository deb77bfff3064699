package com.we.core.db.util;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's bean copier: copies same-named properties between entities, DTOs
 * and params.
 */
public final class BeanTransferUtil {

    private BeanTransferUtil() {
    }

    /**
     * A new instance of the class holding the source's same-named properties; null for a null source.
     */
    public static <T> T toObject(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(clazz);
        copyNonNull(source, target);
        return target;
    }

    /**
     * toObject for every element.
     */
    public static <T> List<T> toList(List<?> source, Class<T> clazz) {
        return source.stream().map(e -> toObject(e, clazz)).collect(Collectors.toList());
    }

    /**
     * Copies the source's non-null same-named properties onto the target; null ones leave the
     * target's value as it is (so a null Long never reaches a long).
     */
    public static void copyNonNull(Object source, Object target) {
        BeanWrapper wrapper = new BeanWrapperImpl(source);
        String[] nulls = Arrays.stream(wrapper.getPropertyDescriptors())
                .map(PropertyDescriptor::getName)
                .filter(name -> wrapper.isReadableProperty(name) && wrapper.getPropertyValue(name) == null)
                .toArray(String[]::new);
        BeanUtils.copyProperties(source, target, nulls);
    }
}
