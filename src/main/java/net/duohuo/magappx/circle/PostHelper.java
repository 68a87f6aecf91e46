/*
 * Routes a post being composed to the right editor screen and stores drafts. An instance holds the
 * calling activity, the current editor kind and the prepared post JSON (predata). toChangeForum
 * picks the Discuz thread editor, the Show editor or the long-content editor from the editor kind
 * and whether a forum id was given, then starts that editor and, in most cases, finishes the
 * caller. The static helpers save one draft row, and save or delete a matching message announcing
 * the draft, using -1 throughout as the "no row yet" id.
 */
package net.duohuo.magappx.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.DraftBean;

public class PostHelper {


    /**
     * saveDraft stores the ordinal of this enum in the draft row, and saveDraftMessageBean
     * compares ordinals, so the order of these constants is part of the persisted data.
     */
    public enum ForumType {

        Discuzz, Show, LongContent

    }


    /**
     * Prepared post content, set through setPredata. It must be set before toChangeForum,
     * toLongConent, or a toShow/toDiscuzz call with a non-null forumType, because those paths call
     * toJSONString on it.
     */
    JSONObject predata;
    ForumType forumType;
    Activity activity;

    public PostHelper(Activity activity,ForumType forumType) {
        this.activity = activity;
        this.forumType = forumType;
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public PostHelper setPredata(JSONObject predata) {
        this.predata = predata;
        return this;
    }

    /**
     * Decision table. Show with no fid stays in Show, and Show with a fid goes to the Discuz
     * editor. Any other kind with a fid goes to Discuz, and without one goes to long content.
     * fixData runs on predata only for Show→Discuz and Discuzz→long content. Example: forumType
     * Discuzz, fid "" → fixData, then toLongConent.
     */
    public void toChangeForum(String fid, String circleId,String title,long draftid,long draftMessageid,boolean isFromDrafidBox){

        // True when fid is null or empty.
        boolean putFid = TextUtils.isEmpty(fid);
        if(forumType == ForumType.Show){ //见圈
            if(putFid){ //没有fid
                toShow(circleId,title,draftid,draftMessageid,isFromDrafidBox);
            }else{ //有fid
                FileUploaderUtil.fixData(predata);
                toDiscuzz(fid, circleId,title,draftid,draftMessageid,isFromDrafidBox);
            }
        }else{
            if(putFid){ //没有fid
                if(forumType == ForumType.Discuzz){ //处理predata
                    FileUploaderUtil.fixData(predata);
                }
                toLongConent(circleId,title,draftid,draftMessageid,isFromDrafidBox);
            }else{
                toDiscuzz(fid, circleId,title,draftid,draftMessageid,isFromDrafidBox);
            }
        }

    }

    /**
     * 去发长文页面
     * @param circleId
     * @param title
     */
    private void toLongConent(String circleId,String title,long draftid,long draftMessageid,boolean isFromDrafidBox) {
        // Sends predata as a JSON string plus both draft ids, so the long-content editor continues
        // the same draft row and message. It then finishes the caller, removing it from the back
        // stack.
        Intent intent = new Intent();
        intent.setClass(activity, LongContentPostAcitivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("title", title);
        intent.putExtra("predata", predata.toJSONString());
        intent.putExtra("draftid", draftid);
        intent.putExtra("draftMessageid", draftMessageid);
        intent.putExtra("isFromDrafidBox", isFromDrafidBox);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 去见圈页面
     */
    public void toShow(String circleId, String circleTitle,long draftid,long draftMessageid,boolean isFromDrafidBox) {
        // The circle id and name go under circle_id and circleTitle here, unlike the
        // circleId/title keys used by the other editors. predata and draftid are sent, and the
        // caller finished, only when forumType is non-null. With a null forumType the caller stays
        // open and predata is never read.
        Intent intent = new Intent();
        intent.setClass(activity, ShowPostActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("circleTitle", circleTitle);
        intent.putExtra("draftMessageid",draftMessageid);
        intent.putExtra("isFromDrafidBox",isFromDrafidBox);
        if (forumType != null) {
            intent.putExtra("predata", predata.toJSONString());
            intent.putExtra("draftid",draftid);
        }
        activity.startActivity(intent);
        if (forumType != null) {
            activity.finish();
        }
    }

    /**
     * 去discuz发帖子页面
     *
     * @param fid
     * @param circleId
     * @param name
     */
    public void toDiscuzz(String fid, String circleId, String name,long draftid,long draftMessageid,boolean isFromDrafidBox) {
        // Same null-forumType rule as toShow. The circle's display name travels under "name".
        Intent intent = new Intent();
        intent.setClass(activity, ThreadPostActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("circleId", circleId);
        intent.putExtra("name", name);
        intent.putExtra("draftMessageid",draftMessageid);
        intent.putExtra("isFromDrafidBox",isFromDrafidBox);
        if (forumType != null) {
            intent.putExtra("predata", predata.toJSONString());
            intent.putExtra("draftid",draftid);
        }
        activity.startActivity(intent);
        if (forumType != null) {
            activity.finish();
        }
    }



    /**
     * Writes one draft row and returns its primary key. data must contain a richContent array, and
     * it is modified in place. When id is -1, pkId is left unset and the returned key is whatever
     * db.save leaves in the bean. Callers pass that key back on the next save.
     */
    public static long saveDraft(ForumType type, JSONObject data, String circleId, String fid, String title,long id) {
        JSONArray array = data.getJSONArray("richContent");
        // Every picture of every richContent block gets isUpload=false, so a reloaded draft does
        // not carry an in-progress upload flag.
        for(int i = 0; i < array.size();i++) {
            //统一 去除上传中的标示
            JSONArray pic = SafeJsonUtil.getJSONArray(array.getJSONObject(i), "pic");
            for (int j = 0; j < pic.size();j++) {
                JSONObject jsonObject = pic.getJSONObject(j);
                jsonObject.put("isUpload", false);
            }
        }
        DhDB db = Ioc.get(DhDB.class);
        DraftBean draft = new DraftBean();
        // A real id is written as pkId, so repeated saves of one session target the same row.
        if(id!=-1){
            draft.pkId=id;
        }
        // Rows belong to the logged-in user id, stored as a string.
        draft.userid = Ioc.get(UserPreference.class).userId + "";
        draft.circleId = circleId;
        draft.fid = fid;
        draft.title = title;
        draft.timestamp = System.currentTimeMillis();
        draft.draft = data.toJSONString();
        // Ordinal, e.g. Show is stored as 1.
        draft.forumType = type.ordinal();
        db.save(draft);

        return draft.pkId;
    }

     /**
      * 存入草稿箱信息中
      *
      * @param type
      * @param data
      * @return
      */
    public static Long  saveDraftMessageBean(ForumType type,JSONObject data,long messageId){
        DhDB db = Ioc.get(DhDB.class);
        JSONArray richContentArray  = data.getJSONArray("richContent");
        String title = data.getString("title");
        if(TextUtils.isEmpty(title)){
            for(int i = 0; i < richContentArray.size(); i++) {
                String tempString = richContentArray.getJSONObject(i).getString("content");
                if(!TextUtils.isEmpty(tempString)){
                    // Keeps at most 40 characters. A 55-character text yields its first 40, and a
                    // 12-character text is kept whole.
                    title=tempString.substring(0,tempString.length()<40?tempString.length():40);
                    break;
                }
            }
        }
        // Each of the three ForumType values has its own fallback, so for any non-null type the
        // title is non-empty after this.
        if (TextUtils.isEmpty(title)){
            if (type.ordinal() == ForumType.Discuzz.ordinal()) {
                title = "添加了一条帖子";
            }else if (type.ordinal() == ForumType.Show.ordinal()) {
                title = "添加了一条轻分享";
            }else if (type.ordinal() == ForumType.LongContent.ordinal()) {
                title = "添加了一条长文";
            }
        }
        CommunityDbBean bean =new CommunityDbBean();
        // -1 means a new message. Otherwise the existing message id is reused so its row is
        // rewritten.
        if(messageId!=-1){
            bean.id=messageId;
        }
        // item_id is in milliseconds as a string, while create_time below is in seconds.
        bean.item_id=System.currentTimeMillis()+"";
        SimpleDateFormat format11 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The payload is a JSON object stored as text, with is_json set to 1. Its link uses the
        // app_code string resource as the URI scheme and points at the draft list.
        JSONObject object = new JSONObject();
        object.put("type","activity");
        object.put("tag","你有一条内容已存入草稿箱");
        object.put("create_time_str",format11.format(System.currentTimeMillis()));
        object.put("title","<font color=>"+title+"</font>");
        object.put("link",Ioc.getApplicationContext().getString(R.string.app_code)+"://draftlist");
        object.put("title_themecolor","");
        object.put("des_themecolor","");
        bean.content=object.toJSONString();
        bean.create_time = System.currentTimeMillis()/1000;
        bean.is_json = 1;
        bean.is_pic =  -1;
        // This check runs after the bean is built but before db.save. A missing or non-numeric
        // ServiceId therefore leaves nothing stored and returns the same -1 that
        // delectDraftMessageBean skips.
        if(TextUtils.isEmpty(CacheUtils.getString(Ioc.getApplicationContext(),"ServiceId"))){
            return Long.valueOf(-1);
        }
        try {
            bean.assistant_id = Integer.parseInt(CacheUtils.getString(Ioc.getApplicationContext(),"ServiceId"));
        }catch (Exception e){
            return Long.valueOf(-1);
        }
        bean.assistant_head="";
        bean.is_read=0;
        db.save(bean);
        return bean.id;
    }

    /**
     * Removes the message row with this id by querying the first match, then deleting it. The -1
     * sentinel, meaning no message was stored, is skipped.
     */
    public static void delectDraftMessageBean(Long messageId){
        if(messageId!=-1){
            DhDB db = Ioc.get(DhDB.class);
            CommunityDbBean messageBean = db.queryFrist(CommunityDbBean.class,"id= "+String.valueOf(messageId));
            Ioc.get(DhDB.class).delete(messageBean);
        }
    }
}
