/*
 * Shows a list of certifications as a two-column grid. For an empty array bindView hides the whole
 * view. Otherwise it removes rows left from a previous bind and inflates one row per pair of
 * entries, filling each half with an entry's picture, name and description. setUserid only changes
 * the heading, picking one of two titles by whether the given id equals the logged-in user's id.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AuthenticationBoxDataView extends DataView<JSONArray> {
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.container)
    LinearLayout containerV;
    /**
     * Kept so each bind can inflate rows without fetching a new inflater.
     */
    LayoutInflater inflater;
    public AuthenticationBoxDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.authentication_box_view, null));
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void bindView(JSONArray data) {
        // An empty array hides the root and skips all row building.
        if(data.size() == 0){
            getRootView().setVisibility(View.GONE);
            return;
        }

        // keep the first child, drop rows added by an earlier bind
        for (int i = containerV.getChildCount() - 1; i > 0; i--) {
            containerV.removeView(containerV.getChildAt(i));
        }

        // Rows needed is the ceiling of size/2: for 5 entries, 5/2 + 5%2 = 2 + 1 = 3 rows, the
        // last with only a left card.
        int row = data.size()/2 + data.size()%2;
        for (int j = 0; j < row; j++) {
            LinearLayout borderLayout = (LinearLayout) inflater.inflate(R.layout.authentication_box_item,null);
            containerV.addView(borderLayout);
            View leftLay=  borderLayout.findViewById(R.id.left_layout);
            View rightLay=  borderLayout.findViewById(R.id.right_layout);
            // Row j holds entries 2j and 2j+1; a missing entry sets its half INVISIBLE rather than
            // GONE, so the empty cell still takes its space in the row.
            int p = j*2;
            if(p < data.size()){
                leftLay.setVisibility(View.VISIBLE);
                FrescoImageView picLeft = borderLayout.findViewById(R.id.pic_left);
                picLeft.setWidthAndHeight(IUtil.dip2px(getContext(),40),IUtil.dip2px(getContext(),40));
                picLeft.asCircle();
                // The key is built as index, dot, field name; with p = 2 it reads
                // "2.cert_pic_url".
                picLeft.loadView(SafeJsonUtil.getString(data, p+".cert_pic_url"),R.color.image_def);
                TextView nameV = borderLayout.findViewById(R.id.name_left);
                nameV.setText(SafeJsonUtil.getString(data, p+".name"));
                TextView desV = borderLayout.findViewById(R.id.des_left);
                desV.setText(SafeJsonUtil.getString(data, p+".client_des"));
            }else{
                leftLay.setVisibility(View.INVISIBLE);
            }
            // Moves to the right-hand entry of the same pair.
            p++;
            if(p < data.size()){
                rightLay.setVisibility(View.VISIBLE);
                FrescoImageView picRight = borderLayout.findViewById(R.id.pic_right);
                picRight.setWidthAndHeight(IUtil.dip2px(getContext(),40),IUtil.dip2px(getContext(),40));
                picRight.asCircle();
                picRight.loadView(SafeJsonUtil.getString(data, p+".cert_pic_url"),R.color.image_def);
                TextView nameV = borderLayout.findViewById(R.id.name_right);
                nameV.setText(SafeJsonUtil.getString(data, p+".name"));
                TextView desV = borderLayout.findViewById(R.id.des_right);
                desV.setText(SafeJsonUtil.getString(data, p+".client_des"));

            }else{
                rightLay.setVisibility(View.INVISIBLE);
            }
        }

    }


    public void setUserid(String userid){
        // Appending "" turns the stored user id into a string so it can be compared with userid.
        if((Ioc.get(UserPreference.class).getUserId()+"").equals(userid)){
            titleV.setText("我的认证");
        }else{
            titleV.setText("ta的认证");
        }
    }
}
