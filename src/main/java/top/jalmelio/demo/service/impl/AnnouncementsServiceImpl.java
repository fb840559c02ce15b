/*
 * Spring service that answers the announcement list by handing straight to the injected mapper,
 * adding no filtering or ordering of its own.
 */
package top.jalmelio.demo.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import top.jalmelio.demo.mapper.AnnouncementsMapper;
import top.jalmelio.demo.pojo.Announcements;
import top.jalmelio.demo.service.AnnouncementsService;

@Service
public class AnnouncementsServiceImpl implements AnnouncementsService {


    @Autowired
    private AnnouncementsMapper announcementsMapper;

    @Override
    public List<Announcements> announcementsAll() {
        // The mapper's query sets the order, newest update first.
        return announcementsMapper.announcementsAll();
    }
}
