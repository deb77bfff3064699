package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 诵读记录 添加类
 * </p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReciteRecordAddParam extends BaseParam{

    /**
     * 类型（1评比诵读，2自由诵读）
     */
    private int type;

    /**
     * 作品简介
     */
    private String intro;

    /**
     * 播放量
     */
    private int playNumber;

    /**
     * 诵读作品路径
     */
    private String recitePath;

    /**
     * 使用时间（单位S）
     */
    private int useTime;

    /**
     * 标题
     */
    private String title;

    /**
     * 作品内容id
     */
    private long contentId;

    /**
     * 点赞数量
     */
    private int priseNumber;

    /**
     * 创建人id
     */
    private long createrId;

    /**
     * 学生角色id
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

    /**
     * 区县编码
     */
    private String districtCode;

    /**
     * 作品信息（冗余作品内容信息用于终端界面展示）
     */
    private String bookInfo;

    /**
     * 展示类型(1正常显示2置顶展示)
     */
    private int showType;

    /**
     * 评分
     */
    private int score;

    /**
     * 评论数量
     */
    private int commentNumber;

    /** 朗读任务id */
    private long readId;



}
