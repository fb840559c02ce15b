/*
 * MyBatis mapper that looks up people by id, returning a list so that a missing id gives an empty
 * list rather than null.
 */
package top.jalmelio.db.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

import top.jalmelio.db.people;

@Mapper
public interface selectById {

    @Select("select * from people where id=#{id}")
    List<people> selectById(Integer id);

}
