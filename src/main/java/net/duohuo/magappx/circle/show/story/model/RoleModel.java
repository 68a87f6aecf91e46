/*
 * Holds one story character: its screen side, bubble and text colours, name, avatar and pendant
 * ids. praseRoleModel builds it from a role JSON object, and getRoleJson writes it back for
 * saving, updating or previewing a story. On the way out, getBoxColor and getTextColorForJson fill
 * in side-based defaults. The two directions use different key sets, so a parsed object is not
 * written back under the same keys.
 */
package net.duohuo.magappx.circle.show.story.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;

public class RoleModel {
    /**
     * Only Role_right is tested for colour defaults, so Role_left, Role_Aside and any unknown
     * value all get the left-side colours.
     */
    public static final int Role_left = 1; //人在左边
    public static final int Role_right = 2; //人在右边
    public static final int Role_Aside = 3; //描述角色

    /**
     * Content_TEXT_COLOR_DEFAULT means "pick from the side": white on the right, dark elsewhere.
     */
    public static final int Content_TEXT_COLOR_DEFAULT = 0; //文字色彩跟随
    public static final int Content_TEXT_COLOR_DARK = 1; //黑色文字
    public static final int Content_TEXT_COLOR_LIGHT = 2; //白色文字

    /**
     * 默认的左边文字框颜色
     */
    public static final String Content_BOX_COLOR_LEFT = "#F1F1F1";
    /**
     * 默认的右边文字框颜色
     */
    public static final String Content_BOX_COLOR_RIGHT = "#10B7F4";


    public String id = "";//角色ID

    public int status; //角色状态

    public int roleType = Role_left;//角色在屏幕的位置 Role_left,Role_right,Role_Aside

    public String headPendant = ""; //角色头像挂件
    public String headPendantAid = ""; //角色头像挂件 aid

    public String boxColor = ""; //文字框颜色 16进制
    public int colorType = Content_TEXT_COLOR_DEFAULT; //文字颜色 Content_TEXT_COLOR_DEFAULT，Content_TEXT_COLOR_DARK，Content_TEXT_COLOR_LIGHT

    public String name; //角色名称

    public String head; //头像Url

    @JSONField(name = "head_aid")
    public String headAid;

    @JSONField(name = "order_id")
    public int orderId; //order ID

    @JSONField(name = "group_id")
    public int groupId; //group ID

    public boolean isRightRole(){
        return roleType == Role_right;
    }

    @JSONField(serialize = false)
    public JSONObject getRoleJson() { //用于序列化成故事/更新故事/预览故事的本地Json
        JSONObject jsonObject = new JSONObject();
        // headPendantAid is written under "pendant", while praseRoleModel reads "pendant" into
        // headPendant; likewise "head" here carries headAid, not the head URL.
        jsonObject.put("pendant", headPendantAid);
        // Written already resolved, so an empty boxColor goes out as the side's default colour,
        // not as an empty string.
        jsonObject.put("box_color", getBoxColor());
        jsonObject.put("text_style", getTextColorForJson());
        jsonObject.put("type", roleType);
        jsonObject.put("name",name);
        jsonObject.put("head",headAid);

        return jsonObject;
    }

    @JSONField(serialize = false)
    public int getTextColorForJson(){
        // For example, colorType 0 with Role_right gives 2 (light), and with Role_left or
        // Role_Aside gives 1 (dark). Any non-zero value is passed through unchanged.
        if(colorType == 0){
            return roleType == Role_right ? Content_TEXT_COLOR_LIGHT:Content_TEXT_COLOR_DARK;
        }else {
            return colorType;
        }
    }


    /**
     * 解析角色json
     *
     * @param role 角色json
     */
    public static RoleModel praseRoleModel(JSONObject role) {
        RoleModel model = new RoleModel();
        model.boxColor = SafeJsonUtil.getString(role,"box_color");
        model.head = SafeJsonUtil.getString(role,"head");
        model.name =  SafeJsonUtil.getString(role,"name");
        // A missing "text_style" falls back to 0, that is, follow the side.
        model.colorType =  SafeJsonUtil.getInteger(role,"text_style",0);
        model.headAid =  SafeJsonUtil.getString(role,"head_aid");
        model.headPendant = SafeJsonUtil.getString(role,"pendant");
        model.headPendantAid =  SafeJsonUtil.getString(role,"pendant_aid");
        model.roleType = SafeJsonUtil.getInteger(role,"type");

        return model;
    }


    /**
     * 获取设置好的文字色彩
     */
    @JSONField(serialize = false)
    public String getTextColor(){
       // Same mapping as getTextColorForJson but as hex colours. Any colorType other than 0 or 1
       // yields white.
       if(colorType == Content_TEXT_COLOR_DEFAULT){
           return roleType == Role_right ? "#ffffff" : "#111111";
       }else if(colorType == Content_TEXT_COLOR_DARK){
           return "#111111";
       }else {
           return "#ffffff";
       }
    }

    /**
     * 获取设置好的文字框色彩
     * @return 16进制色彩
     */
    public String getBoxColor(){
        // A null or empty boxColor falls back to the fixed right or left default.
        if(!TextUtils.isEmpty(this.boxColor)){
            return this.boxColor;
        }

        return roleType == Role_right ? Content_BOX_COLOR_RIGHT : Content_BOX_COLOR_LEFT;
    }

}
