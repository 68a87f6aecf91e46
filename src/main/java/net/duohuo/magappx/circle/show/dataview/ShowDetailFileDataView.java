/*
 * Renders a post's file attachments as rows inside fileDetailBox, reusing rows left from earlier
 * binds and trimming extra ones. Each row shows a type icon and the extension name, with an extra
 * icon for priced files, and starts the file payment flow on click. setStyleType must be called
 * before bindView for the repost style to apply, because bindView reads styleType on every call.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ShowDetailFileDataView extends DataView<List<ShowDetail.AttachBean>> {

    @BindView(R.id.file_detail_box)
    ViewGroup fileDetailBox;

    public ShowDetailFileDataView(Context context, View view) {
        super(context, view);
    }

    /**
     * Fetched from Ioc when the view is created; it supplies file icons by type and the flag used
     * for priced-file names.
     */
    SiteConfig siteConfig = Ioc.get(SiteConfig.class);

    /**
     * The only style value that is checked; any other styleType leaves the default backgrounds.
     */
    public static final int TYPE_REPOST_CONTENT = 1;
    private int styleType;



    @Override
    public void bindView(List<ShowDetail.AttachBean> data) {

        fileDetailBox.setVisibility(View.VISIBLE);
        if (TYPE_REPOST_CONTENT== styleType){
            fileDetailBox.setBackgroundResource(R.color.transparent);
        }



        // The box stays visible even with no data. Rows from an earlier bind beyond the current
        // data are removed.
        int count = data == null ? 0 : data.size();
        // Example: 5 rows from a previous bind and 3 items now gives removeViews(3, 2), leaving
        // rows 0 to 2 for reuse.
        if (fileDetailBox.getChildCount() > count) {
            fileDetailBox.removeViews(count, fileDetailBox.getChildCount() - count);
        }
        if (data==null||data.size() <= 0) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {

            final ShowDetail.AttachBean item = data.get(i);
            View fileView;
            // A row at an index that already exists is reused; only the missing tail is inflated
            // and appended, so row order follows the data.
            if (fileDetailBox.getChildCount() > i) {
                fileView = fileDetailBox.getChildAt(i);
            } else {
                fileView = LayoutInflater.from(context).inflate(R.layout.item_detail_file, null);
                fileDetailBox.addView(fileView);
            }

            if (TYPE_REPOST_CONTENT== styleType){
                View boxView = fileView.findViewById(R.id.item_detail_box);
                boxView.setBackgroundResource(R.drawable.bg_round_10_white);
            }

            ((FrescoImageView) fileView.findViewById(R.id.icon_file)).loadView(siteConfig.getFileIcon(item.getFileType()),R.color.image_def);
            TextView nameV = (TextView)fileView.findViewById(R.id.tv_name);

            long price = item.getPrice();
            CharSequence name = item.getExtensionName();

            // A price above zero replaces the plain extension name with a CharSequence parsed
            // using siteConfig.showAttachFFIcon; free files keep the raw name.
            if (price > 0) {
                name = TextFaceUtil.parseImageLink(item.getExtensionName(), siteConfig.showAttachFFIcon);
            }

            nameV.setText(name);

            // The item is stored in the tag so the listener reads the item from the clicked view
            // itself.
            fileView.setTag(item);
            fileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDetail.AttachBean item = (ShowDetail.AttachBean) v.getTag();
                    UrlSchemeProxy.filePayment(context)
                            .url(item.getUrl())
                            .userId(item.getUserId())
                            .id(item.getId())
                            .fileName(item.getName())
                            .fileSize(item.getSize())
                            .fileType(item.getFileType())
                            .price(item.getPrice())
                            .hasPay(item.getHasPay())
                            .go();
                }
            });

        }

    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }
}
