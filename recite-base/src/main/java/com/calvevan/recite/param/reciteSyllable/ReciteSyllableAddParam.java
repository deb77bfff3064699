package com.calvevan.recite.param.reciteSyllable;

import lombok.Data;

@Data
public class ReciteSyllableAddParam {
    /**
     * Primitive fields, so an unset id, tone or appId reads as 0, never null.
     */
    private long id;
    private String initial;//声母
    private String finals;//韵母
    private String monosyllable;//单音字
    private int tone;//音调
    private String display;//显示的拼音
    private String interior;//内码
    private String voice;//音频
    private String voicePath;//音频路径
    private long appId;//应用ID
}
