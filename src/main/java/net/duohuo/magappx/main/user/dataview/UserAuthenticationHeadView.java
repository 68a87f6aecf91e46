/*
 * Draws the header above a user's certification list: avatar, current certification badge, name
 * and description, plus a switch control shown only when more than one certification is approved.
 * The certification array is read from the item data under the static key, and that one array
 * drives both the approved count and the choices in the switch sheet. Picking a different approved
 * certification sends the change request after login, then refreshes a paging adapter. The sheet
 * closes on any choice.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;

public class UserAuthenticationHeadView extends DataView<UserAuthenticationHeadItem> {

    @BindColor(R.color.white)
    int white;

    @BindView(R.id.userlayout)
     LinearLayout linearLayoutV;

    @BindView(R.id.head)
     FrescoImageView headV;

    @BindView(R.id.user_name)
     TextView nameV;

    @BindView(R.id.signature)
     TextView  signV;

    @BindView(R.id.tagv)
     FrescoImageView tagV;

    @BindView(R.id.change_icon)
    View change_icon;

    @BindView(R.id.change_text)
    View change_text;

    @BindView(R.id.title)
    View titleV;

    /**
     * Public and static, so every instance reads the certification array under the same data key,
     * and changing it affects all header views.
     */
    public static String key = "list";

    public UserAuthenticationHeadView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_authentication_head_view, null));

        // Corner shapes are applied once at construction because they do not depend on bound data.
        // The user block is rounded by 12dp on all corners. The title gets 12dp in its first four
        // radius slots and zero in its last four.
        ShapeUtil.shapeRect(linearLayoutV,IUtil.dip2px(context,12),"#FFFFFF");

        float density = IUtil.dip2px(getContext(),12);
        float[] radius = {density,density,density,density,0,0,0,0};
        ShapeUtil.shapeRect(titleV,radius, "#FFFFFF");
    }

    @Override
    public void bindView(UserAuthenticationHeadItem item) {
        // Requires an array stored under key before bind; every element is inspected.
        JSONArray jsonArray = get(key);
        int size = 0;
        for (int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(jsonArray,i);
            // Only entries whose cert_status string is "1" count. For example, statuses 1, 0, 1
            // give size 2, so the switch icon and text are shown; a single approved entry hides
            // them.
            if ("1".equals(SafeJsonUtil.getString(jsonObject,"cert_status"))){
                size++;
            }
        }

        change_icon.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        change_text.setVisibility(size > 1 ? View.VISIBLE : View.GONE);

        headV.setCircle(white);
        headV.loadView(item.getHead(), R.drawable.default_avatar, true);

        // An empty badge URL hides the badge. Otherwise the badge is made visible again, since a
        // recycled header may have hidden it.
        if(TextUtils.isEmpty(item.getCertPicUrl())){
            tagV.setVisibility(View.GONE);
        } else {
            tagV.setVisibility(View.VISIBLE);
            tagV.loadView(item.getCertPicUrl(), R.color.image_def);
        }

        nameV.setText(item.getName());
        signV.setText(item.getCertDes());
    }


    /**
     * Builds a fresh ActionSheet on each tap that lists only approved certifications, with the
     * current one coloured differently from the rest.
     */
    @OnClick({R.id.change_text,R.id.change_icon})
    public void onChange(View view){
        ActionSheet actionSheet = new ActionSheet(getContext());
        JSONArray jsonArray = get(key);
        for (int i =0;i<jsonArray.size();i++){
            final JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(jsonArray,i);
            if ("1".equals(SafeJsonUtil.getString(jsonObject,"cert_status"))){
                View item=LayoutInflater.from(getContext()).inflate(R.layout.action_sheet_item, null);
                TextView text = item.findViewById(R.id.name);
                // The current certification is found by comparing getCertId with the entry's id
                // string.
                text.setTextColor(getData().getCertId().equals(SafeJsonUtil.getString(jsonObject,"id"))?Color.parseColor("#004AFF"):getContext().getResources().getColor(R.color.grey_dark));
                text.setText(SafeJsonUtil.getString(jsonObject, "name"));
                actionSheet.addItemView(item);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing the current certification sends nothing; the sheet still closes
                        // below.
                        if (!getData().getCertId().equals(SafeJsonUtil.getString(jsonObject,"id"))){
                            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                                @Override
                                public void onLogin() {
                                    Net request = Net.url("https://app.forum.example/mag/user/v1/user/changeCurrentCert");
                                    request.param("cert_id",SafeJsonUtil.getString(jsonObject,"id"));
                                    request.get(new Task<Result>() {
                                        @Override
                                        public void onResult(Result result) {
                                            // The header refreshes only through a DataPageAdapter;
                                            // after a successful change under any other adapter,
                                            // the header stays as it was.
                                            if(result.success()){
                                                if(getAdapter() instanceof DataPageAdapter){
                                                    ((DataPageAdapter)getAdapter()).refresh();
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        }
                        // Dismissed right after the choice, before the request completes; a later
                        // refresh rebinds the header.
                        actionSheet.dismiss();
                    }
                });
            }
        }
        // Requires an Activity context, like the login calls above.
        actionSheet.show((Activity) getContext());
    }
}
