package com.we.base.user.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the platform's user DTO: name, avatar, role, school and classes (the first class
 * of a student is the official one).
 */
@Data
public class UserDetailDto implements Serializable {

    private long userId;

    private String fullName;

    private String avatar;

    private int roleId;

    private long schoolId;

    private List<Long> classIds;
}
