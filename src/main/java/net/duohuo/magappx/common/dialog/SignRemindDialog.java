/*
 * Builds a non-cancelable popup that shows sign-in rewards for a run of days, taken from a JSON
 * array. Day cells are the children of two row layouts, and array entries map to them by index.
 * Each entry's time, in seconds, is formatted as month and day and compared with today's date.
 * Tapping a day cell or the sign button opens the sign-in page and dismisses the dialog; the close
 * button only dismisses it.
 */
package net.duohuo.magappx.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;

public class SignRemindDialog extends Dialog {

    List<LinearLayout> dayViews = new ArrayList<>();

    Activity context;

    boolean isCheck = true;

    public SignRemindDialog(Context context, JSONArray awardJsonArray) {
        super(context, R.style.UpdateDialog);
        this.context = (Activity)context;
        setContentView(R.layout.view_sign_remind);
        setCancelable(false);
        LinearLayout dayLayout1 = findViewById(R.id.daylayout1);
        // Cells from the first row come first, then those from the second, so array index i maps
        // to the i-th cell across both rows.
        for(int i = 0;i < dayLayout1.getChildCount(); i++){
            dayViews.add((LinearLayout) dayLayout1.getChildAt(i));
        }
        LinearLayout dayLayout2 = findViewById(R.id.daylayout2);
        for(int i = 0;i < dayLayout2.getChildCount(); i++){
            dayViews.add((LinearLayout) dayLayout2.getChildAt(i));
        }
        String today = getDay(System.currentTimeMillis());
        // The loop keeps the last matching index. If no entry falls on today, the index stays 0,
        // and the retroactive branch below never runs.
        int todayIndex = 0;
        for(int i = 0;i < awardJsonArray.size(); i++){
            // Time values are in seconds and are multiplied by 1000 to get milliseconds; matching
            // compares only the formatted month and day text.
            String day = getDay(SafeJsonUtil.getLong(SafeJsonUtil.getJSONObjectFromArray(awardJsonArray,i),"time") * 1000);
            if(today.equals(day)){
                todayIndex = i;
            }
        }
        for(int i = 0;i < awardJsonArray.size(); i++){
            if(dayViews.size() > i){
                JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(awardJsonArray,i);
                LinearLayout dayLayout = dayViews.get(i);
                TextView rewardTypeView = dayLayout.findViewById(R.id.rewardtype);
                // A reward_type of "1" shows a plus sign followed by the amount, so a reward of 5
                // gives "+5"; any other type shows a fixed label.
                rewardTypeView.setText("1".equals(SafeJsonUtil.getString(jsonObject,"reward.reward_type")) ? "+" + SafeJsonUtil.getString(jsonObject,"reward.reward") : "福利包");
                TextView dateView = dayLayout.findViewById(net.duohuo.magapp.R.id.data);
                String day = getDay(SafeJsonUtil.getLong(jsonObject,"time") * 1000);
                if(today.equals(day)){
                    day = "今天";
                }
                dateView.setText(day);
                ImageView icon = dayLayout.findViewById(butterknife.R.id.icon);
                icon.setImageResource("1".equals(SafeJsonUtil.getString(jsonObject,"reward.reward_type")) ? net.duohuo.magapp.R.drawable.signin_popup_signin_n : net.duohuo.magapp.R.drawable.signin_popup_icon_welfare_n);
                // An is_sign of "1" swaps in the signed icon and dims the reward area to 40%
                // opacity.
                if("1".equals(SafeJsonUtil.getString(jsonObject,"is_sign"))){
                    icon.setImageResource(R.drawable.signin_popup_signin_f);
                }
                dayLayout.findViewById(R.id.rewardlayout).setAlpha("1".equals(SafeJsonUtil.getString(jsonObject,"is_sign")) ? 0.4f : 1f);
                // An is_sign of "-1" on a day before today's entry replaces the label and icon
                // with the retroactive ones; with todayIndex 3, entries 0 to 2 qualify.
                if("-1".equals(SafeJsonUtil.getString(jsonObject,"is_sign")) && todayIndex > i){
                    rewardTypeView.setText("可补签");
                    icon.setImageResource(R.drawable.signin_popup_icon_retroactive);
                }
                dayLayout.setOnClickListener(goSign);
            }
        }
        ImageView checkBox = findViewById(net.duohuo.core.R.id.checkbox);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and shows the matching selected or unselected image.
                isCheck = !isCheck;
                checkBox.setImageResource(isCheck ? net.duohuo.magapp.R.drawable.signin_popup_select_f : net.duohuo.magapp.R.drawable.signin_popup_select_n);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignRemindDialog.this.dismiss();
            }
        });
        findViewById(R.id.sign).setOnClickListener(goSign);
    }

    View.OnClickListener goSign = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the site's configured sign-in URL when it is set, otherwise a fixed relative
            // path, and passes it through API.fixUrl before navigating.
            UrlScheme.toUrl(context, API.fixUrl(TextUtils.isEmpty(Ioc.get(SiteConfig.class).signin) ? "/mag/addon/v1/sign/signView" : Ioc.get(SiteConfig.class).signin));
            SignRemindDialog.this.dismiss();
        };
    };

    public static String getDay(long timeMillis){
        // A new formatter is created on each call, using the default locale and time zone, and
        // produces a two-digit month and day joined by a dot.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");
        return dateFormat.format(new Date(timeMillis));
    }
}
