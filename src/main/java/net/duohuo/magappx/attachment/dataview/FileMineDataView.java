/*
 * Renders one of the user's own files in a selectable list, showing a type icon, name, size,
 * modified time and a check mark that mirrors the item's selected flag. Tapping the row body tries
 * to open the file with a type-specific intent and falls back to a generic one. Tapping the check
 * box hands the item and its position to the item click listener, which decides the selection.
 */
package net.duohuo.magappx.attachment.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.circle.show.model.FileItem;
import net.duohuo.magappx.common.util.OpenFileUtil;

public class FileMineDataView extends DataView<FileItem> {
    @BindView(R.id.icon_file)
    FrescoImageView iconFileV;
    @BindView(R.id.tv_name)
    TextView nameV;
    @BindView(R.id.file_size)
    TextView fileSize;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.iv_select)
    ImageView ivSelectV;

    public FileMineDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.dataview_file_mine, null));
    }

    @Override
    public void bindView(FileItem data) {
        iconFileV.loadView(Ioc.get(SiteConfig.class).getFileIcon(data.getFileType()), R.color.image_def);
        nameV.setText(data.getExtensionName());
        fileSize.setText(data.getResultSize());
        // The modified date is scaled by 1000, so it is taken as seconds; the L suffix makes the
        // product long, so values above 2147483 seconds do not overflow int.
        timeV.setText(TimeStampUtil.getTime(data.getModifiedDate()*1000L));
        ivSelectV.setImageResource(data.isSelected() ? R.drawable.uikit_check_on : R.drawable.uikit_check_un);
    }

    @OnClick(R.id.file_box)
    public void onClickSwipeMenuLayout() {
        try {
            // If the specific intent cannot start, for example because no app handles it, the
            // generic intent is tried; if that also fails, nothing opens.
            context.startActivity(OpenFileUtil.openFile(context,getData().getPath()));
        } catch (Exception e) {
            try {
                context.startActivity(OpenFileUtil.getAllIntent(context,getData().getPath()));
            } catch (Exception e1) {
            }
        }
    }

    @OnClick(R.id.iv_select)
    public void onClickIvSelect() {
        // The view does not flip isSelected itself; the listener must change the item and trigger
        // a rebind for the check icon to update.
        if(onItemClickListener != null){
            onItemClickListener.onItemClick(getData(),getPosition());
        }
    }
}
