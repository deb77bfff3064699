package com.we.base.common.enums.record;

/**
 * Stand-in for the platform's operation types (also the object type of a like).
 */
public enum OperTypeEnum {

    ADD_RECITE(1);

    private final int key;

    OperTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
