/*
 * Screen where a user sets match filters for finding people. It loads which filters the server
 * offers, restores the user's last saved choices, builds one input row per offered filter, and
 * saves the result when 完成 is tapped. onCreate fires two independent requests: one fills myInforJo
 * with the user's profile completeness, and the other fills data and senior_rule, runs check() on
 * both filter groups, merges the saved values from SharedPreferences and then calls bulidView.
 * Each row writes its choice straight into the activity's fields, and the has flags record which
 * filters were offered. Every row's input is gated by filterCheck, and most rows are also gated by
 * isCompleteSelfInfo. The saved JSON is keyed by user id and announced with a FINDPEOPLE_FILTER
 * event.
 */
package net.duohuo.magappx.findpeople;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.membermakefriends.view.BidirectionalSeekBar;

/**
 * 红娘匹配筛选条件
 */
public class PeopleFilterActivity extends MagBaseActivity{
	
	/**
	 * Ids of the selected view options, matched against the ids stored as option tags.
	 */
	List<String> viewIds = new ArrayList<>();
	/**
	 * Selected role labels: the option text itself, not an id.
	 */
	List<String> roles = new ArrayList<>();
	/**
	 * Id of the chosen sex option. Empty means none is chosen and no option is highlighted.
	 */
	String sexid = "";
	String purposeString = "";
	String emotionString = "";
	/**
	 * Distance config. Its value.1 is the slider maximum and also marks the ismax case when saving
	 * and restoring.
	 */
	JSONObject distanceJo;
	/**
	 * Selected interest ids. The whole list object is replaced when the label picker returns.
	 */
	public List<String> interestIds = new ArrayList<>();
	/**
	 * Range configs. Each one's name labels its row, and its value holds [min, max].
	 */
	JSONObject heightJo;
	JSONObject weightJo;
	JSONObject ageJo;
	/**
	 * Both are kept: the id is saved for matching, and the name is used to show the choice again.
	 */
	String constellationId = "";
	String constellationName = "";
	/**
	 * Current slider positions. They are overwritten by a saved range or by the configured full
	 * range when either exists, and they are saved only when the matching has flag is set.
	 */
	int heightLeft = 30;
	int heightRight = 150;
	int weightLeft = 90;
	int weightRight = 150;
	int ageLeft = 18;
	int ageRight = 50;
	int distance = 100;
	
	private final int UNLIMIT = 99999;
	/**
	 * Each flag is set when the server config offers that filter. The done handler writes only
	 * flagged filters, and onReset resets only flagged ranges.
	 */
	boolean hasHeight = false;
	boolean hasWeight = false;
	boolean hasRole = false;
	boolean hasPurpose  = false;
	boolean hasEmotion = false;
	boolean hasSex = false;
	boolean hasInterest = false;
	boolean hasAge = false;
	boolean hasDistance = false;
	boolean hasConstellation = false;
	boolean hasView = false;

	/**
	 * Profile completeness by field key, such as height, birth, sex, role, purpose, emotion and
	 * user_tag, where 1 means filled.
	 */
	JSONObject myInforJo;
    /**
     * Filter config holding senior_filter and base_filter. It stays null until the filter request
     * succeeds, which bulidView checks.
     */
    JSONObject data;
    /**
     * Rule applied to level 2 filters. filterCheck reads is_rule, des, right_button_txt and link
     * from it.
     */
    JSONObject senior_rule;

	/**
	 * Icons indexed by position in the sex row: black when unselected, white when selected.
	 */
	int[] sexImageblack = {R.drawable.screen_tool_icon_male_black, R.drawable.screen_tool_icon_female_black, R.drawable.screen_tool_icon_unlimited_black};
	int[] sexImagewhite = {R.drawable.screen_tool_icon_male_white, R.drawable.screen_tool_icon_female_white, R.drawable.screen_tool_icon_unlimited_white};

	@BindView(R.id.tips)
	View tips;
	/**
	 * Bound reset view. Taps on it reach onReset through the click binding.
	 */
	@BindView(R.id.reset)
	View resetV;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_people_fiter);
		// tips is used right after setContentView, so it must already be bound at this point.
		ShapeUtil.shapeRect(tips, IUtil.dip2px(getActivity(),8), "#F8F8F9");
		getNavigator().setTitle("筛选");
		getNavigator().hideBack();
		// The done action serialises only filters whose has flag is set, so filters the server did
		// not offer are never written. If the filter request has not succeeded yet, every flag is
		// still false and an empty object overwrites the saved record.
		getNavigator().setActionText("完成",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JSONObject object = new JSONObject();
				// Ranges are stored as two-element arrays [left, right]. This is the same shape
				// the restore code reads back through the keys height.0 and height.1.
				if(hasHeight){
					JSONArray array = new JSONArray();
					array.add(heightLeft);
					array.add(heightRight);
					object.put("height", array);
				}
				if(hasWeight){
					JSONArray array = new JSONArray();
					array.add(weightLeft);
					array.add(weightRight);
					object.put("weight", array);
				}
				if(hasAge){
					JSONArray array = new JSONArray();
					array.add(ageLeft);
					array.add(ageRight);
					object.put("age", array);
				}
				// A distance at the slider maximum is saved as ismax true with distance 0. For
				// example, with value.1 of 100, a slider at 100 saves ismax:true and distance:0,
				// while a slider at 40 saves ismax:false and distance:40.
				if(hasDistance){
					object.put("ismax", distance == SafeJsonUtil.getInteger(distanceJo,"value.1"));
					object.put("distance", distance == SafeJsonUtil.getInteger(distanceJo,"value.1") ? 0 : distance);
				}

				if(hasEmotion){
					object.put("emotion", emotionString);
				}

				if(hasPurpose){
					object.put("purpose", purposeString);
				}
				
				if(hasSex){
					object.put("sex", sexid);
				}

				if(hasConstellation){
					object.put("constellation", constellationId);
					object.put("constellationName", constellationName);
				}

				// roles holds the role labels and view holds option ids. Both are copied element
				// by element into fresh arrays.
				if(hasRole){
					JSONArray array = new JSONArray();
					for (int i = 0; i < roles.size(); i++) {
						array.add(roles.get(i));
					}
					object.put("role", array);
				}

				if(hasInterest){
					JSONArray array = new JSONArray();
					for (int i = 0; i < interestIds.size(); i++) {
						array.add(interestIds.get(i));
					}
					object.put("interest", array);
				}

				if(hasView){
					JSONArray array = new JSONArray();
					for (int i = 0; i < viewIds.size(); i++) {
						array.add(viewIds.get(i));
					}
					object.put("view", array);
				}

				// The record is stored under the current user id, so each account on the device
				// keeps its own filters. commit writes synchronously, so the record is on disk
				// before the event fires and the screen closes.
				SharedPreferences preferences = Ioc.getApplicationContext().getSharedPreferences(PEOPLE_FILTER_PREFERENCE_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString(Ioc.get(UserPreference.class).userId + "", object.toJSONString());
				editor.commit();
				// The event fires after the commit, so any code that reads the preference when the
				// event arrives sees the new record.
				Ioc.get(EventBus.class).fireEvent("FINDPEOPLE_FILTER");
				finish();
			}
		});

        // Stores the user's profile completeness. isCompleteSelfInfo reads it by field key, where
        // 1 means the field is filled.
        Net.url(API.FindPeople.checkMyInfo).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    myInforJo = result.getData();
                }
            }
        });

        // Order matters inside this handler. check() must set the range flags and config objects
        // before the saved values are merged, because the fallbacks below read heightJo, weightJo,
        // ageJo and distanceJo.
        Net.url(API.FindPeople.findUserFilter).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    data = result.getData();
                    // senior_rule is read from the top level of the response, not from data.
                    // filterCheck reads it.
                    senior_rule = SafeJsonUtil.getJSONObject(result.jo,"senior_rule");
                    if(data.containsKey("senior_filter")){
                        JSONObject jsonObject = SafeJsonUtil.getJSONObject(data,"senior_filter");
                        // senior_filter is checked before base_filter, so when both define the
                        // same range key, the base_filter object is the one kept.
                        check(jsonObject);
                    }
                    if(data.containsKey("base_filter")){
                        JSONObject jsonObject = SafeJsonUtil.getJSONObject(data,"base_filter");
                        check(jsonObject);
                    }

                    Context ctx = Ioc.getApplicationContext();

                    SharedPreferences preferences = ctx.getSharedPreferences(PEOPLE_FILTER_PREFERENCE_NAME, Context.MODE_PRIVATE);

                    // When no record exists, the literal "{}" is parsed instead. Every containsKey
                    // test below is then false, and the configured ranges are used.
                    String local = preferences.getString(Ioc.get(UserPreference.class).userId + "", "{}");

                    JSONObject localJo = SafeJsonUtil.parseJSONObject(local);

                    // A saved range wins. Otherwise the full configured range [value.0, value.1]
                    // is selected, which the row label shows as 不限. With neither a saved range nor
                    // a config, the field initialisers stay.
                    if(localJo.containsKey("height")){
                        heightLeft = SafeJsonUtil.getInteger(localJo,"height.0");
                        heightRight =  SafeJsonUtil.getInteger(localJo,"height.1");
                    }else {
                        if(hasHeight){
                            heightLeft = SafeJsonUtil.getInteger(heightJo,"value.0");
                            heightRight =  SafeJsonUtil.getInteger(heightJo,"value.1");
                        }
                    }


                    if(localJo.containsKey("weight")){
                        weightLeft = SafeJsonUtil.getInteger(localJo,"weight.0");
                        weightRight =  SafeJsonUtil.getInteger(localJo,"weight.1");
                    }else {
                        if(hasWeight){
                            weightLeft = SafeJsonUtil.getInteger(weightJo,"value.0");
                            weightRight =  SafeJsonUtil.getInteger(weightJo,"value.1");
                        }
                    }


                    if(localJo.containsKey("age")){
                        ageLeft = SafeJsonUtil.getInteger(localJo,"age.0");
                        ageRight =  SafeJsonUtil.getInteger(localJo,"age.1");
                    }else {
                        if(hasAge){
                            ageLeft = SafeJsonUtil.getInteger(ageJo,"value.0");
                            ageRight =  SafeJsonUtil.getInteger(ageJo,"value.1");
                        }
                    }


                    // Reverses the encoding used by the done handler: a saved 0 with ismax true
                    // becomes the configured maximum. With no saved value, the slider starts at
                    // the maximum.
                    if(localJo.containsKey("distance")){
                        distance = SafeJsonUtil.getInteger(localJo,"distance");
                        distance = distance ==0 && SafeJsonUtil.getBoolean(localJo,"ismax")?SafeJsonUtil.getInteger(distanceJo,"value.1") : distance;
                    }else {
                        if(hasDistance){
                            distance = SafeJsonUtil.getInteger(distanceJo,"value.1");
                        }
                    }

                    // The lists are filled by appending. They start empty, because this request is
                    // made only once, from onCreate.
                    if(localJo.containsKey("view")){
                        JSONArray array = SafeJsonUtil.getJSONArray(localJo, "view");
                        for(int i = 0;i < array.size();i++){
                            viewIds.add(SafeJsonUtil.getString(array, i + ""));
                        }
                    }

                    if(localJo.containsKey("role")){
                        JSONArray array = SafeJsonUtil.getJSONArray(localJo, "role");
                        for(int i = 0;i < array.size();i++){
                            roles.add(SafeJsonUtil.getString(array, i + ""));
                        }
                    }

                    if(localJo.containsKey("interest")){
                        JSONArray array = SafeJsonUtil.getJSONArray(localJo, "interest");
                        for(int i = 0;i < array.size();i++){
                            interestIds.add(SafeJsonUtil.getString(array, i + ""));
                        }
                    }


                    // Choice strings are restored as saved. The purpose and emotion rows show them
                    // even if the server no longer lists that option.
                    if(localJo.containsKey("purpose")){
                        purposeString = SafeJsonUtil.getString(localJo,"purpose");
                    }

                    if(localJo.containsKey("emotion")){
                        emotionString = SafeJsonUtil.getString(localJo,"emotion");
                    }

                    // Both parts are restored: the id that is saved, and the name that is shown.
                    if(localJo.containsKey("constellation")){
                        constellationId = SafeJsonUtil.getString(localJo,"constellation");
                        constellationName = SafeJsonUtil.getString(localJo,"constellationName");
                    }

                    if(localJo.containsKey("sex")){
                        sexid = SafeJsonUtil.getString(localJo, "sex");
                    }

                    // Rows are built only after every field above holds its starting value,
                    // because each row reads these fields to set its initial state.
                    bulidView();
                }
            }
        });
	}

    /**
     * 获取高级规则和基础规则
     * @param jsonObject
     */
	public void check(JSONObject jsonObject){

        // Only the four range filters are recorded here, because only they need their config
        // before the saved values are merged. buildView sets these same flags again, along with
        // those of the other filters.
        if (jsonObject.containsKey("height")) {
            hasHeight = true;
            heightJo = SafeJsonUtil.getJSONObject(jsonObject, "height");
        }
        if (jsonObject.containsKey("weight")) {
            hasWeight = true;
            weightJo = SafeJsonUtil.getJSONObject(jsonObject, "weight");
        }
        if (jsonObject.containsKey("age")) {
            hasAge = true;
            ageJo = SafeJsonUtil.getJSONObject(jsonObject, "age");
        }
        if (jsonObject.containsKey("distance")) {
            hasDistance = true;
            distanceJo = SafeJsonUtil.getJSONObject(jsonObject, "distance");
        }

    }

    /**
     * Shows or hides the senior and basic sections depending on whether data holds senior_filter
     * and base_filter, then fills each container through buildView, senior section first. It
     * appends rows, so any caller that rebuilds must empty the containers first, as onReset does.
     * It does nothing until the filter request has succeeded.
     */
    private void bulidView(){
    	if(data == null){
    		return;
		}
		if(data.containsKey("senior_filter")){
			seniorV.setVisibility(View.VISIBLE);
			buildView(SafeJsonUtil.getJSONObject(data,"senior_filter"),seniorLayoutV);
		}else {
			seniorV.setVisibility(View.GONE);
		}

		if(data.containsKey("base_filter")){
			biascV.setVisibility(View.VISIBLE);
			buildView(SafeJsonUtil.getJSONObject(data,"base_filter"),baiscLayoutV);
		}else {
			biascV.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true when myInforJo marks key as 1, with 1 also passed as the fallback value.
	 * Otherwise it shows a dialog asking the user to complete label and returns false. If the user
	 * picks which == -1 in that dialog, it opens the profile editor and closes this screen without
	 * saving the current choices.
	 */
	public boolean isCompleteSelfInfo(String key,String label){
		if(SafeJsonUtil.getInteger(myInforJo,key,1) == 1){
			return true;
		}else{
			Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "请先完善"+label+"信息", new DialogCallBack() {
				@Override
				public void onClick(int which) {
					if(which == -1){
						UrlSchemeProxy.useredit(getActivity()).go();
						finish();
					}
				}
			});
		}
		return false;
	}

	/**
	 * Title rows and row containers for the two sections. bulidView toggles the titles, and
	 * buildView fills the containers.
	 */
	@BindView(R.id.senior_title)
	LinearLayout seniorV;
	@BindView(R.id.senior_layout)
	LinearLayout seniorLayoutV;

	@BindView(R.id.biasc_title)
	LinearLayout biascV;
	@BindView(R.id.baisc_layout)
	LinearLayout baiscLayoutV;

	/**
	 * Inflates one row per filter key found in jsonObject, in a fixed order: height, weight, age,
	 * distance, sex, role, purpose, emotion, interest, constellation, view. Each row takes its
	 * label from the config's name and shows the current field value. When the user interacts with
	 * a row, it writes back into the same fields the done handler reads. It also sets the has flag
	 * of every filter it builds, which is what lets the non-range filters be saved.
	 */
	private void buildView(JSONObject jsonObject,ViewGroup contianer) {
		if(jsonObject.containsKey("height")){
			hasHeight = true;
			heightJo = SafeJsonUtil.getJSONObject(jsonObject,"height");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.height_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(heightJo, "name"));
			contianer.addView(layout);
			BidirectionalSeekBar seekBar = (BidirectionalSeekBar) layout.findViewById(R.id.seekbar);
			TextView valueV = (TextView) layout.findViewById(R.id.value);
			// The ends of the bar are the configured minimum and maximum, taken from value.0 and
			// value.1.
			seekBar.setTextLeftNum(SafeJsonUtil.getInteger(heightJo, "value.0"));
			seekBar.setTextRightNum(SafeJsonUtil.getInteger(heightJo, "value.1"));

			// Label rule, for example with value [140, 200]: a 140–200 selection shows 不限, 140–180
			// shows ≤180cm, 160–200 shows ≥160cm, and 160–180 shows 160-180cm.
			if(heightLeft == SafeJsonUtil.getInteger(heightJo, "value.0") && heightRight == SafeJsonUtil.getInteger(heightJo, "value.1")){
				valueV.setText("不限");
			}else{
				if(heightLeft == SafeJsonUtil.getInteger(heightJo, "value.0")){
					valueV.setText("≤" + heightRight + "cm");
				}else{
					if(heightRight == SafeJsonUtil.getInteger(heightJo, "value.1")){
						valueV.setText("≥" + heightLeft + "cm");
					}else{
						valueV.setText(heightLeft + "" + "-"+heightRight +"" + "cm");
					}
				}
			}
			// Copies are taken now, so the delayed call places the thumbs at the values current
			// when the row was built. The call runs 30 ms later through mHandler, after the row
			// has been added to its container.
			final int finalLeftValue = heightLeft;
			final int finalRightValue = heightRight;
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					seekBar.setInitialize(finalLeftValue,finalRightValue);
				}
			}, 30);
			// Returns false only when the profile has height filled and filterCheck accepts this
			// filter. In every other case it returns true, after isCompleteSelfInfo or filterCheck
			// has already shown its dialog.
			seekBar.setTouchIntercepterCallback(new BidirectionalSeekBar.TouchIntercepterCallback() {
				@Override
				public boolean intercepter() {
					if(isCompleteSelfInfo("height",  SafeJsonUtil.getString(heightJo, "name"))){
						return !filterCheck(heightJo);
					}
					return true;
				}
			});
			// Updates the fields on every move and recomputes the label with the same rule used
			// when the row was built.
			seekBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(int left, int right) {
					heightLeft = left;
					heightRight = right;
					if(heightLeft == SafeJsonUtil.getInteger(heightJo, "value.0") && heightRight == SafeJsonUtil.getInteger(heightJo, "value.1")){
						valueV.setText("不限");
					}else{
						if(heightLeft == SafeJsonUtil.getInteger(heightJo, "value.0")){
							valueV.setText("≤" + heightRight + "cm");
						}else{
							if(heightRight == SafeJsonUtil.getInteger(heightJo, "value.1")){
								valueV.setText("≥" + heightLeft + "cm");
							}else{
								valueV.setText(heightLeft + "" + "-"+heightRight +"" + "cm");
							}
						}
					}
				}
			});

		}
		
		// Same pattern as the height row, with kg as the unit and weight as the profile key.
		if(jsonObject.containsKey("weight")){
			hasWeight = true;
			weightJo = SafeJsonUtil.getJSONObject(jsonObject,"weight");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.weight_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(weightJo, "name"));
			contianer.addView(layout);
			BidirectionalSeekBar seekBar = (BidirectionalSeekBar) layout.findViewById(R.id.seekbar);
			TextView valueV = (TextView) layout.findViewById(R.id.value);
			seekBar.setTextLeftNum(SafeJsonUtil.getInteger(weightJo, "value.0"));
			seekBar.setTextRightNum(SafeJsonUtil.getInteger(weightJo, "value.1"));
			if(weightLeft == SafeJsonUtil.getInteger(weightJo, "value.0") && weightRight == SafeJsonUtil.getInteger(weightJo, "value.1")){
				valueV.setText("不限");
			}else{
				if(weightLeft == SafeJsonUtil.getInteger(weightJo, "value.0")){
					valueV.setText("≤" + weightRight + "kg");
				}else{
					if(weightRight == SafeJsonUtil.getInteger(weightJo, "value.1")){
						valueV.setText("≥" + weightLeft + "kg");
					}else{
						valueV.setText(weightLeft + "" + "-"+weightRight +"" + "kg");
					}
				}
			}
			final int finalLeftValue = weightLeft;
			final int finalRightValue = weightRight;
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					seekBar.setInitialize(finalLeftValue, finalRightValue);
				}
			}, 30);
			seekBar.setTouchIntercepterCallback(new BidirectionalSeekBar.TouchIntercepterCallback() {
				@Override
				public boolean intercepter() {
					if(isCompleteSelfInfo("weight",  SafeJsonUtil.getString(weightJo, "name"))){
						return !filterCheck(weightJo);
					}
					return true;
				}
			});
			seekBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(int left, int right) {
					weightLeft = left;
					weightRight = right;
					if(weightLeft == SafeJsonUtil.getInteger(weightJo, "value.0") && weightRight == SafeJsonUtil.getInteger(weightJo, "value.1")){
						valueV.setText("不限");
					}else{
						if(weightLeft == SafeJsonUtil.getInteger(weightJo, "value.0")){
							valueV.setText("≤" + weightRight + "kg");
						}else{
							if(weightRight == SafeJsonUtil.getInteger(weightJo, "value.1")){
								valueV.setText("≥" + weightLeft + "kg");
							}else{
								valueV.setText(weightLeft + "" + "-"+weightRight +"" + "kg");
							}
						}
					}
				}
			});
		}
		
		// Same pattern as the height row, but the profile key checked is birth.
		if(jsonObject.containsKey("age")){
			hasAge = true;
			ageJo = SafeJsonUtil.getJSONObject(jsonObject,"age");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.age_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(ageJo, "name"));
			contianer.addView(layout);
			BidirectionalSeekBar seekBar = (BidirectionalSeekBar) layout.findViewById(R.id.seekbar);
			TextView valueV = (TextView) layout.findViewById(R.id.value);
			seekBar.setTextLeftNum(SafeJsonUtil.getInteger(ageJo, "value.0"));
			seekBar.setTextRightNum(SafeJsonUtil.getInteger(ageJo, "value.1"));
			// Unlike height and weight, the full range is shown as ≥ followed by the minimum
			// rather than 不限, for example ≥18岁 for a range starting at 18.
			if(ageLeft == SafeJsonUtil.getInteger(ageJo, "value.0") && ageRight == SafeJsonUtil.getInteger(ageJo, "value.1")){
				valueV.setText("≥" + ageLeft + "岁");
			}else{
				if(ageLeft == SafeJsonUtil.getInteger(ageJo, "value.0")){
					valueV.setText("≤" + ageRight + "岁");
				}else{
					if(ageRight == SafeJsonUtil.getInteger(ageJo, "value.1")){
						valueV.setText("≥" + ageLeft + "岁");
					}else{
						valueV.setText(ageLeft + "" + "-"+ageRight +"" + "岁");
					}
				}
			}
			final int finalLeftValue = ageLeft;
			final int finalRightValue = ageRight;
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					seekBar.setInitialize(finalLeftValue, finalRightValue);
				}
			}, 30);
			seekBar.setTouchIntercepterCallback(new BidirectionalSeekBar.TouchIntercepterCallback() {
				@Override
				public boolean intercepter() {
					if(isCompleteSelfInfo("birth", SafeJsonUtil.getString(ageJo, "name"))){
						return !filterCheck(ageJo);
					}
					return true;
				}
			});
			seekBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(int left, int right) {
					ageLeft = left;
					ageRight = right;
					if(ageLeft == SafeJsonUtil.getInteger(ageJo, "value.0") && ageRight == SafeJsonUtil.getInteger(ageJo, "value.1")){
						valueV.setText("≥" + ageLeft + "岁");
					}else{
						if(ageLeft == SafeJsonUtil.getInteger(ageJo, "value.0")){
							valueV.setText("≤" + ageRight + "岁");
						}else{
							if(ageRight == SafeJsonUtil.getInteger(ageJo, "value.1")){
								valueV.setText("≥" + ageLeft + "岁");
							}else{
								valueV.setText(ageLeft + "" + "-"+ageRight +"" + "岁");
							}
						}
					}
				}
			});
		}
		
		// Distance holds a single value. The bar runs from 0 to value.1, and only its right value
		// is used.
		if(jsonObject.containsKey("distance")){
			hasDistance = true;
			distanceJo = SafeJsonUtil.getJSONObject(jsonObject,"distance");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.distance_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(distanceJo, "name"));
			contianer.addView(layout);
			BidirectionalSeekBar seekBar = (BidirectionalSeekBar) layout.findViewById(R.id.seekbar);
			TextView valueV = (TextView) layout.findViewById(R.id.value);
			seekBar.setTextLeftNum(0);
			seekBar.setTextRightNum(SafeJsonUtil.getInteger(distanceJo, "value.1"));

			SharedPreferences preferences = Ioc.getApplicationContext().getSharedPreferences(PEOPLE_FILTER_PREFERENCE_NAME, Context.MODE_PRIVATE);

			// Reads the saved record again to learn whether ismax was stored.
			JSONObject localJo = SafeJsonUtil.parseJSONObject(preferences.getString(Ioc.get(UserPreference.class).userId + "", "{}"));
			// Shows value.1 followed by km+ only when distance is 0 and the record has ismax set.
			// Otherwise it shows the number followed by km, for example 40km.
			valueV.setText(distance == 0 && SafeJsonUtil.getBoolean(localJo,"ismax") ? SafeJsonUtil.getInteger(distanceJo,"value.1") + "km+" : distance + "km");

			final int finalRightValue = distance == 0 && SafeJsonUtil.getBoolean(localJo,"ismax") ? SafeJsonUtil.getInteger(distanceJo,"value.1") : distance;
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					seekBar.setInitialize(finalRightValue);
				}
			}, 30);
			// This row has no profile check; only filterCheck gates the distance bar.
			seekBar.setTouchIntercepterCallback(new BidirectionalSeekBar.TouchIntercepterCallback() {
				@Override
				public boolean intercepter() {
					return !filterCheck(distanceJo);
				}
			});
			seekBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(int left, int right) {
					// Reaching the maximum shows the maximum followed by km+, for example 100km+.
					// The raw right value is stored either way, and the done handler later turns
					// it into ismax.
					if(right >= SafeJsonUtil.getInteger(distanceJo, "value.1")){
						valueV.setText(SafeJsonUtil.getInteger(distanceJo, "value.1") + "km+");
					}else{
						valueV.setText(right + "" + "km");
					}
					distance = right;
				}
			});
		}
		if(jsonObject.containsKey("sex")){
			hasSex = true;
			final JSONObject sexJo = SafeJsonUtil.getJSONObject(jsonObject,"sex");
			final JSONArray mJa = SafeJsonUtil.getJSONArray(sexJo, "value");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.sex_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(sexJo, "name"));
			ViewGroup sexlayout = (ViewGroup)layout.findViewById(R.id.layout);
			
			contianer.addView(layout);
			// The sex layout must hold at least three children, each with the icon at index 0 and
			// the text at index 1. The same index picks the icon from sexImageblack or
			// sexImagewhite. Positions with no option are made INVISIBLE, so they keep their
			// space.
			for(int i = 0;i < 3;i++){
				final LinearLayout itemContainer = (LinearLayout) sexlayout.getChildAt(i);
				final TextView genderTxt = (TextView) itemContainer.getChildAt(1);
				final ImageView imageView = (ImageView) itemContainer.getChildAt(0);
				if(i < mJa.size()){
					final JSONObject mJo = SafeJsonUtil.getJSONObjectFromArray(mJa,i);
					itemContainer.setVisibility(View.VISIBLE);
					genderTxt.setText(SafeJsonUtil.getString(mJo, "name"));
					itemContainer.setTag(SafeJsonUtil.getString(mJo, "id"));
					// Only the option whose id equals sexid starts highlighted; when sexid is
					// empty, none is.
					if(!TextUtils.isEmpty(sexid) && sexid.equals(SafeJsonUtil.getString(mJo, "id"))){
						itemContainer.setBackgroundResource(R.drawable.bg_findpeople_sex_s);
						genderTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
						imageView.setImageResource(sexImagewhite[i]);
					}else{
						itemContainer.setBackgroundResource(R.drawable.bg_findpeople_sex_n);
						genderTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
						imageView.setImageResource(sexImageblack[i]);
					}
					itemContainer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
                            if(!isCompleteSelfInfo("sex", SafeJsonUtil.getString(sexJo, "name"))){
                                return;
                            }
                            if(!filterCheck(sexJo)){
                                return;
                            }
                            // Repaints all three positions so that only the tapped one shows as
                            // selected. It then stores that option's id, taken from the tag.
                            for(int i = 0;i < 3;i++){
                                LinearLayout itemContainer = (LinearLayout) sexlayout.getChildAt(i);
                                TextView genderTxt = (TextView) itemContainer.getChildAt(1);
                                ImageView imageView = (ImageView) itemContainer.getChildAt(0);
                                if(v == itemContainer){
                                    itemContainer.setBackgroundResource(R.drawable.bg_findpeople_sex_s);
                                    genderTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                                    imageView.setImageResource(sexImagewhite[i]);
                                    sexid = (String) v.getTag();
                                }else{
                                    itemContainer.setBackgroundResource(R.drawable.bg_findpeople_sex_n);
                                    genderTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
                                    imageView.setImageResource(sexImageblack[i]);
                                }
                            }
						}
					});
				}else{
					itemContainer.setVisibility(View.INVISIBLE);
				}
			}
		}
		
		if(jsonObject.containsKey("role")){
			hasRole = true;
			final JSONObject roleJo = SafeJsonUtil.getJSONObject(jsonObject,"role");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.role_select_layout, null);

			ViewGroup roleContainer = (ViewGroup) layout;
			
			((TextView)roleContainer.findViewById(R.id.name)).setText(SafeJsonUtil.getString(roleJo, "name"));
			contianer.addView(roleContainer);
			GridLayout gridLayout = (GridLayout) roleContainer.findViewById(R.id.container);
			
			final JSONArray roleJa = SafeJsonUtil.getJSONArray(roleJo, "value");
			// Each option is a plain string, used as the chip's text, its tag and its list entry,
			// so selections are matched by label.
			for(int i = 0;i < roleJa.size();i++){
				final TextView role = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.findpeople_role_item, null);
				role.setTextColor(Color.parseColor(roles.contains(SafeJsonUtil.getString(roleJa, i + "")) ? "#FFFFFF" : "#ff111111"));
				role.setBackgroundResource(roles.contains(SafeJsonUtil.getString(roleJa, i + "")) ? R.drawable.bg_findpeople_role_s : R.drawable.bg_findpeople_role_n);
				role.setText(SafeJsonUtil.getString(roleJa, i + ""));
				role.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        if(!isCompleteSelfInfo("role", SafeJsonUtil.getString(roleJo, "name"))){
                            return;
                        }
                        if(!filterCheck(roleJo)){
                            return;
                        }
						// The tag, set below before the chip is added to the grid, holds the
						// label. A tap toggles that label in roles and swaps the chip's colours.
						String field = (String) v.getTag();
						if(roles.contains(field)){
							roles.remove(field);
							((TextView)v).setTextColor(Color.parseColor("#ff111111"));
							v.setBackgroundResource(R.drawable.bg_findpeople_role_n);
						}else{
							roles.add(field);
							((TextView)v).setTextColor(Color.parseColor("#FFFFFF"));
							v.setBackgroundResource(R.drawable.bg_findpeople_role_s);
						}
					}
				});
				// Sizes the chips so four fit per row. For example, on a 1080 px wide screen at
				// density 3, 52dp is 156 px, so each chip is (1080 - 156) / 4 = 231 px wide, plus
				// 3dp margins on each side.
				GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
				layoutParams.height = IUtil.dip2px(getActivity(), 25);
				layoutParams.width = (IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 52)) / 4;
				layoutParams.leftMargin = IUtil.dip2px(getActivity(), 3);
				layoutParams.rightMargin = IUtil.dip2px(getActivity(), 3);
				layoutParams.topMargin = IUtil.dip2px(getActivity(), 3);
				layoutParams.bottomMargin = IUtil.dip2px(getActivity(), 3);
				role.setLayoutParams(layoutParams);
				role.setTag(SafeJsonUtil.getString(roleJa, i + ""));
				gridLayout.addView(role);
			}
		}
		
		if(jsonObject.containsKey("purpose")){
			hasPurpose = true;
			final JSONObject purposeJo = SafeJsonUtil.getJSONObject(jsonObject,"purpose");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.purpose_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(purposeJo, "name"));
			contianer.addView(layout);
			final TextView valueV = (TextView) layout.findViewById(R.id.value);
			// When no choice has been made, the row shows 点击选择 in the light colour.
			if(!TextUtils.isEmpty(purposeString)){
				valueV.setText(purposeString);
				valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
			}else{
				valueV.setText("点击选择");
				valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
			}
			layout.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    if(!isCompleteSelfInfo("purpose", SafeJsonUtil.getString(purposeJo, "name"))){
                        return;
                    }
                    if(!filterCheck(purposeJo)){
                        return;
                    }
					// The options are rebuilt from the config on each tap. The index the user
					// picks in the sheet maps back into lists.
					JSONArray array = SafeJsonUtil.getJSONArray(purposeJo, "value");
					final List<String> lists = new ArrayList<>();
					lists.clear();
					for(int i = 0;i < array.size();i++){
						lists.add(SafeJsonUtil.getString(array, i + ""));
					}
					ActionSheet actionSheet = new ActionSheet(getActivity());
					actionSheet.setItems(lists);
					actionSheet.show(getActivity());
					actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
						@Override
						public void onAction(Integer t) {
							valueV.setText(lists.get(t));
							valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
							// Stores the option text itself, which is what the done handler saves.
							purposeString = lists.get(t);
						}
					});
					
				}
			});
		}
		
		// Same pattern as the purpose row, storing the choice into emotionString and checking the
		// emotion profile key.
		if(jsonObject.containsKey("emotion")){
			hasEmotion = true;
			final JSONObject emotionJo = SafeJsonUtil.getJSONObject(jsonObject,"emotion");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.emotion_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(emotionJo, "name"));
			contianer.addView(layout);
			final TextView valueV = (TextView) layout.findViewById(R.id.value);
			if(!TextUtils.isEmpty(emotionString)){
				valueV.setText(emotionString);
				valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
			}else{
				valueV.setText("点击选择");
				valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
			}
			layout.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    if(!isCompleteSelfInfo("emotion", SafeJsonUtil.getString(emotionJo, "name"))){
                        return;
                    }
					if(!filterCheck(emotionJo)){
						return;
					}
					JSONArray array = SafeJsonUtil.getJSONArray(emotionJo, "value");
					final List<String> lists = new ArrayList<>();
					lists.clear();
					for(int i = 0;i < array.size();i++){
						lists.add(SafeJsonUtil.getString(array, i + ""));
					}
					ActionSheet actionSheet = new ActionSheet(getActivity());
					actionSheet.setItems(lists);
					actionSheet.show(getActivity());
					actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
						@Override
						public void onAction(Integer t) {
							valueV.setText(lists.get(t));
							valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
							emotionString = lists.get(t);
						}
					});
					
				}
			});
			
		}
		
		if(jsonObject.containsKey("interest")){
			hasInterest = true;
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.interest_select_layout, null);
			contianer.addView(layout);
			final JSONObject interestJo = SafeJsonUtil.getJSONObject(jsonObject,"interest");
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(interestJo, "name"));
			// Kept in a field so that onActivityResult can update the count label when the picker
			// returns.
			interestvalueV = (TextView) layout.findViewById(R.id.value);
			// Shows the number of selected ids, for example 已选3个 for three ids.
			if(interestIds.size() > 0){
				interestvalueV.setText("已选" + interestIds.size() + "个");
				interestvalueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
			}else{
				interestvalueV.setText("点击选择");
				interestvalueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
			}
			layout.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    if(!isCompleteSelfInfo("user_tag", SafeJsonUtil.getString(interestJo, "name"))){
                        return;
                    }
                    if(!filterCheck(interestJo)){
                        return;
                    }
					// Passes the current ids as a JSON array string under the key ids.
					// onActivityResult reads the new list back from the same key.
					Intent mIntent = new Intent(getActivity(), SelectLabelActivity.class);
					JSONArray array = new JSONArray();
					for(int i = 0;i < interestIds.size();i++){
						array.add(interestIds.get(i));
					}
					mIntent.putExtra("ids",array.toJSONString());
					startActivityForResult(mIntent,IntentUtils.code_findpeople_select_code);
				}
			});
		}

		if(jsonObject.containsKey("constellation")){
			hasConstellation = true;
			final JSONObject constellationJo = SafeJsonUtil.getJSONObject(jsonObject,"constellation");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.constellation_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(constellationJo, "name"));
			contianer.addView(layout);
			final TextView valueV = (TextView) layout.findViewById(R.id.value);
			if(!TextUtils.isEmpty(constellationName)){
				valueV.setText(constellationName);
				valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
			}else{
				valueV.setText("点击选择");
				valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
			}
			layout.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This row has no profile check; only filterCheck gates it.
					if(!filterCheck(constellationJo)){
						return;
					}
					// The sheet shows each entry's name, and the picked index reads the id from
					// the same array, so names and ids stay paired by position.
					JSONArray array = SafeJsonUtil.getJSONArray(constellationJo, "value");
					final List<String> lists = new ArrayList<>();
					lists.clear();
					for(int i = 0;i < array.size();i++){
						lists.add(SafeJsonUtil.getString(array, i + ".name"));
					}
					ActionSheet actionSheet = new ActionSheet(getActivity());
					actionSheet.setItems(lists);
					actionSheet.show(getActivity());
					actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
						@Override
						public void onAction(Integer t) {
							valueV.setText(lists.get(t));
							valueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
							constellationName = lists.get(t);
							constellationId = SafeJsonUtil.getString(array, t + ".id");
						}
					});
				}
			});
		}

		if(jsonObject.containsKey("view")){
			hasView = true;
			final JSONObject viewJo = SafeJsonUtil.getJSONObject(jsonObject,"view");
			View layout = LayoutInflater.from(getActivity()).inflate(R.layout.view_select_layout, null);
			((TextView)layout.findViewById(R.id.name)).setText(SafeJsonUtil.getString(viewJo, "name"));
			contianer.addView(layout);
			GridLayout gridLayout = (GridLayout) layout.findViewById(R.id.container);
			// Entries here are objects with an id and a name. The name is shown, and the id is
			// used as the tag and stored in viewIds.
			JSONArray roleJa = SafeJsonUtil.getJSONArray(viewJo, "value");
			for(int i = 0;i < roleJa.size();i++){
				final TextView role = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.findpeople_view_item, null);
				role.setText(SafeJsonUtil.getString(roleJa, i + ".name"));
				role.setTextColor(Color.parseColor(viewIds.contains(SafeJsonUtil.getString(roleJa, i + ".id")) ? "#FFFFFF" : "#ff111111"));
				role.setBackgroundResource(viewIds.contains(SafeJsonUtil.getString(roleJa, i + ".id")) ? R.drawable.bg_findpeople_role_s : R.drawable.bg_findpeople_role_n);
				role.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(!filterCheck(viewJo)){
							return;
						}
						String field = (String) v.getTag();
						if(viewIds.contains(field)){
							viewIds.remove(field);
							((TextView)v).setTextColor(Color.parseColor("#ff111111"));
							v.setBackgroundResource(R.drawable.bg_findpeople_role_n);
						}else{
							viewIds.add(field);
							((TextView)v).setTextColor(Color.parseColor("#FFFFFF"));
							v.setBackgroundResource(R.drawable.bg_findpeople_role_s);
						}
					}
				});
				// Sizes the chips so three fit per row: each is (display width - 46dp) / 3 wide,
				// with 3dp margins.
				GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
				layoutParams.height = IUtil.dip2px(getActivity(), 34);
				layoutParams.width = (IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 46)) / 3;
				layoutParams.leftMargin = IUtil.dip2px(getActivity(), 3);
				layoutParams.rightMargin = IUtil.dip2px(getActivity(), 3);
				layoutParams.topMargin = IUtil.dip2px(getActivity(), 3);
				layoutParams.bottomMargin = IUtil.dip2px(getActivity(), 3);
				role.setLayoutParams(layoutParams);
				role.setTag(SafeJsonUtil.getString(roleJa, i + ".id"));
				gridLayout.addView(role);
			}
		}
	}
	
	
	/**
	 * Null until an interest row has been built, which is why onActivityResult checks it before
	 * use.
	 */
	TextView interestvalueV;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK && requestCode == IntentUtils.code_findpeople_select_code){
			// Replaces the list object rather than editing it, so the done handler and a later
			// rebuild see the picker's selection.
			interestIds = SafeJsonUtil.parseList(data.getStringExtra("ids"), String.class);
			if(interestvalueV != null){
				if(interestIds.size() > 0){
					interestvalueV.setText("已选" + interestIds.size() + "个");
					interestvalueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
				}else{
					interestvalueV.setText("点击选择");
					interestvalueV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
				}
			}
		}
	}

	/**
	 * Name of the preference file that holds one JSON record per user id.
	 */
	public final static String PEOPLE_FILTER_PREFERENCE_NAME = "peoplefilter";


	/**
	 * Returns every choice to its unset state and every flagged range to its configured full
	 * range, then rebuilds all rows so the widgets show the reset values. Nothing is written to
	 * the preference until 完成 is tapped.
	 */
	@OnClick(R.id.reset)
	public void onReset(View view) {
		viewIds.clear();
		roles.clear();
		purposeString = "";
		emotionString = "";
		interestIds.clear();
		constellationId = "";
		constellationName = "";
		sexid = "";

		if(hasHeight){
			heightLeft = SafeJsonUtil.getInteger(heightJo,"value.0");
			heightRight = SafeJsonUtil.getInteger(heightJo,"value.1");
		}
		if(hasWeight){
			weightLeft = SafeJsonUtil.getInteger(weightJo,"value.0");
			weightRight = SafeJsonUtil.getInteger(weightJo,"value.1");
		}
		if(hasAge){
			ageLeft = SafeJsonUtil.getInteger(ageJo,"value.0");
			ageRight = SafeJsonUtil.getInteger(ageJo,"value.1");
		}
		if(hasDistance){
			distance = SafeJsonUtil.getInteger(distanceJo,"value.1");
		}
		// Needed because buildView appends rows; without this step, every section would appear
		// twice.
		seniorLayoutV.removeAllViews();
		baiscLayoutV.removeAllViews();
		bulidView();
	}

    /**
     *
     * 筛选检查
     * @param jo
     *           level 为 2 表示高级筛选条件
     * @return false 系统不认可 true系统认可
     */
    public boolean filterCheck(JSONObject jo){
        // A filter is refused only when its level is 2 and senior_rule has is_rule set to -1. The
        // dialog shows des and right_button_txt, and choosing which == -1 opens the rule's link
        // and sets refreshForUnlock. The caller receives false right away, whatever the user picks
        // in the dialog.
        if(SafeJsonUtil.getInteger(jo,"level") == 2 && SafeJsonUtil.getInteger(senior_rule,"is_rule") == -1){
            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", SafeJsonUtil.getString(senior_rule,"des"),
                    "取消", SafeJsonUtil.getString(senior_rule,"right_button_txt"), new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if(which == -1){
                                UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(senior_rule,"link"));
                                refreshForUnlock = true;
                            }
                        }
                    });
            return false;
        }
        return true;
	}

    /**
     * Set when the user leaves through the unlock link, and consumed by the next onResume.
     */
    boolean refreshForUnlock = false;

	@Override
	protected void onResume() {
		super.onResume();
		// Only senior_rule is refreshed, not the rows. Senior rows that refused input before the
		// user went to the unlock link start accepting it once the new rule arrives, with no
		// rebuild.
		if(refreshForUnlock){
            Net.url(API.FindPeople.findUserFilter).get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if(result.success()){
                        senior_rule = SafeJsonUtil.getJSONObject(result.jo,"senior_rule");
                    }
                }
            });
        }
		// Cleared on every resume, so each unlock attempt triggers exactly one refresh.
		refreshForUnlock = false;
	}
}
