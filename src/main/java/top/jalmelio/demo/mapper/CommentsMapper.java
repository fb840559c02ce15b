/*
 * MyBatis mapper for the comments table that the comment service uses; only delete carries inline
 * SQL, binding its placeholders to properties of the Comments argument, while the other statements
 * are resolved by method name.
 */
package top.jalmelio.demo.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import top.jalmelio.demo.pojo.Comments;

@Mapper
public interface CommentsMapper {

    //获取评论
    List<Comments> getComment(Integer post_id);

    //存入评论
    void addComment(Comments comments);

    //特定用户查询
    List<Comments> searchByUser(@Param("username") String username);

    //特定内容查询
    List<Comments> searchByContent(@Param("content") String content);

    //删除评论
    @Delete("DELETE FROM comments WHERE comment_id = #{comment_id} AND post_id = #{post_id} AND user_id = #{user_id}")
    void delete(Comments comments);
}
