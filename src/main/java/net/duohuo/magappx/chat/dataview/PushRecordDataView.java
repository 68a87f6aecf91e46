/*
 * Shows one push-record row, with the record's title as the content text and its timestamp
 * formatted to the minute. The constructor inflates the row layout and passes it to setView, and
 * content and timeV must be filled before bindView runs, since bindView uses them directly.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.chat.bean.PushRecordBean;

public class PushRecordDataView extends DataView<PushRecordBean> {

    @BindView(R.id.content)
    TextView content;
    @BindView(butterknife.R.id.time)
    TextView timeV;
    @BindView(com.haodanku.sdk.R.id.layout)
    View layout;

    public PushRecordDataView(Context context) {
        super(context);
        setView(View.inflate(context, net.duohuo.magapp.R.layout.pushrecord_item, null));
    }

    @Override
    public void bindView(PushRecordBean data) {
        content.setText(data.title);
        // A new formatter is built on each bind and uses the default locale and time zone.
        // format(Object) accepts a Date or a Number taken as milliseconds since the epoch, and any
        // other type throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        timeV.setText(format.format(data.timestamp));
    }
}
