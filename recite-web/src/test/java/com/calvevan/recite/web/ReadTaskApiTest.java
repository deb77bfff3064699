/*
 * Drives the read-aloud task endpoints end to end. Each test makes fresh texts through the chapter
 * endpoints and tasks through add-read, then checks the lists, plans, statuses and messages those
 * produce. Task ids are read from the messages captured on the spied producer. For that reason
 * addRead clears earlier invocations first, so the captured batches hold only its own call's
 * messages. Lists are filtered by the task ids a test made, because the database keeps tasks from
 * other tests.
 */
package com.calvevan.recite.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvevan.reading.dto.ReadingMessageDto;
import com.calvevan.reading.dto.ReleaseDto;
import com.calvevan.reading.param.ReleaseAddParam;
import com.calvevan.reading.param.ReleaseTaskAddParam;
import com.calvevan.reading.param.ReleaseTaskSearchParam;
import com.calvevan.reading.service.IReleaseBaseService;
import com.calvevan.reading.service.IReleaseTaskBaseService;
import com.we.base.message.enums.MessageTypeEnum;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;

/**
 * The read-aloud tasks a teacher (101) gives classes 11 (students 201-203) and 12 (204, 205).
 */
class ReadTaskApiTest extends ApiTest {

    private static final String TASK = "/reading/recite/read-task/";
    private static final String CHAPTER = "/reading/recite/rr-chapter/";
    private static final long TEACHER = 101;
    /**
     * Millisecond units for end times and remaining-time checks, for example HOUR = 60 × 60,000 =
     * 3,600,000.
     */
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    // the texts ReadTaskBizService shows, copied as they are written there
    private static final String NOT_FOUND = "\u6ca1\u6709\u67e5\u5230\u8be5\u4efb\u52a1";
    /**
     * The text the remaining-time field shows for a task past its end, as remainingTimeText
     * checks.
     */
    private static final String ENDED = "\u4efb\u52a1\u5df2\u7ed3\u675f";

    /**
     * Base services of the reading module. They are used to build releases directly and to check
     * that deleting a task leaves those releases in place.
     */
    @Autowired
    private IReleaseBaseService releaseBaseService;

    @Autowired
    private IReleaseTaskBaseService releaseTaskBaseService;

    // ---- jobs ----

    @Test
    void addReadMakesATaskPerTextAndClassAndTellsEachStudent() throws Exception {
        // Two new texts in one fresh book, so their ids cannot clash with other tests' data.
        List<JSONObject> texts = texts(2);
        // Two classes times two texts gives one task per (text, class) pair: 2 × 2 = 4 ids, taken
        // from the distinct message sources.
        List<Long> tasks = addRead(null, List.of(11L, 12L), id(texts.get(0)), id(texts.get(1)));
        assertEquals(4, tasks.size());

        List<ReadingMessageDto> messages = batchMessages();
        // One message per student per task. Class 11 has 3 students and class 12 has 2, and each
        // is given both texts, so 3·2 + 2·2 = 10.
        assertEquals(3 * 2 + 2 * 2, messages.size());
        for (ReadingMessageDto m : messages) {
            assertEquals(TEACHER, m.getSenderId());
            assertEquals(MessageTypeEnum.ADD_RELEASE_READ_TASK.intKey(), m.getType());
            assertTrue(tasks.contains(m.getSourceId()));
        }
        // Filtering receivers above 203 leaves class 12's students, each once per text, in sorted
        // order.
        assertEquals(List.of(204L, 204L, 205L, 205L), receivers(messages, m -> m.getReceiverId() > 203));
        // The message content is JSON, and its template starts with the teacher's name.
        String template = JSON.parseObject(messages.get(0).getContent()).getString("template");
        assertTrue(template.startsWith("Wang Fang"), template);

        // each student has a release task of each text; unset minScore is 80, unset end the end of today
        List<JSONObject> mine = studentList(205, 0).stream().filter(e -> tasks.contains(e.getLong("readTaskId")))
                .collect(Collectors.toList());
        // Only this test's two tasks count here, not the tasks other tests gave the same student.
        assertEquals(2, mine.size());
        JSONObject task = mine.get(0);
        assertEquals(80, task.getIntValue("minScore"));
        // endTime was sent as null, so the task ends at the next midnight. The expected remaining
        // time is measured the same way and allowed one minute of drift between the server and the
        // test.
        long untilMidnight = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).toMillis();
        assertTrue(Math.abs(task.getLongValue("remainingTime") - untilMidnight) < MINUTE, task.toString());
    }

    @Test
    void listTeacherShowsTasksWithProgressAndTheReadingPlan() throws Exception {
        long text = id(texts(1).get(0));
        // One task ends in an hour and one ended an hour ago, both for class 11 on the same text.
        long open = addRead(System.currentTimeMillis() + HOUR, 11, text);
        long ended = addRead(System.currentTimeMillis() - HOUR, 11, text);
        submit(201, open, text, 90);

        List<JSONObject> all = teacherList(0, 11);
        JSONObject task = byTask(all, open);
        // Only 201 submits, so 1 of class 11's 3 students has achieved the open task and 2 have
        // not.
        assertEquals(1, task.getIntValue("achieveNum"));
        assertEquals(2, task.getIntValue("unfinishedNum"));
        assertEquals(3, task.getIntValue("studentCount"));
        assertEquals("Grade 3 Class 1", task.getString("className"));
        assertEquals("Wang Fang", task.getString("teacherName"));
        assertEquals(text, task.getLongValue("textId"));
        assertTrue(all.stream().anyMatch(e -> e.getLongValue("readTaskId") == ended));
        // objectType 1 marks a reading-plan entry of the reading module, mixed into the task list.
        JSONObject plan = all.stream().filter(e -> e.getIntValue("objectType") == 1).findFirst().orElseThrow();
        assertEquals("Grade 3 Reading Plan", plan.getString("name"));
        assertEquals("Charlotte's Web", plan.getString("bookName"));

        // Type 1 keeps only tasks whose end still lies ahead, so the ended one drops out.
        List<JSONObject> recent = teacherList(1, 11);
        assertTrue(recent.stream().anyMatch(e -> e.getLongValue("readTaskId") == open));
        assertTrue(recent.stream().noneMatch(e -> e.getLongValue("readTaskId") == ended));

        // the plan released to a class the class list no longer holds
        readingRelease(100000001, 97);
        JSONObject gone = teacherList(0, 97).get(0);
        assertEquals("Charlotte's Web", gone.getString("bookName"));
        assertNull(gone.getString("className"));
    }

    @Test
    void readPlanListsTheClassByStatus() throws Exception {
        long text = id(texts(1).get(0));
        long task = addRead(System.currentTimeMillis() + HOUR, 11, text);
        // Two of class 11's three students submit, scoring 90 and 70.
        submit(201, task, text, 90);
        submit(202, task, text, 70);

        // Status 0 lists the whole class, 1 those without work, 2 those who submitted. students()
        // sorts the ids, so the server's order does not matter.
        assertEquals(List.of(201L, 202L, 203L), students(readPlan(task, 0)));
        List<JSONObject> open = readPlan(task, 1);
        assertEquals(List.of(203L), students(open));
        assertEquals(1, open.get(0).getIntValue("statusStr"));
        List<JSONObject> done = readPlan(task, 2);
        assertEquals(List.of(201L, 202L), students(done));
        JSONObject first = done.stream().filter(e -> e.getLongValue("createrId") == 201).findFirst().orElseThrow();
        assertEquals(90, first.getIntValue("readScore"));
        assertEquals(2, first.getIntValue("statusStr"));
        // The average is over the submitted scores: (90 + 70) / 2 = 80.0.
        assertEquals(80.0, first.getDoubleValue("avgScore"));
        // Class-wide counts are repeated on each row: 2 achieved, 1 unfinished.
        assertEquals(2, first.getIntValue("achieveNum"));
        assertEquals(1, first.getIntValue("unfinishedNum"));
        assertEquals("Zhang Wei", first.getString("studentName"));
    }

    @Test
    void userReadTellsWhetherTheUserHasAnOpenTask() throws Exception {
        // Student 204 is in class 12, which gets an open task.
        addRead(System.currentTimeMillis() + HOUR, 12, id(texts(1).get(0)));
        assertEquals(1, get(TASK + "get-user-read", "userId", 204));
        // The teacher is given no task, so the endpoint answers 0.
        assertEquals(0, get(TASK + "get-user-read", "userId", TEACHER));
    }

    @Test
    void excellentListsEachStudentsLatestRecordBestFirst() throws Exception {
        long text = id(texts(1).get(0));
        long task = addRead(System.currentTimeMillis() + HOUR, 11, text);
        submit(201, task, text, 99);
        // 201 submits again with a lower score. Only each student's latest record counts, so 201
        // ranks by 70, not 99.
        long latest = id(submit(201, task, text, 70));
        submit(202, task, text, 95);
        submit(203, task, text, 85);

        JSONArray excellent = (JSONArray) get(TASK + "get-excellent", "readId", task);
        // Best first: 95 from 202, 85 from 203, then 70 from 201's latest record.
        assertEquals(List.of(95, 85, 70), excellent.stream().map(e -> ((JSONObject) e).getIntValue("readScore")).collect(Collectors.toList()));
        assertEquals(latest, excellent.getJSONObject(2).getLongValue("readRecordId"));
        assertEquals("Liu Yang", excellent.getJSONObject(0).getString("studentName"));
    }

    @Test
    void deleteRemovesTheTaskAndTellsTheStudents() throws Exception {
        long task = addRead(System.currentTimeMillis() + HOUR, 12, id(texts(1).get(0)));
        // a reading of the reading module whose id is the task's, with its student's task
        ReleaseDto reading = readingRelease(task, 12);
        ReleaseTaskAddParam readingTask = new ReleaseTaskAddParam();
        readingTask.setReleaseId(reading.getId());
        // User 209 is not one of class 12's students, and the receivers check below expects only
        // 204 and 205.
        readingTask.setUserId(209);
        readingTask.setObjectId(task);
        readingTask.setObjectType(1);
        long readingTaskId = releaseTaskBaseService.addOne(readingTask).getId();
        // Forgets add-read's messages, so only the delete's batches are captured.
        clearInvocations(messageProducer);
        assertEquals("更新成功", get(TASK + "delete", "readId", task));

        List<ReadingMessageDto> messages = batchMessages();
        // Each student of class 12 is told once.
        assertEquals(List.of(204L, 205L), receivers(messages, m -> true));
        for (ReadingMessageDto m : messages) {
            assertEquals(MessageTypeEnum.DEL_READ_TASK.intKey(), m.getType());
            assertEquals(task, m.getSourceId());
            assertTrue(JSON.parseObject(m.getContent()).getString("template").startsWith("Wang Fang"));
        }
        // The task is gone from both the teacher's list and the student's list.
        assertTrue(teacherList(0, 12).stream().noneMatch(e -> e.getLongValue("readTaskId") == task));
        assertTrue(studentList(204, 0).stream().noneMatch(e -> e.getLongValue("readTaskId") == task));
        // The reading-module release that shares the task's id survives the delete, and so does
        // its release task.
        assertNotNull(releaseBaseService.get(reading.getId()));
        assertTrue(releaseTaskBaseService.listByParam(new ReleaseTaskSearchParam(reading.getId(), null)).stream()
                .anyMatch(e -> e.getId() == readingTaskId));
    }

    @Test
    void listStudentOrdersTheStudentsTasks() throws Exception {
        long text = id(texts(1).get(0));
        long older = addRead(System.currentTimeMillis() + HOUR, 11, text);
        // Two tasks created one after the other; the second has the later creation.
        long newer = addRead(System.currentTimeMillis() + HOUR, 11, text);

        // Order 0 lists newest first and order 1 oldest first. Positions are compared because
        // other tasks of student 202 may sit between the two.
        List<Long> newestFirst = studentList(202, 0).stream().map(e -> e.getLong("readTaskId")).collect(Collectors.toList());
        // indexOf returns -1 when an id is absent, so the >= 0 check keeps a missing id from
        // passing the comparison.
        assertTrue(newestFirst.indexOf(newer) < newestFirst.indexOf(older) && newestFirst.indexOf(newer) >= 0, newestFirst.toString());
        List<JSONObject> oldestFirst = studentList(202, 1);
        List<Long> ids = oldestFirst.stream().map(e -> e.getLong("readTaskId")).collect(Collectors.toList());
        assertTrue(ids.indexOf(older) < ids.indexOf(newer) && ids.indexOf(older) >= 0, ids.toString());
        JSONObject task = byTask(oldestFirst, older);
        assertEquals(text, task.getLongValue("textId"));
        // studentCount is the class size, 3 for class 11, even on a student's list.
        assertEquals(3, task.getIntValue("studentCount"));
    }

    @Test
    void updateStatusMarksTheStudentsTaskDone() throws Exception {
        long task = addRead(System.currentTimeMillis() + HOUR, 11, id(texts(1).get(0)));
        // The releaseId comes from the teacher's list; update-status takes it together with the
        // student's id.
        long releaseId = byTask(teacherList(0, 11), task).getLongValue("releaseId");
        assertEquals("更新成功", get(TASK + "update-status", "userId", 201, "releaseId", releaseId));

        // readNum counts the students whose task is marked done, which is 1 after 201's update.
        assertEquals(1, byTask(teacherList(0, 11), task).getIntValue("readNum"));
        assertEquals(1, byTask(studentList(201, 0), task).getIntValue("status"));
        // Only 201's own task changes.
        assertEquals(0, byTask(studentList(202, 0), task).getIntValue("status"));
    }

    @Test
    void getReadShowsTheStudentsWork() throws Exception {
        JSONObject text = texts(1).get(0);
        long task = addRead(System.currentTimeMillis() + HOUR, 11, id(text));
        long record = id(submit(201, task, id(text), 88));

        // get-read answers for one student and one task, combining the record, the text and
        // class-wide counts.
        JSONObject read = (JSONObject) get(TASK + "get-read", "userId", 201, "readId", task);
        assertEquals(88, read.getIntValue("readScore"));
        assertEquals(record, read.getLongValue("readRecordId"));
        assertEquals("Zhang Wei", read.getString("studentName"));
        assertEquals(text.getString("title"), read.getString("textName"));
        assertEquals(1, read.getIntValue("achieveNum"));
        assertEquals(2, read.getIntValue("unfinishedNum"));
        assertEquals(1, read.getIntValue("status")); // reading it marks the student's task done
    }

    @Test
    void totalNumberSumsTheBooksCounters() throws Exception {
        List<JSONObject> texts = texts(2);
        // Any text's bookCode selects the book. Both texts are in the same fresh book, so the
        // totals must equal their sums.
        JSONObject total = (JSONObject) get(TASK + "get-total-number", "bookCode", texts.get(0).getString("bookCode"));
        assertEquals(texts.stream().mapToInt(e -> e.getIntValue("playNumber")).sum(), total.getIntValue("playNumber"));
        assertEquals(texts.stream().mapToInt(e -> e.getIntValue("reciteNumber")).sum(), total.getIntValue("reciteNumber"));
    }

    @Test
    void testReciteListsEachStudentsLatestRecord() throws Exception {
        long text = id(texts(1).get(0));
        long task = addRead(System.currentTimeMillis() + HOUR, 11, text);
        submit(201, task, text, 60);
        // 201's second submission replaces the first in the listing, so the expected score is 75,
        // not 60.
        submit(201, task, text, 75);
        submit(202, task, text, 80);

        JSONArray records = (JSONArray) get(TASK + "test/recite", "readId", task);
        Map<Long, Integer> scores = records.stream().map(e -> (JSONObject) e)
                .collect(Collectors.toMap(e -> e.getLong("createrId"), e -> e.getIntValue("score")));
        // toMap throws on a duplicate createrId, so two entries for 201 would also fail the test
        // here.
        assertEquals(Map.of(201L, 75, 202L, 80), scores);
    }

    @Test
    void readingPlansShowTheReadingModulesFigures() throws Exception {
        // open plan of class 11: 201 clocked in (twice) and took the test, 202 too, 203 did neither
        JSONObject clocked = planBook("list-student", "userId", 201, "order", 0, "type", 1);
        assertEquals(List.of(1, 1), List.of(clocked.getIntValue("clockFlag"), clocked.getIntValue("testFlag")));
        JSONObject none = planBook("list-student", "userId", 203, "order", 0, "type", 1);
        assertEquals(List.of(0, 0), List.of(none.getIntValue("clockFlag"), none.getIntValue("testFlag")));
        // The teacher's view of the same plan counts across class 11: 201's two clock-ins and
        // 202's one give 3.
        JSONObject teacher = planBook("list-teacher", "userId", TEACHER, "classId", 11, "type", 0, "pageSize", 1000);
        assertEquals(List.of(3, 2, 1), List.of(teacher.getIntValue("clockNum"), teacher.getIntValue("testNumber"),
                teacher.getIntValue("noteNumber")));
        assertEquals(80.0, teacher.getDoubleValue("avgGainScore"));
        // ended plan of class 12: its readers, and the student's own best score
        JSONObject ended = planBook("list-student", "userId", 204, "order", 0, "type", 1);
        assertEquals(2, ended.getIntValue("readingNum"));
        // maxGainScore is per student: 95 for 204 and 60 for 205.
        assertEquals(95.0, ended.getDoubleValue("maxGainScore"));
        assertEquals(60.0, planBook("list-student", "userId", 205, "order", 0, "type", 1).getDoubleValue("maxGainScore"));
    }

    // ---- rules ----

    @Test
    void aMissingTaskIsNotFound() throws Exception {
        // Long.MAX_VALUE serves as an id no task has. The service's error reaches the test as the
        // message of the innermost cause.
        assertEquals(NOT_FOUND, getFails(TASK + "get-readPlan", "id", Long.MAX_VALUE, "status", 0));
        assertEquals(NOT_FOUND, getFails(TASK + "get-excellent", "readId", Long.MAX_VALUE));
        assertEquals("没有查到该任务", getFails(TASK + "delete", "readId", Long.MAX_VALUE));
        // For a task that does not exist, get-read answers with no object, so the parsed answer is
        // null instead of an error.
        assertNull(get(TASK + "get-read", "userId", 201, "readId", Long.MAX_VALUE));
    }

    @Test
    void statusOfAStudentsTaskAndLateSubmissions() throws Exception {
        long text = id(texts(1).get(0));
        long open = addRead(System.currentTimeMillis() + HOUR, 11, text);
        long ended = addRead(System.currentTimeMillis() - HOUR, 11, text);
        submit(202, open, text, 90);
        submit(202, open, text, 91);   // before the end a student may submit again
        submit(202, ended, text, 80);  // the first submission after the end is taken

        // A second submission to the ended task is refused.
        assertEquals("任务已结束，不可重复提交", postFails("/reading/recite/add", record(202, ended, text, 85)));
        // 0 ended without work, 1 open without work, 2 done in time, 3 done late
        assertEquals(0, readStatus(201, ended));
        assertEquals(1, readStatus(201, open));
        assertEquals(2, readStatus(202, open));
        assertEquals(3, readStatus(202, ended));
        // The student list reports the same status codes as get-read.
        assertEquals(0, byTask(studentList(201, 0), ended).getIntValue("statusStr"));
        assertEquals(1, byTask(studentList(201, 0), open).getIntValue("statusStr"));
        assertEquals(2, byTask(studentList(202, 0), open).getIntValue("statusStr"));
        assertEquals(3, byTask(studentList(202, 0), ended).getIntValue("statusStr"));
        // readPlan with status 2 includes late work, flagged as 3.
        assertEquals(3, readPlan(ended, 2).get(0).getIntValue("statusStr"));
        // a late record is not among the excellent ones
        assertEquals(0, ((JSONArray) get(TASK + "get-excellent", "readId", ended)).size());
    }

    @Test
    void remainingTimeText() throws Exception {
        long text = id(texts(1).get(0));
        // now is taken once, so each end time is measured from the same instant.
        long now = System.currentTimeMillis();
        // 5 h 30 min left: the expected text starts with 5, and the partial hour is dropped.
        assertEquals("5\u5c0f\u65f6", remaining(addRead(now + 5 * HOUR + 30 * MINUTE, 11, text)));
        // 30 min 30 s left: under an hour, so minutes are shown and the seconds dropped.
        assertEquals("30\u5206\u949f", remaining(addRead(now + 30 * MINUTE + 30_000, 11, text)));
        // 2 days 1 hour left: days are the leading unit, so the text starts with 2.
        assertEquals("2\u5929", remaining(addRead(now + 2 * DAY + HOUR, 11, text)));
        // A task that ended a minute ago shows ENDED instead of a time.
        assertEquals(ENDED, remaining(addRead(now - MINUTE, 11, text)));
    }

    // ---- helpers ----

    /** The reading module's release of a reading to a class by the teacher, open for a day. */
    private ReleaseDto readingRelease(long readingId, long classId) {
        ReleaseAddParam release = new ReleaseAddParam();
        release.setSenderId(TEACHER);
        release.setCreaterId(TEACHER);
        release.setReceiverId(classId);
        release.setObjectId(readingId);
        // objectType 1, the same code that marks a plan entry in the task lists.
        release.setObjectType(1);
        release.setReleaseTime(new Date());
        release.setEndTime(new Date(System.currentTimeMillis() + DAY));
        return releaseBaseService.addOne(release);
    }

    /**
     * Single-class form of addRead. It fails unless exactly one task was made, then returns that
     * task's id.
     */
    private long addRead(long endTime, long classId, long textId) throws Exception {
        List<Long> ids = addRead(endTime, List.of(classId), textId);
        assertEquals(1, ids.size());
        return ids.get(0);
    }

    private JSONObject submit(long student, long task, long text, int score) throws Exception {
        // Posts the record to the recite add endpoint. The answer is the stored record as JSON,
        // whose id identifies it.
        return (JSONObject) post("/reading/recite/add", record(student, task, text, score));
    }

    private static Map<String, Object> record(long student, long task, long text, int score) {
        // roleId and type are fixed for every submission here. The path is built from the student
        // id, for example recite/201.mp3.
        return Map.of("createrId", student, "roleId", 3, "readId", task, "contentId", text, "score", score,
                "type", 1, "recitePath", "recite/" + student + ".mp3");
    }

    private List<JSONObject> teacherList(int type, long classId) throws Exception {
        // pageSize 1000 lets one page hold every task of the class the tests have made.
        return ((JSONObject) get(TASK + "list-teacher", "userId", TEACHER, "classId", classId, "type", type, "pageSize", 1000))
                .getJSONArray("list").toJavaList(JSONObject.class);
    }

    private List<JSONObject> studentList(long student, int order) throws Exception {
        // type is fixed at 2 here, while planBook passes its own type.
        return ((JSONObject) get(TASK + "list-student", "userId", student, "order", order, "type", 2, "pageSize", 1000))
                .getJSONArray("list").toJavaList(JSONObject.class);
    }

    /** The book of the (one-book) reading plan in a task list. */
    private JSONObject planBook(String list, Object... params) throws Exception {
        // orElseThrow fails the test when the list has no plan entry; only the first book of that
        // entry is read.
        return ((JSONObject) get(TASK + list, params)).getJSONArray("list").toJavaList(JSONObject.class).stream()
                .filter(e -> e.getIntValue("objectType") == 1).findFirst().orElseThrow().getJSONArray("bookDtos").getJSONObject(0);
    }

    private List<JSONObject> readPlan(long task, int status) throws Exception {
        return ((JSONArray) get(TASK + "get-readPlan", "id", task, "status", status)).toJavaList(JSONObject.class);
    }

    private int readStatus(long student, long task) throws Exception {
        return ((JSONObject) get(TASK + "get-read", "userId", student, "readId", task)).getIntValue("statusStr");
    }

    private String remaining(long task) throws Exception {
        // Reads as student 201, who never submits in remainingTimeText.
        return ((JSONObject) get(TASK + "get-read", "userId", 201, "readId", task)).getString("remainingTimeStr");
    }

    private static JSONObject byTask(List<JSONObject> list, long task) {
        // orElseThrow makes a task that is absent from the list fail the test with
        // NoSuchElementException.
        return list.stream().filter(e -> e.getLongValue("readTaskId") == task).findFirst().orElseThrow();
    }

    private static List<Long> students(List<JSONObject> plan) {
        // The ids are sorted, so comparisons with expected lists ignore the server's order.
        return plan.stream().map(e -> e.getLong("createrId")).sorted().collect(Collectors.toList());
    }

    /** A new book with n texts (addChapter); each text as getBookCodeByTitle shows it. */
    private List<JSONObject> texts(int n) throws Exception {
        // nanoTime gives each call its own code, for example rt12345678901234, so titles built
        // from it stay unique.
        String code = "rt" + System.nanoTime();
        JSONObject book = (JSONObject) post(CHAPTER + "back-add-book", Map.of("type", 1, "bookCode", code, "title", "Book " + code));
        List<JSONObject> texts = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            String title = "Text " + i + " " + code;
            // addChapter answers only a status text, so the text's JSON is fetched afterwards by
            // its unique title.
            assertEquals("更新成功", post(CHAPTER + "addChapter", Map.of("parentId", id(book), "bookCode", code, "title", title, "content", "words")));
            texts.add(((JSONObject) get(CHAPTER + "getBookCodeByTitle", "title", title)).getJSONObject("dto"));
        }
        return texts;
    }

    /** Teacher 101 gives the texts to the classes; the ids of the tasks made, from its messages. */
    private List<Long> addRead(Long endTime, List<Long> classIds, long... textIds) throws Exception {
        // Clears earlier calls, so the captured batches, and therefore the ids, come from this
        // add-read only.
        clearInvocations(messageProducer);
        Map<String, Object> param = new HashMap<>(Map.of("createrId", TEACHER, "classIds", classIds,
                "textIds", Arrays.stream(textIds).boxed().collect(Collectors.toList())));
        // Put separately because Map.of throws on a null value.
        param.put("endTime", endTime); // null: not sent
        assertEquals("更新成功", post(TASK + "add-read", param));
        // Each message's sourceId is a task id. distinct collapses the per-student copies and
        // keeps the order in which ids were first seen.
        return batchMessages().stream().map(ReadingMessageDto::getSourceId).distinct().collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private List<ReadingMessageDto> batchMessages() {
        // The generic captor is built from the raw List.class, hence the unchecked warning.
        ArgumentCaptor<List<ReadingMessageDto>> captor = ArgumentCaptor.forClass(List.class);
        // atLeastOnce, because a request may send several batches; every captured batch is
        // flattened into one list.
        verify(messageProducer, atLeastOnce()).batchSendReadingMessage(captor.capture());
        return captor.getAllValues().stream().flatMap(List::stream).collect(Collectors.toList());
    }

    private static List<Long> receivers(List<ReadingMessageDto> messages, Predicate<ReadingMessageDto> which) {
        // Receivers are sorted, so a repeated receiver shows up next to its copies, for example
        // 204, 204, 205, 205.
        return messages.stream().filter(which).map(ReadingMessageDto::getReceiverId).sorted().collect(Collectors.toList());
    }

    private static long id(JSONObject o) {
        // getLongValue returns 0 when the object has no id.
        return o.getLongValue("id");
    }
}
