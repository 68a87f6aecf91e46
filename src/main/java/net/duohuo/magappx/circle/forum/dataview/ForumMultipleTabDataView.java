/*
 * Shows a sort selector for a forum list. bindView only toggles the selector row, based on whether
 * an order list was bound. Tapping the order button opens an ActionSheet filled with the bound
 * orders. Picking an entry writes its name into the label and passes the bean to the OnAction
 * listener, so setOnAction must be called first for a choice to reach anyone.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.ActionSheet;

public class ForumMultipleTabDataView extends DataView<List<ThreadCircle.OrdersBean>> {
    OnAction onAction;

    @BindView(R.id.order_name)
    TextView orderNameV;
    @BindView(R.id.ll_forum_select_tab)
    View llForumSelectTabV;



    public ForumMultipleTabDataView(Context context) {
        super(context);
        this.setView(LayoutInflater.from(context).inflate(R.layout.circle_multiple_tab_view,null));
    }

    @Override
    public void bindView(List<ThreadCircle.OrdersBean> data) {

        // The list contents are not read here; the orders are fetched with getData() only when the
        // sheet is opened, and a null list hides the whole row.
        llForumSelectTabV.setVisibility(data == null ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.forumOrder)
    public void forumOrderClick() {
        ActionSheet actionSheet = new ActionSheet(context);
        View headView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic,null);
        // Reuses the picture-picker sheet header as a title row: its name view is hidden and only
        // the description text is set.
        headView.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView) headView.findViewById(R.id.des)).setText("排序");
        actionSheet.addItemView(headView);
        actionSheet.setItems(getData());
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener(){

            @Override
            public void onAction(Object item) {
                // The cast assumes the sheet hands back the same OrdersBean objects that were
                // passed to setItems.
                ThreadCircle.OrdersBean bean = (ThreadCircle.OrdersBean) item;
                orderNameV.setText(bean.name);
                // With no listener set, only the label changes.
                if (onAction != null) {
                    onAction.onOrderChange(bean);
                }

            }
        });
    }
    public void setOnAction(OnAction action) {
        this.onAction = action;
    }
    public interface OnAction {
        void onOrderChange(ThreadCircle.OrdersBean bean);
    }
}
