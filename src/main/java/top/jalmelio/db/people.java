/*
 * Plain data holder for one people row, with the same four columns the update mapper writes: id,
 * name, password and email.
 */
package top.jalmelio.db;

public class people {

    /**
     * Integer rather than int, so an instance may carry no id at all, as after the no-argument
     * constructor.
     */
    private Integer id;
    private String name;
    private String password;
    private String email;

    public people() {
    }

    public people(Integer id, String name, String password, String email) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.email = email;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

}
