package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * <p>
 * 诵读记录 更新类
 * </p>
 */
@Data
public class ReciteRecordUpdateParam extends BaseParam {

    /**
     * 记录id
     */
    private long id;

    /**
     * 点赞数变化量
     */
    private int priseNumber;
}
