/*
 * Shows one system reminder row. The constructor inflates the item layout and passes it to
 * setView. bindView then renders the content as HTML, shows the time as plain text, and greys the
 * content out once the reminder is read. bindView writes to the annotated fields, so those views
 * must be bound before it first runs.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.haodanku.sdk.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;

// Only the layout id comes from the sdk's R; everything else is from the app's R.
public class SystemRemindDataView extends DataView<SystemRemindDbBean> {

    @BindView(net.duohuo.magapp.R.id.system_inform_content)
    TextView systemInformContent;

    @BindView(net.duohuo.magapp.R.id.system_inform_time)
    TextView systemInformTime;

    @BindView(R.id.layout)
    LinearLayout layout;

    public SystemRemindDataView(Context context) {
        super(context);
        View view = View.inflate(context, net.duohuo.magapp.R.layout.systemremind_item, null);
        setView(view);
    }

    @Override
    public void bindView(SystemRemindDbBean data) {
        // The content is parsed as HTML, so any tags in it show as formatting instead of as
        // literal text.
        systemInformContent.setText(Html.fromHtml(data.content));
        systemInformTime.setText(data.time);
        // Only an isRead of exactly 1 counts as read; 0 or any other value, such as 2, leaves the
        // text black.
        if(data.isRead==1)
        {
            systemInformContent.setTextColor(context.getResources().getColor(net.duohuo.magapp.R.color.grey_light));
        }else {
            systemInformContent.setTextColor(Color.BLACK);
        }
    }
}
