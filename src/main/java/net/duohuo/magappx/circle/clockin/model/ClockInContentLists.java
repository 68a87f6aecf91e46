/*
 * Mutable model for one clock-in post: text, place and coordinates kept as strings, optional
 * media, counters, and nested lists of pictures, applauds and comments. Besides the accessors it
 * has three helpers. needShowMore decides from the line breaks in the text whether the body is
 * long enough to fold. addMyApplaud and cancelMyApplaud add or remove the current user's entry in
 * the applauds list, reading that user from the UserPreference that Ioc holds. Those two touch
 * only the list, so applaud_count and the applaud flag have to be updated separately by the
 * caller.
 */
package net.duohuo.magappx.circle.clockin.model;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.model.UserPreference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打卡动态
 */
public class ClockInContentLists {
    private String id;
    private String content;
    private String create_time_str;
    private String location;
    private String lat;
    private String lng;
    private String videoUrl;
    /**
     * Plain ints that default to 0 and are never derived from the lists below, so they can
     * disagree with the list sizes.
     */
    private int applaud_count;
    private int comment_total_count;
    private boolean has_more_comment;
    private boolean readAll;
    private User users;
    /**
     * The three lists stay null until set; only addMyApplaud creates one on demand.
     */
    private List<PicsInfo> pics_arr;
    private List<Applauds> applauds;
    private List<CommentInfo> comment_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getApplaud_count() {
        return applaud_count;
    }

    public void setApplaud_count(int applaud_count) {
        this.applaud_count = applaud_count;
    }

    public int getComment_total_count() {
        return comment_total_count;
    }

    public void setComment_total_count(int comment_total_count) {
        this.comment_total_count = comment_total_count;
    }

    public boolean isHas_more_comment() {
        return has_more_comment;
    }

    public void setHas_more_comment(boolean has_more_comment) {
        this.has_more_comment = has_more_comment;
    }

    public boolean isReadAll() {
        return readAll;
    }

    public void setReadAll(boolean readAll) {
        this.readAll = readAll;
    }

    public User getUsers() {
        return users;
    }

    public void setUsers(User users) {
        this.users = users;
    }

    public List<PicsInfo> getPics_arr() {
        return pics_arr;
    }

    public void setPics_arr(List<PicsInfo> pics_arr) {
        this.pics_arr = pics_arr;
    }

    public List<Applauds> getApplauds() {
        return applauds;
    }

    public void setApplauds(List<Applauds> applauds) {
        this.applauds = applauds;
    }

    public List<CommentInfo> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentInfo> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Backing field for the applaud state; its getter is named is_applaud while its setter is
     * setApplaud, so both names must be kept if either is used by name.
     */
    private boolean isApplaud;

    public boolean is_applaud() {
        return isApplaud;
    }

    public void setApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }

    /**
     * Counts newline characters, so the fold applies from six breaks on. For example, seven lines
     * joined by six newlines gives 6 > 5, which is true, while six lines (five breaks) gives
     * false.
     */
    public boolean needShowMore() {
        return StrUtil.countMatches(content, "\n") > 5;
    }

    /**
     * Adds the current user at the front of the applauds list at most once, so calling it twice
     * leaves one entry.
     */
    public void addMyApplaud() {
        // The list is created lazily so the first applaud on a post without any applauds still
        // works.
        if (applauds == null) {
            applauds = new ArrayList<>();
        }
        UserPreference user = Ioc.get(UserPreference.class);
        for (Applauds a : applauds) {
            // The numeric user id is turned into a string before comparison because Applauds
            // stores its id as text; for example, id 42 becomes "42".
            if ((user.getUserId() + "").equals(a.getUserId())) {
                return;
            }
        }
        Applauds applaud = new Applauds();
        applaud.setUserId(user.getUserId() + "");
        applaud.setHead(user.getHead());
        // Index 0 puts the new entry first, ahead of applauds that were already loaded.
        applauds.add(0, applaud);
    }

    /**
     * Removes the current user's applaud if it is present; a null list or a missing entry leaves
     * the post unchanged.
     */
    public void cancelMyApplaud() {
        if (applauds == null) {
            return;
        }
        UserPreference user = Ioc.get(UserPreference.class);
        // Removal goes through the iterator because removing from the list while a for-each loop
        // walks it would throw ConcurrentModificationException.
        Iterator<Applauds> iterator = applauds.iterator();
        while (iterator.hasNext()) {
            if ((user.getUserId() + "").equals(iterator.next().getUserId())) {
                iterator.remove();
                // Stops after the first match, so only one entry is removed even if the list holds
                // duplicates.
                return;
            }
        }
    }
}
