package com.tfedu.fileserver.service;

import com.tfedu.fileserver.config.FileServerConfig;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the file server's URL service (see FileServerConfig).
 */
@Service
public class FilePathService {

    /**
     * The URL of a stored path on the file server.
     */
    public String GetFriendlyURLString(String path) {
        return FileServerConfig.baseUrl() + path;
    }
}
