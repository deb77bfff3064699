package com.calvevan.recite.web;

import com.alibaba.fastjson.JSON;
import com.calvevan.reading.message.OperRecordMessageProducer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.core.NestedExceptionUtils;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Starts the application as it runs for real (its own MariaDB database, a real HTTP port for the
 * file server) and calls the endpoints as a client would. Messages sent are observed on the
 * producer.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = {
        "server.port=18080",
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/recite_test?createDatabaseIfNotExist=true"})
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @SpyBean
    protected OperRecordMessageProducer messageProducer;

    /** GET with query parameters given as name, value pairs; the answer, parsed when it is JSON. */
    protected Object get(String url, Object... params) throws Exception {
        return call(withParams(MockMvcRequestBuilders.get(url), params));
    }

    /** POST of a JSON body; the answer, parsed when it is JSON. */
    protected Object post(String url, Object body) throws Exception {
        return call(json(url, body));
    }

    /** The message of the exception that a GET ends in. */
    protected String getFails(String url, Object... params) {
        return failure(withParams(MockMvcRequestBuilders.get(url), params));
    }

    /** The message of the exception that a POST ends in. */
    protected String postFails(String url, Object body) {
        return failure(json(url, body));
    }

    private MockHttpServletRequestBuilder withParams(MockHttpServletRequestBuilder request, Object... params) {
        for (int i = 0; i < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return request;
    }

    private MockHttpServletRequestBuilder json(String url, Object body) {
        return MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body));
    }

    /** Performs the request; the answer, parsed when it is JSON, null when empty. */
    protected Object call(MockHttpServletRequestBuilder request) throws Exception {
        MvcResult result = mvc.perform(request).andReturn();
        String body = result.getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertEquals(200, result.getResponse().getStatus(), body);
        if (body.isEmpty()) {
            return null;
        }
        return MediaType.APPLICATION_JSON.isCompatibleWith(MediaType.parseMediaType(result.getResponse().getContentType()))
                ? JSON.parse(body) : body;
    }

    private String failure(MockHttpServletRequestBuilder request) {
        Exception e = assertThrows(Exception.class, () -> mvc.perform(request));
        return NestedExceptionUtils.getMostSpecificCause(e).getMessage();
    }
}
