/*
 * MyBatis mapper that deletes the people row whose id equals the bound parameter.
 */
package top.jalmelio.db.mapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface delete {

    @Delete("delete from people where id=#{id}")
    void deletePeople(Integer id);

}
