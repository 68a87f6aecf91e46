/*
 * Tracks one editing session's draft row and announcement message, and drives autosave from the
 * owner's lifecycle. While the owner is resumed, a timer calls the callback every 15 seconds, and
 * pausing calls it once more. saveDraft writes through PostHelper and keeps the returned ids so
 * later saves update the same rows. postSuccess and exitTip stop autosave and clean up those rows.
 * The instance must be added as a lifecycle observer for the timer to run.
 */
package net.duohuo.magappx.circle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.user.model.DraftBean;

public class SaveDraftUtil implements LifecycleObserver {
    public interface TimeEndCallback{
       void onEnd();
    }

    /**
     * -1 means no row yet. saveDraft replaces both ids with the saved ones.
     */
    long draftid = -1;
    long draftMessageid = -1;

     /**
      * True when the draft was opened from the draft box. Then no announcement message is created
      * or deleted, and the list is notified by a post_state_change event instead.
      */
     boolean isFromDrafidBox ;
    TimeEndCallback timeEndCallback;
    Timer saveTimer;
    public SaveDraftUtil(long draftid , long  draftMessageid ,boolean isFromDrafidBox, TimeEndCallback timeEndCallback) {
        this.timeEndCallback=timeEndCallback;
        this.draftid=draftid;
        this.draftMessageid = draftMessageid;
        this.isFromDrafidBox=isFromDrafidBox;
    }

    public long getDraftMessageId(){
        return draftMessageid;
    }

    /**
     * Also clears the callback, so a timer tick already under way, or a later onPause, no longer
     * triggers a save.
     */
    public void cancleTimer(){
        if(saveTimer!=null){
            saveTimer.cancel();
            saveTimer=null;
        }
        timeEndCallback = null;
    }

    /**
     * After a successful post, an existing draft row is deleted and the draft list notified. The
     * announcement message is removed only for sessions not opened from the draft box.
     */
    public void postSuccess(){
        cancleTimer();
        if(draftid!=-1){
            //发帖成功需要删除草稿箱之前的草稿
            DhDB db = Ioc.get(DhDB.class);
            db.delete(DraftBean.class,"pkId="+draftid);
            Ioc.get(EventBus.class).fireEvent("post_state_change");
        }
        if(!isFromDrafidBox){
            PostHelper.delectDraftMessageBean(draftMessageid);
        }
    }

    /**
     * Only type -1 cleans up. A new session deletes its draft row and message, while a draft-box
     * session keeps its draft and just notifies the list. Every type stops autosave.
     */
    public void exitTip( int type){
        cancleTimer();
        if(type==-1){
            if(!isFromDrafidBox){
                DhDB db = Ioc.get(DhDB.class);
                db.delete(DraftBean.class,"pkId="+draftid);
                PostHelper.delectDraftMessageBean(draftMessageid);
            }else {
                Ioc.get(EventBus.class).fireEvent("post_state_change");
            }
        }

    }

    /**
     * 存草稿 type 0 Discuzz 帖子 1 Show 轻分享 draftTitle 草稿标题 data 草稿内容
     */
    public long  saveDraft(PostHelper.ForumType type, JSONObject data, String circleId, String fid, String draftTitle){
        // Passing the current draftid makes repeat saves update one row, e.g. -1 on the first
        // save, then the returned key.
        draftid = PostHelper.saveDraft(type, data, circleId, fid, draftTitle, draftid);
        if(isFromDrafidBox){
            Ioc.get(EventBus.class).fireEvent("post_state_change");
        }else {
            draftMessageid = PostHelper.saveDraftMessageBean(type, data,draftMessageid);
        }
        return draftid;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner){
        // TimerTask runs on the Timer's own background thread, not the main thread. The first run
        // comes 15 s after resume, then every 15 s.
        saveTimer=new Timer();
        saveTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(timeEndCallback!=null){
                    timeEndCallback.onEnd();
                }
            }
        }, 15000, 15000);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner){
        // Stops the timer first, then saves once immediately so leaving the screen keeps the
        // latest content.
        if(saveTimer!=null){
            saveTimer.cancel();
            saveTimer=null;
        }
        if(timeEndCallback!=null){
            timeEndCallback.onEnd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner){
        // Detaches from the lifecycle so the owner no longer holds this observer.
        owner.getLifecycle().removeObserver(this);
    }
}
