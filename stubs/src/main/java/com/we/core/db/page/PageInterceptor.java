package com.we.core.db.page;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.springframework.stereotype.Component;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's paging of DAO queries: a MyBatis interceptor (registered by the
 * MyBatis auto-configuration as a bean). A select whose parameter is a Page, or holds one (e.g.
 * {@code @Param("page")}), first runs {@code select count(*) from (<sql>) t} with the same
 * parameters to fill the Page's totalCount and pageCount, then runs for that page only
 * ({@code limit offset, pageSize}). A select without a Page runs whole.
 */
@Component
@Intercepts(@Signature(type = Executor.class, method = "query",
        args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object parameter = args[1];
        Page<?> page = findPage(parameter);
        if (page == null) {
            return invocation.proceed();
        }
        Executor executor = (Executor) invocation.getTarget();
        // a fresh BoundSql (with any foreach parameters), reused for both queries with its sql swapped
        BoundSql boundSql = ms.getBoundSql(parameter);
        String sql = boundSql.getSql();
        MetaObject meta = SystemMetaObject.forObject(boundSql);

        meta.setValue("sql", "select count(*) from (" + sql + ") t");
        MappedStatement countMs = countStatement(ms);
        List<Long> count = executor.query(countMs, parameter, RowBounds.DEFAULT, Executor.NO_RESULT_HANDLER,
                executor.createCacheKey(countMs, parameter, RowBounds.DEFAULT, boundSql), boundSql);
        setTotal(page, count.get(0));

        meta.setValue("sql", sql + " limit " + offset(page) + ", " + page.getPageSize());
        return executor.query(ms, parameter, RowBounds.DEFAULT, (ResultHandler<?>) args[3],
                executor.createCacheKey(ms, parameter, RowBounds.DEFAULT, boundSql), boundSql);
    }

    /**
     * The number of rows before the page.
     */
    public static int offset(Page<?> page) {
        return (page.getCurrentPage() - 1) * page.getPageSize();
    }

    /**
     * Sets totalCount and the pageCount it makes.
     */
    public static void setTotal(Page<?> page, long totalCount) {
        page.setTotalCount(totalCount);
        page.setPageCount((totalCount + page.getPageSize() - 1) / page.getPageSize());
    }

    private static Page<?> findPage(Object parameter) {
        if (parameter instanceof Page) {
            return (Page<?>) parameter;
        }
        if (parameter instanceof Map) {
            for (Object value : ((Map<?, ?>) parameter).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }

    /**
     * The statement's count twin: same id with "_count", one Long per row.
     */
    private static MappedStatement countStatement(MappedStatement ms) {
        String id = ms.getId() + "_count";
        ResultMap resultMap = new ResultMap.Builder(ms.getConfiguration(), id, Long.class, Collections.emptyList()).build();
        return new MappedStatement.Builder(ms.getConfiguration(), id, ms.getSqlSource(), SqlCommandType.SELECT)
                .resultMaps(Collections.singletonList(resultMap))
                .build();
    }
}
