/*
 * Comment service that lists comments by post id, searches them, and adds or deletes them for the
 * user named in a JWT's "user_id" claim. Add and delete replace any user id on the passed object
 * with that claim before calling the mapper.
 */
package top.jalmelio.demo.service.impl;

import io.jsonwebtoken.Claims;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.jalmelio.demo.mapper.CommentsMapper;
import top.jalmelio.demo.pojo.Comments;
import top.jalmelio.demo.service.CommentsService;
import top.jalmelio.demo.utils.JwtUtils;

@Service
public class CommentsServiceImpl implements CommentsService {
    @Autowired
    CommentsMapper commentsMapper;


    @Override
    public List<Comments> getComment(Integer postId) {
       return commentsMapper.getComment(postId);
    }

    @Override
    public void addComment(Comments comments) {
        // 从DTO中获取token
        String token = comments.getToken();

        if (token != null) {
            // 解析token中的user_id
            Claims claims = JwtUtils.parseJWT(token);
            // The claim is cast to Integer, so a claim of another numeric type fails here with
            // ClassCastException before anything is saved.
            Integer userId = (Integer) claims.get("user_id");

            // 将user_id设置到comments对象中
            comments.setUser_id(userId);

            // 将评论添加到数据库
            commentsMapper.addComment(comments);
        } else {
            // Thrown before any mapper call, so a missing token writes nothing.
            throw new IllegalArgumentException("Token cannot be null");
        }
    }

    @Override
    public List<Comments> search(String content, String username) {
        // Non-empty content wins even when a username is also given; null or empty content falls
        // back to the username search, passing a null username through unchanged.
        if (content != null && !content.equals("")){
            return commentsMapper.searchByContent(content);
        }else {
            return commentsMapper.searchByUser(username);
        }
    }

    @Override
    public void delete(Comments comments) {
        // 验证是否是自己的评论,得到id
        Claims claims = JwtUtils.parseJWT(comments.getToken());
        Integer userId = (Integer) claims.get("user_id");
        // Whatever user id the caller put on the object is overwritten by the token's, so the
        // delete goes out under the token holder's id.
        comments.setUser_id(userId);
        commentsMapper.delete(comments);
    }

}
