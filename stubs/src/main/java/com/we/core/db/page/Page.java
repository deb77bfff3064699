package com.we.core.db.page;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the platform's paging object: the page asked for (bound from query parameters)
 * and, once a paged query ran, its totals and rows.
 */
@Data
public class Page<T> implements Serializable {

    private int currentPage = 1;

    private int pageSize = 10;

    private long totalCount;

    private long pageCount;

    private List<T> list;

    public Page<T> setList(List<T> list) {
        this.list = list;
        return this;
    }
}
