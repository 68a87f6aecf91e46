/*
 * Shows one circle category as a row with a rounded icon, name and description, and opens the
 * group list for that category when the row is tapped. The tap passes the category's type, its
 * name as the title, and its id turned into a string to the group-list route.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleClassifyItem;

public class CircleClassifyView extends DataView<CircleClassifyItem> {
    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(net.duohuo.core.R.id.add)
    ImageView addV;

    @BindView(R.id.circle_classify)
    View circleClassifyV;

    public CircleClassifyView(Context context) {
        super(context);
        setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_classify_item, null));
    }


    @Override
    public void bindView(CircleClassifyItem obj) {
        // The 5 dp value is converted with IUtil.dip2px before it is handed to asCircle.
        iconV.asCircle(IUtil.dip2px(context, 5.0f));
        iconV.loadView(obj.getIcon_tburl(), R.color.grey_bg);
        nameV.setText(obj.getName());
        desV.setText(obj.getDes());
    }

    @OnClick(R.id.circle_classify)
    public void clickItem(View view){
        CircleClassifyItem item = getData();
        // A tap that arrives before any item is bound does nothing instead of failing.
        if(item == null) return;
        // The id is concatenated with an empty string, so for example an id of 12 is sent as "12".
        UrlSchemeProxy.grouplist(context).type(item.getType()).title(item.getName()).cateId(item.getId()+"").go();
    }
}
