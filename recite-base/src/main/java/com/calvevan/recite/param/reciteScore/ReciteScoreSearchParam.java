/*
 * Holds score search values: an ID, a record ID and four separate score fields, with accessors
 * generated by Lombok.
 */
package com.calvevan.recite.param.reciteScore;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 评分表查询参数
 **/
@Data
@NoArgsConstructor
public class ReciteScoreSearchParam extends BaseParam {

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

    /**
     * Sets only recordId, so id and all four scores keep the default value of 0.
     */
    public ReciteScoreSearchParam(long recordId){
        this.recordId=recordId;
    }

}
