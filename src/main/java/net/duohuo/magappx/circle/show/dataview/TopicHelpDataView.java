/*
 * Shows one TopicHelpBean as a help card with a name, a description, current heat over the heat
 * limit and an action button. The button's text and background depend on getIsAssistance(). A
 * value of 1 shows the bean's button title on a red gradient and passes clicks on to the item
 * listener. Any other value shows a fixed finished label on grey, and clicks do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.TopicHelpBean;

public class TopicHelpDataView extends DataView<TopicHelpBean> {

    @BindView(R.id.to_help_action)
    TextView toHelpActionV;
    @BindView(R.id.help_title)
    TextView helpTitleV;
    @BindView(R.id.have_hot_number)
    TextView haveHotNumberV;
    @BindView(R.id.total_hot_number)
    TextView totalHotNumberV;
    @BindView(R.id.topic_des)
    TextView topicDesV;
    public TopicHelpDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.dataview_topic_help, null));
        IUtil.touchAlpha(toHelpActionV);
    }

    @Override
    public void bindView(TopicHelpBean item) {
        helpTitleV.setText(item.getName());
        // Concatenating with an empty string turns the number into text, so heat 12 with a limit
        // of 50 shows as "12" and "/50".
        haveHotNumberV.setText("" + item.getAssistanceHot());
        totalHotNumberV.setText("/" + item.getHotLimit());
        topicDesV.setText(item.getDesc());
        toHelpActionV.setText(item.getIsAssistance() == 1 ?  item.getBtnTitle() : "已完成");
        toHelpActionV.setBackgroundResource(item.getIsAssistance() == 1 ? R.drawable.btn_circle_gradient_red : R.drawable.shape_circle_grey);
    }

    @OnClick(R.id.to_help_action)
    public void onClickToHelpAction() {
        // This checks the same flag as bindView, so a greyed button never reaches the listener,
        // and a null listener also drops the click.
        if (getData().getIsAssistance() == 1 && onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        }
    }
}
