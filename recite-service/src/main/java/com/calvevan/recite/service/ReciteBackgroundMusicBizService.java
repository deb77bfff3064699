/*
 * Serves background-music records to callers as business DTOs whose resourceUrl is resolved from
 * the stored resourcePath through FilePathService. Both public methods read from the base service,
 * copy each record into ReciteBackgroundMusicBizDto and pass it through fillResourceUrl. Paging is
 * done by the base service and is only re-wrapped here.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteBackgroundMusicBizDto;
import com.calvevan.recite.dto.ReciteBackgroundMusicDto;
import com.calvevan.recite.param.ReciteBackgroundMusicListParam;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReciteBackgroundMusicBizService implements IReciteBackgroundMusicBizService {

    @Autowired
    private IReciteBackgroundMusicBaseService reciteBackgroundMusicBaseService;
    @Autowired
    private FilePathService filePathService;

    @Override
    public Page<ReciteBackgroundMusicBizDto> listByParam(ReciteBackgroundMusicListParam param, Page page) {
        Page<ReciteBackgroundMusicDto> musicPage = reciteBackgroundMusicBaseService.listByParam(param, page);
        // Page metadata such as counts and sizes is copied from the base result into a raw Page.
        // Its list is replaced below only when records came back; with none, the copied list is
        // kept as is.
        Page result = BeanTransferUtil.toObject(musicPage,Page.class);
        if(!Util.isEmpty(musicPage.getList())&&musicPage.getList().size()>0){
            List<ReciteBackgroundMusicBizDto> reciteBackgroundMusicBizDtos = CollectionUtil.list();
            musicPage.getList().stream().forEach(e->{
                ReciteBackgroundMusicBizDto bizDto = BeanTransferUtil.toObject(e,ReciteBackgroundMusicBizDto.class);
                fillResourceUrl(bizDto);
                reciteBackgroundMusicBizDtos.add(bizDto);
            });
            result.setList(reciteBackgroundMusicBizDtos);
        }
        return result;
    }

    @Override
    public ReciteBackgroundMusicBizDto getOneById(long id) {
        ReciteBackgroundMusicDto backgroundMusicDto = reciteBackgroundMusicBaseService.detail(id);
        // An empty detail result gives null rather than a DTO.
        if (Util.isEmpty(backgroundMusicDto)){
            return null;
        }
        ReciteBackgroundMusicBizDto bizDto = BeanTransferUtil.toObject(backgroundMusicDto, ReciteBackgroundMusicBizDto.class);
        fillResourceUrl(bizDto);
        return bizDto;
    }

    /**
     * Leaves resourceUrl untouched when resourcePath is empty, so such DTOs keep whatever the bean
     * copy gave them.
     */
    private void fillResourceUrl(ReciteBackgroundMusicBizDto bizDto){
        if (!Util.isEmpty(bizDto.getResourcePath())){
            bizDto.setResourceUrl(filePathService.GetFriendlyURLString(bizDto.getResourcePath()));
        }
    }
}
