package com.calvevan.reading.service;

import com.calvevan.reading.dto.LikeDto;
import com.calvevan.reading.param.like.LikeAddParam;
import com.calvevan.reading.param.like.LikeUpdateParam;
import com.we.base.common.enums.record.OperTypeEnum;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's likes with praise counts. The count of a recite record
 * (object type ADD_RECITE) is rr_recite_record.prise_number in the shared database; other object
 * types have no count here.
 */
@Service
public class LikeBizService implements ILikeBizService {

    @Autowired
    private LikeBaseService likeBaseService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public LikeDto addLikeBiz(LikeAddParam param) {
        LikeDto like = likeBaseService.addOne(param);
        if (like != null) {
            changePraiseNumber(param.getObjectType(), param.getObjectId(), 1);
        }
        return like;
    }

    @Override
    public int delete(LikeUpdateParam param) {
        if (!likeBaseService.remove(param)) {
            return 0;
        }
        changePraiseNumber(param.getObjectType(), param.getObjectId(), -1);
        return 1;
    }

    private void changePraiseNumber(int objectType, long objectId, int change) {
        if (objectType == OperTypeEnum.ADD_RECITE.intKey()) {
            jdbcTemplate.update("UPDATE rr_recite_record SET prise_number = prise_number + ? WHERE id = ?", change, objectId);
        }
    }
}
