package com.we.core.db.entity;

import lombok.Data;

import javax.persistence.Column;
import javax.persistence.Id;
import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the platform's base entity: the columns every table shares.
 */
@Data
public class BaseEntity implements Serializable {

    /** Drawn by DtoBaseService.add from the sequence all tables share. */
    @Id
    private Long id;

    @Column
    private Date createTime;

    @Column
    private Date updateTime;

    @Column
    private boolean deleteMark;

    @Column
    private long createrId;
}
