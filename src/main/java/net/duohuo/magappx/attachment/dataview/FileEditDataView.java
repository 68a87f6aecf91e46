/*
 * Renders one attachment row in an editable file list, showing a type icon and a name, and lets
 * the user remove the row or set a price on it. When the price is positive, the name carries an
 * inline image link, and the price button shows only when the adapter's "open_pay" value is true.
 * Removing edits the adapter's value list directly and then refreshes it. A confirmed price is
 * written onto the item, and notifyChange redraws the row.
 */
package net.duohuo.magappx.attachment.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.model.FileItem;
import net.duohuo.magappx.circle.show.popup.FilePayPopWindow;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class FileEditDataView extends DataView<FileItem> {
    @BindView(R.id.icon_file)
    FrescoImageView iconFileV;
    @BindView(R.id.tv_name)
    TextView nameV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.tv_set_permission)
    TextView tvSetPermissionV;

    /**
     * Read once in the constructor from Ioc; it supplies the file-type icon and the image flag
     * used for priced names.
     */
    SiteConfig siteConfig;

    public FileEditDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.dataview_file_edit, null));
        siteConfig = Ioc.get(SiteConfig.class);
    }

    @Override
    public void bindView(FileItem data) {
        iconFileV.loadView(siteConfig.getFileIcon(data.getFileType()), R.color.image_def);
        String ext = data.getExtensionName();
        // Example: price 5 passes the extension name through TextFaceUtil.parseImageLink with
        // showAttachFFIcon; price 0 shows the plain extension name.
        nameV.setText(data.getPrice() > 0 ? TextFaceUtil.parseImageLink(ext, siteConfig.showAttachFFIcon) : ext);
        if (getAdapter() != null) {
            // The cast unboxes the adapter value, so once an adapter is attached it must hold a
            // Boolean under "open_pay".
            tvSetPermissionV.setVisibility((boolean) getAdapter().get("open_pay") ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.remove)
    public void onClickRemoved(View v) {
        int pos = getPosition();
        // Removal goes through the adapter's backing list, so notifyDataSetChanged must follow for
        // the list to redraw; the swipe menu is then closed at once.
        getAdapter().getValues().remove(pos);
        getAdapter().notifyDataSetChanged();
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.tv_set_permission)
    public void onClickTvSetPermission() {
        FilePayPopWindow picPayPopWindow = new FilePayPopWindow((Activity) context, getData());
        picPayPopWindow.setOnConfirmPayFileListener(new FilePayPopWindow.OnConfirmPayFileListener() {
            @Override
            public void onPayPrice(int price) {
                // The new price lands on the bound item itself, so notifyChange re-runs bindView
                // and the name switches to its priced form.
                getData().setPrice(price);
                swipeMenuLayoutV.quickClose();
                notifyChange();
            }
        });
        picPayPopWindow.show();
    }
}
