/*
 * One entry of a story, either a text line or one picture, spoken by a RoleModel. paraseJson
 * builds it from JSON, getItemViewType turns the role's side and the content kind into a code from
 * 1 to 6, and getStoryItemJson writes it back out. The bubble and text colours come straight from
 * the role. roleModel must be set before getItemViewType, getStoryItemJson, getBoxColor or
 * getTextColor is called, since each dereferences it.
 */
package net.duohuo.magappx.circle.show.story.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;

public class StoryItemModel {

    public static final int Content_TEXT = 0;
    public static final int Content_PIC = 1;

    String text; //文字内容

    String picAid; //图片aid

    String picUrl; //图片url

    String picLocalPath; //图片本地路径

    public int width; //图片宽度

    public int height; //图片高度

    RoleModel roleModel; //角色

    /**
     * Starts as Content_TEXT (0) until a picture setter or setContentType changes it.
     */
    int contentType; //内容样式 0为文字 1为图片


    public StoryItemModel(){


    }

    /**
     * Only the role is stored; the contentType argument is not assigned, so the item stays
     * Content_TEXT until a setter changes it.
     */
    public StoryItemModel(RoleModel roleModel, int contentType){
        this.roleModel = roleModel;
    }

    public void setText(String text) {
        // Null or empty text is ignored entirely: neither the text nor the content type changes.
        if(!TextUtils.isEmpty(text)){
            contentType = Content_TEXT;
            this.text = text;
        }
    }

    public String getPicLocalPath() {
        return picLocalPath;
    }

    /**
     * Changes only the path; the content type and size stay as they were.
     */
    public void setPicLocalPath(String picLocalPath) {
        this.picLocalPath = picLocalPath;
    }

    /**
     * 设置图片本地路径及尺寸，内容样式改为图片
     *
     * @param picLocalPath 图片本地路径
     */
    public void setPicLocalPath(String picLocalPath, int width, int height) {
        // Switches the item to a picture; any earlier text is kept in the field but is no longer
        // written by getStoryItemJson.
        this.contentType = Content_PIC;
        this.width = width;
        this.height = height;
        this.picLocalPath = picLocalPath;
    }


    /**
     * 获取该Item类型：1:旁白文字 2:旁白图片 3:左边文字 4:左边图片 5:右边文字 6:右边图片
     *
     * @return 类型
     */
    @JSONField(serialize = false)
    public int getItemViewType() {
        // For example, a picture whose role is Role_right gives 6, and a text whose role is
        // Role_Aside or an unknown type gives 1.
        if (contentType == Content_TEXT) {
            if (roleModel.roleType == RoleModel.Role_left) {
                return 3; //左边文字
            } else if (roleModel.roleType == RoleModel.Role_right) {
                return 5; //右边文字
            } else {
                return 1; //旁白
            }
        } else {
            if (roleModel.roleType == RoleModel.Role_left) return 4; //左边图片
            else if (roleModel.roleType == RoleModel.Role_right) return 6; //右边图片
            else return 2;
        }
    }

    public RoleModel getRoleModel() {
        return roleModel;
    }

    public void setRoleModel(RoleModel roleModel) {
        this.roleModel = roleModel;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public static StoryItemModel paraseJson(JSONObject jsonObject) {
        StoryItemModel storyItemModel = new StoryItemModel();

        storyItemModel.roleModel =  RoleModel.praseRoleModel(SafeJsonUtil.getJSONObject(jsonObject,"role"));

        // The "contenttype" key is checked first, otherwise "type". Any value other than "text",
        // including a missing one, is treated as a picture.
        if(jsonObject.containsKey("contenttype")){
            if("text".equals(SafeJsonUtil.getString(jsonObject,"contenttype"))){
                storyItemModel.setText(SafeJsonUtil.getString(jsonObject,"content"));
            }else {
                // The first list entry's url serves as both the local path and picUrl, along with
                // its width and height.
                storyItemModel.setPicLocalPath(SafeJsonUtil.getString(jsonObject,"list.0.url"),SafeJsonUtil.getInteger(jsonObject,"list.0.width"),
                        SafeJsonUtil.getInteger(jsonObject,"list.0.height"));
                storyItemModel.setPicUrl(SafeJsonUtil.getString(jsonObject,"list.0.url"));
                storyItemModel.setPicAid(SafeJsonUtil.getString(jsonObject,"list.0.aid"));
            }
        }else {
            if("text".equals(SafeJsonUtil.getString(jsonObject,"type"))){
                storyItemModel.setText(SafeJsonUtil.getString(jsonObject,"content"));
            }else {
                storyItemModel.setPicLocalPath(SafeJsonUtil.getString(jsonObject,"list.0.url"),SafeJsonUtil.getInteger(jsonObject,"list.0.width"),
                        SafeJsonUtil.getInteger(jsonObject,"list.0.height"));
                storyItemModel.setPicUrl(SafeJsonUtil.getString(jsonObject,"list.0.url"));
                storyItemModel.setPicAid(SafeJsonUtil.getString(jsonObject,"list.0.aid"));
            }
        }

        return storyItemModel;
    }

    public String getText() {
        return text;
    }

    public String getPicAid() {
        return picAid;
    }

    public void setPicAid(String picAid) {
        this.picAid = picAid;
    }

    @JSONField(serialize = false)
    public JSONObject getStoryItemJson(){ //用于序列化成故事/更新故事/预览故事的本地Json
        JSONObject jsonObject = new JSONObject();
        // Every non-text item is written as "img".
        jsonObject.put("type",contentType==Content_TEXT ? "text" : "img");

        if(contentType == Content_TEXT){
            jsonObject.put("content",text);
        }else {
            JSONArray jsonArray = new JSONArray();
            // Only the picture aid goes out; the url, local path and size are not written.
            jsonArray.add(picAid);
            jsonObject.put("list",jsonArray);
        }

        // The role is embedded with its colours already resolved to defaults.
        jsonObject.put("role",roleModel.getRoleJson());

        return  jsonObject;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


    /**
     * 获取该Item的气泡框色彩，并不适用于图片内容
     */
    @JSONField(serialize = false)
    public String getBoxColor() {
        return roleModel.getBoxColor();
    }

    /**
     * 获取该Item的字体色彩，并不适用于图片内容
     */
    @JSONField(serialize = false)
    public String getTextColor(){
        return roleModel.getTextColor();
    }


}
