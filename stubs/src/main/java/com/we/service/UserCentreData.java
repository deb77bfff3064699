package com.we.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.we.base.classes.dto.ClassDto;
import com.we.base.user.dto.UserDetailDto;
import com.we.biz.user.dto.SchoolInfoDto;
import lombok.Getter;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import java.io.IOException;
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

    private final Map<Long, SchoolInfoDto> schools;

    private final Map<Long, ClassDto> classes;

    private final Map<Long, UserDetailDto> users;

    public UserCentreData() throws IOException {
        JSONObject data = JSON.parseObject(StreamUtils.copyToString(
                new ClassPathResource("platform-data.json").getInputStream(), StandardCharsets.UTF_8));
        schools = byId(data.getJSONArray("schools").toJavaList(SchoolInfoDto.class), SchoolInfoDto::getId);
        classes = byId(data.getJSONArray("classes").toJavaList(ClassDto.class), ClassDto::getId);
        users = byId(data.getJSONArray("users").toJavaList(UserDetailDto.class), UserDetailDto::getUserId);
    }

    private static <T> Map<Long, T> byId(List<T> list, Function<T, Long> id) {
        return list.stream().collect(Collectors.toMap(id, Function.identity()));
    }
}
