/*
 * Data holder for one comment, used both for rows read back and for request bodies. Besides the
 * comment, post and user ids and the text, it carries username, which the comment tests expect
 * filled in on listed comments, and token, which those tests send in place of a user id when
 * adding or deleting a comment.
 */
package top.jalmelio.demo.pojo;

public class Comments {

    private Integer comment_id;
    private Integer post_id;
    private Integer user_id;
    private String username;
    private String content;
    private String token;

    public Integer getComment_id() {
        return comment_id;
    }

    public void setComment_id(Integer comment_id) {
        this.comment_id = comment_id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
