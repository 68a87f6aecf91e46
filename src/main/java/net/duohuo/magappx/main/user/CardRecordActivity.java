/*
 * Shows the card record list: a DataPageAdapter loads pages from the merchant card list address as
 * CardRecordItem objects and renders each one with CardRecordItemDataView.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.CardRecordItemDataView;
import net.duohuo.magappx.main.user.model.CardRecordItem;

public class CardRecordActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    @BindColor(R.color.grey_bg)
    int grey_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // A grey background and 15dp of top padding are applied to the shared list layout.
        listView.setBackgroundColor(grey_bg);
        listView.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
        setTitle("卡券记录");
        DataPageAdapter pageAdapter = new DataPageAdapter(this,
                "https://app.magsite.example/mag/user/v1/Card/merchantCardList", CardRecordItem.class, CardRecordItemDataView.class);
        // next() requests the first page before the adapter is attached to the list.
        pageAdapter.next();
        listView.setAdapter(pageAdapter);
    }
}
