/*
 * Holds an audio file's duration, path, size and file type behind getters and setters, plus public
 * name and date fields that have setters only. getResultSize turns the stored size into a display
 * string by passing it to ShowPostAttachMentLayout.getNetFileSizeDescription.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.circle.circle.dataview.ShowPostAttachMentLayout;

/**
 * 本地音频文件
 */
public class AudioFileModel {
    private int duration;
    private String path;
    private long size;
    private String fileType;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
    /**
     * name and date are public and have no getters, so readers access the fields directly.
     */
    public String name;
    public long date;

    public void setName(String name) {
    this.name = name;
    }

    public void setDate(long date) {
    this.date = date;
    }

    public String getResultSize() {
    return ShowPostAttachMentLayout.getNetFileSizeDescription(size);
    }
}
