/*
 * Shows one circle as a paged list of show items under three headers: the circle head, a business
 * block and a nearby-seller row, with search, share and detail buttons in the navigation bar.
 * onCreate runs initView and then initData. initData builds the adapter and its data builder, adds
 * the headers before setAdapter, then starts the circle home request and a location lookup that
 * leads to the nearby-store request. circle stays null until the home request returns, so share
 * and detail show a toast until then. onJoinChange updates the head when this circle's join state
 * changes.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.xinyuegou.dataview.XygListHeadDataView;
import net.duohuo.magappx.circle.xinyuegou.model.XygCircle;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.view.MagListView;

public class XinyuegouListAcitivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Filled by the proxy from the "circleId" extra, or "98" when the extra is absent or empty.
     */
    @Extra(def = "98")
    String circleId;

    LayoutInflater inflater;
    DataPageAdapter adapter;

    @BindView(R.id.navi_action)
    ImageView select;

    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;

    @BindView(R.id.floatButton)
    ImageView floatButtonV;
    /**
     * Filled by the proxy the same way, falling back to "2".
     */
    @Extra(def = "2")
    String fid;
    XygListHeadDataView headV;
    /**
     * Set only by the circle home response; share and detail check it for null.
     */
    XygCircle circle;
    /**
     * Refilled with business views each time a nearby-store result arrives.
     */
    LinearLayout topLayout;
    View sellerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinyuegou_list);
        listview.setBackgroundResource(R.color.white);
        inflater = LayoutInflater.from(getActivity());
        floatButtonV.setVisibility(View.GONE);
        initView();
        initData();
    }

    public void initView() {
        select.setVisibility(View.VISIBLE);
        // Share and detail are shown only for a non-empty circleId; search stays visible but its
        // handler checks circleId too.
        shareV.setVisibility(TextUtils.isEmpty(circleId) ? View.GONE : View.VISIBLE);
        details.setVisibility(TextUtils.isEmpty(circleId) ? View.GONE : View.VISIBLE);
        select.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setImageResource(R.drawable.navi_icon_share);
        details.setImageResource(R.drawable.navi_icon_detail);
    }


    public void initData() {

        adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/show/contentNewv3", "show_item") {
            @Override
            public void refresh() {
                super.refresh();
            }
        };
        adapter.set("voice", "1");
        // Every page request carries this circle's id.
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed result or an empty "list" returns null instead of a list.
                if (result.success()) {
                    JSONArray jsonArray = result.json().getJSONArray("list");
                    if (jsonArray.size() > 0) {
                        // Only page 1 picks the wrap layout. If its first item has style_type
                        // "pintu", items are wrapped in dataview_wrap_layout's container;
                        // otherwise setWrapLayout(0, 0) clears any wrap set earlier.
                        if (page == 1) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            //拼图
                            if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")) { //拼图
                                jsonObject.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                        // Every "pintu" item on any page is tagged with _type before parsing. The
                        // first item of page 1 is tagged again with the same value.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            //拼图
                            if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")) { //拼图
                                jsonObject.put("_type", "pintu");
                            }
                        }

                        // The tagged array is serialized again and parsed into ShowItem objects.
                        return TypeBean.parseList(jsonArray.toJSONString(), ShowItem.class);
                    }
                }
                return null;
            }
        });
        // Header order is head, business block, then seller row, and all are added before
        // setAdapter.
        headV = new XygListHeadDataView(this);
        listview.addHeaderView(headV.getRootView());

        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        listview.addHeaderView(topLayout);

        sellerLayout = inflater.inflate(R.layout.head_xinyuegou_shop_layout,null);
        listview.addHeaderView(sellerLayout);



        listview.setAdapter(adapter);
        // Loads the first page, which runs buildList with page 1.
        adapter.refresh();

        // The response's "id" is overwritten with circleId before parsing, so circle carries this
        // page's id for share and events.
        Net.url(API.XinYueGou.xygCircleHome).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject jsonObject = result.getData();
                jsonObject.put("id", circleId);
                circle = JSON.parseObject(jsonObject.toJSONString(), XygCircle.class);
                // From here headV.getData() is non-null, which onJoinChange requires.
                headV.setData(circle);
            }
        });

        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null location ends the chain, so no store request is made and both store
                // headers stay empty.
                if (bdLocation == null)
                    return;
                double lat = bdLocation.getLatitude();
                double lng = bdLocation.getLongitude();
                Net net = Net.url(API.XinYueGou.xygNearByStore);
                net.cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
                net.param("xygkey", Ioc.get(SiteConfig.class).xyg_app_key);
                net.param("lat", lat + "");
                net.param("lng", lng + "");
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        JSONObject  jsonObject = result.getData();

                        // Both containers are emptied first, so a repeated result replaces the
                        // previous views instead of appending to them.
                        topLayout.removeAllViews();
                        ((LinearLayout)sellerLayout.findViewById(R.id.recomments)).removeAllViews();
                        DataViewUtil.addView(topLayout,jsonObject.getJSONArray("business"));

                        JSONArray sellers = jsonObject.getJSONArray("seller");


                        // With no sellers the row stays empty and this code sets no listener on
                        // the "all" view.
                        if(sellers != null && sellers.size() > 0){
                            sellerLayout.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the response object captured when this listener was
                                    // created.
                                    UrlScheme.toUrl(getActivity(),jsonObject.getString("all_seller_link"));
                                }
                            });

                            // One item view per seller is added to the recomments row, showing its
                            // head image and name.
                            for (int i = 0; i < sellers.size(); i++) {
                                View _v = inflater.inflate(R.layout.head_xinyuegou_shop_item,null);
                                final JSONObject seller = sellers.getJSONObject(i);
                                ((LinearLayout)sellerLayout.findViewById(R.id.recomments)).addView(_v);
                                FrescoImageView logoV = _v.findViewById(R.id.pic);
                                logoV.asCircle(IUtil.dip2px(getActivity(),5));
                                logoV.loadView(seller.getString("head"),R.color.image_def);
                                ((TextView) _v.findViewById(R.id.name)).setText(seller.getString("name"));
                                // The seller JSON is stored as the tag so cellClickListener can
                                // read its "link".
                                _v.setTag(seller);
                                _v.setOnClickListener(cellClickListener);
                            }
                        }
                    }
                });
            }
        });
    }


    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {//搜索
        // Does nothing for an empty circleId; otherwise opens search scoped to this circle with
        // the configured seekUrl.
        if (!TextUtils.isEmpty(circleId)) {
            SiteConfig config = Ioc.get(SiteConfig.class);
            UrlSchemeProxy.search(getActivity()).circleId(circleId).url(config.seekUrl).go();
        }
    }

    @OnClick(R.id.navi_action_second)
    public void shareClick() {
        // Runs only after the home request has produced a circle with share info.
        if (circle != null && circle.getShareInfo() != null) {
            Share share = new Share();
            share.platforms = "ALL";
            share.pic = circle.getShareInfo().getSharePic();
            share.title = circle.getShareInfo().getTitle();
            share.description = circle.getShareInfo().getDes();
            share.url = circle.getShareInfo().getShareUrl();
            share.shareType = share.shareChatCard;
            share.typeText = share.circle;
            // Chat and original links are the same scheme URL. For circleId "98" both are appcode
            // followed by "://xygBusinessCircle?circleId=98".
            share.toChatUrl = UrlScheme.appcode + "://xygBusinessCircle?circleId=" + circleId;
            share.originalUrl = UrlScheme.appcode + "://xygBusinessCircle?circleId=" + circleId;

            SharePopWindow sharePopWindow = new SharePopWindow(this);
            sharePopWindow.setShare(share);
            sharePopWindow.setTopicStyle();
            sharePopWindow.showWordOfCommand();
            sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
                @Override
                public void onShareSuccess(String channel) {

                }

                @Override
                public void onCard() {
                    // Card sharing needs the circle's card share. A null cover or description is
                    // replaced with "" before the card screen opens.
                    Share cardShare = circle.getCardShare();
                    if (cardShare == null) return;
                    if (cardShare.coverPicUrl == null) cardShare.coverPicUrl = "";
                    if (cardShare.description == null) cardShare.description = "";
                    UrlSchemeProxy.shareCard(getActivity())
                            .linkUrl(cardShare.url)
                            .topicHeadBgUrl(cardShare.coverPicUrl)
                            .topicHeadUrl(cardShare.pic)
                            .topicTitle(cardShare.title)
                            .des(cardShare.description)
                            .go();
                }

                @Override
                public void onRefresh() {

                }

                @Override
                public void onReport() {

                }
            });
            sharePopWindow.show(this);
        } else {
            // Also shown when circle has loaded but has no share info.
            showToast("数据加载中，请稍后再试...");
        }

    }

    @OnClick(R.id.navi_action_third)
    public void detail() {
        if (circle == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        // circleShare may be null here; the share card extra is then left out.
        Share circleShare = circle.getCardShare();
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShowInfoActivity.class);
        // getJSONObject turns the stored Share into a JSONObject, and its toString gives the JSON
        // text passed as shareCardData.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("shareCard", circleShare);
        if (circleShare != null) intent.putExtra("shareCardData", jsonObject.getJSONObject("shareCard").toString());
        intent.putExtra("circle_id", circleId);
        // ShowInfoActivity receives the circle id and type "3" whether or not card data was added.
        intent.putExtra("type_share", "3");
        startActivity(intent);
    }

    @OnEvent(name = "circle_join_change")
    public boolean onJoinChange(Event event) {
        Object[] params = event.getParams();
        // Only a two-element params array is handled, read as (circle id String, joined Boolean).
        // Other shapes are ignored.
        if (params == null || params.length != 2) {
            return true;
        }
        String circleId1 = (String) params[0];
        boolean joined = (boolean) params[1];
        // Only this circle's event updates the head. headV.getData() is null until the circle home
        // request has set data, so the event is skipped until then.
        if (circleId.equals(circleId1) && headV.getData() != null) {
            headV.getData().setJoined(joined);
            headV.notifyChange();
        }
        return true;
    }

    /**
     * Shared by every seller item view; it opens the "link" of the JSON stored in the clicked
     * view's tag.
     */
    View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject cate = (JSONObject) v.getTag();
            UrlScheme.toUrl(getActivity(),cate.getString("link"));
        }
    };

}
