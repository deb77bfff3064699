/*
 * Business layer for a tree of chapter records linked by parentId: books (type 1), units (type 2)
 * and texts (type 3). Each chapter is joined with its audio resource, its text detail and its star
 * ("☆") extension entries. Read paths load chapters from the base service, turn stored cover and
 * audio paths into friendly URLs through FilePathService, and fill unit and grade names by walking
 * two parent levels. Write paths create or replace rows in the resource, chapter, detail and
 * detail-pro services in a fixed order, because later rows need ids from earlier ones. Spring
 * caches booksList#600, textDtos#600 and chapterDetail#600 hold read results, and the write
 * methods that change those results evict them.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteChapterBizDto;
import com.calvevan.recite.dto.ReciteChapterDetailDto;
import com.calvevan.recite.dto.ReciteChapterDetailProDto;
import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.dto.ReciteResourceDto;
import com.calvevan.recite.param.ReciteChapterBizAddParam;
import com.calvevan.recite.param.ReciteChapterBizUpdateParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterAddParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterSearchParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterUpdateParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailAddParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProAddParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProSearchParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailSearchParam;
import com.calvevan.recite.param.reciteResource.ReciteResourceAddParam;
import com.calvevan.recite.param.reciteResource.ReciteResourceUpdateParam;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReciteChapterBizService implements IReciteChapterBizService {

    @Autowired
    private IReciteChapterBaseService reciteChapterBaseService;
    @Autowired
    private FilePathService filePathService;
    @Autowired
    private IReciteResourceBaseService reciteResourceBaseService;
    @Autowired
    private IReciteChapterDetailBaseService reciteChapterDetailBaseService;
    @Autowired
    private IReciteChapterDetailProBaseService reciteChapterDetailProBaseService;

    @Override
    public List<ReciteChapterBizDto> listByParam(ReciteChapterSearchParam searchParam, Page page) {
        List<ReciteChapterBizDto> result = CollectionUtil.list();
        List<ReciteChapterDto> reciteChapterDtos = reciteChapterBaseService.listByParam(searchParam, page);
        // The first pass rewrites coverPath in place to a friendly URL, taken from the chapter
        // itself or else from its parent. The second pass copies the rewritten DTOs, so the biz
        // DTOs carry URLs, not stored paths.
        reciteChapterDtos.stream().forEach(reciteChapterDto -> {
            if (Util.isEmpty(reciteChapterDto.getCoverPath())) {
                // A chapter with no cover of its own borrows the cover from getEntityByParentId on
                // its parentId, when that finds the parent.
                ReciteChapterDto parent = reciteChapterBaseService.getEntityByParentId(reciteChapterDto.getParentId());
                if (!Util.isEmpty(parent) && !Util.isEmpty(parent.getCoverPath())) {
                    reciteChapterDto.setCoverPath(filePathService.GetFriendlyURLString(parent.getCoverPath()));
                }
            } else {
                reciteChapterDto.setCoverPath(filePathService.GetFriendlyURLString(reciteChapterDto.getCoverPath()));
            }
        });
        if(!Util.isEmpty(reciteChapterDtos)) {
            reciteChapterDtos.stream().forEach(e -> {
                ReciteChapterBizDto reciteChapterBizDto = BeanTransferUtil.toObject(e, ReciteChapterBizDto.class);
                setOtherInfo(reciteChapterBizDto);
                result.add(reciteChapterBizDto);
            });
        }
        return result;
    }

    /**
     * Fills the unit fields from the chapter's parent and the grade fields from the parent's
     * parent. If the parent lookup is empty, the grade step is skipped too. This costs up to two
     * get calls per chapter.
     */
    private void setOtherInfo(ReciteChapterBizDto reciteChapterBizDto){
        //单元
        ReciteChapterDto tmp = reciteChapterBaseService.get(reciteChapterBizDto.getParentId());
        if(!Util.isEmpty(tmp)){
            reciteChapterBizDto.setUnitName(tmp.getTitle());
            reciteChapterBizDto.setUnitId(tmp.getId());
        }
        //年级
        if(!Util.isEmpty(tmp)){
            tmp = reciteChapterBaseService.get(tmp.getParentId());
            if(!Util.isEmpty(tmp)){
                reciteChapterBizDto.setGradeId(tmp.getId());
                reciteChapterBizDto.setGradeName(tmp.getTitle());
            }
        }
    }

    /**
     * Results are cached per id in chapterDetail#600, and updateTextDetail evicts the same key.
     * Returns null when the chapter is missing.
     */
    @Override
    @Cacheable(value = "chapterDetail#600", key ="'chapterDetail_'+#id")
    public ReciteChapterBizDto getById(long id) {
        ReciteChapterDto reciteChapterDto = reciteChapterBaseService.get(id);  // 章节或课文信息
        // Keeps the stored path, the chapter's own or else its parent's, for coverUrl. It stays
        // empty when neither has a cover.
        String coverPath = "";
        if(!Util.isEmpty(reciteChapterDto)) {
            if (Util.isEmpty(reciteChapterDto.getCoverPath())) {
                ReciteChapterDto parent = reciteChapterBaseService.getEntityByParentId(reciteChapterDto.getParentId());
                if (!Util.isEmpty(parent) && !Util.isEmpty(parent.getCoverPath())) {
                    coverPath = parent.getCoverPath();
                    reciteChapterDto.setCoverPath(filePathService.GetFriendlyURLString(parent.getCoverPath()));
                }
            } else {
                coverPath = reciteChapterDto.getCoverPath();
                reciteChapterDto.setCoverPath(filePathService.GetFriendlyURLString(reciteChapterDto.getCoverPath()));
            }

            // After this copy, coverUrl holds the stored path and coverPath holds the friendly URL
            // built above.
            ReciteChapterBizDto result = BeanTransferUtil.toObject(reciteChapterDto, ReciteChapterBizDto.class);
            result.setCoverUrl(coverPath);

            // sourceUrl gets the stored audio path and sourcePath gets its friendly URL. Both
            // become empty strings when the resource or its path is missing.
            ReciteResourceDto reciteResourceDto = reciteResourceBaseService.getOne(result.getSourceId());  // 获取音频路径
            if (!Util.isEmpty(reciteResourceDto) && !Util.isEmpty(reciteResourceDto.getSourcePath())) {
                result.setSourceUrl(reciteResourceDto.getSourcePath());
                result.setSourcePath(filePathService.GetFriendlyURLString(reciteResourceDto.getSourcePath()));
            } else {
                result.setSourceUrl("");
                result.setSourcePath("");
            }


            // Star entries and pureContent are set only when the detail exists, its content is
            // non-empty and at least one star entry is found for this id.
            ReciteChapterDetailDto reciteChapterDetailDto = reciteChapterDetailBaseService.getOneByParam(new ReciteChapterDetailSearchParam(result.getId()));
            if (!Util.isEmpty(reciteChapterDetailDto)) {
                String content = reciteChapterDetailDto.getContent();
                result.setContent(content);
                //获取当前课文隐藏的☆
                List<ReciteChapterDetailProDto> reciteChapterDetailProDtos = reciteChapterDetailProBaseService.listByParam(new ReciteChapterDetailProSearchParam(id));
                if(!Util.isEmpty(reciteChapterDetailProDtos) && !Util.isEmpty(content)){
                    result.setChapterDetailProDtos(reciteChapterDetailProBaseService.listByParam(new ReciteChapterDetailProSearchParam(id)));
                    result.setPureContent(getPureContent(content, reciteChapterDetailProDtos));
                }
            }
            //设置单元和年级
            setOtherInfo(result);
            return result;
        }
       return null;
    }

    /**
     * 获取隐藏☆后的课文
     */
    private String getPureContent(String content, List<ReciteChapterDetailProDto> reciteChapterDetailProDtos){
        String pureContent = content;
        for (ReciteChapterDetailProDto proDto : reciteChapterDetailProDtos) {
            pureContent = pureContent.replace(proDto.getSymbol(), "");
        }
        return pureContent;
    }


    /**
     * 修改课文
     */
    @Override
    @Caching(evict = {
            @CacheEvict(value = "textDtos#600", allEntries = true),
            @CacheEvict(value = "chapterDetail#600", key = "'chapterDetail_'+#updateParam.id")
    })
    public int updateTextDetail(ReciteChapterBizUpdateParam updateParam) {
        // Evicts the whole textDtos#600 cache and this text's chapterDetail entry. Moving the text
        // to another parent puts it last: the max order returned for type 3 is read and 1 is
        // added, so max 41 gives orderNum 42. The steps then run base info, detail, star entries
        // and resource in that order. The returned count comes from the base update alone.
        ReciteChapterDto dto = reciteChapterBaseService.get(updateParam.getId());
        if(dto.getParentId() != updateParam.getParentId()){ // 更换上级
            //查询课文的最大排序
            ReciteChapterSearchParam param = new ReciteChapterSearchParam();
            param.setType(3); // 课文类型
            int textOrderMax = findChapterOrderMax(param);
            updateParam.setOrderNum(textOrderMax+1); // 排在最后
        }

        //1.修改课文基本信息（标题）
        int result = reciteChapterBaseService.updateOne(BeanTransferUtil.toObject(updateParam, ReciteChapterUpdateParam.class));

        //2.修改课文详情（textarea）
        updateChapterDetail(updateParam);

        //3.修改课文扩展详情（文本中的五角星的加料信息）
        updateChapterDetailPro(updateParam);

        // 4. 更新课文资源
        updateChapterResource(updateParam);
        return result;
    }

    /**
     * Replaces the star entries wholesale: all rows for the text are deleted, then the new list is
     * stamped with the text id and batch-added. A null or empty list leaves the text with none.
     */
    private void updateChapterDetailPro(ReciteChapterBizUpdateParam updateParam) {
        //删除原有的，再新增
        reciteChapterDetailProBaseService.deleteByParam(new ReciteChapterDetailProSearchParam(updateParam.getId()));
        List<ReciteChapterDetailProAddParam> chapterDetailProAddParams = updateParam.getChapterDetailProAddParams();
        if (!Util.isEmpty(chapterDetailProAddParams)) {
            chapterDetailProAddParams.forEach(p -> {
                p.setChapterId(updateParam.getId());
            });
            reciteChapterDetailProBaseService.addBatch(chapterDetailProAddParams);
        }
    }

    /**
     * Replaces the detail the same way: it deletes by chapter id, then adds one row with the new
     * content and fixed type 1, status 2 and placeholder title. This matches what addTextDetail
     * creates.
     */
    private void updateChapterDetail(ReciteChapterBizUpdateParam updateParam) {
        //删除原有的课文详情
        reciteChapterDetailBaseService.delByChapterId(updateParam.getId());

        //新增课文详情
        ReciteChapterDetailAddParam addParam = new ReciteChapterDetailAddParam();
        addParam.setChapterId(updateParam.getId());
        addParam.setContent(updateParam.getContent());
        addParam.setType(1);
        addParam.setStatus(2);
        addParam.setTitle("课文标题");
        reciteChapterDetailBaseService.addOne(addParam);
    }

    // 更新课文资源
    private void updateChapterResource(ReciteChapterBizUpdateParam updateParam) {
        // Reads the chapter again after the base update, so the resource id is the stored one.
        // Only sourcePath changes; the other resource fields are written back as read.
        ReciteChapterDto reciteChapterDto = reciteChapterBaseService.get(updateParam.getId());

        ReciteResourceDto reciteResourceDto = reciteResourceBaseService.get(reciteChapterDto.getSourceId());
        // 更新音频地址
        reciteResourceDto.setSourcePath(updateParam.getResourcePath());
        reciteResourceBaseService.updateOne(BeanTransferUtil.toObject(reciteResourceDto,ReciteResourceUpdateParam.class));
    }


     /**
      * Cached per status value in booksList#600; backAddBook evicts only the status 0 and status 2
      * keys. Forces type 1 on the caller's param, so the param is changed after the call.
      */
     @Override
     @Cacheable(value = "booksList#600", key = "'bookList_'+#searchParam.status")
     public List<ReciteChapterBizDto> booksList(ReciteChapterSearchParam searchParam) {
        List<ReciteChapterBizDto> result = CollectionUtil.list();
        //设置查询书籍
        searchParam.setType(1);
        List<ReciteChapterDto> reciteChapterDtos = reciteChapterBaseService.listByParam(searchParam);
        if(!Util.isEmpty(reciteChapterDtos)) {
            reciteChapterDtos.stream().forEach(e -> {
                ReciteChapterBizDto reciteChapterBizDto = BeanTransferUtil.toObject(e, ReciteChapterBizDto.class);
                if (!Util.isEmpty(reciteChapterBizDto.getCoverPath())) {
                    reciteChapterBizDto.setCoverUrl(filePathService.GetFriendlyURLString(reciteChapterBizDto.getCoverPath()));
                }
                String bookCode = e.getBookCode();
                // Play and recite totals come back as a map. Each value is turned into its string
                // form and parsed as an Integer, so a count of 1234L becomes 1234. When the map is
                // empty, the counts keep their copied values.
                Map<String, Integer> totalNumber = reciteChapterBaseService.getTotalNumber(bookCode);
                if(!Util.isEmpty(totalNumber)){
                    Object playNumber = totalNumber.get("playNumber");
                    Object reciteNumber = totalNumber.get("reciteNumber");
                    reciteChapterBizDto.setPlayNumber(Integer.valueOf(String.valueOf(playNumber)));
                    reciteChapterBizDto.setReciteNumber(Integer.valueOf(String.valueOf(reciteNumber)));
                }
                result.add(reciteChapterBizDto);
            });
        }
        return result;
    }

    @Override
    @Cacheable(value = "textDtos#600", key = "'recite_textDtos_'+#searchParam.parentId+'_'+#page.currentPage+'_'+#page.pageSize")
    public List<ReciteChapterBizDto> textList(ReciteChapterSearchParam searchParam, Page page) {
        // Runs two queries on the same mutated param. The first finds type 2, status 2 chapters
        // (units) using the caller's filters. Then, if units exist, it fills unitIds and resets
        // parentId to 0 before the type 3 query. With no units, the text query keeps the caller's
        // parentId. The cache key uses parentId, currentPage and pageSize.
        List<ReciteChapterBizDto> result = CollectionUtil.list();
        //上下架状态
        searchParam.setType(2);
        searchParam.setStatus(2);
        List<ReciteChapterDto> units = reciteChapterBaseService.listByParam(searchParam); //查询符合要求的单元
        if (!Util.isEmpty(units)) {
            searchParam.setUnitIds(units.stream().map(e -> e.getId()).collect(Collectors.toList())); //存入单元id集合
            searchParam.setParentId(0L);
        }
        //只展示课文
        searchParam.setType(3);
        List<ReciteChapterDto> reciteChapterDtos = reciteChapterBaseService.listByParam(searchParam, page);
        setReciteChapterBiz(reciteChapterDtos, result);
        return result;
    }

    @Override
    public List<ReciteChapterBizDto> textPageList(ReciteChapterSearchParam searchParam, Page page) {
        // Unlike textList, this filters texts directly on the caller's param with status 2, does
        // no unit lookup and is not cached.
        List<ReciteChapterBizDto> result = CollectionUtil.list();
        searchParam.setStatus(2);
        searchParam.setType(3);
        List<ReciteChapterDto> reciteChapterDtos = reciteChapterBaseService.listByParam(searchParam, page);
        setReciteChapterBiz(reciteChapterDtos, result);
        return result;
    }

    @Override
    @Cacheable(value = "textDtos#600", key = "'recite_textDtos_'+#searchParam.parentId")
    public List<ReciteChapterBizDto> textList(ReciteChapterSearchParam searchParam) {
        // Unpaged variant of textList, cached by parentId alone. It shares textDtos#600 with the
        // paged variant, so addChapter and updateTextDetail clear both together.
        List<ReciteChapterBizDto> result = CollectionUtil.list();
        //上下架状态
        searchParam.setType(2);
        searchParam.setStatus(2);
        List<ReciteChapterDto> units = reciteChapterBaseService.listByParam(searchParam); //查询符合要求的单元
        if (!Util.isEmpty(units)) {
            searchParam.setUnitIds(units.stream().map(e -> e.getId()).collect(Collectors.toList())); //存入单元id集合
            searchParam.setParentId(0L);
        }
        //只展示课文
        searchParam.setType(3);
        List<ReciteChapterDto> reciteChapterDtos = reciteChapterBaseService.listByParam(searchParam);
        setReciteChapterBiz(reciteChapterDtos, result);
        return result;
    }

    @Override
    public boolean checkBookCode(String bookCode) {
        // True when any book returned by booksList for a fresh search param has this bookCode.
        boolean flag = false;
        List<ReciteChapterBizDto> reciteChapterBizDtos = booksList(new ReciteChapterSearchParam());
        List<String> bookCodeList = reciteChapterBizDtos.stream().map(e->e.getBookCode()).collect(Collectors.toList());
        if(bookCodeList.contains(bookCode)){
            flag = true;
        }
        return flag;
    }

    @Override
    @CacheEvict(value = "textDtos#600", allEntries = true)
    public int addChapter(ReciteChapterBizAddParam param) {
        //新增资源信息
        ReciteResourceDto reciteResourceDto = addTextResource(param);
        //新增章节信息
        ReciteChapterDto dto = addTextBaseInfo(param, reciteResourceDto);
        //新增章节详情
        addTextDetail(param, dto);
        //新增章节详情扩展信息
        List<ReciteChapterDetailProAddParam> chapterDetailProAddParams = param.getChapterDetailProAddParams();
        if (!Util.isEmpty(chapterDetailProAddParams)) {
            chapterDetailProAddParams.stream().forEach(p -> {
                p.setChapterId(dto.getId()); //获取上一步课文新增后的id
            });
            reciteChapterDetailProBaseService.addBatch(chapterDetailProAddParams);
        }
        return 0;
    }

    @Override //添加教材
    @Caching(evict = {
            @CacheEvict(value = "booksList#600", key = "'bookList_0'"),
            @CacheEvict(value = "booksList#600", key = "'bookList_2'")
    })
    public ReciteChapterDto backAddBook(ReciteChapterAddParam param) {
        // A new book goes last among top-level books: the max order for type 1 with parentId 0,
        // plus 1. Term, subject and edition are fixed to 1.
        ReciteChapterSearchParam searchParam = new ReciteChapterSearchParam();
        searchParam.setType(1);
        searchParam.setParentId(0L);

        int orderMax = findChapterOrderMax(searchParam);
        param.setOrderNum(orderMax + 1);
        param.setTermId(1L);
        param.setSubjectId(1L);
        param.setEditionCode("1");
        return reciteChapterBaseService.addOne(param);
    }

    @Override //书籍展示排序
    public void setBookOrderList(ReciteChapterBizUpdateParam param) {
        // Each DTO is copied to an update param and written as is, so every field it carries is
        // updated, not only the order. A null or empty list does nothing.
        List<ReciteChapterBizDto> reciteChapterBizDtos = param.getReciteChapterBizDtos();
        if (!Util.isEmpty(reciteChapterBizDtos)) {
            reciteChapterBizDtos.stream().forEach(e -> {
                reciteChapterBaseService.updateOne(BeanTransferUtil.toObject(e, ReciteChapterUpdateParam.class));
            });
        }
    }

    /**
     * Appends to the caller's result list rather than returning one. The unit comes from the
     * parent and the grade from the grandparent; the grade is skipped when no parent is found.
     */
    private void setReciteChapterBiz(List<ReciteChapterDto> source, List<ReciteChapterBizDto> result) {
        if (!Util.isEmpty(source)) {
            source.stream().forEach(e -> {
                ReciteChapterBizDto reciteChapterBizDto = BeanTransferUtil.toObject(e, ReciteChapterBizDto.class);
                //查单元
                ReciteChapterDto tmp = reciteChapterBaseService.get(reciteChapterBizDto.getParentId());
                if (!Util.isEmpty(tmp)) {
                    reciteChapterBizDto.setUnitName(tmp.getTitle());
                    reciteChapterBizDto.setUnitId(tmp.getId());
                    //查年级
                    tmp = reciteChapterBaseService.get(tmp.getParentId());
                }
                if (!Util.isEmpty(tmp)) {
                    reciteChapterBizDto.setGradeId(tmp.getId());
                    reciteChapterBizDto.setGradeName(tmp.getTitle());
                }
                result.add(reciteChapterBizDto);
            });
        }
    }

    //新增文本资源
    private ReciteResourceDto addTextResource(ReciteChapterBizAddParam param) {
        // Creates the audio resource with fixed creator 1, type 1, status 2 and order 1, named
        // after the text title.
        ReciteResourceAddParam reciteResourceAddParam = new ReciteResourceAddParam();
        reciteResourceAddParam.setCreaterId(1L);
        reciteResourceAddParam.setName(param.getTitle());
        reciteResourceAddParam.setType(1);
        reciteResourceAddParam.setSourcePath(param.getResourcePath());
        reciteResourceAddParam.setStatus(2);
        reciteResourceAddParam.setOrderNum(1);
        return reciteResourceBaseService.addOne(reciteResourceAddParam);
    }
    //新增文本基础信息
    private ReciteChapterDto addTextBaseInfo(ReciteChapterBizAddParam param, ReciteResourceDto reciteResourceDto) {
        // New texts get status 1 and type 3, with fixed edition, subject and term.
        param.setStatus(1);
        param.setType(3);
        param.setEditionCode("1");
        param.setSubjectId(1L);
        param.setTermId(1L);
        // 设置随机播放次数和背诵次数
        int reciteNum = (int)(Math.random()*(1000-100+1)+100);
        int playNum = (int)(Math.random()*(3000-500+1)+500);
        param.setReciteNumber(reciteNum);
        param.setPlayNumber(playNum);
        //关联资源id
        param.setSourceId(reciteResourceDto.getId());
        //查询课文的最大排序
        ReciteChapterSearchParam searchParam = new ReciteChapterSearchParam();
        searchParam.setType(3);
        // Order is the max text order plus 1, as in updateTextDetail.
        int textOrderMax = findChapterOrderMax(searchParam);
        param.setOrderNum(textOrderMax + 1);
        return reciteChapterBaseService.addOne(BeanTransferUtil.toObject(param, ReciteChapterAddParam.class));
    }
    //新增课文详情
    private void addTextDetail(ReciteChapterBizAddParam param, ReciteChapterDto dto) {
        ReciteChapterDetailAddParam reciteChapterDetailAddParam = new ReciteChapterDetailAddParam();
        reciteChapterDetailAddParam.setChapterId(dto.getId()); // 获取上一步课文新增后的id
        reciteChapterDetailAddParam.setType(1);
        reciteChapterDetailAddParam.setStatus(2);
        reciteChapterDetailAddParam.setTitle("课文标题");
        reciteChapterDetailAddParam.setContent(param.getContent());
        reciteChapterDetailBaseService.addOne(reciteChapterDetailAddParam);
    }

    private int findChapterOrderMax(ReciteChapterSearchParam reciteChapterSearchParam) {
        // Returns the max orderNum for whatever filters are set on the param, as computed by the
        // base service.
        return reciteChapterBaseService.getMaxOrderByType(reciteChapterSearchParam);
    }

    /**
     * 内存分页
     */
    @Override
    public List<ReciteChapterBizDto> paging(List<ReciteChapterBizDto> list, Page page){
        // Splits the whole list into pages of pageSize, sets totalCount and pageCount on page, and
        // returns the page for currentPage. Pages are subList views of list. For example, 25 items
        // with pageSize 10 give remainder 5 and pageCount 3, with pages [0,10), [10,20) and
        // [20,25).
        int totalCount = list.size();//数据量
        int remainder = totalCount % page.getPageSize();//取模判断是否能够整除
        int pageSize = page.getPageSize(); //每页显示条数
        int currentPage = page.getCurrentPage(); //当前页数
        int pageCount = 0;
        if(remainder > 0){//判断是否有余数
            pageCount = (totalCount/pageSize)+1;  //有余数 加一页
        }else{
            pageCount = totalCount/pageSize;
        }
        page.setTotalCount(totalCount);
        page.setPageCount(pageCount);
        List<List<ReciteChapterBizDto>> totalList = new ArrayList<List<ReciteChapterBizDto>>(); //总数据

        // The remainder check only changes the last page, which ends at totalCount instead of
        // pageSize * i.
        for (int i = 1; i <= pageCount; i++) {
            if(remainder == 0) { //能够整除
                List<ReciteChapterBizDto> subList = list.subList((i - 1) * pageSize, pageSize * i);
                totalList.add(subList); //把每页数据加入totalList
            }
            else if(i == pageCount){ //最后一页
                List<ReciteChapterBizDto> subList = list.subList((i - 1) * pageSize, totalCount);
                totalList.add(subList);
            }
            else {
                List<ReciteChapterBizDto> subList = list.subList((i - 1) * pageSize, pageSize * i);
                totalList.add(subList);
            }
        }
        // A currentPage past the last page gives an empty list. An empty input gives pageCount 0,
        // so every page is empty.
        if(currentPage <= pageCount){
            return totalList.get(currentPage - 1);
        }
        else {
            return CollectionUtil.list();
        }

    }
}
