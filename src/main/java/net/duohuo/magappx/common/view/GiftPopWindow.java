/*
 * A bottom popup for choosing one gift and sending it to a user. The constructor fetches the
 * sender's score and virtual-currency balances and the gift catalog, then splits the gifts into
 * swipeable four-column grids of eight. Taps on any page update one shared set of fields
 * describing the selected gift, and userGivingGift later reads those fields to post the send
 * request. The send button is only wired after the catalog loads successfully. After a successful
 * send, the matching balance label is reduced locally, with no reload.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.GiftViewPageAdapter;
import net.duohuo.magappx.common.adapter.GridViewAdpter;
import net.duohuo.magappx.common.dataview.model.GiftListItem;
import net.duohuo.magappx.main.login.UserApi;

public class GiftPopWindow extends PopupWindow {
    Activity mContext;
    List<View> viewPagerList = new ArrayList<>();
    List<GiftListItem> giftListItems;
    LayoutInflater inflater;
    /**
     * Index into giftListItems of the selected gift, counted across all pages; -1 until the first
     * page preselects item 0.
     */
    private int prePosition = -1;
    String mToUserId = "";
    OnUserGivingGiftListener onUserGivingGiftListener;
    String giftId = "";
    String giftPrice = "";
    String giftRenqi = "";
    String giftPic = "";
    int type = -1;//来源类型，3 和 4 时附带 source_val
    String ids = "";
    String goldName = "", scoreNum = "", giftName = "", jindou = "", jindouNum = "";
    String priceType = "";
    /**
     * Send gate: 1 means a send may start, -1 means a request is in flight or its success toast is
     * still on screen.
     */
    int isclick = 1;

    public GiftPopWindow(final Activity context, String mToUserId, String ids, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.gift_pop_window_layout, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.mToUserId = mToUserId;
        this.ids = ids;
        this.type = type;

        // If the user is not logged in, only the login flow is started and no views or listeners
        // are set up, so show() will also refuse to open this window.
        if (!UserApi.checkLogin())
            UserApi.afterLogin(mContext, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {

                }
            });
        else {
            // Tapping the area above the panel closes the popup.
            getContentView().findViewById(R.id.top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            final ViewPager viewPager = getContentView().findViewById(R.id.view_page);
            final PageDotView dotView = getContentView().findViewById(R.id.dots);
            final TextView goldNameV = getContentView().findViewById(R.id.gold_name);
            final TextView beanNameV = getContentView().findViewById(R.id.bean_name);
            integralV = getContentView().findViewById(R.id.integral);
            beanIntegralV = getContentView().findViewById(R.id.bean_integral);
            // Uses no cache, so the balances shown always come from a fresh response.
            Net net = Net.url("https://app.forum.example/mag/operative/v1/Gift/giftAllAvailableList");
            net.showProgress(false);
            net.cache(CachePolicy.POLICY_NOCACHE);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        JSONObject data = SafeJsonUtil.getJSONObject(result.json(), "score");
                        JSONObject goldData = SafeJsonUtil.getJSONObject(result.json(), "virtual");
                        goldName = SafeJsonUtil.getString(data, "gold_name");
                        scoreNum = SafeJsonUtil.getString(data, "num");
                        jindou = SafeJsonUtil.getString(goldData, "gold_name");
                        jindouNum = SafeJsonUtil.getString(goldData, "num");
                        goldNameV.setText(goldName + ": ");
                        integralV.setText(scoreNum);
                        beanNameV.setText(jindou + ": ");
                        beanIntegralV.setText(jindouNum);

                        // The gift list comes from the result's list part, while the balances come
                        // from its "score" and "virtual" objects above.
                        giftListItems = SafeJsonUtil.parseList(result.getList().toJSONString(), GiftListItem.class);

                        int pageSize = 8;
                        // Ceiling division. For example, 10 gifts give 10 / 8 = 1 full page plus 1
                        // for the remaining 2, which is 2 pages. An empty list gives 0 pages.
                        int pageCount = giftListItems.size() / pageSize + (giftListItems.size() % pageSize > 0 ? 1 : 0);
                        viewPagerList.clear();

                        for (int i = 0; i < pageCount; i++) {
                            GridView gridView = (GridView) View.inflate(context, R.layout.gift_gidview, null);
                            gridView.setNumColumns(4);
                            gridView.setSelector(new ColorDrawable(0));
                            // Each page gets its own adapter over the whole list plus its page
                            // index and page size, while selection flags live on the shared items.
                            GridViewAdpter adpter = new GridViewAdpter(context, giftListItems, i, pageSize);
                            gridView.setAdapter(adpter);
                            viewPagerList.add(gridView);
                            // The tag lets the click listener find this page's adapter again.
                            gridView.setTag(adpter);
                            // Only on the first page, item 0 is preselected so a send works
                            // without any tap. Its adapter becomes preGridAdapter so a later tap
                            // on another page can clear its highlight.
                            if (giftListItems.size() > 0 && i == 0) {
                                giftListItems.get(0).setIsSelect(1);
                                giftId = giftListItems.get(0).getId() + "";
                                giftPic = giftListItems.get(0).getPic_tburl();
                                giftPrice = giftListItems.get(0).getPrice_str();
                                giftRenqi = giftListItems.get(0).getHot_str();
                                giftName = giftListItems.get(0).getName();
                                prePosition = 0;
                                preGridAdapter = adpter;
                                priceType = giftListItems.get(0).getPrice_type();
                            }
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Grid positions are page-local, so the page offset is added.
                                    // For example, page 1 position 2 gives 1 * 8 + 2 = 10.
                                    int dataIndex = viewPager.getCurrentItem() * pageSize + position;
                                    giftId = giftListItems.get(dataIndex).getId() + "";
                                    giftPic = giftListItems.get(dataIndex).getPic_tburl();
                                    giftPrice = giftListItems.get(dataIndex).getPrice_str();
                                    giftRenqi = giftListItems.get(dataIndex).getHot_str();
                                    giftName = giftListItems.get(dataIndex).getName();
                                    priceType = giftListItems.get(dataIndex).getPrice_type();
                                    giftListItems.get(dataIndex).setIsSelect(1);
                                    // The old item is unmarked only when a different gift is
                                    // tapped. Re-tapping the same gift keeps it selected.
                                    if (-1 != prePosition) {
                                        if (dataIndex != prePosition) {
                                            giftListItems.get(prePosition).setIsSelect(-1);
                                        }
                                    }
                                    prePosition = dataIndex;
                                    GridViewAdpter thisAdapter = (GridViewAdpter) gridView.getTag();
                                    thisAdapter.notifyDataSetChanged();
                                    // When the selection moves to another page, that page's grid
                                    // is redrawn too, so its old highlight disappears.
                                    if (null != preGridAdapter && preGridAdapter != thisAdapter) {
                                        preGridAdapter.notifyDataSetChanged();
                                    }
                                    preGridAdapter = thisAdapter;
                                }
                            });
                        }
                        viewPager.setAdapter(new GiftViewPageAdapter(viewPagerList));

                        dotView.removeAllViews();
                        dotView.setDotSize(IUtil.dip2px(context, 1));
                        dotView.setCheckBg(R.drawable.dot_page_light_f, R.drawable.gift_dot_normal);
                        dotView.bindPgeView(viewPager, pageCount);
                        // With a single page, the dots are hidden.
                        dotView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
                        getContentView().findViewById(R.id.giving_gifts).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                userGivingGift();
                            }
                        });
                    }

                }
            });

        }
    }


    TextView integralV, beanIntegralV;

    /**
     * Adapter of the page that holds the current selection, kept so it can be refreshed when the
     * selection moves to another page.
     */
    private GridViewAdpter preGridAdapter;

    /**
     * Posts one unit of the selected gift to mToUserId. On success it shows a toast, subtracts the
     * price from the matching balance label and notifies the listener. The isclick gate blocks
     * repeat sends until this round finishes.
     */
    public void userGivingGift() {
        if (isclick!=1){
            return;
        }
        isclick=-1;
        // A snapshot of the selected gift taken before the request, so the toast and the listener
        // show what was sent even if the selection changes meanwhile.
        final JSONObject object = new JSONObject();
        object.put("gift_pic", giftPic);
        object.put("gift_renqi", giftRenqi);
        object.put("gift_jifen", giftPrice);
        object.put("gift_name", giftName);
        object.put("gift_id", giftId);
        Net net = Net.url("https://app.forum.example/mag/operative/v1/Gift/userGivingGift");
        net.param("to_user_id", mToUserId);
        net.param("gift_id", giftId);
        net.param("num", 1);
        net.param("source_type", type);
        if (type==3||type==4){
            net.param("source_val", ids);
        }
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject datas = result.getData();
                    GiftToastPopWindow popWindow = new GiftToastPopWindow(mContext, object);
                    popWindow.show(mContext);
                    // Price strings can carry the currency name. For example, with a gold name
                    // "pts", a price "20pts" becomes "20", and a score of "100" becomes "80".
                    if (!TextUtils.isEmpty(giftPrice)) {//修改剩余积分和金豆
                        String giftNum = giftPrice;
                        try {
                            // A price type of "1" charges the integer score balance. Any other
                            // value charges the virtual balance, which is parsed as a decimal, so
                            // "5.5" - "2" shows "3.5".
                            if ("1".equals(priceType)) {//判断积分还是金豆
                                if (giftNum.contains(goldName)) {
                                    giftNum = giftNum.replace(goldName, "");
                                }
                                integralV.setText("" + (new Integer(scoreNum) - new Integer(giftNum)));
                                // The new value is stored back, so the next send subtracts from
                                // the reduced balance.
                                scoreNum = integralV.getText() + "";
                            } else {
                                if (giftNum.contains(jindou)) {
                                    giftNum = giftNum.replace(jindou, "");
                                }
                                beanIntegralV.setText("" + (new Double(jindouNum) - new Double(giftNum)));
                                jindouNum = beanIntegralV.getText() + "";
                            }
                        } catch (Exception e) {

                        }
                    }
                    // The gate reopens only when the toast closes, which it does by itself about
                    // one second after its entry animation.
                    popWindow.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isclick=1;
                        }
                    });
                    if (onUserGivingGiftListener != null) {
                        onUserGivingGiftListener.onUserGivingGiftListener(object);
                        onUserGivingGiftListener.onGivingGiftListener(datas);

                    }
                }else {
                    // A failed request reopens the gate at once so the user can retry.
                    isclick=1;
                }
            }
        });
    }

    public void setOnUserGivingGiftListener(OnUserGivingGiftListener mListener) {
        onUserGivingGiftListener = mListener;
    }

    /**
     * The first callback receives the local snapshot of the sent gift, and the second receives the
     * server's response data.
     */
    public interface OnUserGivingGiftListener {
        void onUserGivingGiftListener(JSONObject data);

        void onGivingGiftListener(JSONObject jsonObject);
    }


    /**
     * Does nothing when the user is not logged in.
     */
    public void show(Activity context) {
        if (!UserApi.checkLogin())
            return;
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Skips dismissal when no activity is held.
     */
    @Override
    public void dismiss() {
        if (mContext == null) {
            return;
        }
        superDismiss();

    }

    private void superDismiss() {
        super.dismiss();
    }
}
