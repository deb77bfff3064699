/*
 * Holds the input for adding a read task on top of BaseParam, with the same fields as ReadTaskDto.
 * Lombok @Data generates the accessors.
 */
package com.calvevan.recite.param.readTask;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import java.util.Date;

@Data
public class ReadTaskAddParam extends BaseParam {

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
    /**
     * This is a primitive boolean, so it reads as false when it is not set.
     */
    private boolean deleteMark;
    private int readNum;

}
