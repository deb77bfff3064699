package com.tfedu.fileserver.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the file server: its files live in one local folder (setting fileserver.root) and
 * this service serves them itself under /files/**, at the base URL fileserver.base-url. The
 * settings are kept static because FileUtil's methods are static.
 */
@Configuration
public class FileServerConfig implements WebMvcConfigurer {

    private static Path root;

    private static String baseUrl;

    public FileServerConfig(@Value("${fileserver.root:${java.io.tmpdir}/recite-files}") String root,
                            @Value("${fileserver.base-url:http://localhost:${server.port:8080}/files/}") String baseUrl)
            throws IOException {
        FileServerConfig.root = Files.createDirectories(Paths.get(root).toAbsolutePath());
        FileServerConfig.baseUrl = baseUrl;
    }

    /**
     * The folder holding the files.
     */
    public static Path root() {
        return root;
    }

    /**
     * The URL of the folder, ending in "/"; a stored path appended to it gives the file's URL.
     */
    public static String baseUrl() {
        return baseUrl;
    }

    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        registry.addResourceHandler("/files/**").addResourceLocations(root.toUri().toString());
    }
}
