/*
 * Adds an empty-state row to a paged DataPageAdapter list. When there are no values, getCount
 * reports one row and getView builds the common empty layout instead of a data row. The picture,
 * hint and background of that row are stored with set by the setters and read back with get.
 * Separate picture and hint for logged-out users are used when those were given. isShowEmptyView
 * hides the empty panel but keeps the single row.
 */
package net.duohuo.magappx.common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Type;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.UserApi;

public class IncludeEmptyAdapter<T> extends DataPageAdapter {
	/**
	 * Keys for the empty-state settings. The *_NOT_LOGIN values are used only when the matching
	 * plain key is also set.
	 */
	public final String EMPTY_KEY_HINT = "EMPTY_KEY_HINT";
	public final String EMPTY_KEY_PIC = "EMPTY_KEY_PIC";
	public final String EMPTY_KEY_HINT_NOT_LOGIN = "EMPTY_KEY_HINT_NOT_LOGIN";
	public final String EMPTY_KEY_PIC_NOT_LOGIN = "EMPTY_KEY_PIC_NOT_LOGIN";
	private final String BACKGROUND_RESOURCE = "BACKGROUND_RESOURCE";
	/**
	 * When true, the empty row is still returned, but its panel is set to GONE.
	 */
	public boolean isShowEmptyView = false;
	public IncludeEmptyAdapter(Activity context,
                               String pageUrl) {
		super(context, pageUrl);
	}
	public IncludeEmptyAdapter(Activity context,
                               String pageUrl, String defDataUrl) {
		super(context, pageUrl,defDataUrl);
	}



	public IncludeEmptyAdapter(Activity context, String pageUrl,String defDataUrl, Fragment fragment) {
		super(context, pageUrl,defDataUrl,fragment);
	}


	public IncludeEmptyAdapter(Activity context,
                               String pageUrl, Type valueType,Class<? extends DataView> dataView) {
		super(context, pageUrl,valueType,dataView);
	}



	public IncludeEmptyAdapter(Activity context, String pageUrl,Type valueType,Class<? extends DataView> dataView, Fragment fragment) {
		super(context, pageUrl,valueType,dataView,fragment);
	}


	/**
	 * Written by getCount and read by getView, which calls getCount first so the flag matches the
	 * current values.
	 */
	private boolean isShowEmpty = false;
	@Override
	public int getCount() {
		if(vaules == null || vaules.isEmpty()) {
			isShowEmpty = true;
			return 1;
		}
		isShowEmpty = false;
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Both checks are needed: a single real item also gives a count of 1, but it leaves
		// isShowEmpty false.
		if(getCount() == 1&&isShowEmpty) {
			View emptyView = View.inflate(context, R.layout.common_list_empty, null);
			View listEmptyView = emptyView.findViewById(R.id.listview_empty);
			ImageView emptyImageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
			TextView emptyTextView = (TextView)emptyView.findViewById(R.id.list_empty_text);
			// The background is applied before the visibility check, so it is set even when the
			// panel is then hidden.
			if(get(BACKGROUND_RESOURCE) != null) {
				listEmptyView.setBackgroundResource((Integer)get(BACKGROUND_RESOURCE));
			}
			if(isShowEmptyView){
				emptyView.findViewById(R.id.listview_empty).setVisibility(View.GONE);
			}else{
				emptyView.findViewById(R.id.listview_empty).setVisibility(View.VISIBLE);
				if(get(EMPTY_KEY_HINT) != null) {
					// With both hint keys set, a logged-in user sees the EMPTY_KEY_HINT text and a
					// logged-out user sees the EMPTY_KEY_HINT_NOT_LOGIN text. With only
					// EMPTY_KEY_HINT set, every user sees it.
					if(get(EMPTY_KEY_HINT_NOT_LOGIN) != null) {
						emptyTextView.setText(UserApi.checkLogin()?(String)get(EMPTY_KEY_HINT):(String)get(EMPTY_KEY_HINT_NOT_LOGIN));
					}else{
						emptyTextView.setText((String)get(EMPTY_KEY_HINT));
					}
				}
				if(get(EMPTY_KEY_PIC) != null) {
					if(get(EMPTY_KEY_PIC_NOT_LOGIN) != null) {
						emptyImageView.setImageResource(UserApi.checkLogin()?(Integer)get(EMPTY_KEY_PIC):(Integer)get(EMPTY_KEY_PIC_NOT_LOGIN));
					}else {
						emptyImageView.setImageResource((Integer)get(EMPTY_KEY_PIC));
					}

				}
			}
			return emptyView;
		}
		// Non-empty lists fall through to the parent's row building.
		return super.getView(position, convertView, parent);
	}

	/***
	 * 设置空页面的图片和文字描述
	 * @param emptyPicRes
	 * @param hint
	 */
	public void setEmptyResId(int emptyPicRes,String hint) {
		set(EMPTY_KEY_PIC, emptyPicRes);
		set(EMPTY_KEY_HINT, hint);
	}

	/***
	 *设置登录和未登录状态下的图片和文字描述
	 * @param emptyPicRes
	 * @param emptyPicResNotLogin
	 * @param hint
	 * @param hintNotLogin
	 */
	public void setEmptyResId(int emptyPicRes, int emptyPicResNotLogin, String hint, String hintNotLogin) {
		set(EMPTY_KEY_PIC, emptyPicRes);
		set(EMPTY_KEY_HINT, hint);
		set(EMPTY_KEY_PIC_NOT_LOGIN, emptyPicResNotLogin);
		set(EMPTY_KEY_HINT_NOT_LOGIN, hintNotLogin);
	}

	public void setEmptyBackgroundResource(int backgroundResource) {
		set(BACKGROUND_RESOURCE, backgroundResource);
	}



}
