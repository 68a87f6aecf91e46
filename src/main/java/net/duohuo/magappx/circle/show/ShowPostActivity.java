/*
 * Screen for writing a new circle post, or for editing one when contentId is set, and then
 * submitting it. Startup reads intent extras and any predata. A circle-config request in
 * loadClassType then decides the post-type chips, the pay banner and which toolbar tools exist,
 * and setPublishConfig lays those tools out and registers them in toolList. Tools open
 * bottom-sheet panels, pickers or other activities, and their results come back through callbacks
 * and onActivityResult into shared fields such as mediatype, voteJo, linkJo, goodsJo, location and
 * atUsers, while setUnexitTool disables whichever tools conflict with the attachments present.
 * Publishing runs setData's action, then toCheck, showPayTips and toPost; new posts also autosave
 * drafts through SaveDraftUtil, and edits are filled from the server in showSecondEditContent once
 * the toolbar exists.
 */
package net.duohuo.magappx.circle.show;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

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
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.attachment.activity.FileOperationActivity;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.SaveDraftUtil;
import net.duohuo.magappx.circle.circle.AllCircleActivity;
import net.duohuo.magappx.circle.circle.dataview.ShowPostAttachMentLayout;
import net.duohuo.magappx.circle.forum.model.ThreadPostItem;
import net.duohuo.magappx.circle.show.dataview.ShowPostAudioDataView;
import net.duohuo.magappx.circle.show.model.ContentAuthConfig;
import net.duohuo.magappx.circle.show.model.MagUserItem;
import net.duohuo.magappx.circle.show.model.ShowGoodsItem;
import net.duohuo.magappx.circle.show.postpanle.AddGoodsPanel;
import net.duohuo.magappx.circle.show.postpanle.AddLinkPanel;
import net.duohuo.magappx.circle.show.postpanle.ChangeMagUserPanel;
import net.duohuo.magappx.circle.show.postpanle.PostPanelContainer;
import net.duohuo.magappx.circle.show.postpanle.ReprintedPanel;
import net.duohuo.magappx.circle.show.viewmodel.ShowPostViewModel;
import net.duohuo.magappx.circle.vote.CreateVoteActivity;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.bean.CollectionManageBean;
import net.duohuo.magappx.collection.dialog.CollectionSelectDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.SharePostPopWindow;
import net.duohuo.magappx.common.dataview.model.AtUser;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.filter.EditInputFilter;
import net.duohuo.magappx.common.filter.TopicEditInputFilter;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.service.file.Video;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.FaceGroupLayout;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.view.ImageCheckBox;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.VideoUploadView;
import net.duohuo.magappx.common.view.popup.RecordPopWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.view.VideoPopupWindow;

/**
 * The activity is also the click listener for the recommended-topic bubble that loadAllTopic
 * shows; that click lands in onClick below.
 */
public class ShowPostActivity extends MagBaseActivity implements OnClickListener{
	
	/**
	 * Target circle id. Empty means no circle is chosen yet: publishing then opens the circle
	 * chooser, and the topic and long-post tools refuse to run. In edit mode the server's
	 * circle_id replaces it.
	 */
	@Extra(def="")
	String circle_id;
	/**
	 * Shown in the title as "发布到 " plus this value, and passed along when the post moves to a long
	 * post or a draft is saved.
	 */
	@Extra(def = "")
	String circleTitle;
	@Extra(def = "")
	String topicContentStr;
	
	@BindView(R.id.setting)
	TextView settingV;
	@BindView(R.id.user_head)
	FrescoImageView userHeadV;
	@BindView(R.id.user_name)
	TextView userNameV;
	@BindView(R.id.sync_userhome)
	ImageCheckBox syncCheckBoxV;
	/**
	 * Holds one chip per post type, built by bindType; hidden when the circle returns no types.
	 */
	@BindView(R.id.sort_box)
	LinearLayout sortBox;
	/**
	 * Main editor. Topic and @ spans are inserted into its text at the cursor, and toPost sends
	 * the text through TextFaceUtil.addALabel.
	 */
	@BindView(net.duohuo.core.R.id.content)
	EditText contentV;
	@BindView(R.id.video_layout)
	View videoLayoutV;
	@BindView(R.id.video_thumbnail)
	VideoUploadView videoThumbnailV;
	/**
	 * View driven by the BottomSheetBehavior created in onCreate; panels from popupContainerV
	 * appear inside it.
	 */
	@BindView(R.id.panel)
	View panel;
	/**
	 * Dimming mask, visible only while the sheet is expanded.
	 */
	@BindView(R.id.mark)
	View markV;
	@BindView(R.id.vote_content)
	TextView voteContentV;
	@BindView(R.id.vote_tip)
	TextView votetipV;
	@BindView(R.id.vote_delete)
	View voteDeleteV;
	@BindView(R.id.votelayout)
	View votelayout;
	@BindView(R.id.topic_recommed)
	TextView topicRecommedV;
	@BindView(R.id.topic_flow_layout)
	FlowLayout topicFlowLayoutV;
	@BindView(R.id.showpostattachment)
	ShowPostAttachMentLayout showPostAttachMentLayout;
	@BindView(R.id.loc_icon)
	ImageView locIconV;
	@BindView(R.id.arrow)
	ImageView arrowV;
	@BindView(R.id.close_box)
	View closeBox;
	@BindView(R.id.goods_pic)
	FrescoImageView goodsPicV;
	@BindView(R.id.locplace)
	TextView locPlaceV;
	@BindView(R.id.address_close)
	View addressCloseV;
	@BindView(R.id.comment_bar)
	LayoutChangeLayout commentBar;
	@BindView(R.id.facelayout)
	FaceGroupLayout facelayout;
	@BindView(R.id.picuploadlayout)
	PicUploadLayout picUploadLayoutV;
	/**
	 * Overflow box holding toolLayouts; toolbarOperation reads its visibility to pick the
	 * more-button icon.
	 */
	@BindView(R.id.morebox)
	View moreboxV;
	@BindView(R.id.more)
	ImageView moreToolV;
	/**
	 * Divider shown and hidden together with sortBox.
	 */
	@BindView(R.id.blank)
	View typeLineV;
	/**
	 * Six direct slots. When the tool list has six or more entries, slot 5 is hidden and the more
	 * button takes its place, so only five tools show directly.
	 */
	@BindViews({R.id.img1,R.id.img2,R.id.img3,R.id.img4,R.id.img5,R.id.img6})
	ImageView[] imageTools;//固定且必有的工具
	/**
	 * Two rows of four items inside the overflow box; tools beyond the direct slots fill them in
	 * order.
	 */
	@BindViews({R.id.child_one,R.id.child_two})
	LinearLayout[] toolLayouts;//下面按钮组的聚合体
	/**
	 * Parent of the switchable bottom panels (faces, the more box, the recorder);
	 * hideToolbarOperation sets every child GONE.
	 */
	@BindView(R.id.panel_box)
	ViewGroup panelBoxV;
	@BindView(R.id.location)
	View locationLayout;
	@BindView(R.id.iv_record_img)
	View ivRecordImgV;
	@BindView(R.id.rl_record_box)
	View recordBoxV;
	@BindView(R.id.linklayout)
	View linkLayout;//加载link
	@BindView(R.id.gather_icon)//合集图标
	ImageView gatherIconV;
	@BindView(R.id.gather_text)//合集文本
	TextView gatherTextV;
	@BindView(R.id.gather_close)//取消合集
	ImageView gatherCloseV;
	@BindView(R.id.gather)//合集布局
	View gatherV;
	/**
	 * Each panel-based tool adds a fresh panel here and then expands the sheet.
	 */
	@BindView(R.id.popup_container)
	PostPanelContainer popupContainerV;//展示面板容器
	/**
	 * Fee banner for new posts, shown when pay_config enables paid posting.
	 */
	@BindView(R.id.show_toast)
	TextView showToastV;
	/**
	 * Read for the advanced-shoot switch, the circle-tree chooser and the topic limit.
	 */
	SiteConfig siteConfig;
	/**
	 * Decides whether a device location is collected for the post. When
	 * judgePermissions(PERMISSIONS) reports true, isLocation stays false and no client starts;
	 * otherwise isLocation is set before initLocation requests a single fix.
	 */
	private void getPermission() {
		PermissionsChecker checker = new PermissionsChecker(getActivity());
        // 缺少权限时, 进入权限配置页面
        if (checker.judgePermissions(PERMISSIONS)) {
            isLocation=false;
        }else{
        	isLocation=true;
        	initLocation();
        }
	}

	/**
	 * "1" keeps the title from opening the circle chooser even when the circle allows switching.
	 */
	@Extra(def = "0")
	String disableSwitchCircle;
	
	/**
	 * First editor hint, applied in setData; the circle config later overwrites it with
	 * publish_tips_text or a default text.
	 */
	@Extra(def = "内容")
	String hint;
	/**
	 * Selected post-type id, set from a chip tag in bindType or from the server in edit mode, and
	 * always sent as type_id. It must be non-empty when the circle sets type_require to "1".
	 */
	@Extra
	public String typeId;
	/**
	 * 马甲id
	 */
	String vest_user_id;
	Video video;
	/**
	 * Tool type codes. Each toolbar view carries one as its Integer tag, toolClickListener
	 * dispatches on it, and the exclusion arrays below list them; the numbers match the "type"
	 * values written in setPublishConfig.
	 */
	public static final int TYPE_PIC = 1;
	public static final int TYPE_AT = 2;
	public static final int TYPE_TOPIC = 3;//话题
	public static final int TYPE_MIC = 4;//录音
	public static final int TYPE_FACE = 5;//表情
	public static final int TYPE_VOTE = 6;//投票
	public static final int TYPE_ATTACHMENT = 7;//附件
	public static final int TYPE_LINK = 8;//链接
	public static final int TYPE_LONGCONTENT = 9;//长文
	public static final int TYPE_GOODS = 10;//商品
	public static final int TYPE_REPRINT = 11;//转载
	public static final int TYPE_PC_POST = 12;//PC发文
	
	/**
	 * 图片按钮可选取后不能点击了去除的工具列都有哪些
	 */
	public static int[] TYPE_PIC_UNEXIT_COLUMN = {TYPE_VOTE,TYPE_MIC,TYPE_REPRINT};
	/**
	 * 录音按钮可选取后不能点击了去除的工具列都有哪些
	 */
	public static int[] TYPE_MIC_UNEXIT_COLUMN = {TYPE_PIC,TYPE_LINK,TYPE_REPRINT,TYPE_MIC,TYPE_LONGCONTENT};
	/**
	 * 投票按钮可选取后不能点击了去除的工具列都有哪些
	 */
	public static int[] TYPE_VOTE_UNEXIT_COLUMN = {TYPE_PIC,TYPE_LINK,TYPE_REPRINT,TYPE_VOTE,TYPE_LONGCONTENT};
	/**
	 * 链接按钮可选取后不能点击了去除的工具列都有哪些
	 */
	public static int[] TYPE_LINK_UNEXIT_COLUMN = {TYPE_MIC,TYPE_VOTE,TYPE_GOODS,TYPE_LINK,TYPE_REPRINT,TYPE_ATTACHMENT,TYPE_LONGCONTENT};
	/**
	 * 商品按钮可选取后不能点击了去除的工具列都有哪些
	 */
	public static int[] TYPE_GOODS_UNEXIT_COLUMN = {TYPE_LINK,TYPE_REPRINT,TYPE_LONGCONTENT};
	/**
	 * 附件按钮可选取后不能点击了去除的工具列都有哪些
	 */
	public static int[] TYPE_ATTACHMENT_UNEXIT_COLUMN = {TYPE_LINK,TYPE_REPRINT,TYPE_LONGCONTENT};
	
	/**
	 * "near" makes toPost send coordinates even without a chosen place, and a successful new post
	 * then fires near_post.
	 */
	@Extra(def = "")
	String type;
	/**
	 * Fallback coordinates for "near" posts, used when the device fix has a zero latitude or
	 * longitude.
	 */
	@Extra(def = "")
	String latitude;
	@Extra(def = "")
	String longitude;
	/**
	 * showCamera "1" turns into addVideoFromCamera and showPhotos "1" into addPicFromPick, but
	 * only when showVote is not "1".
	 */
	@Extra(def = "")
	String showCamera;
	@Extra(def = "")
	String showPhotos;
	/**
	 * "true" opens the photo picker during onCreate and shows the picture grid instead of the
	 * video block.
	 */
	@Extra(def = "false")
	String addPicFromPick;
	@Extra(def = "false")
	String addPicFromCamera;
	@Extra(def = "")
	String token;
	/**
	 * "true" starts video recording with request 4099 during onCreate; topic loading and the
	 * keyboard then wait for that result in onActivityResult.
	 */
	@Extra(def = "false")
	String addVideoFromCamera;
	@Extra(def = "false")
	String addVideoFromLocal;
	//需要显示投票内容1表示进行投票
	@Extra(def = "")
	String showVote;
	@BindColor(R.color.white)
	int white;
	@BindColor(R.color.grey_dark)
	int grey_dark;
	@BindColor(R.color.link)
	int link;
	/**
	 * Id of the post being edited. Non-empty turns on edit mode: details are fetched, no drafts
	 * are kept, circle switching, anonymity and long posts are unavailable, and toPost calls the
	 * edit endpoint.
	 */
	@Extra
	String contentId;
	/**
	 * Edit-mode detail response, kept so showSecondEditContent can run after the circle config has
	 * built the toolbar.
	 */
	Result result;
	/**
	 * Together with linkId, prefills a link card once the circle config loads: "common_web" builds
	 * the card locally, any other type asks the server to turn the content into a link.
	 */
	@Extra(def = "")
	String linkType;
	@Extra(def = "")
	String linkId;//上个页面传来的link的id
	@Extra(def = "")
	String linkPic;
	@Extra(def = "")
	String linkTitle;
	@Extra(def = "")
	String jobJo;//上个页面传过来的职位json;
	JSONObject voiceConfigJo;//录音配置;
	JSONObject linkJo;//传递的链接内容
	/**
	 * Vote built in CreateVoteActivity or loaded in edit mode; sent as vote_content when non-null
	 * and cleared by onVoteDelete.
	 */
	JSONObject voteJo;
	/**
	 * Topic to prefill for new posts; wrapped as " #name# " unless it already starts with "#".
	 */
	@Extra
	String topicTitle;
	
	/**
	 * "true" suppresses the show_post event after a new post succeeds.
	 */
	@Extra(def = "false")
	String jumpTo;
	
	/**
	 * Adds its own request params only on toPost's device-location branch.
	 */
	NetParams netParams;
	/**
	 * JSON restored from a draft or a circle switch, with the keys vest, richContent (only element
	 * 0 is read), location and goods.
	 */
	@Extra(def = "")
	String predata;
	
	private ColorStateList pressedTextColors;

	/**
	 * Attachment limits from the circle config, handed both to the attachment layout and to
	 * FileOperationActivity.
	 */
	JSONObject attachConfigJo;
	//是否开启商品推荐
	boolean openGoodsRecommend;
	/**
	 * True when the circle has types and its type_require is "1"; toCheck then demands a typeId.
	 */
	private boolean typeRequire;
	/**
	 * Draft id from the intent, -1 if absent; saveDraf replaces it with the id SaveDraftUtil
	 * returns.
	 */
	long drafid;
	long draftMessageid;
	boolean isFromDraftBox;
	FileUploader fileUploader;
	/**
	 * Created only for new posts. Every use below sits behind an empty contentId, or on a path
	 * such as the circle switch that is only reachable for new posts.
	 */
	SaveDraftUtil saveDraftUtil;
	/**
	 * Share popup after a successful post; back presses dismiss it first, and its dismissal opens
	 * the post link and finishes.
	 */
	private SharePostPopWindow sharePostPopWindow;
	
	private CollectionSelectDialog collectionSelectDialog;
	
	/**
	 * Sheet behavior for panel; showPostFinish collapses it when isIntobehavior is set.
	 */
	BottomSheetBehavior behavior;
	/**
	 * Latest AddLinkPanel opened by the link tool; the launcher registered in onCreate forwards
	 * results to it.
	 */
	AddLinkPanel reprintedPanel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered first, before the early return and before the activity starts, as the
		// Activity Result API requires. The launcher goes into a static field of AddLinkPanel, and
		// results reach whichever link panel this activity created last.
		AddLinkPanel.activityResultLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(),
				new ActivityResultCallback<ActivityResult>() {
					@Override
					public void onActivityResult(ActivityResult result) {
						if(reprintedPanel!=null) {
							reprintedPanel.onActivityResult(result);
						}
					}
				});
		// Posting is switched off for this user: show the site's message and close before any
		// layout is set.
		if(!Ioc.get(UserPreference.class).openUserPost){
			Ioc.get(IDialog.class).showToastLong(getActivity(), Ioc.get(SiteConfig.class).post_user_post_txt);
			finish();
			return;
		}
		setContentView(R.layout.activity_show_post);
		// Resets the static agreement flag each time this screen opens.
		OriginalAgreementActivity.isAgreeOriginal = false;
		// The factory seeds the collection with a default bean labeled "添加合集"; the observer near
		// the end of onCreate renders that default state.
		model = new ViewModelProvider(getActivity(),new ShowPostViewModel.FACTORY(new CollectionCreateBean("添加合集"))).get(ShowPostViewModel.class);
		userHeadV.loadView(Ioc.get(UserPreference.class).head,R.color.image_def,true);
		userNameV.setText(Ioc.get(UserPreference.class).name);
		syncCheckBoxV.setCheckBg(R.drawable.release_pickers_icon_select_f,R.drawable.release_pickers_icon_select_n);
		syncCheckBoxV.setOnCheckChangeListener(new ImageCheckBox.OnCheckChangeListener() {
			@Override
			public void onChange(View compoundButton, boolean b) {
				// The explanation dialog appears the first time the box is checked on this
				// install; the flag is committed before the dialog so later checks skip it.
				if(syncCheckBoxV.isChecked()&&!Ioc.get(AppPreference.class).has_show_not_sync_user_home){
					Ioc.get(AppPreference.class).has_show_not_sync_user_home = true;
					Ioc.get(AppPreference.class).commit();
					Ioc.get(IDialog.class).showDialog(getActivity(), "提示" , "该内容仅发布至圈子内，不会同步到你的动态，在你的个人主页和关注动态页都不显示" ,
							"", "确认", new DialogCallBack() {
						@Override
						public void onClick(int which) {
						}
					});
				}
			}
		});
		// Audio card shared by recording and picked files; toPost refuses to send until its upload
		// is done.
		showPostAudioDataView = new ShowPostAudioDataView(getActivity(),findViewById(R.id.audio_cover_box));
		//初始化panel,绑定,监听状态
		behavior = BottomSheetBehavior.from(panel);
		// An empty listener makes the sheet clickable, so taps on it are consumed instead of
		// reaching views underneath.
		panel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

			@Override
			public void onStateChanged(View bottomSheet, int newState) {
				//收起软键盘
				IUtil.hideSoftInput(contentV);
				// Collapsed and hidden clear isIntobehavior so back falls through to the exit
				// logic; expanded sets it so back collapses the sheet first. Dragging and settling
				// change nothing.
				switch (newState) {
					case BottomSheetBehavior.STATE_COLLAPSED:
					case BottomSheetBehavior.STATE_HIDDEN:
						markV.setVisibility(View.GONE);
						isIntobehavior=false;
						break;
					case BottomSheetBehavior.STATE_DRAGGING:
						break;
					case BottomSheetBehavior.STATE_EXPANDED:
						markV.setVisibility(View.VISIBLE);
						isIntobehavior=true;
						break;
					case BottomSheetBehavior.STATE_SETTLING:
						break;
				}
			}
			@Override
			public void onSlide(View bottomSheet, float slideOffset) {
			}
		});

        //初始化坐标
		getPermission();
		Intent intent = getIntent();
		// Draft ids default to -1 when the intent carries none.
		drafid = intent.getLongExtra("draftid",-1);
		draftMessageid = intent.getLongExtra("draftMessageid",-1);
		isFromDraftBox = intent.getBooleanExtra("isFromDraftBox",false);
		netParams = new NetParams(getBaseContext());
		setSwipeBackEnable(false);
		// Any navigator background other than "FFFFFF" gets the white arrow.
		if(!"FFFFFF".equals(getString(R.string.navigator_bg))){
			arrowV.setImageResource(R.drawable.navi_arrow_white);
		}
		IUtil.init(this);
		videoThumbnailV.setUploadType("1");
		picUploadLayoutV.setUploadType("1");
		// A count of exactly 1 releases the picture group; any other count adds one more reference
		// to it. Because removal matches by identity, a single release clears every reference
		// added before.
		picUploadLayoutV.setOnChildrenCountChangeListener(new PicUploadLayout.OnChildrenCountChangeListener() {
            @Override
            public void onChange(int count) {
                if(count==1){
                	setUnexitTool(false,TYPE_PIC_UNEXIT_COLUMN);
                }else
                {
                	setUnexitTool(true,TYPE_PIC_UNEXIT_COLUMN);
                }
            }
        });
		// A vote launch ignores the camera and photo shortcuts.
		if(!"1".equals(showVote)){
			if("1".equals(showCamera)){
				addVideoFromCamera = "true";
			}
			if("1".equals(showPhotos)){
				addPicFromPick = "true";
			}
		}
		// Pressed state shows white, every other state the light grey.
		int[][] states = new int[][] {new int[] { android.R.attr.state_pressed},new int[] { 0 }};
		int[] colors = new int[] {ContextCompat.getColor(getActivity(), R.color.white),ContextCompat.getColor(getActivity(), R.color.grey_light)};
		pressedTextColors = new ColorStateList(states, colors);
		pad = IUtil.dip2px(this,5);

		if("true".equals(addPicFromPick)){
			picUploadLayoutV.setVisibility(View.VISIBLE);
			picUploadLayoutV.getPicFromPhoto();
			videoLayoutV.setVisibility(View.GONE);
		}
		// The advanced recorder is used only when the site turns it on and the video service check
		// passes; both recorders answer with request 4099.
		if("true".equals(addVideoFromCamera)){
			if("1".equals(siteConfig.global_is_open_senior_shoot)&& TabConfig.getInstance().isQiniu_video()){
				UrlSchemeProxy.seniorShortVideo(this).uploadType("1").goForResult(4099);
			}else{
				UrlSchemeProxy.videoRecord(this).uploadType("1").goForResult(4099);
			}
		}else{
			loadAllTopic();
			IUtil.delayShowSoftInput(contentV);
		}
		// Draft or circle-switch restore: vest first, then the first rich-content entry, location
		// and goods.
		if(!TextUtils.isEmpty(predata)){
			JSONObject jsonObject = JSON.parseObject(predata);
			JSONObject vestJo = SafeJsonUtil.getJSONObject(jsonObject,"vest");
			vest_user_id = SafeJsonUtil.getString(vestJo,"vest_id");
			// A non-empty vest id replaces the shown head and name with the vest's, and saveDraf
			// writes them back under "vest".
			if(!TextUtils.isEmpty(vest_user_id)){
				vest_name = SafeJsonUtil.getString(vestJo,"name");
				vest_head = SafeJsonUtil.getString(vestJo,"head");
				userNameV.setText(vest_name);
				userHeadV.loadView(vest_head,R.color.image_def,true);
			}

			JSONArray richContentArray = jsonObject.getJSONArray("richContent");
			// Only the first richContent entry is read, matching the single entry that saveDraf
			// and the circle switch write.
			if(richContentArray!=null&&richContentArray.size()>0){
				JSONObject richContent = richContentArray.getJSONObject(0);
				if (richContent!=null){
					if(!TextUtils.isEmpty(richContent.getString("content"))){
						contentV.setText(TextFaceUtil.parseFaceLink(richContent.getString("content")));
						contentV.setSelection(contentV.length());
					}
					JSONArray picsArray = richContent.getJSONArray("pic");
					if(picsArray.size()>0){
						// A single entry whose isPic is false is a video; it comes back only if
						// its local file still exists, setting mediatype 2 and videoPath. Any
						// other non-empty list is restored as pictures with mediatype 1.
						if(picsArray.size() == 1 && !picsArray.getJSONObject(0).getBoolean("isPic")){
							File file = new File(picsArray.getJSONObject(0).getString("videoFilePath"));
							if(file.exists()){
								picUploadLayoutV.setVisibility(View.GONE);
								videoLayoutV.setVisibility(View.VISIBLE);
								videoThumbnailV.setValue(picsArray);
								mediatype = 2;
								videoPath = picsArray.getJSONObject(0).getString("videoFilePath");
							}
						}else{
							picUploadLayoutV.setVisibility(View.VISIBLE);
							videoLayoutV.setVisibility(View.GONE);
							picUploadLayoutV.setValue(picsArray);
							mediatype = 1;
						}
					}
				}
			}
			// Uses the same address, lng and lat keys that saveDraf writes.
			JSONObject locationJo = jsonObject.getJSONObject("location");
			if(locationJo!=null){
				location = locationJo.getString("address");
				lng = locationJo.getDoubleValue("lng");
				lat = locationJo.getDoubleValue("lat");
				showAddress();
			}
			// showGoods with a null object hides the goods box and releases the goods tool group.
			goodsJo=jsonObject.getJSONObject("goods");
			showGoods();
		}
		// New post: configure now. Edit mode: wait for the detail response, which sets circle,
		// type, permissions and collection before the same two calls run.
		if(TextUtils.isEmpty(contentId)){
			setData();
			loadClassType();
			// Needs both a circle and a topic. Example: "travel" becomes " #travel# " and is set
			// as the whole text with the cursor at the end.
			if(!TextUtils.isEmpty(circle_id)&&!TextUtils.isEmpty(this.topicTitle)){
				if(this.topicTitle.startsWith("#")){
				}else{
					this.topicTitle = " #"+topicTitle+"# ";
				}
				contentV.setText(TextFaceUtil.parseTopicLink(topicTitle));
				contentV.setSelection(contentV.length());
			}
		}else{
			// The detail request is needed before loadClassType because the circle id comes from
			// it.
			Net net = Net.url(API.Show.editContentDetail);
			net.param("content_id", contentId);
			net.get(new Task<Result>() {
				@Override
				public void onResult(Result result) {
					if(result.success()){
						ShowPostActivity.this.result = result;
						circle_id = SafeJsonUtil.getString(result.getData(),"circle_id");
						circleTitle = SafeJsonUtil.getString(result.getData(),"circle_name");
						typeId = SafeJsonUtil.getString(result.getData(),"type_id");
						// Permission values go into contentAuthConfig, which toPost sends and the
						// settings screen edits.
						contentAuthConfig.setCanCopy(SafeJsonUtil.getInteger(result.getData(),"can_copy"));
						contentAuthConfig.setCanDown(SafeJsonUtil.getInteger(result.getData(),"can_down"));
						contentAuthConfig.setIsOrigin(SafeJsonUtil.getInteger(result.getData(),"is_origin"));
						contentAuthConfig.setCanOriginPic(SafeJsonUtil.getInteger(result.getData(),"can_origin_pic"));
						CollectionCreateBean bean = SafeJsonUtil.parseBean(result.getData().getString("collect"), CollectionCreateBean.class);
						model.getCollectionBean().setValue(bean);
						setData();
						loadClassType();
					}
				}
			});
		}
		// The input filters capture circle_id and isOpenTopic as they are at this call.
		setListener();
		if(TextUtils.isEmpty(contentId)){
			// The autosave callback posts its work to the UI thread because it reads views; a form
			// with no text, no pictures and no visible video is not saved.
			saveDraftUtil = new SaveDraftUtil(drafid, draftMessageid,isFromDraftBox,new SaveDraftUtil.TimeEndCallback() {
				@Override
				public void onEnd() {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(TextUtils.isEmpty(contentV.getText().toString())&& picUploadLayoutV.getPics().size()<1&&videoLayoutV.getVisibility()!=View.VISIBLE){
								return;
							}
							saveDraf();
						}
					});
				}
			});
			// SaveDraftUtil receives lifecycle events from here on.
			getLifecycle().addObserver(saveDraftUtil);
		}
		setDrawableLeft(settingV,R.drawable.editor_tool_icon_setupthe);
		ShapeUtil.shapeOval(ivRecordImgV, 0, link);
		// Default bean: grey "添加合集" with the framed background. A chosen collection: its title in
		// blue, no frame, and a close button only when its status is "1".
		model.getCollectionBean().observe(getActivity(),bean ->{
				if(bean!=null){
					if(bean.isDefault()){
						gatherIconV.setImageResource(R.drawable.editor_tool_icon_collection_n);
						gatherTextV.setTextColor(ContextCompat.getColor(getActivity(),R.color.grey_shallow));
						gatherTextV.setText("添加合集");
						gatherCloseV.setVisibility(View.GONE);
						gatherV.setBackgroundResource(R.drawable.bg_show_post_loc_n);
					}else{
						gatherIconV.setImageResource(R.drawable.editor_tool_icon_collection_f);
						gatherTextV.setTextColor(Color.parseColor("#586B94"));
						gatherTextV.setText(bean.collectionTitle);
						if("1".equals(bean.status)) {
							gatherCloseV.setVisibility(View.VISIBLE);
						}else {
							gatherCloseV.setVisibility(View.GONE);
						}
						
						gatherV.setBackground(null);
					}
				}
		});
		// The collection row is shown only when the manage config says to show it.
		model.getCollectionManage().observe(getActivity(),bean->{
			if(bean!=null) {
				gatherV.setVisibility(bean.getIsShowTip()?View.VISIBLE:View.GONE);
				
			}
		});
	}


	/**
	 * setBounds to 16dp is needed because setCompoundDrawables uses the drawable's bounds exactly
	 * as given.
	 */
	public void setDrawableLeft(TextView view,int resourceid){
		Drawable drawable = ContextCompat.getDrawable(getActivity(), resourceid);
		drawable.setBounds(0, 0, IUtil.dip2px(getActivity(), 16), IUtil.dip2px(getActivity(), 16));
		view.setCompoundDrawables(drawable, null, null, null);
	}
	/**
	 * Fills the form from the edit-mode detail response. It runs from loadClassType's callback
	 * after setPublishConfig has filled toolList, so the setUnexitTool calls here find the tool
	 * views. Without a stored response it does nothing.
	 */
	private void showSecondEditContent(){
		if(result==null){
			return;
		}
		String goodsInfo = SafeJsonUtil.getString(result.getData(),"goods_info");
		if(!TextUtils.isEmpty(goodsInfo)){
			goodsJo = SafeJsonUtil.parseJSONObject(goodsInfo);
			showGoods();
		}
		//附件赋值
		int isAttach = SafeJsonUtil.getInteger(result.getData(),"is_attach");
		// Attachments from the server block the attachment tool for this session when at least one
		// exists.
		if(isAttach==1){
			JSONArray attachAry = SafeJsonUtil.getJSONArray(result.getData(),"attachs");
			hasAttachOnSecondEdit = attachAry.size() > 0 ? true : false;
			showPostAttachMentLayout.showOnSecondEdit(attachAry);
		}
		//链接赋值
		if(!TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(),"rel_article_info"))){
			JSONObject rel_article_info = SafeJsonUtil.getJSONObject(result.getData(),"rel_article_info");
			linkJo = rel_article_info;
			showLink(linkJo);
		}
		//投票赋值
		if(!TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(),"vote_content"))){
			// Server votes cannot be changed here: the flag makes onVote refuse, and the delete
			// button is hidden.
			hasVoteOnSecondEdit = true;
			voteJo = SafeJsonUtil.getJSONObject(result.getData(),"vote_content");
			showVote();
			findViewById(R.id.vote_delete).setVisibility(View.INVISIBLE);//二次编辑不能删除投票
		}
		//录音赋值
		if(!TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(),"voice"))){
			showPostAudioDataView.setData(SafeJsonUtil.getJSONObject(result.getData(),"voice"));
		}
		//图片赋值
		JSONArray picsArray=SafeJsonUtil.getJSONArray(result.getData(),"pics_arr");
		// Media: video when the response has both video_url and video, otherwise the pictures
		// listed in pics_arr.
		if(picsArray.size()>0){
			String videoUrl = SafeJsonUtil.getString(result.getData(),"video_url");
			String videoImg = SafeJsonUtil.getString(result.getData(),"video");
			// In video mode the first pics_arr entry holds the thumbnail url and aid passed to the
			// video view.
			if(!TextUtils.isEmpty(videoUrl)&&!TextUtils.isEmpty(videoImg)){
				JSONObject js = SafeJsonUtil.getJSONObjectFromArray(picsArray, 0);
				videoPath=videoUrl;
				mediatype=2;
				picUploadLayoutV.setVisibility(View.GONE);
				videoLayoutV.setVisibility(View.VISIBLE);
				videoThumbnailV.showOnSecondEdit(videoPath,videoImg, SafeJsonUtil.getString( js, "url"), SafeJsonUtil.getString(js, "aid"));
				setUnexitTool(true,TYPE_PIC_UNEXIT_COLUMN);
			}else{
				mediatype=1;
				picUploadLayoutV.setVisibility(View.VISIBLE);
				videoLayoutV.setVisibility(View.GONE);
				// Each picture becomes an Observable yielding {aid, path} for a local copy named
				// md5(url).jpg in the download directory; an existing copy is used without
				// downloading.
				List<Observable<JSONObject>> lists = new ArrayList<Observable<JSONObject>>();
				for(int i=0;i<picsArray.size();i++){
					JSONObject js = SafeJsonUtil.getJSONObjectFromArray(picsArray, i);
					String pic = SafeJsonUtil.getString(js, "url");
					String aid = SafeJsonUtil.getString(js, "aid");
					lists.add(Observable.create(new ObservableOnSubscribe<JSONObject>() {
						@Override
						public void subscribe(final ObservableEmitter<JSONObject> e) throws Exception {
							File file = new File(FileUtil.getDownloadDir(),StrUtil.md5(pic)+".jpg");
							  if(file.exists()){
								  JSONObject object = new JSONObject();
								  object.put("aid", aid);
								  object.put("path", file.getAbsolutePath());
								  e.onNext(object);
								  e.onComplete();
							  }else{
								  Net.url(pic).download(file.getAbsolutePath(), new Task<File>() {
									@Override
									public void onError() {
										super.onError();
										// A failed download emits an empty object instead of an
										// error, so one bad picture does not cancel the rest. The
										// collector below drops the empty objects.
										e.onNext(new JSONObject());
										e.onComplete();
									}

									@Override
									public void onResult(File result) {
										JSONObject object = new JSONObject();
										object.put("aid", aid);
										object.put("path", file.getAbsolutePath());
										e.onNext(object);
										e.onComplete();
									}
								});
							  }
						}
					}));
				}
				// mergeDelayError subscribes to every source, and collect adds items as they
				// arrive, so order can follow completion rather than pics_arr. The empty objects
				// from failed downloads fail the size check and are dropped.
				Observable.mergeDelayError(lists).collect(new Callable<JSONArray>() {
					@Override
					public JSONArray call() throws Exception {
						return new JSONArray();
					}
				}, new BiConsumer<JSONArray, JSONObject>() {
					@Override
					public void accept(JSONArray jsonArray, JSONObject jsonObject) throws Exception {
						if(jsonObject!=null&&jsonObject.size()>0){
							jsonArray.add(jsonObject);
						}
					}
				}).subscribe(new Consumer<JSONArray>() {
					@Override
					public void accept(JSONArray jsonArray) throws Exception {
						// If every download failed, nothing is shown and the picture group is not
						// added.
						if(jsonArray.size()>0){
							setUnexitTool(true,TYPE_PIC_UNEXIT_COLUMN);
							picUploadLayoutV.showOnSecondEdit(jsonArray);
						}
					}
				});
			}
		}
		//话题以及相关文脚赋值
		String content = SafeJsonUtil.getString(result.getData(),"content");
		List<Topic> topics = SafeJsonUtil.parseList(SafeJsonUtil.getJSONArray(result.getData(), "topic"), Topic.class);
		// Passing the topic list lets parseFaceLink rebuild topic spans in the restored text.
		contentV.setText(TextFaceUtil.parseFaceLink(content,topics));
		//定位赋值
		if(!TextUtils.isEmpty(SafeJsonUtil.getString(result.getData(),"location"))){
			location = SafeJsonUtil.getString(result.getData(),"location");
			lng = SafeJsonUtil.getDouble(result.getData(),"lng");
			lat = SafeJsonUtil.getDouble(result.getData(),"lat");
			showAddress();
		}
	}
	/**
	 * Tool views registered by setPublishConfig; setUnexitTool only touches views in this list.
	 */
	List<View> toolList = new ArrayList<>();
	/**
	 * Active exclusion groups, one entry per add call, compared by array identity.
	 */
	List<int[]> setToolList = new ArrayList<>();
	boolean isInput = true;
	/**
	 * Rebuilds tool availability from scratch. true appends the group, false removes every entry
	 * that is the same array object, so a copy with equal contents removes nothing. Example: a
	 * picture adds {VOTE, MIC, REPRINT} and a link adds {MIC, VOTE, GOODS, LINK, REPRINT,
	 * ATTACHMENT, LONGCONTENT}; releasing the picture group still leaves vote and reprint blocked
	 * by the link group.
	 */
	public void setUnexitTool(boolean addOrRemove,int[] unExits){
		if(addOrRemove){
			setToolList.add(unExits);
		}else{
			List<int[]> removeTempList = new ArrayList<int[]>();
			for(int i = 0;i<setToolList.size();i++){
				if(unExits==setToolList.get(i)){
					removeTempList.add(setToolList.get(i));
				}
			}
			setToolList.removeAll(removeTempList);
		}
		// Collect every tool whose tag appears in any active group; a tool listed by two groups is
		// added twice, which is harmless.
		List<View> removeViewList = new ArrayList<View>();
		for(int i = 0;i<setToolList.size();i++){
			int[] ints=setToolList.get(i);
			for(int j = 0 ;j<ints.length;j++){
				int tempInt=ints[j];
				for(int k=0;k<toolList.size();k++){
					View tempView=toolList.get(k);
					if(((Integer)tempView.getTag())==tempInt){
						removeViewList.add(tempView);
					}
				}
			}
		}
		//恢复所有控件点击事件alpha
		for(int i =0 ;i<toolList.size();i++){
			View tempView=toolList.get(i);
			tempView.setOnClickListener(toolClickListener);
			tempView.setAlpha(1f);
		}
		//将存在的置为不可点击,alpha
		boolean isVisible = true;
		// Blocked tools lose their listener and drop to half opacity.
		for(int i=0;i<removeViewList.size();i++){
			View tempView=removeViewList.get(i);
			tempView.setOnClickListener(null);
			tempView.setAlpha(.5f);
			if(((Integer)tempView.getTag())==TYPE_PIC){
				isVisible =false;
			}
		}
		// The picture grid shows only when no active group lists TYPE_PIC and the video block is
		// GONE; an added vote, whose group lists TYPE_PIC, hides it.
		picUploadLayoutV.setVisibility((isVisible&&videoLayoutV.getVisibility()==View.GONE)?View.VISIBLE:View.GONE);
	}		
	/**
	 * Loads the circle's post configuration and drives the rest of setup: hint, fee banner, type
	 * chips, privacy options, the toolbar via setPublishConfig, then edit-mode filling and link
	 * prefill.
	 */
	private void loadClassType() {
		Net net = Net.url(API.Show.circleTypeClass);
		net.param("circle_id",circle_id);
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if(!result.success()){
					return;
				}
				String hint = SafeJsonUtil.getString(result.json(),"publish_tips_text");
				// The server hint replaces the one from setData; an empty value falls back to the
				// fixed prompt.
				contentV.setHint( TextUtils.isEmpty(hint) ? "来吧，尽情发挥…" : hint);
				// Fees apply to new posts only, so edits never load payConfig and showPayTips
				// posts directly.
				if(TextUtils.isEmpty(contentId)){
					payConfig = SafeJsonUtil.getJSONObject(result.json(),"pay_config");
					// A missing is_open_pay or -1 hides the banner; any other value shows it with
					// pay_num, where an empty amount reads "0".
					showToastV.setVisibility(payConfig.getInteger("is_open_pay")==null || payConfig.getInteger("is_open_pay")==-1 ? View.GONE:View.VISIBLE);
					String money = payConfig.getString("pay_num");
					if(TextUtils.isEmpty(money)){
						money = "0";
					}
					showToastV.setText("该圈子发帖需要付费"+money+SafeJsonUtil.getString(payConfig, "unit"));
				}
				List<ThreadPostItem.TypesBean> classTypeList = SafeJsonUtil.parseList(result.getList(),ThreadPostItem.TypesBean.class);
				boolean isContaintype = classTypeList!=null&&classTypeList.size()>0?true:false;
				sortBox.setVisibility(isContaintype?View.VISIBLE:View.GONE);
				typeLineV.setVisibility(isContaintype?View.VISIBLE:View.GONE);
				if(isContaintype){
					bindType(classTypeList);
					// Only read when types exist, so a circle without types never requires one.
					typeRequire = "1".equals(SafeJsonUtil.getString(result.json(),"type_require"));
				}
				JSONObject user_publish_privacy = SafeJsonUtil.getJSONObject(result.jo,"user_publish_privacy");
				if("1".equals(SafeJsonUtil.getString(user_publish_privacy,"show_sync_user_home"))){
					findViewById(R.id.sync_layout).setVisibility(View.VISIBLE);
				}
				// Dotted keys such as "niming_config.is_open" address nested values inside
				// user_publish_privacy.
				niming_config_is_open = SafeJsonUtil.getBoolean(user_publish_privacy,"niming_config.is_open");
				voiceConfigJo = SafeJsonUtil.getJSONObject(user_publish_privacy,"voice_config");//录音
				attachConfigJo = SafeJsonUtil.getJSONObject(user_publish_privacy,"attach_config");//附件
				settingV.setVisibility(SafeJsonUtil.getBoolean(user_publish_privacy, "show_content_privacy")? View.VISIBLE:View.GONE);//内容设置
				contentAuthConfig.setOriginalLink(SafeJsonUtil.getString(user_publish_privacy, "original_link"));
				model.getCollectionManage().setValue(SafeJsonUtil.parseBean(user_publish_privacy.getString("collect_manage"), CollectionManageBean.class));
				showPostAttachMentLayout.setAttachConfigJo(attachConfigJo);//附件传递进去
				// Must run before showSecondEditContent, which depends on the tool views it
				// registers.
				setPublishConfig(user_publish_privacy);
				if(!TextUtils.isEmpty(contentId)){
					if(ShowPostActivity.this.result!=null){
						showSecondEditContent();//二次编辑
					}
				}
				// Link prefill runs only when both linkId and linkType came with the intent.
				if(TextUtils.isEmpty(linkId)||TextUtils.isEmpty(linkType)){
					//非link跳转都不执行
				} else{
					if("common_web".equals(linkType)){
						// A passed job JSON wins; otherwise a type-1 card is built from the title,
						// link id as URL and cover.
						if(!TextUtils.isEmpty(jobJo)){
						  showLink(SafeJsonUtil.parseJSONObject(jobJo));
						}else {
							JSONObject joJsonObject = new JSONObject();
							joJsonObject.put("title", linkTitle);
							joJsonObject.put("link", linkId);
							joJsonObject.put("cover", linkPic);
							joJsonObject.put("type", 1);
							showLink(joJsonObject);
						}
					} else{
			    		Net net =Net.url(API.Show.appContentTurnLink);
			    		net.param("type", linkType);
			    		net.param("content_id", linkId);
			    		net.get(new Task<Result>() {
							@Override
							public void onResult(Result result) {
								if(result.success()){
									JSONObject re =result.getData();
								    showLink(re);
								}
							}
						});
				    }
				} 
			}
		});
	}
	/**
	 * Rebuilds the type chips. The chip matching typeId starts selected; a tap recolors all chips
	 * and stores the tapped item's id.
	 */
	private void bindType(List<ThreadPostItem.TypesBean> items) {
		sortBox.removeAllViews();
		int padding = IUtil.dip2px(this, 10);
		final OnClickListener typeClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewGroup viewGroup = (ViewGroup) v.getParent();
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					TextView child = (TextView) viewGroup.getChildAt(i);
					// Each sibling is cast to TextView, which holds because sortBox only receives
					// chips from this method.
					ShapeUtil.shapeRect(child, IUtil.dip2px(getActivity(), 16), child.equals(v) ? getResources().getColor(R.color.link) : Color.parseColor("#F5F6F8"));
					child.setTextColor(child.equals(v) ? white : grey_dark);
				}
				typeId = "" + ((ThreadPostItem.TypesBean) v.getTag()).getId();
			}
		};
		for (ThreadPostItem.TypesBean item : items) {
			TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.text_sort, null);
			textView.setText(item.getName());
			boolean selected = !TextUtils.isEmpty(typeId) && typeId.equals("" + item.getId());
			ShapeUtil.shapeRect(textView, IUtil.dip2px(getActivity(), 16), selected ? getResources().getColor(R.color.link) : Color.parseColor("#F5F6F8"));
			textView.setTextColor(selected ? white : grey_dark);
			textView.setOnClickListener(typeClickListener);
			textView.setTag(item);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = padding;
			sortBox.addView(textView, params);
		}
	}
	/**
	 * Builds the tool list in a fixed order, then places it: up to five or six direct slots,
	 * right-aligned with empty leading slots when short, and the overflow rows for the rest. Also
	 * sets up circle switching and anonymous posting.
	 */
	public void setPublishConfig(JSONObject user_publish_privacy) {
		if(AppAbilitySplit.judgeCirclePostAbility()){
			locationLayout.setVisibility(View.GONE);
		}
		JSONArray toolArray = new JSONArray();

		JSONObject pic = new JSONObject();
		pic.put("name", "图片");pic.put("type", 1);pic.put("res", R.drawable.editor_toolbar_btn_picture_n);
		toolArray.add(pic);

		JSONObject at = new JSONObject();
		at.put("name", "at");at.put("type", 2);at.put("res", R.drawable.editor_toolbar_btn_at_n);
		toolArray.add(at);
		
		// Index of the topic tool. Picture and at always come first, so the topic tool lands at
		// index 2 and the value is 2 either way; the recommended-topic bubble is anchored from it.
		int defaultIndex = 2;//默认正常位置
		
		if(isOpenTopic){
			//除话题工具条变特殊，其他都按照正常顺序来
			JSONObject topic = new JSONObject();
			topic.put("name", "话题");topic.put("type", 3);topic.put("res", R.drawable.editor_toolbar_btn_opic_of_conversation_n);
			toolArray.add(topic);
			defaultIndex = toolArray.size() - 1;
		}
		// Voice, faces, attachments, links, goods and PC post also need judgeCirclePostAbility;
		// vote, long post and reprint depend only on the config.
		if(AppAbilitySplit.judgeCirclePostAbility()&&SafeJsonUtil.getInteger(user_publish_privacy,"voice_config.open_voice") ==1){
			JSONObject maligion = new JSONObject();
			maligion.put("name", "录音");maligion.put("type", 4);maligion.put("res", R.drawable.editor_toolbar_btn_sound_recording_n);
			toolArray.add(maligion);
		}
		if(AppAbilitySplit.judgeCirclePostAbility()){
			JSONObject face = new JSONObject();
			face.put("name", "表情");face.put("type", 5);face.put("res", R.drawable.editor_toolbar_btn_expressione_n);
			toolArray.add(face);
		}
		if(SafeJsonUtil.getInteger(user_publish_privacy,"open_vote_txt") ==1){
			JSONObject vote = new JSONObject();
			vote.put("name", "投票");vote.put("type", 6);vote.put("res", R.drawable.editor_toolbar_btn_vote_n);
			toolArray.add(vote);
			
			// A vote launch opens vote creation right away, but only when the circle allows votes.
			if("1".equals(showVote)){
				onVote();
			}
		}
		if(AppAbilitySplit.judgeCirclePostAbility()&&SafeJsonUtil.getInteger(user_publish_privacy,"attach_config.open_attach") ==1){
			JSONObject attachment = new JSONObject();
			attachment.put("name", "附件");attachment.put("type", 7);attachment.put("res", R.drawable.editor_toolbar_btn_enclosure_n);
			toolArray.add(attachment);
		}
		if(AppAbilitySplit.judgeCirclePostAbility()&&SafeJsonUtil.getInteger(user_publish_privacy,"open_link")==1){
			JSONObject link = new JSONObject();
			link.put("name", "链接");link.put("type", 8);link.put("res", R.drawable.editor_toolbar_btn_link_n);
			toolArray.add(link);
		}

		if(SafeJsonUtil.getInteger(user_publish_privacy,"content_text_config.is_open")==1){
			JSONObject longContent = new JSONObject();
			longContent.put("name", "长文");longContent.put("type", 9);longContent.put("res", R.drawable.editor_toolbar_btn_long_essay_n);
			toolArray.add(longContent);
		}
		if(AppAbilitySplit.judgeCirclePostAbility()&&SafeJsonUtil.getInteger(user_publish_privacy,"open_goods")==1){
			JSONObject goods = new JSONObject();
			goods.put("name", "商品");goods.put("type", 10);goods.put("res", R.drawable.editor_toolbar_btn_commodity_n);
			toolArray.add(goods);
		}
		// Passed to the goods panel, not a tool of its own.
		openGoodsRecommend = SafeJsonUtil.getInteger(user_publish_privacy,"open_goods_recommend")==1;
		if(SafeJsonUtil.getInteger(user_publish_privacy,"open_retweet")==1){
			JSONObject reprint = new JSONObject();
			reprint.put("name", "转载");reprint.put("type", 11);reprint.put("res", R.drawable.editor_toolbar_btn_reprint_n);
			toolArray.add(reprint);
		}
		if(AppAbilitySplit.judgeCirclePostAbility()&&SafeJsonUtil.getInteger(user_publish_privacy,"can_pc_publish")==1){
			JSONObject pcPost = new JSONObject();
			pcPost.put("name", "PC发文");pcPost.put("type", 12);pcPost.put("res", R.drawable.editor_toolbar_btn_pc_release_n);
			toolArray.add(pcPost);
		}
		
		//配置------动态工具处理start
		moreToolV.setVisibility(toolArray.size()>=6?View.VISIBLE:View.GONE);
		imageTools[5].setVisibility(toolArray.size()<6?View.VISIBLE:View.GONE);//第六个工具默认隐藏
		int directNum = toolArray.size() >= 6 ? 5 : 6;//直接显示的工具个数
		int divideNum = toolArray.size() >= 6 ? 0 : 6 - toolArray.size();//需要占位布局的个数
		
		// Example with four tools: divideNum is 2, so the topic tool sits in slot 4 and the bubble
		// may be 2/6 of the screen wide; only slot 5 allows 3/6.
		int topicLocationIndex = defaultIndex + divideNum;//真实在toolbar上的位置
		int topicWidth = (topicLocationIndex == 5 ? 3 : 2) * IUtil.getDisplayWidth() / 6;//需要指定大小
		
		ConstraintLayout.LayoutParams topicRecommendLayoutParams = (ConstraintLayout.LayoutParams)topicRecommedV.getLayoutParams();
		topicRecommendLayoutParams.rightToRight = imageTools[topicLocationIndex].getId();
		topicRecommendLayoutParams.leftToLeft = imageTools[topicLocationIndex].getId();
		topicRecommedV.setMaxWidth(topicWidth);//最大宽度
		topicRecommedV.setLayoutParams(topicRecommendLayoutParams);
		
		// Slot i gets tool i minus divideNum. With four tools, slots 0 and 1 stay empty and
		// untagged, and slots 2 to 5 get tools 0 to 3.
		for(int i=0;i<directNum;i++){//正方形工具条
			if(i >= divideNum && toolArray.size() > i-divideNum){//大数组中的位置
				JSONObject tool = SafeJsonUtil.getJSONObjectFromArray(toolArray, i-divideNum);
				imageTools[i].setImageResource(SafeJsonUtil.getInteger(tool,"res"));
				imageTools[i].setTag(SafeJsonUtil.getInteger(tool,"type"));
				imageTools[i].setOnClickListener(toolClickListener);
				toolList.add(imageTools[i]);
			}
		}
		// Overflow index is directNum + 4*row + column. Example with nine tools: tools 5 to 8 fill
		// the first row, and the second row stays empty.
		for(int i=0;i<toolLayouts.length;i++){//展开工具条中的单行
			for(int j=0;j<4;j++){//单行中的4个
				LinearLayout item = (LinearLayout) toolLayouts[i].getChildAt(j);
				if(toolArray.size() > directNum + 4 * i + j){//大数组总的位置
					JSONObject tool = SafeJsonUtil.getJSONObjectFromArray(toolArray, directNum + 4 * i + j);
					ImageView iv = (ImageView) item.getChildAt(0);
					TextView tv = (TextView) item.getChildAt(1);
					iv.setImageResource(SafeJsonUtil.getInteger(tool, "res"));
					tv.setText(SafeJsonUtil.getString(tool, "name"));
					item.setTag(SafeJsonUtil.getInteger(tool,"type"));
					item.setOnClickListener(toolClickListener);
					toolList.add(item);
				}
			}
		}
		//配置-----动态工具处理end

		if(!"1".equals(disableSwitchCircle)&&SafeJsonUtil.getInteger(user_publish_privacy,"can_change_circle")==1&&TextUtils.isEmpty(contentId)){
			// Switching also requires finished picture and video uploads, since the switch hands
			// the current media over as predata. Both chooser screens answer with request 2999.
			findViewById(R.id.titlelayout).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!picUploadLayoutV.isUploadOk()){
						showToast("图片上传中…请稍后切换版块");
						return;
					}
					if(!videoThumbnailV.checkUploadVideoOk()){
						showToast("视频正在上传中…请稍后切换版块");
						return;
					}
					if("1".equals(siteConfig.change_post_is_go_tree)){
						Intent intent = new Intent(getActivity(), BottomSheetFragmentDisplayActivity.class);
						intent.putExtra("url", getString(R.string.app_code) + "://groupTree?choose=1");
						startActivityForResult(intent, 2999);
					}else{
					  Intent intent = new Intent(getActivity(), AllCircleActivity.class);
					  startActivityForResult(intent, 2999);
					}
				}
			});
			arrowV.setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.titlelayout).setOnClickListener(null);
			arrowV.setVisibility(View.GONE);
		}
		
		// Anonymous posting is offered only for new posts when the circle enables it; a long press
		// on the title opens the identity panel.
		if(niming_config_is_open&&TextUtils.isEmpty(contentId)){
			findViewById(R.id.titlelayout).setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					ChangeMagUserPanel changeMagUserPanel = new ChangeMagUserPanel(getActivity());
					popupContainerV.addPanel(changeMagUserPanel);
					behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
					changeMagUserPanel.setOnClickCallback(new ChangeMagUserPanel.OnClickCallback() {
						@Override
						public void onClickCallback(String vest_user_id, String vest_name, String vest_head, MagUserItem item) {
							// An empty vest id means the real account was chosen, so its head and
							// name come back and the label returns to "匿名发布".
							userHeadV.loadView(TextUtils.isEmpty(vest_user_id) ? Ioc.get(UserPreference.class).head : vest_head, R.color.image_def, true);
							userNameV.setText(TextUtils.isEmpty(vest_user_id) ? Ioc.get(UserPreference.class).name : vest_name);
							behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
							ShowPostActivity.this.vest_user_id = vest_user_id;
							ShowPostActivity.this.vest_name = vest_name;
							ShowPostActivity.this.vest_head = vest_head;
							TextView nimingText = findViewById(R.id.niming_text);
							ImageView nimingIcon = findViewById(R.id.niming_icon);
							nimingText.setText(TextUtils.isEmpty(vest_user_id) ? "匿名发布" : "已匿名");
							nimingText.setTextColor(TextUtils.isEmpty(vest_user_id) ? ContextCompat.getColor(getActivity(),R.color.grey_shallow) : Color.parseColor("#586B94"));
							nimingIcon.setImageResource(TextUtils.isEmpty(vest_user_id) ? R.drawable.niming_n : R.drawable.niming_o);
						}
						
						@Override
						public void onCancle() {
							behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
						}
					});
					return true;
				}
			});
			findViewById(R.id.niming).setVisibility(View.VISIBLE);
			findViewById(R.id.niming).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The anonymity button reuses the title's long-click handler to open the same
					// panel.
					findViewById(R.id.titlelayout).performLongClick();
				}
			});
			
		}
	}
	/**
	 * 工具点击事件
	 */
	OnClickListener toolClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the TYPE_* code set in setPublishConfig.
			int type = (Integer) v.getTag();
			if(type == TYPE_PIC){
				picDefSelect();
			}else if(type == TYPE_AT){
				onAt();
			}else if(type == TYPE_TOPIC){
				topicLayoutClick();
			}else if(type == TYPE_MIC){
				audioTypeSelect();
			}else if(type == TYPE_FACE){
				onFace(v);
			}else if(type == TYPE_VOTE){
				onVote();
			}else if(type == TYPE_ATTACHMENT){
				// Attachments from the server block this tool, but only once an edit has loaded
				// them.
				if(hasAttachOnSecondEdit){
					showToast("暂不支持编辑");
					return;
				}
				// Sends the attachment config and the current attachments; the result comes back
				// with request 4160.
				Intent intent = new Intent(getActivity(),FileOperationActivity.class);
				if(attachConfigJo!=null){
					intent.putExtra("attachConfigJo", attachConfigJo.toJSONString());
				}
				intent.putExtra("result",showPostAttachMentLayout.getAttachmentResult().toJSONString());
				startActivityForResult(intent, 4160);
			}else if(type == TYPE_LINK){
				// Stored in the field so the launcher registered in onCreate can forward results
				// to this panel.
				reprintedPanel = new AddLinkPanel(getActivity(), new AddLinkPanel.AddLinkCallback() {
					@Override
					public void addLink(JSONObject object) {
						showLink(object);
					}

					@Override
					public void onCancle() {
						behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
					}
				});
				popupContainerV.addPanel(reprintedPanel);
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			}else if(type == TYPE_LONGCONTENT){
				// Moves the content into the long-post editor: text with pictures or video, goods
				// and location go as predata, and this screen finishes.
				if(!TextUtils.isEmpty(contentId)){//二次编辑不支持长文编辑
					showToast("暂不支持编辑");
					return;
				}
				if(TextUtils.isEmpty(circle_id)){
					showToast("请先选择版块");
					return;
				}
				JSONObject longJo = new JSONObject();
				JSONArray richContent = new JSONArray();
				if(videoLayoutV.getVisibility()!=View.VISIBLE){
					richContent.add(picUploadLayoutV.getRichContentToJo(contentV.getText().toString()));
				}else{
					richContent.add(videoThumbnailV.getRichContentToJo(contentV.getText().toString()));
				}
				if(goodsJo!=null){
					longJo.put("goods", goodsJo);
				}
				longJo.put("richContent", richContent);
				JSONObject locationJo = new JSONObject();
				locationJo.put("address", location);
				locationJo.put("lng", lng);
				locationJo.put("lat", lat);
				if(!TextUtils.isEmpty(location)){
					longJo.put("location", locationJo);
				}

				Intent intent = new Intent();
				intent.setClass(getActivity(), LongContentPostAcitivity.class);
				intent.putExtra("circleId", circle_id);
				intent.putExtra("title", circleTitle);
				intent.putExtra("predata", longJo.toJSONString());
				startActivity(intent);
				finish();
			}else if(type == TYPE_GOODS){
				// A chosen product replaces goodsJo with cover, title, price and linkurl, then
				// showGoods blocks the conflicting tools.
				AddGoodsPanel addGoodsPanel = new AddGoodsPanel(getActivity(), openGoodsRecommend);
				popupContainerV.addPanel(addGoodsPanel);
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				addGoodsPanel.setOnClickCallback(new AddGoodsPanel.OnClickCallback() {
					@Override
					public void onClickCallback(ShowGoodsItem item) {
						goodsJo = new JSONObject();
						goodsJo.put("cover",item.getCover());
						goodsJo.put("title",item.getTitle());
						goodsJo.put("price",item.getPrice());
						goodsJo.put("linkurl",item.getLinkurl());
						showGoods();
						behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
					}
					@Override
					public void onCancle() {
						behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
					}

				});
			}else if(type == TYPE_REPRINT){//转载

				// Fills the text and compresses each picture path into the grid; mediatype becomes
				// 1 so toPost sends the picture aids.
				ReprintedPanel reprintedPanel = new ReprintedPanel(getActivity(), new ReprintedPanel.ReprintedCallback() {
					@Override
					public void reprinted(String content, List<String> lists) {
						mediatype = 1;
						contentV.setText(content);
						for (int i = 0; i < lists.size(); i++) {
							picUploadLayoutV.compressPhoto(lists.get(i));
						}
					}
					@Override
					public void onCancle() {
						behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
					}
				});
				popupContainerV.addPanel(reprintedPanel);
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

			}else if(type == TYPE_PC_POST){
				// Opens the PC posting page through the URL scheme router.
				UrlScheme.toUrl(getActivity(), API.Show.pcPosterArticle);
			}
		}
	};
	/**
	 * Topics inserted into the text; entries are only appended here.
	 */
	private ArrayList<Topic> mList = new ArrayList<>();
	/**
	 * Chosen address. Non-empty means a place is attached, and toPost then sends it with lng and
	 * lat instead of the device fix.
	 */
	private String location;

	/**
	 * Set when the recommendation request is made, so onActivityResult does not request it a
	 * second time.
	 */
	boolean hasShowRecommendTopic=false;
	/**
	 * Shows the first recommended topic as a bubble for three seconds. Skipped for edits, without
	 * a circle, or when topics are off.
	 */
	private void loadAllTopic() {
		if(!TextUtils.isEmpty(contentId)){
			//二次编辑
			return;
		}
		if(TextUtils.isEmpty(circle_id)){
			return;
		}
		if(!isOpenTopic){
			return;
		}
		hasShowRecommendTopic = true;
		Net net = Net.url("https://app.example/mag/circle/v1/Show/topicRecommend");
		net.param("circle_id",circle_id);
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if(result.success()){
					// Only the first topic is used; an empty list shows nothing.
					List<Topic> recommendTopics = JSON.parseArray(result.getList().toJSONString(), Topic.class);
					if(recommendTopics==null||recommendTopics.size()==0){
						return;
					}
					Topic recommByAll = recommendTopics.get(0);
					topicRecommedV.setVisibility(View.VISIBLE);
					topicRecommedV.setText(recommByAll.getName());//设置话题内容
					topicRecommedV.setTag(recommByAll);
					topicRecommedV.setOnClickListener(ShowPostActivity.this);
					topicRecommedV.postDelayed(new Runnable() {
						@Override
						public void run() {
							topicRecommedV.setVisibility(View.GONE);
						}
					}, 3000);
				}
			}
		});
	}

	/**
	 * Sets the title and the publish action, binds the face panel, and makes taps on the editor
	 * close the open panel.
	 */
	private void setData() {
		setTitle("发布到 "+circleTitle);
		getNavigator().setActionText("发布", new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps within 1000 ms of the last one are ignored.
				if(OnClickUtil.isFastDoubleClick(1000)){
					return;
				}
				// Without a circle the publish tap opens the circle chooser instead; in edit mode
				// the title has no listener, so nothing happens.
				if(TextUtils.isEmpty(circle_id)){
					findViewById(R.id.titlelayout).performClick();
					return;
				}
				if(toCheck()){
					showPayTips();
				}
			}
		});
		
		contentV.setHint(hint);
		facelayout.bindFunction(this, contentV, new FaceGroupLayout.CustomFaceClick() {
			@Override
			public void onClick(final JSONObject jo) {
				// Custom faces are cached as permanent files keyed by emotion_url; a missing file
				// is downloaded to that path and then added the same way.
				final File file = FileUtil.getPermanentPictureFile(SafeJsonUtil.getString(jo,"emotion_url"));
				if(file.exists()){
					mediatype = 1;
					picUploadLayoutV.addImage(file, SafeJsonUtil.getString(jo, "emotion"));
					setUnexitTool(true,TYPE_PIC_UNEXIT_COLUMN);
					picUploadLayoutV.setVisibility(View.VISIBLE);
					videoLayoutV.setVisibility(View.GONE);
				}else{
					Net.url(SafeJsonUtil.getString(jo,"emotion_url")).download(file.getAbsolutePath(),new Task<File>() {
						@Override
						public void onResult(final File result) {
							mediatype = 1;
							picUploadLayoutV.addImage(result, SafeJsonUtil.getString(jo, "emotion"));
							setUnexitTool(true,TYPE_PIC_UNEXIT_COLUMN);
							picUploadLayoutV.setVisibility(View.VISIBLE);
							videoLayoutV.setVisibility(View.GONE);
						}
					});
				}
			}
		}, true);
		
		//点击输入框隐藏操作模块
		contentV.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch to the EditText, so the cursor and keyboard
				// still work.
				hideToolbarOperation();
				return false;
			}
		});
	}
	
	/**
	 * Posts directly unless payConfig has is_open_pay equal to 1, in which case the fee must be
	 * confirmed first.
	 */
	private void showPayTips(){
		try {
			if(payConfig!=null && payConfig.getInteger("is_open_pay")!=null && payConfig.getInteger("is_open_pay")==1){
				String money = payConfig.getString("pay_num");
				if(TextUtils.isEmpty(money)){
					money = "0";
				}
				Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "当前发布圈子需要支付"+money+SafeJsonUtil.getString(payConfig, "unit")+"，确认发布？", "取消", "确认", new DialogCallBack() {
					@Override
					public void onClick(int index) {
						// -1 is the choice labeled "确认".
						if(index==-1){
							toPost();
						}
					}
				});
			}else{
				toPost();
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	/**
	 * Checks in order: some content (text, a picture or a visible video), a type when required,
	 * finished picture and video uploads, and no request already running.
	 */
	private boolean toCheck() {
		if (TextUtils.isEmpty(contentV.getText().toString())&& picUploadLayoutV.getPics().size()<1 && videoLayoutV.getVisibility() != View.VISIBLE) {
			showToast("请添加内容或图片!");
			return false;
		}
		if(typeRequire && TextUtils.isEmpty(typeId)){
			showToast("请选择主题分类");
			return false;
		}
		if(!picUploadLayoutV.isUploadOk()){
			showToast("图片上传中…请稍后");
			return false;
		}
        if(!videoThumbnailV.checkUploadVideoOk()){
			showToast("视频正在上传中…请稍后");
			return false;
		}
		if(!canPost){
			return false;
		}
		return true;
	}
	/**
	 * Offers shooting and album. The switch treats 1 as album and 0 as shooting, matching the tags
	 * on the two rows.
	 */
	public void picDefSelect() {
		IUtil.hideSoftInput(contentV);
		ActionSheet actionSheet = new ActionSheet(getActivity());
		View shootView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
		if("1".equals(siteConfig.global_is_open_senior_shoot)&& TabConfig.getInstance().isQiniu_video()){
			((TextView) shootView.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
			((TextView) shootView.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
		}else{
			((TextView) shootView.findViewById(R.id.name)).setText(R.string.post_shooting);
			((TextView) shootView.findViewById(R.id.des)).setVisibility(View.GONE);
		}
		View albumView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
		((TextView) albumView.findViewById(R.id.name)).setText(R.string.post_album);
		((TextView) albumView.findViewById(R.id.des)).setVisibility(View.GONE);
		shootView.setOnClickListener(actionSheet);
		shootView.setTag("0");
		albumView.setTag("1");
		albumView.setOnClickListener(actionSheet);
		actionSheet.addItemView(shootView);
		actionSheet.addItemView(albumView);
		actionSheet.show(getActivity());
		actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
			@Override
			public void onAction(Integer object) {
				switch (object) {
					case 1:
						picUploadLayoutV.getPicFromPhoto();
						break;
					case 0:
						//调用视频拍摄
						if("1".equals(siteConfig.global_is_open_senior_shoot)&& TabConfig.getInstance().isQiniu_video()){
							UrlSchemeProxy.seniorShortVideo(getActivity()).uploadType("1").goForResult(4099);
						}else{
							UrlSchemeProxy.videoRecord(getActivity()).uploadType("1").goForResult(4099);
						}
						break;
				}
			}
		});
	}
	/**
	 * True after the permission check starts a location client; cleared when the client cannot be
	 * created or reports invalid coordinates. Controls device coordinates in toPost and the
	 * near_post event.
	 */
	boolean isLocation = false;
	
	/**
	 * Builds and sends the post. canPost is cleared for the request and set again on every path
	 * that ends without success: pending audio or attachment uploads, a failed result, or a
	 * request error.
	 */
	private void toPost(){
		if(!canPost){
			return;
		}
		// Fills atUserIdsStr with the ids of mentioned users still present in the text.
		checkUser();//检测是否有新用户
		canPost=false;
		Net net = Net.url("https://app.example/mag/circle/v3/Show/contentAdd");
		if(!TextUtils.isEmpty(contentId)){
			net = Net.url(API.Show.editContent);
			net.param("content_id", contentId);
		}else{
			net.param("circle_id", circle_id);
		}
		// A checked box sends -1; the dialog in onCreate describes that as publishing to the
		// circle only.
		net.param("is_sync_home_page",syncCheckBoxV.isChecked() ? -1 : 1);
		net.param("content", TextFaceUtil.addALabel(contentV.getText().toString()));
		if(!TextUtils.isEmpty(vest_user_id)){
			net.param("vest_id",vest_user_id);
		}
		if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
			net.param("auth",Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
		}
		// Picture aids go only with mediatype 1; video posts send their thumbnail aid as pics
		// further down.
		if(mediatype == TYPE_PIC){
			net.param("pics", picUploadLayoutV.getPicAids());
		}
		
		// A chosen place wins; otherwise the device fix is sent when location is on.
		if(!TextUtils.isEmpty(location)){
			net.param("location", location);
			net.param("lng", lng);
			net.param("lat", lat);
		}else if(isLocation){
			net.param("lng", locationBean.getLongitude());
			net.param("lat", locationBean.getLatitude());
			netParams.setNetParams(net);
		}
		//商品信息
		if(goodsJo!=null){
			net.param("goods_info",goodsJo.toJSONString());
		}
		//投票信息
		if(voteJo!=null){
			net.param("vote_content",voteJo.toJSONString());
		}
		//帖子权限配置
		if(contentAuthConfig!=null){
			net.param("can_copy",contentAuthConfig.getCanCopy());
			net.param("can_down",contentAuthConfig.getCanDown());
			net.param("is_origin",contentAuthConfig.getIsOrigin());
			net.param("can_origin_pic",contentAuthConfig.getCanOriginPic());
		}
		//合集
		if(model.getCollectionBean().getValue()!=null) {
			net.param("collect_id",model.getCollectionBean().getValue().id);
		}

		//主题分类
		net.param("type_id",typeId);
		//录音信息
		if(showPostAudioDataView.hasAudio()){
		    // An unfinished upload aborts the request with a toast and re-enables posting, so the
		    // user can tap publish again.
		    if(!showPostAudioDataView.isUploadOk()){
		    	showToast("语音上传中，请稍后发布");
		    	canPost=true;
		    	return;
		    }else{
		    	net.param("voice", showPostAudioDataView.getPostParams().toJSONString());
		    }
			
		}
		if(showPostAttachMentLayout.hasAttachement()){
			if(!showPostAttachMentLayout.isUploadOk()){
		    	showToast("附件上传中，请稍后发布");
		    	canPost=true;
		    	return;
			}
			net.param("attach_infos", showPostAttachMentLayout.getPostAttachArray().toJSONString());
		}
		//链接信息
		if(linkJo!=null){
			net.param("rel_attach_info", linkJo.toJSONString());
		}
		// "near" posts without a chosen place use the device fix, or the intent coordinates when
		// either device value is 0.
		if("near".equals(type)&&TextUtils.isEmpty(location)){
			if(!(locationBean.getLatitude()==0||locationBean.getLongitude()==0)){
				net.param("lng", locationBean.getLongitude());
				net.param("lat", locationBean.getLatitude());
			}else{
				net.param("lng", Double.parseDouble(longitude));
				net.param("lat", Double.parseDouble(latitude));
			}
		}
		if(!TextUtils.isEmpty(atUserIdsStr)){
			net.param("users", atUserIdsStr);
		}
		// Video posts need a finished upload object; it supplies both the video aid and the
		// thumbnail aid.
		if(mediatype == 2&&videoThumbnailV.getPic()!=null){
			net.param("video", videoThumbnailV.getPic().videoAid);
			net.param("pics", videoThumbnailV.getPic().thumbAid);
		}
		
		net.post(new Task<Result>() {
			@Override
			public void onResult(final Result result) {
				if(result.success()){
					// Only new posts report RESULT_OK, fire the feed events and tell SaveDraftUtil
					// the draft was published.
					if(TextUtils.isEmpty(contentId)){
						setResult(Activity.RESULT_OK);
						if("near".equals(type) || isLocation) {
							Ioc.get(EventBus.class).fireEvent("near_post");
						}
						if(!"true".equals(jumpTo)) {
							Ioc.get(EventBus.class).fireEvent("show_post");
						}
						saveDraftUtil.postSuccess();
					}
					// The share popup is built from sharedata in the response; closing it opens
					// the response's link and ends the screen.
					JSONObject data = result.json().getJSONObject("sharedata");
					Share share = SafeJsonUtil.parseBean(data,Share.class);
					ShareConfig shareConfig = ShareConfig.newBuilder(getActivity())
							.appendPlatItems(ShareConfig.platsExcludeLetter)
							.setShare(share)
							.setType(1)
							.setTypeValue(SafeJsonUtil.getString(data,"type_value"))
							.build();
					sharePostPopWindow = new SharePostPopWindow(getActivity(), shareConfig);
					sharePostPopWindow.show(getActivity());
					sharePostPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							UrlScheme.toUrl(getActivity(), JSON.parseObject(result.plain()).getString("link"));
							getActivity().finish();
						}
					});
				}else{
					canPost=true;
				}
				// Result codes 10001 and 1017 produce no toast; every other result shows its
				// message.
				if(!"10001".equals(result.code()) && !"1017".equals(result.code())){
					showToast(result.msg());
				}
				hideProgress();
			}
			@Override
			public void onError() {
				super.onError();
				canPost=true;
				hideProgress();
			}
		});
	}

    /**
     * Results are ignored unless RESULT_OK. Each request code maps to one tool: media 4097 to
     * 4099, location 4100, topic 4101, @ selection, circle switch 2999, video delete, vote 4151,
     * audio, attachments, permissions and collections.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode!=Activity.RESULT_OK){
        	return;
        }
        // A mediatype extra of 2 means video, with its path as element 0 of the "result" JSON
        // array; anything else goes to the picture grid.
        if(requestCode == 4097||requestCode == 4098||requestCode == 4099){
        	if(data!=null&&data.getIntExtra("mediatype", 0)==2){
        		videoPath = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
        		mediatype =2;
				picUploadLayoutV.setVisibility(View.GONE);
				videoLayoutV.setVisibility(View.VISIBLE);
				videoThumbnailV.onActivityResult(requestCode, resultCode, data);
			}else{
				mediatype =TYPE_PIC;
				picUploadLayoutV.setVisibility(View.VISIBLE);
				videoLayoutV.setVisibility(View.GONE);
				picUploadLayoutV.onActivityResult(requestCode, resultCode, data);
			}
			// Catches up on the topic bubble and keyboard that a camera launch postponed in
			// onCreate.
			if(!hasShowRecommendTopic){
				IUtil.delayShowSoftInput(contentV);
				loadAllTopic();
			}
			// Either media kind blocks the picture group's tools.
			setUnexitTool(true,TYPE_PIC_UNEXIT_COLUMN);
		}else if(requestCode == 4153){
			videoThumbnailV.onActivityResult(requestCode, resultCode, data);
		}else if(requestCode == 4100){
			// Type 0 clears the place, type 1 sets address and coordinates; other values change
			// nothing.
			if(data.getIntExtra("type",0) == 0){
				addressClose(addressCloseV);
			}else if(1 == data.getIntExtra("type",0)){
				location = data.getStringExtra("address");
				lng = data.getDoubleExtra("lng",0);
				lat = data.getDoubleExtra("lat",0);
				showAddress();
			}
		}else if(requestCode == 4101){
			// doDeal asks to remove the text's last character before the topic is inserted.
			if(data.getBooleanExtra("doDeal", false)){
				if(!TextUtils.isEmpty(contentV.getText().toString())){
					contentV.getText().delete(contentV.length()-1, contentV.length());
				}
			}
			String topicName = data.getStringExtra("name");//拿到内容
			// Inserts " name " as a topic span at the cursor.
			int index=contentV.getSelectionStart();
			SpannableString spannableString = TextFaceUtil.getSpanTopic(SpannableString.valueOf(" "+topicName+" "),"");
			contentV.getText().insert(index, spannableString);
			// The cursor moves past the insert only when that position lies inside the text.
			if (spannableString.length() + index <= contentV.getText().length()) {
				contentV.setSelection(index + spannableString.length());
			}
			Topic topic = new Topic();
			topic.setName(topicName);
			mList.add(topic);
		}else if(requestCode == IntentUtils.code_select_name){
			// This path removes the last character before inserting "@name "; the
			// code_select_name_click path below inserts without deleting.
			if(!TextUtils.isEmpty(contentV.getText().toString())){
				contentV.getText().delete(contentV.length()-1, contentV.length());
			}
			String atName = data.getStringExtra("atName");//拿到内容
			addUser(atName,data.getStringExtra("atUerId"));
			SpannableString spannableString = TextFaceUtil.getSpanAt(SpannableString.valueOf("@"+atName+" "),"");
			int selectionStartIndex=contentV.getSelectionStart();
			contentV.getText().insert(selectionStartIndex, spannableString);
			if (spannableString.length() + selectionStartIndex <= contentV.getText().length()) {
				contentV.setSelection(selectionStartIndex + spannableString.length());
			}
			IUtil.delayShowSoftInput(contentV);
		}else if(requestCode == IntentUtils.code_select_name_click){
			// Used by the at tool; mentions go into atUsers so checkUser can send their ids.
			String atName = data.getStringExtra("atName");//拿到内容
			addUser(atName, data.getStringExtra("atUerId"));
			SpannableString spannableString = TextFaceUtil.getSpanAt(SpannableString.valueOf("@"+atName+" "),"");
			int selectionStartIndex=contentV.getSelectionStart();
			contentV.getText().insert(selectionStartIndex, spannableString);
			if (spannableString.length() + selectionStartIndex <= contentV.getText().length()) {
				contentV.setSelection(selectionStartIndex + spannableString.length());
			}
			IUtil.delayShowSoftInput(contentV);
		}else if(requestCode == 2999){
			//切换版块
			String fid = data.getStringExtra("circleId");
			// Picking the current circle does nothing.
			if(circle_id.equals(fid)){
				return;
			}
			// This local type shadows the field and holds the chooser's "fid" extra.
			String type = data.getStringExtra("fid");
			String name  = data.getStringExtra("title");
			JSONObject predata = new JSONObject();
			JSONArray rich = new JSONArray();
			if(videoLayoutV.getVisibility()!=View.VISIBLE){
				rich.add(picUploadLayoutV.getRichContentToJo(contentV.getText().toString()));
			}else{
				rich.add(videoThumbnailV.getRichContentToJo(contentV.getText().toString()));
			}
			if(goodsJo!=null){
				predata.put("goods", goodsJo);
			}
			predata.put("richContent",rich);
			JSONObject locationJo = new JSONObject();
			locationJo.put("address", location);
			locationJo.put("lng", lng);
			locationJo.put("lat", lat);
			if(!TextUtils.isEmpty(location)){
				predata.put("location", locationJo);
			}
			// PostHelper receives the current text, media, goods and location, plus the draft ids
			// so the same draft is continued.
			new PostHelper(getActivity(), PostHelper.ForumType.Show).setPredata(predata).toChangeForum(type, fid, name,drafid,saveDraftUtil.getDraftMessageId(),isFromDraftBox);
		}else if(requestCode == IntentUtils.code_video_delete){
			// Deleting the video returns to picture mode and releases the picture group.
			picUploadLayoutV.setVisibility(View.VISIBLE);
			videoLayoutV.setVisibility(View.GONE);
			videoThumbnailV.setPic(null);
			setUnexitTool(false,TYPE_PIC_UNEXIT_COLUMN);
		}else if (requestCode == 4151) {
			// The created vote arrives as a JSON string under "VOTE_CREAT_CONENT".
			String voteContent = data.getStringExtra("VOTE_CREAT_CONENT");
			voteJo = SafeJsonUtil.parseJSONObject(voteContent);
			showVote();
		}else if (requestCode == 4168) {
			picUploadLayoutV.onActivityResult(requestCode,resultCode,data);
		}else if (requestCode == 4176) {
			JSONObject object = new JSONObject();
			object.put("time",data.getIntExtra("time",0));
			object.put("filePath",data.getStringExtra("filePath"));
			showPostAudioDataView.setData(object);
		}else if (requestCode == 4160 || requestCode == 4161) {//附件
			showPostAttachMentLayout.onActivityResult(requestCode,resultCode,data);
		}else if(requestCode==4162||requestCode==IntentUtils.code_image_zoom){//录音完成
			showPostAudioDataView.onActivityResult(requestCode,resultCode,data);
		}else if(requestCode == IntentUtils.code_content_auth_setting){//权限设置
			// The settings screen returns a whole new config, which replaces the current one.
			contentAuthConfig = data.getParcelableExtra("content_auth_setting");
		}else if(requestCode == IntentUtils.code_collection_create){//创建合集
			// A new collection becomes the selection, and the selection dialog closes.
			CollectionCreateBean resultBean =  data.getParcelableExtra("collection_create");
			if(resultBean!=null) {
				model.getCollectionBean().setValue(resultBean);
			}
			getCollectionSelectDialog().dismiss();
		}
    }
    /**
     * Every mention picked in this session, duplicates included; checkUser filters them.
     */
    List<AtUser> atUsers = new ArrayList<>();
    public void addUser(String name,String userId){
    	AtUser user = new AtUser();
    	user.setName(name);
    	user.setUserId(userId);
    	atUsers.add(user);
    }
	/**
	 * Both filters watch typed input: one gets the user's id, the other the circle and topic
	 * switch.
	 */
	private void setListener() {
		contentV.setFilters(new InputFilter[]{new EditInputFilter(getActivity(),Ioc.get(UserPreference.class).getUserId()+""),new TopicEditInputFilter(this, circle_id, isOpenTopic)});
	}


	boolean hasVoteOnSecondEdit =false;//二次编辑有投票字段时带进来
	boolean hasAttachOnSecondEdit =false;//二次编辑是否带回了附件
	public String checkUser(){
		for(AtUser atUser:atUsers){
			if(set.add(atUser)){
				newList .add(atUser);  
			}
		}
		//发表帖子的时候才真正检验
		String content= contentV.getText().toString();
		for(AtUser atUser:newList){
			if(!TextUtils.isEmpty(atUser.getName())){
				if(content.indexOf(atUser.getName())!=-1){
					atUserIdsStr=atUserIdsStr+ atUser.getUserId()+",";
				}
			}
		}
		return atUserIdsStr;
	}
	
	/**
	 * Chosen vest name and head, saved with the draft next to vest_user_id.
	 */
	String vest_name="";
	String vest_head="";
	/**
	 * set decides which mentions are new; newList keeps them in first-seen order for checkUser.
	 */
	HashSet<AtUser> set = new HashSet<AtUser>();
	List<AtUser> newList = new ArrayList<>();
	/**
	 * Comma-separated mention ids sent as "users" when non-empty.
	 */
	String atUserIdsStr = "";
	/**
	 * 0 means no media chosen, 1 pictures (TYPE_PIC), 2 video; toPost sends picture or video aids
	 * depending on it.
	 */
	int mediatype = 0;
	/**
	 * Guards toPost against a second request while one is running.
	 */
	boolean canPost = true;
	/**
	 * Handles a tap on the recommended-topic bubble. The topic limit is checked before the tag, so
	 * a full text refuses even a missing topic.
	 */
	@Override
	public void onClick(View v) {
		Topic topic = (Topic) v.getTag();
		if(isMaxTopic()){
			showToast("最多选择" + SafeJsonUtil.getInteger(siteConfig.choose_topic_max)+ "个话题");
			return;
		}
		if(topic==null){
			return;
		}
		toContent(topic);
		//展示话题的活动规则
		View topicLayout = LayoutInflater.from(ShowPostActivity.this).inflate(R.layout.show_popup_topic_participation,null,false);
		if(!TextUtils.isEmpty(topic.getActivity_rules())){
			MagWebView webView = topicLayout.findViewById(R.id.webview);
			webView.setVisibility(View.VISIBLE);
			// Activity rules are HTML strings loaded with a fixed base URL for relative links.
			webView.loadDataWithBaseURL("https://app.example/",topic.getActivity_rules(),"text/html","utf-8",null);
		}
		FrescoImageView topicPic = topicLayout.findViewById(R.id.cover_image);
		ViewGroup.LayoutParams params = topicPic.getLayoutParams();
		params.width = IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 80);
		// Cover is display width minus 80dp wide and display width * 90 / 246 high; on a 1080 px
		// screen the height is 97200 / 246 = 395 px with integer division.
		params.height =IUtil.getDisplayWidth() * 90 / 246;
		topicPic.setLayoutParams(params);
		topicPic.setWidthAndHeight(params.width, params.height);
		topicPic.loadView(topic.getCoverPic(),R.color.grey_bg);
		VideoPopupWindow popWindow = new VideoPopupWindow(ShowPostActivity.this, topicLayout);
		//话题开启活动时展示弹窗
		if("1".equals(topic.getIs_open_activity())){
			popWindow.show(ShowPostActivity.this);
		}
	}
	/**
	 * An empty or zero limit means no limit. Otherwise true once the text holds at least that many
	 * topics: with a limit of 3 and three topics, no more can be added.
	 */
	public boolean isMaxTopic() {
		return !TextUtils.isEmpty(siteConfig.choose_topic_max)&&
				SafeJsonUtil.getInteger(siteConfig.choose_topic_max)!=0&&
				TextFaceUtil.getMatchTopicCount(contentV.getText().toString())>=SafeJsonUtil.getInteger(siteConfig.choose_topic_max);
	}
	/**
	 * Back runs the same exit flow as the navigator back button.
	 */
	@Override
	public void onBackPressed() {
		showPostFinish();
	}

	/**
	 * Logged-in users pick a fan; the result returns as code_select_name_click. Others go to
	 * login.
	 */
	public void onAt() {
		if(UserApi.checkLogin()){
			UrlSchemeProxy.atFans(this).user_id(Ioc.get(UserPreference.class).getUserId()+"").goForResult(IntentUtils.code_select_name_click);
		}else{
			UrlSchemeProxy.login(this).go();
		}
	}
	ShowPostAudioDataView showPostAudioDataView;
	@Override
	protected void onResume() {
		super.onResume();
		if(picUploadLayoutV.getVisibility()!=View.VISIBLE){
			if(videoLayoutV.getVisibility()==View.VISIBLE){
			}
		}
	}
	/**
	 * Playing audio is toggled off when the screen stops.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if(showPostAudioDataView!=null&&showPostAudioDataView.isPlaying()){
			showPostAudioDataView.onPlayClick(null);
		}
	}
	
	/**
	 * Row 0 opens the in-page recorder panel, row 1 picks an audio file returned with request
	 * 4176.
	 */
	private void audioTypeSelect() {
		IUtil.hideSoftInput(contentV);
		ActionSheet actionSheet = new ActionSheet(getActivity());
		actionSheet.setItems("录音", true);
		actionSheet.setItems("添加音频文件", true); 
		actionSheet.show(getActivity());
		actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
			@Override
			public void onAction(Integer object) {
				switch (object) {
					case 0:
						//语音录制
						toolbarOperation(recordBoxV);
						break;
					case 1:
						//音频文件
						Intent intent = new Intent(getActivity(), AudioFileActivity.class);
						intent.putExtra("voiceConfigJo",voiceConfigJo);
						startActivityForResult(intent, 4176);
						break;
				}
			}
		});
	}
	/**
	 * Inserts " name " as a topic span at the cursor and records the topic; an empty name does
	 * nothing.
	 */
	private void toContent(Topic topic) {
		if(TextUtils.isEmpty(topic.getName())){
			return;
		}
		int index=contentV.getSelectionStart();
		Editable editable = contentV.getText();
		SpannableString spannableString = TextFaceUtil.getSpanTopic(SpannableString.valueOf(" "+topic.getName()+" "),"");
		editable.insert(index, spannableString);
		if (spannableString.length() + index <= contentV.getText().length()) {
			contentV.setSelection(index + spannableString.length());
		}
		mList.add(topic);
	}
	/**
	 * Opens topic search for the circle; needs a circle and room under the topic limit. The result
	 * returns with 4101.
	 */
	public void topicLayoutClick(){
		if(TextUtils.isEmpty(circle_id)){
			showToast("请先选择版块");
			return;
		}
		if(isMaxTopic()){
			showToast("最多选择" + SafeJsonUtil.getInteger(siteConfig.choose_topic_max)+ "个话题");
			return;
		}
		UrlSchemeProxy.search_topic(this).circle_id(circle_id).goForResult(4101);
	}

	public void onFace(View v) {
		toolbarOperation(facelayout);
	}
	//bid跳转投票页面
	@OnClick(R.id.bid_vote)
	public void onVote(){
		// Votes loaded for an edit cannot be changed; otherwise the current vote, if any, is
		// passed in for editing.
		if(hasVoteOnSecondEdit){
			showToast("暂不支持编辑");
			return;
		}
		Intent intent = new Intent(getActivity(),CreateVoteActivity.class);
		if(voteJo!=null){
			intent.putExtra("voteJoS",voteJo.toJSONString());
		}
		startActivityForResult(intent, 4151);
		
	}
	
	/**
	 * Removing the vote releases the vote group, which frees the picture, link, reprint, vote and
	 * long-post tools unless another group still blocks them.
	 */
	@OnClick(R.id.vote_delete)
	public void onVoteDelete(){
		voteJo = null;
		votelayout.setVisibility(View.GONE);
		setUnexitTool(false,TYPE_VOTE_UNEXIT_COLUMN);
	}
	
	/**
	 * The more button toggles the overflow box like any other panel.
	 */
	@OnClick(R.id.more)
	public void onMoreClick(View v){
		toolbarOperation(moreboxV);
	}
	
	/**
	 * Panel shown by the previous toolbarOperation call; it decides whether a call toggles or
	 * switches.
	 */
	private View latelyFrontView;
	/**
	 * True while the sheet is expanded; back then collapses it first.
	 */
	boolean isIntobehavior;
	/**
	 * 展开工具栏操作，录音，在键盘和工具栏之间切换
	 * @param frontView
	 */
	private void toolbarOperation(final View frontView){
		// Same panel as last time: if visible, hide panels and bring the keyboard back; if hidden,
		// show it again. Different panel: hide all and show the new one. Showing happens 200 ms
		// after the keyboard hide request.
		if(latelyFrontView == frontView){
			if(frontView.getVisibility()==View.VISIBLE){//键盘显示
				hideToolbarOperation();
				IUtil.showSoftInput(contentV);
			}else{//操作模块显示
				IUtil.hideSoftInput(contentV);
				frontView.postDelayed(new Runnable() {
					@Override
					public void run() {
						frontView.setVisibility(View.VISIBLE);
						frontView.bringToFront();
					}
				}, 200);
			}
		}else{
			IUtil.hideSoftInput(contentV);
			frontView.postDelayed(new Runnable() {
				@Override
				public void run() {
					hideToolbarOperation();
					frontView.setVisibility(View.VISIBLE);
					frontView.bringToFront();
				}
			}, 200);
		}
		latelyFrontView = frontView;
		// 210 ms runs after the 200 ms show, so the more icon reflects the overflow box's final
		// visibility.
		frontView.postDelayed(new Runnable() {
			@Override
			public void run() {
				moreToolV.setImageResource(moreboxV.getVisibility() == View.VISIBLE ? R.drawable.show_post_more_f : R.drawable.show_post_more_n);
			}
		}, 210);
	}
	
	//隐藏展示列，（运用了GONE，所以在显示布局的时候需要bringToFront,确保显示在上层）
	private void hideToolbarOperation(){
		for (int i = 0; i < panelBoxV.getChildCount(); i++) {
			panelBoxV.getChildAt(i).setVisibility(View.GONE);
		}
	}
	
	
	@OnTextChanged(R.id.content)
	public void onContentTextChanged(){
		String str = contentV.getText().toString();
		if(TextUtils.isEmpty(str)){
			return;
		}
		if(str.contains("#")){
		}
	}
	
	/**
	 * The place picker answers with request 4100.
	 */
	@OnClick(R.id.location)
	public void locationClick(){
		Intent intent = new Intent(this,ShowPositionActivity.class);
		startActivityForResult(intent, 4100);
	}
	
	/**
	 * Clears the place and returns the row to its "你在哪里?" prompt; toPost then falls back to the
	 * device fix.
	 */
	@OnClick(R.id.address_close)
	public void addressClose(View view){
		location = "";
		location = null;
		locPlaceV.setText("你在哪里?");
		locPlaceV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_shallow));
		addressCloseV.setVisibility(View.GONE);
		locIconV.setImageResource(R.drawable.show_post_location_n);
		locationLayout.setBackgroundResource(R.drawable.bg_show_post_loc_n);
	}
	
	/**
	 * Shows the chosen address in blue with a close button and no frame.
	 */
	public void showAddress(){
		locPlaceV.setText(location);
		locPlaceV.setTextColor(Color.parseColor("#586B94"));
		addressCloseV.setVisibility(View.VISIBLE);
		locIconV.setImageResource(R.drawable.show_post_location_f);
		locationLayout.setBackground(null);
	}
	
	/**
	 * Needs audio permission; quick repeat taps are ignored.
	 */
	@OnClick(R.id.iv_record_img)
	public void ivRcordLayoutClick(){
		PermissionChecker checker = new PermissionChecker(this);
		if(!checker.hasAudioPermission(this)){
			return;
		}
		if(!OnClickUtil.isFastDoubleClick()){
			RecordPopWindow popupWindow = new RecordPopWindow(getActivity());
			popupWindow.setData(voiceConfigJo);
			popupWindow.show();
			popupWindow.setFinishRecorderCallBack(new RecordPopWindow.AudioFinishRecorderCallBack() {
				@Override
				public void onFinish(float audioTimeLength, String audioAbsolutePath) {
					JSONObject object = new JSONObject();
					// Seconds are rounded to the nearest whole: 3.6 gives 4, 3.4 gives 3.
					object.put("time",(int)(audioTimeLength + 0.5f));
					object.put("filePath",audioAbsolutePath);
					showPostAudioDataView.setData(object);
					recordBoxV.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Plays the video full screen with a delete option; deleting returns code_video_delete.
	 * Without a videoPath the tap does nothing.
	 */
	@OnClick(R.id.videoplay_start)
	public void videoLayoutClick(){
		if(TextUtils.isEmpty(videoPath)){
			return;
		}
		Intent intent = new Intent(this, VideoPicActivity.class);
		intent.putExtra("url", videoPath);
		intent.putExtra("isDelete", "1");
		startActivityForResult(intent, IntentUtils.code_video_delete);
		overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
	}
	
	@OnClick(R.id.back)
	public void naviBackClick(){
		showPostFinish();
	}
	/**
	 * Read once when the activity object is constructed.
	 */
	boolean isOpenTopic = "1".equals(Ioc.get(SiteConfig.class).global_is_open_topic);
	private ContentAuthConfig contentAuthConfig =new ContentAuthConfig();
	private boolean niming_config_is_open = false;
	/**
	 * Starts empty, so fees stay off until loadClassType replaces it.
	 */
	JSONObject payConfig = new JSONObject();
	/**
	 * Back order: collapse an open sheet, dismiss the share popup, leave at once when nothing was
	 * entered, then ask. New posts offer saving a draft; edits warn that changes are lost.
	 */
	public void showPostFinish(){
		if(isIntobehavior){
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			return;
		}
		if(sharePostPopWindow!=null&&sharePostPopWindow.isShowing()){
			 sharePostPopWindow.dismiss();
			 return;
		}
		//弹出编辑界面后,直接退出
		if(TextUtils.isEmpty(contentV.getText().toString())&& picUploadLayoutV.getPics().size()<1&&videoLayoutV.getVisibility()!=View.VISIBLE){
			super.onBackPressed();
			return;
		}
		if(TextUtils.isEmpty(contentId)){
			Ioc.get(IDialog.class).showDialog(getActivity(), "提示" , "内容还没有发布，确定退出？" ,
					"保存草稿", "直接退出", new DialogCallBack() {
				@Override
				public void onClick(int index) {
					// SaveDraftUtil sees the choice first; -1 ("直接退出") leaves without saving, the
					// other button saves and finishes.
					saveDraftUtil.exitTip(index);
					if(index == -1){
						ShowPostActivity.super.onBackPressed();
					}else{
						saveDraf();
						finish();
					}
				}
			});
		}else{
			Ioc.get(IDialog.class).showDialog(getActivity(), "是否退出二次编辑" , "退出后将不保留修改内容" ,
					"放弃编辑", "继续编辑", new DialogCallBack() {
				@Override
				public void onClick(int index) {
					// Any choice other than -1 ("继续编辑") finishes without saving.
					if(index!=-1){
						finish();
					}
				}
			});
		}

	}

	/**
	 * 保存草稿
	 */
	public void saveDraf(){
		// Same structure as predata: one richContent entry with text and pictures or video, plus
		// location and vest when set.
		JSONObject data = new JSONObject();
		JSONArray rich = new JSONArray();
		if(videoLayoutV.getVisibility()!=View.VISIBLE){
			rich.add(picUploadLayoutV.getRichContentToJo(contentV.getText().toString()));
		}else{
			rich.add(videoThumbnailV.getRichContentToJo(contentV.getText().toString()));
		}
		data.put("richContent",rich);
		JSONObject locationJo = new JSONObject();
		locationJo.put("address", location);
		locationJo.put("lng", lng);
		locationJo.put("lat", lat);
		if(!TextUtils.isEmpty(location)){
			data.put("location", locationJo);
		}
		if(!TextUtils.isEmpty(vest_user_id)){
			JSONObject vest = new JSONObject();
			vest.put("vest_id",vest_user_id);
			vest.put("name",vest_name);
			vest.put("head",vest_head);
			data.put("vest",vest);
		}
		// Keeps the returned id so later saves and a circle switch use the same draft.
		drafid = saveDraftUtil.saveDraft(PostHelper.ForumType.Show,data,circle_id,"",circleTitle);
	}
	//百度地图
	private LocationClient mLocationClient;
	/**
	 * Holds the device fix written by the location listener.
	 */
	private LocationBean locationBean = new LocationBean();
	/**
	 * Coordinates of the chosen place, stored together with location.
	 */
	Double lat;
	Double lng;
	/**
	 * Requests a single GPS-enabled fix in bd09ll coordinates; if the client cannot be created,
	 * location is turned off.
	 */
	private void initLocation() {
		try{
			mLocationClient = new LocationClient(getActivity());
		}catch(Exception e){
			isLocation = false;
			return;
		}

		//配置定位SDK各项参数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);//打开gps
		option.setCoorType("bd09ll");//设置坐标类型
		//设置locationClientOption
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location == null) {
					return;
				}
				// Double.MIN_VALUE in either coordinate marks an invalid fix and turns location
				// off.
				if(location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE){
					isLocation = false;
					return;
				}
				locationBean.setLatitude(location.getLatitude());
				locationBean.setLongitude(location.getLongitude());
				// The client stops after the first valid fix, so one reading is kept.
				mLocationClient.stop();
			}
		});
		//开启定位
		mLocationClient.start();
	}
	/**
	 * Fine and coarse location, checked together by getPermission.
	 */
	static final String[] PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
	
	/**
	 * Goods card data with cover, title, price and linkurl; sent as goods_info when non-null.
	 */
	private JSONObject goodsJo;

	@BindView(R.id.goods_title)
	TextView goodsTitlev;
	@BindView(R.id.goods_price)
	TextView goodsPriceV;
	@BindView(R.id.goods_content_box)
	View goodsContentBoxV;
	
	int pad;
	/**
	 * Local path or remote URL of the chosen video; empty disables the preview tap.
	 */
	String videoPath;
	/**
	 * Removing the link releases the link group.
	 */
	@OnClick(R.id.delete)
	public void deleteLink(){
		linkLayout.setVisibility(View.GONE);
		linkJo = null;
		setUnexitTool(false,TYPE_LINK_UNEXIT_COLUMN);
	}
	
	
	/**
	 * Goods block the link, reprint and long-post tools. A null or empty goods object hides the box
	 * and frees those tools.
	 */
	public void showGoods(){
		if(goodsJo!=null&&goodsJo.size()>0){
			goodsContentBoxV.setVisibility(View.VISIBLE);
			goodsPicV.loadView(SafeJsonUtil.getString(goodsJo, "cover"),R.color.image_def);
			goodsTitlev.setText(SafeJsonUtil.getString(goodsJo, "title"));
			goodsPriceV.setText(SafeJsonUtil.getString(goodsJo, "price"));
			setUnexitTool(true,TYPE_GOODS_UNEXIT_COLUMN);
			// Closing the card releases the goods group and clears goodsJo, so toPost and drafts
			// omit it.
			closeBox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setUnexitTool(false,TYPE_GOODS_UNEXIT_COLUMN);
					goodsContentBoxV.setVisibility(View.GONE);
					goodsJo = null;
				}
			});
		}else{
			goodsContentBoxV.setVisibility(View.GONE);
			setUnexitTool(false,TYPE_GOODS_UNEXIT_COLUMN);
		}
	}
	
	/**
	 * Shows linkJo as a card and blocks the link group. Numeric type 1 and 2 use the simple
	 * layout, while string types "show", "thread", "topic", "collect" and "job" use the detailed
	 * or job layouts.
	 */
	public void showLink(JSONObject linkJson){
		linkLayout.setVisibility(View.VISIBLE);
		linkJo = linkJson;
		setUnexitTool(true,TYPE_LINK_UNEXIT_COLUMN);
		FrescoImageView imageView = (FrescoImageView) linkLayout.findViewById(R.id.linkpic);
		imageView.loadView(SafeJsonUtil.getString(linkJson, "cover"),R.drawable.link_icon);
		imageView.setVisibility(View.VISIBLE);
		TextView title = (TextView) linkLayout.findViewById(R.id.linktitle);
		TextView artist = (TextView) linkLayout.findViewById(R.id.artist);
		title.setText(SafeJsonUtil.getString(linkJson, "title"));
		View mc_mark = linkLayout.findViewById(R.id.linkplay);
		View defMark  =linkLayout.findViewById(R.id.group);
		TextView loclinkName = (TextView) linkLayout.findViewById(R.id.loc_link_name);
		TextView loclinkAuthor = (TextView) linkLayout.findViewById(R.id.loc_link_author); 
		TextView loclinkTips = (TextView) linkLayout.findViewById(R.id.loc_link_tips);
		TextView loclinkType = (TextView) linkLayout.findViewById(R.id.loc_link_type);
		loclinkName.setTextColor(Color.parseColor("#333333"));
		linkLayout.findViewById(R.id.joblayout).setVisibility(View.GONE);
		// The same key is compared as an integer for the first two branches and as a string
		// afterwards.
		if(1==SafeJsonUtil.getInteger(linkJson, "type")){//公众号
			title.setMaxLines(2);
			defMark.setVisibility(View.VISIBLE);
			artist.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
			mc_mark.setVisibility(View.GONE);
			linkLayout.findViewById(R.id.loc_link_layout).setVisibility(View.GONE);
		}else if(2==SafeJsonUtil.getInteger(linkJson, "type")){//音乐
			defMark.setVisibility(View.VISIBLE);
			title.setMaxLines(1);
			artist.setText(SafeJsonUtil.getString(linkJson, "artist"));
			artist.setVisibility(View.VISIBLE);
			mc_mark.setVisibility(View.VISIBLE);
			linkLayout.findViewById(R.id.loc_link_layout).setVisibility(View.GONE);
		}else if("show".equals(SafeJsonUtil.getString(linkJson, "type"))){
			linkLayout.findViewById(R.id.loc_link_layout).setVisibility(View.VISIBLE);
			mc_mark.setVisibility(View.GONE);
			defMark.setVisibility(View.GONE);
			if("3".equals(SafeJsonUtil.getString(linkJson, "show_type"))){
				//作品
				loclinkName.setMaxLines(1);
				loclinkAuthor.setVisibility(View.VISIBLE);
				loclinkName.setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(linkJson, "title")));
				loclinkAuthor.setText(SafeJsonUtil.getString(linkJson, "artist"));
	    	}else{
	    		loclinkName.setMaxLines(2);
				loclinkAuthor.setVisibility(View.GONE);
				//作者+作品
				loclinkName.setTextColor(Color.parseColor("#999999"));
				SpannableString sp = SpannableString.valueOf(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(linkJson, "artist")+"："+SafeJsonUtil.getString(linkJson, "title")));
				// The span darkens the artist and the colon: for artist "Ann", 0 to 4 covers
				// "Ann：", and the title keeps the grey set above.
				sp.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {}
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(Color.parseColor("#333333"));//修改颜色
						ds.setUnderlineText(false);//是否实现下划线
					}
				}, 0, SafeJsonUtil.getString(linkJson, "artist").length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				loclinkName.setText(sp);
	    	}
			// "tags_txt_arr.0" is the first entry of the tag array.
			loclinkType.setText(SafeJsonUtil.getString(linkJson, "tags_txt_arr.0"));
			loclinkTips.setText(SafeJsonUtil.getString(linkJson, "content_des"));
			loclinkTips.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(linkJson, "content_des"))?View.GONE:View.VISIBLE);
		}else if("thread".equals(SafeJsonUtil.getString(linkJson, "type"))){
			linkLayout.findViewById(R.id.loc_link_layout).setVisibility(View.VISIBLE);
			defMark.setVisibility(View.GONE);
			mc_mark.setVisibility(View.GONE);
			loclinkType.setText(SafeJsonUtil.getString(linkJson, "tags_txt_arr.0"));
			loclinkTips.setText(SafeJsonUtil.getString(linkJson, "content_des"));
			loclinkTips.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(linkJson, "content_des"))?View.GONE:View.VISIBLE);
			loclinkName.setMaxLines(1);
			loclinkName.setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(linkJson, "title")));
			loclinkAuthor.setVisibility(View.VISIBLE);
			loclinkAuthor.setText(SafeJsonUtil.getString(linkJson, "artist"));
		}else if("topic".equals(SafeJsonUtil.getString(linkJson, "type"))||"collect".equals(SafeJsonUtil.getString(linkJson, "type"))){
			linkLayout.findViewById(R.id.loc_link_layout).setVisibility(View.VISIBLE);
			defMark.setVisibility(View.GONE);
			mc_mark.setVisibility(View.GONE);
			loclinkType.setText(SafeJsonUtil.getString(linkJson, "tags_txt_arr.0"));
			loclinkTips.setText(SafeJsonUtil.getString(linkJson, "content_des"));
			loclinkTips.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(linkJson, "content_des"))?View.GONE:View.VISIBLE);
			loclinkName.setMaxLines(1);
			loclinkName.setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(linkJson, "title")));
			loclinkAuthor.setVisibility(View.GONE);
		}else if("job".equals(SafeJsonUtil.getString(linkJson, "type"))){
			linkLayout.findViewById(R.id.loc_link_layout).setVisibility(View.GONE);
			mc_mark.setVisibility(View.GONE);
			defMark.setVisibility(View.GONE);
			mc_mark.setVisibility(View.GONE);
			imageView.setVisibility(View.GONE);
			//职位
			linkLayout.findViewById(R.id.joblayout).setVisibility(View.VISIBLE);
			TextView titleV = (TextView) linkLayout.findViewById(butterknife.R.id.title);
			TextView timeV = (TextView) linkLayout.findViewById(butterknife.R.id.time);
			TextView moneyV = (TextView) linkLayout.findViewById(R.id.money);
			TextView unitV = (TextView) linkLayout.findViewById(R.id.unit);
			timeV.setText(SafeJsonUtil.getString(linkJson, "area"));
			titleV.setText(SafeJsonUtil.getString(linkJson, "title"));
			moneyV.setText(SafeJsonUtil.getString(linkJson, "money"));
			unitV.setText(SafeJsonUtil.getString(linkJson, "unit"));
		}
	} 
	/**
	 * Shows the vote card and blocks the vote group. expire_time is in seconds, multiplied by 1000
	 * for the formatter; "-1" reads "无".
	 */
	public void showVote(){
		votelayout.setVisibility(View.VISIBLE);
		FrescoImageView imageView = (FrescoImageView) votelayout.findViewById(R.id.votepic);
		imageView.loadView(Ioc.get(SiteConfig.class).post_vote_icon, R.color.image_def);
		setUnexitTool(true,TYPE_VOTE_UNEXIT_COLUMN);
		voteContentV.setText("[投票]" + SafeJsonUtil.getString(voteJo, "title"));
		String endDate = !"-1".equals(SafeJsonUtil.getString(voteJo, "expire_time"))  ? new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(SafeJsonUtil.getLong(voteJo, "expire_time")*1000L):"无";
		votetipV.setText(("1".equals(SafeJsonUtil.getString(voteJo, "is_anonymous"))?"匿名投票":"普通投票")+"  截止时间 "+endDate);
	}


	/**
	 * Holds the chosen collection and the collection manage config; observers in onCreate render
	 * them.
	 */
	private ShowPostViewModel model;
	
	/**
	 * 选择合集弹窗
	 * @return
	 */
	private CollectionSelectDialog getCollectionSelectDialog() {
		// Created once and reused, so the collection-create result can dismiss the same dialog.
		if(collectionSelectDialog==null) {
			collectionSelectDialog = new CollectionSelectDialog(getActivity());
		}
		return collectionSelectDialog;
		
	}
	
	/**
	 * Without a manage config yet, only a loading toast shows. checkEdit refuses with the end tip;
	 * a rule-enabled config opens the selection dialog, any other shows its tip with an optional
	 * link button.
	 */
	@OnClick(R.id.gather)
	public void gatherClick() {
		if(model.getCollectionManage().getValue()!=null) {
			if(model.checkEdit()) {
				showToast(getString(R.string.collection_end_tip));
				return;
			}
			CollectionManageBean bean = model.getCollectionManage().getValue();
			if(bean.getIsRule()) {
				getCollectionSelectDialog().setData(model.getCollectionBean().getValue());
				getCollectionSelectDialog().show();
			}else {
				// With no link the second label is empty; -1 opens the link.
				Ioc.get(IDialog.class).showDialog(getActivity() , "提示" , bean.getTipText() ,
						"取消", TextUtils.isEmpty(bean.getLink())?"":bean.getBtnDes(), i ->{
							if(i==-1) {
								UrlScheme.toUrl(getActivity(), bean.getLink());
							}
						});
			}
		}else {
			showToast(getString(R.string.loading_tip));
		}
	}
	
	/**
	 * Replaces the selection with a fresh bean, whose id toPost then sends as collect_id.
	 */
	@OnClick(R.id.gather_close)
	public void gatherCloseClick() {
		model.getCollectionBean().setValue(new CollectionCreateBean());
	}
	
	/**
	 * Passes the current permission config; the result returns with code_content_auth_setting.
	 */
	@OnClick(R.id.setting)
	public void settingClcik() {
		startActivityForResult(new Intent(getActivity(),ContentAuthSettingActivity.class).putExtra("content_auth_setting", contentAuthConfig), IntentUtils.code_content_auth_setting);
	}
}
