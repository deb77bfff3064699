package com.we.core.db.service;

import com.we.core.db.base.BaseMapper;
import com.we.core.db.entity.BaseEntity;
import com.we.core.db.page.Page;
import com.we.core.db.page.PageInterceptor;
import com.we.core.db.util.BeanTransferUtil;
import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import tk.mybatis.mapper.entity.Example;

import javax.persistence.Table;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's generic base service: add, update, logical delete, get and list of
 * one entity's table through its tk.mybatis DAO, answering with DTOs. The entity and DTO classes
 * come from the subclass's generic arguments.
 */
public abstract class DtoBaseService<DAO extends BaseMapper<ENTITY>, ENTITY extends BaseEntity, DTO> {

    @Autowired
    private DAO dao;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    private final Class<ENTITY> entityClass;

    private final Class<DTO> dtoClass;

    @SuppressWarnings("unchecked")
    protected DtoBaseService() {
        Class<?>[] types = GenericTypeResolver.resolveTypeArguments(getClass(), DtoBaseService.class);
        entityClass = (Class<ENTITY>) types[1];
        dtoClass = (Class<DTO>) types[2];
    }

    /**
     * Inserts the param's same-named properties as a new row (created/updated now, not deleted);
     * returns it as a DTO with its id, the next of the sequence that all tables share (schema.sql).
     */
    public DTO add(Object param) {
        ENTITY entity = BeanTransferUtil.toObject(param, entityClass);
        Date now = new Date();
        entity.setId(jdbcTemplate.queryForObject("select nextval(recite_id)", Long.class));
        entity.setCreateTime(now);
        entity.setUpdateTime(now);
        entity.setDeleteMark(false);
        dao.insertSelective(entity);
        return BeanTransferUtil.toObject(entity, dtoClass);
    }

    public List<DTO> batchAdd(List<?> params) {
        return params.stream().map(this::add).collect(Collectors.toList());
    }

    /**
     * Overwrites the row with the param's id with the param's non-null same-named properties
     * (columns the param lacks stay) and sets updateTime; returns the row count, 0 when no row.
     */
    public int update(Object param) {
        ENTITY entity = dao.selectByPrimaryKey(new BeanWrapperImpl(param).getPropertyValue("id"));
        if (entity == null) {
            return 0;
        }
        BeanTransferUtil.copyNonNull(param, entity);
        entity.setUpdateTime(new Date());
        return dao.updateByPrimaryKey(entity);
    }

    public int batchUpdate(List<?> params) {
        return params.stream().mapToInt(this::update).sum();
    }

    /**
     * Logical delete: sets delete_mark on the row unless already set; returns the row count.
     */
    public int delete(long id) {
        String table = entityClass.getAnnotation(Table.class).name();
        return jdbcTemplate.update("update " + table + " set delete_mark = 1, update_time = ? where id = ? and delete_mark = 0",
                new Date(), id);
    }

    public int batchDelete(List<Long> ids) {
        return ids.stream().mapToInt(this::delete).sum();
    }

    /**
     * The row as a DTO, deleted or not; null when there is none.
     */
    public DTO get(long id) {
        return BeanTransferUtil.toObject(dao.selectByPrimaryKey(id), dtoClass);
    }

    /**
     * The rows with these ids that are not deleted, by id; one page of them when a Page is given.
     */
    public List<DTO> list(List<Long> ids, Page page) {
        Example example = new Example(entityClass);
        example.createCriteria().andIn("id", ids);
        return list(example, page);
    }

    /**
     * The rows whose columns (the keys) equal the values and that are not deleted, by id; one page
     * of them when a Page is given.
     */
    public List<DTO> list(Map<String, Object> paramMap, Page page) {
        Example example = new Example(entityClass);
        Example.Criteria criteria = example.createCriteria();
        paramMap.forEach((column, value) -> criteria.andCondition(column + " =", value));
        return list(example, page);
    }

    /**
     * Runs the select and maps its columns to the DTO (underscores to camel case); one page of it,
     * with the Page's totals filled, when a Page is given.
     */
    public List<DTO> list(String sql, Page page) {
        BeanPropertyRowMapper<DTO> rowMapper = BeanPropertyRowMapper.newInstance(dtoClass);
        rowMapper.setPrimitivesDefaultedForNullValue(true);
        if (page == null) {
            return jdbcTemplate.query(sql, rowMapper);
        }
        PageInterceptor.setTotal(page, jdbcTemplate.queryForObject("select count(*) from (" + sql + ") t", Long.class));
        return jdbcTemplate.query(sql + " limit ?, ?", rowMapper, PageInterceptor.offset(page), page.getPageSize());
    }

    private List<DTO> list(Example example, Page<?> page) {
        example.and().andEqualTo("deleteMark", false);
        example.orderBy("id");
        if (page == null) {
            return BeanTransferUtil.toList(dao.selectByExample(example), dtoClass);
        }
        PageInterceptor.setTotal(page, dao.selectCountByExample(example));
        RowBounds rowBounds = new RowBounds(PageInterceptor.offset(page), page.getPageSize());
        return BeanTransferUtil.toList(dao.selectByExampleAndRowBounds(example, rowBounds), dtoClass);
    }
}
