package com.tfedu.fileserver.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the file server's resource service. A file's thumbnail is the picture stored next to
 * it under its name without extension plus "_thumb.jpg" (a/b/c.mp4 has a/b/c_thumb.jpg).
 */
@Service
public class ResourceFileService {

    @Autowired
    private FilePathService filePathService;

    /**
     * The URL of the stored file's thumbnail.
     */
    public String getThumbnail(String path) {
        int dot = path.lastIndexOf('.');
        String name = dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
        return filePathService.GetFriendlyURLString(name + "_thumb.jpg");
    }
}
