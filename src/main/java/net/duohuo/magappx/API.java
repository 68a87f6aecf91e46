/*
 * Collects the server endpoint URLs as string constants, grouped by feature area into static
 * nested classes. Each field appends a relative path to HOST when its class initializes. Nothing
 * here sends requests. Two helpers sit beside the constants: fixUrl turns a host-relative path
 * into a full URL on the same base, and getUserAgent builds a pipe-separated agent string from the
 * build's version name and an optional token. Several constants share a simple name across groups
 * yet point to different paths, so refer to them through their group.
 */
package net.duohuo.magappx;

import android.text.TextUtils;

import net.duohuo.magapp.BuildConfig;

/**
 * Server endpoints, all under BuildConfig.url_base.
 */
public class API {

    /**
     * Each path below is joined to this value by plain concatenation with no separator, so the
     * resulting URLs are well formed only when url_base ends with a slash. fixUrl strips a leading
     * slash on the same basis.
     */
    public static final String HOST = BuildConfig.url_base;

    /**
     * Merchant endpoints, every one under mag/user/v1/merchant/, so a change to that prefix means
     * editing all twelve strings.
     */
    public static class Business {
        public static final String addManager = HOST + "mag/user/v1/merchant/addManager";
        public static final String businessAllBusiness = HOST + "mag/user/v1/merchant/businessAllBusiness";
        /**
         * Seven names here start with business. Only addManager, delManager, delBusinessFans,
         * getAllClassification and merchantCircleHome do not, and each still repeats its path
         * segment exactly.
         */
        public static final String businessAllCoupon = HOST + "mag/user/v1/merchant/businessAllCoupon";
        public static final String businessCircle = HOST + "mag/user/v1/merchant/businessCircle";
        public static final String businessFans = HOST + "mag/user/v1/merchant/businessFans";
        public static final String businessHomePage = HOST + "mag/user/v1/merchant/businessHomePage";
        public static final String businessPhoto = HOST + "mag/user/v1/merchant/businessPhoto";
        public static final String businessStore = HOST + "mag/user/v1/merchant/businessStore";
        /**
         * delBusinessFans pairs with businessFans by name only; each is its own path, and neither
         * is built from the other.
         */
        public static final String delBusinessFans = HOST + "mag/user/v1/merchant/delBusinessFans";
        public static final String delManager = HOST + "mag/user/v1/merchant/delManager";
        public static final String getAllClassification = HOST + "mag/user/v1/merchant/getAllClassification";
        public static final String merchantCircleHome = HOST + "mag/user/v1/merchant/merchantCircleHome";
    }

    /**
     * Chat endpoints sharing one ChatGroups prefix, except assistantInfo, which is built on
     * mag/operative/v1/assistant/ although it is grouped here.
     */
    public static class Chat {
        /**
         * emotionPackageList, addEmotionPackage and updateEmotionPackage share the ChatGroups
         * prefix with the group calls rather than having a directory of their own.
         */
        public static final String emotionPackageList = HOST + "mag/easemob/ChatGroups/emotionPackageList";
        public static final String addEmotionPackage = HOST + "mag/easemob/ChatGroups/addEmotionPackage";
        public static final String assistantInfo = HOST + "mag/operative/v1/assistant/assistantInfo";
        public static final String applyChatGroup = HOST + "mag/easemob/ChatGroups/applyChatGroup";
        public static final String chatRecod = HOST + "mag/easemob/ChatGroups/chatRecod";
        public static final String chatRoomList = HOST + "mag/easemob/ChatGroups/chatRoomList";
        public static final String checkCreateGroup = HOST + "mag/easemob/ChatGroups/checkCreateGroup";
        public static final String checkUserApply = HOST + "mag/easemob/ChatGroups/checkUserApply";
        public static final String createGroup = HOST + "mag/easemob/ChatGroups/createGroup";
        public static final String customMenu = HOST + "mag/easemob/ChatGroups/customMenu";
        /**
         * Same simple name as Event.deleteNotify but a different path; static-importing both makes
         * an unqualified deleteNotify ambiguous.
         */
        public static final String deleteNotify = HOST + "mag/easemob/ChatGroups/deleteNotify";
        public static final String getChatGroupInfo = HOST + "mag/easemob/ChatGroups/getChatGroupInfo";
        public static final String getChatKeyWords = HOST + "mag/easemob/ChatGroups/getChatKeyWords";
        /**
         * groupMsg and groupMsgCount are separate paths, not one path switched by a parameter.
         */
        public static final String groupMsg = HOST + "mag/easemob/ChatGroups/groupMsg";
        public static final String groupMsgCount = HOST + "mag/easemob/ChatGroups/groupMsgCount";
        public static final String historyNotifyList = HOST + "mag/easemob/ChatGroups/historyNotifyList";
        public static final String msgHistory = HOST + "mag/easemob/ChatGroups/msgHistory";
        public static final String noDisturb = HOST + "mag/easemob/ChatGroups/noDisturb";
        public static final String removeGroupsUser = HOST + "mag/easemob/ChatGroups/removeGroupsUser";
        /**
         * Like every constant here, this URL carries no identifiers, so anything specific to a
         * group or message is added by whoever sends the request.
         */
        public static final String sendMsg = HOST + "mag/easemob/ChatGroups/sendMsg";
        public static final String unReadMsg = HOST + "mag/easemob/ChatGroups/unReadMsg";
        public static final String updateEmotionPackage = HOST + "mag/easemob/ChatGroups/updateEmotionPackage";
    }

    /**
     * Three list endpoints under mag/circle/v1/PunchCard/, with the capital P kept in the path
     * segment as written.
     */
    public static class ClockIn {
        public static final String finishList = HOST + "mag/circle/v1/PunchCard/finishList";
        public static final String rankList = HOST + "mag/circle/v1/PunchCard/rankList";
        public static final String recordList = HOST + "mag/circle/v1/PunchCard/recordList";
    }

    /**
     * Thirteen endpoints under mag/circle/v1/collect/. Their path segments name create, edit and
     * subscribe actions, adding, removing and paging content, and pay, order and status settings.
     */
    public static class Collection {
        public static final String collectContentList = HOST + "mag/circle/v1/collect/collectContentList";
        public static final String createCollect = HOST + "mag/circle/v1/collect/createCollect";
        public static final String editCollect = HOST + "mag/circle/v1/collect/editCollect";
        public static final String subscribe = HOST + "mag/circle/v1/collect/subscribe";
        public static final String contentNextPage = HOST + "mag/circle/v1/collect/contentNextPage";
        public static final String addCollectContent = HOST + "mag/circle/v1/collect/addCollectContent";
        public static final String mySubCollectList = HOST + "mag/circle/v1/collect/mySubCollectList";
        public static final String removeCollectContent = HOST + "mag/circle/v1/collect/removeCollectContent";
        public static final String selectCollection = HOST + "mag/circle/v1/collect/selectCollection";
        public static final String setCollectPay = HOST + "mag/circle/v1/collect/setCollectPay";
        /**
         * Shares the simple name setOrder with User.setOrder, which points under mag/user/v1/user/
         * instead.
         */
        public static final String setOrder = HOST + "mag/circle/v1/collect/setOrder";
        public static final String setCollectStatus = HOST + "mag/circle/v1/collect/setCollectStatus";
        public static final String userContentList = HOST + "mag/circle/v1/collect/userContentList";
    }

    /**
     * Index endpoints under mag/index/, all in the v1 directory except page, which uses v2.
     */
    public static class Common {
        public static final String getLccload = HOST + "mag/index/v1/index/getLccload";
        /**
         * Unlike every other constant in this file, page is not final, so it can be reassigned at
         * runtime, and each read gets the value current at that moment. Its name also differs from
         * its path segment, pages.
         */
        public static String page = HOST + "mag/index/v2/index/pages";
        public static final String report = HOST + "mag/index/v1/index/report";
        public static final String shareCallBack = HOST + "mag/index/v1/index/shareCallBack";
    }

    public static class Download {
        /**
         * The only path in this file outside the mag/ tree; it sits under
         * core/attachment/attachment/.
         */
        public static final String delAttachment = HOST + "core/attachment/attachment/delAttachment";
    }

    public static class Event {
        /**
         * Notification deletion under mag/user/v1/UserNotify/, a different path from
         * Chat.deleteNotify despite the shared name.
         */
        public static final String deleteNotify = HOST + "mag/user/v1/UserNotify/deleteNotify";
    }

    /**
     * Eight endpoints under mag/user/v1/findPeople/, whose path names cover own-info checks,
     * exposure, filtering, paging, page config and visitor lists.
     */
    public static class FindPeople {
        public static final String checkMyInfo = HOST + "mag/user/v1/findPeople/checkMyInfo";
        public static final String exposeUser = HOST + "mag/user/v1/findPeople/exposeUser";
        public static final String findUserFilter = HOST + "mag/user/v1/findPeople/findUserFilter";
        public static final String findUserPage = HOST + "mag/user/v1/findPeople/findUserPage";
        public static final String loadPageConfig = HOST + "mag/user/v1/findPeople/loadPageConfig";
        public static final String myViewUser = HOST + "mag/user/v1/findPeople/myViewUser";
        public static final String myVisitor = HOST + "mag/user/v1/findPeople/myVisitor";
        public static final String setMyVisitorInvisible = HOST + "mag/user/v1/findPeople/setMyVisitorInvisible";
    }

    /**
     * Three endpoints under mag/circle/v1/forum/.
     */
    public static class Forum {
        public static final String forumConfig = HOST + "mag/circle/v1/forum/forumConfig";
        public static final String threadMultiple = HOST + "mag/circle/v1/forum/threadMultiple";
        public static final String threadTopList = HOST + "mag/circle/v1/forum/threadTopList";
    }

    /**
     * Endpoints under mag/info/v1/pics/. Five of these names (applaudComment,
     * cancelApplaudComment, contentAddComment, contentCancelApplaud, deleteComment) also exist in
     * Video with paths under mag/circle/v1/video/, so the group qualifier decides which module is
     * called.
     */
    public static class Gallery {
        public static final String applaudComment = HOST + "mag/info/v1/pics/applaudComment";
        public static final String cancelApplaudComment = HOST + "mag/info/v1/pics/cancelApplaudComment";
        public static final String contentAddComment = HOST + "mag/info/v1/pics/contentAddComment";
        public static final String contentCancelApplaud = HOST + "mag/info/v1/pics/contentCancelApplaud";
        public static final String deleteComment = HOST + "mag/info/v1/pics/deleteComment";
        public static final String replayList = HOST + "mag/info/v1/pics/replayList";
    }

    /**
     * friendIndex is built on the lowercase segment makefriends, while the other twelve use
     * makeFriends; the two spellings are separate strings.
     */
    public static class MemberMakeFriends {
        public static final String friendIndex = HOST + "mag/user/v1/makefriends/friendIndex";
        public static final String cardList = HOST + "mag/user/v1/makeFriends/cardList";
        public static final String latelyOnline = HOST + "mag/user/v1/makeFriends/latelyOnline";
        public static final String listLikeMe = HOST + "mag/user/v1/makeFriends/listLikeMe";
        public static final String listMatching = HOST + "mag/user/v1/makeFriends/listMatching";
        public static final String listMyLike = HOST + "mag/user/v1/makeFriends/listMyLike";
        public static final String makeFriendInfo = HOST + "mag/user/v1/makeFriends/makeFriendInfo";
        public static final String makeFriendList = HOST + "mag/user/v1/makeFriends/makeFriendList";
        public static final String makeFriendsStyleList = HOST + "mag/user/v1/makeFriends/makeFriendsStyleList";
        public static final String meetPay = HOST + "mag/user/v1/makeFriends/meetPay";
        public static final String remindUserPerfectInfo = HOST + "mag/user/v1/makeFriends/remindUserPerfectInfo";
        public static final String saveMakeFriendInfo = HOST + "mag/user/v1/makeFriends/saveMakeFriendInfo";
        public static final String toEncounterOperation = HOST + "mag/user/v1/makeFriends/toEncounterOperation";
    }

    /**
     * The largest group, sixty-two endpoints, all under mag/circle/v1/show/ except
     * pCircleContentTabs, which is built on mag/circle/v1/circle/.
     */
    public static class Show {
        public static final String buyAttach = HOST + "mag/circle/v1/show/buyAttach";
        public static final String buyContent = HOST + "mag/circle/v1/show/buyContent";
        public static final String checkCopyOrDownload = HOST + "mag/circle/v1/show/checkCopyOrDownload";
        public static final String commentRewardList = HOST + "mag/circle/v1/show/commentRewardList";
        public static final String pCircleContentTabs = HOST + "mag/circle/v1/circle/pCircleContentTabs";
        public static final String originalAgreement = HOST + "mag/circle/v1/show/originalAgreement";
        /**
         * One of five constants in this group whose names start with xiguaget; the other four sit
         * together at the end.
         */
        public static final String xiguagetCityList = HOST + "mag/circle/v1/show/xiguagetCityList";
        public static final String forwardContentInfo = HOST + "mag/circle/v1/show/forwardContentInfo";
        public static final String contentForward = HOST + "mag/circle/v1/show/contentForward";
        public static final String editForwardContent = HOST + "mag/circle/v1/show/editForwardContent";
        /**
         * The first ten entries above are unordered; from allTopic onward, the entries run in name
         * order, which helps when placing a new one. allTopic and allTopicSearch are separate
         * paths, not one path with a search parameter.
         */
        public static final String allTopic = HOST + "mag/circle/v1/show/allTopic";
        public static final String allTopicSearch = HOST + "mag/circle/v1/show/allTopicSearch";
        public static final String appContentTurnLink = HOST + "mag/circle/v1/show/appContentTurnLink";
        /**
         * articlePublish, articlePublishGet and articlePublishPreview differ only by suffix, so
         * mixing them up still compiles and reaches a different endpoint.
         */
        public static final String articlePublish = HOST + "mag/circle/v1/show/articlePublish";
        public static final String articlePublishGet = HOST + "mag/circle/v1/show/articlePublishGet";
        public static final String articlePublishPreview = HOST + "mag/circle/v1/show/articlePublishPreview";
        /**
         * Unrelated by path to Download.delAttachment, which lives under core/.
         */
        public static final String attachDownload = HOST + "mag/circle/v1/show/attachDownload";
        public static final String batchCreateRole = HOST + "mag/circle/v1/show/batchCreateRole";
        public static final String cancelDivinityComment = HOST + "mag/circle/v1/show/cancelDivinityComment";
        /**
         * cancelTop and setTop have counterparts videocancelTop and videosetTop further down, each
         * on its own path.
         */
        public static final String cancelTop = HOST + "mag/circle/v1/show/cancelTop";
        public static final String circleConfig = HOST + "mag/circle/v1/show/circleConfig";
        public static final String circleTypeClass = HOST + "mag/circle/v1/show/circleTypeClass";
        public static final String commentDetail = HOST + "mag/circle/v1/show/commentDetail";
        public static final String contentTopicAssistanceHot = HOST + "mag/circle/v1/show/contentTopicAssistanceHot";
        /**
         * First of eight constants starting with dictRole; each path segment repeats its constant
         * name exactly, case included.
         */
        public static final String dictRoleAvatarList = HOST + "mag/circle/v1/show/dictRoleAvatarList";
        public static final String dictRoleboxList = HOST + "mag/circle/v1/show/dictRoleboxList";
        public static final String dictRolecreateRole = HOST + "mag/circle/v1/show/dictRolecreateRole";
        public static final String dictRoleeditRole = HOST + "mag/circle/v1/show/dictRoleeditRole";
        public static final String dictRolegroupList = HOST + "mag/circle/v1/show/dictRolegroupList";
        public static final String dictRoleownRoleList = HOST + "mag/circle/v1/show/dictRoleownRoleList";
        public static final String dictRoleremoveRole = HOST + "mag/circle/v1/show/dictRoleremoveRole";
        public static final String dictRoleroleList = HOST + "mag/circle/v1/show/dictRoleroleList";
        public static final String editContent = HOST + "mag/circle/v1/show/editContent";
        public static final String editContentDetail = HOST + "mag/circle/v1/show/editContentDetail";
        public static final String editContentSelect = HOST + "mag/circle/v1/show/editContentSelect";
        public static final String editTextContent = HOST + "mag/circle/v1/show/editTextContent";
        public static final String getRecommendGoods = HOST + "mag/circle/v1/show/getRecommendGoods";
        public static final String getVestList = HOST + "mag/circle/v1/show/getVestList";
        public static final String goodsSearch = HOST + "mag/circle/v1/show/goodsSearch";
        public static final String hbShareConfig = HOST + "mag/circle/v1/show/hbShareConfig";
        public static final String limitCommentHot = HOST + "mag/circle/v1/show/limitCommentHot";
        public static final String loadContentSubject = HOST + "mag/circle/v1/show/loadContentSubject";
        public static final String myAuditContent = HOST + "mag/circle/v1/show/myAuditContent";
        public static final String myAuditedContent = HOST + "mag/circle/v1/show/myAuditedContent";
        public static final String myTopic = HOST + "mag/circle/v1/show/myTopic";
        public static final String pcPosterArticle = HOST + "mag/circle/v1/show/pcPosterArticle";
        public static final String previewDetail = HOST + "mag/circle/v1/show/previewDetail";
        public static final String recommendTopicPage = HOST + "mag/circle/v1/show/recommendTopicPage";
        /**
         * Show.search is distinct from User.userSearch and Video.videoSearch, each on its own
         * path.
         */
        public static final String search = HOST + "mag/circle/v1/show/search";
        public static final String setDivinityComment = HOST + "mag/circle/v1/show/setDivinityComment";
        public static final String setTop = HOST + "mag/circle/v1/show/setTop";
        public static final String showContentAssistanceList = HOST + "mag/circle/v1/show/showContentAssistanceList";
        public static final String showListVideo = HOST + "mag/circle/v1/show/showListVideo";
        public static final String showTopicTaskList = HOST + "mag/circle/v1/show/showTopicTaskList";
        public static final String topicBaseAssist = HOST + "mag/circle/v1/show/topicBaseAssist";
        public static final String userTopic = HOST + "mag/circle/v1/show/userTopic";
        public static final String videocancelTop = HOST + "mag/circle/v1/show/videocancelTop";
        public static final String videosetTop = HOST + "mag/circle/v1/show/videosetTop";
        public static final String xiguagetBuyBusiness = HOST + "mag/circle/v1/show/xiguagetBuyBusiness";
        public static final String xiguagetCollectionBusiness = HOST + "mag/circle/v1/show/xiguagetCollectionBusiness";
        public static final String xiguagetNearbyBusiness = HOST + "mag/circle/v1/show/xiguagetNearbyBusiness";
        public static final String xiguagetRecommendBusiness = HOST + "mag/circle/v1/show/xiguagetRecommendBusiness";
    }

    /**
     * Column endpoints split over two prefixes: columnView and columnCollect use
     * mag/column/v1/column/, and the other twelve use mag/info/v1/column/.
     */
    public static class SpecialColumn {
        public static final String columnView = HOST + "mag/column/v1/column/columnView";
        public static final String columnCollect = HOST + "mag/column/v1/column/columnCollect";
        public static final String applaud = HOST + "mag/info/v1/column/applaud";
        public static final String cancelApplaud = HOST + "mag/info/v1/column/cancelApplaud";
        public static final String categoryColumn = HOST + "mag/info/v1/column/categoryColumn";
        public static final String commentDelete = HOST + "mag/info/v1/column/commentDelete";
        public static final String commentList = HOST + "mag/info/v1/column/commentList";
        public static final String commentReply = HOST + "mag/info/v1/column/commentReply";
        public static final String contentView = HOST + "mag/info/v1/column/contentView";
        public static final String pageBuyColumn = HOST + "mag/info/v1/column/pageBuyColumn";
        /**
         * pageBuyColumn, pageBuyContent and pageContent differ only in their middle words, and
         * each is a separate path.
         */
        public static final String pageBuyContent = HOST + "mag/info/v1/column/pageBuyContent";
        public static final String pageContent = HOST + "mag/info/v1/column/pageContent";
        public static final String redeemUrl = HOST + "mag/info/v1/column/redeemUrl";
        public static final String replyList = HOST + "mag/info/v1/column/replyList";
    }

    /**
     * User endpoints, mostly under mag/user/v1/user/. fansAdd, fansList, followList and
     * removeRelation use mag/user/v1/UserRelation/, and walletPhoneCode uses
     * mag/user/v1/userAsset/.
     */
    public static class User {
        public static final String checkPhoneCode = HOST + "mag/user/v1/user/checkPhoneCode";
        public static final String fansAdd = HOST + "mag/user/v1/UserRelation/fansAdd";
        public static final String fansList = HOST + "mag/user/v1/UserRelation/fansList";
        public static final String followList = HOST + "mag/user/v1/UserRelation/followList";
        public static final String removeRelation = HOST + "mag/user/v1/UserRelation/removeRelation";
        public static final String updateUser = HOST + "mag/user/v1/user/updateUser";
        public static final String userProfileUpdate = HOST + "mag/user/v1/user/userProfileUpdate";
        public static final String aboutusergroup = HOST + "mag/user/v1/user/aboutusergroup";
        public static final String activityRoleSetting = HOST + "mag/user/v1/user/activityRoleSetting";
        public static final String addChildrenAccount = HOST + "mag/user/v1/user/addChildrenAccount";
        public static final String addCollect = HOST + "mag/user/v1/user/addCollect";
        public static final String addUserToBlack = HOST + "mag/user/v1/user/addUserToBlack";
        public static final String fastUmengLogin = HOST + "mag/user/v1/user/fastUmengLogin";
        public static final String getUsePrivacy = HOST + "mag/user/v1/user/getUsePrivacy";
        /**
         * The V3 is part of the final segment; the directory is still v1.
         */
        public static final String getUserInfoV3 = HOST + "mag/user/v1/user/getUserInfoV3";
        public static final String getUsernamePaySetting = HOST + "mag/user/v1/user/getUsernamePaySetting";
        public static final String makeFriendArea = HOST + "mag/user/v1/user/makeFriendArea";
        public static final String memberCard = HOST + "mag/user/v1/user/memberCard";
        public static final String privacy = HOST + "mag/user/v1/user/privacy";
        public static final String privacyFindSet = HOST + "mag/user/v1/user/privacyFindSet";
        public static final String removeSpecialRelation = HOST + "mag/user/v1/user/removeSpecialRelation";
        public static final String saveUserRemarkName = HOST + "mag/user/v1/user/saveUserRemarkName";
        public static final String setHomeVisible = HOST + "mag/user/v1/user/setHomeVisible";
        public static final String setOrder = HOST + "mag/user/v1/user/setOrder";
        public static final String specialRelationAdd = HOST + "mag/user/v1/user/specialRelationAdd";
        public static final String unbindQQ = HOST + "mag/user/v1/user/unbindQQ";
        public static final String unbindWx = HOST + "mag/user/v1/user/unbindWx";
        public static final String userCardInfo = HOST + "mag/user/v1/user/userCardInfo";
        public static final String userFeedsPage = HOST + "mag/user/v1/user/userFeedsPage";
        public static final String userFuncManageList = HOST + "mag/user/v1/user/userFuncManageList";
        public static final String userHeadPendant = HOST + "mag/user/v1/user/userHeadPendant";
        public static final String usernameChange = HOST + "mag/user/v1/user/usernameChange";
        public static final String userPrivacySet = HOST + "mag/user/v1/user/userPrivacySet";
        public static final String userRemarkList = HOST + "mag/user/v1/user/userRemarkList";
        public static final String userSearch = HOST + "mag/user/v1/user/userSearch";
        /**
         * Distinct from checkPhoneCode above, which sits under mag/user/v1/user/ rather than
         * userAsset.
         */
        public static final String walletPhoneCode = HOST + "mag/user/v1/userAsset/walletPhoneCode";
    }

    /**
     * Twenty-two endpoints, all under mag/circle/v1/video/.
     */
    public static class Video {
        public static final String liveDetail = HOST + "mag/circle/v1/video/liveDetail";
        public static final String sendChannelMessage = HOST + "mag/circle/v1/video/sendChannelMessage";
        public static final String videoPlayNum = HOST + "mag/circle/v1/video/videoPlayNum";
        public static final String albumList = HOST + "mag/circle/v1/video/albumList";
        /**
         * albumList and albumVideoList differ only by the middle word and are separate paths.
         */
        public static final String albumVideoList = HOST + "mag/circle/v1/video/albumVideoList";
        public static final String applaudComment = HOST + "mag/circle/v1/video/applaudComment";
        public static final String cancelApplaudComment = HOST + "mag/circle/v1/video/cancelApplaudComment";
        public static final String columnVideoList = HOST + "mag/circle/v1/video/columnVideoList";
        public static final String contentAddApplaud = HOST + "mag/circle/v1/video/contentAddApplaud";
        public static final String contentAddComment = HOST + "mag/circle/v1/video/contentAddComment";
        public static final String contentCancelApplaud = HOST + "mag/circle/v1/video/contentCancelApplaud";
        public static final String deleteComment = HOST + "mag/circle/v1/video/deleteComment";
        public static final String friendSmallVideoList = HOST + "mag/circle/v1/video/friendSmallVideoList";
        public static final String liveContentList = HOST + "mag/circle/v1/video/liveContentList";
        public static final String pageChannelMessage = HOST + "mag/circle/v1/video/pageChannelMessage";
        /**
         * As with videoDetail2, the trailing version mark belongs to the segment itself, while the
         * directory stays v1.
         */
        public static final String showCommentv2 = HOST + "mag/circle/v1/video/showCommentv2";
        public static final String smallVideoList = HOST + "mag/circle/v1/video/smallVideoList";
        public static final String videoDetail2 = HOST + "mag/circle/v1/video/videoDetail2";
        public static final String videoHome = HOST + "mag/circle/v1/video/videoHome";
        public static final String videoReplyList = HOST + "mag/circle/v1/video/videoReplyList";
        public static final String videoScreenRecordCheck = HOST + "mag/circle/v1/video/videoScreenRecordCheck";
        public static final String videoSearch = HOST + "mag/circle/v1/video/videoSearch";
    }

    /**
     * Two endpoints under mag/circle/v1/xinyuegou/.
     */
    public static class XinYueGou {
        public static final String xygCircleHome = HOST + "mag/circle/v1/xinyuegou/xygCircleHome";
        public static final String xygNearByStore = HOST + "mag/circle/v1/xinyuegou/xygNearByStore";
    }

    /**
     * A path without a scheme is taken as relative to HOST.
     */
    public static String fixUrl(String url) {
        // Null, empty, or any string containing a scheme separator, even one naming another host,
        // is returned as is.
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        // Example: "mag/a" and "/mag/a" both give HOST + "mag/a". Only one leading slash is
        // removed, so "//a" gives HOST + "/a".
        return HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static String getUserAgent(String token) {
        // Example: version name V with a null token gives "MAGAPPX|V|", so the third field is
        // empty rather than the text null. No escaping is applied, so a token containing a pipe
        // adds fields.
        return "MAGAPPX|" + BuildConfig.VERSION_NAME + "|" + (token == null ? "" : token);
    }
}
