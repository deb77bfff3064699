package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteSyllableDto;
import com.calvevan.recite.entity.ReciteSyllableEntity;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableSearchParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 朗读课文音节信息 Dao层
 *
 */
public interface ReciteSyllableBaseDao extends BaseMapper<ReciteSyllableEntity> {
    /**
     * 根据分页查询朗读课文音节信息
     * @param searchParam 查询条件
     * @param page 分页条件
     * @return 朗读课文音节信息
     */
    List<ReciteSyllableDto> getList(@Param("param") ReciteSyllableSearchParam searchParam, @Param("page") Page page);

    /**
     * 根据id查询朗读课文音节信息
     * @param id 朗读课文音节信息 id
     * @return 朗读课文音节信息
     */
    ReciteSyllableDto getById(long id);

    /**
     * 获取朗读课文音节信息
     * @return 朗读课文音节信息
     */
    List<ReciteSyllableDto> get();
}
