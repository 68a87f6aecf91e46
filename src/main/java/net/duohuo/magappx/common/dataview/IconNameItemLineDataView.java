/*
 * Shows one icon-and-name row: bindView loads the icon, sets the name and a detail line. A tap on
 * the row goes to the item click listener with this view's data and position, or opens the data's
 * link when no listener is set.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;

public class IconNameItemLineDataView extends DataView<IconName> {

    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.info)
    TextView infoV;

    @BindView(R.id.name)
    TextView nameV;

    public IconNameItemLineDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_icon_name_item, null));
    }

    @Override
    public void bindView(IconName data) {
        iconV.loadView(data.getIconPath(), R.color.image_def);
        nameV.setText(data.getName());
        // The description wins over info whenever it is not empty.
        if (TextUtils.isEmpty(data.getDes())) {
            infoV.setText(data.getInfo());
        } else {
            infoV.setText(data.getDes());
        }
    }

    @OnClick(R.id.icon_name_item_line)
    public void onClick() {
        // A listener, when set, replaces the default link navigation entirely.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
