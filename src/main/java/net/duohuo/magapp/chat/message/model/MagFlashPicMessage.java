/*
 * Flash picture chat message whose fields all live in the JSON content: local and remote picture
 * paths, size, and two destroy flags selected by selfMessage.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagFlashPicMessage extends MagappMessage {

    public MagFlashPicMessage(Message bean) {
        super(bean);
    }

    public String getLocalPicPath() {
        return SafeJsonUtil.getString(getContent(), "localPicPath");
    }

    public int getPicWidth(){
        return SafeJsonUtil.getInteger(getContent(), "width");
    }

    public int getPicHight(){
        return SafeJsonUtil.getInteger(getContent(), "height");
    }
    /**
     * The URL is put into the content object and then written back through setContent.
     */
    public void setRemotePicPath(String photo_url) {
        JSONObject content=getContent();
        content.put("url",photo_url);
        setContent(content);
    }

    public String getRemotePicPath() {
        return SafeJsonUtil.getString(getContent(), "url");

    }

    /**
     * selfMessage picks which flag is set, selfDestroy or destroy, so marking one side leaves the
     * other unmarked.
     */
    public void setDestory(boolean selfMessage){
        JSONObject content=getContent();
        if(selfMessage){
            content.put("selfDestroy",true);
        } else {
            content.put("destroy",true);
        }
        setContent(content);
    }

    /**
     * Counts as destroyed once the time stamp, read as epoch milliseconds, is more than
     * 172,800,000 ms (two days) behind now; a time stamp that fails to parse skips that check, and
     * only the flag for the chosen side decides.
     */
    public boolean isDestory(boolean selfMessage){
        JSONObject content=getContent();
        try {
            long time=Long.parseLong(getTimeStamp());
            long day2=1000*60*60*24*2;
            if(time<System.currentTimeMillis()-day2){//超过两天自动销毁
                return true;
            }
        }catch (Exception e){

        }
        if(SafeJsonUtil.getBoolean(content,selfMessage?"selfDestroy":"destroy")){
            return true;
        } else {
            return false;
        }
    }
}
