package com.we.biz.user.service;

import com.we.service.UserCacheService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in implementation of IUserRoleService, answering from the user data.
 */
@Service
public class UserRoleService implements IUserRoleService {

    @Autowired
    private UserCacheService userCacheService;

    @Override
    public long findRoleIdByUserId(long userId) {
        return userCacheService.getUserRoleId(userId);
    }
}
