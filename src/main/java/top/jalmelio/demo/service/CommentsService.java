/*
 * Contract the controller calls to read, add, search and delete comments, with search taking
 * content and username filters.
 */
package top.jalmelio.demo.service;

import java.util.List;

import top.jalmelio.demo.pojo.Comments;

public interface CommentsService {

    //查看评论
    List<Comments> getComment(Integer post_id);

    //增加评论
    void addComment(Comments comments);


    //特定查询评论
    List<Comments> search(String content,String username);

    //删除评论
    void delete(Comments comments);
}
