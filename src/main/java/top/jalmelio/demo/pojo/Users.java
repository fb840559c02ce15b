/*
 * Data holder for one user: id, username, password, email and a token. The user tests send
 * username, email and password to register, username and password to log in, and username,
 * password and token to revise an account, all as JSON with these field names.
 */
package top.jalmelio.demo.pojo;

public class Users {

    private Integer user_id;
    private String username;
    private String password;
    private String email;
    private String token;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
