/*
 * Renders a section of a user's dynamics from a JSON array, one FriendDynamicDataView per element,
 * under a spacer and a title-with-more header. The constructor inflates the layout and wraps its
 * top_blank and title_more_box children in helper data views. bindView fills the header, hides the
 * section when the array is empty, points the more control at UserHomeActivity and appends a row
 * for each parsed FriendDynamicBean to box.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.TitleMoreDataView;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class BusinessDynamicDataView extends DataView<JSONArray> {

    /**
     * Container the dynamic rows are appended to; BusinessDynamicDataView_ViewBinding assigns it
     * from the view with id box.
     */
    @BindView(R.id.box)
    LinearLayout box;


    private TopBlankDataView topBlankDataView;

    private TitleMoreDataView titleMoreDataView;

    public BusinessDynamicDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_business_coupon, null);
        setView(view);
        // Both helpers wrap children of the inflated view, so setView has to come first.
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));

    }


    @Override
    public void bindView(final JSONArray jo) {
        topBlankDataView.setData("1");
        titleMoreDataView.setData(new TitleMoreItem("动态", "", true, true, false));
        final View layout = getRootView().findViewById(R.id.layout);
        // An empty array collapses the section with GONE, though the header above is still filled.
        layout.setVisibility(jo.size() > 0 ? View.VISIBLE : View.GONE);


        ((TextView) titleMoreDataView.getRootView().findViewById(R.id.more_text)).setText("更多动态");
        titleMoreDataView.getRootView().findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserHomeActivity.class);
                // The user id is whatever this data view holds under "userid"; a non-String value
                // there makes the cast throw ClassCastException.
                intent.putExtra("userId", (String) get("userid"));
                intent.putExtra("dynamic","true");
                getContext().startActivity(intent);
            }
        });


        for (int i = 0; i < jo.size(); i++) {
            FriendDynamicDataView friendDynamicDataView = new FriendDynamicDataView(getContext());
            // Each element is parsed into a FriendDynamicBean, and the row is attached to box
            // before setData fills it.
            FriendDynamicBean bean = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObjectFromArray(jo, i), FriendDynamicBean.class);
            box.addView(friendDynamicDataView.getRootView());
            friendDynamicDataView.setData(bean);
        }


    }



}
