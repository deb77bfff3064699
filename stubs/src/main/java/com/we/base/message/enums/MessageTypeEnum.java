package com.we.base.message.enums;

/**
 * Stand-in for the platform's message types: the key a reading message carries.
 */
public enum MessageTypeEnum {

    ADD_RECITE_COMMENT(1),

    REPLY_RECITE_COMMENT(2),

    LIKE_RECITE_RECORD(3),

    ADD_RELEASE_READ_TASK(4),

    DEL_READ_TASK(5),

    SUBMIT_READ_TASK_TEXT(6);

    private final int key;

    MessageTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
