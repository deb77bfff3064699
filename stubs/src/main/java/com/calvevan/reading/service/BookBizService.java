package com.calvevan.reading.service;

import com.calvevan.reading.dto.BookDto;
import com.we.core.db.util.BeanTransferUtil;
import com.we.service.UserCentreData;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the reading module's books: the "books" of platform-data.json, each in the plan
 * named by its readId.
 */
@Service
public class BookBizService implements IBookBizService {

    private final List<BookDto> books;

    public BookBizService() {
        books = UserCentreData.section("books").toJavaList(BookDto.class);
    }

    /**
     * Copies, since the callers fill in per-task figures.
     */
    @Override
    public List<BookDto> getBookDetailByReadingId(long readingId) {
        return books.stream().filter(e -> e.getReadId() == readingId)
                .map(e -> BeanTransferUtil.toObject(e, BookDto.class)).collect(Collectors.toList());
    }
}
