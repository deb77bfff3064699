package com.we.core.common.util;

/**
 * Stand-in for the platform's exception helpers: business errors carrying a message for the user.
 */
public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    /**
     * The business exception for the message; the caller throws it.
     */
    public static BusinessException bEx(String message) {
        return new BusinessException(message);
    }

    /**
     * Throws the business exception with the message when the value is empty (see Util.isEmpty).
     */
    public static void checkNull(Object value, String message) {
        if (Util.isEmpty(value)) {
            throw bEx(message);
        }
    }

    /**
     * A failed business rule; its message is meant for the user.
     */
    public static class BusinessException extends RuntimeException {

        public BusinessException(String message) {
            super(message);
        }
    }
}
