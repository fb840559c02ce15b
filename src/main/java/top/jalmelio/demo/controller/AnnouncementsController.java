/*
 * Serves GET /announcements, logging the request, fetching every announcement from
 * AnnouncementsService and wrapping the list in the shared Result envelope. The controller does no
 * filtering or paging of its own; the returned list is whatever the service produces.
 */
package top.jalmelio.demo.controller;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import top.jalmelio.demo.pojo.Announcements;
import top.jalmelio.demo.pojo.Result;
import top.jalmelio.demo.service.AnnouncementsService;

@RestController
public class AnnouncementsController {

    private static final Logger log = LoggerFactory.getLogger(AnnouncementsController.class);

    @Autowired
    private AnnouncementsService announcementsService;
/**
 * 公告数据查询的接口 -- 所有公告
 * @return 公告信息列表
 */
    @GetMapping("/announcements")
    public Result AnnouncementsAll(){
        log.info("查询所有公告数据");
        // The list goes into Result.success unchanged, so an empty list is still reported as a
        // success.
        List<Announcements> announcementsList = announcementsService.announcementsAll();
        return Result.success(announcementsList);
    }


}
