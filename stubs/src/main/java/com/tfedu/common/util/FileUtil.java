package com.tfedu.common.util;

import com.tfedu.fileserver.config.FileServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the file server's upload helper (see FileServerConfig).
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Writes the stream as file name in folder path of the file server, replacing a file already
     * there, and returns its stored path. The folder may also be given as its URL on the file server
     * (ReciteSyllableController passes the voice's URL less its name). The content type is not kept:
     * files are served by their name.
     */
    public static String saveFileByStream(InputStream stream, String path, String name, String contentType) throws IOException {
        String folder = (path + "/").startsWith(FileServerConfig.baseUrl())
                ? (path + "/").substring(FileServerConfig.baseUrl().length()) : path;
        Path file = FileServerConfig.root().resolve(folder).resolve(name);
        Files.createDirectories(file.getParent());
        Files.copy(stream, file, StandardCopyOption.REPLACE_EXISTING);
        return FileServerConfig.root().relativize(file).toString();
    }
}
