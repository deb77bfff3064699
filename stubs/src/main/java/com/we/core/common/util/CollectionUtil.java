package com.we.core.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's collection helpers.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * A new empty, modifiable list.
     */
    public static <T> List<T> list() {
        return new ArrayList<>();
    }
}
