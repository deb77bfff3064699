-- Tables of the recite entities, one per @Table. Run at every start, so only idempotent statements.
-- Every table starts with the BaseEntity columns: id, create_time, update_time, delete_mark, creater_id.

CREATE TABLE IF NOT EXISTS df_read_task (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(255),
    textbook_id BIGINT NOT NULL DEFAULT 0,
    school_id BIGINT NOT NULL DEFAULT 0,
    grade_id BIGINT NOT NULL DEFAULT 0,
    clazz_id BIGINT NOT NULL DEFAULT 0,
    text_id BIGINT NOT NULL DEFAULT 0,
    min_score INT NOT NULL DEFAULT 0,
    intro TEXT,
    end_time DATETIME,
    release_time DATETIME,
    read_num INT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_chapter (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    parent_id BIGINT NOT NULL DEFAULT 0,
    book_code VARCHAR(255),
    term_id BIGINT NOT NULL DEFAULT 0,
    subject_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    title VARCHAR(255),
    edition_code VARCHAR(255),
    status INT NOT NULL DEFAULT 0,
    order_num INT NOT NULL DEFAULT 0,
    source_id BIGINT NOT NULL DEFAULT 0,
    play_number INT NOT NULL DEFAULT 0,
    recite_number INT NOT NULL DEFAULT 0,
    cover_path VARCHAR(255),
    school_id BIGINT NOT NULL DEFAULT 0,
    KEY idx_book_parent (book_code, parent_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_chapter_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    chapter_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    title VARCHAR(255),
    status INT NOT NULL DEFAULT 0,
    order_num INT NOT NULL DEFAULT 0,
    content TEXT,
    KEY idx_chapter (chapter_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_chapter_detail_pro (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    chapter_id BIGINT NOT NULL DEFAULT 0,
    pro_key VARCHAR(255),
    pro_value TEXT,
    order_num INT NOT NULL DEFAULT 0,
    symbol VARCHAR(255),
    KEY idx_chapter (chapter_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    intro TEXT,
    play_number INT NOT NULL DEFAULT 0,
    recite_path VARCHAR(255),
    use_time INT NOT NULL DEFAULT 0,
    title VARCHAR(255),
    content_id BIGINT NOT NULL DEFAULT 0,
    prise_number INT NOT NULL DEFAULT 0,
    role_id BIGINT NOT NULL DEFAULT 0,
    class_id BIGINT NOT NULL DEFAULT 0,
    school_id BIGINT NOT NULL DEFAULT 0,
    district_code VARCHAR(255),
    book_info TEXT,
    show_type INT NOT NULL DEFAULT 0,
    score INT NOT NULL DEFAULT 0,
    comment_number INT NOT NULL DEFAULT 0,
    read_id BIGINT NOT NULL DEFAULT 0,
    KEY idx_read_creater (read_id, creater_id),
    KEY idx_content (content_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_score (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    record_id BIGINT NOT NULL DEFAULT 0,
    integrity_score INT NOT NULL DEFAULT 0,
    fluency_score INT NOT NULL DEFAULT 0,
    phone_score INT NOT NULL DEFAULT 0,
    tone_score INT NOT NULL DEFAULT 0,
    KEY idx_record (record_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_record_evaluate_detail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    record_id BIGINT NOT NULL DEFAULT 0,
    detail_info MEDIUMTEXT,
    KEY idx_record (record_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_syllable (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    initial VARCHAR(255),
    finals VARCHAR(255),
    monosyllable VARCHAR(255),
    tone INT NOT NULL DEFAULT 0,
    display VARCHAR(255),
    interior VARCHAR(255),
    voice VARCHAR(255),
    voice_path VARCHAR(255),
    app_id BIGINT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_comment (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    content TEXT,
    parent_id BIGINT NOT NULL DEFAULT 0,
    source_id BIGINT NOT NULL DEFAULT 0,
    type INT NOT NULL DEFAULT 0,
    content_id BIGINT NOT NULL DEFAULT 0,
    role_id BIGINT NOT NULL DEFAULT 0,
    role_name VARCHAR(255),
    KEY idx_source (source_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_background_music (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(255),
    type INT NOT NULL DEFAULT 0,
    order_number INT NOT NULL DEFAULT 0,
    resource_id BIGINT NOT NULL DEFAULT 0,
    resource_type INT NOT NULL DEFAULT 0,
    resource_path VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_custom_content (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    title VARCHAR(255),
    content TEXT,
    KEY idx_creater (creater_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS rr_recite_resource (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME,
    update_time DATETIME,
    delete_mark TINYINT(1) NOT NULL DEFAULT 0,
    creater_id BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(255),
    type INT NOT NULL DEFAULT 0,
    source_path VARCHAR(255),
    status INT NOT NULL DEFAULT 0,
    order_num INT NOT NULL DEFAULT 0
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- One id sequence for all the tables above: an id names one row of the service, not one per table.
-- At every start it is moved past the highest id any table holds (SETVAL never moves it back).
CREATE SEQUENCE IF NOT EXISTS recite_id;

SELECT MAX(id) INTO @recite_max_id FROM (
    SELECT MAX(id) AS id FROM df_read_task UNION ALL SELECT MAX(id) FROM rr_recite_chapter
    UNION ALL SELECT MAX(id) FROM rr_recite_chapter_detail UNION ALL SELECT MAX(id) FROM rr_recite_chapter_detail_pro
    UNION ALL SELECT MAX(id) FROM rr_recite_record UNION ALL SELECT MAX(id) FROM rr_recite_score
    UNION ALL SELECT MAX(id) FROM rr_recite_record_evaluate_detail UNION ALL SELECT MAX(id) FROM rr_recite_syllable
    UNION ALL SELECT MAX(id) FROM rr_recite_comment UNION ALL SELECT MAX(id) FROM rr_recite_background_music
    UNION ALL SELECT MAX(id) FROM rr_recite_custom_content UNION ALL SELECT MAX(id) FROM rr_recite_resource
    UNION ALL SELECT 0) t;

EXECUTE IMMEDIATE CONCAT('SELECT SETVAL(recite_id, ', @recite_max_id, ')');
