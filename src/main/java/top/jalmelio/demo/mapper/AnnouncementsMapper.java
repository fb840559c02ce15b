/*
 * MyBatis mapper that reads every announcement's id, title, content and update time, newest update
 * first, as Announcements objects.
 */
package top.jalmelio.demo.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

import top.jalmelio.demo.pojo.Announcements;

@Mapper
public interface AnnouncementsMapper {

    @Select("select announcement_id,title,content,updated_at from announcements order by updated_at desc ")
    List<Announcements> announcementsAll();
}
