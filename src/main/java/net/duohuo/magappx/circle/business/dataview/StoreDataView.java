/*
 * Shows a store's title and place description; tapping its layout opens the map screen at the
 * store's coordinates with isWatching set. bindView keeps the item so the click handler can read
 * its latitude, longitude, title and description.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.business.model.StoreItem;

public class StoreDataView extends DataView<StoreItem>{
    @BindView(R.id.title)
    TextView name;
    @BindView(R.id.content)
    TextView contentV;

    StoreItem item;

    public StoreDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.store_item,null));
    }

    @Override
    public void bindView(StoreItem obj) {
        this.item = obj;

        name.setText(obj.getTitle());
        contentV.setText(obj.getPlaceDes());

    }

    @OnClick(R.id.layout)
    public void click(){
        // item stays null until bindView runs, so a click needs a prior bind.
        Intent intent = new Intent(context, ChatMapActivity.class);
        intent.putExtra("latitude", item.getLat());
        intent.putExtra("longitude", item.getLng());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("des", item.getPlaceDes());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }

}
