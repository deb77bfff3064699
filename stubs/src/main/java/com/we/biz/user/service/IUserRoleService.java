package com.we.biz.user.service;

/**
 * Stand-in for the platform's user-role service.
 */
public interface IUserRoleService {

    /**
     * The user's role id (see RoleTypeEnum); 0 for an unknown user.
     */
    long findRoleIdByUserId(long userId);
}
