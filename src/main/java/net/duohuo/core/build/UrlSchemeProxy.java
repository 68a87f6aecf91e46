/*
 * Maps app-scheme page names to the activity or fragment that shows them, and builds the intent
 * that opens one. Two static tables, filled when the class loads, hold the routes. Each static
 * factory creates a builder for one page name, and the chained setters add string extras through
 * put, which also records them as an encoded query. go or goForResult then call build, which
 * resolves the page and starts the screen. build checks the activity table first, falls back to
 * FragmentDisplayActivity with a scheme url for fragment-only names, and otherwise returns null;
 * each builder owns its intent, query and page, and build may rewrite the page for the email form.
 */
package net.duohuo.core.build;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.FragmentDisplayActivity;

/**
 * Route table of the app scheme: page name to screen, and one builder per route that the code opens directly.
 */
public class UrlSchemeProxy {

    /**
     * Page name to Activity class. Lookups are exact and case-sensitive. Several names lead to one
     * class: "search" and "circleSearch" both give IndexSearchActivity, "groupInfoCheck" and
     * "groupchatindex" give GroupChatHomePageActivity, "businessMember" and "threadMember" give
     * BusinessMemberActivity, and "topiclist" and "topiclistnew" give TopicListNewActivity.
     */
    static Map<String, Class> activities = new HashMap<>();
    /**
     * Page name to fragment class, for pages shown inside FragmentDisplayActivity. Seven names are
     * in both tables: friendTimeline, grouplist, nearby, showList, topicContentList, topiclistnew
     * and topicrecommendlist. Because build checks activities first, those names open their
     * activity, and their fragment is reached only through urlToFragment.
     */
    static Map<String, Class> fragments = new HashMap<>();

    static {
        // The static block runs once, when the class loads, so both tables are full before any
        // factory, lookup or build can use them. A new route needs one put in the table for its
        // screen kind, plus a factory below if code opens it directly.
        activities.put("AccountSecurityActivity", net.duohuo.magappx.main.user.AccountSecurityActivity.class);
        activities.put("AddCollectionActivity", net.duohuo.magappx.collection.AddCollectionActivity.class);
        activities.put("AddGroupManagerActivity", net.duohuo.magappx.chat.activity.group.AddGroupManagerActivity.class);
        activities.put("AllFindActivity", net.duohuo.magappx.find.AllFindActivity.class);
        activities.put("BusinessHomepageActivity", net.duohuo.magappx.circle.business.BusinessHomepageActivity.class);
        activities.put("CardRecordActivity", net.duohuo.magappx.main.user.CardRecordActivity.class);
        activities.put("CollectListActvity", net.duohuo.magappx.collection.CollectListActvity.class);
        activities.put("ColumnInfoActivity", net.duohuo.magappx.specialcolumn.ColumnInfoActivity.class);
        activities.put("ContentCollectionActivity", net.duohuo.magappx.collection.ContentCollectionActivity.class);
        activities.put("FileDownLoadActivity", net.duohuo.magappx.common.activity.FileDownLoadActivity.class);
        activities.put("FileLookActivity", net.duohuo.magappx.attachment.activity.FileLookActivity.class);
        activities.put("GroupBlackListActivity", net.duohuo.magappx.chat.activity.group.GroupBlackListActivity.class);
        activities.put("GroupQRcodeActivity", net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity.class);
        activities.put("JoinGroupApplysActivity", net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity.class);
        activities.put("JsCallNativeShareCardActivity", net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity.class);
        activities.put("KsVideoListActivity", net.duohuo.magappx.common.activity.KsVideoListActivity.class);
        activities.put("LiveDetailActivity", net.duohuo.magappx.live.LiveDetailActivity.class);
        activities.put("MeetPairSuccessActivity", net.duohuo.magappx.membermakefriends.MeetPairSuccessActivity.class);
        activities.put("NotifyActivity", net.duohuo.magappx.chat.activity.NotifyActivity.class);
        activities.put("PaymentCircleIndexActivity", net.duohuo.magappx.circle.payment.PaymentCircleIndexActivity.class);
        activities.put("PcArticlePreview", net.duohuo.magappx.circle.show.PcArticlePreview.class);
        activities.put("PhoneBindActivity", net.duohuo.magappx.main.login.PhoneBindActivity.class);
        activities.put("PhotoViewActivity", net.duohuo.magappx.chat.activity.PhotoViewActivity.class);
        activities.put("PhotosActivity", net.duohuo.magappx.picspecial.PhotosActivity.class);
        activities.put("PrivacySettingActivity", net.duohuo.magappx.main.user.PrivacySettingActivity.class);
        activities.put("PurchasedColumnActivity", net.duohuo.magappx.specialcolumn.PurchasedColumnActivity.class);
        activities.put("QQBindActivity", net.duohuo.magappx.main.login.QQBindActivity.class);
        activities.put("RemoveCollectionActivity", net.duohuo.magappx.collection.RemoveCollectionActivity.class);
        activities.put("ServiceChatActivity", net.duohuo.magappx.chat.activity.ServiceChatActivity.class);
        activities.put("ShowHotListActivity", net.duohuo.magappx.circle.show.ShowHotListActivity.class);
        activities.put("TextCourseDetailActivity", net.duohuo.magappx.specialcolumn.TextCourseDetailActivity.class);
        activities.put("TextSizeShowActivity", net.duohuo.magappx.common.activity.TextSizeShowActivity.class);
        activities.put("ThumbnailActivity", net.duohuo.magappx.picspecial.ThumbnailActivity.class);
        activities.put("UserAuthenticationActivity", net.duohuo.magappx.main.user.UserAuthenticationActivity.class);
        activities.put("UserCollectActivity", net.duohuo.magappx.main.user.UserCollectActivity.class);
        activities.put("UserDetailActivity", net.duohuo.magappx.main.user.UserDetailActivity.class);
        activities.put("UserForumContentActivity", net.duohuo.magappx.main.user.UserForumContentActivity.class);
        activities.put("UserReplyActivity", net.duohuo.magappx.main.user.UserReplyActivity.class);
        activities.put("VideoCompressActivity", net.duohuo.magappx.video.videoedit.VideoCompressActivity.class);
        activities.put("VideoCourseDetailActivity", net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity.class);
        activities.put("VideoPlayBankActivity", net.duohuo.magappx.video.videoplay.VideoPlayBankActivity.class);
        activities.put("VideoTranscodeActivity", net.duohuo.magappx.video.VideoTranscodeActivity.class);
        activities.put("VoiceCourseDetailActivity", net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity.class);
        activities.put("WxBindActivity", net.duohuo.magappx.main.login.WxBindActivity.class);
        activities.put("YouzanActivity", net.duohuo.magappx.common.activity.YouzanActivity.class);
        activities.put("accountManage", net.duohuo.magappx.main.login.AccountManageActivity.class);
        activities.put("allBusiness", net.duohuo.magappx.circle.business.AllBusinessActivity.class);
        activities.put("allCoupon", net.duohuo.magappx.circle.business.AllCouponActivity.class);
        activities.put("animateList", net.duohuo.magappx.circle.show.AnimateListActivity.class);
        activities.put("announcementEdit", net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity.class);
        activities.put("assistant", net.duohuo.magappx.chat.activity.CommunityAssistantActivity.class);
        activities.put("atFans", net.duohuo.magappx.common.activity.AtFansActivity.class);
        activities.put("businessCircle", net.duohuo.magappx.circle.business.BusinessListActivity.class);
        activities.put("businessMember", net.duohuo.magappx.circle.business.BusinessMemberActivity.class);
        activities.put("business_circle", net.duohuo.magappx.circle.business.BusinessCircleActivity.class);
        activities.put("cardlist", net.duohuo.magappx.main.user.CardlistActivity.class);
        activities.put("change_pwd", net.duohuo.magappx.main.login.ChangePasswordActivity.class);
        activities.put("chatApply", net.duohuo.magappx.chat.activity.ChatApplyActivity.class);
        // Same activity as "search"; the two names differ only in the page string the builder
        // carries, not in the screen that opens.
        activities.put("circleSearch", net.duohuo.magappx.more.IndexSearchActivity.class);
        activities.put("clockInRemind", net.duohuo.magappx.circle.clockin.ClockInRemindActivity.class);
        activities.put("clockInTask", net.duohuo.magappx.circle.clockin.ClockInTaskActivity.class);
        activities.put("communityInfo", net.duohuo.magappx.chat.activity.CommunityInfoActivity.class);
        activities.put("draftlist", net.duohuo.magappx.main.user.DraftBoxActivity.class);
        activities.put("errorPage", net.duohuo.magappx.common.activity.ErrorActivity.class);
        activities.put("fanslist", net.duohuo.magappx.chat.activity.FansFollowsActivity.class);
        activities.put("filePayment", net.duohuo.magappx.attachment.activity.FilePaymentActivity.class);
        activities.put("filter_activity", net.duohuo.magappx.circle.forum.FilterActivity.class);
        activities.put("finisList", net.duohuo.magappx.circle.clockin.FinishListActivity.class);
        activities.put("followlist", net.duohuo.magappx.chat.activity.FollowListActivity.class);
        activities.put("friendAboutMe", net.duohuo.magappx.membermakefriends.FriendAboutMeActivity.class);
        // This name is also a fragment key, but this entry wins in build, so friendTimeline()
        // opens FriendDynamicActivity.
        activities.put("friendTimeline", net.duohuo.magappx.main.user.FriendDynamicActivity.class);
        activities.put("groupAddApply", net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity.class);
        activities.put("groupAnnouncement", net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity.class);
        activities.put("groupCateIndex", net.duohuo.magappx.circle.circle.ClassifyAdditionActivity.class);
        activities.put("groupChatCreate", net.duohuo.magappx.chat.activity.group.CreateGroupActivity.class);
        activities.put("groupChatlist", net.duohuo.magappx.chat.activity.group.ChatRoomListActivity.class);
        activities.put("groupInfoCheck", net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity.class);
        activities.put("groupMemberListActivity", net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity.class);
        activities.put("groupShareQRcode", net.duohuo.magappx.chat.activity.group.GroupShareQRActivity.class);
        // Second name for GroupChatHomePageActivity, next to "groupInfoCheck" above.
        activities.put("groupchatindex", net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity.class);
        // Also a fragment key; through build this activity, CircleSortActivity, is chosen over
        // CircleSortFragment.
        activities.put("grouplist", net.duohuo.magappx.circle.circle.CircleSortActivity.class);
        activities.put("image_zoom", net.duohuo.magappx.common.comp.picpick.ImageZoomActivity.class);
        activities.put("infoNotification", net.duohuo.magappx.main.user.InfoNotificationActivity.class);
        activities.put("login", net.duohuo.magappx.main.login.LoginActivity.class);
        activities.put("longContentEditCover", net.duohuo.magappx.circle.show.EditCoverAndTitleActivity.class);
        activities.put("longcontentPost", net.duohuo.magappx.circle.show.LongContentPostAcitivity.class);
        activities.put("meet", net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity.class);
        activities.put("meetEdit", net.duohuo.magappx.membermakefriends.MeetEditInfoActivity.class);
        activities.put("meetLike", net.duohuo.magappx.membermakefriends.MeetLikeActivity.class);
        activities.put("mysticalPerson", net.duohuo.magappx.membermakefriends.MysticalPersonActivity.class);
        // Also a fragment key; build opens NearByActivity, while urlToFragment("nearby") still
        // returns NearByFragment.
        activities.put("nearby", net.duohuo.magappx.chat.activity.NearByActivity.class);
        activities.put("payVerify", net.duohuo.magappx.common.pay.PayVerifyActivity.class);
        activities.put("phoneToBind", net.duohuo.magappx.main.user.ChangePhoneActivity.class);
        activities.put("photoActivity", net.duohuo.magappx.circle.business.PhotoShopActivity.class);
        activities.put("praiseMember", net.duohuo.magappx.circle.circle.PraiseMemberActivity.class);
        activities.put("punchCardContentView", net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity.class);
        activities.put("punchCardList", net.duohuo.magappx.circle.clockin.ClockinActivity.class);
        activities.put("rankList", net.duohuo.magappx.circle.clockin.RankListActivity.class);
        activities.put("recordPost", net.duohuo.magappx.circle.clockin.ClockInRecordActivity.class);
        activities.put("registerPhone", net.duohuo.magappx.main.login.RegisterPhoneActivity.class);
        activities.put("rollingNotice", net.duohuo.magappx.common.activity.RollingNoticeActivity.class);
        // Shares IndexSearchActivity with "circleSearch".
        activities.put("search", net.duohuo.magappx.more.IndexSearchActivity.class);
        activities.put("search_topic", net.duohuo.magappx.circle.show.SearchTopicActivity.class);
        activities.put("sendApply", net.duohuo.magappx.chat.activity.SendApplyActivity.class);
        activities.put("seniorShortVideo", net.duohuo.magappx.video.videorecord.ShotVideoActivity.class);
        activities.put("shareCard", net.duohuo.magappx.circle.show.ShareCardActivity.class);
        // Also a fragment key; build opens ShowListActivity here, and ShowFragment is reached only
        // by direct lookup.
        activities.put("showList", net.duohuo.magappx.circle.show.ShowListActivity.class);
        activities.put("showMember", net.duohuo.magappx.circle.show.ShowMemberActivity.class);
        activities.put("showPost", net.duohuo.magappx.circle.show.ShowPostActivity.class);
        activities.put("showView", net.duohuo.magappx.circle.show.ShowDetailActivity.class);
        activities.put("simple_edit", net.duohuo.magappx.main.user.SimpleEditActivity.class);
        activities.put("siteChat", net.duohuo.magappx.chat.activity.LetterChatActivity.class);
        activities.put("siteMessageList", net.duohuo.magappx.chat.activity.OnSiteLetterActivity.class);
        activities.put("storeActivity", net.duohuo.magappx.circle.business.StoreActivity.class);
        activities.put("systemNotify", net.duohuo.magappx.chat.activity.SystemNotifyActivity.class);
        activities.put("systemRemind", net.duohuo.magappx.chat.activity.SystemRemindActivity.class);
        activities.put("taskDetail", net.duohuo.magappx.common.web.CommonWebActivity.class);
        // Second name for BusinessMemberActivity, next to "businessMember".
        activities.put("threadMember", net.duohuo.magappx.circle.business.BusinessMemberActivity.class);
        activities.put("threadPost", net.duohuo.magappx.circle.forum.ThreadPostActivity.class);
        activities.put("threadSort", net.duohuo.magappx.circle.forum.ThreadSortActivity.class);
        activities.put("ticketlist", net.duohuo.magappx.main.user.TicketlistAcitivity.class);
        // Also a fragment key; the activity entry decides what build opens.
        activities.put("topicContentList", net.duohuo.magappx.circle.show.ShowTopicContentListActivity.class);
        activities.put("topicContentSearch", net.duohuo.magappx.circle.show.TopicSearchActivity.class);
        activities.put("topiclist", net.duohuo.magappx.circle.show.TopicListNewActivity.class);
        // Same activity as "topiclist", and also a fragment key, so build opens
        // TopicListNewActivity for both names.
        activities.put("topiclistnew", net.duohuo.magappx.circle.show.TopicListNewActivity.class);
        // Also a fragment key; build opens RecommendTopicListActivity.
        activities.put("topicrecommendlist", net.duohuo.magappx.circle.show.RecommendTopicListActivity.class);
        activities.put("topicsearch", net.duohuo.magappx.circle.show.AllTopicSearchActivity.class);
        activities.put("userHome", net.duohuo.magappx.main.user.UserHomeActivity.class);
        activities.put("userInfo", net.duohuo.magappx.main.user.UserInfoActivity.class);
        activities.put("userVisitCard", net.duohuo.magappx.main.user.UserHomeQRcodeActivity.class);
        activities.put("useredit", net.duohuo.magappx.main.user.UserMoreInfoActivity.class);
        activities.put("usersearch", net.duohuo.magappx.main.user.UserSearchActivity.class);
        activities.put("videoAlbum", net.duohuo.magappx.video.VideoAlbumActivity.class);
        activities.put("videoAlbumList", net.duohuo.magappx.video.VideoAlbumListActivity.class);
        activities.put("videoContent", net.duohuo.magappx.video.VideoDetailActivity.class);
        activities.put("videoPlayer", net.duohuo.magappx.video.videoplay.VideoPlayActivity.class);
        activities.put("videoRecord", net.duohuo.magappx.video.videorecord.VideoRecordActivity.class);
        activities.put("videoSearch", net.duohuo.magappx.video.VideoSearchActivity.class);
        activities.put("xygBusinessCircle", net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity.class);
        // Fragment entries open through build only when no activity entry has the same name. Keys
        // are case-sensitive, so "Feeds" with a capital letter matches only that exact spelling.
        fragments.put("Feeds", net.duohuo.magappx.circle.feeds.IndexFeedsFragment.class);
        fragments.put("activeUserList", net.duohuo.magappx.main.user.fragment.MemberListFragment.class);
        fragments.put("activitylist", net.duohuo.magappx.find.AllFindActivityFragment.class);
        fragments.put("channelList", net.duohuo.magappx.info.ChannelIndexListFragment.class);
        fragments.put("classifylist", net.duohuo.magappx.info.ClassifyInfoListFragment.class);
        fragments.put("columnRecommendList", net.duohuo.magappx.specialcolumn.fragment.ColumnListFragment.class);
        // Holds the mail code form only. build rewrites page "email" to "emailRegister" for
        // register-type requests, so the single email() factory reaches both fragments.
        fragments.put("email", net.duohuo.magappx.main.login.fragment.VerifyMailFragment.class);
        // No factory carries this name. It is reached through build's rewrite of "email" or
        // through urlToFragment.
        fragments.put("emailRegister", net.duohuo.magappx.main.login.fragment.RegisterMailFragment.class);
        fragments.put("forumColumn", net.duohuo.magappx.circle.forum.ForumColumnFragment.class);
        fragments.put("forumList", net.duohuo.magappx.circle.forum.ForumListFragment.class);
        fragments.put("forumMultiplelist", net.duohuo.magappx.circle.forum.ForumMultipleFragment.class);
        // Fragment-only name, so the forumThreadList() factory opens FragmentDisplayActivity with
        // the scheme url.
        fragments.put("forumThreadList", net.duohuo.magappx.circle.forum.ForumStyleListFragment.class);
        fragments.put("friendFeedsList", net.duohuo.magappx.circle.feeds.FreedsFollowFragment.class);
        fragments.put("friendTimeline", net.duohuo.magappx.main.user.fragment.FriendDynamicFragment.class);
        fragments.put("galleryAlbumList", net.duohuo.magappx.picspecial.fragment.GalleryAlbumListFragment.class);
        fragments.put("galleryColumn", net.duohuo.magappx.picspecial.fragment.GalleryColumnFragment.class);
        fragments.put("goodsWaterfallList", net.duohuo.magappx.info.GoodsInforStaggeredFragment.class);
        fragments.put("groupJoinedList", net.duohuo.magappx.circle.circle.GroupJoinedListFragment.class);
        fragments.put("groupTree", net.duohuo.magappx.circle.circle.CircleFragmentTree.class);
        fragments.put("grouplist", net.duohuo.magappx.circle.circle.CircleSortFragment.class);
        fragments.put("infoWaterfallList", net.duohuo.magappx.info.InforStaggeredFragment.class);
        fragments.put("infolist", net.duohuo.magappx.info.InfoListFragment.class);
        fragments.put("jobslist", net.duohuo.magappx.info.JobsInfoListFragment.class);
        fragments.put("message", net.duohuo.magappx.chat.fragment.MessageFromIconFragment.class);
        fragments.put("nearby", net.duohuo.magappx.chat.fragment.NearByFragment.class);
        fragments.put("nearbyFeedsList", net.duohuo.magappx.circle.feeds.FreedsNearbyFragment.class);
        fragments.put("nearbyUsers", net.duohuo.magappx.findpeople.FindNearByFragment.class);
        fragments.put("newFeedsList", net.duohuo.magappx.circle.feeds.FeedsListNewFragment.class);
        fragments.put("recommendFeedsList", net.duohuo.magappx.circle.feeds.FreedsRecommendFragment.class);
        fragments.put("seekUsers", net.duohuo.magappx.findpeople.FindFragment.class);
        fragments.put("showList", net.duohuo.magappx.circle.show.ShowFragment.class);
        fragments.put("showMultiplelist", net.duohuo.magappx.circle.show.ShowMultipleFragment.class);
        fragments.put("showStaggeredVideoListFragment", net.duohuo.magappx.circle.show.ShowStaggeredVideoListFragment.class);
        fragments.put("stickyList", net.duohuo.magappx.circle.forum.ForumTopListFragment.class);
        fragments.put("subjectlist", net.duohuo.magappx.info.SubjectListFragment.class);
        fragments.put("topicContentList", net.duohuo.magappx.circle.show.ShowTopicContentFragment.class);
        fragments.put("topiclistnew", net.duohuo.magappx.circle.show.TopicListNewFragment.class);
        fragments.put("topicrecommendlist", net.duohuo.magappx.circle.show.RecommendTopicListFragment.class);
        fragments.put("userSubscribeCollections", net.duohuo.magappx.collection.fragment.CollectionListFragment.class);
        // Same fragment as "visitorlist"; both names are fragment-only and have factories.
        fragments.put("userVisitorRecord", net.duohuo.magappx.findpeople.fragment.MyVisitorsListFragment.class);
        fragments.put("videoColumnCardList", net.duohuo.magappx.video.fragment.VideoDoubleColumnFragment.class);
        fragments.put("videoColumnList", net.duohuo.magappx.video.fragment.MovieListFragment.class);
        fragments.put("videoColumnWaterfallList", net.duohuo.magappx.video.fragment.ColumnShortVideoStaggeredFragment.class);
        fragments.put("videoHome", net.duohuo.magappx.video.fragment.VideoGridFragment.class);
        // Shares MyVisitorsListFragment with "userVisitorRecord".
        fragments.put("visitorlist", net.duohuo.magappx.findpeople.fragment.MyVisitorsListFragment.class);
    }

    /**
     * Used both as the intent's package context in setClass and as the starter in go; goForResult
     * also needs it to be an Activity.
     */
    Context context;
    /**
     * Route name given by the factory. build may rewrite "email" to "emailRegister" in place, so
     * after build it names the page that actually opens.
     */
    String page;
    /**
     * One intent per builder. Each put adds a string extra, and build sets its class and, for
     * fragment pages, the url extra.
     */
    Intent intent = new Intent();
    /**
     * Mirror of every put as key=value& pairs, used only when build turns a fragment page into a
     * scheme url. It keeps a trailing & after the last pair and is empty when nothing was put.
     */
    StringBuilder query = new StringBuilder();

    /**
     * Package-private; callers get builders from the static factories, which fix the page name.
     */
    UrlSchemeProxy(Context context, String page) {
        this.context = context;
        this.page = page;
    }

    /**
     * Plain table lookup. An unknown name, or null, gives null, and a name in both tables gives
     * its activity.
     */
    public static Class urlToActivity(String pageName) {
        return activities.get(pageName);
    }

    /**
     * Returns the fragment even where build would open an activity for the same name; for example,
     * "showList" gives ShowFragment here.
     */
    public static Class urlToFragment(String pageName) {
        return fragments.get(pageName);
    }

    /**
     * Extras go in as strings, the form the screens' $$Proxy read; the query copy is encoded, as
     * UrlScheme.getParamMap decodes it.
     */
    UrlSchemeProxy put(String key, Object value) {
        // toString turns any value into the text the screen reads: id(42) stores "42" and a
        // Boolean true stores "true", so the receiver must parse numbers and flags back.
        String v = value == null ? null : value.toString();
        // A repeated key overwrites the earlier extra, while the query below keeps both pairs in
        // call order.
        intent.putExtra(key, v);
        // Worked example: put("title", "a b&c") stores "a b&c" as the extra and appends
        // "title=a+b%26c&", so an & inside a value cannot split the pair. A null value stores a
        // null extra and appends "title=&".
        query.append(key).append("=").append(v == null ? "" : URLEncoder.encode(v)).append("&");
        // Returning the same builder lets the setters chain, as in
        // email(ctx).type(t).mail(m).go().
        return this;
    }

    /**
     * A page with only a fragment opens in FragmentDisplayActivity; a page with neither opens
     * nothing.
     */
    Intent build() {
        // The email page is two forms: the register types (also third-party register and the email
        // bind-and-login) get the register form, the others (login, forgotten or changed password, bind)
        // the mail code form.
        String type = intent.getStringExtra("type");
        // The type must already be set through type() before go, since it is read back from the
        // intent. trim allows surrounding spaces and endsWith is case-sensitive. Example: "
        // x_register " trims to "x_register" and goes to emailRegister; "email_login_bind" matches
        // exactly; "register_x" stays on the email page; no type at all also stays on the email
        // page.
        if ("email".equals(page) && type != null && (type.trim().endsWith("register") || "email_login_bind".equals(type))) {
            // The field is rewritten rather than a local, so the scheme url below carries
            // emailRegister, and a second build sees emailRegister and skips this check.
            page = "emailRegister";
        }
        // Activities are looked up first, so a name in both tables always opens its activity.
        Class activity = activities.get(page);
        // Only names missing from the activity table fall through. Membership alone decides, and
        // the fragment class itself is not used here.
        if (activity == null && fragments.containsKey(page)) {
            activity = FragmentDisplayActivity.class;
            // The fragment page gets the full scheme url, built from the possibly rewritten page
            // and the encoded query, for example UrlScheme.appcode + "://forumThreadList?fid=7&".
            // This replaces any "url" extra set earlier through url(). UrlScheme.appcode is read
            // at build time, not when the builder is made.
            intent.putExtra("url", UrlScheme.appcode + "://" + page + "?" + query);
        }
        // setClass returns the same intent, so every extra put so far travels with it. Null here
        // is the only sign that the name matched neither table.
        return activity == null ? null : intent.setClass(context, activity);
    }

    /**
     * Starts from the stored context with no intent flags added, so callers holding a non-Activity
     * context get only what the platform allows for such a start.
     */
    public void go() {
        Intent it = build();
        // When build finds no screen, nothing is started and nothing is reported.
        if (it != null) {
            context.startActivity(it);
        }
    }

    /**
     * The result comes back to the context Activity's onActivityResult with this requestCode. The
     * context must be an Activity, or the cast fails with ClassCastException, though only after a
     * screen was found.
     */
    public void goForResult(int requestCode) {
        Intent it = build();
        if (it != null) {
            ((Activity) context).startActivityForResult(it, requestCode);
        }
    }

    /**
     * Each factory returns a fresh builder with its own intent, query and page, so builders are
     * never shared between calls. Add extras with the setters below, then finish with go or
     * goForResult. What opens is decided by build from the tables, not by the factory.
     */
    public static UrlSchemeProxy accountManage(Context context) { return new UrlSchemeProxy(context, "accountManage"); }
    public static UrlSchemeProxy allBusiness(Context context) { return new UrlSchemeProxy(context, "allBusiness"); }
    public static UrlSchemeProxy allCoupon(Context context) { return new UrlSchemeProxy(context, "allCoupon"); }
    public static UrlSchemeProxy animateList(Context context) { return new UrlSchemeProxy(context, "animateList"); }
    public static UrlSchemeProxy announcementEdit(Context context) { return new UrlSchemeProxy(context, "announcementEdit"); }
    public static UrlSchemeProxy assistant(Context context) { return new UrlSchemeProxy(context, "assistant"); }
    public static UrlSchemeProxy atFans(Context context) { return new UrlSchemeProxy(context, "atFans"); }
    public static UrlSchemeProxy businessCircle(Context context) { return new UrlSchemeProxy(context, "businessCircle"); }
    public static UrlSchemeProxy businessMember(Context context) { return new UrlSchemeProxy(context, "businessMember"); }
    public static UrlSchemeProxy business_circle(Context context) { return new UrlSchemeProxy(context, "business_circle"); }
    public static UrlSchemeProxy cardlist(Context context) { return new UrlSchemeProxy(context, "cardlist"); }
    public static UrlSchemeProxy change_pwd(Context context) { return new UrlSchemeProxy(context, "change_pwd"); }
    public static UrlSchemeProxy chatApply(Context context) { return new UrlSchemeProxy(context, "chatApply"); }
    public static UrlSchemeProxy circleSearch(Context context) { return new UrlSchemeProxy(context, "circleSearch"); }
    public static UrlSchemeProxy clockInRemind(Context context) { return new UrlSchemeProxy(context, "clockInRemind"); }
    public static UrlSchemeProxy clockInTask(Context context) { return new UrlSchemeProxy(context, "clockInTask"); }
    public static UrlSchemeProxy communityInfo(Context context) { return new UrlSchemeProxy(context, "communityInfo"); }
    /**
     * Opens one of two fragments through FragmentDisplayActivity. Call type() before go so build
     * can choose the register form.
     */
    public static UrlSchemeProxy email(Context context) { return new UrlSchemeProxy(context, "email"); }
    public static UrlSchemeProxy errorPage(Context context) { return new UrlSchemeProxy(context, "errorPage"); }
    public static UrlSchemeProxy fanslist(Context context) { return new UrlSchemeProxy(context, "fanslist"); }
    public static UrlSchemeProxy filePayment(Context context) { return new UrlSchemeProxy(context, "filePayment"); }
    public static UrlSchemeProxy filter_activity(Context context) { return new UrlSchemeProxy(context, "filter_activity"); }
    public static UrlSchemeProxy finisList(Context context) { return new UrlSchemeProxy(context, "finisList"); }
    public static UrlSchemeProxy followlist(Context context) { return new UrlSchemeProxy(context, "followlist"); }
    /**
     * Fragment-only name: build sends it to FragmentDisplayActivity with the scheme url made from
     * the query.
     */
    public static UrlSchemeProxy forumThreadList(Context context) { return new UrlSchemeProxy(context, "forumThreadList"); }
    public static UrlSchemeProxy friendAboutMe(Context context) { return new UrlSchemeProxy(context, "friendAboutMe"); }
    /**
     * The name is in both tables, so this opens FriendDynamicActivity, not the fragment.
     */
    public static UrlSchemeProxy friendTimeline(Context context) { return new UrlSchemeProxy(context, "friendTimeline"); }
    public static UrlSchemeProxy groupAddApply(Context context) { return new UrlSchemeProxy(context, "groupAddApply"); }
    public static UrlSchemeProxy groupAnnouncement(Context context) { return new UrlSchemeProxy(context, "groupAnnouncement"); }
    public static UrlSchemeProxy groupCateIndex(Context context) { return new UrlSchemeProxy(context, "groupCateIndex"); }
    public static UrlSchemeProxy groupChatCreate(Context context) { return new UrlSchemeProxy(context, "groupChatCreate"); }
    public static UrlSchemeProxy groupChatlist(Context context) { return new UrlSchemeProxy(context, "groupChatlist"); }
    public static UrlSchemeProxy groupInfoCheck(Context context) { return new UrlSchemeProxy(context, "groupInfoCheck"); }
    public static UrlSchemeProxy groupMemberListActivity(Context context) { return new UrlSchemeProxy(context, "groupMemberListActivity"); }
    public static UrlSchemeProxy groupShareQRcode(Context context) { return new UrlSchemeProxy(context, "groupShareQRcode"); }
    public static UrlSchemeProxy groupchatindex(Context context) { return new UrlSchemeProxy(context, "groupchatindex"); }
    /**
     * The name is in both tables; build opens CircleSortActivity.
     */
    public static UrlSchemeProxy grouplist(Context context) { return new UrlSchemeProxy(context, "grouplist"); }
    public static UrlSchemeProxy image_zoom(Context context) { return new UrlSchemeProxy(context, "image_zoom"); }
    public static UrlSchemeProxy infoNotification(Context context) { return new UrlSchemeProxy(context, "infoNotification"); }
    public static UrlSchemeProxy login(Context context) { return new UrlSchemeProxy(context, "login"); }
    public static UrlSchemeProxy longContentEditCover(Context context) { return new UrlSchemeProxy(context, "longContentEditCover"); }
    public static UrlSchemeProxy longcontentPost(Context context) { return new UrlSchemeProxy(context, "longcontentPost"); }
    public static UrlSchemeProxy meet(Context context) { return new UrlSchemeProxy(context, "meet"); }
    public static UrlSchemeProxy meetEdit(Context context) { return new UrlSchemeProxy(context, "meetEdit"); }
    public static UrlSchemeProxy meetLike(Context context) { return new UrlSchemeProxy(context, "meetLike"); }
    public static UrlSchemeProxy mysticalPerson(Context context) { return new UrlSchemeProxy(context, "mysticalPerson"); }
    /**
     * The name is in both tables; build opens NearByActivity.
     */
    public static UrlSchemeProxy nearby(Context context) { return new UrlSchemeProxy(context, "nearby"); }
    public static UrlSchemeProxy payVerify(Context context) { return new UrlSchemeProxy(context, "payVerify"); }
    public static UrlSchemeProxy phoneToBind(Context context) { return new UrlSchemeProxy(context, "phoneToBind"); }
    public static UrlSchemeProxy photoActivity(Context context) { return new UrlSchemeProxy(context, "photoActivity"); }
    public static UrlSchemeProxy praiseMember(Context context) { return new UrlSchemeProxy(context, "praiseMember"); }
    public static UrlSchemeProxy punchCardContentView(Context context) { return new UrlSchemeProxy(context, "punchCardContentView"); }
    public static UrlSchemeProxy rankList(Context context) { return new UrlSchemeProxy(context, "rankList"); }
    public static UrlSchemeProxy recordPost(Context context) { return new UrlSchemeProxy(context, "recordPost"); }
    public static UrlSchemeProxy registerPhone(Context context) { return new UrlSchemeProxy(context, "registerPhone"); }
    public static UrlSchemeProxy rollingNotice(Context context) { return new UrlSchemeProxy(context, "rollingNotice"); }
    /**
     * Same screen as circleSearch(); only the page string differs.
     */
    public static UrlSchemeProxy search(Context context) { return new UrlSchemeProxy(context, "search"); }
    public static UrlSchemeProxy search_topic(Context context) { return new UrlSchemeProxy(context, "search_topic"); }
    public static UrlSchemeProxy sendApply(Context context) { return new UrlSchemeProxy(context, "sendApply"); }
    public static UrlSchemeProxy seniorShortVideo(Context context) { return new UrlSchemeProxy(context, "seniorShortVideo"); }
    public static UrlSchemeProxy shareCard(Context context) { return new UrlSchemeProxy(context, "shareCard"); }
    public static UrlSchemeProxy showAllCircle(Context context) { return new UrlSchemeProxy(context, "showAllCircle"); }
    /**
     * The name is in both tables; build opens ShowListActivity.
     */
    public static UrlSchemeProxy showList(Context context) { return new UrlSchemeProxy(context, "showList"); }
    public static UrlSchemeProxy showMember(Context context) { return new UrlSchemeProxy(context, "showMember"); }
    public static UrlSchemeProxy showPost(Context context) { return new UrlSchemeProxy(context, "showPost"); }
    public static UrlSchemeProxy showView(Context context) { return new UrlSchemeProxy(context, "showView"); }
    public static UrlSchemeProxy simple_edit(Context context) { return new UrlSchemeProxy(context, "simple_edit"); }
    public static UrlSchemeProxy siteChat(Context context) { return new UrlSchemeProxy(context, "siteChat"); }
    public static UrlSchemeProxy siteMessageList(Context context) { return new UrlSchemeProxy(context, "siteMessageList"); }
    public static UrlSchemeProxy storeActivity(Context context) { return new UrlSchemeProxy(context, "storeActivity"); }
    public static UrlSchemeProxy systemNotify(Context context) { return new UrlSchemeProxy(context, "systemNotify"); }
    public static UrlSchemeProxy systemRemind(Context context) { return new UrlSchemeProxy(context, "systemRemind"); }
    public static UrlSchemeProxy taskDetail(Context context) { return new UrlSchemeProxy(context, "taskDetail"); }
    public static UrlSchemeProxy threadMember(Context context) { return new UrlSchemeProxy(context, "threadMember"); }
    public static UrlSchemeProxy threadPost(Context context) { return new UrlSchemeProxy(context, "threadPost"); }
    public static UrlSchemeProxy threadSort(Context context) { return new UrlSchemeProxy(context, "threadSort"); }
    public static UrlSchemeProxy ticketlist(Context context) { return new UrlSchemeProxy(context, "ticketlist"); }
    /**
     * The name is in both tables; build opens ShowTopicContentListActivity.
     */
    public static UrlSchemeProxy topicContentList(Context context) { return new UrlSchemeProxy(context, "topicContentList"); }
    public static UrlSchemeProxy topicContentSearch(Context context) { return new UrlSchemeProxy(context, "topicContentSearch"); }
    public static UrlSchemeProxy topiclist(Context context) { return new UrlSchemeProxy(context, "topiclist"); }
    /**
     * Opens the same activity as topiclist(), since the activity entry wins over the fragment of
     * this name.
     */
    public static UrlSchemeProxy topiclistnew(Context context) { return new UrlSchemeProxy(context, "topiclistnew"); }
    public static UrlSchemeProxy topicrecommendlist(Context context) { return new UrlSchemeProxy(context, "topicrecommendlist"); }
    public static UrlSchemeProxy topicsearch(Context context) { return new UrlSchemeProxy(context, "topicsearch"); }
    public static UrlSchemeProxy userHome(Context context) { return new UrlSchemeProxy(context, "userHome"); }
    public static UrlSchemeProxy userInfo(Context context) { return new UrlSchemeProxy(context, "userInfo"); }
    public static UrlSchemeProxy userVisitCard(Context context) { return new UrlSchemeProxy(context, "userVisitCard"); }
    /**
     * Fragment-only; opens MyVisitorsListFragment inside FragmentDisplayActivity, as visitorlist()
     * does.
     */
    public static UrlSchemeProxy userVisitorRecord(Context context) { return new UrlSchemeProxy(context, "userVisitorRecord"); }
    public static UrlSchemeProxy useredit(Context context) { return new UrlSchemeProxy(context, "useredit"); }
    public static UrlSchemeProxy usersearch(Context context) { return new UrlSchemeProxy(context, "usersearch"); }
    public static UrlSchemeProxy videoAlbumList(Context context) { return new UrlSchemeProxy(context, "videoAlbumList"); }
    public static UrlSchemeProxy videoHistory(Context context) { return new UrlSchemeProxy(context, "videoHistory"); }
    public static UrlSchemeProxy videoPlayer(Context context) { return new UrlSchemeProxy(context, "videoPlayer"); }
    public static UrlSchemeProxy videoRecord(Context context) { return new UrlSchemeProxy(context, "videoRecord"); }
    public static UrlSchemeProxy videoSearch(Context context) { return new UrlSchemeProxy(context, "videoSearch"); }
    /**
     * Fragment-only; same fragment as userVisitorRecord().
     */
    public static UrlSchemeProxy visitorlist(Context context) { return new UrlSchemeProxy(context, "visitorlist"); }

    /**
     * Each setter puts its value under its own literal key and returns the same builder. The key
     * must match the name the target screen reads, and the value is stored as text.
     */
    public UrlSchemeProxy accessToken(Object v) { return put("accessToken", v); }
    public UrlSchemeProxy account(Object v) { return put("account", v); }
    public UrlSchemeProxy accountType(Object v) { return put("accountType", v); }
    public UrlSchemeProxy action_name(Object v) { return put("action_name", v); }
    public UrlSchemeProxy activityRules(Object v) { return put("activityRules", v); }
    public UrlSchemeProxy addPicFromPick(Object v) { return put("addPicFromPick", v); }
    public UrlSchemeProxy addVideoFromCamera(Object v) { return put("addVideoFromCamera", v); }
    public UrlSchemeProxy assistantId(Object v) { return put("assistantId", v); }
    /**
     * Separate key from cateId below; the two are not aliases, and a screen gets only the spelling
     * it reads.
     */
    public UrlSchemeProxy catId(Object v) { return put("catId", v); }
    public UrlSchemeProxy cateId(Object v) { return put("cateId", v); }
    public UrlSchemeProxy certPicUrl(Object v) { return put("certPicUrl", v); }
    /**
     * Separate key from circle_id; setting one does not set the other.
     */
    public UrlSchemeProxy circleId(Object v) { return put("circleId", v); }
    public UrlSchemeProxy circleTitle(Object v) { return put("circleTitle", v); }
    public UrlSchemeProxy circle_id(Object v) { return put("circle_id", v); }
    public UrlSchemeProxy code(Object v) { return put("code", v); }
    public UrlSchemeProxy commonJsonStr(Object v) { return put("commonJsonStr", v); }
    public UrlSchemeProxy compress(Object v) { return put("compress", v); }
    public UrlSchemeProxy content(Object v) { return put("content", v); }
    public UrlSchemeProxy contentId(Object v) { return put("contentId", v); }
    public UrlSchemeProxy contentKey(Object v) { return put("contentKey", v); }
    public UrlSchemeProxy createMax(Object v) { return put("createMax", v); }
    public UrlSchemeProxy des(Object v) { return put("des", v); }
    public UrlSchemeProxy errorTips(Object v) { return put("errorTips", v); }
    public UrlSchemeProxy fans_count(Object v) { return put("fans_count", v); }
    public UrlSchemeProxy fid(Object v) { return put("fid", v); }
    public UrlSchemeProxy file(Object v) { return put("file", v); }
    public UrlSchemeProxy fileName(Object v) { return put("fileName", v); }
    public UrlSchemeProxy fileSize(Object v) { return put("fileSize", v); }
    public UrlSchemeProxy fileType(Object v) { return put("fileType", v); }
    public UrlSchemeProxy firstJsonStr(Object v) { return put("firstJsonStr", v); }
    public UrlSchemeProxy fromAddApply(Object v) { return put("fromAddApply", v); }
    public UrlSchemeProxy fromPage(Object v) { return put("fromPage", v); }
    public UrlSchemeProxy fromWhere(Object v) { return put("fromWhere", v); }
    public UrlSchemeProxy groupIconSrc(Object v) { return put("groupIconSrc", v); }
    public UrlSchemeProxy group_announcement(Object v) { return put("group_announcement", v); }
    /**
     * Separate key from groupid on the next line.
     */
    public UrlSchemeProxy group_id(Object v) { return put("group_id", v); }
    public UrlSchemeProxy groupid(Object v) { return put("groupid", v); }
    public UrlSchemeProxy groupsCount(Object v) { return put("groupsCount", v); }
    public UrlSchemeProxy hasPay(Object v) { return put("hasPay", v); }
    public UrlSchemeProxy headUrl(Object v) { return put("headUrl", v); }
    /**
     * Separate key from headUrl above; the name is used as it stands, and only screens reading
     * this exact key get it.
     */
    public UrlSchemeProxy heardUrl(Object v) { return put("heardUrl", v); }
    public UrlSchemeProxy hint(Object v) { return put("hint", v); }
    public UrlSchemeProxy id(Object v) { return put("id", v); }
    public UrlSchemeProxy isInput(Object v) { return put("isInput", v); }
    public UrlSchemeProxy isManager(Object v) { return put("isManager", v); }
    public UrlSchemeProxy isMyTopic(Object v) { return put("isMyTopic", v); }
    public UrlSchemeProxy isPoster(Object v) { return put("isPoster", v); }
    public UrlSchemeProxy isRemind(Object v) { return put("isRemind", v); }
    public UrlSchemeProxy itemPosition(Object v) { return put("itemPosition", v); }
    public UrlSchemeProxy joinGroupCount(Object v) { return put("joinGroupCount", v); }
    public UrlSchemeProxy jumpToComment(Object v) { return put("jumpToComment", v); }
    public UrlSchemeProxy latitude(Object v) { return put("latitude", v); }
    public UrlSchemeProxy link(Object v) { return put("link", v); }
    public UrlSchemeProxy linkUrl(Object v) { return put("linkUrl", v); }
    public UrlSchemeProxy longitude(Object v) { return put("longitude", v); }
    public UrlSchemeProxy mail(Object v) { return put("mail", v); }
    public UrlSchemeProxy medalPicUrl(Object v) { return put("medalPicUrl", v); }
    public UrlSchemeProxy menu(Object v) { return put("menu", v); }
    public UrlSchemeProxy name(Object v) { return put("name", v); }
    public UrlSchemeProxy needAudit(Object v) { return put("needAudit", v); }
    public UrlSchemeProxy openBusinessHome(Object v) { return put("openBusinessHome", v); }
    public UrlSchemeProxy openid(Object v) { return put("openid", v); }
    public UrlSchemeProxy password(Object v) { return put("password", v); }
    public UrlSchemeProxy picUrl(Object v) { return put("picUrl", v); }
    public UrlSchemeProxy posterIsDefault(Object v) { return put("posterIsDefault", v); }
    public UrlSchemeProxy posterPicUrl(Object v) { return put("posterPicUrl", v); }
    public UrlSchemeProxy price(Object v) { return put("price", v); }
    public UrlSchemeProxy punchCardCircleId(Object v) { return put("punchCardCircleId", v); }
    public UrlSchemeProxy pushCardNum(Object v) { return put("pushCardNum", v); }
    public UrlSchemeProxy qqWx(Object v) { return put("qqWx", v); }
    public UrlSchemeProxy qrcode_url(Object v) { return put("qrcode_url", v); }
    public UrlSchemeProxy secondJsonStr(Object v) { return put("secondJsonStr", v); }
    public UrlSchemeProxy sortid(Object v) { return put("sortid", v); }
    public UrlSchemeProxy taskId(Object v) { return put("taskId", v); }
    public UrlSchemeProxy text(Object v) { return put("text", v); }
    public UrlSchemeProxy textEmptyAble(Object v) { return put("textEmptyAble", v); }
    public UrlSchemeProxy title(Object v) { return put("title", v); }
    public UrlSchemeProxy topath(Object v) { return put("topath", v); }
    public UrlSchemeProxy topicHeadBgUrl(Object v) { return put("topicHeadBgUrl", v); }
    public UrlSchemeProxy topicHeadUrl(Object v) { return put("topicHeadUrl", v); }
    public UrlSchemeProxy topicId(Object v) { return put("topicId", v); }
    public UrlSchemeProxy topicTag(Object v) { return put("topicTag", v); }
    public UrlSchemeProxy topicTitle(Object v) { return put("topicTitle", v); }
    /**
     * The only setter whose value build reads back: for email() it picks between the code form and
     * the register form.
     */
    public UrlSchemeProxy type(Object v) { return put("type", v); }
    public UrlSchemeProxy typeV(Object v) { return put("typeV", v); }
    public UrlSchemeProxy uploadType(Object v) { return put("uploadType", v); }
    /**
     * Only activity pages receive this value as the url extra; on fragment pages build puts the
     * scheme url in that extra, and this value survives only inside the url's query.
     */
    public UrlSchemeProxy url(Object v) { return put("url", v); }
    public UrlSchemeProxy userCanJoinMax(Object v) { return put("userCanJoinMax", v); }
    /**
     * Separate key from user_id; each screen reads one spelling.
     */
    public UrlSchemeProxy userId(Object v) { return put("userId", v); }
    public UrlSchemeProxy userTag(Object v) { return put("userTag", v); }
    /**
     * Separate key from userId.
     */
    public UrlSchemeProxy user_id(Object v) { return put("user_id", v); }
    public UrlSchemeProxy username(Object v) { return put("username", v); }
}
