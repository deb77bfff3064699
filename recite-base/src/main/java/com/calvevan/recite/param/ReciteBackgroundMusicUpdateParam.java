package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 诵读背景音乐 更新类
 * </p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReciteBackgroundMusicUpdateParam extends BaseParam{

    /**
     * 唯一标识
     */
    private long id;

    /**
     * 背景音乐名称
     */
    private String name;

    /**
     * 类型（1系统内置音乐2用户上传音乐）
     */
    private int type;

    /**
     * 展示顺序
     */
    private int orderNumber;

    /**
     * 资源id
     */
    private long resourceId;

    /**
     * 资源类型（1音频）
     */
    private int resourceType;

    /**
     * 资源路径
     */
    private String resourcePath;

    /**
     * 创建人id
     */
    private long createrId;


}
