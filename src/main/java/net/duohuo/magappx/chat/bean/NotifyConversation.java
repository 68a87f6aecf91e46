/*
 * Stores one notification category row in the local database, found by code, with its latest
 * content, unread count, creation time as text and pin time. The manager merges server JSON into
 * these rows, and the wrapper reads the name and time from them, multiplying the creation time by
 * 1000. The display name and icon are derived from the code, and the job name is taken from site
 * configuration when an entry matches.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.NoColumn;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;

public class NotifyConversation {

    /**
     * Primary key of the row, while lookups are done by code.
     */
    @Column(pk = true)
    public Long id;
    /**
     * Not stored in the table, so any text set here is lost when the row is reloaded.
     */
    @NoColumn
    //时间显示文本
    public String create_time_str;
    @Column(name = "code")
    //区分消息类型
    public String code;
    @Column(name = "create_time")
    public String create_time;
    @Column(name = "content")
    public String content;
    @Column
    public int count;
    /**
     * 0 means unpinned; pinning stores a millisecond time.
     */
    @Column(name = "isTop")
    public long isTop = 0;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    /**
     * 资源图片
     *
     * @return
     */
    public int getIcon() {
        // The job code has no icon of its own and gets the default avatar, as any unknown code
        // does.
        if ("at".equals(code)) {
            return R.drawable.message_icon_at;
        } else if ("focus".equals(code)) {
            return R.drawable.message_icon_follow;
        } else if ("applaud".equals(code)) {
            return R.drawable.message_icon_fab;
        } else if ("comment".equals(code)) {
            return R.drawable.message_icon_comment;
        } else if ("chat".equals(code)) {
            return R.drawable.message_icon_hi;
        } else {
            return R.drawable.default_avatar;
        }
    }

    public String getName() {
        if ("at".equals(code)) {
            return "@我的";
        } else if ("focus".equals(code)) {
            return "关注";
        } else if ("applaud".equals(code)) {
            return "点赞";
        } else if ("comment".equals(code)) {
            return "评论";
        } else if ("chat".equals(code)) {
            return "聊天申请";
        } else if ("job".equals(code)) {
            // For job, the title of the first configured entry whose type is job wins; with no
            // match or no array, the fixed name is used.
            JSONArray notifyIconsArray = Ioc.get(SiteConfig.class).notifyIconsArray;
            if (notifyIconsArray != null) {
                for (int i = 0; i < notifyIconsArray.size(); i++) {
                    JSONObject object = SafeJsonUtil.getJSONObjectFromArray(notifyIconsArray, i);
                    if (code.equals(SafeJsonUtil.getString(object, "type"))) {
                        return SafeJsonUtil.getString(object, "title");
                    }
                }
            }
            return "招聘小助手";
        } else {
            return "";
        }
    }


}
