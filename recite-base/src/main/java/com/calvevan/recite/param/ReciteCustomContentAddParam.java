package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 自定义朗读内容 添加类，带录音时同时生成一条诵读记录
 * </p>
 */
@Data
public class ReciteCustomContentAddParam extends BaseParam {

    /**
     * 内容id（第一次添加为0）
     */
    private long id;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 图片路径
     */
    private List<String> path;

    /**
     * 诵读作品路径
     */
    private String recitePath;

    /**
     * 创建人id
     */
    private long createrId;

    /**
     * 角色id
     */
    private long roleId;

    /**
     * 使用时间（单位S）
     */
    private int useTime;

    /**
     * 评分
     */
    private int score;
}
