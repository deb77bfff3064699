package com.calvevan.reading.enums;

/**
 * Stand-in for the reading module's kinds of content an enclosure belongs to.
 */
public enum EnclosureFromTypeEnum {

    RECITECUSTOM(1, "自定义朗读");

    private final int key;
    private final String value;

    EnclosureFromTypeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int intKey() {
        return key;
    }

    public String value() {
        return value;
    }
}
