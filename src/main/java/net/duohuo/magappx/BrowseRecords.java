/*
 * Records browsing history in the local database: general page visits, watched videos, and the
 * user home pages most often visited by the logged-in user. Each public entry point first looks
 * for an existing row by its key. A found row only gets its timestamp (and, for users, name and
 * head) refreshed. Otherwise a new row is written, or, once the table is full for that code or
 * owner, the oldest row is overwritten, so each history stays bounded. The values to write travel
 * through static fields that the entry point sets before calling its save helper.
 */
package net.duohuo.magappx;

import android.text.TextUtils;

import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.circle.feeds.FreedsFollowFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;
import net.duohuo.magappx.main.user.model.UserInfoDbBean;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

public class BrowseRecords {

    /**
     * Tag that separates general history rows from video rows, which use videoCode, so the two
     * kinds never count against each other's limit.
     */
    private static String code = UrlScheme.appcode;
    private static String videoCode = UrlScheme.appcode + "Video";

    /**
     * Shared with saveDbData, which reads these instead of taking parameters, so they must be
     * assigned before it runs.
     */
    private static String titleV;
    private static String urlV;

    public static void browseRecords(String titleV, String url) {
            BrowseRecords.titleV =  titleV;
            // Assigned before the empty check, so even a rejected call overwrites the previous
            // values.
            BrowseRecords.urlV =  TextUtils.isEmpty( url ) ? "" : url ;
            if (TextUtils.isEmpty(titleV) || TextUtils.isEmpty(url)) {
                return;
            }
            DhDB db = Ioc.get(DhDB.class);
            // The url and code pair identifies a record; a repeat visit reuses the row and keeps
            // its original title.
            BrowseRecordsDbBean bean = db.queryFrist(BrowseRecordsDbBean.class, "url = ? and code = ?", url, code);
            if (bean != null) {
                saveDbData(db,bean, true);
            }else{
                BrowseRecordsDbBean mBean = new BrowseRecordsDbBean();
                saveDbData(db,mBean, false);
            }

    }

    private static void saveDbData(DhDB db, BrowseRecordsDbBean bean, boolean isUpdate){
        if (isUpdate) {
            // Only the timestamp moves, which makes this record the newest when rows are ordered
            // by time.
            bean.timestamp = System.currentTimeMillis();
            db.update(bean);
        } else {
            List<BrowseRecordsDbBean> list = db.queryList(BrowseRecordsDbBean.class, "code = ? ", code );
            // For example, with 200 rows already stored for this code, isListMax is true and no
            // new row is added.
            boolean isListMax = list != null &&  list.size() >= 200 ? true : false;
            if( isListMax ){
                // 记录已满时覆盖最旧的一条
                bean = db.queryFrist( BrowseRecordsDbBean.class , "code = ?  order by timestamp asc LIMIT 0 , 200" , code );
                if(bean == null ){
                    bean = new BrowseRecordsDbBean();
                }
            }
            bean.code = code;
            bean.title = titleV;
            bean.url = urlV;
            bean.timestamp = System.currentTimeMillis();
            if(isListMax){
                // A reused row already exists, so it is updated in place and the count stays at
                // 200; a fresh bean is saved as a new row.
                db.update(bean);
            }else{
                db.save(bean);
            }
        }
    }

    /**** 视频观看记录   ****/
    private static int videoDuration;
    private static String picUrl;
    private static String videoTitle;
    private static String videoDesc;
    private static String videoLink;

    /**
     * Stores the arguments in the video fields below, then updates or inserts a row keyed by link
     * and videoCode.
     */
    public static void videoBrowseRecords(String picUrl, String videoTitle, String videoDesc, String videoLink, int videoTime) {

        BrowseRecords.picUrl = picUrl;
        BrowseRecords.videoTitle =  videoTitle;
        BrowseRecords.videoDesc =  videoDesc;
        BrowseRecords.videoLink =  TextUtils.isEmpty( videoLink ) ? "" : videoLink ;
        BrowseRecords.videoDuration =  videoTime ;// 视频播放时长

        DhDB db = Ioc.get(DhDB.class);
        WatchVideoRecordBean bean = db.queryFrist(WatchVideoRecordBean.class, "link = ? and code = ?", videoLink, videoCode);
        if (bean == null) {
            WatchVideoRecordBean vBean = new WatchVideoRecordBean();
            saveVideoDbData(db,vBean, false);
        }else{
            saveVideoDbData(db,bean, true);
        }

    }

    /**
     * Reads title, picture, description, link and duration from the static fields, so
     * videoBrowseRecords must set them first; the same 200-row oldest-overwrite rule applies as
     * for general records.
     */
    public static void saveVideoDbData(DhDB db, WatchVideoRecordBean bean, boolean isUpdate){
        if (isUpdate) {
            bean.timestamp = System.currentTimeMillis();
            db.update(bean);
        } else {
            List<WatchVideoRecordBean> list = db.queryList(WatchVideoRecordBean.class, "code = ? ", videoCode );
            boolean isListMax = list != null &&  list.size() >= 200 ? true : false;
            if( isListMax ){
                // 记录已满时覆盖最旧的一条
                bean = db.queryFrist( WatchVideoRecordBean.class , "code = ?  order by timestamp asc LIMIT 0 , 200" , videoCode );
                if(bean == null ){
                    bean = new WatchVideoRecordBean();
                }
            }
            bean.code = videoCode;
            bean.title = videoTitle;
            bean.picUrl = picUrl;
            bean.desc = videoDesc;
            bean.videoTime = videoDuration;
            bean.link = videoLink;
            bean.timestamp = System.currentTimeMillis();

            if(isListMax){
                db.update(bean);
            }else{
                db.save(bean);
            }
        }
        // Each watched video is also written to the general history under its title and link; an
        // empty title or link makes browseRecords skip the insert.
        browseRecords( videoTitle, videoLink );// 通用记录
    }

    /**
     * 用户最常访问
     */
    public static void userHomeBrowseRecords( String userid, String name, String head ) {
        // Records are keyed by the logged-in user's id, so nothing is stored without a login.
        if(!UserApi.checkLogin()){
            return;
        }
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(name)) {
            return;
        }
        DhDB db = Ioc.get(DhDB.class);
        UserInfoDbBean bean = db.queryFrist(UserInfoDbBean.class, "myuserid = ? and userid = ?",  Ioc.get(UserPreference.class).getUserId() , userid);

        boolean isUpdate = false;
        if (bean != null) {// 数据库存在记录
            isUpdate = true;
        }else{
            bean = new UserInfoDbBean();
        }
        saveUserInfo( db,bean, userid, name, head, isUpdate );

        // 通知最常访问列表刷新
        FreedsFollowFragment.isUpdateMostOftenVisit = true;
    }

    private static void saveUserInfo(DhDB db, UserInfoDbBean bean, String userid, String name, String head, boolean isUpdate){
        if (isUpdate) {
            bean.timestamp = System.currentTimeMillis();
            // Here head may be null: only userid and name are checked by the caller, so head is
            // compared null-safely.
            if (!name.equals(bean.name)) {
                bean.name = name;
            }
            if (!TextUtils.equals(head, bean.head)) {
                bean.head = head;
            }
            db.update(bean);
        } else {
            int userId = Ioc.get(UserPreference.class).getUserId();
            List<UserInfoDbBean> list = db.queryList(UserInfoDbBean.class, "myuserid = ? ", userId);
            // Each logged-in user keeps at most 5 visited users, counted by myuserid, so one
            // user's visits never evict another's.
            boolean isListMax = list != null && list.size() >= 5 ? true : false;
            if (isListMax) {
                // 记录已满时覆盖最旧的一条
                bean = db.queryFrist(UserInfoDbBean.class, "myuserid = ? order by timestamp asc limit 0, 5" , userId);
                if (bean == null) {
                    bean = new UserInfoDbBean();
                }
            }
            // Stored as a string, while the query above passes the int id.
            bean.myuserid = userId  + "";
            bean.userid = userid;
            bean.name = name;
            bean.head = head;
            bean.timestamp = System.currentTimeMillis();
            if (isListMax) {
                db.update(bean);
            } else {
                db.save(bean);
            }
        }
    }
}
