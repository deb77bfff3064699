package com.we.biz.user.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the platform's school DTO, with the school's region codes.
 */
@Data
public class SchoolInfoDto implements Serializable {

    private long id;

    private String name;

    private String provinceCode;

    private String cityCode;

    private String areaCode;
}
