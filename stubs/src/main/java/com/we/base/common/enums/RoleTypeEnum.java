package com.we.base.common.enums;

/**
 * Stand-in for the platform's user roles: the role id and its name.
 */
public enum RoleTypeEnum {

    TEACHER(2, "老师"),

    STUDENT(3, "学生");

    private final int key;

    private final String value;

    RoleTypeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int intKey() {
        return key;
    }

    /**
     * The name of the role with this id; null for an unknown id.
     */
    public static String getValue(int key) {
        for (RoleTypeEnum role : values()) {
            if (role.key == key) {
                return role.value;
            }
        }
        return null;
    }
}
