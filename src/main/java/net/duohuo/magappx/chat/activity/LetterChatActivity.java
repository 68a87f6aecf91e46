/*
 * Shows the letter conversation with one user: a DataPageAdapter loads that user's messages into
 * mailChatLv, a Timer refreshes them every five seconds, and typed text is posted to a separate
 * send URL. onCreate runs initView before setRefresh because the timer task calls refresh on the
 * adapter that initView creates. After the first successful page-1 load, onLoadSuccess scrolls to
 * the last row once. Each successful send refreshes and scrolls again after a short delay.
 * onDestroy cancels the timer.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.chat.dataview.LetterChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class LetterChatActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;
    /**
     * Set by LetterChatActivity$$Proxy. It goes through Integer.valueOf before every request, so
     * it must hold a decimal integer.
     */
    @Extra(name = "id")
    String uid;
    @Extra(name = "name")
    String name;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;
    private DataPageAdapter adapter;
    private Timer timer;
    private TimerTask task;
    /**
     * Becomes true after the first successful page-1 load, so later timer refreshes do not scroll
     * the list back to the bottom.
     */
    private boolean hasFresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter);
        initView();
        setRefresh();
    }

    private void setRefresh() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                adapter.refresh();
            }
        };
        // The first refresh comes 5000 ms after scheduling and then every 5000 ms. Fixed-rate
        // timing runs late executions closer together to keep the average rate.
        timer.scheduleAtFixedRate(task, 5 * 1000, 5 * 1000);
    }

    private void initView() {
        getNavigator().setTitle(name);
        String url = "https://app.forum.example/mag/user/v1/UserNotify/userMessageList";
        adapter = new DataPageAdapter(this, url, LetterChatBean.class, LetterChatDataView.class);
        adapter.param("uid", Integer.valueOf(uid));
        adapter.param("page", 1);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.singlePage();
        adapter.next();
        mailChatLv.setAdapter(adapter);
        mailChatLv.hideMoreView();
        mailChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is visible only while the field holds at least one character,
                // and deleting the last character hides it again.
                if(s.length()>0){
                    chatBottomSend.setVisibility(View.VISIBLE);
                }else {
                    chatBottomSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    @OnClick(R.id.chat_bottom_send)
    void onClick() {
        final String msg = mailChatEt.getText().toString();
        // Blank input sends nothing. The field is emptied as soon as the request is posted,
        // without waiting for the result.
        if(!TextUtils.isEmpty(msg)){
            sendMessage(msg, Integer.valueOf(uid));
            mailChatEt.setText("");
        }
    }

    @Override
    public void onLoadSuccess(Task mTask, int page) {
        //1：滚动到页底 2：成功后标记一下不重新刷新
        if (mTask.getResult() != null && mTask.getResult().success()
                && page == 1 && !hasFresh) {
            moveToLast();
            hasFresh = true;
        }
    }

    private void moveToLast() {
        // Selects the final position; for example, 20 rows give position 19.
        mailChatLv.setSelection(adapter.getCount() - 1);
    }

    private void sendMessage(String message, int uid) {
        String url = "https://app.forum.example/mag/user/v1/UserNotify/userMessageSendMsg";
        Net net = Net.url(url);
        net.param("uid", uid);
        net.param("content", message);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result mResult) {
                if (mResult.success()) {
                    // Only a successful send triggers this refresh and scroll, which run after a
                    // 500 ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //刷新一遍数据
                            adapter.refresh();
                            moveToLast();
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        task.cancel();
        timer.cancel();
    }
}
