package com.calvevan.recite.param.reciteResource;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * @Description 素材表添加参数
 **/
@Data
public class ReciteResourceAddParam extends BaseParam {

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

    /**
     * 创建人
     */
    private long createrId;

    /**
     * 应用ID
     */
    private long appId;

}
