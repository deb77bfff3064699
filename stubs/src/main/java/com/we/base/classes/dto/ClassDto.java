package com.we.base.classes.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the platform's class (school class) DTO.
 */
@Data
public class ClassDto implements Serializable {

    private long id;

    private String name;

    private long schoolId;
}
