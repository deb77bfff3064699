/*
 * Drives the recitation endpoints end to end over HTTP against a running server, and checks
 * replies, database rows, activity counters and the messages passed to a message producer that
 * Mockito verifies. Helpers build request bodies from name, value pairs and create recordings, a
 * book with one unit and one text, custom contents and read tasks. Each test combines these
 * helpers with the inherited get, post and postFails calls. A static counter supplies fresh ids so
 * that tests do not see each other's data, and tests that touch shared users or activities compare
 * counts before and after. Message checks capture one call and then clear the mock's recorded
 * invocations, so each check sees only calls made since the previous one.
 */
package com.calvevan.recite.web;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvevan.reading.dto.ReadingMessageDto;
import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.dto.StuActivityStatisticsDto;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.params.StuActivityStatisticsListParam;
import net.calvevan.activity.service.IActivityUserMedalBaseService;
import net.calvevan.activity.service.IStuActivityStatisticsBaseService;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

/** Recordings (records) and their comments, through the endpoints. */
class ReciteRecordApiTest extends ApiTest {

    private static final String R = "/reading/recite";
    /**
     * The counter starts at the clock in milliseconds times 100. A later run therefore starts 100
     * values higher for each millisecond that has passed; runs 2 ms apart start 200 apart.
     */
    private static long seq = System.currentTimeMillis() * 100;

    /**
     * The server's port, used only by url() to build the file URLs the endpoints are expected to
     * return.
     */
    @Value("${local.server.port}")
    private int port;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * The activity services are read directly, so the activity test can check counters and medals
     * without going through an endpoint.
     */
    @Autowired
    private IStuActivityStatisticsBaseService statistics;
    @Autowired
    private IActivityUserMedalBaseService medals;

    /** A value no earlier run used: content ids, users of their own, book codes. */
    private static synchronized long next() {
        // ++seq is a read followed by a write, so the synchronized static lock keeps values unique
        // even when tests call this from parallel threads or from separate test instances.
        return ++seq;
    }

    /** The file server's URL of a stored path. */
    private String url(String path) {
        return "http://localhost:" + port + "/files/" + path;
    }

    /**
     * Builds a map from alternating keys and values. The map keeps insertion order. An odd count
     * makes kv[i + 1] throw ArrayIndexOutOfBoundsException, and a key that is not a String throws
     * ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A student's type 1 recording of the content; more fields as name, value pairs. */
    private JSONObject record(long user, long content, int score, Object... more) throws Exception {
        // The recite path is built from the content id. The detail and play tests rebuild the same
        // path to compare against the returned URLs, and they expect "_thumb.jpg" in place of
        // ".mp4" for the thumbnail.
        Map<String, Object> body = map("createrId", user, "roleId", 3, "type", 1, "title", "Poem " + content,
                "contentId", content, "score", score, "recitePath", "recite/" + content + ".mp4");
        // The extra pairs go in after the defaults, so a pair such as "type", 2 replaces the
        // default type 1 instead of adding a second field.
        body.putAll(map(more));
        return (JSONObject) post(R + "/add", body);
    }

    private JSONObject detail(long id, long currentUserId) throws Exception {
        return (JSONObject) get(R + "/detail", "id", id, "currentUserId", currentUserId);
    }

    /** Book, unit and text of a new book: their ids. */
    private long[] chapters(String bookTitle) throws Exception {
        // Every level is posted with the same fresh book code. Each later level passes the
        // previous level's id as parentId, which yields the chain book, unit, text that callers
        // index as [0], [1] and [2].
        String code = "rec" + next();
        long book = ((JSONObject) post(R + "/rr-chapter/back-add-book", map("bookCode", code, "type", 1,
                "title", bookTitle, "coverPath", "books/" + code + ".jpg"))).getLongValue("id");
        long unit = ((JSONObject) post(R + "/rr-chapter/back-add-book", map("bookCode", code, "type", 2,
                "parentId", book, "title", "Unit of " + code))).getLongValue("id");
        long text = ((JSONObject) post(R + "/rr-chapter/back-add-book", map("bookCode", code, "type", 3,
                "parentId", unit, "title", "Text of " + code))).getLongValue("id");
        return new long[]{book, unit, text};
    }

    /** The id of a new custom content of the user's, without recording. */
    private long custom(long user) throws Exception {
        // The add reply is not used for the id. Instead the id is read back through custom/detail
        // by user, which relies on the fresh user having exactly one custom content.
        post(R + "/custom/add", map("createrId", user, "title", "My poem", "content", "Lines", "path", List.of("pics/a.jpg")));
        return ((JSONObject) get(R + "/custom/detail", "userId", user)).getLongValue("id");
    }

    /** Teacher 101's read task on the text for class 11; its id, from the message to the students. */
    @SuppressWarnings("rawtypes")
    private long readTask(long textId, Date endTime) throws Exception {
        post(R + "/read-task/add-read", map("createrId", 101, "classIds", List.of(11), "textId", textId, "endTime", endTime));
        // The captor is raw because the batch method takes a List; @SuppressWarnings covers that
        // raw use.
        ArgumentCaptor<List> sent = ArgumentCaptor.forClass(List.class);
        // A plain verify means exactly one call, so adding the task must hand over exactly one
        // batch.
        verify(messageProducer).batchSendReadingMessage(sent.capture());
        // Clearing here stops this batch from being counted by a later verify, such as the one in
        // sent() or a second readTask in the same test.
        clearInvocations(messageProducer);
        // The task id is taken from the first message's source id, because the add endpoint's
        // reply is not read.
        return ((ReadingMessageDto) sent.getValue().get(0)).getSourceId();
    }

    /** The one message sent since the last look. */
    private ReadingMessageDto sent() {
        ArgumentCaptor<ReadingMessageDto> message = ArgumentCaptor.forClass(ReadingMessageDto.class);
        // This passes only if exactly one single message was sent since the last clear; no
        // message, or two messages, both fail.
        verify(messageProducer).sendReadingMessage(message.capture());
        clearInvocations(messageProducer);
        return message.getValue();
    }

    private static void assertMessage(ReadingMessageDto m, long sender, long receiver, long source, int type, String text) {
        // The four ids are compared as one list so that a failure shows all of them together. The
        // type is cast to long so that both lists hold Long values and equals compares like with
        // like.
        assertEquals(List.of(sender, receiver, source, (long) type), List.of(m.getSenderId(), m.getReceiverId(), m.getSourceId(), (long) m.getType()));
        // Only a substring is checked, and the failure message is the full content, so a mismatch
        // shows what was actually sent.
        assertTrue(m.getContent().contains(text), m.getContent());
    }

    // ---- records

    @Test
    void addStoresRecordScoreAndEvaluateDetail() throws Exception {
        // classId 99 is sent on purpose, to show that the reply replaces it with the user's own
        // class.
        JSONObject r = record(201, next(), 85, "classId", 99, "integrityScore", 90, "fluencyScore", 80,
                "phoneScore", 70, "toneScore", 60, "evaluateDetailInfo", "{\"words\":12}");
        long id = r.getLongValue("id");
        assertEquals(11, r.getIntValue("classId")); // the student's official class
        // queryForMap keeps column order, so the values line up with the listed columns.
        // creater_id compares as 201L because it comes back as a Long.
        assertEquals(List.of(90, 80, 70, 60, 201L), List.copyOf(jdbc.queryForMap("SELECT integrity_score, fluency_score,"
                + " phone_score, tone_score, creater_id FROM rr_recite_score WHERE record_id = ?", id).values()));
        assertEquals("{\"words\":12}", jdbc.queryForObject(
                "SELECT detail_info FROM rr_recite_record_evaluate_detail WHERE record_id = ?", String.class, id));
        verify(messageProducer, never()).sendReadingMessage(any()); // no task, no message
    }

    @Test
    void addForReadTaskTellsTheTaskCreator() throws Exception {
        long text = chapters("Task book")[2];
        long task = readTask(text, null);
        long id = record(201, text, 75, "readId", task).getLongValue("id");
        ReadingMessageDto m = sent();
        // Type 6 goes from the student to teacher 101, who created the task, and its source id is
        // the task id rather than the record id.
        assertMessage(m, 201, 101, task, 6, "Zhang Wei提交了朗读任务作品<<Text of ");
        // The message content parses as JSON and carries the new record's id.
        assertEquals(id, JSONObject.parseObject(m.getContent()).getLongValue("recordId"));
        assertEquals(3, m.getRoleId());
    }

    @Test
    void addInActivityCountsPassingChaptersAndGivesMedal() throws Exception {
        StuActivityStatisticsListParam counter = new StuActivityStatisticsListParam();
        counter.setActivityId(1);
        counter.setType(4);
        counter.setUserId(202);
        ActivityUserMedalListParam medal = new ActivityUserMedalListParam();
        medal.setActivityId(1);
        medal.setCreaterId(202);
        // The user and activity are shared with earlier runs, so the test takes the sums before
        // acting and checks only the difference.
        int chaptersBefore = statistics.list(counter).stream().mapToInt(StuActivityStatisticsDto::getNumber).sum();
        int medalsBefore = medals.findAndParams(medal).stream().filter(e -> e.getType() == 2).mapToInt(ActivityUserMedalDto::getNumber).sum();

        record(202, next(), 59, "activityId", 1); // below 60: not counted
        assertEquals(chaptersBefore, statistics.list(counter).stream().mapToInt(StuActivityStatisticsDto::getNumber).sum());
        // activity 1 gives a medal every 2 passing chapters
        record(202, next(), 60, "activityId", 1);
        record(202, next(), 95, "activityId", 1);
        List<StuActivityStatisticsDto> counters = statistics.list(counter);
        assertEquals(1, counters.size());
        // Only the scores 60 and 95 count, so a starting sum N becomes N + 2, and at one medal per
        // two chapters the medal sum rises by 1.
        assertEquals(chaptersBefore + 2, counters.get(0).getNumber());
        assertEquals(List.of(1L, 11L), List.of(counters.get(0).getSchoolId(), counters.get(0).getClassId()));
        assertEquals(medalsBefore + 1, medals.findAndParams(medal).stream().filter(e -> e.getType() == 2)
                .mapToInt(ActivityUserMedalDto::getNumber).sum());
    }

    @Test
    void listGroupsAUsersRecordsByType() throws Exception {
        long user = next();
        // A user with no records gets a null reply rather than an empty object.
        assertNull(get(R + "/list", "userId", user));
        long first = record(user, next(), 70).getLongValue("id");
        long second = record(user, next(), 70, "type", 2).getLongValue("id");
        // The reply is keyed by type as a string, "1" and "2", and each key holds a list of that
        // type's records.
        JSONObject byType = (JSONObject) get(R + "/list", "userId", user);
        assertEquals(2, byType.size());
        assertEquals(first, byType.getJSONArray("1").getJSONObject(0).getLongValue("id"));
        assertEquals(second, byType.getJSONArray("2").getJSONObject(0).getLongValue("id"));
    }

    @Test
    void detailFillsAuthorClassBookFilesAndEvaluation() throws Exception {
        long text = chapters("Detail book")[2];
        long id = record(201, text, 88, "showType", 2, "evaluateDetailInfo", "{\"tone\":1}").getLongValue("id");
        // The viewer 202 never liked this record, so flag stays false.
        JSONObject d = detail(id, 202);
        assertEquals("Zhang Wei", d.getString("fullName"));
        assertEquals("Di Yi Shiyan Xiaoxue", d.getString("schoolName"));
        assertEquals("Grade 3 Class 1", d.getString("className"));
        assertEquals("Detail book", d.getString("bookName"));
        assertEquals(url("recite/" + text + ".mp4"), d.getString("recitePath"));
        assertEquals(url("recite/" + text + "_thumb.jpg"), d.getString("thumbnail"));
        assertEquals("{\"tone\":1}", d.getJSONObject("evaluateDetailDto").getString("detailInfo"));
        assertFalse(d.getBooleanValue("flag"));
    }

    @Test
    void playGivesTheFileAndCountsEachPlay() throws Exception {
        long content = next();
        long id = record(201, content, 70).getLongValue("id");
        // The first play returns the file's full URL, and the second call is made only to raise
        // the count to 2.
        assertEquals(url("recite/" + content + ".mp4"), get(R + "/play", "id", id));
        get(R + "/play", "id", id);
        assertEquals(2, detail(id, 0).getIntValue("playNumber"));
    }

    @Test
    void praiseCountsTheLikeAndTellsTheAuthor() throws Exception {
        long content = next();
        long id = record(201, content, 70).getLongValue("id");
        // The like reply is the same text that delete, delete-records and comment/delete return on
        // success.
        assertEquals("更新成功", get(R + "/prise", "id", id, "userId", 101, "type", 1));
        assertEquals(1, detail(id, 0).getIntValue("priseNumber"));
        // The message runs from the liker to the record's author, with type 3 and the record id as
        // source.
        assertMessage(sent(), 101, 201, id, 3, "Wang Fang老师点赞了您的朗读作品<<Poem " + content + ">>");
    }

    @Test
    void deletePraiseTakesTheLikeBack() throws Exception {
        long id = record(201, next(), 70).getLongValue("id");
        get(R + "/prise", "id", id, "userId", 202, "type", 1);
        post(R + "/delete-prise", map("objectId", id, "createrId", 202));
        assertEquals(0, detail(id, 0).getIntValue("priseNumber"));
        // After the delete, praiseOrNot gives false and the count is back at 0.
        assertEquals(false, get(R + "/praiseOrNot", "objectId", id, "createrId", 202));
    }

    @Test
    void praiseOrNotTellsWhetherTheUserLiked() throws Exception {
        long id = record(201, next(), 70).getLongValue("id");
        get(R + "/prise", "id", id, "userId", 203, "type", 1);
        assertEquals(true, get(R + "/praiseOrNot", "objectId", id, "createrId", 203));
        assertEquals(false, get(R + "/praiseOrNot", "objectId", id, "createrId", 202));
        // The detail's flag reflects the current user: true for 203, who liked the record.
        assertTrue(detail(id, 203).getBooleanValue("flag"));
    }

    @Test
    void deleteOfACustomRecordingRemovesTheContentToo() throws Exception {
        long user = next();
        long content = custom(user);
        long id = record(user, content, 70, "type", 2).getLongValue("id");
        // Passing type 2 with the content id removes both the record and its custom content, so
        // list and custom/detail both give null afterwards.
        assertEquals("更新成功", get(R + "/delete", "id", id, "contentId", content, "type", 2));
        assertNull(get(R + "/list", "userId", user));
        assertNull(get(R + "/custom/detail", "userId", user));
    }

    @Test
    void listByParamOfAClassGivesItsStudentsRecords() throws Exception {
        long content = next();
        long mine = record(201, content, 70).getLongValue("id");
        // User 204 belongs to class 12, so this record must not show up in the class 11 page.
        record(204, content, 70); // class 12
        get(R + "/prise", "id", mine, "userId", 101, "type", 1);
        // The like sends a message, and this clears it from the mock's recorded calls.
        clearInvocations(messageProducer);
        JSONObject page = (JSONObject) get(R + "/listByParam", "contentId", content, "classId", 11, "currentUserId", 101);
        assertEquals(1, page.getIntValue("totalCount"));
        JSONObject r = page.getJSONArray("list").getJSONObject(0);
        assertEquals(mine, r.getLongValue("id"));
        assertEquals("Zhang Wei", r.getString("fullName"));
        // The flag is true because the current user, 101, liked this record above.
        assertTrue(r.getBooleanValue("flag"));
        // a class without users has no records
        assertEquals(0, ((JSONObject) get(R + "/listByParam", "classId", 99, "currentUserId", 101)).getIntValue("totalCount"));
    }

    @Test
    void idsOfAllTablesAreOneSequenceSoATextRecordingLeavesCustomContentAlone() throws Exception {
        long user = next();
        long content = custom(user);
        long[] c = chapters("Sequence book");
        // The ids rise across the custom content, book, unit and text tables and then a second
        // custom content, so they never collide.
        assertTrue(content < c[0] && c[0] < c[1] && c[1] < c[2] && c[2] < custom(next()));
        // Recording against the text id leaves the custom content untouched: the user's custom
        // detail still gives the same id.
        record(next(), c[2], 70);
        assertEquals(content, ((JSONObject) get(R + "/custom/detail", "userId", user)).getLongValue("id"));
    }

    @Test
    void aCustomRecordingHasNoUnitOrBook() throws Exception {
        long user = next();
        long id = record(user, custom(user), 70, "type", 2).getLongValue("id");
        // The detail gives an empty book name, while user-works below gives null for the same
        // record.
        assertEquals("", detail(id, 0).getString("bookName"));
        JSONObject w = ((JSONObject) get(R + "/user-works", "userId", user)).getJSONArray("list").getJSONObject(0);
        // getLongValue gives 0 for a missing or null field, so 0L here also covers an absent unit
        // or book.
        assertEquals(List.of(id, 0L, 0L), List.of(w.getLongValue("id"), w.getLongValue("unitId"), w.getLongValue("bookId")));
        assertNull(w.getString("bookName"));
    }

    @Test
    void coverRateIsTheShareOfRecordsBelowTheScore() throws Exception {
        long content = next();
        for (int score : new int[]{50, 70, 80, 90}) {
            record(201, content, score);
        }
        // Scores 50, 70, 80 and 90: with 80 the records below it are 50 and 70, 2 of 4, which is
        // "50.00%". With 85 they are 50, 70 and 80, 3 of 4, which is "75.00%".
        assertEquals("50.00%", get(R + "/get-cover-rate", "contentId", content, "score", 80));
        assertEquals("75.00%", get(R + "/get-cover-rate", "contentId", content, "score", 85));
    }

    @Test
    void userWorksCarryUnitBookAndCover() throws Exception {
        long user = next();
        long[] c = chapters("Works book");
        record(user, c[2], 70);
        JSONObject page = (JSONObject) get(R + "/user-works", "userId", user);
        assertEquals(1, page.getIntValue("totalCount"));
        JSONObject w = page.getJSONArray("list").getJSONObject(0);
        assertEquals(List.of(c[1], c[0]), List.of(w.getLongValue("unitId"), w.getLongValue("bookId")));
        assertEquals("Works book", w.getString("bookName"));
        assertTrue(w.getString("unitName").startsWith("Unit of rec"));
        // The book code is random, so the cover URL is matched as a pattern with digits in place
        // of the code.
        assertTrue(w.getString("coverUrl").matches(url("books/rec\\d+\\.jpg")), w.getString("coverUrl"));
    }

    @Test
    void deleteRecordsRemovesRecordsAndTheirScores() throws Exception {
        long content = next();
        // Only record a has an evaluate detail, which is why the check below expects one marked
        // detail row but two marked score rows.
        long a = record(201, content, 70, "evaluateDetailInfo", "x").getLongValue("id");
        long b = record(202, content, 80).getLongValue("id");
        long kept = record(203, content, 90).getLongValue("id");
        // The ids are passed as one comma-separated string under idStrs.
        assertEquals("更新成功", post(R + "/delete-records", map("idStrs", a + "," + b)));
        JSONArray left = ((JSONObject) get(R + "/listByParam", "contentId", content, "currentUserId", 0)).getJSONArray("list");
        assertEquals(1, left.size());
        assertEquals(kept, left.getJSONObject(0).getLongValue("id"));
        // Deleted rows stay in the tables with delete_mark set to 1 rather than being removed.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM rr_recite_score WHERE delete_mark = 1 AND record_id IN (?, ?)", Integer.class, a, b));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM rr_recite_record_evaluate_detail WHERE delete_mark = 1 AND record_id = ?", Integer.class, a));
    }

    @Test
    void recordNumberCountsTheTextsRecords() throws Exception {
        long one = next(), two = next();
        record(201, one, 70);
        record(202, one, 70);
        record(201, two, 70);
        // Content one has 2 records, content two has 1 and the fresh id has none, so the total is
        // 3. An empty list gives 0.
        assertEquals(3, post(R + "/get-record-number", map("ids", List.of(one, two, next()))));
        assertEquals(0, post(R + "/get-record-number", map("ids", List.of())));
    }

    // ---- comments

    @Test
    void commentAndReplyTellTheirAuthors() throws Exception {
        long content = next();
        long id = record(201, content, 70).getLongValue("id");
        JSONObject c = (JSONObject) post(R + "/comment/add", map("createrId", 101, "sourceId", id, "type", 1, "content", "Well read"));
        assertEquals(List.of("Wang Fang", "老师", 2L), List.of(c.getString("fullName"), c.getString("roleName"), c.getLongValue("roleId")));
        assertMessage(sent(), 101, 201, id, 1, "Wang Fang老师评论了您的朗读作品<<Poem " + content + ">>");

        // A type 2 reply with parentId sends the message to the author of the parent comment, 101,
        // not to the record's author.
        post(R + "/comment/add", map("createrId", 202, "sourceId", id, "parentId", c.getLongValue("id"), "type", 2, "content", "Thanks"));
        assertMessage(sent(), 202, 101, id, 2, "Liu Yang回复了您的评论<<Poem " + content + ">>");
        // The comment count includes replies: one comment plus one reply gives 2.
        assertEquals(2, detail(id, 0).getIntValue("commentNumber"));
    }

    @Test
    void deleteCommentCountsItBackDown() throws Exception {
        long id = record(201, next(), 70).getLongValue("id");
        long comment = ((JSONObject) post(R + "/comment/add", map("createrId", 202, "sourceId", id, "type", 1, "content", "Hi"))).getLongValue("id");
        assertEquals(1, detail(id, 0).getIntValue("commentNumber"));
        assertEquals("更新成功", get(R + "/comment/delete", "id", comment));
        assertEquals(0, detail(id, 0).getIntValue("commentNumber"));
        assertEquals(0, ((JSONObject) get(R + "/comment/list", "sourceId", id)).getIntValue("totalCount"));
        get(R + "/comment/delete", "id", comment); // already gone: the count stays
        assertEquals(0, detail(id, 0).getIntValue("commentNumber"));
    }

    @Test
    void getCommentWithItsAuthor() throws Exception {
        long id = record(201, next(), 70).getLongValue("id");
        long comment = ((JSONObject) post(R + "/comment/add", map("createrId", 203, "sourceId", id, "type", 1, "content", "Nice"))).getLongValue("id");
        JSONObject c = (JSONObject) get(R + "/comment/get", "id", comment);
        // The author's role name comes back with the comment.
        assertEquals(List.of("Nice", "Chen Jing", "学生"), List.of(c.getString("content"), c.getString("fullName"), c.getString("roleName")));
        assertEquals(id, c.getLongValue("sourceId"));
    }

    @Test
    void listCommentsAPageNewestFirst() throws Exception {
        long id = record(201, next(), 70).getLongValue("id");
        for (String text : new String[]{"one", "two", "three"}) {
            post(R + "/comment/add", map("createrId", 202, "sourceId", id, "type", 1, "content", text));
        }
        JSONObject page = (JSONObject) get(R + "/comment/list", "sourceId", id, "type", 1, "pageSize", 2);
        // Three comments in pages of 2 give a pageCount of 2.
        assertEquals(List.of(3, 2), List.of(page.getIntValue("totalCount"), page.getIntValue("pageCount")));
        JSONArray list = page.getJSONArray("list");
        assertEquals(List.of("three", "two"), List.of(list.getJSONObject(0).getString("content"), list.getJSONObject(1).getString("content")));
        assertEquals("Liu Yang", list.getJSONObject(0).getString("fullName"));
    }

    // ---- rules

    @Test
    void lateTaskTakesOnlyAFirstSubmission() throws Exception {
        long text = chapters("Late book")[2];
        // The end time is one day in the past, so the task has already ended when the submissions
        // below arrive.
        long task = readTask(text, new Date(System.currentTimeMillis() - 86_400_000L));
        record(202, text, 70, "readId", task);
        // The first submission after the end is accepted, but a second one from the same user is
        // refused with this text.
        assertEquals("任务已结束，不可重复提交", postFails(R + "/add", map("createrId", 202, "roleId", 3, "readId", task, "contentId", text)));
        // A task with no end time takes repeated submissions from the same user.
        long open = readTask(text, null);
        record(202, text, 70, "readId", open);
        record(202, text, 80, "readId", open); // before the end: again allowed
    }

    @Test
    void aLikeCountsOncePerUser() throws Exception {
        long id = record(201, next(), 70).getLongValue("id");
        get(R + "/prise", "id", id, "userId", 202, "type", 1);
        get(R + "/prise", "id", id, "userId", 202, "type", 1);
        get(R + "/prise", "id", id, "userId", 203, "type", 1);
        // The repeat from 202 is not counted, so two distinct users give 2.
        assertEquals(2, detail(id, 0).getIntValue("priseNumber"));
    }

    @Test
    void coverRateWithoutRecordsOrScore() throws Exception {
        long content = next();
        // With no records the rate is "100.00%". With one record of 90 and a score of 0, no record
        // lies below, so the rate is "0.00%".
        assertEquals("100.00%", get(R + "/get-cover-rate", "contentId", content, "score", 80));
        record(201, content, 90);
        assertEquals("0.00%", get(R + "/get-cover-rate", "contentId", content, "score", 0));
    }

    @Test
    void deleteRecordsWithoutIdsIsRefused() {
        // The body has "ids" instead of "idStrs", so the request is refused.
        assertEquals("请输入id字符串", postFails(R + "/delete-records", map("ids", List.of(1))));
    }

    @Test
    void listByParamPagesWithTotals() throws Exception {
        long content = next();
        for (int i = 0; i < 3; i++) {
            record(201 + i, content, 70);
        }
        JSONObject page = (JSONObject) get(R + "/listByParam", "contentId", content, "currentUserId", 0, "pageSize", 2, "currentPage", 2);
        // Three records in pages of 2: page 2 holds only the third, oldest record, so it has 1
        // entry.
        assertEquals(List.of(3, 2, 1), List.of(page.getIntValue("totalCount"), page.getIntValue("pageCount"), page.getJSONArray("list").size()));
        assertEquals(201, page.getJSONArray("list").getJSONObject(0).getLongValue("createrId")); // newest first
    }
}
