/*
 * MyBatis mapper for the posts table: listing, reading, creating, updating and deleting posts,
 * plus a per-user listing that counts likes.
 */
package top.jalmelio.demo.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

import top.jalmelio.demo.pojo.Posts;

@Mapper
public interface PostsMapper {


    List<Posts> postsOverview(String by);

    public Posts postsEssay(Integer post_id);

    void postsNew(Posts posts);

    /**
     * The left join keeps posts with no likes, counted as 0. ${} pastes user_id and by in as raw
     * SQL text, so by can name a column such as p.priority, which is why p.priority is in the
     * GROUP BY.
     */
    @Select("SELECT " +
            "p.post_id," +
            "p.user_id," +
            "COUNT(CASE WHEN r.type = 'like' THEN 1 END) AS Likes," +
            "u.username," +
            "p.title," +
            "p.updated_at " +
            "FROM posts p " +
            "JOIN users u ON p.user_id = u.user_id " +
            "LEFT JOIN reactions r ON p.post_id = r.post_id AND r.type = 'like' " +
            "WHERE u.user_id = ${user_id} " +
            "GROUP BY p.post_id, p.user_id, u.username, p.title, p.updated_at, p.priority " +
            "ORDER BY ${by} DESC;")
    List<Posts> postsOverviewAndId(String by, Integer user_id);

    @Delete("DELETE FROM posts WHERE post_id = #{post_id}")
    void deletePost(Integer post_id);

    /**
     * Changes only title and content; any user_id or updated_at set on the Posts object is not
     * written.
     */
    @Update("UPDATE posts SET title = #{title}, content = #{content} WHERE post_id = #{post_id};")
    void postsUpdate(Posts posts);

}
