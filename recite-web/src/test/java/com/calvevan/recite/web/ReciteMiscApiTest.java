/*
 * Exercises the background music, custom content, syllable and error endpoints through the
 * inherited get, post and call helpers, plus plain HTTP to the server on port 18080 for files and
 * error bodies. Each test instance draws its own token from the clock and puts it into music
 * names, content titles and syllable displays. List filters by that token therefore see only the
 * rows of that test. The syllable tests also write voice files straight under the file server root
 * and read them back over HTTP, which ties stored paths to served URLs.
 */
package com.calvevan.recite.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tfedu.fileserver.config.FileServerConfig;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Background music, custom content and syllables.
 */
class ReciteMiscApiTest extends ApiTest {

    private static final String MUSIC = "/reading/recite/music/";
    private static final String SYLLABLE = "/reading/recite/syllable/";
    /**
     * Base under which the file server serves stored paths; URLs are checked as this prefix plus
     * the relative path.
     */
    private static final String FILES = "http://localhost:18080/files/";

    /**
     * Unique per test, since JUnit makes one instance for each test method.
     */
    private final String token = "t" + System.nanoTime();

    // ---- music

    @Test
    void musicAdd() throws Exception {
        // Type 0 in the list call below applies no type filter, as musicListRules shows.
        assertEquals("更新成功", post(MUSIC + "add", music(token, 3, 5, "music/a.mp3")));
        JSONObject added = (JSONObject) musicList(token, 0, 1, 10).getJSONArray("list").get(0);
        assertEquals(token, added.getString("name"));
        assertEquals(3, added.getIntValue("type"));
        assertEquals(5, added.getIntValue("orderNumber"));
        // The fixed resourceId from music() is stored as sent.
        assertEquals(44, added.getLongValue("resourceId"));
        assertEquals("music/a.mp3", added.getString("resourcePath"));
    }

    @Test
    void musicList() throws Exception {
        // The b entry is added first but with the higher order number, so the order below comes
        // from orderNumber, not insertion.
        addMusic(token + "-b", 1, 2, "music/b.mp3");
        addMusic(token + "-a", 1, 1, "music/a.mp3");
        JSONArray list = musicList(token, 0, 1, 10).getJSONArray("list");
        // by orderNumber, each with the file's URL
        assertEquals(Arrays.asList(token + "-a", token + "-b"), names(list));
        // resourceUrl is FILES plus the stored path.
        assertEquals(FILES + "music/a.mp3", list.getJSONObject(0).getString("resourceUrl"));
    }

    @Test
    void musicUpdate() throws Exception {
        long id = addMusic(token, 1, 1, "music/old.mp3");
        // A full music body with the id set replaces name, type, order and path.
        JSONObject change = music(token + "-new", 2, 9, "music/new.mp3");
        change.put("id", id);
        assertEquals("更新成功", post(MUSIC + "update", change));
        JSONObject music = (JSONObject) get(MUSIC + "detail", "id", id);
        assertEquals(token + "-new", music.getString("name"));
        assertEquals(2, music.getIntValue("type"));
        assertEquals(9, music.getIntValue("orderNumber"));
        assertEquals("music/new.mp3", music.getString("resourcePath"));
    }

    @Test
    void musicDetail() throws Exception {
        long id = addMusic(token, 4, 1, "music/d.mp3");
        JSONObject music = (JSONObject) get(MUSIC + "detail", "id", id);
        assertEquals(id, music.getLongValue("id"));
        assertEquals(token, music.getString("name"));
        // The detail carries the URL form of the path.
        assertEquals(FILES + "music/d.mp3", music.getString("resourceUrl"));
    }

    @Test
    void musicDelete() throws Exception {
        long id = addMusic(token, 1, 1, "music/x.mp3");
        assertEquals("更新成功", get(MUSIC + "delete", "id", id));
        // The name filter now matches nothing, so totalCount is 0.
        assertEquals(0, musicList(token, 0, 1, 10).getLongValue("totalCount"));
    }

    @Test
    void musicDeleteBatch() throws Exception {
        long a = addMusic(token + "-a", 1, 1, "music/a.mp3");
        long b = addMusic(token + "-b", 1, 2, "music/b.mp3");
        addMusic(token + "-c", 1, 3, "music/c.mp3");
        // delete-batch takes a bare JSON array of ids.
        assertEquals("更新成功", post(MUSIC + "delete-batch", Arrays.asList(a, b)));
        assertEquals(Arrays.asList(token + "-c"), names(musicList(token, 0, 1, 10).getJSONArray("list")));
    }

    @Test
    void musicListRules() throws Exception {
        for (int i = 1; i <= 3; i++) {
            // These names only contain the token without starting with it, so they show that the
            // name filter matches on contains.
            addMusic("x" + token + "-" + i, 7, i, "music/" + i + ".mp3");
        }
        // An empty path, used for the no-URL check.
        addMusic(token + "-other", 8, 4, "");
        // paging totals: 4 rows, pages of 3, the second page holds the last one
        JSONObject page = musicList(token, 0, 2, 3);
        assertEquals(4, page.getLongValue("totalCount"));
        assertEquals(2, page.getLongValue("pageCount"));
        assertEquals(Arrays.asList(token + "-other"), names(page.getJSONArray("list")));
        // no path, no URL
        assertNull(page.getJSONArray("list").getJSONObject(0).getString("resourceUrl"));
        // name contains, and type
        assertEquals(3, musicList(token, 7, 1, 10).getLongValue("totalCount"));
        // Type 8 keeps only the one row added with it.
        assertEquals(Arrays.asList(token + "-other"), names(musicList(token, 8, 1, 10).getJSONArray("list")));
        // past the last page: the totals, no rows
        JSONObject empty = musicList(token, 0, 3, 3);
        assertEquals(4, empty.getLongValue("totalCount"));
        assertTrue(empty.getJSONArray("list").isEmpty());
        // a missing music
        assertNull(get(MUSIC + "detail", "id", Long.MAX_VALUE));
    }

    // ---- custom content

    @Test
    void customAddAndDetail() throws Exception {
        // The clock value serves as a user id that no other test uses.
        long user = System.nanoTime();
        // Id 0 adds new content, and each path becomes one picture row.
        assertEquals("更新成功", post("/reading/recite/custom/add", custom(0, user, null, "p/1.png", "p/2.png")));
        JSONObject detail = (JSONObject) get("/reading/recite/custom/detail", "userId", user);
        assertEquals(token, detail.getString("title"));
        assertEquals("content " + token, detail.getString("content"));
        JSONArray pictures = detail.getJSONArray("enclosureDtos");
        assertEquals(Arrays.asList("p/1.png", "p/2.png"), pictures.stream()
                .map(e -> ((JSONObject) e).getString("path")).collect(Collectors.toList()));
        JSONObject picture = pictures.getJSONObject(0);
        // Each picture points back at its content through fromId, with fromType 1, fileType 1 and
        // the posting user as creator.
        assertEquals(detail.getLongValue("id"), picture.getLongValue("fromId"));
        assertEquals(1, picture.getIntValue("fromType"));
        assertEquals(1, picture.getIntValue("fileType"));
        assertEquals(user, picture.getLongValue("createrId"));
    }

    @Test
    void customAddRecording() throws Exception {
        long user = System.nanoTime();
        // Content with a picture and no recording.
        post("/reading/recite/custom/add", custom(0, user, null, "p/1.png"));
        long first = ((JSONObject) get("/reading/recite/custom/detail", "userId", user)).getLongValue("id");
        // Id 0 with a recording adds a second content and a record for it.
        post("/reading/recite/custom/add", custom(0, user, "rec/" + token + ".mp3"));
        // a type-2 record for the new content
        JSONObject records = (JSONObject) get("/reading/recite/list", "userId", user);
        // Records come grouped by type under string keys; only the type-2 group exists for this
        // user.
        assertEquals(1, records.size());
        JSONObject record = records.getJSONArray("2").getJSONObject(0);
        // The record is linked to the newer content, whose id is above the first one's.
        assertTrue(record.getLongValue("contentId") > first);
        assertEquals("rec/" + token + ".mp3", record.getString("recitePath"));
        assertEquals(token, record.getString("title"));
        // Use time, score and title come from the request, and playNumber starts at 0.
        assertEquals(30, record.getIntValue("useTime"));
        assertEquals(88, record.getIntValue("score"));
        assertEquals(0, record.getIntValue("playNumber"));
        // the latest content has a recording: the detail is left empty
        JSONObject detail = (JSONObject) get("/reading/recite/custom/detail", "userId", user);
        // The reply is an empty object, not null: id reads as 0 and title as null.
        assertEquals(0, detail.getLongValue("id"));
        assertNull(detail.getString("title"));
    }

    @Test
    void customRules() throws Exception {
        long user = System.nanoTime();
        // A user with no content gets null.
        assertNull(get("/reading/recite/custom/detail", "userId", user));
        post("/reading/recite/custom/add", custom(0, user, null));
        long id = ((JSONObject) get("/reading/recite/custom/detail", "userId", user)).getLongValue("id");
        // A second read gives the same content, with no pictures since none were sent.
        JSONObject detail = (JSONObject) get("/reading/recite/custom/detail", "userId", user);
        assertEquals(token, detail.getString("title"));
        assertTrue(detail.getJSONArray("enclosureDtos").isEmpty());
        // an id other than 0 adds no content: its recording is linked to that content
        JSONObject again = custom(id, user, "rec/" + token + ".mp3");
        // A changed title would show if a new content were added.
        again.put("title", "other");
        post("/reading/recite/custom/add", again);
        JSONObject records = (JSONObject) get("/reading/recite/list", "userId", user);
        // The record's content is the one named by the id.
        assertEquals(id, records.getJSONArray("2").getJSONObject(0).getLongValue("contentId"));
        // That content now has a recording, so the detail comes back empty.
        assertEquals(0, ((JSONObject) get("/reading/recite/custom/detail", "userId", user)).getLongValue("id"));
    }

    // ---- syllables

    @Test
    void syllableAdd() throws Exception {
        // Syllables are added through GET with every field as a query parameter, and the reply is
        // the stored row.
        JSONObject added = addSyllable("a1.mp3");
        assertTrue(added.getLongValue("id") > 0);
        assertEquals(token, added.getString("display"));
        assertEquals("a", added.getString("finals"));
        assertEquals(1, added.getIntValue("tone"));
        // The add reply gives voicePath as the relative path, while list and get give its URL.
        assertEquals("syllable/" + token + "/a1.mp3", added.getString("voicePath"));
    }

    @Test
    void syllableList() throws Exception {
        JSONObject first = addSyllable("a1.mp3");
        addSyllable("a2.mp3");
        // Page size 1 shows one row, while the total counts both syllables with this display.
        JSONObject page = (JSONObject) get(SYLLABLE + "list", "display", token, "pageSize", 1);
        assertEquals(2, page.getLongValue("totalCount"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        // The syllable added first comes first.
        assertEquals(first.getLongValue("id"), row.getLongValue("id"));
        // the voice path as its URL
        assertEquals(FILES + "syllable/" + token + "/a1.mp3", row.getString("voicePath"));
    }

    @Test
    void syllableUpdateAndGet() throws Exception {
        JSONObject syllable = addSyllable("a1.mp3");
        long id = syllable.getLongValue("id");
        // the upload replaces a voice file already on the file server
        Path voice = FileServerConfig.root().resolve(syllable.getString("voicePath"));
        // The parent folders may not exist yet; createDirectories makes them and does nothing if
        // they already exist.
        Files.createDirectories(voice.getParent());
        Files.write(voice, "old".getBytes(StandardCharsets.UTF_8));
        // The upload answers with the relative voice path it replaced.
        assertEquals("syllable/" + token + "/a1.mp3", call(upload(id, "a1.mp3", "new")));
        String url = FILES + "syllable/" + token + "/a1.mp3";
        // The server now serves the uploaded bytes at that path.
        assertEquals("new", fetch(url));
        JSONObject found = (JSONObject) get(SYLLABLE + "get", "id", id);
        assertEquals(url, found.getString("voicePath"));
        assertEquals(token, found.getString("display"));
    }

    @Test
    void syllableRules() throws Exception {
        JSONObject syllable = addSyllable("a1.mp3");
        long id = syllable.getLongValue("id");
        // a voice missing from the file server: not found
        assertNull(get(SYLLABLE + "get", "id", id));
        assertNull(get(SYLLABLE + "get", "id", Long.MAX_VALUE));
        // The upload also gives null while the file is missing.
        assertNull(call(upload(id, "a1.mp3", "new")));
        Path voice = FileServerConfig.root().resolve(syllable.getString("voicePath"));
        Files.createDirectories(voice.getParent());
        Files.write(voice, "old".getBytes(StandardCharsets.UTF_8));
        // a file under another name is not stored
        assertNull(call(upload(id, "b2.mp3", "new")));
        assertEquals("old", fetch(FILES + syllable.getString("voicePath")));
        // filters: tone and display
        addSyllable("a3.mp3");
        // a1 and a3 share tone 1 and carry this display.
        assertEquals(2, ((JSONObject) get(SYLLABLE + "list", "display", token, "tone", 1)).getLongValue("totalCount"));
        assertEquals(0, ((JSONObject) get(SYLLABLE + "list", "display", token, "tone", 4)).getLongValue("totalCount"));
    }

    // ---- errors over HTTP

    @Test
    void businessErrorMessageReachesClient() throws Exception {
        // A plain HttpURLConnection reaches the running server instead of the mock layer, so the
        // real error response body is checked.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:18080/reading/recite/delete-records").openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept", "application/json");
        // An empty object with no ids triggers the business error.
        conn.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        // Asking for the response code sends the request.
        assertEquals(500, conn.getResponseCode());
        // For a 500 reply HttpURLConnection gives the body through getErrorStream, since
        // getInputStream throws.
        try (InputStream in = conn.getErrorStream()) {
            JSONObject body = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // The service's message text reaches the client under the message key.
            assertEquals("请输入id字符串", body.getString("message"));
        }
    }

    // ---- helpers

    private JSONObject music(String name, int type, int order, String path) {
        JSONObject music = new JSONObject();
        music.put("name", name);
        music.put("type", type);
        music.put("orderNumber", order);
        // Fixed resource id and type; musicAdd checks that the id comes back as sent.
        music.put("resourceId", 44);
        music.put("resourceType", 1);
        music.put("resourcePath", path);
        return music;
    }

    /** Adds a music and finds its id by its (unique) name. */
    private long addMusic(String name, int type, int order, String path) throws Exception {
        post(MUSIC + "add", music(name, type, order, path));
        JSONArray list = musicList(name, type, 1, 10).getJSONArray("list");
        // Names are unique, so exactly one row must match; the type filter narrows it further.
        assertEquals(1, list.size());
        return list.getJSONObject(0).getLongValue("id");
    }

    private JSONObject musicList(String name, int type, int currentPage, int pageSize) throws Exception {
        return (JSONObject) get(MUSIC + "list", "name", name, "type", type, "currentPage", currentPage, "pageSize", pageSize);
    }

    private static List<String> names(JSONArray list) {
        return list.stream().map(e -> ((JSONObject) e).getString("name")).collect(Collectors.toList());
    }

    /**
     * The varargs pictures become the path list, and a null recitePath means no recording; title
     * and content carry the token.
     */
    private JSONObject custom(long id, long user, String recitePath, String... pictures) {
        JSONObject custom = new JSONObject();
        custom.put("id", id);
        custom.put("title", token);
        custom.put("content", "content " + token);
        custom.put("path", Arrays.asList(pictures));
        custom.put("recitePath", recitePath);
        custom.put("createrId", user);
        // Role 2, use time 30 and score 88 are sent; customAddRecording reads use time and score
        // back.
        custom.put("roleId", 2);
        custom.put("useTime", 30);
        custom.put("score", 88);
        return custom;
    }

    private JSONObject addSyllable(String voice) throws Exception {
        // voicePath is set to syllable/token/voice, so each test's files sit in a folder of their
        // own.
        return (JSONObject) get(SYLLABLE + "add", "finals", "a", "monosyllable", "啊", "tone", 1,
                "display", token, "voice", voice, "voicePath", "syllable/" + token + "/" + voice);
    }

    private MockHttpServletRequestBuilder upload(long id, String name, String content) {
        // The multipart part is named file and carries the given file name; the id goes as a form
        // parameter.
        return MockMvcRequestBuilders.multipart(SYLLABLE + "update")
                .file(new MockMultipartFile("file", name, "audio/mpeg", content.getBytes(StandardCharsets.UTF_8)))
                .param("id", "" + id);
    }

    /** A file as the file server serves it over HTTP. */
    private static String fetch(String url) throws Exception {
        // Opens the URL, reads all of its bytes and decodes them as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
