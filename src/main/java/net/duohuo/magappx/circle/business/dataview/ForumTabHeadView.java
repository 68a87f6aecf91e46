/*
 * Filter header above a circle's thread list, with three menus: category, classification and
 * order. Each tap builds an ActionSheet from the bound ThreadCircle with a header row showing the
 * menu title. On a pick, it updates the header labels through resetOtherView and reports the
 * choice to the OnAction listener when one is set. The filterBox tap only forwards to
 * onSortByFilter. hasClassify (set in bindView) and isClickElite (set by the category menu) decide
 * how later picks relabel the header and whether the filter box shows.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.ActionSheet;

public class ForumTabHeadView extends DataView<ThreadCircle> {

    /**
     * True when the bound circle has sorts; gates both the classification menu and the filter box.
     */
    private boolean hasClassify;//是否有分类
    /**
     * Cleared on every category pick and set only by the "精华帖" entry; while true, any later pick
     * that passes no category text puts the category label back to "全部".
     */
    private boolean isClickElite;//是否点击了精华帖

    @BindView(R.id.all)
    LinearLayout allV;
    @BindView(R.id.forumClassify)
    LinearLayout forumClassifyV;
    @BindView(R.id.filterBox)
    LinearLayout filterBox;
    @BindView(R.id.forumOrder)
    LinearLayout forumOrderV;
    @BindView(R.id.empty)
    View emptyV;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.orderTv)
    TextView orderTv;
    @BindView(R.id.classifyTv)
    TextView classifyTv;
    @BindColor(R.color.grey_light)
    int greyLight;
    @BindColor(R.color.link)
    int link;

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    OnAction onAction;

    /**
     * One raw list reused by all three menus; each menu clears and refills it before showing.
     */
    List commonList = new ArrayList();

    public ForumTabHeadView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.circle_head_data_view, null));
    }

    @Override
    public void bindView(ThreadCircle circle) {
        // With no sorts the classification menu is made INVISIBLE, which keeps its space so the
        // other controls do not shift.
        ThreadCircle.SortsBean sorts = circle.getSorts();
        hasClassify = sorts != null;
        forumClassifyV.setVisibility(hasClassify ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.all)
    public void allClick(View view) {
        ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle threadCircle = getData();
        commonList.clear();

        // Two placeholder entries come first, with ids -1 ("默认", default) and -2 ("精华帖",
        // featured), so the handler can tell them from real types; a real type with either id
        // would be handled as the placeholder.
        ThreadCircle.TypesBeanX.TypesBean item = new ThreadCircle.TypesBeanX.TypesBean();
        item.setId(-1);
        item.setName("默认");
        commonList.add(item);

        ThreadCircle.TypesBeanX.TypesBean item1 = new ThreadCircle.TypesBeanX.TypesBean();
        item1.setId(-2);
        item1.setName("精华帖");
        commonList.add(item1);

        if (threadCircle.getTypes() != null && threadCircle.getTypes().getTypes() != null) {
            commonList.addAll(threadCircle.getTypes().getTypes());
        }

        View head = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        head.findViewById(R.id.name).setVisibility(View.GONE);
        TextView des = head.findViewById(R.id.des);
        des.setText("类别");
        actionSheet.addItemView(head);
        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object item) {
                isClickElite = false;
                ThreadCircle.TypesBeanX.TypesBean item1 = (ThreadCircle.TypesBeanX.TypesBean) item;
                // Picking -2 sets the label to "精华帖", resets classification to "分类" and order to
                // "排序", hides the filter box when hasClassify is true, and calls
                // onHotChange(true). Picking -1 shows "全部", leaves the other labels and the filter
                // box alone, and calls onHotChange(false).
                if (item1.getId() == -1 || item1.getId() == -2) {
                    if (-2 == item1.getId()) {
                        isClickElite = true;
                    }
                    resetOtherView(isClickElite ? "精华帖" : "全部", isClickElite ? "分类" : null, isClickElite ? "排序" : null, isClickElite ? 0 : -1);
                    if (onAction != null) {
                        onAction.onHotChange(isClickElite);
                    }
                } else {
                    // A real type shows its own name and leaves the other labels and the filter
                    // box as they are.
                    resetOtherView(item1.getName(), null, null, -1);
                    if (onAction != null) {
                        onAction.onTypeChange(item1);
                    }
                }
            }
        });
    }

    @OnClick(R.id.forumClassify)
    public void forumClassifyClick() {
        ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle threadCircle = getData();
        commonList.clear();

        // Placeholder with id -1 stands for no classification.
        ThreadCircle.SortsBean.TypesBeanXX item = new ThreadCircle.SortsBean.TypesBeanXX();
        item.setName("默认");
        item.setId(-1);
        commonList.add(item);

        if (threadCircle.getSorts() != null && threadCircle.getSorts().getTypes() != null) {
            commonList.addAll(threadCircle.getSorts().getTypes());
        }

        View head = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        head.findViewById(R.id.name).setVisibility(View.GONE);
        TextView des = head.findViewById(R.id.des);
        des.setText("分类信息");
        actionSheet.addItemView(head);
        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object item) {
                ThreadCircle.SortsBean.TypesBeanXX item1 = (ThreadCircle.SortsBean.TypesBeanXX) item;
                // sortsSize holds the picked entry's id: -1 resets the label to "分类" and hides the
                // filter box, while any other id shows the entry's name and shows the box.
                int sortsSize = item1.getId();
                if (sortsSize == -1) {
                    resetOtherView(null, "分类", null, 0);
                } else {
                    String sort = item1.getName();
                    resetOtherView(null, sort, null, 1);
                }
                // onSortChange is called for the placeholder too, so listeners receive the -1
                // entry when the user clears the choice.
                if (onAction != null) {
                    onAction.onSortChange(item1);
                }
            }
        });
    }

    @OnClick(R.id.filterBox)
    public void filterBoxClick() {
        if (onAction != null) {
            onAction.onSortByFilter();
        }
    }

    @OnClick(R.id.forumOrder)
    public void forumOrderClick() {
        ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle threadCircle = getData();
        commonList.clear();
        // With no orders, the sheet shows only its header.
        if (threadCircle.getOrders() != null) {
            commonList.addAll(threadCircle.getOrders());
        }

        View head = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        head.findViewById(R.id.name).setVisibility(View.GONE);
        TextView des = head.findViewById(R.id.des);
        des.setText("排序");
        actionSheet.addItemView(head);
        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object o) {
                ThreadCircle.OrdersBean item1 = (ThreadCircle.OrdersBean) o;
                if (onAction != null) {
                    onAction.onOrderChange(item1);
                }
                // The "默认" order is labelled "排序" so the header shows the menu title; passing -1
                // leaves the filter box untouched.
                String defaultOrderType = "默认".equals(item1.getName()) ? "排序" : item1.getName();
                resetOtherView(null, null, defaultOrderType, -1);
            }
        });
    }

    /**
     * A null or empty text leaves its label unchanged. filterTvImage -1 leaves the filter box
     * alone, 1 shows it and any other value hides it, but only when hasClassify is true.
     */
    private void resetOtherView(String allTvText, String selectTvText, String orderTvText, int filterTvImage) {
        if (!TextUtils.isEmpty(allTvText)) {
            allTv.setText(allTvText);
        } else {
            // After the featured entry, a later classification or order pick restores the category
            // label to "全部", while isClickElite itself stays true.
            if (isClickElite) {
                allTv.setText("全部");
            }
        }
        if (!TextUtils.isEmpty(selectTvText)) {
            classifyTv.setText(selectTvText);
        }
        if (!TextUtils.isEmpty(orderTvText)) {
            orderTv.setText(orderTvText);
        }
        if (filterTvImage != -1) {
            // Without classification, the filter box keeps whatever visibility it had.
            if (hasClassify) {
                filterBox.setVisibility(filterTvImage == 1 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public void setFilterBox(boolean hide) {

    }


    /**
     * Receives the user's choices; every call site skips the call while no listener is set.
     */
    public interface OnAction {
        void onSortChange(ThreadCircle.SortsBean.TypesBeanXX sort);

        void onTypeChange(ThreadCircle.TypesBeanX.TypesBean type);

        void onOrderChange(ThreadCircle.OrdersBean order);

        void onHotChange(boolean isHot);

        void onSortByFilter();
    }
}
