/*
 * Describes a file picked as an attachment, with its id, name, path, MIME type, size, modification
 * time, selection flag, file type and price. Identity rests on id alone: equals and hashCode
 * ignore every other field, so two items with the same id count as one in sets and maps. An item
 * with a null id equals nothing, not even itself. compareTo orders items by modifiedDate with the
 * newest first, so sorting a list of these puts recent files on top.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.circle.circle.dataview.ShowPostAttachMentLayout;

/**
 * 本地文件附件
 */
public class FileItem implements Comparable<FileItem> {
    private String id;
    private String name;
    private String path;
    private String mimeType;
    private long size;
    private long modifiedDate;
    /**
     * A mutable flag, and it does not take part in equals, so toggling it never changes an item's
     * identity in a set.
     */
    private boolean selected;
    private String fileType;
    private int price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public FileItem() {
    }

    /**
     * This constructor leaves fileType null and price 0.
     */
    public FileItem(String id, String name, String path, String mimeType, long size, long modifiedDate, boolean selected) {
    this.id = id;
    this.name = name;
    this.path = path;
    this.mimeType = mimeType;
    this.size = size;
    this.modifiedDate = modifiedDate;
    this.selected = selected;
    }

    public String getExtensionName() {
    return name;
    }

    public String getResultSize() {
    return ShowPostAttachMentLayout.getNetFileSizeDescription(size);
    }

    @Override
    public boolean equals(Object o) {
    return o instanceof FileItem && id != null && id.equals(((FileItem) o).id);
    }

    @Override
    public int hashCode() {
    // Consistent with equals: items that share an id share a hash, and a null id hashes to 0.
    return id == null ? 0 : id.hashCode();
    }

    @Override
    public int compareTo(FileItem o) {
    // The arguments are swapped so that later times sort first; modified dates 100 and 200 end up
    // ordered 200, 100. Long.compare avoids the overflow that subtracting two longs could cause.
    return Long.compare(o.modifiedDate, modifiedDate);
    }
}
