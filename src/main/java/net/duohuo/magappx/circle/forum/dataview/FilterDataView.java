/*
 * Builds a two-level filter panel from a list of FilterItem. The first three items become
 * MenuDataView chip grids in firstBoxV, and any further items become SortDataView pickers in
 * sortBoxV. Selections live in two JSONObjects: firstJson holds top-level and sort values keyed by
 * item key, and secondJson holds child values keyed by the parent's key plus a parent position.
 * Rows read these maps while they are bound, and the sort picker writes into firstJson. Taps
 * repaint chips locally and are reported through the optional OnActionChange listener set by
 * setOnAction.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.FilterItem;
import net.duohuo.magappx.common.view.ActionSheet;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterDataView extends DataView<List<FilterItem>> {

    @BindView(R.id.line)
    View lineV;

    @BindView(R.id.first_box)
    ViewGroup firstBoxV;

    @BindView(R.id.sort_box)
    ViewGroup sortBoxV;

    /**
     * Scratch slot for the row MenuDataView.bindView is filling; it is shared by all menus, so
     * afterwards it holds only the last row built.
     */
    ViewGroup choiceV = null;

    FilterItem.ChoicesBean choice;

    /**
     * Scratch slot for the child row setSecondMenu is filling.
     */
    private ViewGroup childrenV;

    private View firstMoreView;

    /**
     * Starts empty so has() finds no key until setFirstData supplies real values.
     */
    private JSONObject firstJson = new JSONObject();

    private JSONObject secondJson = new JSONObject();

    public FilterDataView(Context context) {
        super(context);
        setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.flow_item, null));
    }

    @Override
    public void setData(List<FilterItem> data) {
        // Items whose choices are null, empty or begin with null are removed before binding,
        // because SortDataView.setData reads getChoices().get(0) on its fallback paths without a
        // check.
        if (choice == null && data != null) {
            List<FilterItem> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getChoices() == null || data.get(i).getChoices().isEmpty() || data.get(i).getChoices().get(0) == null) {
                    list.add(data.get(i));
                }
            }
            // removeAll works on data itself, so the caller's list loses those items too.
            data.removeAll(list);
        }
        super.setData(data);
    }

    @Override
    public void bindView(List<FilterItem> filterItemList) {
        // Example: five items put items 0 to 2 in firstBoxV as menus and items 3 and 4 in
        // sortBoxV; two items give two menus and no sort pickers.
        if (filterItemList != null && filterItemList.size() != 0) {
            // the first three items become menus, the rest become sort selectors
            if (filterItemList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    setFilterItem(filterItemList.get(i));
                }
                for (int index = 3; index < filterItemList.size(); index++) {
                    setFilterSortItem(filterItemList.get(index));
                }
            } else {
                for (int i = 0; i < filterItemList.size(); i++) {
                    setFilterItem(filterItemList.get(i));
                }
            }
        }

    }

    private void setFilterSortItem(FilterItem filterItem) {
        SortDataView sortDataView = new SortDataView(context);
        sortBoxV.addView(sortDataView.getRootView());
        // setData picks the initial order from firstJson before the row is bound.
        sortDataView.setData(filterItem);
    }

    List<MenuDataView> titleDataViews = new ArrayList<>();

    private void setFilterItem(FilterItem filterItem) {
        MenuDataView menuDataView = new MenuDataView(context);
        firstBoxV.addView(menuDataView.getRootView());
        menuDataView.setData(filterItem);
    }

    /**
     * Shows one filter item as rows of four top-level chips in firstMenuV, plus the child chips of
     * the tapped chip in secondMenuV; the menu is itself the click listener for its top-level
     * chips.
     */
    class MenuDataView extends DataView<FilterItem> implements View.OnClickListener {


        @BindView(R.id.line)
        View lineV;

        @BindView(butterknife.R.id.title)
        TextView titleV;

        @BindView(R.id.first_menu)
        ViewGroup firstMenuV;

        @BindView(R.id.more)
        View moreV;

        @BindView(R.id.second_menu)
        ViewGroup secondMenuV;

        private List<FilterItem.ChoicesBean> choicesBeans;

        /**
         * Text colours for a selected chip (white) and an unselected one (grey_dark), read once in
         * the constructor and reused for every chip.
         */
        int white;

        int grey_dark;

        /**
         * The chip last tapped or whose children were last built from a tap; onClick ignores a tap
         * on it.
         */
        private View currentV;

        public MenuDataView(Context context) {
            super(context);
            setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.menu_item, null));
            white = getContext().getResources().getColor(R.color.white);
            grey_dark = getContext().getResources().getColor(R.color.grey_dark);
        }

        @Override
        public void bindView(FilterItem item) {

            titleV.setText(item.getTitle());

            choicesBeans = item.getChoices();

            if (choicesBeans != null && choicesBeans.size() > 0) {

                // The more toggle only matters when a second row exists, that is five or more
                // choices; four fit in the first row.
                moreV.setVisibility(choicesBeans.size() < 5 ? View.GONE : View.VISIBLE);

                // The stored value for this item's key; the chip whose value equals it is drawn
                // with the link background and white text.
                String category = "";
                if (firstJson.has(item.getKey())) {
                    category = firstJson.optString(item.getKey());
                }

                // four choices per row; only the first row starts visible
                for (int menuindex = 0; menuindex < choicesBeans.size(); menuindex += 4) {

                    // Row 0 reuses the row already in the menu layout, so firstMenuV's first child
                    // must be a group of at least four TextViews. Example: six choices give
                    // menuindex 0 and 4; the inflated second row holds choices 4 and 5, and its
                    // last two cells go invisible.
                    if (menuindex < 4) {
                        choiceV = (ViewGroup) firstMenuV.getChildAt(0);
                    } else {
                        choiceV = (ViewGroup) View.inflate(getContext(), R.layout.discuss_cat_form_pick_top_item, null);
                        firstMenuV.addView(choiceV);
                        choiceV.setVisibility(View.GONE);
                    }


                    for (int index = 0; index < 4; index++) {

                        TextView textCat = (TextView) choiceV.getChildAt(index);

                        if ((menuindex + index) < choicesBeans.size()) {
                            final FilterItem.ChoicesBean choicesBean = choicesBeans.get(menuindex + index);
                            // Each choice is stamped with its item key and index so later taps and
                            // the saved child state can find their item and parent position.
                            choicesBean.setKey(item.getKey());
                            choicesBean.setPosition(menuindex + index);

                            // Restores a saved child selection: secondJson's position names the
                            // parent choice whose children are rebuilt, and every row after the
                            // first is shown.
                            if (secondJson.has(choicesBean.getKey()) && secondJson.has("position")) {
                                int position = secondJson.optInt("position");
                                setSecondMenu(null, item.getChoices().get(position));
                                setFirstMenuVisible(textCat);
                            }
                            textCat.setText(choicesBean.getName());
                            textCat.setTag(choicesBean);
                            textCat.setBackgroundResource(category.equals(choicesBean.getValue()) ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
                            textCat.setTextColor(category.equals(choicesBean.getValue()) ? white : grey_dark);
                            textCat.setOnClickListener(this);
                        } else {
                            // INVISIBLE keeps the empty cell's space, so the chips in a short last
                            // row stay in their columns.
                            textCat.setVisibility(View.INVISIBLE);
                        }
                    }

                }

                lineV.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.more)
        public void setMoreView(View view) {
            // Flips each row after the first and each child row between shown and gone. Rows flip
            // one by one, so a row already expanded by setFirstMenuVisible is hidden by the next
            // tap.
            for (int index = 1; index < firstMenuV.getChildCount(); index++) {
                ViewGroup choiceV = (ViewGroup) firstMenuV.getChildAt(index);
                choiceV.setVisibility(choiceV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            for (int i = 0; i < secondMenuV.getChildCount(); i++) {
                ViewGroup choiceV = (ViewGroup) secondMenuV.getChildAt(i);
                choiceV.setVisibility(choiceV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            }

            // The divider is flipped only when child rows exist, since it separates the two
            // levels.
            if (secondMenuV.getChildCount() != 0) {
                lineV.setVisibility(lineV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {


            final FilterItem.ChoicesBean choicesBean = (FilterItem.ChoicesBean) view.getTag();

            // A repeat tap on the selected chip does nothing, so the listener is not told about an
            // unchanged choice.
            if (this.currentV != view) {

                // The rows are expanded first, then the child menu is rebuilt for this choice,
                // then this row set is repainted with only the tapped chip highlighted.
                setFirstMenuVisible(view);

                setSecondMenu(view, choicesBean);

                setChange(view);

                if (mOnActionChange != null) {
                    mOnActionChange.onChoiceChange(choicesBean);
                }


                this.currentV = view;
            }
        }

        /**
         * Rebuilds the children of choicesBean from scratch, and the divider shows only when there
         * are children. view is null on the restore path from bindView, which leaves currentV
         * unchanged.
         */
        private void setSecondMenu(View view, FilterItem.ChoicesBean choicesBean) {
            secondMenuV.removeAllViews();

            List<FilterItem.ChoicesBean.ChildrenBeanX> children = choicesBean.getChildren();

            if (children != null && children.size() > 0) {

                String category = "";

                // Children are looked up under the parent's key, so secondJson holds one child
                // value per filter item.
                boolean isContain = secondJson.has(choicesBean.getKey());

                if (isContain) {
                    category = secondJson.optString(choicesBean.getKey());
                }

                lineV.setVisibility(View.VISIBLE);

                for (int menuindex = 0; menuindex < children.size(); menuindex += 4) {

                    childrenV = (ViewGroup) View.inflate(getContext(), R.layout.discuss_cat_form_pick_top_item, null);

                    secondMenuV.addView(childrenV);
                    for (int index = 0; index < 4; index++) {

                        TextView textCat = (TextView) childrenV.getChildAt(index);

                        // When a child value is saved, every child row is forced visible; here
                        // textCat's grandparent is secondMenuV.
                        if (isContain) {
                            setSecondMenuVisible(textCat);
                        }
                        if ((menuindex + index) < children.size()) {
                            final FilterItem.ChoicesBean.ChildrenBeanX childrenBeanX = children.get(menuindex + index);
                            childrenBeanX.setKey(choicesBean.getKey());
                            // Children carry their parent's index rather than their own, so a
                            // child reported through onChildrenChange names its parent choice, the
                            // same kind of index bindView reads from secondJson's position.
                            childrenBeanX.setPosition(choicesBean.getPosition());
                            textCat.setText(childrenBeanX.getName());
                            textCat.setTag(childrenBeanX);
                            textCat.setBackgroundResource(category.equals(childrenBeanX.getValue()) ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
                            textCat.setTextColor(category.equals(childrenBeanX.getValue()) ? white : grey_dark);
                            textCat.setOnClickListener(secondListener);
                        } else {
                            textCat.setVisibility(View.INVISIBLE);
                        }

                    }

                }

            } else {
                lineV.setVisibility(View.GONE);
            }

            if (view == null) {
                return;
            }

            this.currentV = view;
        }
    }

    /**
     * Shared by every child chip: it repaints the tapped chip's menu and reports the child. Unlike
     * top-level chips, a repeat tap reports again.
     */
    View.OnClickListener secondListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FilterItem.ChoicesBean.ChildrenBeanX choicesBeanX = (FilterItem.ChoicesBean.ChildrenBeanX) view.getTag();
            setChange(view);
            if (mOnActionChange != null) {
                mOnActionChange.onChildrenChange(choicesBeanX);
            }
        }
    };


    /**
     * Keeps the reference rather than a copy, so picks saved by SortDataView land in the caller's
     * object.
     */
    public void setFirstData(JSONObject firstJson) {
        this.firstJson = firstJson;
    }

    /**
     * Kept by reference as well; the restore in bindView reads it when menus are bound.
     */
    public void setSecondData(JSONObject secondJson) {
        this.secondJson = secondJson;
    }


    /**
     * Sets every stored value to an empty string but keeps the keys. Rows already built keep their
     * highlights until they are bound again; a SortDataView bound after this falls back to its
     * first choice.
     */
    public void resetData() {
        Iterator iterator = firstJson.keys();
        while (iterator.hasNext()) {
            String key = String.valueOf(iterator.next());
            try {
                firstJson.put(key, "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        iterator = secondJson.keys();
        while (iterator.hasNext()) {
            String key = String.valueOf(iterator.next());
            try {
                secondJson.put(key, "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setFirstMenuVisible(View view) {
        // view is a chip, its parent is a row and its grandparent is the whole menu; rows from
        // index 1 on are shown and row 0 is left as it is.
        ViewGroup firstMenu = (ViewGroup) view.getParent().getParent();
        for (int index = 1; index < firstMenu.getChildCount(); index++) {
            ViewGroup choiceV = (ViewGroup) firstMenu.getChildAt(index);
            choiceV.setVisibility(View.VISIBLE);
        }
    }

    private void setSecondMenuVisible(View view) {
        // The same walk as setFirstMenuVisible, but given a child chip, so the grandparent is
        // secondMenuV.
        ViewGroup firstMenu = (ViewGroup) view.getParent().getParent();
        for (int index = 1; index < firstMenu.getChildCount(); index++) {
            ViewGroup choiceV = (ViewGroup) firstMenu.getChildAt(index);
            choiceV.setVisibility(View.VISIBLE);
        }
    }

    private void setChange(View view) {
        // Repaints every chip in the tapped chip's menu so that only the tapped one is
        // highlighted; each row needs at least four TextView children, since getChildAt past the
        // end returns null.
        ViewGroup viewGroup = (ViewGroup) view.getParent().getParent();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) viewGroup.getChildAt(i);
            for (int j = 0; j < 4; j++) {
                TextView textView = (TextView) child.getChildAt(j);
                textView.setBackgroundResource(textView.equals(view) ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
                textView.setTextColor(textView.equals(view) ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.grey_dark));
            }
        }
    }


    /**
     * A single-choice picker: it shows the item title and the current order's name, and lets the
     * user pick another choice from an ActionSheet.
     */
    class SortDataView extends DataView<FilterItem> {

        /**
         * The current pick, kept across setData calls, so an unmatched stored value leaves it as
         * it was.
         */
        FilterItem.ChoicesBean order;

        FilterItem.ChoicesBean choicesBean;

        @BindView(R.id.order_box)
        LinearLayout orderBox;

        @BindView(butterknife.R.id.title)
        TextView titleV;

        @BindView(R.id.order_item)
        LinearLayout orderItemV;

        @BindView(R.id.order_text)
        TextView orderTextV;

        public SortDataView(Context context) {
            super(context);
            setView(View.inflate(context, R.layout.flow_sort_item, null));
        }


        @Override
        public void bindView(FilterItem item) {
            titleV.setText(item.getTitle());
            order.setKey(item.getKey());
            orderTextV.setText(order.getName());
        }

        @Override
        public void setData(FilterItem data) {
            // A stored empty value falls back to the first choice; an unmatched value keeps any
            // earlier order, or takes the first choice when there is none.
            boolean isContains = firstJson.has(data.getKey());

            // Example: choices valued a, b and c with b stored give order b; a stored x matches
            // nothing and order stays as it was, or becomes a if there was none. If several
            // choices share the stored value, the last one wins.
            if (isContains) {
                String orderText = firstJson.optString(data.getKey());
                if(TextUtils.isEmpty(orderText)){
                    order = data.getChoices().get(0);
                }else {
                    List<FilterItem.ChoicesBean> choicesBeans = data.getChoices();
                    // This check covers only the non-empty stored value path; the other two
                    // branches read get(0) directly.
                    if (choicesBeans == null || choicesBeans.size() == 0) {
                        // Returning here skips super.setData, so this call leaves the row as it
                        // was.
                        return;
                    }
                    for (int i = 0; i < data.getChoices().size(); i++) {
                        if (orderText.equals(choicesBeans.get(i).getValue())) {
                            order = choicesBeans.get(i);
                        }
                    }
                    if (order == null) {
                        order = choicesBeans.get(0);
                    }
                }
            } else if (order == null) {
                order = data.getChoices().get(0);
            }
            super.setData(data);
        }

        @OnClick(R.id.order_box)
        public void orderClick(View view) {

            boolean isArray = false;

            List<FilterItem.ChoicesBean> choices = getData().getChoices();
            if (choices != null && choices.size() > 0) {
                isArray = true;
            }

            // The sheet opens only when the item has choices. The context must be an Activity,
            // since it is cast for show.
            if (isArray) {
                final ActionSheet actionSheet = new ActionSheet(context);
                actionSheet.setItems(choices);
                actionSheet.show((Activity) context);
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
                    @Override
                    public void onAction(Object item) {
                        // The pick is saved into the shared firstJson under its key before
                        // notifyChange and the listener run.
                        order = (FilterItem.ChoicesBean) item;
                        try {
                            firstJson.put(order.getKey(), order.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        notifyChange();
                        if (mOnActionChange != null) {
                            mOnActionChange.onSortChange(order);
                        }
                    }
                });
            }


        }
    }


    /**
     * Reports top-level chip taps, child chip taps and sort picks; every call site skips it while
     * no listener is set.
     */
    public interface OnActionChange {

        void onChoiceChange(FilterItem.ChoicesBean choicesBean);

        void onChildrenChange(FilterItem.ChoicesBean.ChildrenBeanX choicesBeanX);

        void onSortChange(FilterItem.ChoicesBean choicesBean);
    }

    private OnActionChange mOnActionChange;

    public void setOnAction(OnActionChange onAction) {
        this.mOnActionChange = onAction;
    }
}
