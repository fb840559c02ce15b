/*
 * Maps the /post endpoints for listing, reading, creating, deleting and updating posts, each
 * logging the action, delegating to PostsService and wrapping the outcome in Result. The
 * controller holds no state beyond the injected service; sorting, lookup and persistence happen
 * inside the service. Only the create endpoint carries a cross-origin annotation, and only the
 * overview endpoint reads a request header.
 */
package top.jalmelio.demo.controller;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import top.jalmelio.demo.pojo.Posts;
import top.jalmelio.demo.pojo.Result;
import top.jalmelio.demo.service.PostsService;

@RestController
@RequestMapping("/post")
public class PostsController {

    private static final Logger log = LoggerFactory.getLogger(PostsController.class);

    @Autowired
    private PostsService postsService;
/**
 * 文章数据查询的接口 -- 所有文章的概览
 * param: by => 排序方式，默认 byLike
 * @return 文章列表
 */
    @GetMapping("/overview")
    public Result PostsOverview(@RequestParam(defaultValue = "byLike") String by, @RequestHeader String token)
    {
        // The token header is required by default, so Spring rejects a request without it before
        // this method runs; the sort key falls back to byLike when absent.
        log.info("查询文章所有概览");
        // Both the sort key and the raw token are handed to the service, which decides how each is
        // used.
        List<Posts> postsOverviewList = postsService.postsOverview(by,token);
        // Prints the whole list to standard output in addition to the log line above.
        System.out.println(postsOverviewList);
        return Result.success(postsOverviewList);
    }
/**
 * 获取文章的接口 -- 通过post_id获取指定文章数据
 * @return 文章信息
 */
    @GetMapping("/essay")
    public Result PostsEssay(Integer post_id)
    {
        // post_id carries no @RequestParam, so a request without it reaches the service with a
        // null id.
        log.info("查询id为{}的文章",post_id);
        Posts posts = postsService.postsEssay(post_id);
        return Result.success(posts);
    }

    /**
     * Accepts the post as a JSON body; the reply carries no data, only the success status.
     */
    @PostMapping("/new")
    @CrossOrigin(origins = "http://localhost:82")
    public Result PostsNew(@RequestBody Posts posts)
    {
        log.info("新建文章");
        postsService.postsNew(posts);
        return Result.success();
    }

    @DeleteMapping("/delete")
    public Result deletePost(@RequestParam Integer post_id)
    {
        log.info("删除id为{}的文章",post_id);
        postsService.deletePost(post_id);
        return Result.success();
    }

    /**
     * Success is returned without checking the service's outcome; the message string becomes the
     * Result's payload.
     */
    @PostMapping("/update")
    public Result update(@RequestBody Posts posts)
    {
        log.info("修改文章");
        postsService.postsUpdate(posts);
        return Result.success("修改成功");
    }

}
