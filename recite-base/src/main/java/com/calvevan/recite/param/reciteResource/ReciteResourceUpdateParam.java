package com.calvevan.recite.param.reciteResource;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * @Description 素材表更新参数
 **/
@Data
public class ReciteResourceUpdateParam extends BaseParam {

    /**
     * ID主键
     */
    private long id;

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
}
