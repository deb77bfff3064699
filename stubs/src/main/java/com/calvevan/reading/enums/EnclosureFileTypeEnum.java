package com.calvevan.reading.enums;

/**
 * Stand-in for the reading module's kinds of enclosure file.
 */
public enum EnclosureFileTypeEnum {

    PICTURE(1);

    private final int key;

    EnclosureFileTypeEnum(int key) {
        this.key = key;
    }

    public int intKey() {
        return key;
    }
}
