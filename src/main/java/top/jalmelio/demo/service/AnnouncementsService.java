/*
 * Contract for fetching the full announcement list.
 */
package top.jalmelio.demo.service;

import java.util.List;

import top.jalmelio.demo.pojo.Announcements;

public interface AnnouncementsService {
    List<Announcements> announcementsAll();
}
