/*
 * Exposes comment operations as REST endpoints under /comment: each handler logs the request,
 * passes its query parameters or JSON body to CommentsService, and wraps the outcome with
 * Result.success. Lookups return the list of comments as data, while add and delete return success
 * with no payload. Cross-origin calls are allowed only from the localhost origin on port 82, set
 * on the class and repeated on two handlers.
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import top.jalmelio.demo.pojo.Comments;
import top.jalmelio.demo.pojo.Result;
import top.jalmelio.demo.service.CommentsService;

@RestController
@RequestMapping("/comment")
@CrossOrigin(origins = "http://localhost:82")
public class CommentsController {

    private static final Logger log = LoggerFactory.getLogger(CommentsController.class);
    //评论
    @Autowired
    CommentsService commentsService;

    //获取评论
    @GetMapping
    @CrossOrigin(origins = "http://localhost:82")
    public Result getComment(Integer post_id){
        log.info("获取文章id为{}的评论区",post_id);
        // post_id binds from an optional query parameter, so it arrives as null when the request
        // omits it and is passed on unchanged.
        List<Comments> CommentsList = commentsService.getComment(post_id);
        log.info("列表为{}",CommentsList);
        return Result.success(CommentsList);
    }

    //增加评论
    @PostMapping
    @CrossOrigin(origins = "http://localhost:82")
    public Result addComment(@RequestBody Comments comments){
        log.info("增加新的评论{}",comments);
        commentsService.addComment(comments);
        return Result.success();
    }

    //特定查询评论
    @GetMapping("/search")
    public Result search(String content,String username){
        log.info("特定查询评论");
        // Both filters are optional query parameters; how an absent one narrows the results is
        // decided by the service.
        List<Comments> searchComments = commentsService.search(content,username);
        return Result.success(searchComments);
    }

    //删除评论
    @DeleteMapping("/delete")
    public Result deleteComment(@RequestBody Comments comments){
        // The mapper's delete matches comment_id, post_id and user_id together, so the body must
        // carry all three for a row to go.
        log.info("删除评论{}",comments.getComment_id());
        commentsService.delete(comments);
        return Result.success();
    }
}
