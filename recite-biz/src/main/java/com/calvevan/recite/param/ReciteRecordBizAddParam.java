package com.calvevan.recite.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 添加录音作品入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ReciteRecordBizAddParam extends ReciteRecordAddParam {

    /**
     * 完整度分数
     */
    private int integrityScore;
    /**
     * 流畅度分数
     */
    private int fluencyScore;
    /**
     * 音准度分数
     */
    private int phoneScore;
    /**
     * 音节准确度分数
     */
    private int toneScore;

    /**
     * 语音评测详情
     */
    private String evaluateDetailInfo;

    /** 活动id */
    private long activityId;


}
