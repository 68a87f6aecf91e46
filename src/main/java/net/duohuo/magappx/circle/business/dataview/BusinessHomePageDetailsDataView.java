/*
 * A DataView that inflates business_home_page_details_item and, on each bind, writes the given
 * string into the TextView with id test.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

import butterknife.BindView;

/**
 * 商户主页的详情文字
 */
public class BusinessHomePageDetailsDataView extends DataView<String> {
    @BindView(R.id.test)
    TextView test;

    public BusinessHomePageDetailsDataView(Context context) {
        super(context, R.layout.business_home_page_details_item);
    }

    @Override
    public void bindView(String data) {
        test.setText(data);
    }
}
