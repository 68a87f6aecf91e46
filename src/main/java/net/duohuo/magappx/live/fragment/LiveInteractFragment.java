/*
 * Runs the interaction tab of a live broadcast. It opens a WebSocket for the channel, and each
 * time the socket opens or sends the text "new", pullMsg asks the channel message endpoint for
 * messages after last_msg_id. Text messages become "_user" rows in the list and are also passed to
 * LiveDetailActivity as danmaku. "resetMsg" and "resetMsgByUser" messages remove earlier rows by
 * message id or by user id. The optional notice appears as the first row, and a slide ad view is
 * placed into the layout.
 */
package net.duohuo.magappx.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.live.LiveDetailActivity;
import net.duohuo.magappx.live.LiveWebSocketClicent;
import net.duohuo.magappx.live.dataview.LiveDetailAdvertisementDataView;
import net.duohuo.magappx.live.dataview.LiveInteractNoticeDataView;
import net.duohuo.magappx.live.dataview.LiveInteractUserMsgDataView;
import net.duohuo.magappx.main.indextab.TabFragment;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

//直播界面-互动
public class LiveInteractFragment extends TabFragment{

    @BindView(R.id.listview)
    ListView listV;
    @BindView(R.id.fragment)
    RelativeLayout fragment;
    IncludeEmptyAdapter adapter;
    LiveDetailAdvertisementDataView showDetailAdvertisementDataView;

    LiveWebSocketClicent webSocketClient;

    String channelId;
    String notice;
    Handler handler = new Handler();
    /**
     * Cursor sent with every pull. It is replaced by the msg_id of element 0 of each non-empty
     * response.
     */
    String last_msg_id = "";

    public LiveInteractFragment() {
    }

    /**
     * The values are copied into the arguments because onCreateView reads them from there, which
     * also covers the no-argument constructor path.
     */
    public LiveInteractFragment(String channelId, String notice) {
        this.channelId = channelId;
        this.notice = notice;
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("notice", notice);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_interact, null);
        ButterKnife.bind(this,view);
        // The fields are read from the arguments, not kept from the constructor, so a fragment
        // re-created through the empty constructor still knows its channel.
        channelId = getArguments().getString("channelId");
        notice = getArguments().getString("notice");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes any socket left from an earlier view so that the fragment holds at most one
        // connection.
        if(webSocketClient!=null){
            webSocketClient.close();
            webSocketClient = null;
        }
        try {
            String webchatUrl = "https://app.example/".replace("https://","").replace("http://","");
            String url = "wss://chat-"+webchatUrl + "?channel_id=" + channelId;
            // onOpen pulls once to catch up on existing messages. Later pulls happen only when the
            // server sends exactly "new"; any other text message is ignored.
            webSocketClient = new LiveWebSocketClicent(new URI(Net.url(url).getUrl()), new Draft_6455(), channelId) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    pullMsg();
                }
                @Override
                public void onMessage(String message) {
                    if("new".equals(message)){
                        pullMsg();
                    }
                }
                @Override
                public void onClose(int code, String reason, boolean remote) {
                    LogUtil.i("zmh","onClose:"+reason);
                }
                @Override
                public void onError(Exception ex) {
                }
            };
            webSocketClient.connect();
        } catch (Exception e) {
        }
        showDetailAdvertisementDataView = new LiveDetailAdvertisementDataView(getActivity());
        // Inserts the ad view as the second child of the root layout, so it sits above the child
        // at index 0.
        fragment.addView(showDetailAdvertisementDataView.getRootView(),1);
        // This adapter is filled by hand through add and addAll, not by its own paging.
        adapter = new IncludeEmptyAdapter(getActivity(), "", "info_item");
        adapter.setDataView("_notice", LiveInteractNoticeDataView.class);
        adapter.setDataView("_user", LiveInteractUserMsgDataView.class);
        adapter.set("EMPTY_KEY_HINT", "暂无内容");
        listV.setAdapter(adapter);

        // The notice row is added only when a notice was given, so it comes before any messages.
        if( !TextUtils.isEmpty(notice)){
            adapter.add(new TypeBean("_notice", notice));
        }
        // Ads load asynchronously and are handed to the ad view when the result arrives.
        Ioc.get(ConfigService.class).loadAd("video_live_slide_ad", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> picAds) {
                showDetailAdvertisementDataView.setData(picAds);
            }
        });
    }



    /**
     * Fetches the messages after last_msg_id and turns them into list rows, danmaku and removals.
     * It is called from the socket callbacks and from websocketCheck.
     */
    public void pullMsg(){
        Net net = Net.url(API.Video.pageChannelMessage);
        net.param("channel_id", channelId);
        net.param("last_msg_id",last_msg_id);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    List<TypeBean> list = new ArrayList<>();
                    JSONArray jsonArray = SafeJsonUtil.getJSONArray(result.json(), "data");
                    if(jsonArray.size()>0){
                        // Element 0 is taken as the newest message. That is why the loop below
                        // walks from the end, appending the oldest first.
                        last_msg_id = SafeJsonUtil.getString(jsonArray,"0.msg_id");
                    }
                    for (int i = jsonArray.size()-1; i >=0; i--) {
                        JSONObject jsonObject  = SafeJsonUtil.getJSONObjectFromArray(jsonArray,i);
                        // Any content type other than "text", "resetMsg" or "resetMsgByUser" is
                        // skipped.
                        String type = SafeJsonUtil.getString(jsonObject, "content.type");
                        if(type.equals("text")){
                            list.add(new TypeBean("_user", jsonObject));
                            // Newlines are removed and face codes are turned into spans before the
                            // text goes to the danmaku. The current batch size is passed along
                            // with it.
                            SpannableString spannable = SpannableString.valueOf(SafeJsonUtil.getString(jsonObject, "content.value").replaceAll("\n",""));
                            TextFaceUtil.getFace(spannable,spannable);
                            ((LiveDetailActivity)getActivity()).addDanmaKuMsg(spannable,list.size());
                        }else if(type.equals("resetMsg")){
                            String msg_id = SafeJsonUtil.getString(jsonObject, "content.msg_id");
                            // Removal only searches rows already in the adapter. Text rows
                            // gathered earlier in this batch are still in list and are added
                            // afterwards.
                            reCallMsg(msg_id);
                        }else if(type.equals("resetMsgByUser")){
                            String id  = SafeJsonUtil.getString(jsonObject, "content.reset_user_id");
                            resetMsgByUser(id);
                        }
                    }

                    // Whether the last row was visible is checked before adding, so the list
                    // auto-scrolls only when the user was already at the bottom.
                    boolean s =  listV.getLastVisiblePosition() == (listV.getCount() -1);
                    adapter.addAll(list);
                    if(s){
                        listV.setSelection(listV.getCount() - 1);
                    }
                }
            }
        });
    }



    /**
     * Removes every "_user" row whose top-level msg_id equals msg_id. Matches are collected first
     * and removed after the scan, so the indexed loop never sees the list change under it.
     */
    public void reCallMsg(String msg_id){
        if(adapter!=null){
            List<TypeBean> values = adapter.getValues();
            List<TypeBean> removeList = new ArrayList();
            for (int j = 0; j <values.size() ; j++) {
                TypeBean typeBean = values.get(j);
                if ("_user".equals(typeBean.type)){
                    JSONObject item = (JSONObject) typeBean.getData();
                    if(SafeJsonUtil.getString(item, "msg_id").equals(msg_id)){
                        removeList.add(typeBean);
                    }
                }
            }

            values.removeAll(removeList);
            // The list view is told to redraw after the backing values change.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes every "_user" row whose content.user.id equals uid. It uses the same
     * collect-then-remove pattern as reCallMsg.
     */
    public void resetMsgByUser(String uid){
        if(adapter!=null){
            List<TypeBean> values = adapter.getValues();
            List<TypeBean> removeList = new ArrayList();
            for (int j = 0; j <values.size() ; j++) {
                TypeBean typeBean = values.get(j);
                if ("_user".equals(typeBean.type)){
                    JSONObject item = (JSONObject) typeBean.getData();
                    if(SafeJsonUtil.getString(item, "content.user.id").equals(uid)){
                        removeList.add(typeBean);
                    }
                }
            }

            values.removeAll(removeList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends "send|" plus the channel id over the socket. It does nothing unless the socket exists
     * and is open.
     */
    public void sendMessage(){
        if(webSocketClient!=null && webSocketClient.isOpen()){
            webSocketClient.send("send|"+channelId);
        }
    }

    /**
     * Reconnects a closed socket and pulls at once, so messages that arrived while disconnected
     * are fetched. A socket that is still open is left as it is.
     */
    public void websocketCheck(){
        LogUtil.i("zmh","websocket:"+(webSocketClient!=null && webSocketClient.isOpen()));
        if(webSocketClient!=null && webSocketClient.isClosed()){
            webSocketClient.reconnect();
            pullMsg();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webSocketClient!=null){
            webSocketClient.close();
            webSocketClient = null;
        }
        if(showDetailAdvertisementDataView != null){
            showDetailAdvertisementDataView.release();
        }
    }
}
