/*
 * Maps the rr_recite_syllable table to a JPA entity; Lombok's equals and hashCode also compare the
 * fields inherited from BaseEntity.
 */
package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @Description: 音节实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_syllable")
public class ReciteSyllableEntity extends BaseEntity {

    @Column
    private String initial;

    @Column
    private String finals;

    @Column
    private String monosyllable;

    /**
     * A primitive int, so an entity never given a tone holds 0, not null.
     */
    @Column
    private int tone;

    @Column
    private String display;

    @Column
    private String interior;

    @Column
    private String voice;

    @Column
    private String voicePath;

    /**
     * A primitive long, so an unset appId is 0.
     */
    @Column
    private long appId;
}
