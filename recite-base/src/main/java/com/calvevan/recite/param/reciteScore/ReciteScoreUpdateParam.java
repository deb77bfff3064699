package com.calvevan.recite.param.reciteScore;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * @Description 评分表修改参数
 **/
@Data
public class ReciteScoreUpdateParam extends BaseParam {

    /**
     * ID
     */
    private long id;

    /**
     * 作答id
     */
    private long recordId;

    /**
     * 完整度得分
     */
    private int integrityScore;

    /**
     * 流畅度得分
     */
    private int fluencyScore;

    /**
     * 音节得分
     */
    private int phoneScore;

    /**
     * 声调得分
     */
    private int toneScore;

}
