/*
 * Shows one red-pack option as a row with a label and a selection marker, and records which row
 * the user tapped. The static selection index is shared by every instance, so bindView marks only
 * the row whose position matches it. A tap updates that index, writes the chosen value and
 * position into the hosting ShareTaskClickActivity, then has the adapter rebind all rows so the
 * old marker hides.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.RedPackItem;
import net.duohuo.magappx.main.user.tool.ShareTaskClickActivity;

public class RedPackDataView extends DataView<RedPackItem> {

    @BindView(R.id.text)
    TextView textV;

    @BindView(R.id.img)
    ImageView imgV;

    /**
     * Starts at -1 so no row is marked before the first tap; being static, it is shared by all
     * instances and outlives any one list.
     */
    public static int selection = -1;

    public RedPackDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.red_pack_dataview_item,null));
    }

    @Override
    public void bindView(RedPackItem data) {
        textV.setText(data.getText());
        // INVISIBLE rather than GONE keeps the marker's space, so rows do not shift width when the
        // selection moves.
        imgV.setVisibility(selection==getPosition()?View.VISIBLE:View.INVISIBLE);
    }

    @OnClick(R.id.layout)
    public void onClick(){
        if (getData() != null) {
            selection = getPosition();
            // The cast requires this view to be created with a ShareTaskClickActivity as its
            // context.
            ShareTaskClickActivity context = (ShareTaskClickActivity) getContext();
            context.click_number = getData().getVal();
            context.position = getPosition();
            getAdapter().notifyDataSetChanged();

        }
    }
}
