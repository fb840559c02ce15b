/*
 * Contract for post operations; the overview takes a sort key and a token that may select one
 * user's posts.
 */
package top.jalmelio.demo.service;

import java.util.List;

import top.jalmelio.demo.pojo.Posts;

public interface PostsService {
    List<Posts> postsOverview(String by, String token);

    public Posts postsEssay(Integer post_id);

    void postsNew(Posts posts);

    void deletePost(Integer post_id);

    void postsUpdate(Posts posts);

}
