/*
 * Spring service that turns the caller's sort choice and JWT into post mapper calls. New posts
 * take their owner from the token, and the other operations pass straight through.
 */
package top.jalmelio.demo.service.impl;

import io.jsonwebtoken.Claims;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.jalmelio.demo.mapper.PostsMapper;
import top.jalmelio.demo.pojo.Posts;
import top.jalmelio.demo.service.PostsService;
import top.jalmelio.demo.utils.JwtUtils;

@Service
public class PostsServiceImpl implements PostsService {
    private static final Logger log = LoggerFactory.getLogger(PostsServiceImpl.class);

    @Autowired
    private PostsMapper postsMapper;

    @Override
    public List<Posts> postsOverview(String by, String token) {
        // Only two column names can reach ORDER BY: byLike gives p.priority, anything else gives
        // p.updated_at. A null by throws NullPointerException.
        if (by.equals("byLike")) {
            by = "p.priority";
        } else {
            by = "p.updated_at";

        }
        log.info("根据{}查询",by);

        // A null or empty token lists all posts; otherwise the token's user_id claim limits the
        // list to that user's posts.
        if(token == null || token.equals("")) {
            return postsMapper.postsOverview(by);
        }else{
            Claims claims = JwtUtils.parseJWT(token);
            Integer user_id = claims.get("user_id",Integer.class );
            log.info("id为{}",user_id);
            return postsMapper.postsOverviewAndId(by,user_id);
        }
    }

    @Override
    public Posts postsEssay(Integer post_id) {
        return postsMapper.postsEssay(post_id);

    }


    @Override
    public void postsNew(Posts posts){
        // The owner id is set from the token, replacing any user_id the caller supplied; an empty
        // token is not rejected here and still goes to parseJWT.
        String token = posts.getToken();
        if (token != null) {
            Claims claims = JwtUtils.parseJWT(token);
            Integer userId = (Integer) claims.get("user_id");
            posts.setUser_id(userId);
            postsMapper.postsNew(posts);


        } else {
            throw new IllegalArgumentException("Token cannot be null");
        }
    }

    @Override
    public void deletePost(Integer post_id) {
        postsMapper.deletePost(post_id);
    }

    @Override
    public void postsUpdate(Posts posts) {
        postsMapper.postsUpdate(posts);
    }


}
