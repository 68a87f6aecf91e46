/*
 * Renders one thread row. The title, click count and last-post time go into text views, a picture
 * marker shows only when the thread has pictures, and tapping the whole row opens the thread's
 * link through UrlScheme. The four views are injected through the BindView annotations, and
 * bindView resets all of them on each bind, including the click listener.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;

import butterknife.BindView;

/**
 * 商圈里的帖子一行
 */
public class BCThreadItemDataView extends DataView<ThreadContent> {
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(butterknife.R.id.time)
    TextView timeV;
    @BindView(R.id.bancheng_pic_box)
    View picBoxV;

    public BCThreadItemDataView(Context context) {
        super(context, R.layout.bc_thread_item);
    }

    @Override
    public void bindView(final ThreadContent data) {
        titleV.setText(data.getTitleSpannable());
        clickV.setText(data.getClick());
        timeV.setText(data.getLastpost());
        // GONE rather than INVISIBLE, so the row gives up the marker's space when the picture list
        // is null or empty; because the visibility is set on every bind, a reused row never keeps
        // the old state.
        picBoxV.setVisibility(data.getPics() == null || data.getPics().isEmpty() ? View.GONE : View.VISIBLE);
        // The listener is replaced on every bind, so a reused row opens the link of its current
        // data, which the anonymous class captures through the final parameter.
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(context, data.getLink());
            }
        });
    }
}
