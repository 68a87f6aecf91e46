/*
 * Lets the user bind, verify or change a phone number in two server steps. Tapping the send button
 * validates the region and phone, then posts them to the code endpoint. On success it opens
 * ValidatePhoneCodeActivity for a result. The code returned from that screen goes to
 * onChangePhone, which posts the phone and code to the bindPhone endpoint. A "1018" reply asks the
 * user to confirm and then resends the request forced. The title and the success handling depend
 * on the "code" extra, and while resumed a "pic_captcha_success" bus event reruns the send step.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.CountryChoiceActivity;
import net.duohuo.magappx.main.login.ValidatePhoneCodeActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ChangePhoneActivity extends MagBaseActivity{
	
	/**
	 * The request codes 7 and 8 only need to differ from each other, because onActivityResult
	 * dispatches on them.
	 */
	private static final int country_choice = 7; // 选择国家和地区
	private static final int get_code = 8;	// 打开验证码页面
	
	/**
	 * Not assigned in this class; the proxy fills it before onCreate, which already calls
	 * clearEvents on it.
	 */
	EventBus bus;
	
	@BindView(R.id.viewFlipper)
	ViewFlipper viewFlipper;
	@BindView(R.id.phone)
	EditText phoneV;
	
	@BindView(R.id.phone_clear)
	ImageView phoneClearV;
	
	@BindView(R.id.phoneline)
	View phonelineV;
	
	@BindView(R.id.login)
	TextView loginV;
	
	@BindView(R.id.country)
	TextView countryV;
	
	@BindView(R.id.region)
	TextView regionV;
	
	@BindView(R.id.layout)
	View layoutV;
	
	/**
	 * Parsed from the site config as objects with "country" and "code" keys. It can be null, and
	 * every reader checks for that.
	 */
	JSONArray country;
	
	
	@BindView(R.id.phonetips)
	View phonetipsV;
	
	/**
	 * The proxy turns null into "", so "1004" selects binding, "1017" selects verification, and
	 * anything else keeps the change-phone title.
	 */
	@Extra
	String code;
	
	@BindView(R.id.name)
	TextView nameV;
	
	/**
	 * Holds the bindPhone task so the confirmation dialog can resend the same callback with force
	 * set.
	 */
	Task thistask = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_phone);
		
		
		nameV.setText("更换手机号");

		
		// 1004 绑定手机
		// 1017 验证手机
		if("1004".equals(code)) {
			nameV.setText("绑定手机");
		}else if("1017".equals(code)) {
			nameV.setText("验证手机号");

		}
		
		// Called once by hand so the clear button and button colour match the initially empty
		// field, since the watcher only fires on edits.
		onTextChanged();
		
 
		country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
		// With zero or one entry there is nothing to choose, so the picker row is hidden. A single
		// entry is still shown as the default through the next block.
		if(country==null||country.size()<=1){
			layoutV.setVisibility(View.GONE);
		}
		if(country!=null && country.size()>0) {
			countryV.setText(country.getJSONObject(0).getString("country").toString());
			regionV.setText(country.getJSONObject(0).getString("code").toString());
		}
		
		// Drops pending captcha events before onResume registers the listener, so an earlier event
		// cannot trigger codeGet here.
		bus.clearEvents("pic_captcha_success");
	 
	}
	
	@OnClick(R.id.layout)
	public void choiceCountry() {
		// && binds tighter than ||, so the picker opens for a list of two or more, or whenever
		// global_coding_open_status is 1.
		if(country!=null && country.size()>1||Ioc.get(SiteConfig.class).global_coding_open_status==1){
			Intent intent = new Intent();
			intent.setClass(this, CountryChoiceActivity.class);
			startActivityForResult(intent, country_choice);
		}
	}
	
	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored for both request codes, and data is only read after
		// RESULT_OK.
		if (resultCode != RESULT_OK) {
			return;
		}
		if(requestCode == country_choice) {
			String country =data.getStringExtra("country");
			String region =data.getStringExtra("region");
			countryV.setText(country);
			regionV.setText(region);
		}else if(requestCode==get_code){
			// An empty code from the validation screen skips the bind request entirely.
			if(!TextUtils.isEmpty(data.getStringExtra("code"))){
				onChangePhone(data.getStringExtra("code"));
			}
		}
		
	}
	
	public void onChangePhone(final String code) {
		
		final String  phone =phoneV.getText().toString();
		if(TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
			return ;
		}
		
		 
		// The assignment inside the argument stores this task in thistask before the request is
		// sent, so the dialog callback can reuse it.
		doVerify(phone,code,false,thistask = new Task<Result>() {
			@Override
			public void onResult(Result result) {
			 
				// For "1018" the server message is shown with cancel and confirm buttons. Only a
				// callback value of -1 resends the request with is_force 1, and nothing else on
				// the result is handled.
				if("1018".equals(result.code())) {
					Ioc.get(IDialog.class).showDialog(getActivity(), "提示", result.msg(), "取消", "确认绑定", new DialogCallBack() {
						@Override
						public void onClick(int which) {
							if(which==-1) {
								doVerify(phone,code,true,thistask);
							}
						}
					});
					return;
				}
				
				if(result.success()) {
					// Verification ("1017") only reports success. Every other mode stores the new
					// phone in UserPreference first.
					if(ChangePhoneActivity.this.code.equals("1017")) {
						// 验证手机号
						ChangePhoneActivity.this.showToast("验证手机号" + "成功");
						ChangePhoneActivity.this.finish();
					}else {
						// 绑定手机号
						UserPreference userPreference = Ioc.get(UserPreference.class);
						userPreference.setPhone(phone);
						
						// Only callers that opened the screen with "1004" get the phone back as
						// the activity result. This reads the raw intent extra, not the normalized
						// field.
						if("1004".equals(ChangePhoneActivity.this.getIntent().getStringExtra("code"))) {
							Intent intent = new Intent();
							intent.putExtra("phone", phone);
							ChangePhoneActivity.this.getActivity().setResult(RESULT_OK,intent);
						}
						
						userPreference.commit();
						
						ChangePhoneActivity.this.showToast("绑定手机号" + "成功");
						ChangePhoneActivity.this.finish();
					}
					
					return;
				}else {
					ChangePhoneActivity.this.showToast(result.msg());
				}
				
			}
		});
	}
	
	private void doVerify(String phone,String code,boolean force,Task task) {
		Net request = Net.url("https://app.portal.example/mag/user/v2/user/bindPhone");
		
	 	// 手机号
		request.param("phone", phone);
		request.param("code", code);
		// The server receives 1 for a confirmed forced bind and -1 otherwise.
		request.param("is_force", force?1:-1);
		// Net's own toast is turned off here; the callback shows result.msg() itself on failure.
		request.showToast(false);
		request.post(task);
	}
	
	@OnClick(R.id.login)
	public void codeGet() {
		String country_code = "";
		if(country!=null){
			// With several countries the user's chosen region is used; with one, the configured
			// code is used; with no list or an empty one, country_code stays empty.
			if(country.size()>1){
				country_code = regionV.getText().toString();
				if(TextUtils.isEmpty(country_code)){
					showToast("请输入区号");
					return;
				}
			}else if(country.size()>0){
				country_code = country.getJSONObject(0).getString("code").toString();
				if(TextUtils.isEmpty(country_code)){
					showToast("请检查后台配置");
					return;
				}
			}
		}

		
		String  phone =phoneV.getText().toString();
		if(TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
			return ;
		}
		
		// The region text or the configured code is sent as country_code. For example, with one
		// configured country its "code" is used even though the picker row is hidden.
		codeGet("https://app.portal.example/mag/user/v1/User/bindPhoneCode", country_code, phone);
	}
	
	/**
	 * True while a code request is in flight. onError and onResult both reset it, so the next tap
	 * can retry.
	 */
	boolean isCodeGetting = false;//是否获取验证码
	
	private void codeGet(final String url,final String code,final String phone) {
		
		// Repeated taps or captcha events during a pending request are dropped rather than queued.
		if (isCodeGetting) {
			return;
		}

		isCodeGetting = true;
		Net request = Net.url(url);
		request.param("country_code", code);
		// 手机号
		request.param("phone", phone);
		request.post(new Task<Result>() {
			
			@Override
			public void onError() {
				super.onError();
				isCodeGetting = false;
			}
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
					intent.putExtra("phone", phone);
					// Here "code" is the country code, not the screen's mode. The endpoint URL is
					// passed along too.
					intent.putExtra("code", code);
					intent.putExtra("url", url);
					// The validation screen's result comes back through onActivityResult under
					// get_code.
					startActivityForResult(intent, get_code);
				}
				isCodeGetting = false;
			}
		});
	}
	
	@OnTextChanged(R.id.phone)
	public void onTextChanged() {
		// An empty phone hides the clear button and greys the send text. This only changes colour;
		// codeGet still does its own empty check.
		phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString())?View.GONE:View.VISIBLE);
	 
		loginV.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(phoneV.getText().toString())?R.color.grey_light:R.color.grey_dark));	
	}

	@OnClick(R.id.phone_clear)
	public void onClear(View v) {
		phoneV.setText("");
	}
	
	@OnFocusChange(R.id.phone)
	public void onFocusChange(View v,boolean focus) {
		// The underline under the phone field darkens while it has focus.
		phonelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), focus?R.color.grey_dark:R.color.hint_color));
	}
	
	


	@Override
	protected void onResume() {
		super.onResume();
		// The listener is keyed by the class's simple name and registered on every resume, paired
		// with the unregister in onStop.
		bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// A passed captcha reruns the whole send step, which rereads the fields and is
				// still guarded by isCodeGetting.
				ChangePhoneActivity.this.codeGet();
				return super.doInUI(event);
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// After onStop, captcha events no longer reach this screen.
		bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
	}
}
