/*
 * A bottom popup dialog filled from a JSON message. setData reads "error_type". The value "normal"
 * shows only the message, and confirm then just closes the dialog. Any other value also shows the
 * cancel button and labels confirm with confirm_btn's "name", and confirm opens confirm_btn's
 * "link" through UrlScheme.toUrl before closing. The views and click handlers are bound through
 * ButterKnife in the constructor. Every dismiss clears RequestInterceptor.lastshowActivity.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.net.RequestInterceptor;

public class DialogPopWindow extends PopupWindow {
	private Activity mActivity;
	@BindView(R.id.confirm)
	TextView confirmV;
	@BindView(R.id.cancel)
	TextView cancelV;
	@BindView(net.duohuo.core.R.id.content)
	TextView contentV;
	@BindView(butterknife.R.id.title)
	TextView titleV;
	
	public DialogPopWindow(Activity context) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_dialog_layout, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		this.mActivity = context;
		// Binding must happen before setData, because setData writes to the bound fields.
		ButterKnife.bind(this, getContentView());
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
	@OnClick(R.id.cancel)
	public void cacelClick() {
		dismiss();
	}
	
	public void dismiss() {
		// Reset on every close, including cancel and confirm.
		RequestInterceptor.lastshowActivity = "";
		super.dismiss();
	}
	
	public void show() {
		// Does not show the dialog for a finishing activity, whose window can no longer host a
		// popup.
		if (mActivity != null && !mActivity.isFinishing()) {
			showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}
	
	/**
	 * 0 means confirm only closes the dialog; 1 means confirm opens the stored link and then
	 * closes it.
	 */
	private int type;
	
	@OnClick(R.id.confirm)
	public void confirmClick(View view) {
		if (mActivity == null) {
			return;
		}
		if (type == 0) {
			dismiss();
		}else {
			String url = (String) view.getTag();
			// With an empty or missing link the dialog stays open.
			if (TextUtils.isEmpty(url)) {
				return;
			}
			
			UrlScheme.toUrl(mActivity, url);
			dismiss();
		}
	}
	
	public void setData(JSONObject jo) {
		String errorType = jo.getString("error_type");
		// A missing or null error_type also takes the two-button path below.
		if ("normal".equals(errorType)) {
			setPositive(jo.getString("msg"));
			type = 0;
		}else {
			// This path requires a "confirm_btn" object, because its fields are read directly.
			setPositiveNegative(jo.getString("msg"), jo.getJSONObject("confirm_btn"));
			type = 1;
		}
	}
	
	private void setPositiveNegative(String content, JSONObject object) {
		setPositiveNegative(content, object.getString("name"), object.getString("link"));
	}
	
	public void setPositive(String content) {
		// Only cancel is hidden; the confirm button keeps its text from the layout.
		cancelV.setVisibility(View.GONE);
		contentV.setText(content);
	}
	
	
	private void setPositiveNegative(String content, String positiveTitle, String url) {
		cancelV.setVisibility(View.VISIBLE);
		contentV.setText(content);
		confirmV.setText(positiveTitle);
		// confirmClick reads this tag back when the type is 1.
		confirmV.setTag(url);
	}
}
