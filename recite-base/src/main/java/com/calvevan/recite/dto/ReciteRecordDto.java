/*
 * Holds one recitation record as a serializable Lombok data object with no logic of its own: the
 * content and its counts, plus the reciting user's profile and class, school and district.
 */
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ReciteRecordDto implements Serializable {
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    /**
     * 类型:1视频，2口诀，3文章
     */
    private int type;
    /**
     * 简介
     */
    private String intro;
    /**
     * 播放次数
     */
    private int playNumber;
    /**
     * 背诵视频地址
     */
    private String recitePath;
    /**
     * 背诵耗时
     */
    private int useTime;
    /**
     * 内容标题
     */
    private String title;
    /**
     * 背诵内容id
     */
    private long contentId;
    /**
     * 点赞数
     */
    private int priseNumber;

    /**
     * Unlike the primitive fields, this can be null when unset.
     */
    private Date createTime;
    private long createrId;
    /**
     * 用户头像
     */
    private String avatar;
    /**
     * 用户名称
     */
    private String fullName;
    /**
     * 用户角色
     */
    private long roleId;
    /**
     * 班级id
     */
    private long classId;
    /**
     * 学校id
     */
    private long schoolId;

    private String districtCode;
    /**
     * 教材信息
     */
    private String bookInfo;
    /**
     *  显示状态(0打开,1关闭)
     */
    private int showType;
    /**
     * 评分
     */
    private int score;
    /**
     * Defaults to 0 when never assigned.
     */
    private int commentNumber;
}
