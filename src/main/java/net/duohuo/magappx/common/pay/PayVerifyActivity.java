/*
 * Reads the phone number once, requests a code for it as soon as the screen opens, and lets a tap
 * on the tips label request another code. When the code view reports a full code, the screen fires
 * the event and closes itself. It never calls setResult, so the only output is the event.
 */
package net.duohuo.magappx.common.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.VerificationCodeView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Wallet pay verification: sends the signed-in user's phone a code and hands the typed code to the
 * pay sheet through the payVerify event, which posts the wallet payment again with it.
 */
public class PayVerifyActivity extends MagBaseActivity {
    /**
     * Set by PayVerifyActivity_ViewBinding. The views must be bound before onCreate reads them
     * below.
     */
    @BindView(R.id.phone)
    TextView phoneV;

    @BindView(R.id.tips)
    TextView tipsV;

    @BindView(R.id.codeview)
    VerificationCodeView codeView;

    /**
     * Read once in onCreate and reused for every resend.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.validate_phonecode_activity);
        setTitle("验证手机号");
        phone = Ioc.get(UserPreference.class).getPhone();
        phoneV.setText("验证码发送至 " + phone);
        tipsV.setText("重新发送");
        // onTextChange is left empty because only a complete code triggers anything.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
            }

            @Override
            public void onComplete(View view, String content) {
                // The event carries the code exactly as typed and goes out before finish, so
                // listeners run while this screen still exists.
                Ioc.get(EventBus.class).fireEvent("payVerify", content);
                finish();
            }
        });
        // The first code is requested on open, without a tap.
        codeGet();
    }

    /**
     * The binding class wires this method to the tips label through a debouncing listener. Nothing
     * here limits how many resends a user can make.
     */
    @OnClick(R.id.tips)
    public void codeGet() {
        Net request = Net.url(API.User.walletPhoneCode);
        request.param("phone", phone);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only a success changes the label. On failure the label keeps its text and stays
                // tappable.
                if (result.success()) {
                    tipsV.setText("验证码已发送，点此重新发送");
                }
            }
        });
    }
}
