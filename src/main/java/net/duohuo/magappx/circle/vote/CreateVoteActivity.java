/*
 * Screen for composing a vote: a title, an anonymous toggle, option components and four end-time
 * choices. If it is launched with vote JSON in voteJoS, it rebuilds that state; otherwise it
 * starts with two blank options. The action button validates the input, serializes everything into
 * a JSON string and returns it as the VOTE_CREAT_CONENT extra with RESULT_OK. The index field, set
 * by timeClick, and the tag on timers[3] carry the chosen end time through to serialization.
 */
package net.duohuo.magappx.circle.vote;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.vote.view.VoteOptionComp;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class CreateVoteActivity extends MagBaseActivity {
    /**
     * Intent extra key under which the finished vote JSON goes back to the caller.
     */
    public final static String VOTE_CREAT_CONENT="VOTE_CREAT_CONENT";

    @BindView(R.id.anonymous)
    ToggleButton anonymousV;
    @BindView(R.id.add_option)
    View addOptionV;
    @Extra(def = "")
    String voteJoS;//投票JSON对象
    /**
     * Position in this array is the time_index written to the JSON; position 3 is the custom date.
     */
    @BindViews({R.id.first_time,R.id.second_time,R.id.third_time,R.id.forth_time})
    TextView[] timers;
    @BindView(R.id.title)
    EditText titleV;
    @BindView(R.id.draglayout)
    LinearLayout dragLinearLayout;

    LayoutInflater inflater;
    /**
     * Selected end-time position, from 0 to 3. Position 0 leaves expire_time at -1.
     */
    private int index = 0;
    /**
     * Option components in display order. A component's position gives its hint letter and its
     * serialized id (position + 1). The same list is handed to every VoteOptionComp.
     */
    List<VoteOptionComp> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        setTitle("创建投票");
        list = new ArrayList<>();
        inflater = LayoutInflater.from(getActivity());
        getNavigator().setActionText("创建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so only one toast appears
                // per tap.
                if (TextUtils.isEmpty(titleV.getText().toString())) {
                    showToast("标题为必填项");
                    return;
                }
                if (hasEmptyText()) {
                    showToast("内容不能为空");
                    return;
                }
                if (isPicUploading()) {
                    showToast("图片上传中请稍后");
                    return;
                }
                if (!isPicStateConsistent()) {
                    showToast("投票选项图片必须全有或全无");
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("title", titleV.getText().toString());
                jsonObject.put("is_anonymous", anonymousV.isChecked() ? "1" : "-1");
                // expire_time is in seconds. Index 1 adds 3*24*60*60*1000 = 259,200,000 ms to now
                // before dividing by 1000. Index 2 adds 604,800,000 ms.
                long time = -1;
                if(index == 1){
                   time =  (System.currentTimeMillis()+3*24*60*60*1000)/1000;
                }
                else if(index == 2){
                    time =  (System.currentTimeMillis()+7*24*60*60*1000)/1000;
                }
                else if(index == 3){
                    // The seconds value for the custom choice is the tag stored by onTimeSet or by
                    // the restore step in onCreate.
                    time =  (long)timers[3].getTag();
                }
                jsonObject.put("time_index", index);
                jsonObject.put("expire_time",time);
                JSONArray options = new JSONArray();
                for(int i = 0;i < list.size();i++){
                      VoteOptionComp voteOption = list.get(i);
                      JSONObject jsonOption = new JSONObject();
                      // Ids are 1-based list positions, and each option is sent with a vote count
                      // of 0.
                      jsonOption.put("id", i + 1);
                      jsonOption.put("num",0);
                      jsonOption.put("option_text",voteOption.getText());
                      // Picture fields are written only when the picture id is neither "0", which
                      // isPicStateConsistent treats as no picture, nor "-1", which isPicUploading
                      // treats as still uploading.
                      if(voteOption.getPicAid() != "0" && voteOption.getPicAid() != "-1") {
                          jsonOption.put("pic", voteOption.getPicAid());
                          jsonOption.put("pic_path", voteOption.getPicPath());
                      }
                      options.add(jsonOption);
                }
                jsonObject.put("options",options);
                Intent intent = new Intent();
                intent.putExtra(VOTE_CREAT_CONENT,jsonObject.toJSONString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // Rebuilds the form from the passed JSON. The toggle turns on only when is_anonymous is 1.
        // Each options entry gets its own component from addOptionByEdit, which returns the
        // component so it can be filled.
        if(!TextUtils.isEmpty(voteJoS)){
            JSONObject jsonObject = SafeJsonUtil.parseJSONObject(voteJoS);
            titleV.setText(SafeJsonUtil.getString(jsonObject,"title"));
            anonymousV.setChecked(SafeJsonUtil.getInteger(jsonObject,"is_anonymous") == 1);
            JSONArray options = SafeJsonUtil.getJSONArray(jsonObject,"options");
            for(int i = 0;i < options.size();i++){
                JSONObject optionJS = SafeJsonUtil.getJSONObjectFromArray(options,i);
                VoteOptionComp comp = addOptionByEdit(addOptionV);
                comp.addOption(optionJS);
            }

            // Restores the selected end time and highlights its button. For the custom choice,
            // expire_time seconds are multiplied by 1000 to format as MM.dd HH:mm, then stored
            // back on the tag so an unchanged resubmit sends the same value.
            index = SafeJsonUtil.getInteger(jsonObject,"time_index");
            for(int i = 0;i < timers.length;i++){
                timers[i].setBackgroundResource(index == i ? R.drawable.bg_vote_endtime_select :R.drawable.bg_vote_endtime);;
            }
            if(index == 3){
                timers[3].setText(new SimpleDateFormat("MM.dd HH:mm").format(SafeJsonUtil.getLong(jsonObject,"expire_time") * 1000));
                timers[3].setTag(SafeJsonUtil.getLong(jsonObject,"expire_time"));
            }
        }
        else{
            // A new vote therefore starts with options A and B.
            addOption(addOptionV);
            addOption(addOptionV);
        }


    }

    /**
     * The hint letter comes from the list size before adding: the first option is 'A'+0 = A and
     * the third is C. When the layout reaches five children, the add button is hidden.
     */
    @OnClick(R.id.add_option)
    public void addOption(View v) {
        VoteOptionComp voteOptionComp = new VoteOptionComp(getActivity(),dragLinearLayout,list);
        char a = (char) ('A'+list.size());
        list.add(voteOptionComp);
        voteOptionComp.setHint("请输入"+a+"选项");
        dragLinearLayout.addView(voteOptionComp.getView());
        if (dragLinearLayout.getChildCount()==5) {
            addOptionV.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as addOption, but it returns the new component so the restore path can load
     * option data into it.
     */
    public VoteOptionComp addOptionByEdit(View v) {
        VoteOptionComp voteOptionComp = new VoteOptionComp(getActivity(),dragLinearLayout,list);
        char a = (char) ('A'+list.size());
        list.add(voteOptionComp);
        voteOptionComp.setHint("请输入"+a+"选项");
        dragLinearLayout.addView(voteOptionComp.getView());
        if (dragLinearLayout.getChildCount() == 5) {
            addOptionV.setVisibility(View.GONE);
        }
        return voteOptionComp;
    }

    /**
     * Highlights the tapped button and records its position in index. Tapping a preset button
     * resets the custom label. The custom button opens a date picker and then a time picker;
     * cancelling either one, or picking a past time, calls timeClick(timers[0]) to fall back to
     * the first choice.
     */
    @OnClick({R.id.first_time,R.id.second_time,R.id.third_time,R.id.forth_time})
    public void timeClick(View v){
        for(int i = 0;i < timers.length;i++){
            timers[i].setBackgroundResource(timers[i] == v ? R.drawable.bg_vote_endtime_select :R.drawable.bg_vote_endtime);
            if(timers[i] == v){
                index = i;
            }
        }
        if(v.getId() == R.id.forth_time){
            final Calendar c = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                // The DatePicker month is 0-based, so month 0 is written as "1"
                                // before parsing.
                                Date date = sdf.parse(year + "-" + (month + 1) + "-" + dayOfMonth + " " + hourOfDay + ":" + minute);
                                if(date.getTime() < System.currentTimeMillis()){
                                    showToast("不能小于当期时间");
                                    timeClick(timers[0]);
                                    return;
                                }
                                // Stores seconds for submission. The label has no zero padding, so
                                // hour 9 and minute 5 show as "9:5". If parsing fails, the catch
                                // leaves the previous tag and label as they were.
                                timers[3].setTag(date.getTime()/1000);
                                timers[3].setText(month+1+"."+dayOfMonth +" "+hourOfDay+":"+minute);
                            } catch (Exception e) {

                            }
                        }
                    }, 0, 0, true);
                    timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            timeClick(timers[0]);
                        }
                    });
                    timePickerDialog.show();
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // Dates before today cannot be chosen. An earlier hour on today's date is caught by
            // the check in onTimeSet.
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            LogUtil.i("dev","time  "+new Date().getTime()+"     "+c.getTimeInMillis());
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    timeClick(timers[0]);
                }
            });
            datePickerDialog.show();
        }
        else{
            timers[3].setText("自定义");
        }
    }


    /**
     * Every activity result is forwarded to the option component held in
     * VoteOptionComp.currentVoteOptionComp, if any.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (VoteOptionComp.currentVoteOptionComp != null) {
            VoteOptionComp.currentVoteOptionComp.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True as soon as any option's text is empty.
     */
    public boolean hasEmptyText(){
        for(int i = 0;i < list.size();i++){
            if(TextUtils.isEmpty(list.get(i).getText())){
                return true;
            }
        }
        return false;
    }

    /**
     * True when any option's picture id equals "-1".
     */
    public boolean isPicUploading(){
        for(int i = 0;i < list.size();i++){
            if(list.get(i).getPicAid() == "-1"){
                return true;
            }
        }
        return false;
    }

    /**
     * Compares each option's has-picture state (id other than "0") with the first option's. For
     * example, A with a picture and B without gives false. Reads list.get(0) first, so the list
     * must not be empty.
     */
    public boolean isPicStateConsistent(){
        boolean firstStatus = list.get(0).getPicAid() != "0";
        for(int i = 1;i < list.size();i++){
            boolean status = list.get(i).getPicAid() != "0";
            if(firstStatus != status){
                return false;
            }
        }
        return true;
    }
}
