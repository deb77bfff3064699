/*
 * Declares custom content operations: adding from a param, deleting by id, and reading a user's
 * custom content as a separate DTO.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteCustomContentDto;
import com.calvevan.recite.dto.UserCustomContentDto;
import com.calvevan.recite.param.ReciteCustomContentAddParam;

public interface IReciteCustomContentBaseService {

    ReciteCustomContentDto addCustom(ReciteCustomContentAddParam param);

    int delete(long id);

    UserCustomContentDto getUserCustom(long userId);

}
