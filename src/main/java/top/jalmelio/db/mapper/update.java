/*
 * MyBatis mapper whose one statement overwrites the name, password and email of the people row
 * matching the given id.
 */
package top.jalmelio.db.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface update {

    @Update("update people set name=#{name},password=#{password},email=#{email} where id=#{id}")
    void updatePeople(Integer id,String name,String password,String email);

}
