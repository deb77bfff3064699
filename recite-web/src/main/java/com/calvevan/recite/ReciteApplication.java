/*
 * Boots the service as a Spring Boot application that scans several base packages for components,
 * registers MyBatis mappers from the dao package, and turns on Spring caching and AspectJ proxies.
 * It also supplies its own cache manager.
 */
package com.calvevan.recite;

import com.github.benmanes.caffeine.cache.Caffeine;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.concurrent.ConcurrentMapCache;
import org.springframework.cache.concurrent.ConcurrentMapCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.core.serializer.support.SerializationDelegate;
import tk.mybatis.spring.annotation.MapperScan;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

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
     * Caches in process; values are stored as serialized copies, as a shared cache stores them. The
     * part of a cache name after '#' is its entries' lifetime in seconds ("recite#600"); entries of
     * a name without it do not expire.
     */
    @Bean
    public CacheManager cacheManager() {
        ConcurrentMapCacheManager cacheManager = new ConcurrentMapCacheManager() {
            @Override
            protected Cache createConcurrentMapCache(String name) {
                // lastIndexOf is used, so for "a#b#60" only "60" is read as the lifetime; the
                // whole name, suffix included, stays the cache's name.
                int separatorIndex = name.lastIndexOf('#');
                if (separatorIndex < 0) {
                    return super.createConcurrentMapCache(name);
                }
                // Long.parseLong throws NumberFormatException when the part after '#' is not a
                // number, for example "recite#" or "recite#ten", so creating such a cache fails.
                ConcurrentMap<Object, Object> store = Caffeine.newBuilder()
                        .expireAfterWrite(Long.parseLong(name.substring(separatorIndex + 1)), TimeUnit.SECONDS).build().asMap();
                // The delegate stores values by value in these Caffeine-backed caches: each value
                // is serialized on put and deserialized on get, so a cached object must be
                // Serializable.
                return new ConcurrentMapCache(name, store, isAllowNullValues(),
                        new SerializationDelegate(ReciteApplication.class.getClassLoader())) {
                };
            }
        };
        // Without this, caches whose names lack '#' would hold live references, and a caller could
        // change a cached object after reading it.
        cacheManager.setStoreByValue(true);
        return cacheManager;
    }
}
