/*
 * Lets the user switch a per-circle clock-in reminder on or off and pick its time. The reminder
 * state lives in a ClockRemindBean row looked up by circleId in DhDB. Each toggle or time change
 * is saved to that row and then schedules or cancels an alarm through RemindComp, using circleId
 * as the alarm id. On close it fires a clockInRemind event on the EventBus.
 */
package net.duohuo.magappx.circle.clockin;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.TimeZone;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.comp.RemindComp;
import net.duohuo.magappx.circle.clockin.model.ClockRemindBean;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ClockInRemindActivity extends MagBaseActivity {
    @BindView(R.id.clockIn_re_tb)
    ToggleButton clockInReTb;

    @Extra
    String circleId;
    /**
     * Minutes since midnight as a decimal string; the proxy turns a missing value into "0".
     */
    @Extra(def = "0")
    String remindtime;//提醒时间
    int hour = 0;
    int minute = 0;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    ClockRemindBean clockRemindBean;

    DhDB db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockinremind_activity);
        initView();
    }

    private void initView() {
        getNavigator().setTitle("设置提醒");
        // A stored row takes precedence over the remindtime extra. Only when none exists is a new
        // row built from the extra and the toggle's current state, then saved.
        clockRemindBean = db.queryFrist(ClockRemindBean.class, "circleId = ?", circleId);
        // For example, remindtime "90" gives hour 1 and minute 30.
        hour = Integer.parseInt(remindtime) / 60;
        minute = Integer.parseInt(remindtime) % 60;
        if (clockRemindBean != null) {
            clockInReTb.setChecked(clockRemindBean.isRemind());
            tvRemind.setText(String.format("%02d:%02d", clockRemindBean.hour, clockRemindBean.minute));
            hour = clockRemindBean.hour;
            minute = clockRemindBean.minute;
        } else {
            clockRemindBean = new ClockRemindBean();
            clockRemindBean.setCircleId(circleId);
            clockRemindBean.setRemind(clockInReTb.isChecked() ? 1 : 0);
            clockRemindBean.setHour(hour);
            clockRemindBean.setMinute(minute);
            db.save(clockRemindBean);
        }
    }

    @OnClick(R.id.tv_remind)
    public void showTimerPicer() {
        // With the reminder off, the time label ignores taps.
        if (!clockInReTb.isChecked()) {
            return;
        }
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int selectedMinute) {
                tvRemind.setText(String.format("%02d:%02d", hourOfDay, selectedMinute));
                hour = hourOfDay;
                minute = selectedMinute;
                clockRemindBean.setMinute(selectedMinute);
                clockRemindBean.setHour(hourOfDay);
                // Saving before addRemind keeps the row and the scheduled alarm in step; the
                // picker is 24-hour and starts from the current hour and minute.
                db.save(clockRemindBean);
                addRemind();
            }
        };
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.THEME_HOLO_LIGHT, onTimeSetListener, hour, minute, true);
        timePickerDialog.show();
    }


    @OnClick(R.id.clockIn_re_tb)
    public void onCheck() {
        // The toggle has already flipped when this click handler runs, so isChecked is the new
        // state.
        clockRemindBean.setRemind(clockInReTb.isChecked() ? 1 : 0);
        db.save(clockRemindBean);
        if (clockInReTb.isChecked()) {
            addRemind();
        } else {
            removeRemind();
        }

    }

    //设置闹钟提醒
    private void addRemind() {
        //设置闹钟时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTimeZone(TimeZone.getDefault());
        // Only the time of day is replaced, so the alarm falls on today's date at hour:minute,
        // e.g. 07:05:00.000 for hour 7 and minute 5.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Bundle b = new Bundle();
        b.putString("circleId", circleId);
        // circleId must parse as an int; removeRemind uses the same number, so each circle maps to
        // one alarm.
        RemindComp.addAlarm(getActivity(), calendar, Integer.parseInt(circleId), b);
    }

    //取消闹钟提醒
    private void removeRemind() {
        RemindComp.cancelAlarm(getActivity(), Integer.parseInt(circleId));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fired on every close, whether or not anything changed.
        Ioc.get(EventBus.class).fireEvent("clockInRemind");
    }


}
