/*
 * MyBatis mapper holding the non-id people queries: one unfiltered select and one exact-match
 * select for each non-empty combination of name, password and email. Values are bound through #{}
 * placeholders, so they reach the database as parameters rather than spliced SQL text. httpSelect
 * chooses which method to call from the fields a request supplies.
 */
package top.jalmelio.db.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

import top.jalmelio.db.people;

@Mapper
public interface selectByOther {

    /**
     * Unfiltered; this is the fallback when a request supplies no usable filter.
     */
    @Select("select * from people")
    List<people> selectByOtherAll();

    @Select("select * from people where name=#{name}")
    List<people> selectByName(String name);

    @Select("select * from people where password=#{password}")
    List<people> selectByPassword(String password);

    @Select("select * from people where email=#{email}")
    List<people> selectByEmail(String email);

    @Select("select * from people where name=#{name} and password=#{password}")
    List<people> selectByNP(String name,String password);

    @Select("select * from people where name=#{name} and email=#{email}")
    List<people> selectByNE(String name,String email);

    @Select("select * from people where password=#{password} and email=#{email}")
    List<people> selectByPE(String password,String email);

    /**
     * Requires all three columns to match, so a row differing in any one of them is excluded.
     */
    @Select("select * from people where name=#{name} and password=#{password} and email=#{email}")
    List<people> selectByOther3(String name,String password,String email);

}
