/*
 * Data holder for one announcement: its id, title, content and last update time. Field and
 * accessor names keep the underscored names announcement_id and updated_at, and the announcements
 * test expects the newest updated_at to be listed first.
 */
package top.jalmelio.demo.pojo;

import java.time.LocalDateTime;

public class Announcements {

    private Integer announcement_id;
    private String title;
    private String content;
    private LocalDateTime updated_at;

    public Integer getAnnouncement_id() {
        return announcement_id;
    }

    public void setAnnouncement_id(Integer announcement_id) {
        this.announcement_id = announcement_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LocalDateTime getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(LocalDateTime updated_at) {
        this.updated_at = updated_at;
    }
}
