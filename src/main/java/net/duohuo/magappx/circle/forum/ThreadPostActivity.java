/*
 * Lets a user compose a new forum thread, or edit an existing one when tid is set, and then submit
 * it. onCreate wires the views and starts loading: a new post calls toNet directly, while an edit
 * calls editThread, whose response fills fid, sortId and typeId and then calls toNet. toNet's
 * response builds the pay tip, the anonymous entry, both category bars and the form fields; in
 * edit mode it then calls seteditThreadView to refill the body and field values from resultData.
 * Publishing runs the navigator action, toCheck, an optional pay confirmation, toPost(),
 * toThreadContent and toPost(String), and canPost blocks a second submit while one is in flight.
 * For new posts a SaveDraftUtil lifecycle observer triggers saveDraf, whose JSON has the same
 * shape that onCreate reads back from predata.
 */
package net.duohuo.magappx.circle.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.SaveDraftUtil;
import net.duohuo.magappx.circle.forum.model.ThreadPostItem;
import net.duohuo.magappx.circle.show.adapter.LongContentAdapter;
import net.duohuo.magappx.circle.show.model.MagUserItem;
import net.duohuo.magappx.circle.show.postpanle.ChangeMagUserPanel;
import net.duohuo.magappx.circle.show.postpanle.PostPanelContainer;
import net.duohuo.magappx.circle.show.view.ViewPagerBottomSheetBehavior;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.SharePostPopWindow;
import net.duohuo.magappx.common.dataview.model.AtUser;
import net.duohuo.magappx.common.filter.EditInputFilter;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceGroupLayout;
import net.duohuo.magappx.common.view.FormFieldView;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.RichContentEditBox;
import net.duohuo.magappx.common.view.TipTopPopWin;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Implements FormFieldView.FormActivity so that setCurrentField can record the form field which
 * onActivityResult forwards request code 4103 to.
 */
public class ThreadPostActivity extends MagBaseActivity implements FormFieldView.FormActivity {


    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.user_name)
    TextView userNameV;

    @BindView(butterknife.R.id.title)
    TextView titleV;


    @BindView(R.id.classify)
    LinearLayout classifyV;

    /**
     * Classify sort id. It goes out as sortid on the column-info request and as classified_id on
     * submit. It is replaced by predata, by editThread's classified_id, and by bindClassifySort
     * when that method picks a default or the user taps an item.
     */
    @Extra
    String sortId;

    /**
     * Field definitions from the latest column-info response. bindClassify turns each entry into a
     * FormFieldView, and seteditThreadView looks entries up by identifier to learn each field's
     * type when restoring saved values.
     */
    JSONArray classifyJson;

    // 主题分类组件V
    @BindView(R.id.sort_box)
    LinearLayout sortBox;

    // 主题分类的布局V
    @BindView(R.id.sort_view)
    View sortViewV;


    //分类组件V
    @BindView(R.id.classify_sort_box)
    ViewGroup classifySortBoxV;

    //分类布局V
    @BindView(R.id.classify_sort_view)
    View classifySortViewV;

    //主题布局V
    @BindView(R.id.post_layout)
    LinearLayout postLayoutV;


    //编辑内容框V
    @BindView(R.id.rich_content_box)
    RichContentEditBox richContentBox;

    //内容框V
    @BindView(R.id.scroll_item)
    ScrollView scrollView;

    //底部弹出面板V
    @BindView(R.id.panel)
    View panel;

    //底部面板展开时的遮罩
    @BindView(R.id.mark)
    View markV;

    //底部展示的布局V
    @BindView(R.id.popup_container)
    PostPanelContainer popupContainerV;

    //切换版块的箭头
    @BindView(R.id.arrow)
    ImageView arrowV;


    /**
     * Forum id used for the column-info request, the submit and the draft. editThread overwrites
     * it with the edited thread's own fid before calling toNet.
     */
    @Extra
    String fid;
    /**
     * Board name shown in the page title as the publish target and stored with drafts.
     */
    @Extra(def = "")
    String name;
    /**
     * Thread id. Empty means a new post; non-empty switches the screen to editing: no board
     * switching or vest choice, no drafts, no pay prompt, and the edit endpoint on submit.
     */
    @Extra
    String tid;

    /**
     * Selected theme type id. bindType highlights the button whose id matches it and replaces it
     * on tap; toPost(String) sends it as type_id only when isClassify holds.
     */
    @Extra(def = "")
    String typeId;

    /**
     * Sent together with tid, both when loading the thread for editing and when submitting the
     * edit.
     */
    @Extra(def = "")
    String modthreadkey;


    /**
     * Optional JSON restored in onCreate, holding title, richContent, sortId and an optional vest
     * object. saveDraf and the board switch in onActivityResult build objects with these same
     * keys.
     */
    @Extra(def = "")
    String predata;

    /**
     * Circle id sent on submit and stored with drafts. onActivityResult compares it with the
     * chosen board to ignore picking the same one, and editThread replaces it with the thread's
     * circle_id.
     */
    @Extra(def = "")
    String circleId;


    // ***************** 颜色字段 ****************
    // 未选中的文字颜色
    @BindColor(R.color.grey_dark)
    int grey_dark;

    //白色
    @BindColor(R.color.white)
    int white;

    // ***************** 分类 ****************
    //分类布局
    @BindView(R.id.classify_sort_text)
    TextView classifySortTextV;

    //分类文字布局
    @BindView(R.id.sort_text)
    TextView sorTextV;

    //分隔符
    @BindView(R.id.title_blank)
    View titleBlankV;

    /**
     * Defaults to the text false, which is not empty, so isClassify becomes true unless the extra
     * is passed as an empty string.
     */
    @Extra(def = "false")
    String showSort;


    //底部工具栏
    @BindView(R.id.comment_bar)
    LayoutChangeLayout commentBar;


    //表情布局
    @BindView(R.id.face)
    View faceV;

    @BindView(R.id.facelayout)
    FaceGroupLayout facelayout;

    //显示付费提示文字
    @BindView(R.id.show_toast)
    TextView showToastV;

    /**
     * Anchor view that the guide popup in showBottomTip highlights.
     */
    @BindView(R.id.tool_icon_add)
    View toolIconAddV;

    //存储的专门用于编辑文本的JsonArray
    private JSONArray contentArr = new JSONArray();


    //用于滚动到顶部的Handler
    Handler mHandler = new Handler();

    FileUploader fileUploader;

    private boolean isInput = true;
    /**
     * Text box of the rich-content block being edited, recorded by the onEditChange callback. The
     * face panel, the @ insertions in onActivityResult and the keyboard handling in onFace all act
     * on it.
     */
    EditText currentContentV;
    /**
     * Picture row paired with currentContentV; custom emotion images picked from the face panel
     * are appended to it.
     */
    PicUploadLine currentPicUploadLayout;

    /**
     * Adds the shared request parameters to the submit request in toPost(String).
     */
    NetParams netParams;

    //是否能点击发布
    boolean canPost = true;

    @Extra(def = "false")
    String jumpTo;

    /**
     * Controls the bottom sheet that holds popupContainerV; its callback keeps markV and
     * isIntobehavior in step with the sheet state.
     */
    ViewPagerBottomSheetBehavior behavior;


    /**
     * Mirrors the cached flag that makes showBottomTip show the guide only once.
     */
    private boolean isShowBottomTiped = false;

    //是否要求选择主题分类
    public boolean typeRequire = false;

    //是否要求选择分类信息
    public boolean classifiedRequire = false;

    //是否提交分类信息
    private boolean isClassify;

    /**
     * Share popup shown after a successful post; showPostFinish dismisses it before doing any
     * other back handling.
     */
    private SharePostPopWindow sharePostPopWindow;

    //@的用户的集合,前面为用户名，后面的用户id
    List<AtUser> atUsers = new ArrayList<>();

    //提交的@用户id，逗号分隔
    String atUserIdsStr = "";

    //存储匿名状态的字段
    String vest_user_id;
    /**
     * Vest identity, chosen in ChangeMagUserPanel or restored from predata. vest_user_id goes out
     * as vest_id on submit, and all three values are written into drafts.
     */
    String vest_name = "";
    String vest_head = "";

    //选择的匿名用户
    MagUserItem magUserItem;


    //站点配置
    SiteConfig siteConfig;

    //付费发布配置
    JSONObject payConfig = new JSONObject();

    /**
     * Anonymous-posting switch from the column-info response. Only the value 1 enables the title
     * long press that opens ChangeMagUserPanel and shows the anonymous entry.
     */
    private int isOpen = 0;
    /**
     * Form fields in server order, rebuilt by bindClassify; validate and toPost(String) walk this
     * list to check and send each value.
     */
    List<FormFieldView> fields = new ArrayList<>();

    /**
     * Parsed data of the latest column-info response. seteditThreadView reads its types and sorts,
     * so it has to be set before that method runs.
     */
    ThreadPostItem postItem;
    /**
     * Edit-thread response kept for seteditThreadView, which runs from the column-info callback
     * after editThread has stored this value.
     */
    Result resultData;

    /**
     * Starts false, which leaves postLayoutV visible in onCreate.
     */
    private boolean isShowPost;
    /**
     * Whether the classify sort bar and the theme type bar have items. Both are set in the
     * column-info callback and reused by seteditThreadView, and showSortView is also read by
     * toCheck.
     */
    boolean showClassifySortView;
    private boolean showSortView;

    private String text;

    /**
     * Builds the screen and then starts loading: editThread for an existing thread, toNet for a
     * new one. Draft auto-saving is registered last and only for new posts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When user posting is switched off, the site's notice is shown and the screen closes
        // before any layout is set, so no view field is touched.
        if (!Ioc.get(UserPreference.class).openUserPost) {
            Ioc.get(IDialog.class).showToastLong(getActivity(), Ioc.get(SiteConfig.class).post_user_post_txt);
            finish();
            return;
        }
        setContentView(R.layout.activity_thread_post);
        setSwipeBackEnable(false);
        IUtil.init(this);

        // Starts with the signed-in user's avatar and name; choosing or restoring a vest replaces
        // them.
        headV.loadView(Ioc.get(UserPreference.class).head, R.drawable.default_avatar, true);
        userNameV.setText(Ioc.get(UserPreference.class).getName());
        netParams = new NetParams(getBaseContext());//网络参数
        // Draft ids default to -1 when the screen is not opened from a draft. They and
        // isFromDraftBox are handed to SaveDraftUtil and, on a board switch, to PostHelper.
        drafid = getIntent().getLongExtra("draftid", -1);
        draftMessageid = getIntent().getLongExtra("draftMessageid", -1);
        isFromDraftBox = getIntent().getBooleanExtra("isFromDraftBox", false);
        //设置标题最长40个字符
        titleV.setFilters(new InputFilter[]{new LongContentAdapter.MyLengthFilter(40)});


        // siteConfig is filled by ThreadPostActivity$$Proxy in setContentView; it drives this block
        // and the title-required check in toCheck.
        if (siteConfig != null) {
            //当标题必填与非必填时对应有不同的提示文字
            if (siteConfig.title_is_must == -1) {
                // A title_is_must of -1 hides the title, 1 makes it required (checked again in
                // toCheck), and any other value marks it optional in the hint.
                titleV.setVisibility(View.GONE);
            } else if (siteConfig.title_is_must == 1) {
                titleV.setHint("加个标题呦");
            } else {
                titleV.setHint("加个标题呦（选填）");
            }
        }

        behavior = ViewPagerBottomSheetBehavior.from(panel);

        // Giving the sheet its own click listener makes it consume taps, so taps on it do not
        // reach the views beneath.
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 底部面板展开时显示遮罩，折叠或隐藏时去掉遮罩
        behavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {


            @Override
            public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
                IUtil.hideSoftInput(titleV);
                // Only the collapsed, hidden and expanded states change the mask; dragging and
                // settling leave markV and isIntobehavior as they were.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    markV.setVisibility(View.GONE);
                    isIntobehavior = false;
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    markV.setVisibility(View.VISIBLE);
                    isIntobehavior = true;
                }

            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {
            }
        });


        // Board switching and the vest long press are wired only for new posts; when editing, the
        // arrow is hidden and the title bar gets no listeners.
        if (TextUtils.isEmpty(tid)) {
            //仅当是发布帖子，才显示【切换版块】，而编辑不显示
            findViewById(R.id.titlelayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(tid)) {
                        showToast("暂不支持编辑");
                        return;
                    }

                    // Switching boards is refused while any picture or video is still uploading,
                    // because the 2999 result branch carries the current rich content over to the
                    // new board.
                    List<RichContent> richContents = richContentBox.getRichContents();
                    for (RichContent richContent : richContents) {
                        for (RichContent.Pic pic : richContent.pics) {
                            if (!pic.isUpload) {
                                showToast("文件正在上传，请稍候切换版块...");
                                return;
                            }
                        }
                    }
                    // Opens the board tree in choose mode; the picked board comes back in
                    // onActivityResult under request code 2999.
                    Intent intent = new Intent(getActivity(), FragmentDisplayActivity.class);
                    intent.putExtra("url", getActivity().getString(R.string.app_code) + "://groupTree?choose=1");
                    startActivityForResult(intent, 2999);
                }
            });

            //仅当是发布帖子，才显示还会【切换用户】的长按事件
            findViewById(R.id.titlelayout).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // isOpen is filled by the column-info response, so the long press does nothing
                    // until that response arrives with is_open 1. Returning true consumes the
                    // press in every case.
                    if (isOpen != 1) {
                        return true;
                    }
                    if (!TextUtils.isEmpty(tid)) {
                        showToast("暂不支持编辑");
                        return true;
                    }
                    // 显示 弹出布局链表 布局
                    ChangeMagUserPanel panel = new ChangeMagUserPanel(getActivity());
                    // Each long press adds a new ChangeMagUserPanel to the container and expands
                    // the sheet so that it is visible.
                    popupContainerV.addPanel(panel);

                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


                    panel.setOnClickCallback(new ChangeMagUserPanel.OnClickCallback() {
                        @Override
                        public void onClickCallback(final String vest_user_id, final String vest_name, final String vest_head, MagUserItem magUserItem) {
                            // An empty vest_user_id means posting as oneself: the real avatar and
                            // name come back, and the anonymous indicator resets to its unselected
                            // text, color and icon.
                            headV.loadView(TextUtils.isEmpty(vest_user_id) ? Ioc.get(UserPreference.class).head : vest_head, R.color.image_def, true);
                            userNameV.setText(TextUtils.isEmpty(vest_user_id) ? Ioc.get(UserPreference.class).name : vest_name);
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            // toPost(String) and saveDraf read these fields, so the pick takes
                            // effect on the next submit or draft save.
                            ThreadPostActivity.this.vest_user_id = vest_user_id;
                            ThreadPostActivity.this.vest_name = vest_name;
                            ThreadPostActivity.this.vest_head = vest_head;
                            ThreadPostActivity.this.magUserItem = magUserItem;
                            //更新匿名状态的显示
                            TextView nimingTextV = findViewById(R.id.niming_text);
                            ImageView nimingIconV = findViewById(R.id.niming_icon);

                            nimingTextV.setText(TextUtils.isEmpty(vest_user_id) ? "匿名发布" : "已匿名");

                            nimingTextV.setTextColor(TextUtils.isEmpty(vest_user_id) ? ContextCompat.getColor(getActivity(), R.color.grey_shallow) : Color.parseColor("#586B94"));
                            nimingIconV.setImageResource(TextUtils.isEmpty(vest_user_id) ? R.drawable.niming_n : R.drawable.niming_o);
                        }

                        @Override
                        public void onCancle() {
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    });
                    return true;
                }
            });


            arrowV.setVisibility(View.VISIBLE);
        } else {
            arrowV.setVisibility(View.GONE);
        }

        // Any navigator background other than FFFFFF gets the white arrow.
        if (!"FFFFFF".equals(getString(R.string.navigator_bg))) {
            arrowV.setImageResource(R.drawable.navi_arrow_white);
        }


        // 标题键盘
        titleV.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {

                // Focusing the title hides the toolbar and the face panel, which serve the body
                // text boxes; the next onEditChange shows the toolbar again.
                commentBar.setVisibility(View.GONE);
                facelayout.setVisibility(View.GONE);
            }
        });


        postLayoutV.setVisibility(isShowPost ? View.GONE : View.VISIBLE);
        setTitle("发布到  " + name);
        setListener();//右上角添加事件监听


        richContentBox.setUploadType("2");
        //记录当前编辑的输入框和图片栏，并绑定到表情面板
        richContentBox.setOnEditChange(new RichContentEditBox.OnEditChange() {
            @Override
            public void onEditChange(EditText contentV, PicUploadLine picUploadLayout) {
                // Called as focus moves between rich-content blocks. The face panel, the @
                // insertion in onActivityResult and onFace all use the block recorded here.
                currentContentV = contentV;
                currentPicUploadLayout = picUploadLayout;

                facelayout.bindContentView(currentContentV);

                commentBar.setVisibility(View.VISIBLE);
                // Each newly focused box gets a fresh EditInputFilter built with the current user
                // id, which replaces any filters it had before.
                currentContentV.setFilters(new InputFilter[]{new EditInputFilter(getActivity(), "" + Ioc.get(UserPreference.class).getUserId())});
            }
        });
        facelayout.bindFunction(currentContentV, new FaceGroupLayout.CustomFaceClick() {
            @Override
            public void onClick(final JSONObject jo) {
                // Custom emotions are kept as permanent files at a path FileUtil derives from the
                // emotion URL. A cached file is added at once; otherwise the image is downloaded
                // to that path first.
                final File file = FileUtil.getPermanentPictureFile(SafeJsonUtil.getString(jo, "emotion_url"));
                if (file.exists()) {
                    //当文件已存在时，则不需要进行网络请求了
                    RichContent.Pic pic = new RichContent.Pic();
                    pic.isPic = true;
                    pic.aid = SafeJsonUtil.getString(jo, "emotion");
                    pic.pic_url = SafeJsonUtil.getString(jo, "emotion_url");
                    pic.url = file.getAbsolutePath();
                    pic.height = SafeJsonUtil.getInteger(jo, "emotion_height");
                    pic.width = SafeJsonUtil.getInteger(jo, "emotion_width");
                    // Marked as already uploaded so that toPost() and the board switch do not wait
                    // for it; its aid is the emotion value from the face JSON.
                    pic.isUpload = true;
                    pic.isEmotion = true;
                    currentPicUploadLayout.editAddImageFromValue(pic, null);
                } else {
                    Net.url(SafeJsonUtil.getString(jo, "emotion_url")).download(file.getAbsolutePath(), new Task<File>() {
                        @Override
                        public void onResult(File emotionFile) {
                            // Built the same way as in the cached branch, using the requested file
                            // path.
                            RichContent.Pic pic = new RichContent.Pic();
                            pic.isPic = true;
                            pic.aid = SafeJsonUtil.getString(jo, "emotion");
                            pic.pic_url = SafeJsonUtil.getString(jo, "emotion_url");
                            pic.url = file.getAbsolutePath();
                            pic.height = SafeJsonUtil.getInteger(jo, "emotion_height");
                            pic.width = SafeJsonUtil.getInteger(jo, "emotion_width");
                            pic.isUpload = true;
                            pic.isEmotion = true;
                            currentPicUploadLayout.editAddImageFromValue(pic, null);
                        }
                    });
                }
            }
        }, true);


        // Restores the title, body blocks, sort id and vest from predata; the sort id replaces the
        // extra only when predata has a non-empty one.
        if (!TextUtils.isEmpty(predata)) {
            JSONObject predataObj = JSON.parseObject(predata);
            if (!TextUtils.isEmpty("title")) {
                titleV.setText(predataObj.getString("title"));
            }
            JSONArray richContentArray = predataObj.getJSONArray("richContent");
            richContentBox.setRichContentData(richContentArray);
            if (!TextUtils.isEmpty(predataObj.getString("sortId"))) {
                sortId = predataObj.getString("sortId");
            }
            JSONObject vestJSONObject = SafeJsonUtil.getJSONObject(predataObj, "vest");
            vest_user_id = SafeJsonUtil.getString(vestJSONObject, "vest_id");
            // Name and avatar are restored only when a vest id exists, so data without a vest
            // keeps the user's own identity.
            if (!TextUtils.isEmpty(vest_user_id)) {
                vest_name = SafeJsonUtil.getString(vestJSONObject, "name");
                vest_head = SafeJsonUtil.getString(vestJSONObject, "head");
                userNameV.setText(vest_name);
                headV.loadView(vest_head, R.color.image_def, true);
            }

        }

        // With showSort left at its default, isClassify is true, so toNet(false) runs and both
        // category bars get bound. An empty showSort would give toNet(true), which skips binding
        // them.
        isClassify = !TextUtils.isEmpty(showSort);
        // Editing loads the thread first; editThread calls toNet itself once fid and sortId are
        // known.
        if (TextUtils.isEmpty(tid)) {
            toNet(!isClassify);
        } else {
            editThread();
        }

        // Only new posts get auto-saved drafts. saveDraftUtil stays null when editing, which
        // showPostFinish, toPost(String) and the board switch all check.
        if (TextUtils.isEmpty(tid)) {
            saveDraftUtil = new SaveDraftUtil(drafid, draftMessageid, isFromDraftBox, new SaveDraftUtil.TimeEndCallback() {
                @Override
                public void onEnd() {
                    // The emptiness check and the save run on the UI thread because both read view
                    // contents.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 什么都没输入时，不保存
                            if (richContentBox.isEmpty() && TextUtils.isEmpty(titleV.getText().toString())) {
                                return;
                            }
                            // 有输入则去保存
                            saveDraf();
                        }
                    });
                }
            });
            // Registered as a lifecycle observer, so SaveDraftUtil receives this activity's
            // lifecycle events.
            this.getLifecycle().addObserver(saveDraftUtil);
        }
    }


    /**
     * Shows the add-block guide once. The cached flag ends the call early; otherwise a worker
     * waits 400 ms, and then on the UI thread the flag is stored and a TipTopPopWin highlighting
     * toolIconAddV is shown with an arrow and an image.
     */
    private void showBottomTip() {
        isShowBottomTiped = CacheUtils.getBoolean(getActivity(), "threadPostActivity_left_tip");
        if (isShowBottomTiped) {
            return;
        }
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doInUI(Object t, Integer code) {
                super.doInUI(t, code);
                // The wait can outlast the activity, so a destroyed activity shows nothing and
                // leaves the flag unset.
                if (ThreadPostActivity.this.isDestroyed()) {
                    return;
                }
                // Stored before the popup appears, so the guide is not offered again on later
                // visits.
                CacheUtils.putBoolean(ThreadPostActivity.this.getActivity(), "threadPostActivity_left_tip", true);
                TipTopPopWin tipTopPopWin = new TipTopPopWin(ThreadPostActivity.this.getActivity());
                tipTopPopWin.changeButtonStyle();
                TipTopPopWin.Point pointFace = new TipTopPopWin.Point(toolIconAddV);
                tipTopPopWin.addViewCirclePoint(pointFace);

                ImageView arrowImageView = new ImageView(ThreadPostActivity.this.getActivity());
                arrowImageView.setImageResource(R.drawable.coverguide_arrow_bottom);
                RelativeLayout.LayoutParams layoutParamsArrow = new RelativeLayout.LayoutParams(IUtil.dip2px(ThreadPostActivity.this.getActivity(), 80), IUtil.dip2px(ThreadPostActivity.this.getActivity(), 80));
                // The arrow's top margin is the highlighted icon's top plus its height, placing it
                // just below the icon.
                layoutParamsArrow.topMargin = pointFace.y + pointFace.h;
                layoutParamsArrow.addRule(RelativeLayout.CENTER_VERTICAL, 1);
                layoutParamsArrow.leftMargin = IUtil.dip2px(ThreadPostActivity.this.getActivity(), 30);
                tipTopPopWin.addView(arrowImageView, layoutParamsArrow);

                ImageView imageView = new ImageView(ThreadPostActivity.this.getActivity());
                imageView.setId(butterknife.R.id.icon);
                // The image spans the display width minus 40 dp, and its bottom margin is half the
                // display height plus 80 dp.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(IUtil.getDisplayWidth() - IUtil.dip2px(ThreadPostActivity.this.getActivity(), 40), RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = IUtil.dip2px(ThreadPostActivity.this.getActivity(), 80);
                layoutParams.bottomMargin = IUtil.getDisplayHeight() / 2 + IUtil.dip2px(ThreadPostActivity.this.getActivity(), 80);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
                tipTopPopWin.addView(imageView, layoutParams);
                tipTopPopWin.show(ThreadPostActivity.this.getActivity());
            }
        });

    }


    @OnClick(R.id.tool_icon_add)
    public void addRichContent() {
        // Appends a new text-and-picture block to the editor.
        richContentBox.addContent();
    }

    /**
     * 以下代码是为了at功能
     */
    @OnClick(R.id.tool_at)
    public void onAt() {
        // The chosen user returns under IntentUtils.code_select_name_click, which inserts the name
        // with a leading @. Users who are not signed in are sent to login instead.
        if (UserApi.checkLogin()) {
            UrlSchemeProxy.atFans(this).user_id("" + Ioc.get(UserPreference.class).getUserId()).goForResult(IntentUtils.code_select_name_click);
        } else {
            UrlSchemeProxy.login(this).go();
        }

    }


    /**
     * Fetches the column info for fid and sortId and rebuilds the pay tip, anonymous entry,
     * category bars and form fields from it. With isClickClassSort true, as after tapping a
     * classify sort item, the two bars are left as they are so the current choice stays
     * highlighted, while the form fields are still rebuilt for the new sort.
     */
    private void toNet(final boolean isClickClassSort) {
        Net net = Net.url("https://app.forum.example/mag/circle/v1/forum/threadAddColumnInfoV2");
        net.param("fid", fid);
        net.param("sortid", sortId);
        net.showProgress(true);
        net.get(new Task<Result>() {
            // Lets this request's callback run seteditThreadView at most once; every toNet call
            // creates its own Task with its own counter.
            int state = 0;

            @Override
            public void onResult(Result result) {
                if (result.success()) {

                    // A successful reply without a data key leaves the screen unchanged.
                    if (!result.json().containsKey("data")) {
                        return;
                    }
                    //ThreadPostItem 帖子
                    postItem = JSON.parseObject(result.getData().toJSONString(), ThreadPostItem.class);
                    JSONObject userPublishPrivacyJson = SafeJsonUtil.getJSONObject(result.json(), "user_publish_privacy");
                    JSONObject nimingConfig = SafeJsonUtil.getJSONObject(userPublishPrivacyJson, "niming_config");
                    // is_open is read from user_publish_privacy.niming_config; a value of 1 on a
                    // new post shows the anonymous entry, and tapping that entry replays the title
                    // bar's long press.
                    isOpen = SafeJsonUtil.getInteger(nimingConfig, "is_open");
                    if (isOpen == 1 && TextUtils.isEmpty(tid)) {
                        findViewById(R.id.niming).setVisibility(View.VISIBLE);
                        findViewById(R.id.niming).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                findViewById(R.id.titlelayout).performLongClick();
                            }
                        });
                    }


                    // The server tip becomes the hint for new blocks and, when a first block
                    // already exists, for its text box, falling back to the plain content
                    // placeholder if the tip is empty.
                    String tip = SafeJsonUtil.getString(result.json(), "publish_tips_text");
                    richContentBox.setHint(tip);
                    if (richContentBox.items != null && richContentBox.items.size() > 0) {
                        ((EditText) richContentBox.items.get(0).getRootView().findViewById(R.id.content)).setHint(TextUtils.isEmpty(tip) ? "内容" : tip);
                    }


                    // Pay info applies only to new posts. The notice shows for any is_open_pay
                    // value except missing or -1, and a blank pay_num reads as 0, so pay_num 5
                    // produces a notice asking for 5 yuan.
                    if (TextUtils.isEmpty(tid)) {
                        payConfig = SafeJsonUtil.getJSONObject(result.json(), "pay_config");
                        showToastV.setVisibility(payConfig.getInteger("is_open_pay") == null || payConfig.getInteger("is_open_pay") == -1 ? View.GONE : View.VISIBLE);
                        String payNum = payConfig.getString("pay_num");
                        payNum = TextUtils.isEmpty(payNum) ? "0" : payNum;
                        showToastV.setText("该版块发帖需要付费" + payNum + "元");
                    } else {
                        showToastV.setVisibility(View.GONE);
                    }
                    if (postItem == null) return;
                    // The theme bar is shown only when types exist, and it is rebuilt only when
                    // the call did not come from a classify sort tap.
                    showSortView = postItem.getTypes() != null && postItem.getTypes().size() > 0;

                    postLayoutV.setVisibility(View.VISIBLE);

                    //主题分类
                    sortViewV.setVisibility(showSortView ? View.VISIBLE : View.GONE);
                    if (showSortView && !isClickClassSort) {
                        bindType(postItem.getTypes());
                    }
                    showClassifySortView = postItem.getSorts() != null && postItem.getSorts().getTypes() != null && postItem.getSorts().getTypes().size() > 0;

                    //子条目分类
                    classifySortViewV.setVisibility(showClassifySortView ? View.VISIBLE : View.GONE);
                    if (showClassifySortView && !isClickClassSort) {
                        //这里是让子条目分类进行绑定
                        bindClassifySort(postItem.getSorts().getTypes(), SafeJsonUtil.getString(result.getData(), "defaultshow"));
                    }

                    // The two section labels appear only when both bars are present.
                    if (showSortView && showClassifySortView) {
                        sorTextV.setVisibility(View.VISIBLE);
                        classifySortTextV.setVisibility(View.VISIBLE);
                    } else {
                        sorTextV.setVisibility(View.GONE);
                        classifySortTextV.setVisibility(View.GONE);
                    }
                    titleBlankV.setVisibility(View.GONE);


                    //绑定分类
                    classifyJson = result.getData().getJSONArray("classifieds");
                    int length = 0;
                    if (classifyJson != null)
                        length = classifyJson.size();

                    bindClassify(classifyJson);

                    // Both require flags keep their previous values when the response leaves them
                    // out.
                    if (result.getData().getBoolean("type_require") != null) {
                        //是否要求选择主题分类, true 为必须选择
                        typeRequire = result.getData().getBoolean("type_require");
                    }

                    if (result.getData().getBoolean("classified_require") != null) {
                        //是否要求选择分类信息
                        classifiedRequire = result.getData().getBoolean("classified_require");
                    }

                    // The scroll is posted so that it runs after the newly added views are laid
                    // out.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });

                    // In edit mode the first response also refills the editor from resultData,
                    // which editThread stores before it calls toNet.
                    if (!TextUtils.isEmpty(tid) && state == 0) {
                        state = 1;
                        if (resultData != null) {
                            seteditThreadView();
                        }
                    }
                }
            }
        });
    }

    /**
     * 编辑所需要设置的东西
     */
    private void seteditThreadView() {
        // Refills the screen for editing from resultData. It rebinds the bars, rebuilds the body
        // blocks and copies typeoption values into the matching form fields, so it needs postItem,
        // classifyJson and the field views from the column-info response.
        JSONObject editData = resultData.getData();

        // Rebinding uses the thread's typeId and passes sortId as the default, so the saved
        // choices are the highlighted ones.
        if (showSortView) {
            //绑定顶部的分类
            bindType(postItem.getTypes());
        }

        if (showClassifySortView) {
            //绑定子分类
            bindClassifySort(postItem.getSorts().getTypes(), sortId);
        }

        //类型组件
        JSONArray richContentArray = new JSONArray();
        List<RichContent> richContents = new ArrayList<>();
        richContents.clear();
        int lastTextIndex = -1;

        JSONArray threadContents = SafeJsonUtil.getJSONArray(resultData.getData(), "content");
        //插入第一条文字富文本占位
        if (threadContents.size() > 0 && !"text".equals(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(threadContents, 0), "type"))) {
            JSONObject textContent = new JSONObject();
            textContent.put("type", "text");
            textContent.put("content", "");
            threadContents.add(0, textContent);
        }
        JSONArray picArray = null;
        for (int i = 0; i < threadContents.size(); i++) {
            JSONObject item = SafeJsonUtil.getJSONObjectFromArray(threadContents, i);
            String type = SafeJsonUtil.getString(item, "type");
            if ("text".equals(type)) {    //帖子内容是文字
                // Each text item opens a new block with its own pic list, and the media items
                // after it go into that list.
                picArray = new JSONArray();
                JSONObject richObj = new JSONObject();
                richObj.put("content", SafeJsonUtil.getString(item, "content"));
                richObj.put("pic", picArray);
                richContentArray.add(richObj);
                lastTextIndex++;
            } else {
                //如果是图片或者视频就放在前一个文字后面
                JSONArray picList = SafeJsonUtil.getJSONArray(item, "list");
                if (picArray != null) {
                    // Only the first entry of each media item's list is kept. picArray could be
                    // null only before the first text item, which the placeholder above rules out
                    // for non-empty content.
                    JSONObject pic = SafeJsonUtil.getJSONObjectFromArray(picList, 0);
                    // Sets the pic's emotion flag to true when the item type is emotion, and to
                    // false otherwise.
                    pic.put("emotion", "emotion".equals(SafeJsonUtil.getString(item, "type")));
                    picArray.add(pic);
                    if (lastTextIndex >= 0) {
                        SafeJsonUtil.getJSONObjectFromArray(richContentArray, lastTextIndex).put("pic", picArray);
                    }
                }
            }
        }

        //设置编辑内容
        richContentBox.setEditRichContentData(richContentArray);

        //绑定自定义选择项的值
        JSONObject typeoptionJson = SafeJsonUtil.getJSONObject(editData, "typeoption");
        Set<String> typeoptionStrings = typeoptionJson.keySet();

        if (classifyJson != null) {
            if (classifyV.getChildCount() > 0) {
                for (int i = 0; i < classifyV.getChildCount(); i++) {
                    View classChild = classifyV.getChildAt(i);
                    if (classChild.getTag() != null) {
                        String identifier = classChild.getTag().toString();
                        for (String key : typeoptionStrings) {
                            if (key.equals(identifier)) {
                                for (int j = 0; j < classifyJson.size(); j++) {
                                    JSONObject classJson = SafeJsonUtil.getJSONObjectFromArray(classifyJson, j);
                                    if (key.equals(SafeJsonUtil.getString(classJson, "identifier"))) {
                                        String type = SafeJsonUtil.getString(classJson, "type");
                                        String value = SafeJsonUtil.getString(typeoptionJson, key);
                                        // 内容容器
                                        TextView contentView = classChild.findViewById(R.id.content);
                                        // 内容容器，用于编辑时使用
                                        EditText contentEdit = classChild.findViewById(R.id.contentedit);

                                        // Choice fields show the matching choice's name and keep
                                        // the raw value in the view's tag.
                                        if ("radio".equals(type) || type.equals("select") || type.equals("checkbox")) {

                                            JSONArray choices = SafeJsonUtil.getJSONArray(classJson, "choices");
                                            String nameStr = "";
                                            for (int k = 0; k < choices.size(); k++) {
                                                JSONObject choiceJson = SafeJsonUtil.getJSONObjectFromArray(choices, k);
                                                String choiceValue = SafeJsonUtil.getString(choiceJson, "value");
                                                // A checkbox value is a JSON array of choice values,
                                                // and matching names are joined with a trailing
                                                // comma. Example: value ["1","3"] with choices 1 A,
                                                // 2 B, 3 C ends as A,C, with the raw array text kept
                                                // in the tag.
                                                if (type.equals("checkbox")) {
                                                    JSONArray valueArray = SafeJsonUtil.parseJSONArray(value);
                                                    if (valueArray != null && valueArray.size() > 0) {
                                                        for (int i1 = 0; i1 < valueArray.size(); i1++) {
                                                            if (choiceValue.equals(valueArray.get(i1).toString())) {
                                                                nameStr = nameStr + SafeJsonUtil.getString(choiceJson, "name") + ",";
                                                            }
                                                        }
                                                        contentView.setText(nameStr);
                                                        contentView.setTag(value);
                                                    }
                                                } else {
                                                    if (choiceValue.equals(value)) {
                                                        contentView.setText(SafeJsonUtil.getString(choiceJson, "name"));
                                                        contentView.setTag(value);
                                                    }
                                                }
                                            }
                                        }

                                        // Typed fields receive the raw value in their editable
                                        // box, while calendar and textarea fields show it as plain
                                        // text.
                                        if (type.equals("text") || type.equals("number") || type.equals("range") || type.equals("url") || type.equals("email")) {
                                            contentEdit.setText(value);
                                        }

                                        if (type.equals("calendar") || type.equals("textarea")) {
                                            contentView.setText(value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Loads the thread being edited and fills the title, circleId, fid, sortId, typeId and the
     * page title from it. It stores the response in resultData and then calls toNet, so the
     * categories for that board and sort are fetched next.
     */
    private void editThread() {
        Net net = Net.url("https://app.forum.example/mag/circle/v1/forum/editThreadDetail");
        net.param("content_id", tid);
        net.param("modthreadkey", modthreadkey);
        net.get(new Task<Result>() {
            // Lets only the first successful callback of this request apply the data.
            int state = 0;

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    if (state == 0) {
                        state = 1;
                        resultData = result;
                        JSONObject editData = resultData.getData();
                        circleId = SafeJsonUtil.getString(editData, "circle_id");
                        titleV.setText(SafeJsonUtil.getString(editData, "title"));
                        fid = SafeJsonUtil.getString(editData, "fid");
                        sortId = SafeJsonUtil.getString(editData, "classified_id");
                        typeId = SafeJsonUtil.getString(editData, "type_id");
                        setTitle("发布到  " + SafeJsonUtil.getString(editData, "circle_name"));

                        toNet(!isClassify);
                    }
                }
            }
        });
    }

    /**
     * 用于添加分类条目
     *
     * @param classifyJson
     */
    private void bindClassify(JSONArray classifyJson) {
        // Clears both the list and the container first, so repeated responses never stack fields;
        // null or empty definitions leave no fields at all.
        fields.clear();
        classifyV.removeAllViews();
        if (classifyJson == null || classifyJson.size() <= 0) {
            return;
        }
        for (int i = 0; i < classifyJson.size(); i++) {
            // Each definition is built together with tid, and the resulting view is kept in fields
            // for validation and submission.
            FormFieldView fieldView = new FormFieldView(this, classifyV, classifyJson.getJSONObject(i), tid);
            fields.add(fieldView);
        }
    }

    /**
     * 绑定类型
     *
     * @param items
     */
    private void bindType(List<ThreadPostItem.TypesBean> items) {
        // Rebuilds the theme type buttons. The button whose id equals typeId starts highlighted,
        // and a tap highlights the tapped button, greys the others and stores its id in typeId.
        sortBox.removeAllViews();
        int padding = IUtil.dip2px(this, 10);
        final View.OnClickListener typeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = (ViewGroup) v.getParent();
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    TextView child = (TextView) viewGroup.getChildAt(i);
                    ShapeUtil.shapeRect(child, IUtil.dip2px(getActivity(), 16), child.equals(v) ? getResources().getColor(R.color.link) : Color.parseColor("#F5F6F8"));
                    child.setTextColor(child.equals(v) ? white : grey_dark);
                    // The tapped button's tag carries its TypesBean, and typeId is taken from it.
                    ThreadPostItem.TypesBean item = (ThreadPostItem.TypesBean) v.getTag();
                    if (item == null) {
                        return;
                    }
                    typeId = "" + item.getId();
                }
            }
        };
        for (int i = 0; i < items.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.text_sort, null);
            textView.setTextColor(grey_dark);
            textView.setText(items.get(i).getName());
            if (!TextUtils.isEmpty(typeId) && typeId.equals("" + items.get(i).getId())) {
                ShapeUtil.shapeRect(textView, IUtil.dip2px(getActivity(), 16), getResources().getColor(R.color.link));
                textView.setTextColor(white);
            } else {
                ShapeUtil.shapeRect(textView, IUtil.dip2px(getActivity(), 16), "#F5F6F8");
            }
            textView.setOnClickListener(typeClickListener);
            textView.setTag(items.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = padding;
            sortBox.addView(textView, params);
        }
    }

    /**
     * 绑定子分类条目
     *
     * @param items
     * @param defaultSort
     */
    private void bindClassifySort(List<ThreadPostItem.SortsBean.TypesBean> items, String defaultSort) {
        // Rebuilds the classify sort buttons and settles sortId. A tap highlights the tapped
        // button, greys the others, stores its id and refetches the column info.
        classifySortBoxV.removeAllViews();
        int padding = IUtil.dip2px(this, 10);
        final View.OnClickListener typeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = (ViewGroup) v.getParent();
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    TextView child = (TextView) viewGroup.getChildAt(i);
                    ShapeUtil.shapeRect(child, IUtil.dip2px(getActivity(), 16), child.equals(v) ? getResources().getColor(R.color.link) : Color.parseColor("#F5F6F8"));
                    child.setTextColor(child.equals(v) ? white : grey_dark);
                }
                ThreadPostItem.SortsBean.TypesBean item = (ThreadPostItem.SortsBean.TypesBean) v.getTag();
                if (item == null) {
                    return;
                }
                sortId = "" + item.getId();
                // The refetch uses the new sortId with isClickClassSort true, which rebuilds the
                // form fields but leaves both bars alone.
                toNet(true);
            }
        };
        for (int i = 0; i < items.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.text_sort, null);
            textView.setTextColor(grey_dark);
            textView.setText(items.get(i).getName());
            // Example: ids [5, 7] with an empty defaultSort sets sortId to 5 and highlights the
            // first button; a defaultSort of 7 sets sortId to 7 on every pass, so the second one
            // is highlighted.
            if (i == 0 && TextUtils.isEmpty(defaultSort)) {
                sortId = "" + items.get(i).getId();
                textView.setTextColor(white);
            } else if (!TextUtils.isEmpty(defaultSort)) {
                sortId = defaultSort;
            }
            // Highlighting follows sortId, so with a default the matching item lights up even when
            // it is not the first.
            if (!TextUtils.isEmpty(sortId) && sortId.equals("" + items.get(i).getId())) {
                ShapeUtil.shapeRect(textView, IUtil.dip2px(getActivity(), 16), getResources().getColor(R.color.link));
                textView.setTextColor(white);
            } else {
                ShapeUtil.shapeRect(textView, IUtil.dip2px(getActivity(), 16), "#F5F6F8");
            }
            textView.setOnClickListener(typeClickListener);
            textView.setTag(items.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = padding;
            classifySortBoxV.addView(textView, params);
        }
    }


    /**
     * Puts the publish action in the navigator. A tap within 1000 ms of the previous one is
     * ignored. When toCheck passes, new posts on boards with is_open_pay 1 ask for confirmation
     * with the pay amount before toPost(); all other cases post straight away.
     */
    private void setListener() {
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (OnClickUtil.isFastDoubleClick(1000)) {
                    return;
                }
                if (toCheck()) {
                    //提交
                    contentArr.clear();
                    try {
                        if (TextUtils.isEmpty(tid) && payConfig != null && payConfig.getInteger("is_open_pay") != null && payConfig.getInteger("is_open_pay") == 1) {
                            String payNum = payConfig.getString("pay_num");
                            payNum = TextUtils.isEmpty(payNum) ? "0" : payNum;
                            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "当前发布版块需要支付" + payNum + "元，确认发布？", "取消", "确认", new DialogCallBack() {
                                @Override
                                public void onClick(int index) {
                                    // Only the confirm button posts; cancelling leaves the editor
                                    // as it was.
                                    if (index == DialogInterface.BUTTON_POSITIVE) {
                                        toPost();
                                    }
                                }
                            });
                        } else {
                            toPost();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                }
            }
        });
    }

    /**
     * Checks every form field in order and shows the message of the first one that fails.
     */
    public void validate() {

        JSONObject jsonObject = new JSONObject();
        for (FormFieldView fieldView : fields) {
            FormFieldView.ValidateInfo vi = fieldView.validate();
            if (!vi.validate) {
                showToast(vi.msg);
                return;
            }
            jsonObject.put(fieldView.geName(), fieldView.getValue());
        }

    }

    /**
     * Gate before publishing. It fails while a submit is pending, when a required theme type is
     * missing from a visible type bar, or when the site requires a title and the title is blank.
     */
    private boolean toCheck() {
        if (!canPost) {
            return false;
        }
        //顶部分类
        if (typeRequire && TextUtils.isEmpty(typeId) && showSortView) {
            showToast("请选择主题分类");
            return false;
        }
        if (siteConfig != null && siteConfig.title_is_must == 1 && TextUtils.isEmpty(titleV.getText().toString())) {
            showToast("请填写标题");
            return false;
        }

        return true;
    }

    /**
     * Builds and sends the submit request from the serialized content, the title, ids, mentions,
     * vest and, when isClassify holds, the form fields and categories. On success it shows the
     * share popup and notifies listeners.
     */
    private void toPost(String content) {
        if (!canPost) {
            return;
        }
        // checkUser rebuilds atUserIdsStr from the mentions still present in the content.
        checkUser();
        String title = titleV.getText().toString();
        // New posts go to threadAddV2 or threadAdd depending on FileUploaderUtil.isDzCloud(), the
        // same check that picks media types in toThreadContent; edits go to editContent.
        String url = TextUtils.isEmpty(tid) ? (FileUploaderUtil.isDzCloud() ? "https://app.forum.example/mag/circle/v1/forum/threadAddV2" : "https://app.forum.example/mag/circle/v1/Forum/threadAdd") : "https://app.forum.example/mag/circle/v1/forum/editContent";
        Net net = Net.url(url);
        if (!TextUtils.isEmpty(title)) {
            net.param("title", title);
        }
        if (!TextUtils.isEmpty(tid)) {
            net.param("tid", tid);
            net.param("modthreadkey", modthreadkey);
        }
        content = WebObj.webAddALabel(content);
        net.param("content", content);
        net.param("fid", fid);
        net.param("circle_id", circleId);

        // The device fingerprint is added as auth only when the app has a partner key configured.
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            // 同盾设备指纹
            String tongdunValue = Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext());
            net.param("auth", tongdunValue);
        }

        if (!TextUtils.isEmpty(atUserIdsStr)) {
            net.param("users", atUserIdsStr);
        }

        if (!TextUtils.isEmpty(vest_user_id)) {
            net.param("vest_id", vest_user_id);
        }

        //子条目分类
        if (isClassify) {
            for (FormFieldView fieldView : fields) {
                FormFieldView.ValidateInfo vi = fieldView.validate();
                if (!vi.validate) {
                    showToast(vi.msg);
                    return;
                }
                // Blank string values and fields without a key are left out of the request.
                if ((fieldView.getValue() instanceof String && TextUtils.isEmpty((String) fieldView.getValue())) || (fieldView.getValue() instanceof JSONArray && ((JSONArray) fieldView.getValue()) == null) || TextUtils.isEmpty(fieldView.getKey())) {
                    continue;
                }
                net.param(fieldView.getKey(), fieldView.getValue());
            }
            net.param("classified_id", sortId);
            net.param("type_id", typeId);

        }

        netParams.setNetParams(net);
        // Cleared just before sending. Only a failed reply or onError sets it back to true, so
        // publishing stays blocked after a success.
        canPost = false;
        net.progressMsg("发布中...");
        net.showToast(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(final Result result) {
                if (result.success()) {
                    showToast("发布成功!");
                    setResult(RESULT_OK);
                    // Tells the draft helper about the successful post, for new posts only.
                    if (saveDraftUtil != null && TextUtils.isEmpty(tid)) {
                        saveDraftUtil.postSuccess();
                    }
                    //弹出分享窗口
                    JSONObject shareJson = result.json().getJSONObject("sharedata");
                    Share share = SafeJsonUtil.parseBean(shareJson, Share.class);
                    ShareConfig config = ShareConfig.newBuilder(getActivity()).appendPlatItems(ShareConfig.platsExcludeLetter).setShare(share).setType(2)
                            .setTypeValue(SafeJsonUtil.getString(shareJson, "type_value"))
                            .build();
                    sharePostPopWindow = new SharePostPopWindow(getActivity(), config);
                    sharePostPopWindow.setConfig(result.jo);
                    sharePostPopWindow.show(getActivity());

                    sharePostPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            JSONObject resultJson = JSON.parseObject(result.plain());
                            String link = resultJson.getString("link");
                            UrlScheme.toUrl(getActivity(), link);
                            getActivity().finish();
                        }
                    });


                    Ioc.get(EventBus.class).fireEvent("threadPost");
                    canPost = false;
                } else {
                    canPost = true;
                }
                // Every reply whose code is not 1017 also shows the server message, which on
                // success follows the success toast.
                if (!"1017".equals(result.code())) {
                    showToast(result.msg());
                }
            }

            @Override
            public void onError() {
                super.onError();
                canPost = true;
            }
        });
    }

    /**
     * Toggles the face panel. Showing it hides the keyboard right away and opens the panel 200 ms
     * later.
     */
    @OnClick(R.id.face)
    public void onFace(View view) {
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            facelayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    facelayout.show();
                }
            }, 200);
            IUtil.hideSoftInput(currentContentV);
        }
    }

    /**
     * Cancelled results are ignored. Request code 4103 goes to the form field recorded by
     * setCurrentField, the two @ codes insert a mention, 2999 is the board chooser, and any other
     * code goes to richContentBox.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 4103) {

            if (fieldView != null) {
                fieldView.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == IntentUtils.code_select_name) {
            String atName = data.getStringExtra("atName");
            String userId = data.getStringExtra("atUerId");
            addUser(atName, userId);
            int index = currentContentV.getSelectionStart();
            Editable edit = currentContentV.getText();
            // The plain code inserts the name without @. Example: cursor 5 and name bob insert
            // "bob " and move the cursor to 5 + 3 + 1 = 9.
            edit.insert(index, atName + " ");
            // Rewriting the text through parseFaceLink resets the cursor, so the selection is set
            // again afterwards.
            currentContentV.setText(TextFaceUtil.parseFaceLink(currentContentV.getText().toString()));
            currentContentV.setSelection(index + atName.length() + 1);
            IUtil.delayShowSoftInput(currentContentV);
        } else if (requestCode == IntentUtils.code_select_name_click) {
            String atName = data.getStringExtra("atName");
            String userId = data.getStringExtra("atUerId");
            addUser(atName, userId);
            int index = currentContentV.getSelectionStart();
            Editable edit = currentContentV.getText();
            edit.insert(index, "@" + atName + " ");
            currentContentV.setText(TextFaceUtil.parseFaceLink(currentContentV.getText().toString()));
            // This code inserts "@bob " at cursor 5, so the cursor moves to 5 + 3 + 2 = 10.
            currentContentV.setSelection(index + atName.length() + 2);
            IUtil.delayShowSoftInput(currentContentV);
        } else if (requestCode == 2999) {
            final String newCircleId = data.getStringExtra("circleId");
            // Picking the board already in use does nothing.
            if (circleId.equals(newCircleId)) {
                //是重复选择的版块
                return;
            }
            //切换版块，保存草稿后
            String newFid = data.getStringExtra("fid");
            String newName = data.getStringExtra("title");

            JSONObject predata = new JSONObject();
            predata.put("title", titleV.getText().toString());
            predata.put("richContent", richContentBox.getRichContentArray());
            // The switch goes through PostHelper with the current title and body, and happens only
            // for new posts, since saveDraftUtil exists only then.
            if (saveDraftUtil != null) {
                new PostHelper(getActivity(), PostHelper.ForumType.Discuzz)
                        .setPredata(predata) // 当前数据
                        .toChangeForum(newFid, newCircleId, newName, drafid, saveDraftUtil.getDraftMessageId(), isFromDraftBox); // 传入 新的fid,name和当前草稿箱id
            }
        } else {
            richContentBox.onActivityResult(requestCode, resultCode, data);
        }
    }

    private FormFieldView fieldView;

    @Override
    public void setCurrentField(FormFieldView fieldView) {
        // Recorded so that onActivityResult can forward request code 4103 to this field.
        this.fieldView = fieldView;
    }

    @Override
    public void setPicupload(PicUploadLayout ll) {

    }


    /**
     * 系统返回键，走退出发帖的判断
     */
    @Override
    public void onBackPressed() {
        // The system back key runs the same exit checks as the navigation back button.
        showPostFinish();
    }

    /**
     * 导航栏返回按钮，走退出发帖的判断
     */
    @OnClick(R.id.imgDelBtn)
    public void naviBackClick() {
        showPostFinish();
    }


    boolean isFromDraftBox;//从草稿过来的标识
    /**
     * True while the bottom sheet is expanded; set by the sheet callback in onCreate.
     */
    boolean isIntobehavior;


    /**
     * 结束发帖操作，这里要简单判断是发布帖子还是二次编辑帖子，分别给予提示和直接推出的操作
     */
    public void showPostFinish() {
        //底部面板展开时先收起
        if (isIntobehavior) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        if (sharePostPopWindow != null && sharePostPopWindow.isShowing()) {
            sharePostPopWindow.dismiss();
            return;
        }


        if (richContentBox.isEmpty() && TextUtils.isEmpty(titleV.getText().toString())) {
            super.onBackPressed();
        } else {
            if (saveDraftUtil != null && TextUtils.isEmpty(tid)) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "内容还没有发布，确定退出？", "保存草稿", "直接退出", new DialogCallBack() {
                    @Override
                    public void onClick(int index) {
                        // exitTip receives the pressed button before either branch runs.
                        saveDraftUtil.exitTip(index);
                        //-1是直接退出
                        if (index == -1) {
                            ThreadPostActivity.super.onBackPressed();
                        } else {
                            //保存中
                            saveDraf();
                            //只退出当前页
                            finish();
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(tid)) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "是否退出二次编辑", "退出后将不保留修改内容", "放弃编辑", "继续编辑", new DialogCallBack() {
                    @Override
                    public void onClick(int index) {
                        // Index -1 keeps the screen open; any other index finishes without saving
                        // the changes.
                        if (index != -1) {
                            finish();
                        }
                    }
                });
            } else {
                finish();
            }

        }
    }

    /**
     * Created in onCreate only for new posts, so it is null while editing.
     */
    SaveDraftUtil saveDraftUtil;//发帖的草稿自动保存工具类
    long drafid;//用于保存草稿箱
    long draftMessageid;


    /**
     * Saves title, body, sortId and, when set, the vest as a draft, and keeps the returned id in
     * drafid, which the board switch passes on. Its callers run only where saveDraftUtil exists.
     */
    public void saveDraf() {
        JSONObject predata = new JSONObject();
        predata.put("title", titleV.getText().toString());
        predata.put("richContent", richContentBox.getRichContentArray());
        predata.put("sortId", sortId);
        if (!TextUtils.isEmpty(vest_user_id)) {
            //vest_user_id
            JSONObject vest = new JSONObject();
            vest.put("vest_id", vest_user_id);
            vest.put("name", vest_name);
            vest.put("head", vest_head);
            predata.put("vest", vest);
        }
        drafid = saveDraftUtil.saveDraft(PostHelper.ForumType.Discuzz, predata, circleId, fid, name);
    }

    /**
     * 仅仅只是帖子
     */
    public void toPost() {
        // Refuses to publish while any picture or video is still uploading, then serializes the
        // blocks with toThreadContent and submits them.
        List<RichContent> richContents = richContentBox.getRichContents();

        JSON.toJSONString(richContents);

        List<RichContent> newRichContents = new ArrayList<>();
        //遍历所有 图片富文本
        for (RichContent richContent : richContents) {
            for (RichContent.Pic pic : richContent.pics) {
                if (!pic.isUpload) {
                    //代表有图片在上传，不让通过
                    showToast("文件正在上传，请稍候...");
                    return;
                }
            }
        }
        String content = toThreadContent(richContents);
        toPost(content);
    }


    /**
     * Serializes the blocks in order, each block's text before its media. Example: a block with
     * text hi and one image with aid a1, without DzCloud, gives [{type text, content hi}, {type
     * img, list [a1]}].
     */
    public String toThreadContent(List<RichContent> items) {
        JSONArray array = new JSONArray();
        for (RichContent richContent : items) {
            String text = richContent.content;
            // Blocks with empty text add no text item, but their media are still written.
            if (!TextUtils.isEmpty(text)) {
                JSONObject textObj = new JSONObject();
                textObj.put("type", "text");
                textObj.put("content", text);
                array.add(textObj);
            }

            List<RichContent.Pic> pics = richContent.pics;
            if (pics != null && pics.size() > 0) {
                for (int index = 0; index < pics.size(); index++) {
                    RichContent.Pic pic = pics.get(index);
                    JSONObject picObj = new JSONObject();
                    // A non-picture entry is sent as a video carrying both its video attachment id
                    // and its thumbnail attachment id.
                    if (!pic.isPic) {
                        //视频类型
                        picObj.put("type", "video");
                        JSONArray picListArray = new JSONArray();
                        JSONObject picObjItem = new JSONObject();
                        picObjItem.put("video_aid", pic.videoAid);
                        picObjItem.put("pic_aid", pic.thumbAid);
                        picListArray.add(picObjItem);
                        picObj.put("list", picListArray);
                    } else {//图片类型
                        // The emotion type is used only on DzCloud; otherwise emotions are sent
                        // like ordinary images.
                        if (pic.isEmotion && FileUploaderUtil.isDzCloud()) {
                            picObj.put("type", "emotion");
                        } else {
                            picObj.put("type", FileUploaderUtil.isDzCloud() ? "bbsimg" : "img");
                        }
                        JSONArray picListArray = new JSONArray();
                        picListArray.add(pic.aid);
                        picObj.put("list", picListArray);
                    }
                    array.add(picObj);
                }
            }
        }
        return array.toJSONString();
    }

    /**
     * 增加@的名字和id
     *
     * @param atName
     * @param atUerId
     */
    public void addUser(String atName, String atUerId) {
        // Appends without checking for duplicates; checkUser later removes duplicates and drops
        // names no longer found in the text.
        AtUser atUser = new AtUser();
        atUser.setName(atName);
        atUser.setUserId(atUerId);
        atUsers.add(atUser);
    }

    /**
     * 获取@的所有名字和id
     * 发帖前判断富文本中是否存在对应@的名字
     */
    HashSet<AtUser> set = new HashSet<AtUser>();
    /**
     * set and newList are fields, so users deduplicated on one call are still in newList on the
     * next.
     */
    List<AtUser> newList = new ArrayList<>();//去重后的集合，加入内容检测剔除框内没有跟 @ 的名字

    public String checkUser() {
        atUserIdsStr = "";

        for (AtUser user : atUsers) {
            if (set.add(user))
                newList.add(user);
        }

        String content = "";
        List<RichContent> richRet = richContentBox.getRichContents();
        for (RichContent content1 : richRet) {
            content += content1.content;
        }


        for (AtUser user : newList) {
            if (!TextUtils.isEmpty(user.getName()) && content.indexOf(user.getName()) != -1) {
                atUserIdsStr += user.getUserId() + ",";
            }
        }


        return atUserIdsStr;

    }


}
