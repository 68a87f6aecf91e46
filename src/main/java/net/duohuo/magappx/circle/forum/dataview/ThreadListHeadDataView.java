/*
 * Builds the header shown above a circle's thread list: the circle's icon, name and info, a join
 * button, a horizontal row of type chips and sort chips, an order picker, a hot toggle and a
 * filter button. The circle object arrives through setData, and bindView redraws every part from
 * it and from the state this class keeps: the chosen order, the checked type and sort ids, and the
 * hot flag. Each user choice updates that state, calls notifyChange, and then reports to the
 * registered OnAction listener so the owner can reload its list. Chip views are pooled in two
 * lists and reused by position on each bind.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.ThreadInfoActivity;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;

public class ThreadListHeadDataView extends DataView<ThreadCircle> {

    @BindColor(R.color.grey_dark)
    int grey_dark;
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int greyLight;
    @BindDimen(R.dimen.text_content)
    int text_content;

    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(butterknife.R.id.info)
    TextView infoV;
    @BindView(R.id.join)
    ImageView joinV;

    @BindView(R.id.type_box)
    LinearLayout typeBox;

    @BindView(R.id.sort_box)
    LinearLayout sortBox;

    @BindView(R.id.order_text)
    TextView orderTextV;
    @BindView(R.id.order_box)
    LinearLayout orderBox;

    @BindView(R.id.filter_text)
    TextView filterTextV;
    @BindView(R.id.filter_box)
    LinearLayout filterBox;
    @BindView(R.id.filte_icon)
    ImageView filterIconV;
    @BindView(R.id.filter_hot)
    TextView filterHotV;
    @BindView(R.id.tops_box)
    LinearLayout topsBox;

    @BindView(R.id.circle_box)
    LinearLayout circleBox;

    @BindView(R.id.type_scroll_view)
    HorizontalScrollView typeScrollView;

    @BindView(butterknife.R.id.right_icon)
    View rightIconV;

    /**
     * Selected sort and type ids. A value of -1 means nothing is selected, so an item whose id is
     * -1 would always be drawn as checked.
     */
    public int checkedSort = -1;
    public int checkedType = -1;
    /**
     * Hot-only toggle. Drawn by bindView and flipped by hotClick.
     */
    public boolean hot = false;
    OnAction onAction;
    /**
     * Chip pools, kept in the same order as the children added to typeBox and sortBox, so index i
     * in a list matches the i-th chip on screen.
     */
    List<TypeDataView> typeDataViews = new ArrayList();
    List<SortDataView> sortDataViews = new ArrayList();

    public ThreadListHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.forum_thread_head, null);
        setView(view);
    }

    /**
     * The chosen order. It outlives setData calls so the user's pick is kept when new data
     * arrives.
     */
    ThreadCircle.OrdersBean order;

    @Override
    public void setData(ThreadCircle data) {
        // The first entry of getOrders becomes the default only on the first call. Later calls
        // keep whatever orderClick stored.
        if (order == null) {
            order = data.getOrders().get(0);
        }
        super.setData(data);
    }

    @Override
    public void bindView(ThreadCircle data) {
        if (data == null) {
            return;
        }
        nameV.setText(data.getName());
        iconV.asCircle();
        iconV.loadView(data.getIcon(), R.color.image_def);
        infoV.setText(data.getInfo());
        // The join button shows only for a real circle (id not 0) that the user has not joined
        // yet.
        joinV.setVisibility((!data.isJoined() && data.getId() != 0) ? View.VISIBLE : View.GONE);

        boolean isTypeShow = false;
        ThreadCircle.TypesBeanX types = data.getTypes();
        // A null or empty type list leaves typeBox as it is. The same holds for sorts below. The
        // scroll row is hidden only when both lists are empty.
        if (types != null && types.getTypes() != null && types.getTypes().size() > 0) {
            isTypeShow = true;
        }
        if (isTypeShow) {
            bindTypes(types.getTypes());
        }
        ThreadCircle.SortsBean sorts = data.getSorts();
        boolean isSortShow = false;
        if (sorts != null && sorts.getTypes() != null && sorts.getTypes().size() > 0) {
            isSortShow = true;
        }
        if (isSortShow) {
            bindSorts(sorts.getTypes());
        }
        typeScrollView.setVisibility(isTypeShow || isSortShow ? View.VISIBLE : View.GONE);

        orderTextV.setText(order.getName());
        filterHotV.setBackgroundResource(hot ? R.drawable.btn_round_link_border : R.drawable.btn_round_grey_border);
        filterHotV.setTextColor(hot ? link : greyLight);

        // Id 0 stands for a view with no concrete circle. In that case the arrow icon is hidden,
        // and circleBoxClick and the join button react the same way.
        if (data.getId() == 0) {
            rightIconV.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the chip at each index when one exists. Otherwise it creates one with a 10dp left
     * margin and appends it. It then trims surplus chips from the end. For example, with 5 pooled
     * chips and 3 types, the first loop rebinds chips 0 to 2 and the second loop removes chips 4
     * and then 3.
     */
    public void bindTypes(List<ThreadCircle.TypesBeanX.TypesBean> types) {
        for (int i = 0; i < types.size(); i++) {
            ThreadCircle.TypesBeanX.TypesBean typesBean = types.get(i);
            TypeDataView typeDataView;
            if (typeDataViews.size() > i) {
                typeDataView = typeDataViews.get(i);
            } else {
                typeDataView = new TypeDataView(context);
                typeDataViews.add(typeDataView);
                int spaceWidth = IUtil.dip2px(context, 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.leftMargin = spaceWidth;
                typeBox.addView(typeDataView.getRootView(), params);
            }
            typeDataView.setData(typesBean);
        }
        // Walks backwards so removing the last list entry never shifts the indices still to visit.
        for (int i = typeDataViews.size() - 1; i > types.size() - 1; i--) {
            TypeDataView typeDataView = typeDataViews.get(i);
            typeDataViews.remove(typeDataView);
            typeDataView.reset();
            typeBox.removeView(typeDataView.getRootView());
        }
    }

    /**
     * Same reuse-then-trim scheme as bindTypes, applied to sortBox and the sort pool.
     */
    public void bindSorts(List<ThreadCircle.SortsBean.TypesBeanXX> sorts) {
        for (int i = 0; i < sorts.size(); i++) {
            ThreadCircle.SortsBean.TypesBeanXX sortsBean = sorts.get(i);
            SortDataView sortDataView;
            if (sortDataViews.size() > i) {
                sortDataView = sortDataViews.get(i);
            } else {
                sortDataView = new SortDataView(context);
                sortDataViews.add(sortDataView);
                int spaceWidth = IUtil.dip2px(context, 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.leftMargin = spaceWidth;
                sortBox.addView(sortDataView.getRootView(), params);
            }
            sortDataView.setData(sortsBean);
        }
        for (int i = sortDataViews.size() - 1; i > sorts.size() - 1; i--) {
            SortDataView sortDataView = sortDataViews.get(i);
            sortDataViews.remove(sortDataView);
            sortDataView.reset();
            sortBox.removeView(sortDataView.getRootView());
        }
    }

    @OnClick(R.id.filter_box)
    public void onFilterClick(View v) {//筛选
        if (onAction != null) {
            onAction.onSortByFilter();//筛选
        }
    }

    @OnClick(R.id.order_box)
    public void orderClick(View v) {
        ActionSheet actionSheet = new ActionSheet(context);
        actionSheet.setItems(getData().getOrders());
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object data) {
                order = (ThreadCircle.OrdersBean) data;
                // The order is stored before notifyChange, so the redraw can read the new name for
                // orderTextV.
                notifyChange();
                if (onAction != null) {
                    onAction.onOrderChange(order);
                }
            }
        });
    }

    @OnClick(R.id.filter_hot)
    public void hotClick(View v) {
        // The flag is flipped first so that both the redraw and onHotChange see the new value.
        hot = !hot;
        notifyChange();
        if (onAction != null) {
            onAction.onHotChange(hot);
        }
    }

    @OnClick(R.id.circle_box)
    public void circleBoxClick(View v) {
        // Only a real circle (id not 0) opens the detail screen. The circle id is passed as a
        // String extra and fid is passed as it comes.
        if (getData().getId() != 0) {
            Intent intent = new Intent();
            intent.setClass(context, ThreadInfoActivity.class);
            intent.putExtra("fid", getData().getFid());
            intent.putExtra("circle_id", getData().getId() + "");
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.join)
    public void joinClick(View v) {
        // Runs the request only once the user is logged in. The endpoint is picked from the
        // current joined flag, so one tap follows a join or leave toggle.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url;
                if (getData().isJoined()) {
                    url = "https://app.forum.example/mag/circle/v1/show/circleCancleAttention";
                } else {
                    url = "https://app.forum.example/mag/circle/v1/show/circleAttention";
                }
                Net request = Net.url(url);
                request.param("circle_id", getData().getId());
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Local state changes only on success: the joined flag is flipped, other
                        // listeners get "circle_join_change", and the view is redrawn, which hides
                        // the join button once the circle is joined.
                        if (result.success()) {
                            getData().setJoined(!getData().isJoined());
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");
                            notifyChange();
                        }
                    }
                });
            }
        });
    }

    /**
     * When filter is true, the label turns greyLight with icon_filter_n. When false, it turns link
     * colour with icon_filter_f.
     */
    public void setFilterBox(boolean filter) {
        filterTextV.setTextColor(filter ? greyLight : link);
        filterIconV.setImageResource(filter ? R.drawable.icon_filter_n : R.drawable.icon_filter_f);
    }

    /**
     * One type chip. Its highlight depends on the outer checkedType, not on its own bean, so a
     * single shared id decides which chip is lit.
     */
    class TypeDataView extends DataView<ThreadCircle.TypesBeanX.TypesBean> implements View.OnClickListener {

        TextView textView;

        public TypeDataView(Context context) {
            super(context);
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.text_sort, null);
            textView.setOnClickListener(this);
            setView(textView);
        }

        @Override
        public void bindView(ThreadCircle.TypesBeanX.TypesBean data) {
            textView.setText(data.getName());
            // Compares ids, so a chip stays highlighted across rebinds even when a fresh bean
            // object with the same id arrives.
            if (checkedType == data.getId()) {
                textView.setBackgroundResource(R.drawable.btn_round_link_n);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setBackgroundResource(R.drawable.bg_round_grey);
                textView.setTextColor(grey_dark);
            }
        }

        @Override
        public void onClick(View v) {
            ThreadCircle.TypesBeanX.TypesBean typesBean = getData();
            // Tapping an unchecked chip selects it, and tapping the checked chip again clears the
            // selection back to -1. For example, tapping id 7 twice gives checkedType 7 and then
            // -1.
            if (checkedType != typesBean.getId()) {
                typesBean.setSelect(true);
                checkedType = typesBean.getId();
            } else {
                typesBean.setSelect(false);
                checkedType = -1;
            }
            // Every chip is refreshed, not just this one, so the previously checked chip loses its
            // highlight.
            for (TypeDataView tv : typeDataViews) {
                tv.notifyChange();
            }
            if (onAction != null) {
                onAction.onTypeChange(typesBean);
            }
        }
    }

    class SortDataView extends DataView<ThreadCircle.SortsBean.TypesBeanXX> implements View.OnClickListener {

        TextView textView;

        public SortDataView(Context context) {
            super(context);
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.text_sort, null);
            textView.setOnClickListener(this);
            setView(textView);
        }

        @Override
        public void bindView(ThreadCircle.SortsBean.TypesBeanXX data) {
            textView.setText(data.getName());
            if (checkedSort == data.getId()) {
                textView.setBackgroundResource(R.drawable.btn_round_link_n);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setBackgroundResource(R.drawable.bg_round_grey);
                textView.setTextColor(grey_dark);
            }
        }

        @Override
        public void onClick(View v) {
            // Any sort tap first switches the filter button to its "filter" look and makes
            // filterBox visible, whether the sort is being selected or cleared.
            setFilterBox(true);
            filterBox.setVisibility(View.VISIBLE);
            ThreadCircle.SortsBean.TypesBeanXX sortsBean = getData();

            // Same toggle rule as the type chips, applied to checkedSort.
            if (checkedSort != sortsBean.getId()) {
                sortsBean.setSelect(true);
                checkedSort = sortsBean.getId();
            } else {
                sortsBean.setSelect(false);
                checkedSort = -1;
            }
            for (SortDataView sv : sortDataViews) {
                sv.notifyChange();
            }
            if (onAction != null) {
                onAction.onSortChange(sortsBean);
            }
        }
    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and null turns the
     * callbacks off.
     */
    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * Callbacks fired after this header has updated its own state, so the receiver sees the new
     * value through the argument.
     */
    public interface OnAction {
        void onHotChange(boolean filterHot);

        void onTypeChange(ThreadCircle.TypesBeanX.TypesBean type);

        void onSortChange(ThreadCircle.SortsBean.TypesBeanXX sort);

        void onSortByFilter();

        void onOrderChange(ThreadCircle.OrdersBean order);

    }
}
