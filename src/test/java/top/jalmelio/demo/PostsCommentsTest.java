/*
 * Integration tests for the post and comment endpoints, seeding users, posts, reactions and
 * comments straight through JdbcTemplate and then calling the endpoints through MockMvc. A user is
 * seeded with password pw, so the token helper can log that user in and read the JWT from the
 * response data. Each seeded row is found again by its unique username, title or content, all
 * built from the per-instance run value. Requests that act for a user carry that JWT either in a
 * token header or in a token field of the JSON body.
 */
package top.jalmelio.demo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest(classes = DemoApplication.class)
@AutoConfigureMockMvc
class PostsCommentsTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * JUnit creates a new instance per test method by default, so each test gets its own UUID and
     * its rows never collide on username, title or content.
     */
    private final String run = UUID.randomUUID().toString();

    private Integer user(String username) {
        // The email is derived from the username, so it is unique whenever the username is.
        jdbc.update("insert into users(username,email,password) values(?,?,'pw')", username, username + "@mail.example");
        return jdbc.queryForObject("select user_id from users where username=?", Integer.class, username);
    }

    private String token(String username) throws Exception {
        String body = mvc.perform(post("/user/login").contentType(MediaType.APPLICATION_JSON)
                .content("{\"username\":\"" + username + "\",\"password\":\"pw\"}")).andReturn().getResponse().getContentAsString();
        // The login response carries the JWT as its data field.
        return JsonPath.read(body, "$.data");
    }

    /**
     * priority and updatedAt let tests place a post at a chosen end of each ordering.
     */
    private Integer addPost(Integer userId, String title, int priority, String updatedAt) {
        jdbc.update("insert into posts(user_id,title,content,priority,updated_at) values(?,?,'body',?,?)",
                userId, title, priority, updatedAt);
        return jdbc.queryForObject("select post_id from posts where title=?", Integer.class, title);
    }

    private Integer comment(Integer postId, Integer userId, String content) {
        jdbc.update("insert into comments(post_id,user_id,content) values(?,?,?)", postId, userId, content);
        return jdbc.queryForObject("select comment_id from comments where content=?", Integer.class, content);
    }

    /**
     * Returns the post ids in the order the endpoint lists them; an empty token asks for posts of
     * all users.
     */
    private List<Integer> overview(String by, String token) throws Exception {
        String body = mvc.perform(get("/post/overview").param("by", by).header("token", token))
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.data[*].post_id");
    }

    @Test
    void overviewByPriorityOrTimeWithLikes() throws Exception {
        Integer userId = user("u" + run);
        // Priority 1000000 with the oldest date, against -1 with a far-future date, puts first
        // ahead of second when ordered by priority and behind it when ordered by time.
        Integer first = addPost(userId, "a" + run, 1000000, "2001-01-01");
        Integer second = addPost(userId, "b" + run, -1, "2037-01-01");
        // Two likes and one dislike on first, from user ids 1, 2 and 3.
        jdbc.update("insert into reactions(post_id,user_id,type) values(?,1,'like'),(?,2,'like'),(?,3,'dislike')",
                first, first, first);
        List<Integer> byLike = overview("byLike", "");
        // isNotNegative confirms first is listed at all before comparing positions.
        assertThat(byLike.indexOf(first)).isNotNegative().isLessThan(byLike.indexOf(second));
        List<Integer> byTime = overview("byTime", "");
        assertThat(byTime.indexOf(second)).isNotNegative().isLessThan(byTime.indexOf(first));
        // Without a by parameter, first still carries likes 2: the dislike is not counted.
        mvc.perform(get("/post/overview").header("token", ""))
                .andExpect(jsonPath("$.data[?(@.post_id == " + first + ")].likes").value(2));
    }

    @Test
    void overviewOfEveryPostOrOneUsers() throws Exception {
        Integer mine = addPost(user("u" + run), "a" + run, 0, "2020-01-01");
        Integer other = addPost(user("v" + run), "b" + run, 0, "2020-01-01");
        assertThat(overview("byTime", "")).contains(mine, other);
        // A token narrows the listing to that user's posts, so only mine appears even though other
        // has the same date and priority.
        assertThat(overview("byTime", token("u" + run))).containsExactly(mine);
    }

    @Test
    void essay() throws Exception {
        Integer postId = addPost(user("u" + run), "a" + run, 0, "2020-01-01");
        // The single post comes back with its author's username, taken from the users table since
        // posts holds only user_id.
        mvc.perform(get("/post/essay").param("post_id", postId.toString()))
                .andExpect(jsonPath("$.data.title").value("a" + run))
                .andExpect(jsonPath("$.data.content").value("body"))
                .andExpect(jsonPath("$.data.username").value("u" + run));
    }

    @Test
    void newPostOfTokensUser() throws Exception {
        Integer userId = user("u" + run);
        // The body names no user; the stored user_id must come from the token.
        mvc.perform(post("/post/new").contentType(MediaType.APPLICATION_JSON).content(
                "{\"title\":\"a" + run + "\",\"content\":\"text\",\"token\":\"" + token("u" + run) + "\"}"))
                .andExpect(jsonPath("$.code").value(1));
        assertThat(jdbc.queryForObject("select user_id from posts where title=? and content='text'", Integer.class, "a" + run))
                .isEqualTo(userId);
    }

    @Test
    void updatePost() throws Exception {
        Integer postId = addPost(user("u" + run), "a" + run, 0, "2020-01-01");
        // No token is sent; post_id alone picks the row whose title and content are replaced.
        mvc.perform(post("/post/update").contentType(MediaType.APPLICATION_JSON).content(
                "{\"post_id\":" + postId + ",\"title\":\"b" + run + "\",\"content\":\"changed\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // concat checks both columns in one query: b + run, a slash, then changed.
        assertThat(jdbc.queryForObject("select concat(title,'/',content) from posts where post_id=?", String.class, postId))
                .isEqualTo("b" + run + "/changed");
    }

    @Test
    void deletePost() throws Exception {
        Integer postId = addPost(user("u" + run), "a" + run, 0, "2020-01-01");
        mvc.perform(delete("/post/delete").param("post_id", postId.toString())).andExpect(jsonPath("$.code").value(1));
        assertThat(jdbc.queryForObject("select count(*) from posts where post_id=?", Integer.class, postId)).isZero();
    }

    @Test
    void commentsOfPost() throws Exception {
        Integer userId = user("u" + run);
        Integer postId = addPost(userId, "a" + run, 0, "2020-01-01");
        comment(postId, userId, "c" + run);
        // Listed comments carry the commenter's username as well as the content.
        mvc.perform(get("/comment").param("post_id", postId.toString()))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].content").value("c" + run))
                .andExpect(jsonPath("$.data[0].username").value("u" + run));
    }

    @Test
    void addCommentOfTokensUser() throws Exception {
        Integer userId = user("u" + run);
        Integer postId = addPost(userId, "a" + run, 0, "2020-01-01");
        mvc.perform(post("/comment").contentType(MediaType.APPLICATION_JSON).content(
                "{\"post_id\":" + postId + ",\"content\":\"c" + run + "\",\"token\":\"" + token("u" + run) + "\"}"))
                .andExpect(jsonPath("$.code").value(1));
        assertThat(jdbc.queryForObject("select user_id from comments where post_id=? and content=?", Integer.class,
                postId, "c" + run)).isEqualTo(userId);
    }

    @Test
    void searchByContentElseUsername() throws Exception {
        Integer mine = user("u" + run);
        Integer other = user("v" + run);
        Integer postId = addPost(mine, "a" + run, 0, "2020-01-01");
        comment(postId, mine, "x" + run + " text");
        comment(postId, other, "y" + run);
        // A non-empty content filter wins: the comment containing x + run is found by substring
        // and the username v + run is ignored, so only u's comment returns.
        mvc.perform(get("/comment/search").param("content", "x" + run).param("username", "v" + run))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].username").value("u" + run));
        // With content blank the search falls back to username, giving v's single comment.
        mvc.perform(get("/comment/search").param("content", "").param("username", "v" + run))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].content").value("y" + run));
    }

    @Test
    void deleteOnlyOwnComment() throws Exception {
        Integer userId = user("u" + run);
        user("v" + run);
        Integer postId = addPost(userId, "a" + run, 0, "2020-01-01");
        Integer commentId = comment(postId, userId, "c" + run);
        String body = "{\"comment_id\":" + commentId + ",\"post_id\":" + postId + ",\"token\":\"";
        // v's token asks to delete u's comment; the response is not checked, only that the row
        // remains.
        mvc.perform(delete("/comment/delete").contentType(MediaType.APPLICATION_JSON).content(body + token("v" + run) + "\"}"));
        assertThat(jdbc.queryForObject("select count(*) from comments where comment_id=?", Integer.class, commentId)).isOne();
        // The owner's token then removes it.
        mvc.perform(delete("/comment/delete").contentType(MediaType.APPLICATION_JSON).content(body + token("u" + run) + "\"}"))
                .andExpect(jsonPath("$.code").value(1));
        assertThat(jdbc.queryForObject("select count(*) from comments where comment_id=?", Integer.class, commentId)).isZero();
    }
}
