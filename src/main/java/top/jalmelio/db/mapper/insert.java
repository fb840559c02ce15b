/*
 * MyBatis mapper that inserts one people row from name, password and email, each bound as a
 * statement parameter.
 */
package top.jalmelio.db.mapper;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface insert {

    @Insert("insert into people(name,password,email) values(#{name},#{password},#{email})")
    void insertPeople(String name,String password,String email);

}
