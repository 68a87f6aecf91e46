/*
 * Shows a summary of attachments — count text, size text, pay text and a type icon — inside a view
 * passed to the constructor, with no layout inflated here. A null bean hides the whole group. A
 * non-null bean shows the group again and fills it. The icon URL comes from the SiteConfig
 * obtained through Ioc, chosen by the item's file type.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.model.AttachTotalBean;

public class TotalFileDataView extends DataView<AttachTotalBean> {

    @BindView(R.id.file_total_group)
    View fileTotalGroup;
    @BindView(R.id.icon_file)
    FrescoImageView iconFileV;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.file_tip)
    TextView fileTipV;
    @BindView(R.id.file_size)
    TextView fileSizeV;

    public TotalFileDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(AttachTotalBean item) {
        // Returning early leaves the previous texts and icon in place, only hidden.
        if (item == null) {
            fileTotalGroup.setVisibility(View.GONE);
            return;
        }
        fileTotalGroup.setVisibility(View.VISIBLE);

        // The config is looked up on every bind, not cached in a field.
        SiteConfig config = Ioc.get(SiteConfig.class);
        iconFileV.loadView(config.getFileIcon(item.getFileType()), R.color.image_def);

        tvName.setText(item.getCountTxt());
        fileSizeV.setText(item.getSizeTxt());
        fileTipV.setText(item.getPayTxt());

    }
}
