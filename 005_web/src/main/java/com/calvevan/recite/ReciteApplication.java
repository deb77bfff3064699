package com.calvevan.recite;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.concurrent.ConcurrentMapCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import tk.mybatis.spring.annotation.MapperScan;

/**
 * Starts the recite service.
 */
@SpringBootApplication(scanBasePackages = {"com.calvevan", "com.we", "com.tfedu", "net.calvevan"})
@MapperScan(basePackages = "com.calvevan.recite.dao")
@EnableCaching
@EnableAspectJAutoProxy
public class ReciteApplication {

    public static void main(String[] args) {
        SpringApplication.run(ReciteApplication.class, args);
    }

    /**
     * Caches in process; values are stored as serialized copies, as a shared cache stores them.
     */
    @Bean
    public CacheManager cacheManager() {
        ConcurrentMapCacheManager cacheManager = new ConcurrentMapCacheManager();
        cacheManager.setStoreByValue(true);
        return cacheManager;
    }
}
