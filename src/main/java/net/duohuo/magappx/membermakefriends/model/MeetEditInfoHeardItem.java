/*
 * Holds one photo slot for profile editing, with server fields mapped in through fastjson and a
 * display state derived from the server status. Equality and hashing use only picAid, so two items
 * for the same picture match even when their URL, id or state differ, which governs list lookups
 * and hash-based collections. clone builds a new item through the setters.
 */
package net.duohuo.magappx.membermakefriends.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class MeetEditInfoHeardItem {


    public boolean isLoadding;
    public int id;
    public int state;
    public int status;
    @JSONField(name = "pic_aid")
    private String picAid;
    @JSONField(name = "pic_url")
    public String picUrl;
    public boolean isLoadding() {
        return isLoadding;
    }

    public void setLoadding(boolean loadding) {
        isLoadding = loadding;
    }

    public int getId() {
        return this.id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    /**
     * Maps the status to a state: -1 gives 1, 1 gives 2 and 2 gives 3. Any other status is stored,
     * but state keeps its previous value.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == -1) {
            state = 1;
        } else if (status == 1) {
            state = 2;
        } else if (status == 2) {
            state = 3;
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicAid() {
        return picAid;
    }

    public void setPicAid(String picAid) {
        this.picAid = picAid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MeetEditInfoHeardItem)) return false;
        MeetEditInfoHeardItem that = (MeetEditInfoHeardItem) o;
        return Objects.equals(getPicAid(), that.getPicAid());
    }

    @Override
    public int hashCode() {

        return Objects.hash(getPicAid());
    }

    @Override
    public MeetEditInfoHeardItem clone() {
        MeetEditInfoHeardItem meetEditInfoHeardItem=new MeetEditInfoHeardItem();
        meetEditInfoHeardItem.setPicAid(picAid);
        meetEditInfoHeardItem.setPicUrl(picUrl);
        meetEditInfoHeardItem.setId(id);
        meetEditInfoHeardItem.setLoadding(isLoadding);
        meetEditInfoHeardItem.setState(state);
        return meetEditInfoHeardItem;
    }
}
