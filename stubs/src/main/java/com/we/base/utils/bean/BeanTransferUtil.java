package com.we.base.utils.bean;

/**
 * Stand-in for the platform's second bean copier; it does what com.we.core.db.util.BeanTransferUtil does.
 */
public final class BeanTransferUtil {

    private BeanTransferUtil() {
    }

    /**
     * A new instance of the class holding the source's same-named properties; null for a null source.
     */
    public static <T> T toObject(Object source, Class<T> clazz) {
        return com.we.core.db.util.BeanTransferUtil.toObject(source, clazz);
    }
}
