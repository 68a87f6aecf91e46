/*
 * Shows a bottom sheet of share and report actions over an activity. The constructor inflates the
 * layout at display width and full height and binds the click handlers. It hides the command entry
 * unless the site config's ksw_app_key is "1", and hides the chat entry unless chat is enabled.
 * Each action click forwards to the callback, if one is set, and then dismisses. show and dismiss
 * slide and fade the inner layout over 200 ms, and the window only closes once the outgoing slide
 * ends.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.SiteConfig;

public class FriendIndexPopupWindow extends PopupWindow{

    /**
     * Used only for converting 250 dp to pixels for the slide distance.
     */
    Activity mContext;

    public FriendIndexPopupWindow(Activity context, FriendIndexActionCallback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.friend_index_popupwindow_view,null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        mCallback = callback;
        // Must follow super so that getContentView is non-null; it attaches the click handlers
        // below.
        ButterKnife.bind(this, getContentView());
        mContext = context;
        //设置能否点击外部关闭
        this.setFocusable(true);
        // "1".equals also copes with a null config value, which hides the entry.
        getContentView().findViewById(R.id.word_of_command).setVisibility("1".equals(Ioc.get(SiteConfig.class).ksw_app_key)?View.VISIBLE:View.GONE);
        getContentView().findViewById(R.id.share_chat).setVisibility(AppAbilitySplit.judgeChat()?View.VISIBLE:View.GONE);


    }
    /**
     * May be null; every handler checks it before calling.
     */
    FriendIndexActionCallback mCallback;

    /**
     * The host implements these to perform each action; the popup only routes the click and then
     * closes itself.
     */
    public interface FriendIndexActionCallback{
        void cardAction();
        void chatAction();
        void reportAction();
        void commandAction();
    }


    @OnClick(R.id.share_card)
    public void onCard(){
        if(mCallback!=null){
            mCallback.cardAction();
        }
        dismiss();
    }

    @OnClick(R.id.share_chat)
    public void onChat(){
        if(mCallback!=null){
            mCallback.chatAction();
        }
        dismiss();
    }
    @OnClick(R.id.word_of_command)
    public void onCommand(){
        if(mCallback!=null){
            mCallback.commandAction();
        }
        dismiss();
    }

    @OnClick(R.id.report)
    public void onReport(){
        if(mCallback!=null){
            mCallback.reportAction();
        }
        dismiss();
    }

    @OnClick({R.id.top,R.id.cancel})
    public void onCancel(){
        dismiss();
    }

    public void show(Activity activity) {
        // Shows at the bottom of the decor view, then slides the inner layout up from 250 dp below
        // while fading it in over 200 ms. Any exception here is swallowed, so a failed show leaves
        // nothing on screen and reports nothing.
        try{
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0,0);
            View view = getContentView().findViewById(R.id.layout);
            ObjectAnimator.ofFloat(view, "translationY",IUtil.dip2px(mContext,250), 0).setDuration(200).start();
            ObjectAnimator.ofFloat(view, "alpha",0, 1).setDuration(200).start();

        }catch (Exception e){
            // 弹窗报错管理
        }
    }

    @Override
    public void dismiss() {
        View view = getContentView().findViewById(R.id.layout);
        Animator animator =  ObjectAnimator.ofFloat(view, "translationY",0,IUtil.dip2px(mContext,250)).setDuration(200);
        ObjectAnimator.ofFloat(view, "alpha",1, 0).setDuration(200).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Lets the listener reach PopupWindow.dismiss, because super inside the anonymous listener
     * refers to the listener's own superclass.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
