package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * <p>
 * 诵读背景音乐 查询类
 * </p>
 */
@Data
public class ReciteBackgroundMusicListParam extends BaseParam {

    /**
     * 背景音乐名称
     */
    private String name;

    /**
     * 类型（1系统内置音乐2用户上传音乐）
     */
    private int type;
}
