/*
 * Shows one assistant's message thread from the local DhDB store and lets the user send it text
 * and pictures. History is read from the store newest first in pages: the prePage offset is shared
 * by initAdapter, queryHistoryFromDb and sendMessage, and each loaded or sent row advances it by
 * one. The bottom area switches between a custom menu and an input bar with emoji and more panels.
 * The menu comes from the menu extra or, when that is empty, from a server request. A picture goes
 * from camera or album through onActivityResult to compressPic, is uploaded, and is then sent by
 * sendMessage as a picture message. A successful send is saved locally and appended to the list.
 */
package net.duohuo.magappx.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.CommunityAdapter;
import net.duohuo.magappx.chat.bean.CommunityAssistantBean;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.view.CustomMenuPopupWindow;
import net.duohuo.magappx.chat.view.CustomMenuView;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.SwitchAnimationUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import top.zibin.luban.OnCompressListener;

/**
 * @说明: 小助手
 */
public class CommunityAssistantActivity extends MagBaseActivity{

    @BindView(R.id.chat_main_recyclerView)
    RecyclerView chatMainRecyclerView;
    @BindView(R.id.chat_main_refresh)
    SwipeRefreshLayout chatMainRefresh;
    @BindView(R.id.bottom_menu_layout)
    View bottomMenuLayoutV;
    @BindView(R.id.chat_more)
    ImageView chatMoreV;
    @BindView(R.id.chat_face)
    ImageView chatFaceV;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    @BindView(R.id.gv_ll)
    View gvLl;
    @BindView(R.id.menu_gv)
    GridView menuGv;
    @BindView(R.id.customlayout)
    CustomMenuView customlayoutV;
    @BindView(R.id.chat_ll_bottom)
    View chatLLBottomV;
    @BindView(R.id.leftkeyboard)
    View leftkeyboardV;
    @BindView(R.id.leftlist)
    View leftlistV;

    /**
     * Used as assistant_id in every local query and passed to Integer.parseInt in sendMessage, so
     * it must hold a number.
     */
    @Extra(def = "1") String id;//小助手id
    /**
     * Compared with Constants.SERVICE_CHAT_TYPE. Together with siteConfig.is_open_message equal to
     * "1", this decides whether the keyboard toggle and the input bar can be shown.
     */
    @Extra(def = "-1") String type;
    /**
     * JSON array text for the custom menu. When non-empty it replaces the network request for the
     * menu.
     */
    @Extra String menu;
    @Extra(def = "社区助手") String name;
    SiteConfig siteConfig;

    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.grey_light_deep)
    int grey_light_deep;
    /**
     * Compared with "FFFFFF" in onCreate to pick the dark or the white navigator icon.
     */
    @BindString(R.string.navigator_bg) String navigatorbgStr;

    private LinearLayoutManager moveManager;
    private CommunityAdapter adapter;
    /**
     * Absolute path of the file the camera writes to. It is set in openCamera and read back in
     * onActivityResult for request 4097.
     */
    private String pictemp;// 拍照临时图片
    /**
     * Count of rows already taken from the newest-first query, used as its offset. For example,
     * after a first page of 20 rows the next query asks for rows 20 to 39 by recency.
     */
    private int prePage = 0;//加载全部历史，由下拉刷新增加
    private int pageCount = 20;//分页数
    private CustomMenuPopupWindow popupWindow;
    /**
     * create_time of the first row of the most recently loaded, sorted batch. initAdapter only
     * sets it while it is still 0.
     */
    private long preHistoryLastTime = 0;
    DhDB db;
    private List<CommunityDbBean> preList;
    /**
     * First page of rows, handed to the adapter as its data.
     */
    private List<CommunityDbBean> latelyList;

    //自定义菜单右侧键盘按钮
    private TextView[] textViews = new TextView[6];
    private int childCount = 6;

    //更多
    private int[] icon = {R.drawable.icon_takephotos_press, R.drawable.icon_photos_press};
    private String[] iconName = {"拍照", "相册"};
    private List<Map<String,Object>> moreView = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_assistant);
        setTitle(name);
        // Shown only when the chat type is the service chat type and messaging is switched on in
        // the site config.
        leftkeyboardV.setVisibility(Constants.SERVICE_CHAT_TYPE.equals(type) && "1".equals(siteConfig.is_open_message)? View.VISIBLE : View.GONE);
        // With no id, nothing below runs: no menu, no history, no adapter and no navigator action.
        if(id == null){
            return;
        }
        if(!TextUtils.isEmpty(menu)){
            JSONArray array = JSON.parseArray(menu);
            // An empty or unparsable menu hides the menu area, its toggle and the list toggle. The
            // input bar is shown under the same condition as the keyboard toggle.
            if(array!=null && array.size()>0){
                customlayoutV.setData(array);
            }else{
                chatLLBottomV.setVisibility(Constants.SERVICE_CHAT_TYPE.equals(type) && "1".equals(siteConfig.is_open_message)? View.VISIBLE : View.GONE);
                leftlistV.setVisibility(View.GONE);
                bottomMenuLayoutV.setVisibility(View.GONE);
            }
        }else{
            // The menu is fetched asynchronously, so its callback can run after the history below
            // has been loaded. A failed result leaves the layout as inflated.
            Net request = Net.url(API.Chat.customMenu);
            request.param("id", id);
            request.showProgress(false);
            request.get(new Task<Result>(){
                @Override
                public void onResult(Result result) {
                    if(result.success()){
                        if(result.getList()!=null && result.getList().size()!=0){
                            customlayoutV.setData(result.getList());
                        }else{
                            chatLLBottomV.setVisibility(Constants.SERVICE_CHAT_TYPE.equals(type) && "1".equals(siteConfig.is_open_message)? View.VISIBLE : View.GONE);
                            leftlistV.setVisibility(View.GONE);
                            bottomMenuLayoutV.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        IUtil.init(this);
        // Marks this assistant's unread rows as read before they are loaded for display.
        updateDb(db.queryList(CommunityDbBean.class, "is_read = 0 and assistant_id = ? order by create_time desc ", id));
        initBottomLayout();
        initView();
        // Must come before moveToLately and before any refresh, because both use the adapter
        // created here.
        initAdapter();
        moveToLately();
        loadMoreMessage();
        // Tapping the action opens the info page for this assistant id.
        getNavigator().setAction("FFFFFF".equals(navigatorbgStr) ? R.drawable.navi_icon_assistant : R.drawable.navi_icon_white_assistant, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.communityInfo(getActivity()).assistantId(id).go();
            }
        });
    }


    private void initView(){
        //默认隐藏所有输入法
        if(gvLl.getVisibility() == View.VISIBLE) { //更多菜单
            gvLl.setVisibility(View.GONE);
        }

        facelayout.bindContentView(mailChatEt);
        // Tapping the text field closes the more grid and the emoji panel and raises the keyboard.
        // It returns false so the EditText still handles the touch for focus and cursor.
        mailChatEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gvLl.setVisibility(View.GONE);
                facelayout.hide();
                IUtil.showSoftInput(mailChatEt);
                return false;
            }
        });
        mailChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text swaps the more button for the send button, and clearing the text swaps
                // them back.
                boolean btnEnable = s.length() > 0;
                chatBottomSend.setVisibility(btnEnable ? View.VISIBLE : View.GONE);
                chatMoreV.setVisibility(btnEnable ? View.GONE : View.VISIBLE);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void initBottomLayout(){
        // Clearing first keeps repeated calls from duplicating the camera and album entries.
        moreView.clear();
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            moreView.add(map);
        }
        // The keys of each map are bound, in order, to the icon and label views of
        // input_menu_item.
        String[] keys = {"image", "text"};
        int[] ids = {R.id.img_icon, R.id.img_text};
        SimpleAdapter menuAdapter = new SimpleAdapter(this, moreView, R.layout.input_menu_item, keys, ids);
        menuGv.setAdapter(menuAdapter);
    }

    private void loadMoreMessage() {
        chatMainRefresh.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 600 ms delay the next page is read from the database in one go. The
                // spinner is stopped straight afterwards.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queryHistoryFromDb(true, true);
                        chatMainRefresh.setRefreshing(false);
                    }
                }, 600);
            }
        });
    }

    public void queryHistoryFromDb(boolean isRecyclerAll, boolean isInitToBottom){
        // This local list hides the field of the same name. It selects this assistant's rows
        // newest first, skipping prePage rows and taking pageCount. For example, with prePage 40
        // and pageCount 20, the 41st to 60th most recent rows are returned.
        List<CommunityDbBean> preList = db.queryList(CommunityDbBean.class, "assistant_id = ? order by create_time desc limit ?,? ", this.id, prePage, pageCount);
        if(preList!=null && preList.size()>0) {
            // The batch is ordered by CommunityDbBean's own comparator before it is handed to the
            // adapter.
            Collections.sort(preList, new CommunityDbBean());
            adapter.addAll(preList);
            // The offset grows by the rows actually returned, so a short final page does not skip
            // anything on the next pull.
            prePage = prePage + preList.size();
            if(isInitToBottom){//初始化滚动到底部
                // Scrolls to the position just past the batch, which keeps the view near the rows
                // that were on screen before the load.
                moveToPosition(preList.size());
            }
            preHistoryLastTime = preList.get(0).create_time;
        }
    }

    private void moveToPosition(int i) {
        // The bound check keeps scrollToPositionWithOffset from targeting a position the adapter
        // does not have.
        if(adapter.getItemCount() > i){
            moveManager = (LinearLayoutManager) chatMainRecyclerView.getLayoutManager();
            moveManager.scrollToPositionWithOffset(i, shiftDistance(i));
        }
    }

    private int shiftDistance(int position){
        CommunityDbBean current = latelyList.get(position);
        if(position > 0){
            CommunityDbBean pre = latelyList.get(position - 1);
        }
        return 0;
    }

    private void initAdapter() {
        // Same query as queryHistoryFromDb. prePage is still 0 here, so this is the newest page.
        latelyList = db.queryList(CommunityDbBean.class, "assistant_id = ? order by create_time desc limit ?,? ", this.id, prePage, pageCount);
        if(latelyList!=null && latelyList.size()>0) {
            Collections.sort(latelyList, new CommunityDbBean());
            if(preHistoryLastTime == 0){
                preHistoryLastTime = latelyList.get(0).create_time;
            }
            // Counts the first page so the first pull-to-refresh continues after it.
            prePage = prePage + latelyList.size();
        }
        adapter = new CommunityAdapter(this,latelyList);//关联UI界面和数据源
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatMainRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final ImageView img, View loadingV, String url, int index, int type) {
                // Type 5 opens the image viewer on that single url with the watermark removed.
                // Every other type opens the url through the URL scheme, and an empty url is
                // ignored.
                if(type == 5) {//消息图片点击放大
                    Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                    intent.putExtra("pics", new String[]{url});
                    intent.putExtra("removeWatermark", true);
                    startActivity(intent);
                }else{
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    UrlScheme.toUrl(getActivity(), API.fixUrl(url));
                }
            }
        });
        if(latelyList == null || latelyList.size() == 0){
            queryHistoryFromDb(true, false);
        }
    }

    private void queryHistoryFromNet(){
        Net request = Net.url("https://app.magsite.example/mag/operative/v1/assistant/pullOldAssistantMsg");
        request.param("last_time", preHistoryLastTime);
        request.param("assistant_id", id);
        request.showProgress(false);
        request.get(new Task<Result>(){
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    List<CommunityAssistantBean> list = JSON.parseArray(result.getList().toJSONString(), CommunityAssistantBean.class);
                    if(list!=null && list.size()!=0){
                        pageCount = list.size();
                        int gainCount = 0;
                        for(int i = 0; i < list.size(); i++){
                            CommunityAssistantBean assistantBean = list.get(i);
                            CommunityDbBean bean = db.queryFrist(CommunityDbBean.class, "item_id = ?", assistantBean.getId());
                            if(bean == null) { //当前数据库不存在，保存
                                gainCount++;
                                CommunityDbBean dbBean = new CommunityDbBean();
                                dbBean.item_id = assistantBean.getId();
                                dbBean.content = assistantBean.getContent();
                                dbBean.create_time = assistantBean.getCreateTime();
                                dbBean.is_json = assistantBean.getIsJson();
                                dbBean.is_pic = assistantBean.getIsPic();
                                dbBean.assistant_id = assistantBean.getAssistantId();
                                dbBean.assistant_head = assistantBean.getAssistantHead();
                                if(assistantBean.getPic()!=null){
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("width", assistantBean.getPic().getWidth());
                                    jsonObject.put("height", assistantBean.getPic().getHeight());
                                    jsonObject.put("url", assistantBean.getPic().getUrl());
                                    dbBean.pic = jsonObject.toJSONString();
                                }
                                dbBean.is_read = 1;
                                db.save(dbBean);
                            }
                            if(i == 0){
                                preHistoryLastTime = assistantBean.getCreateTime();
                            }
                        }
                        queryHistoryFromDb(false, true);
                        if(gainCount == 0){
                            showToast("没有更多消息了");
                        }
                    }

                }
            }
        });
    }

    private void moveToLately(){
        // Two steps: scrolling first puts the last item at the top. Once layout has run, the
        // posted runnable offsets it by list height minus item height so its bottom meets the list
        // bottom. For example, with a list 1200 px tall and an item 300 px tall the offset is 900.
        if(adapter.getItemCount() > 0){
            moveManager = (LinearLayoutManager) chatMainRecyclerView.getLayoutManager();
            moveManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
            chatMainRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    //获取最后一个ItemView，存在时将其底部对齐列表底部
                    View lastView = moveManager.findViewByPosition(adapter.getItemCount() - 1);
                    // If the last view has not been laid out, the list stays at the first scroll.
                    if (lastView != null) {
                        moveManager.scrollToPositionWithOffset(adapter.getItemCount() -1, chatMainRecyclerView.getMeasuredHeight() - lastView.getMeasuredHeight());
                    }
                }
            });
        }
    }

    /**
     * 将传入的消息全部设置为已读
     */
    private void updateDb(List<CommunityDbBean> dbBeans){
        // A null or empty list is ignored. Otherwise each row is flagged as read and written back
        // one by one.
        if(dbBeans != null && dbBeans.size()!=0){
            for(CommunityDbBean bean : dbBeans){
                bean.is_read = 1;
                db.update(bean);
            }
        }
    }

    //表情
    @OnClick(R.id.chat_face)
    void onFaceClick() {
        // The more grid is closed before the emoji panel and the keyboard are swapped. The icon is
        // chosen after the toggle, so it shows the keyboard icon while the panel is open.
        gvLl.setVisibility(View.GONE);
        if (facelayout.isShow()) {
            facelayout.hide();
            IUtil.showSoftInput(mailChatEt);
        } else {
            facelayout.show();
            IUtil.hideSoftInput(mailChatEt);
        }
        chatFaceV.setImageResource(facelayout.isShow()? R.drawable.toolbar_icon_type : R.drawable.toolbar_icon_face);
    }

    @OnClick(R.id.chat_bottom_send)
    void onSendClick(){
        String content = mailChatEt.getText().toString();
        // Login is checked before the content, so a logged-out user goes to login even with an
        // empty field.
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(this).go();
            return;
        }
        // The field is cleared right after the request starts, before the server answers. A failed
        // send stores nothing locally.
        if(!TextUtils.isEmpty(content)){
            sendMessage(content, false);
            mailChatEt.setText("");
        }
    }

    //更多
    @OnClick(R.id.chat_more)
    public void onChatMoreClick() {
        // Toggles the more grid against the keyboard. The emoji panel is hidden in both branches.
        if (gvLl.getVisibility() == View.GONE) {
            gvLl.setVisibility(View.VISIBLE);
            IUtil.hideSoftInput(mailChatEt);
            facelayout.hide();
        } else {
            gvLl.setVisibility(View.GONE);
            IUtil.showSoftInput(mailChatEt);
            facelayout.hide();
        }
    }

    @OnItemClick(R.id.menu_gv)
    void onItemClick(int position){
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(this).go();
            return;
        }
        switch (position) {
            case 0: //拍照
                // When the permission is missing, hasPermission starts the request, and the camera
                // is opened from onRequestPermissionsResult instead.
                if (hasPermission()) {
                    openCamera();
                }
                break;
            case 1: //图片
                openPhotoAlbum();
                break;
        }
    }

    //图片
    private void openPhotoAlbum(){
        // Single selection. The result comes back under request code 4098 as a JSON array in the
        // "result" extra.
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        startActivityForResult(intent, 4098);

        facelayout.hide();//图片
        IUtil.hideSoftInput(mailChatEt);
        gvLl.setVisibility(View.GONE);
    }

    //拍照
    public void openCamera() {
        // Output file in the cache directory, named by the current time in milliseconds.
        File camera = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        pictemp = camera.getAbsolutePath();
        Uri mUri= null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(this, "net.duohuo.magapp.lingnan19.fileprovider", camera);
        } else {
            mUri = Uri.fromFile(camera);
        }
        Intent in1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        in1.putExtra(MediaStore.EXTRA_OUTPUT,mUri);
        startActivityForResult(in1, 4097);

        facelayout.hide();
        IUtil.hideSoftInput(mailChatEt);//拍照
        gvLl.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 100 comes only from hasPermission. The camera opens when no entry in
        // grantResults is denied.
        if(requestCode == 100){
            boolean isAllo = true;
            for(int i = 0; i < grantResults.length; i++){
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    isAllo = false;
                    break;
                }
            }
            if(isAllo){ //允许所有
                openCamera();
            }
        }
    }

    private boolean hasPermission() {
        // Below Android M, permissions are granted at install time, so the method returns true.
        // Only CAMERA is checked and requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            // 判断是否有相机的权限
            int camera = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if(camera != PackageManager.PERMISSION_GRANTED){
                permissionList.add(Manifest.permission.CAMERA);
            }
            if(permissionList.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

    private void sendMessage(final String content, final boolean isPic) {
        Net request = Net.url("https://app.magsite.example/mag/user/v1/UserNotify/cmsServiceChat");
        if(isPic){
            // is_pic is sent only for picture messages. For those, content is the uploaded
            // attachment id, not text.
            request.param("is_pic", true);
        }
        request.param("message", content);
        request.post(new Task<Result>(){
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    JSONObject jsonObject = result.getData();
                    CommunityDbBean dbBean2 = new CommunityDbBean();
                    // Builds the local copy of the sent message: is_own 1 marks it as the user's
                    // own, and is_pic is 1 for a picture or -1 otherwise.
                    dbBean2.is_own = 1;
                    dbBean2.is_json = -1;
                    dbBean2.is_read = 1;
                    dbBean2.head = Ioc.get(UserPreference.class).head;
                    dbBean2.is_pic = !isPic? -1 : 1;
                    dbBean2.content = content;
                    dbBean2.assistant_id = Integer.parseInt(id);
                    // The new row is the newest for this assistant, so counting it keeps the
                    // offset of the next history page aligned.
                    prePage ++;

                    if(jsonObject != null){
                        // create_time and, when the response carries a url, the whole response
                        // JSON as pic are taken from the server data. Without data the row is
                        // saved with neither set.
                        dbBean2.create_time = jsonObject.getLong("create_time");
                        if(!TextUtils.isEmpty(jsonObject.getString("url"))){
                            dbBean2.pic = jsonObject.toJSONString();
                        }
                    }
                    db.save(dbBean2);
                    adapter.add(dbBean2);
                    moveToLately();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both the album and the camera requests.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
       switch (requestCode) {
           case 4098:
                if (data != null) {
                    String picString = data.getStringExtra("result");
                    JSONArray array = JSONArray.parseArray(picString);
                    // Only the first picked path is used, matching the single-selection request.
                    String pic = array.getString(0);
                    compressPic(pic);
                }
                break;
            case 4097:
                // The camera writes to the file chosen in openCamera, so its saved path is
                // compressed here.
                compressPic(pictemp);
                break;
        }
    }

    /**
     * 图片压缩
     */
    public void compressPic(String pic) {
        // Compression failures and start events are ignored, so a failed compression sends
        // nothing.
        OperationHelper.compress(this, pic, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File localfile) {
                RichContent.Pic convertPic = new RichContent.Pic();
                convertPic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic media) {
                        // The uploaded media is round-tripped through JSON to read its "aid",
                        // which becomes the content of the picture message.
                        String json = JSON.toJSONString(media);
                        JSONObject obj = JSON.parseObject(json);
                        String name = obj.getString("aid");
                        sendMessage(name, true);
                    }

                    @Override
                    public void failed(RichContent.Pic media) {

                    }
                });

                // Marked as not uploaded and pointed at the compressed local file, so the uploader
                // sends that file. A failed upload sends nothing.
                convertPic.isUpload = false;
                convertPic.url = localfile.getAbsolutePath();
                FileUploaderUtil.getFileUploader("1", convertPic).uploadPic(convertPic);

            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    // 自定义菜单与输入栏切换
    @OnClick(value = {R.id.bottom_menu_layout, R.id.chat_ll_bottom})
    public void bottomLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_menu_layout:
                // A tap on the menu bar hides it, shows the input bar and closes the more grid.
                SwitchAnimationUtil.switchView(this, false, bottomMenuLayoutV ,false);
                SwitchAnimationUtil.switchView(this, true, chatLLBottomV, false);
                gvLl.setVisibility(View.GONE);
                break;
            case R.id.chat_ll_bottom:
                // A tap on the input bar switches to the custom menu and first closes the emoji
                // panel, the more grid and the keyboard, so none of them stays open behind the
                // menu.
                SwitchAnimationUtil.switchView(this, false, chatLLBottomV, false);
                SwitchAnimationUtil.switchView(this, true, bottomMenuLayoutV, false);//切换到自定义菜单
                //切换场景先隐藏其他页面
                if(facelayout.isShow()){
                    facelayout.hide();
                }
                gvLl.setVisibility(View.GONE);
                IUtil.hideSoftInput(mailChatEt);
                break;
            default:
                break;
        }
    }

    private boolean isCloseEnough(long current, long lately) {
        long subtract = current - lately;
        if (subtract < 0)
            subtract = -subtract;
        return subtract < 5 * 60 * 1000;
    }
}
