/*
 * Shows one member of a paid circle: name, avatar, an optional certification badge, a head pendant
 * and a tag label. Tapping the user area opens that user's home page. bindView reads everything
 * from the JSON item, and toUserHome reads "user_id" from whatever data is currently bound.
 */
package net.duohuo.magappx.circle.payment.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.main.user.UserHomeActivity;

public class PaymentCircleMemberDataView extends DataView<JSONObject> {

	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.head_pendant)
	FrescoImageView headPendant;
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	@BindView(R.id.name)
	TextView nameV;
	@BindView(R.id.tag)
	TextView tagV;

	public PaymentCircleMemberDataView(Context context) {
		super(context);
		View thisView = LayoutInflater.from(context).inflate(R.layout.view_payment_circle_member, null);
		setView(thisView);
	}

	@Override public void bindView(JSONObject obj) {
		nameV.setText(SafeJsonUtil.getString(obj, "name"));
		headV.loadView(SafeJsonUtil.getString(obj, "head"), R.color.image_def, true);

		// With no adapter the view stands alone and shows "圈主"; inside an adapter only position 0
		// shows "成员", and every other row hides the tag.
		if (getAdapter() == null) {
			tagV.setVisibility(View.VISIBLE);
			tagV.setText("圈主");
		} else if (getAdapter() != null && getPosition() == 0) {
			tagV.setVisibility(View.VISIBLE);
			tagV.setText("成员");
		} else {
			tagV.setVisibility(View.GONE);
		}

		// TextUtils.isEmpty treats both null and "" as empty, so the badge is hidden unless a real
		// URL is present.
		if(TextUtils.isEmpty(SafeJsonUtil.getString(obj, "cert_pic_url"))) {
			headTag.setVisibility(View.GONE);
		} else {
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView(SafeJsonUtil.getString(obj, "cert_pic_url"), R.color.image_def);
		}

		FrescoUtils.loadGifOnce(headPendant,SafeJsonUtil.getString(obj, "head_pendant_url"));
	}

	@OnClick(R.id.user)
	public void toUserHome(View v){
		Intent intent = new Intent(getContext(), UserHomeActivity.class);
		// The id comes from getData(), the object passed to the most recent bindView.
		intent.putExtra("userId", SafeJsonUtil.getString(getData(), "user_id"));
		context.startActivity(intent);
	}

}
