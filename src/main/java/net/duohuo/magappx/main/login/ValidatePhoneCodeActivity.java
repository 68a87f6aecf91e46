/*
 * Shows the phone number or mail address a verification code was sent to, runs a 60-second resend
 * countdown and returns the code the user types to the calling activity. The countdown starts at
 * once in onCreate, and resending stays blocked until resetState runs. A completed code is
 * returned directly in mail mode, or only after the server confirms it in phone mode. A new code
 * is requested when the resend label is clicked, or when a pic_captcha_success event arrives
 * between onResume and onStop.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.VerificationCodeView;

public class ValidatePhoneCodeActivity extends MagBaseActivity{

    /**
     * Address the resend request is posted to.
     */
    @Extra
    String url;

    /**
     * Country calling code: shown before the number and sent as country_code.
     */
    @Extra
    String code;

    @Extra
    String phone;

    @BindView(R.id.phone)
    TextView phoneV;

    @BindView(R.id.timer)
    TextView timerV;

    @BindView(R.id.tips)
    TextView tipsV;

    @BindView(R.id.codeview)
    VerificationCodeView codeView;

    EventBus bus;
    SiteConfig siteConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.validate_phonecode_activity);
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
        // In mail mode only the address is shown. Otherwise the country code and number are
        // joined; for example, code 1 and phone 5550100 give +1 5550100.
        phoneV.setText(("mail".equals(siteConfig.registerTypeConfig)?"":("+" +code+" "))+ phone);
        codeTime();
        // Marked as in progress so that codeGet ignores a tap on the resend label during the first
        // countdown.
        isCodeGetting = true;
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

            @Override
            public void onTextChange(View view, String content) {


            }

            @Override
            public void onComplete(View view, final String content) {
                if("mail".equals(siteConfig.registerTypeConfig)){
                    onSend(content);
                }else{
                    // In phone mode the code is checked first. The screen stays open unless the
                    // request succeeds and is_code in its data is true, and a failed check shows
                    // no message here.
                    OperationHelper.checkPhoneCode(phone, content, new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()&&SafeJsonUtil.getBoolean(result.getData(), "is_code")){
                                onSend(content);
                            }
                        }
                    });
                }
            }
        });
        // Called before onResume registers its pic_captcha_success listener.
        bus.clearEvents("pic_captcha_success");
    }

    /**
     * Returns the entered code to the caller as the code extra with RESULT_OK, then closes the
     * screen.
     */
    public void onSend(String content){
        Intent intent = new Intent();
        intent.putExtra("code", content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    boolean isCodeGetting = false;

    private void codeGet(){
        // Skips the request while a countdown or an earlier request is active; only resetState
        // clears isCodeGetting.
        if(isCodeGetting){
            return;
        }
        Net request  = Net.url(url);
        request.param("country_code", code);
        // The address is sent under the key mail in mail mode and under phone otherwise.
        request.param(("mail".equals(siteConfig.registerTypeConfig)?"mail":"phone"), phone);
        request.post(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
                resetState();
            }

            @Override
            public void onResult(Result result) {
                // Success restarts the countdown and blocks resending again; a failed result or a
                // network error makes the label clickable at once.
                if(result.success()){
                    codeTime();
                    isCodeGetting = true;
                }else{
                    resetState();
                }
            }
        });
    }

    public void codeTime() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {

            int i = 0;

            @Override
            public void doInBackground() {
                super.doInBackground();
                // Sends the remaining seconds 60, 59, down to 1 to the UI one second apart, each
                // tagged with transfer 1.
                for (i = 0; i < 60; i++) {
                    this.transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void doInUI(Object rs, Integer transfer) {
                super.doInUI(rs, transfer);
                if (transfer == 1) {
                    timerV.setText(rs + "s");
                    timerV.setVisibility(View.VISIBLE);
                    tipsV.setTextColor(ContextCompat.getColor(getActivity(),R.color.grey_dark));
                    tipsV.setText("后重发");
                } else {
                    resetState();
                }

            }
        });

    }


    public void resetState() {
        isCodeGetting = false;
        timerV.setVisibility(View.GONE);
        tipsV.setText("重新发送");
        tipsV.setTextColor(ContextCompat.getColor(getActivity(),R.color.red));
        tipsV.setClickable(true);
    }

    @OnClick(R.id.tips)
    public void reSend(){
        codeGet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered under the class's simple name, which onStop uses to unregister it, so the
        // event triggers codeGet only while the activity is between onResume and onStop.
        bus.registerListener("pic_captcha_success", this.getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
                codeGet();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", this.getClass().getSimpleName());
    }
}
