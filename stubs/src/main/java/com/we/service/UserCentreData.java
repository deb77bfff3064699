package com.we.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.we.base.classes.dto.ClassDto;
import com.we.base.user.dto.UserDetailDto;
import com.we.biz.user.dto.SchoolInfoDto;
import lombok.Getter;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's user centre: the schools, classes and users of platform-data.json
 * (on the class path), read once, by id.
 */
@Getter
@Component
public class UserCentreData {

    private static final JSONObject DATA = read();

    private final Map<Long, SchoolInfoDto> schools;

    private final Map<Long, ClassDto> classes;

    private final Map<Long, UserDetailDto> users;

    public UserCentreData() {
        schools = byId(section("schools").toJavaList(SchoolInfoDto.class), SchoolInfoDto::getId);
        classes = byId(section("classes").toJavaList(ClassDto.class), ClassDto::getId);
        users = byId(section("users").toJavaList(UserDetailDto.class), UserDetailDto::getUserId);
    }

    /**
     * One section of platform-data.json, which the other stand-ins read too.
     */
    public static JSONArray section(String name) {
        return DATA.getJSONArray(name);
    }

    private static JSONObject read() {
        try {
            return JSON.parseObject(StreamUtils.copyToString(
                    new ClassPathResource("platform-data.json").getInputStream(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static <T> Map<Long, T> byId(List<T> list, Function<T, Long> id) {
        return list.stream().collect(Collectors.toMap(id, Function.identity()));
    }
}
