package com.calvevan.recite.web;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotNull;

class SmokeTest extends ApiTest {
    @Test
    void booksList() throws Exception {
        assertNotNull(get("/reading/recite/rr-chapter/books-list"));
    }
}
