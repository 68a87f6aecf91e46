/*
 * Builds the lookup from string type keys to two classes: a model class given to
 * TypeBeanRegister.register and a view class given to TypeBeanRegister.registerDataView, both on
 * the object returned by TypeBeanRegister.instance(). The public String constants name most of the
 * keys; init uses them together with some inline literals, such as "pic_slide" and the forum style
 * keys, that have no constant. Every registration happens inside the single static init call, so
 * none of this class's entries are in the registry until init has run. Several keys share one
 * model class and differ only in their view class, so one kind of data can be drawn in several
 * layouts.
 */
package net.duohuo.magappx;

import net.duohuo.core.dataview.TypeBeanRegister;
import net.duohuo.dataview.AdnetCustomDataView;
import net.duohuo.dataview.model.AdNetCustomModel;
import net.duohuo.magappx.circle.circle.dataview.CircleClassifyView;
import net.duohuo.magappx.circle.circle.dataview.CircleDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleUserDataView;
import net.duohuo.magappx.circle.circle.model.CircleClassifyItem;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.forum.dataview.ForumMemeberDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleFriend;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleNormal;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleWeiBo;
import net.duohuo.magappx.circle.forum.dataview.FroumFriendsDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadItemDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadTopDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.ForumFriendsDataItem;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.circle.show.dataview.InfoStypleShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataViewOld;
import net.duohuo.magappx.circle.show.dataview.ShowItenWeiBoDataView;
import net.duohuo.magappx.circle.show.dataview.ShowMemberDataView;
import net.duohuo.magappx.circle.show.dataview.ShowWaterfallDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.collection.bean.CollectionItem;
import net.duohuo.magappx.collection.bean.RecommendCollectionBean;
import net.duohuo.magappx.collection.dataview.CollectItemDataview;
import net.duohuo.magappx.collection.dataview.CollectionRecommendDataView;
import net.duohuo.magappx.common.dataview.BannerDataView;
import net.duohuo.magappx.common.dataview.BlankDataView;
import net.duohuo.magappx.common.dataview.ClassifyBusinessDataView;
import net.duohuo.magappx.common.dataview.ClassifyContentDataView;
import net.duohuo.magappx.common.dataview.ColumnRecommendDataView;
import net.duohuo.magappx.common.dataview.CombPicDataView;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.FourPalacesDataView;
import net.duohuo.magappx.common.dataview.GoodsRecommendDataView;
import net.duohuo.magappx.common.dataview.HotSmallVideoDataView;
import net.duohuo.magappx.common.dataview.HotVideoAssemblyDataView;
import net.duohuo.magappx.common.dataview.IconNagatorScrollDataView;
import net.duohuo.magappx.common.dataview.IconNameItemLineDataView;
import net.duohuo.magappx.common.dataview.IconNavigatorDataView;
import net.duohuo.magappx.common.dataview.IconTextDataView;
import net.duohuo.magappx.common.dataview.IframeDataView;
import net.duohuo.magappx.common.dataview.JobCorpRecommendDataView;
import net.duohuo.magappx.common.dataview.JobIdentityDataView;
import net.duohuo.magappx.common.dataview.JobRecommendDataView;
import net.duohuo.magappx.common.dataview.LinearRecommendDataView;
import net.duohuo.magappx.common.dataview.MeetRecommendDataView;
import net.duohuo.magappx.common.dataview.MixNavigationDataView;
import net.duohuo.magappx.common.dataview.NewPicNavigatiorDataView;
import net.duohuo.magappx.common.dataview.PanelTitleDataView;
import net.duohuo.magappx.common.dataview.PicAdDataView;
import net.duohuo.magappx.common.dataview.PicComposeDataView;
import net.duohuo.magappx.common.dataview.PicLinkLineScrollDataView;
import net.duohuo.magappx.common.dataview.PicNavigatorDataView;
import net.duohuo.magappx.common.dataview.PicNavigatorScrollDataView;
import net.duohuo.magappx.common.dataview.PicSlideColorDataView;
import net.duohuo.magappx.common.dataview.RecommendCircleDataView;
import net.duohuo.magappx.common.dataview.RecommendHotBaskDataView;
import net.duohuo.magappx.common.dataview.RecommendPartyDataView;
import net.duohuo.magappx.common.dataview.RecommendSubjectDataView;
import net.duohuo.magappx.common.dataview.RecommendTopicDataView;
import net.duohuo.magappx.common.dataview.RecommendTopicGridDataView;
import net.duohuo.magappx.common.dataview.RecommendTopicTwoDataView;
import net.duohuo.magappx.common.dataview.RecommendUserDataView;
import net.duohuo.magappx.common.dataview.RecommendUserVerticalDataView;
import net.duohuo.magappx.common.dataview.RollingNoticeDataView;
import net.duohuo.magappx.common.dataview.SearchHintDataView;
import net.duohuo.magappx.common.dataview.ShopRecommendBusinessDataView;
import net.duohuo.magappx.common.dataview.ShopRecommendGoodsDataView;
import net.duohuo.magappx.common.dataview.TestEmptyDataView;
import net.duohuo.magappx.common.dataview.TextComponentDataView;
import net.duohuo.magappx.common.dataview.TextNavigatorDataView;
import net.duohuo.magappx.common.dataview.UserMemberDataView;
import net.duohuo.magappx.common.dataview.UserToolDataView;
import net.duohuo.magappx.common.dataview.WeatherDataView;
import net.duohuo.magappx.common.dataview.model.BannerItem;
import net.duohuo.magappx.common.dataview.model.ClassifyBusinessBean;
import net.duohuo.magappx.common.dataview.model.ClassifyContentBean;
import net.duohuo.magappx.common.dataview.model.ColumnRecommendBean;
import net.duohuo.magappx.common.dataview.model.CombPicItem;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.dataview.model.GoodsRecommendBean;
import net.duohuo.magappx.common.dataview.model.HotSmallVideoBean;
import net.duohuo.magappx.common.dataview.model.HotVideoAssemblyBean;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.IconNavigatorItem;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;
import net.duohuo.magappx.common.dataview.model.IconTextItem;
import net.duohuo.magappx.common.dataview.model.IframeBean;
import net.duohuo.magappx.common.dataview.model.LineRecommonderBean;
import net.duohuo.magappx.common.dataview.model.MeetRecommendItem;
import net.duohuo.magappx.common.dataview.model.MixNavigationItem;
import net.duohuo.magappx.common.dataview.model.NavigatorTextItem;
import net.duohuo.magappx.common.dataview.model.NewPicCompseModel;
import net.duohuo.magappx.common.dataview.model.NewPicNavigatorModel;
import net.duohuo.magappx.common.dataview.model.PicAdItem;
import net.duohuo.magappx.common.dataview.model.PicLinkLine;
import net.duohuo.magappx.common.dataview.model.PicNavigatorItem;
import net.duohuo.magappx.common.dataview.model.PicNavigatorScrollItem;
import net.duohuo.magappx.common.dataview.model.PicSlideItem;
import net.duohuo.magappx.common.dataview.model.RecommendCircleItem;
import net.duohuo.magappx.common.dataview.model.RecommendHotBaskItem;
import net.duohuo.magappx.common.dataview.model.RecommendPartyItem;
import net.duohuo.magappx.common.dataview.model.RecommendSubjectItem;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.common.dataview.model.RollingNoticeItem;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;
import net.duohuo.magappx.common.dataview.model.ShopRecommendBusinessBean;
import net.duohuo.magappx.common.dataview.model.ShopRecommendGoods;
import net.duohuo.magappx.common.dataview.model.TextComponentItem;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.dataview.model.UserMemberItem;
import net.duohuo.magappx.common.dataview.model.UserToolItem;
import net.duohuo.magappx.common.dataview.model.WeatherItem;
import net.duohuo.magappx.find.dataview.FindItemDataView;
import net.duohuo.magappx.find.model.FindItem;
import net.duohuo.magappx.findpeople.dataview.FindPeopleUserArrayDataView;
import net.duohuo.magappx.findpeople.dataview.FindPeopleUserDataView;
import net.duohuo.magappx.findpeople.model.FindPeopleUser;
import net.duohuo.magappx.findpeople.model.FindPeopleUserArray;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.dataview.InfoVoteDataView;
import net.duohuo.magappx.info.dataview.WeiBoInfoListDataView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.info.model.JobCorpRecommend;
import net.duohuo.magappx.info.model.JobIdentity;
import net.duohuo.magappx.info.model.JobRecommend;
import net.duohuo.magappx.info.model.WeiBoInfoItem;
import net.duohuo.magappx.picspecial.bean.PhotosItem;
import net.duohuo.magappx.picspecial.dataview.PhotosDataView;

/**
 * Has no instance fields; every member is static, so callers use the constants and init without
 * creating an instance.
 */
public class DataViewType {

    /**
     * A constant's value is the key string, and init passes that value, not the field name, to the
     * registry. Most values repeat their field name, so the name and the key usually read the
     * same.
     */
    public static final String pic_line_scroll = "pic_line_scroll";
    public static final String friend_recommend = "friend_recommend";
    public static final String blank = "blank";
    public static final String circle_title = "circle_title";
    public static final String circle_sort_item = "circle_sort_item";
    public static final String circle_item = "circle_item";
    public static final String circle_item_user = "circle_item_user";
    public static final String circle_classify = "circle_classify";
    public static final String show_item = "show_item";
    public static final String info_show_item = "info_show_item";
    /**
     * The value is "weather_module", not "weather_item", so the registry key for WeatherItem and
     * WeatherDataView is weather_module. A string written as "weather_item" does not match this
     * entry.
     */
    public static final String weather_item = "weather_module";
    public static final String iframe = "iframe";
    public static final String icon_name_line = "icon_name_line";
    public static final String info_item = "info_item";
    public static final String info_vote = "info_vote";
    public static final String gallery_info_item = "gallery_info_item";
    public static final String collectItem  = "collectItem";

    public static final String find_item = "find_item";
    public static final String panel_title = "panel_title";


    public static final String comment = "comment";
    public static final String thread_item = "thread_item";
    public static final String forum_member = "forum_member";
    /**
     * Spelled show_memeber in both the name and the value; the registry key is exactly that
     * string.
     */
    public static final String show_memeber = "show_memeber";
    public static final String user_recommend = "user_recommend";
    public static final String activity_recommend = "activity_recommend";
    public static final String circle_recommend_list = "circle_recommend_list";
    public static final String circle_recommend_icon = "circle_recommend_icon";
    public static final String topic_recommend_grid = "topic_recommend_grid";
    public static final String topic_recommend_poster = "topic_recommend_poster";
    public static final String topic_recommend_poster_new = "topic_recommend_poster_new";
    public static final String show_recommend = "show_recommend";
    public static final String subject_recommend = "subject_recommend";
    public static final String content_template = "content_template";
    public static final String circle_small_video_recommend = "circle_small_video_recommend";
    public static final String classify_business_recommend = "classify_business_recommend";
    public static final String classify_content_recommend = "classify_content_recommend";
    public static final String cloud_ad = "cloud_ad";

    /**
     * These three constants are upper case, unlike their neighbours, but their values are
     * lower-case snake_case keys, and init registers those values.
     */
    public static final String COLLECTION_RECOMMEND = "collection_recommend";

    public static final String MEMBER_CARD = "member_card";

    public static final String PAYCONTENT_RECOMMEND = "paycontent_recommend";

    public static final String job_position_recommend = "job_position_recommend";

    public static final String job_corp_recommend = "job_corp_recommend";
    public static final String job_identity = "job_identity";
    public static final String job_item = "job_item";

    public static final String new_pic_navigation = "new_pic_navigation";

    public static final String new_shop_recommend_goods = "new_shop_recommend_goods";

    public static final String new_comb_pic_box = "new_comb_pic_box";

    public static final String content_template_vertical = "content_template_vertical";
    public static final String video_recommend = "video_recommend";
    public static final String small_video_recommend = "small_video_recommend";
    public static final String mag_shop_recommend_goods = "mag_shop_recommend_goods";
    public static final String mag_shop_recommend_business = "mag_shop_recommend_business";
    public static final String weibo_from_circle_forum = "weibo_from_circle_forum";
    /**
     * init registers the literal "pintu" rather than this constant. The two strings are equal, so
     * both name the same key.
     */
    public static final String pintu = "pintu";

    public static final String test_empty_view = "test_empty_view";


    public static final String mix_navigation = "mix_navigation";
    public static final String pic_ad = "pic_ad";

    public static final String icon_component = "icon_component";
    public static final String text_component = "text_component";
    public static final String icon_and_text_component = "icon_and_text_component";

    public static final String banner_component = "banner_component";

    public static final String search_component = "search_component";
    public static final String user_recommend_vertical = "user_recommend_vertical";



    /**
     * Registers keys mostly in pairs that use the same key string for a register call and a
     * registerDataView call. Within a pair the order varies, with the view sometimes first. Pairs
     * follow no key order. A new key needs both calls with identical strings, otherwise the key
     * ends up with only a view or only a model; blank and circle_item_user are registered that way
     * below, with a view and no model.
     */
    public static void init() {
        // Fetched once into a local and reused for every call below, so all entries go to the one
        // object that instance() returned at that moment.
        TypeBeanRegister typeBeanRegister = TypeBeanRegister.instance();
        // pic_line_scroll uses PicLinkLine as its model and PicLinkLineScrollDataView as its view,
        // with the view registered first.
        typeBeanRegister.registerDataView(pic_line_scroll, PicLinkLineScrollDataView.class);
        typeBeanRegister.register(pic_line_scroll, PicLinkLine.class);

        // blank gets only a view class. No register call anywhere in init supplies a model class
        // for this key.
        typeBeanRegister.registerDataView(blank, BlankDataView.class);

        typeBeanRegister.registerDataView(panel_title, PanelTitleDataView.class);
        // Title is also the model for circle_title further down, so panel_title and circle_title
        // parse the same bean and differ only in their view.
        typeBeanRegister.register(panel_title, Title.class);

        typeBeanRegister.registerDataView(circle_item, CircleDataView.class);
        // circle_item_user gets only a view class. Unlike circle_item, whose model is registered
        // on the next call, it has no register call in init.
        typeBeanRegister.registerDataView(circle_item_user, CircleUserDataView.class);

        typeBeanRegister.register(circle_item, CircleItem.class);

        // show_item pairs ShowItem with ShowItemDataViewOld, while the pintu key further down
        // pairs the same ShowItem with ShowItemDataView. ShowItem is the model for six keys in
        // total: show_item, info_show_item, pintu, show_weibo, show_friends and show_waterfally. A
        // change to ShowItem therefore reaches all six views.
        typeBeanRegister.registerDataView(show_item, ShowItemDataViewOld.class);
        typeBeanRegister.register(show_item, ShowItem.class);

        // Same model as show_item, different view, so the key alone decides between the two
        // layouts.
        typeBeanRegister.registerDataView(info_show_item, InfoStypleShowItemDataView.class);
        typeBeanRegister.register(info_show_item, ShowItem.class);

        // For comment the model is registered before the view, the reverse of the blocks above.
        typeBeanRegister.register(comment, Comment.class);
        typeBeanRegister.registerDataView(comment, CommentDataView.class);

        // ThreadContent also backs thread_top further down, with ThreadTopDataView instead of
        // ThreadItemDataView.
        typeBeanRegister.register(thread_item, ThreadContent.class);
        typeBeanRegister.registerDataView(thread_item, ThreadItemDataView.class);

        typeBeanRegister.register(circle_classify, CircleClassifyItem.class);
        typeBeanRegister.registerDataView(circle_classify, CircleClassifyView.class);

        typeBeanRegister.register(circle_sort_item, CircleSortItem.class);
        typeBeanRegister.registerDataView(circle_sort_item, CircleSortView.class);

        typeBeanRegister.register(forum_member, ForumMemberItem.class);
        typeBeanRegister.registerDataView(forum_member, ForumMemeberDataView.class);

        typeBeanRegister.register(show_memeber, ShowMember.class);
        typeBeanRegister.registerDataView(show_memeber, ShowMemberDataView.class);

        // Reuses Title, the model already registered for panel_title.
        typeBeanRegister.register(circle_title, Title.class);
        typeBeanRegister.registerDataView(circle_title, CircleTitleDataView.class);


        // The key passed here is the constant's value, "weather_module".
        typeBeanRegister.register(weather_item, WeatherItem.class);
        typeBeanRegister.registerDataView(weather_item, WeatherDataView.class);


        typeBeanRegister.register(iframe, IframeBean.class);
        typeBeanRegister.registerDataView(iframe, IframeDataView.class);



        typeBeanRegister.registerDataView(icon_name_line, IconNameItemLineDataView.class);
        typeBeanRegister.register(icon_name_line, IconName.class);

        typeBeanRegister.register(find_item, FindItem.class);
        typeBeanRegister.registerDataView(find_item, FindItemDataView.class);

        // InfoItem is also the model for info_vote, which pairs it with InfoVoteDataView, so one
        // bean shape serves both the plain and the vote layouts.
        typeBeanRegister.register(info_item, InfoItem.class);
        typeBeanRegister.registerDataView(info_item, InfoDataView.class);

        // weibo_from_circle_forum uses WeiBoInfoItem. It is a separate key from the literal
        // "weibo" registered further down, which uses ForumDataItem.
        typeBeanRegister.register(weibo_from_circle_forum, WeiBoInfoItem.class);
        typeBeanRegister.registerDataView(weibo_from_circle_forum, WeiBoInfoListDataView.class);

        // RecommendUserItem is reused by user_recommend_vertical, which pairs it with
        // RecommendUserVerticalDataView.
        typeBeanRegister.register(user_recommend, RecommendUserItem.class);
        typeBeanRegister.registerDataView(user_recommend, RecommendUserDataView.class);

        typeBeanRegister.register(activity_recommend, RecommendPartyItem.class);
        typeBeanRegister.registerDataView(activity_recommend, RecommendPartyDataView.class);

        typeBeanRegister.register(circle_recommend_list, RecommendCircleItem.class);
        typeBeanRegister.registerDataView(circle_recommend_list, RecommendCircleDataView.class);

        // circle_recommend_icon, "icon_navigation_scroll" and icon_component all register the
        // identical pair of IconNavigatorScrollItem and IconNagatorScrollDataView. These three
        // keys differ only in name.
        typeBeanRegister.register(circle_recommend_icon, IconNavigatorScrollItem.class);
        typeBeanRegister.registerDataView(circle_recommend_icon, IconNagatorScrollDataView.class);

        // topic_recommend_grid, topic_recommend_poster and topic_recommend_poster_new share
        // RecommendTopicItem. Their views are RecommendTopicGridDataView, RecommendTopicDataView
        // and RecommendTopicTwoDataView in that order.
        typeBeanRegister.register(topic_recommend_grid, RecommendTopicItem.class);
        typeBeanRegister.registerDataView(topic_recommend_grid, RecommendTopicGridDataView.class);

        typeBeanRegister.register(topic_recommend_poster, RecommendTopicItem.class);
        typeBeanRegister.registerDataView(topic_recommend_poster, RecommendTopicDataView.class);

        typeBeanRegister.register(topic_recommend_poster_new, RecommendTopicItem.class);
        typeBeanRegister.registerDataView(topic_recommend_poster_new, RecommendTopicTwoDataView.class);

        typeBeanRegister.register(show_recommend, RecommendHotBaskItem.class);
        typeBeanRegister.registerDataView(show_recommend, RecommendHotBaskDataView.class);

        typeBeanRegister.register(subject_recommend, RecommendSubjectItem.class);
        typeBeanRegister.registerDataView(subject_recommend, RecommendSubjectDataView.class);

        // content_template and content_template_vertical differ in their model class as well as
        // their view: FourPalacesBean for the first and LineRecommonderBean for the second. Data
        // for one key must match its own bean, not the other's.
        typeBeanRegister.register(content_template, FourPalacesBean.class);
        typeBeanRegister.registerDataView(content_template, FourPalacesDataView.class);

        typeBeanRegister.register(content_template_vertical, LineRecommonderBean.class);
        typeBeanRegister.registerDataView(content_template_vertical, LinearRecommendDataView.class);

        // video_recommend uses HotVideoAssemblyBean, while circle_small_video_recommend further
        // down uses HotSmallVideoBean with its own view.
        typeBeanRegister.register(video_recommend, HotVideoAssemblyBean.class);
        typeBeanRegister.registerDataView(video_recommend, HotVideoAssemblyDataView.class);

        typeBeanRegister.register(mag_shop_recommend_goods, ShopRecommendGoods.class);
        typeBeanRegister.registerDataView(mag_shop_recommend_goods, ShopRecommendGoodsDataView.class);

        typeBeanRegister.register(mag_shop_recommend_business, ShopRecommendBusinessBean.class);
        typeBeanRegister.registerDataView(mag_shop_recommend_business, ShopRecommendBusinessDataView.class);

        typeBeanRegister.register(circle_small_video_recommend, HotSmallVideoBean.class);
        typeBeanRegister.registerDataView(circle_small_video_recommend, HotSmallVideoDataView.class);

        // friend_recommend's constant is declared near the top of the class, but the key is
        // registered here with MeetRecommendItem and MeetRecommendDataView.
        typeBeanRegister.register(friend_recommend, MeetRecommendItem.class);
        typeBeanRegister.registerDataView(friend_recommend, MeetRecommendDataView.class);

        typeBeanRegister.register(classify_business_recommend, ClassifyBusinessBean.class);
        typeBeanRegister.registerDataView(classify_business_recommend, ClassifyBusinessDataView.class);

        typeBeanRegister.register(classify_content_recommend, ClassifyContentBean.class);
        typeBeanRegister.registerDataView(classify_content_recommend, ClassifyContentDataView.class);

        typeBeanRegister.register(mix_navigation, MixNavigationItem.class);
        typeBeanRegister.registerDataView(mix_navigation, MixNavigationDataView.class);


        // The space in "PicAdItem .class" is legal Java whitespace; the class literal is
        // PicAdItem.class.
        typeBeanRegister.register(pic_ad, PicAdItem .class);
        typeBeanRegister.registerDataView(pic_ad, PicAdDataView.class);



        //新首页组件
        typeBeanRegister.register("pic_slide", PicSlideItem.class);
        // From "pic_slide" down to "icon_navigation_scroll" the keys are inline literals with no
        // matching constant. Code elsewhere has no field to refer to them by, and a misspelling in
        // one of them still compiles but produces a different key.
        typeBeanRegister.registerDataView("pic_slide", PicSlideColorDataView .class);

        typeBeanRegister.register("rolling_notice", RollingNoticeItem.class);
        typeBeanRegister.registerDataView("rolling_notice", RollingNoticeDataView.class);

        typeBeanRegister.register("text_navigation", NavigatorTextItem.class);
        typeBeanRegister.registerDataView("text_navigation", TextNavigatorDataView .class);

        // pic_navigation_scroll and pic_navigation use different models, PicNavigatorScrollItem
        // and PicNavigatorItem, not just different views.
        typeBeanRegister.register("pic_navigation_scroll", PicNavigatorScrollItem.class);
        typeBeanRegister.registerDataView("pic_navigation_scroll", PicNavigatorScrollDataView.class);

        typeBeanRegister.register("pic_navigation", PicNavigatorItem.class);
        typeBeanRegister.registerDataView("pic_navigation", PicNavigatorDataView.class);

        // comb_pic_box pairs CombPicItem with CombPicDataView. The separate new_comb_pic_box key
        // at the end of init pairs NewPicCompseModel with PicComposeDataView.
        typeBeanRegister.register("comb_pic_box", CombPicItem.class);
        typeBeanRegister.registerDataView("comb_pic_box", CombPicDataView.class);


        typeBeanRegister.register("user_tool", UserToolItem.class);
        typeBeanRegister.registerDataView("user_tool", UserToolDataView.class);

        typeBeanRegister.register("icon_navigation", IconNavigatorItem.class);
        typeBeanRegister.registerDataView("icon_navigation", IconNavigatorDataView.class);

        typeBeanRegister.register("icon_navigation_scroll", IconNavigatorScrollItem.class);
        // Same model and view as circle_recommend_icon and icon_component.
        typeBeanRegister.registerDataView("icon_navigation_scroll", IconNagatorScrollDataView.class);



        typeBeanRegister.register("pintu", ShowItem.class);
        // ShowItemDataView here, not the ShowItemDataViewOld used by show_item.
        typeBeanRegister.registerDataView("pintu", ShowItemDataView.class);


        //圈子模板
        typeBeanRegister.register("weibo", ForumDataItem.class);
        // "weibo", "friends" and "normal" all register ForumDataItem and differ only in their view
        // class, so the key alone separates these three forum item layouts.
        typeBeanRegister.registerDataView("weibo", FroumDataViewStyleWeiBo.class);

        typeBeanRegister.register("friends", ForumDataItem.class);
        typeBeanRegister.registerDataView("friends", FroumDataViewStyleFriend.class);


        typeBeanRegister.register("normal", ForumDataItem.class);
        typeBeanRegister.registerDataView("normal", FroumDataViewStyleNormal.class);


        // friends_comment uses ForumFriendsDataItem, not ForumDataItem, so data for it has the
        // shape of that bean even though "friends" sits right above it.
        typeBeanRegister.register("friends_comment", ForumFriendsDataItem.class);
        typeBeanRegister.registerDataView("friends_comment", FroumFriendsDataView.class);

        typeBeanRegister.register("thread_top", ThreadContent.class);
        // Shares ThreadContent with thread_item; only the view differs.
        typeBeanRegister.registerDataView("thread_top", ThreadTopDataView.class);

        typeBeanRegister.register("show_weibo", ShowItem.class);
        // show_weibo, show_friends and show_waterfally add three more ShowItem layouts alongside
        // show_item, info_show_item and pintu.
        typeBeanRegister.registerDataView("show_weibo", ShowItenWeiBoDataView.class);

        typeBeanRegister.register("show_friends", ShowItem.class);
        typeBeanRegister.registerDataView("show_friends", ShowFriendsDataView.class);

        typeBeanRegister.register("show_waterfally", ShowItem.class);
        typeBeanRegister.registerDataView("show_waterfally", ShowWaterfallDataView.class);

        //自定义组件

        // 自定义简单文字
        typeBeanRegister.register(text_component, TextComponentItem.class);
        // text_component pairs TextComponentItem with TextComponentDataView.
        typeBeanRegister.registerDataView(text_component, TextComponentDataView.class);


        typeBeanRegister.register(icon_component, IconNavigatorScrollItem.class);
        // icon_component reuses the circle_recommend_icon pair unchanged.
        typeBeanRegister.registerDataView(icon_component, IconNagatorScrollDataView.class);

        typeBeanRegister.register(banner_component, BannerItem.class);
        // banner_component uses BannerItem and BannerDataView.
        typeBeanRegister.registerDataView(banner_component, BannerDataView.class);


        typeBeanRegister.register(search_component, SearchHintItem.class);
        // search_component pairs SearchHintItem with SearchHintDataView.
        typeBeanRegister.registerDataView(search_component, SearchHintDataView.class);

        typeBeanRegister.register(user_recommend_vertical, RecommendUserItem.class);
        // Same RecommendUserItem bean as user_recommend, drawn by a different view.
        typeBeanRegister.registerDataView(user_recommend_vertical, RecommendUserVerticalDataView.class);

        // 自定义简单文字和icon图标
        typeBeanRegister.register(icon_and_text_component, IconTextItem.class);
        // icon_and_text_component uses IconTextItem, a different model from the icon-only and
        // text-only components above.
        typeBeanRegister.registerDataView(icon_and_text_component, IconTextDataView.class);

        typeBeanRegister.register(gallery_info_item, PhotosItem.class);
        // gallery_info_item pairs PhotosItem with PhotosDataView.
        typeBeanRegister.registerDataView(gallery_info_item, PhotosDataView.class);

        typeBeanRegister.register(info_vote, InfoItem.class);
        // info_vote shares InfoItem with info_item.
        typeBeanRegister.registerDataView(info_vote, InfoVoteDataView.class);


        // test_empty_view gives Object.class as its model class instead of a dedicated bean type.
        typeBeanRegister.register(test_empty_view, Object.class);
        typeBeanRegister.registerDataView(test_empty_view,TestEmptyDataView.class);

        typeBeanRegister.register(collectItem,CollectionItem.class);
        // collectItem pairs CollectionItem with CollectItemDataview.
        typeBeanRegister.registerDataView(collectItem,CollectItemDataview.class);

        // The cloud_ad model and view come from the net.duohuo.dataview package rather than the
        // magappx packages used by the other keys.
        typeBeanRegister.register(cloud_ad,AdNetCustomModel.class);
        typeBeanRegister.registerDataView(cloud_ad, AdnetCustomDataView.class);


        typeBeanRegister.register(COLLECTION_RECOMMEND,RecommendCollectionBean.class);
        // The key passed is the value "collection_recommend", not the upper-case field name.
        typeBeanRegister.registerDataView(COLLECTION_RECOMMEND,CollectionRecommendDataView.class);

        typeBeanRegister.register(MEMBER_CARD,UserMemberItem.class);
        // member_card pairs UserMemberItem with UserMemberDataView.
        typeBeanRegister.registerDataView(MEMBER_CARD,UserMemberDataView.class);

        typeBeanRegister.register(PAYCONTENT_RECOMMEND,ColumnRecommendBean.class);
        // paycontent_recommend pairs ColumnRecommendBean with ColumnRecommendDataView.
        typeBeanRegister.registerDataView(PAYCONTENT_RECOMMEND,ColumnRecommendDataView.class);

        typeBeanRegister.register("FindPeopleUser", FindPeopleUser.class);
        // "FindPeopleUser" and "FindPeopleUserArray" are mixed-case literals with no constants,
        // unlike the snake_case keys elsewhere. Code that refers to them must repeat these exact
        // strings, capitals included.
        typeBeanRegister.registerDataView("FindPeopleUser", FindPeopleUserDataView.class);

        typeBeanRegister.register("FindPeopleUserArray", FindPeopleUserArray.class);
        // The array key has its own model and view, FindPeopleUserArray and
        // FindPeopleUserArrayDataView, separate from the single-user pair above.
        typeBeanRegister.registerDataView("FindPeopleUserArray", FindPeopleUserArrayDataView.class);

        typeBeanRegister.register(job_position_recommend, JobRecommend.class);
        // Each job key has its own model: JobRecommend, JobCorpRecommend and JobIdentity.
        typeBeanRegister.registerDataView(job_position_recommend, JobRecommendDataView.class);

        typeBeanRegister.register(job_corp_recommend, JobCorpRecommend.class);
        typeBeanRegister.registerDataView(job_corp_recommend, JobCorpRecommendDataView.class);

        typeBeanRegister.register(job_identity, JobIdentity.class);
        typeBeanRegister.registerDataView(job_identity, JobIdentityDataView.class);

        typeBeanRegister.register(new_pic_navigation, NewPicNavigatorModel.class);
        // new_pic_navigation is a separate key from "pic_navigation", with its own model,
        // NewPicNavigatorModel, and view, NewPicNavigatiorDataView.
        typeBeanRegister.registerDataView(new_pic_navigation, NewPicNavigatiorDataView.class);

        typeBeanRegister.register(new_shop_recommend_goods, GoodsRecommendBean.class);
        // new_shop_recommend_goods uses GoodsRecommendBean, not the ShopRecommendGoods model
        // registered for mag_shop_recommend_goods.
        typeBeanRegister.registerDataView(new_shop_recommend_goods, GoodsRecommendDataView.class);

        typeBeanRegister.register(new_comb_pic_box, NewPicCompseModel.class);
        // new_comb_pic_box pairs NewPicCompseModel with PicComposeDataView, apart from the
        // "comb_pic_box" pair.
        typeBeanRegister.registerDataView(new_comb_pic_box, PicComposeDataView.class);


    }

}
