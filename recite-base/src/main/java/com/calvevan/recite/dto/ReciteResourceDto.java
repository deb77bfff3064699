/*
 * Carries one material entry between layers: bookkeeping fields plus its name, type, the source
 * file's path and status, and an order number. Lombok's @Data supplies accessors, equals and
 * hashCode.
 */
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 素材
 */
@Data
public class ReciteResourceDto implements Serializable {

    private long id;
    private Date createTime;
    private Date updateTime;
    private boolean deleteMark;
    private long createrId;
    /**
     * 素材名字
     */
    private String name;
    /**
     * 素材类型
     */
    private int type;
    /**
     * 源文件的地址
     */
    private String sourcePath;
    /**
     * 源文件的状态
     */
    private int status;
    /**
     * 序号
     */
    private int orderNum;
}
