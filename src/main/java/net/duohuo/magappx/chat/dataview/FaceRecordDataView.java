/*
 * Shows one emoticon package record: its cover, its title and an add button. The button's label,
 * colour and background show whether the package is already stored for the current user. bindView
 * computes hasadd from the local preferences store, keyed by user id and package_id. A tap on the
 * row opens the package's link, and a tap on the button calls the static addFace request. On
 * success, the reply data is saved under the user, notifyChange is called and "FACH_Add_CHANGE" is
 * fired on the event bus.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class FaceRecordDataView extends DataView<JSONObject> {

    @BindView(R.id.pic) FrescoImageView picV;
    @BindView(R.id.statue) TextView statueV;
    @BindView(R.id.title) TextView titleV;
    SharedPreferencesUtil preferencesUtil;
    /**
     * bindView sets this for the current bean, and the button handler reads it to ignore taps on a
     * package that is already added.
     */
    boolean hasadd;
    public FaceRecordDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_face_add_record,null));
        preferencesUtil = new SharedPreferencesUtil();
    }

    @Override
    public void bindView(JSONObject data) {
        // The user id is turned into a string by concatenation, so id 7 becomes "7".
        hasadd = preferencesUtil.isContainFace(Ioc.get(UserPreference.class).userId+"",SafeJsonUtil.getString(data,"package_id"));
        picV.loadView(SafeJsonUtil.getString(data,"cover_tburl"),R.color.image_def);
        titleV.setText(SafeJsonUtil.getString(data,"title"));
        // The label, text colour and background are all chosen from the same hasadd flag, so the
        // three always agree for a given bind.
        statueV.setText(hasadd?"已添加":"添加");
        statueV.setTextColor(Color.parseColor(hasadd?"#999999":"#FFFFFF"));
        statueV.setBackgroundResource(hasadd?R.drawable.chat_face_add:R.drawable.chat_face_unadd);
    }

    @OnClick(R.id.layout)
    public void toDetail(View view){
        UrlScheme.toUrl(getContext(),SafeJsonUtil.getString(getData(),"link"));
    }

    @OnClick(R.id.statue)
    public void addFace(View view){
        // No request is sent for a package that is already marked as added.
        if(hasadd) return;
        addFace(SafeJsonUtil.getString(getData(),"package_id"), new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    // The reply's data, not the package_id, is saved under the current user id.
                    // notifyChange is called after it, so the row can show the new state.
                    preferencesUtil.addFace(Ioc.get(UserPreference.class).userId+"",result.getData());
                    notifyChange();
                    Ioc.get(EventBus.class).fireEvent("FACH_Add_CHANGE");
                }
            }
        });
    }

    /**
     * This is static, so a package can be added by id without a row. It sends a GET with the id
     * and hands the reply to the given task.
     */
    public static void addFace(String package_id ,Task task){
        Net net = Net.url(API.Chat.addEmotionPackage);
        net.param("id",package_id);
        net.get(task);
    }

}
