/*
 * Shows one business-circle entry, with its icon, name and short description. Tapping its layout
 * opens the entry's link through UrlScheme.toUrl.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.BusinessCircleItem;

public class BusinessCircleDataView extends DataView<BusinessCircleItem> {

  /**
   * The clickable root of the item; its id is resolved from com.haodanku.sdk.R.
   */
  @BindView(com.haodanku.sdk.R.id.layout)
  View view;

  @BindView(R.id.pic)
  FrescoImageView picV;

  @BindView(R.id.name)
    TextView titleName;

  @BindView(R.id.connect)
    TextView connectV;

    public BusinessCircleDataView(Context context) {
        super(context);
        View layout = View.inflate(context, R.layout.business_circle_item,null);
        setView(layout);
    }

    @Override
    public void bindView(final BusinessCircleItem businessCircleItem) {
        this.picV.loadView(businessCircleItem.getIcon(),R.color.image_def);
        this.titleName.setText(businessCircleItem.getName());
        this.connectV.setText(businessCircleItem.getSimpleDes());
        // Each bind sets a new listener in place of the old one. On a reused view, the tap
        // therefore opens the link of the item bound last, which the final parameter lets the
        // listener capture.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), businessCircleItem.getLink());
            }
        });
    }
}
