/*
 * Drives the chapter endpoints end to end through the inherited get and post helpers, on books,
 * units and texts that each test creates under its own book code. Every test builds its tree with
 * book, unit and text. These post to back-add-book or addChapter and then find the new row again
 * through options, because addChapter answers with a message rather than an id. Rows are read
 * through options by id, so a test can change a fetched row and post it back whole. The later
 * tests pin down rules that cut across endpoints: paging totals, soft deletion and how cached
 * reads follow updates.
 */
package com.calvevan.recite.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tfedu.fileserver.config.FileServerConfig;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The rr-chapter endpoints: books (type 1), units (type 2) and texts (type 3) of a book.
 */
class ReciteChapterApiTest extends ApiTest {

    /**
     * Path prefix for every chapter endpoint; each call appends the endpoint name to it.
     */
    private static final String C = "/reading/recite/rr-chapter/";

    /** This test's own book code; titles are made unique with it too. */
    private final String code = "bc" + System.nanoTime();

    /**
     * Used only by the cache-expiry test, which names its caches after the book code so no other
     * test shares them.
     */
    @Autowired
    private CacheManager cacheManager;

    // ---- jobs

    @Test
    void addChapter() throws Exception {
        // The unit has no cover; addChapter's reply holds no id, so the texts are found below
        // through options by their parent unit.
        long unit = unit(book(2, null), null);
        assertEquals("更新成功", post(C + "addChapter", textParam(unit, "one", null)));
        post(C + "addChapter", textParam(unit, "two", null));
        // The two texts come back in the order they were added, which the index-based reads below
        // rely on.
        JSONArray texts = (JSONArray) get(C + "options", "parentId", unit);
        JSONObject one = texts.getJSONObject(0);
        JSONObject two = texts.getJSONObject(1);
        assertEquals(List.of(code + "one", code + "two"), titles(texts));
        // textParam sends type and status 0, so type 3 and status 1 are what the server sets for a
        // new text.
        assertEquals(3, one.getIntValue("type"));
        assertEquals(1, one.getIntValue("status"));
        assertEquals(code, one.getString("bookCode"));
        // Each new text takes the next order number after the one before it, e.g. 4 then 5.
        assertEquals(one.getIntValue("orderNum") + 1, two.getIntValue("orderNum"));
        // Play and recite counts start at server-chosen values within these bounds rather than at
        // zero, so only the ranges are checked.
        assertTrue(one.getIntValue("playNumber") >= 500 && one.getIntValue("playNumber") <= 3000);
        assertTrue(one.getIntValue("reciteNumber") >= 100 && one.getIntValue("reciteNumber") <= 1000);
        JSONObject detail = (JSONObject) get(C + "detailChapter", "id", one.getLongValue("id"));
        // Content keeps its star symbols, and sourceUrl holds the resourcePath exactly as sent.
        assertEquals("a☆b☆c", detail.getString("content"));
        assertEquals(code + "one.mp3", detail.getString("sourceUrl"));
        assertEquals("☆", detail.getJSONArray("chapterDetailProDtos").getJSONObject(0).getString("symbol"));
    }

    @Test
    void updateChapter() throws Exception {
        long text = text(unit(book(2, null), null), "t", null);
        // row gives the whole stored row, so the update posts every field back with only the title
        // changed.
        JSONObject row = row(text);
        row.put("title", code + "new");
        assertEquals("更新成功", post(C + "updateChapter", row));
        assertEquals(code + "new", row(text).getString("title"));
    }

    @Test
    void detailChapter() throws Exception {
        long book = book(2, null);
        long unit = unit(book, "unit.png");
        long text = text(unit, "t", null);
        JSONObject detail = (JSONObject) get(C + "detailChapter", "id", text);
        assertEquals(code + "t", detail.getString("title"));
        // no cover of its own: the unit's, as stored path and as URL
        assertEquals("unit.png", detail.getString("coverUrl"));
        assertEquals(url("unit.png"), detail.getString("coverPath"));
        // The audio path is turned into a URL with the same prefix as the cover.
        assertEquals(url(code + "t.mp3"), detail.getString("sourcePath"));
        assertEquals(unit, detail.getLongValue("unitId"));
        assertEquals(code + "unit", detail.getString("unitName"));
        // gradeId and gradeName name the book two levels up from the text.
        assertEquals(book, detail.getLongValue("gradeId"));
        assertEquals(code + "book", detail.getString("gradeName"));
        // An id with no chapter behind it gives a null result, not an error.
        assertNull(get(C + "detailChapter", "id", Long.MAX_VALUE));
        // a book without a cover has no parent to take one from
        assertEquals("", ((JSONObject) get(C + "detailChapter", "id", book)).getString("coverUrl"));
    }

    @Test
    void deleteChapter() throws Exception {
        long unit = unit(book(2, null), null);
        long kept = text(unit, "kept", null);
        long gone = text(unit, "gone", null);
        // Deletion goes through GET and answers with the same success message as the updates.
        assertEquals("更新成功", get(C + "deleteChapter", "id", gone));
        assertEquals(List.of(kept), ids((JSONArray) get(C + "options", "parentId", unit)));
    }

    @Test
    void listChapter() throws Exception {
        long book = book(2, null);
        long unit = unit(book, null);
        long t1 = text(unit, "t1", null);
        long t2 = text(unit, "t2", null);
        // The tree is built from the book code alone: one book node, its units below it, and their
        // texts below those.
        JSONArray tree = (JSONArray) post(C + "listChapter", Map.of("bookCode", code));
        assertEquals(List.of(book), ids(tree));
        JSONArray units = tree.getJSONObject(0).getJSONArray("childrenChapterDtos");
        assertEquals(List.of(unit), ids(units));
        JSONArray texts = units.getJSONObject(0).getJSONArray("childrenChapterDtos");
        assertEquals(List.of(t1, t2), ids(texts));
        // Texts are leaves: they carry no childrenChapterDtos key at all, not an empty list.
        assertNull(texts.getJSONObject(0).get("childrenChapterDtos"));
    }

    @Test
    void listAllReciteBook() throws Exception {
        // With a page size of 1, the total count, the page count and the number of the last page
        // are all the same number.
        long before = allBooks(1).getLongValue("totalCount");
        long book = book(2, null);
        // A status-1 book is added too, but the totals below grow by one only, so the list leaves
        // that book out.
        book(1, null);
        JSONObject page = allBooks(1);
        assertEquals(before + 1, page.getLongValue("totalCount"));
        assertEquals(before + 1, page.getLongValue("pageCount"));
        // The newest status-2 book sits on the last page, e.g. 7 books before gives page 8.
        JSONObject last = allBooks((int) (before + 1));
        assertEquals(List.of(book), ids(last.getJSONArray("list")));
    }

    @Test
    void getBookCodeByTitle() throws Exception {
        long unit = unit(book(2, null), null);
        long text = text(unit, "title", null);
        // Only the start of the title is sent and the text is still found, so the lookup matches
        // part of a title.
        JSONObject found = (JSONObject) get(C + "getBookCodeByTitle", "title", code + "tit");
        assertEquals(text, found.getLongValue("chapterId"));
        assertEquals(code, found.getString("bookCode"));
        assertEquals(text, found.getJSONObject("dto").getLongValue("id"));
        // A title that matches nothing gives null.
        assertNull(get(C + "getBookCodeByTitle", "title", code + "none"));
    }

    @Test
    void options() throws Exception {
        long book = book(2, null);
        long unit = unit(book, null);
        long text = text(unit, "t", null);
        // With type 2, only the unit of this book comes back.
        assertEquals(List.of(unit), ids((JSONArray) get(C + "options", "bookCode", code, "type", 2)));
        // Without a type, every chapter of the book comes back in no fixed order; the sorted ids
        // are compared with creation order, which holds while ids grow with each insert.
        assertEquals(List.of(book, unit, text), ids((JSONArray) get(C + "options", "bookCode", code)).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    void backTextList() throws Exception {
        // The book has a cover and the unit has none; a text without its own cover does not reach
        // past its unit to the book's cover.
        long book = book(2, "book.png");
        long unit = unit(book, null);
        long own = text(unit, "own", "own.png");
        long borrowing = text(unit, "borrowing", null);
        // The back-office list also shows texts of status 1, since none here are published.
        JSONArray list = textPage("back-text-list", unit, 1, 10).getJSONArray("list");
        assertEquals(List.of(own, borrowing), ids(list));
        // Here coverPath is the text's own cover as a URL.
        assertEquals(url("own.png"), list.getJSONObject(0).getString("coverPath"));
        // unit without a cover: nothing borrowed from it
        assertNull(list.getJSONObject(1).getString("coverPath"));
        // Unit and book names are still filled in for a text that has no cover.
        assertEquals(code + "unit", list.getJSONObject(1).getString("unitName"));
        assertEquals(code + "book", list.getJSONObject(1).getString("gradeName"));
        // a deleted unit lends no cover
        get(C + "deleteChapter", "id", unit);
        // The deleted unit's texts stay listed under its id; the second text still has no cover.
        assertNull(textPage("back-text-list", unit, 1, 10).getJSONArray("list").getJSONObject(1).getString("coverPath"));
    }

    @Test
    void backTextDetail() throws Exception {
        long text = text(unit(book(2, null), null), "t", null);
        JSONObject detail = (JSONObject) get(C + "back-text-detail", "id", text);
        assertEquals("a☆b☆c", detail.getString("content"));
        // pureContent is the content with the detail symbols taken out: a☆b☆c gives abc.
        assertEquals("abc", detail.getString("pureContent"));
        assertEquals("k", detail.getJSONArray("chapterDetailProDtos").getJSONObject(0).getString("proKey"));
    }

    @Test
    void updateTextDetail() throws Exception {
        long book = book(2, null);
        long unit = unit(book, null);
        long other = unit(book, null);
        long text = text(unit, "t", null);
        text(unit, "last", null);
        // The text named last was added right after, so this is its order number: with the text at
        // 7, max is 8.
        int max = row(text).getIntValue("orderNum") + 1;
        // A fresh row is fetched so that the moved fields are laid over the stored values.
        JSONObject param = row(text);
        param.put("parentId", other);
        param.put("content", "x#y");
        param.put("resourcePath", "new.mp3");
        param.put("chapterDetailProAddParams", List.of(Map.of("symbol", "#", "proKey", "k2")));
        // This endpoint answers with 1 rather than the success message.
        assertEquals(1, post(C + "update-text-detail", param));
        JSONObject detail = (JSONObject) get(C + "back-text-detail", "id", text);
        assertEquals(other, detail.getLongValue("parentId"));
        // moved under another parent: after every other text
        assertEquals(max + 1, detail.getIntValue("orderNum"));
        assertEquals("x#y", detail.getString("content"));
        // pureContent is rebuilt from the new content and the new symbol: x#y gives xy.
        assertEquals("xy", detail.getString("pureContent"));
        // The new detail list replaces the old one; the k detail from textParam is gone.
        assertEquals(List.of("k2"), detail.getJSONArray("chapterDetailProDtos").stream()
                .map(p -> ((JSONObject) p).getString("proKey")).collect(Collectors.toList()));
        // The resourcePath sent is read back as sourceUrl.
        assertEquals("new.mp3", detail.getString("sourceUrl"));
    }

    @Test
    void addPlayNumber() throws Exception {
        long text = text(unit(book(2, null), null), "t", null);
        // The detail is read once before the increment, so a kept copy of it would hide the change
        // checked below.
        int before = ((JSONObject) get(C + "detailChapter", "id", text)).getIntValue("playNumber");
        assertEquals(1, get(C + "add-play-number", "id", text));
        // the detail read before is not kept
        assertEquals(before + 1, ((JSONObject) get(C + "detailChapter", "id", text)).getIntValue("playNumber"));
    }

    @Test
    void addReciteNumber() throws Exception {
        long text = text(unit(book(2, null), null), "t", null);
        // The recite count is read through options, not through the detail endpoint.
        int before = row(text).getIntValue("reciteNumber");
        assertEquals(1, get(C + "add-recite-number", "id", text));
        assertEquals(before + 1, row(text).getIntValue("reciteNumber"));
    }

    @Test
    void backAddBook() throws Exception {
        // back-add-book returns the stored chapter, with its id and orderNum.
        JSONObject first = (JSONObject) post(C + "back-add-book", bookParam(2, null));
        JSONObject second = (JSONObject) post(C + "back-add-book", bookParam(2, null));
        // Each new book takes the next order number.
        assertEquals(first.getIntValue("orderNum") + 1, second.getIntValue("orderNum"));
        JSONObject row = row(second.getLongValue("id"));
        assertEquals(code + "book", row.getString("title"));
        assertEquals(second.getIntValue("orderNum"), row.getIntValue("orderNum"));
        // bookParam sends no term, subject or edition, yet the stored row holds 1, 1 and "1" for
        // them.
        assertEquals(1, row.getLongValue("termId"));
        assertEquals(1, row.getLongValue("subjectId"));
        assertEquals("1", row.getString("editionCode"));
    }

    @Test
    void backUpdateBook() throws Exception {
        // A status-1 book is fetched whole, changed in two fields and posted back.
        JSONObject book = row(book(1, null));
        book.put("status", 2);
        book.put("coverPath", "b.png");
        // back-update-book answers with 1.
        assertEquals(1, post(C + "back-update-book", book));
        JSONObject row = row(book.getLongValue("id"));
        assertEquals(2, row.getIntValue("status"));
        assertEquals("b.png", row.getString("coverPath"));
    }

    @Test
    void booksList() throws Exception {
        // A status-1 book with a cover and two units, each holding one text.
        long book = book(1, "b.png");
        long text1 = text(unit(book, null), "t1", null);
        long text2 = text(unit(book, null), "t2", null);
        JSONObject entry = bookIn((JSONArray) get(C + "books-list"), book);
        // Here coverUrl is the book's cover as a URL, whereas detailChapter keeps the stored path
        // in coverUrl.
        assertEquals(url("b.png"), entry.getString("coverUrl"));
        // The book's counts are sums over the texts in all of its units, e.g. 700 and 900 plays
        // give 1600.
        assertEquals(row(text1).getIntValue("playNumber") + row(text2).getIntValue("playNumber"), entry.getIntValue("playNumber"));
        assertEquals(row(text1).getIntValue("reciteNumber") + row(text2).getIntValue("reciteNumber"), entry.getIntValue("reciteNumber"));
        // set-book-order writes the book back whole: its totals stay the sums of its texts alone
        post(C + "set-book-order", Map.of("reciteChapterBizDtos", List.of(entry)));
        assertEquals(entry.getIntValue("playNumber"), bookIn((JSONArray) get(C + "books-list"), book).getIntValue("playNumber"));
        // status 1: not among the status-2 books
        assertNull(bookIn((JSONArray) get(C + "books-list", "status", 2), book));
    }

    @Test
    void textList() throws Exception {
        // a unit id: no units below it, so its own texts
        long unit = unit(book(2, null), null);
        // Only the published text is listed; the hidden one keeps the status 1 it was added with.
        long shown = publish(text(unit, "shown", null));
        text(unit, "hidden", null);
        JSONObject page = textPage("text-list", unit, 1, 10);
        assertEquals(List.of(shown), ids(page.getJSONArray("list")));
        assertEquals(code + "unit", page.getJSONArray("list").getJSONObject(0).getString("unitName"));
        // another parent, page and size whose digits run together the same are another list
        assertEquals(List.of(shown), ids(textPage("text-list", unit, 1, 12).getJSONArray("list")));
        // With unit 5, the call before reads parent 5, page 1, size 12 and this one reads parent
        // 51, page 1, size 2; both run together as 5112, and only the first has texts, so the two
        // lists must differ.
        assertTrue(textPage("text-list", unit * 10 + 1, 1, 2).getJSONArray("list").isEmpty());
    }

    @Test
    void textListPage() throws Exception {
        long unit = unit(book(2, null), null);
        long t1 = publish(text(unit, "t1", null));
        text(unit, "hidden", null);
        long t2 = publish(text(unit, "t2", null));
        // The unpublished text between them is skipped, and the order follows insertion.
        assertEquals(List.of(t1, t2), ids(textPage("text-list-page", unit, 1, 10).getJSONArray("list")));
        // a text whose unit does not exist is listed without one
        long missing = Long.MAX_VALUE - System.nanoTime();
        // addChapter takes a parent id that has no chapter behind it.
        long orphan = publish(text(missing, "orphan", null));
        JSONArray list = textPage("text-list-page", missing, 1, 10).getJSONArray("list");
        assertEquals(List.of(orphan), ids(list));
        assertNull(list.getJSONObject(0).getString("unitName"));
    }

    @Test
    void textListNoPage() throws Exception {
        // a book id: the texts of its status-2 units
        long book = book(2, null);
        long t1 = publish(text(unit(book, null), "t1", null));
        long t2 = publish(text(unit(book, null), "t2", null));
        long hiddenUnit = unit(book, null);
        // t3 is published, but its unit is set back to status 1 below, and that drops t3 from the
        // list.
        publish(text(hiddenUnit, "t3", null));
        JSONObject u = row(hiddenUnit);
        u.put("status", 1);
        // updateChapter changes units as well as texts.
        post(C + "updateChapter", u);
        assertEquals(List.of(t1, t2), ids((JSONArray) get(C + "text-list-no-page", "parentId", book)));
    }

    @Test
    void checkBookCode() throws Exception {
        book(1, null);
        // The reply is a JSON boolean, so it is compared with Boolean values.
        assertEquals(true, get(C + "check-book-code", "bookCode", code));
        assertEquals(false, get(C + "check-book-code", "bookCode", code + "x"));
    }

    @Test
    void setBookOrder() throws Exception {
        // Two fresh rows swap order numbers and go back together in one call.
        JSONObject a = row(book(2, null));
        JSONObject b = row(book(2, null));
        int orderA = a.getIntValue("orderNum");
        a.put("orderNum", b.getIntValue("orderNum"));
        b.put("orderNum", orderA);
        assertEquals("更新成功", post(C + "set-book-order", Map.of("reciteChapterBizDtos", List.of(a, b))));
        assertEquals(b.getIntValue("orderNum"), row(b.getLongValue("id")).getIntValue("orderNum"));
        assertEquals(a.getIntValue("orderNum"), row(a.getLongValue("id")).getIntValue("orderNum"));
        // The whole row is written, so the title sent along stays as it was.
        assertEquals(code + "book", row(a.getLongValue("id")).getString("title"));
    }

    @Test
    void getTopChapter() throws Exception {
        long book = book(2, null);
        unit(book, null);
        // The top chapter of a book code is the book itself, not the unit below it.
        JSONObject top = (JSONObject) get(C + "get-top-chapter", "bookCode", code);
        assertEquals(book, top.getLongValue("id"));
    }

    // ---- rules

    @Test
    void pagingTotals() throws Exception {
        long unit = unit(book(2, null), null);
        long t1 = publish(text(unit, "t1", null));
        long t2 = publish(text(unit, "t2", null));
        long t3 = publish(text(unit, "t3", null));
        // All three text lists page the same way: 3 rows in pages of 2 give 2 pages, with 2 rows
        // and then 1.
        for (String list : List.of("back-text-list", "text-list", "text-list-page")) {
            JSONObject first = textPage(list, unit, 1, 2);
            // The last argument names the list in any failure message.
            assertEquals(3, first.getLongValue("totalCount"), list);
            assertEquals(2, first.getLongValue("pageCount"), list);
            assertEquals(List.of(t1, t2), ids(first.getJSONArray("list")), list);
            assertEquals(List.of(t3), ids(textPage(list, unit, 2, 2).getJSONArray("list")), list);
        }
    }

    @Test
    void deletedChapterGoneFromListsButReadableById() throws Exception {
        long unit = unit(book(2, null), null);
        long kept = publish(text(unit, "kept", null));
        long gone = publish(text(unit, "gone", null));
        get(C + "deleteChapter", "id", gone);
        // Every list view drops the deleted text, including the no-page list and the tree.
        assertEquals(List.of(kept), ids(textPage("back-text-list", unit, 1, 10).getJSONArray("list")));
        assertEquals(List.of(kept), ids(textPage("text-list-page", unit, 1, 10).getJSONArray("list")));
        assertEquals(List.of(kept), ids((JSONArray) get(C + "text-list-no-page", "parentId", unit)));
        JSONObject unitNode = ((JSONArray) post(C + "listChapter", Map.of("bookCode", code))).getJSONObject(0)
                .getJSONArray("childrenChapterDtos").getJSONObject(0);
        assertEquals(List.of(kept), ids(unitNode.getJSONArray("childrenChapterDtos")));
        // The title lookup skips deleted texts too.
        assertNull(get(C + "getBookCodeByTitle", "title", code + "gone"));
        // By id the deleted text is still returned and flagged through deleteMark, so deletion
        // keeps the row.
        JSONObject detail = (JSONObject) get(C + "detailChapter", "id", gone);
        assertEquals(code + "gone", detail.getString("title"));
        assertTrue(detail.getBooleanValue("deleteMark"));
    }

    @Test
    void cachedReadsFollowUpdatesAndStayUnchangedByCallers() throws Exception {
        long book = book(1, null);
        long unit = unit(book, null);
        long t1 = text(unit, "t1", "own.png");
        long t2 = text(unit, "t2", null);
        // books-list, and the unit and book read for t1's detail, are cached now
        assertEquals(code + "book", bookIn((JSONArray) get(C + "books-list"), book).getString("title"));
        get(C + "detailChapter", "id", t1);
        // Book and unit are renamed through updateChapter after their cached reads; the reads
        // below must show the new titles.
        JSONObject b = row(book);
        b.put("title", code + "renamed");
        post(C + "updateChapter", b);
        JSONObject u = row(unit);
        u.put("title", code + "unit2");
        post(C + "updateChapter", u);
        assertEquals(code + "renamed", bookIn((JSONArray) get(C + "books-list"), book).getString("title"));
        // t2's detail is built after the renames, so its unit and book names show whether the
        // cached unit and book were dropped.
        JSONObject detail = (JSONObject) get(C + "detailChapter", "id", t2);
        assertEquals(code + "unit2", detail.getString("unitName"));
        assertEquals(code + "renamed", detail.getString("gradeName"));
        // t1's detail made a URL of the cached chapter's cover path: on its own copy only
        get(C + "add-play-number", "id", t1); // drops t1's cached detail
        detail = (JSONObject) get(C + "detailChapter", "id", t1);
        // coverUrl still holds the raw path and coverPath holds it prefixed once, so the earlier
        // read did not write its URL into the shared cached chapter.
        assertEquals("own.png", detail.getString("coverUrl"));
        assertEquals(url("own.png"), detail.getString("coverPath"));
    }

    @Test
    void aCacheKeepsItsEntriesForTheSecondsAfterTheHashInItsName() throws Exception {
        // The number after the hash sets the lifetime in seconds: code#1 keeps entries for one
        // second, while the plain code name has no such limit.
        Cache timed = cacheManager.getCache(code + "#1");
        Cache lasting = cacheManager.getCache(code);
        timed.put("k", "v");
        lasting.put("k", "v");
        assertEquals("v", timed.get("k", String.class));
        // 1100 ms waits past the one-second lifetime with 100 ms to spare.
        Thread.sleep(1100);
        assertNull(timed.get("k"));
        assertEquals("v", lasting.get("k", String.class));
    }

    // ---- helpers

    private long book(int status, String cover) throws Exception {
        return ((JSONObject) post(C + "back-add-book", bookParam(status, cover))).getLongValue("id");
    }

    /**
     * Parameters for a type-1 chapter under parent 0, which is how back-add-book takes a book.
     */
    private Map<String, Object> bookParam(int status, String cover) {
        return chapter(0, 1, status, "book", cover);
    }

    /** A unit of status 2 under the book (added as the back office adds books). */
    private long unit(long book, String cover) throws Exception {
        // Same endpoint as for books, with the book as parent and type 2.
        return ((JSONObject) post(C + "back-add-book", chapter(book, 2, 2, "unit", cover))).getLongValue("id");
    }

    /**
     * fastjson's JSONObject is a Map, so it serves as the request body, and a null cover goes out
     * as null; the code prefix on titles lets lookups by title find only this test's rows.
     */
    private Map<String, Object> chapter(long parent, int type, int status, String title, String cover) {
        JSONObject param = new JSONObject();
        param.put("parentId", parent);
        param.put("type", type);
        param.put("status", status);
        param.put("title", code + title);
        param.put("bookCode", code);
        param.put("coverPath", cover);
        return param;
    }

    /** A text (status 1) with stars ☆ in its content, its audio at code+title+".mp3". */
    private long text(long unit, String title, String cover) throws Exception {
        // addChapter answers with a message, so the new id is found again by parent and full
        // title, which must be unique under the unit.
        post(C + "addChapter", textParam(unit, title, cover));
        return ((JSONArray) get(C + "options", "parentId", unit, "title", code + title)).getJSONObject(0).getLongValue("id");
    }

    private Map<String, Object> textParam(long unit, String title, String cover) {
        // Content, audio path and one detail are added on top of the shared chapter fields.
        Map<String, Object> param = chapter(unit, 0, 0, title, cover);
        param.put("content", "a☆b☆c");
        param.put("resourcePath", code + title + ".mp3");
        // One detail binds the ☆ symbol to key k and value v; the content and pureContent checks
        // rely on it.
        param.put("chapterDetailProAddParams", List.of(Map.of("symbol", "☆", "proKey", "k", "proValue", "v")));
        return param;
    }

    /** Puts the chapter on show (status 2). */
    private long publish(long id) throws Exception {
        // Read, change and write back of the whole row; the id is returned so the call can wrap
        // text(...).
        JSONObject row = row(id);
        row.put("status", 2);
        post(C + "updateChapter", row);
        return id;
    }

    private JSONObject row(long id) throws Exception {
        // options filtered by id yields a one-row list, and reading index 0 of an empty list
        // fails.
        return ((JSONArray) get(C + "options", "id", id)).getJSONObject(0);
    }

    private JSONObject textPage(String list, long parent, int page, int size) throws Exception {
        // Every text list takes the same parentId, currentPage and pageSize parameters, with pages
        // counted from 1.
        return (JSONObject) get(C + list, "parentId", parent, "currentPage", page, "pageSize", size);
    }

    private JSONObject allBooks(int page) throws Exception {
        // A page size of 1 makes each page number the position of one book.
        return (JSONObject) get(C + "listAllReciteBook", "currentPage", page, "pageSize", 1);
    }

    private JSONObject bookIn(JSONArray books, long id) {
        // Null when the id is absent, which lets tests assert that a book is left out.
        return books.stream().map(JSONObject.class::cast).filter(b -> b.getLongValue("id") == id).findFirst().orElse(null);
    }

    private static List<Long> ids(JSONArray list) {
        // Ids in list order, so comparisons check the order as well.
        return list.stream().map(e -> ((JSONObject) e).getLongValue("id")).collect(Collectors.toList());
    }

    private static List<String> titles(JSONArray list) {
        return list.stream().map(e -> ((JSONObject) e).getString("title")).collect(Collectors.toList());
    }

    private static String url(String path) {
        // The base URL is prefixed as is, with no separator added.
        return FileServerConfig.baseUrl() + path;
    }
}
