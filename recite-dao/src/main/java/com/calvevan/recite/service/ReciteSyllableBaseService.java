/*
 * Serves syllable records. The CRUD methods delegate to the DTO base service, while the two
 * lookups read from ReciteSyllableBaseDao and rewrite each stored voice path into a URL through
 * FilePathService. getList converts the paths for a whole page. getById also probes the URL over
 * HTTP and returns null when the server does not answer 200.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteSyllableBaseDao;
import com.calvevan.recite.dto.ReciteSyllableDto;
import com.calvevan.recite.entity.ReciteSyllableEntity;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableAddParam;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableSearchParam;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableUpdateParam;
import com.tfedu.fileserver.service.FilePathService;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReciteSyllableBaseService extends DtoBaseService<ReciteSyllableBaseDao, ReciteSyllableEntity, ReciteSyllableDto>
        implements IReciteSyllableBaseService {

    @Autowired
    private ReciteSyllableBaseDao reciteSyllableBaseDao;
    /**
     * Used by both lookups to turn stored voice paths into URLs.
     */
    @Autowired
    private FilePathService filePathService;

    /**
    * 批量根据 ReciteSyllableAdd对象 新增对象
    * @param objectAddList : ReciteSyllableAdd list对象
    * @return ReciteSyllableDto 的 list 对象
    */
    public List<ReciteSyllableDto> addBatch(List<ReciteSyllableAddParam> objectAddList) {
        return super.batchAdd(objectAddList);
    }

    /**
    * 批量更新
    * @param objectUpdateList : ReciteSyllableUpdate list 对象
    * @return  int : 更新数量
    */
    public int updateBatch(List<ReciteSyllableUpdateParam> objectUpdateList) {
        return super.batchUpdate(objectUpdateList);
    }

    /**
    * 获取指定参数的DTO对象
    * @param paramMap : 查询参数
    * @param page : 分页信息
    * @return List<ReciteSyllableDto> : 根据 查询参数 和 page 分页 查询到的 List<ReciteSyllableDto>
    */
    public List<ReciteSyllableDto> list(Map<String,Object> paramMap, Page page) {
        return super.list(paramMap, page);
    }

    /**
    * 获取指定id的DTO对象
    * @param idList : this id is syllable id
    * @return List<ReciteSyllableDto> : 根据 List<idList> 查询到的 List<ReciteSyllableDto>
    */
    public List<ReciteSyllableDto> list(List<Long> idList, Page page) {
        return super.list(idList, page);
    }

    /**
    * 批量删除
    * @param idList : id 的 list 对象
    * @return  int : 删除数量
    */
    public int delete(List<Long> idList) {
        return super.batchDelete(idList);
    }

    /**
    * 根据 ReciteSyllableAdd对象 新增对象
    * @param objectAdd : ReciteSyllableAdd 对象
    * @return DTO : ReciteSyllableDto
    */
    @Override
    public ReciteSyllableDto addOne(ReciteSyllableAddParam objectAdd) {
        return super.add(objectAdd);
    }

    /**
    * 更新对象
    * @param objectUpdate : ReciteSyllableUpdate 对象
    * @return  int : 更新数量
    */
    @Override
    public int updateOne(ReciteSyllableUpdateParam objectUpdate) {
        return super.update(objectUpdate);
    }

    /**
     * Fetches one page of syllables and replaces each non-empty voicePath with its friendly URL;
     * records with an empty path keep it unchanged. The converted list is set on the given page,
     * and the result of setList is returned.
     */
    public Page<ReciteSyllableDto> getList(ReciteSyllableSearchParam param, Page page)
    {
        List<ReciteSyllableDto> list = reciteSyllableBaseDao.getList(param, page);
        for(ReciteSyllableDto dto : list){
            if(!Util.isEmpty(dto.getVoicePath())){
                String urlString = filePathService.GetFriendlyURLString(dto.getVoicePath());
                dto.setVoicePath(urlString);
            }
        }
        return page.setList(list);
    }

    /**
     * Looks up one syllable, turns its voicePath into a URL and checks that URL with a live HTTP
     * request before handing the record out.
     */
    public ReciteSyllableDto getById(long id)
    {
        ReciteSyllableDto dto = reciteSyllableBaseDao.getById(id);
        if(!Util.isEmpty(dto)){
            String urlString = filePathService.GetFriendlyURLString(dto.getVoicePath());
            URL url = null;
            try {
                url = new URL(urlString);
                try {
                    // Reading the response code sends a real request to the file server on every
                    // call, and the connection is closed right after the code is read.
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    int responseCode = conn.getResponseCode();
                    conn.disconnect();
                    // Only HTTP 200 counts as available, and then the DTO gets the URL. Any other
                    // status, such as 404 or 302, makes the method return null.
                    if(responseCode == HttpURLConnection.HTTP_OK){
                        dto.setVoicePath(urlString);
                    }else {
                        return null;
                    }
                } catch (IOException e) {
                    // On an IOException the DTO is still returned, with voicePath left at its
                    // stored value rather than the URL.
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                // A converted string that is not a valid URL ends the same way: the DTO comes back
                // with its stored voicePath.
                e.printStackTrace();
            }
        }
        // When the DAO finds nothing, that empty result is returned as is.
        return dto;
    }

}
