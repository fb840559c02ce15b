/*
 * MyBatis mapper for the users table: credential lookup, email lookups, account insert and
 * username/password update.
 */
package top.jalmelio.demo.mapper;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

import top.jalmelio.demo.pojo.Users;

@Mapper
public interface UsersMapper {


    /**
     * Returns null when no row matches both username and password; more than one matching row
     * makes MyBatis throw.
     */
    @Select("select * from users where username=#{username} and password=#{password}")
    Users getByUsernameAndPassword(Users users);

    @Select("select username,password from users where email=#{email}")
    Users findPassword(String email);

    @Select("select * from users where email=#{email}")
    Users findByEmail(Users users);

    @Insert("INSERT INTO users (username, email, password) VALUES (#{username}, #{email}, #{password})")
    void registered(Users users);

    /**
     * Rows are chosen by user_id, so the caller must set it on Users first.
     */
    @Update("UPDATE users SET username = #{username},password = #{password} where user_id = #{user_id}")
    void revise (Users users);

}
