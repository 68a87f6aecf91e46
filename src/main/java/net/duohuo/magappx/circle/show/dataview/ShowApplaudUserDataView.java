/*
 * Renders one applauding user from a JSON object that holds a user entry. The head and name
 * sub-views wrap child boxes of the inflated layout and both receive the parsed User. The
 * certification text is shown only when the user's show-cert flag is true and the description is
 * non-empty. Otherwise it is set to empty, so a reused row keeps no earlier text.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;

public class ShowApplaudUserDataView extends DataView<JSONObject> {
	
	HeadDataView headDataView;
	UserNameDataView nameDataView;

	@BindView(R.id.cert_des)
	TextView certDesV;


	public ShowApplaudUserDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.view_show_applaud_user, null);
		setView(view);
		headDataView = new HeadDataView(context,view.findViewById(R.id.head_box));
		nameDataView = new UserNameDataView(context,view.findViewById(R.id.name_box));
	}

	@Override
	public void bindView(JSONObject data) {
		// The user entry is read and parsed with SafeJsonUtil; the lines below call methods on
		// user directly.
		User user = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(data,"user"),User.class);
		headDataView.setData(user);
		nameDataView.setData(user);

		if(SafeJsonUtil.getBoolean(user.getShowCertInfo()) && !TextUtils.isEmpty( user.getCertDes())){

				certDesV.setText( user.getCertDes());

		} else {
			certDesV.setText("");
		}

	}

}
