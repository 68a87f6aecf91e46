/*
 * Shows one plain notice line in the live interaction list; bindView puts the given string
 * straight into the text view, so a null string displays as empty text.
 */
package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.R;

import net.duohuo.core.dataview.DataView;

public class LiveInteractNoticeDataView extends DataView<String> {
    @BindView(R.id.text)
    TextView textV;

    public LiveInteractNoticeDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.item_interact_notice, null));
    }

    @Override
    public void bindView(String item) {
        textV.setText(item);
    }

}
