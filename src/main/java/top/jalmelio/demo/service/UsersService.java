/*
 * Contract for login, registration, password reminder mail and account edits.
 */
package top.jalmelio.demo.service;

import top.jalmelio.demo.pojo.Users;

public interface UsersService {
    Users login(Users users);

    boolean registered(Users users);

    boolean findPassword(String email);

    void revise(Users users);
}
