package com.we.core.web;

import com.we.core.db.page.Page;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

import java.util.List;

/**
 * Stand-in for the platform's handling of @Pagination: the handler's list result is put into the
 * Page argument it was given (whose totals the paged query filled), and that Page is returned. A
 * handler that returns a Page, or takes none, is left as is.
 */
@Aspect
@Component
public class PaginationAspect {

    @Around("@annotation(com.we.core.web.annotation.Pagination)")
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object toPage(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = joinPoint.proceed();
        if (result instanceof Page) {
            return result;
        }
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Page) {
                return ((Page) arg).setList((List) result);
            }
        }
        return result;
    }
}
