/*
 * Manages syllable entries under /reading/recite/syllable: adding and listing through query-bound
 * params, fetching one by id, and replacing a syllable's audio file. Lookups go through
 * ReciteSyllableBaseService, and the audio replacement writes through FileUtil.
 */
package com.calvevan.recite.web;

import com.calvevan.recite.dto.ReciteSyllableDto;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableAddParam;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableSearchParam;
import com.calvevan.recite.service.ReciteSyllableBaseService;
import com.tfedu.common.util.FileUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 音节
 *
 */
@Controller
@RequestMapping(value = "/reading/recite/syllable")
public class ReciteSyllableController {

    @Autowired
    private ReciteSyllableBaseService reciteSyllableBaseService;

    @GetMapping(value = "/add")
    @ResponseBody
    public Object add(ReciteSyllableAddParam param) {
        // Creation is a GET, so the add param is bound from query parameters rather than from a
        // body.
        return reciteSyllableBaseService.addOne(param);
    }

    @GetMapping(value = "/list")
    @ResponseBody
    @Pagination
    public Object list(ReciteSyllableSearchParam param, Page<ReciteSyllableDto> page) {
        return reciteSyllableBaseService.getList(param, page);
    }

    @PostMapping(value = "/update")
    @ResponseBody
    public Object updateVoice(MultipartFile file, long id) throws IOException {
        // Audio is replaced only when a record exists and its stored voice name equals the
        // uploaded file's original name. The target directory is the voice path with "/" plus that
        // name removed. For example, voicePath audio/s/ba.mp3 and voice ba.mp3 give audio/s, and
        // the file is saved there under the same name with the upload's content type.
        String filename = file.getOriginalFilename();
        ReciteSyllableDto dto = reciteSyllableBaseService.getById(id);
        if (!Util.isEmpty(dto) && dto.getVoice().equals(filename)) {
            String path = dto.getVoicePath().replace("/" + dto.getVoice(), "");
            return FileUtil.saveFileByStream(file.getInputStream(), path, dto.getVoice(), file.getContentType());
        }
        // A missing record or a name mismatch writes nothing and returns null as the response.
        return null;
    }

    @GetMapping(value = "/get")
    @ResponseBody
    public Object get(long id) {
        return reciteSyllableBaseService.getById(id);
    }
}
