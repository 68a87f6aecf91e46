/*
 * Full-screen popup that offers two ways to contact a merchant: dialling its phone number, or
 * opening an in-app chat with its customer-service user. The constructor inflates the layout and
 * hides the chat option when AppAbilitySplit.judgeChat() is false. It then registers itself as the
 * click listener for both options and sizes and configures the window. homeBean supplies every
 * value the actions use, and it is read when a click happens. onClick ends with dismiss() for
 * every click it handles.
 */
package net.duohuo.magappx.circle.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.openimui.chat.ChatView;

public class ShopPopuView extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View view;

    private LinearLayout photoConsultationLayout;
    private LinearLayout onlineConsultationLayout;

    BusinessHomeBean homeBean;

    private LinearLayout layoutPopu;

    /**
     * The chat action casts context to Activity, so callers need to pass an Activity.
     */
    public ShopPopuView(Context context,BusinessHomeBean homeBean) {
        this.context = context;
        this.homeBean  = homeBean;

        // The layout is inflated with no parent, so the popup's size comes from setPopuWindow
        // rather than from the XML root.
        view = LayoutInflater.from(context).inflate(
                R.layout.consultation_view, null);

        this.setContentView(view);

        photoConsultationLayout = (LinearLayout) view.findViewById(R.id.phone_consultation);
        onlineConsultationLayout  = (LinearLayout) view.findViewById(R.id.online_consultation);
        onlineConsultationLayout.setVisibility(AppAbilitySplit.judgeChat()? View.VISIBLE : View.GONE);
        layoutPopu = (LinearLayout)view.findViewById(R.id.layout_pop);

        photoConsultationLayout.setOnClickListener(this);
        onlineConsultationLayout.setOnClickListener(this);
        setPopuWindow();
    }

    private void setPopuWindow() {
        // A focusable popup receives touch and key events, including back to close it.
        // Match-parent width and height make it cover the screen.
        this.setFocusable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Handles touches on the full-screen root. It consumes every event by returning true and
        // only considers dismissing on ACTION_UP. It compares the touch point with layoutPopu's
        // edges, which are measured relative to that root.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int left = layoutPopu.getLeft();
                int bottom = layoutPopu.getBottom();
                int y=(int) event.getY();
                int x=(int) event.getX();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(x< left || y > bottom || y<bottom){
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_consultation:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialler with the number filled in, without
                // placing the call.
                intent.setData(Uri.parse("tel:" + homeBean.getPhone()));
                context.startActivity(intent);
                break;
            case R.id.online_consultation:
                // The chat launch is passed to UserApi.afterLogin as a callback. The chat id joins
                // MagappChatCore.user_prefix to the merchant's customer-service user id, and the
                // type extra is "consultation".
                UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack(){
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent();
                        intent.setClass(context, ChatView.class);
                        intent.putExtra("id", MagappChatCore.user_prefix+homeBean.getCusUserId());
                        intent.putExtra("name", homeBean.getCusName());
                        intent.putExtra("type","consultation");
                        intent.putExtra("faceurl", homeBean.getFaceurl());
                        intent.putExtra("msgtpl", homeBean.getCusMsgTpl());
                        context.startActivity(intent);
                    }
                });
                break;
        }
        // The popup is dismissed straight after the switch, so it may already be closed before a
        // login callback runs. That callback uses only context and homeBean.
        dismiss();
    }
}
