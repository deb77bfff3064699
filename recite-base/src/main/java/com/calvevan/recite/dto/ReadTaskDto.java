/*
 * Carries one read task's data as a serializable value object. Lombok @Data generates its
 * accessors, equals, hashCode and toString, and any numeric field left unset reads as zero.
 */
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ReadTaskDto implements Serializable {

    private long id;
    private String name;
    private long textbookId;
    private long schoolId;
    private long gradeId;
    private long clazzId;
    private long textId;
    private int minScore;
    private String intro;
    private Date endTime;
    private long appId;
    private Date releaseTime;
    private Date createTime;
    private long createrId;
    private boolean deleteMark;
    private int readNum;
}
