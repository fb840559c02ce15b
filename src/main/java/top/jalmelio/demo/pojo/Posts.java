/*
 * Data holder for one post as listed or sent: ids of the post and its author, the author's
 * username, title, content, like count, last update time and a token. The post tests send a token
 * with a new post instead of a user id, and expect username filled in when a single post is
 * fetched.
 */
package top.jalmelio.demo.pojo;

import java.time.LocalDateTime;

public class Posts {

    private Integer post_id;
    private Integer user_id;
    private String username;
    private String title;
    private String content;
    /**
     * Tests expect this to count only reactions of type like, e.g. two likes and one dislike give
     * 2.
     */
    private Integer likes;
    private LocalDateTime updated_at;
    private String token;

    public Integer getPost_id() {
        return post_id;
    }

    public void setPost_id(Integer post_id) {
        this.post_id = post_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public LocalDateTime getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(LocalDateTime updated_at) {
        this.updated_at = updated_at;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
