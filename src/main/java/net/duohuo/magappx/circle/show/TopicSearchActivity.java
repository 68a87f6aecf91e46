package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;

public class TopicSearchActivity extends BaseWebActivity {

	@BindView(R.id.short_search_edit)
	EditText shortSearchEdit;
	@BindView(R.id.short_search_cancel)
	TextView shortSearchCancel;
	@Extra
	String topicId;
	String params = "";
	String value = "";

	private String edInput;

	@BindView(com.umeng.R.id.webView)
	MagBizWebView webView;
	@BindView(R.id.search_clear)
	View searchClearV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_search_activity);
		shortSearchEdit.setHint("请输入编号或内容关键词");
		ShapeUtil.shapeRect(shortSearchEdit, IUtil.dip2px(getActivity(), 35), "#f1f1f1");
		addWebObj(new WebObj(this, this));
		findViewById(R.id.functionlayout).setVisibility(View.GONE);
		findViewById(R.id.btn_search_click).setVisibility(View.GONE);
		shortSearchCancel.setText("搜索");
		init();
	}


	public void init() {
		shortSearchEdit.requestFocus();
		shortSearchEdit.setFocusable(true);
		shortSearchEdit.setFocusableInTouchMode(true);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				IUtil.showSoftInput(shortSearchEdit);
			}
		}, 500);
		if (!TextUtils.isEmpty(topicId)) {
			params = "topic_id=";
			value = topicId;
		}
		shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
				}
				return false;
			}
		});
	}

	public void search() {
		edInput = shortSearchEdit.getText().toString().trim();

		if (!TextUtils.isEmpty(edInput)) {
			webView.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(value)) {
				String url = UrlUtils.addGetUrlParameter(API.Show.search, "kw=") + edInput;
				loadUrl(url);
			} else {
				String url = UrlUtils.addGetUrlParameter(API.Show.search, params) + value
						+ "&kw=" + edInput;
				loadUrl(url);
			}

			IUtil.hideSoftInput(shortSearchEdit);
		}
	}

	@OnClick(R.id.icon_navi_back)
	void cancel(View v) {
		closeWin();
	}

	@OnClick(R.id.short_search_search)
	void onSearch(View v) {
		search();
	}

	@OnClick(R.id.search_clear)
	public void onClear(View v) {
		shortSearchEdit.setText("");
	}

	@OnTextChanged(R.id.short_search_edit)
	public void onTextChanged() {
		searchClearV.setVisibility(TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.GONE : View.VISIBLE);
	}

}
