package com.we.service;

import com.we.base.classes.dto.ClassDto;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.user.dto.UserDetailDto;
import com.we.biz.user.dto.SchoolInfoDto;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the platform's cached user look-ups, answering from UserCentreData. Unknown users
 * give null (or 0 for the role, no classes).
 */
@Service
public class UserCacheService {

    @Autowired
    private UserCentreData data;

    public UserDetailDto getUserDetailDto(long userId) {
        return data.getUsers().get(userId);
    }

    /**
     * The school the user belongs to.
     */
    public SchoolInfoDto getSchoolInfo(long userId) {
        UserDetailDto user = getUserDetailDto(userId);
        return user == null ? null : data.getSchools().get(user.getSchoolId());
    }

    /**
     * The user's official class: the first of their classes; null when they have none.
     */
    public ClassDto getUserOfficialClass(long userId) {
        List<ClassDto> classes = list4Class(userId);
        return classes.isEmpty() ? null : classes.get(0);
    }

    public int getUserRoleId(long userId) {
        UserDetailDto user = getUserDetailDto(userId);
        return user == null ? 0 : user.getRoleId();
    }

    /**
     * The user's classes, the official one first.
     */
    public List<ClassDto> list4Class(long userId) {
        UserDetailDto user = getUserDetailDto(userId);
        return user == null ? List.of() : user.getClassIds().stream().map(data.getClasses()::get).collect(Collectors.toList());
    }

    /**
     * Ids of all users (teachers and students) in the class.
     */
    public List<Long> list4ClassUser(long classId) {
        return data.getUsers().values().stream()
                .filter(u -> u.getClassIds().contains(classId))
                .map(UserDetailDto::getUserId).sorted().collect(Collectors.toList());
    }

    public List<Long> list4ClassStudent(long classId) {
        return list4ClassRole(classId, RoleTypeEnum.STUDENT);
    }

    public List<Long> list4ClassTeacher(long classId) {
        return list4ClassRole(classId, RoleTypeEnum.TEACHER);
    }

    private List<Long> list4ClassRole(long classId, RoleTypeEnum role) {
        return data.getUsers().values().stream()
                .filter(u -> u.getRoleId() == role.intKey() && u.getClassIds().contains(classId))
                .map(UserDetailDto::getUserId).sorted().collect(Collectors.toList());
    }
}
