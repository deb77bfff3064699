/*
 * Holds read task search criteria on top of BaseParam, with the same fields as the add parameter.
 * Its ids and counts are primitives, so they cannot be null and read zero when unset.
 */
package com.calvevan.recite.param.readTask;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import java.util.Date;

@Data
public class ReadTaskSearchParam extends BaseParam {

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
    private long createrId;
    private Date releaseTime;
    private Date createTime;
    private boolean deleteMark;
    private int readNum;

}
