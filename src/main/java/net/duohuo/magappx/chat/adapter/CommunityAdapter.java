/*
 * Shows a community assistant's message history in a RecyclerView, backed by a list of stored
 * CommunityDbBean rows that the adapter shares with its caller. Rows whose is_json flag is 1 carry
 * JSON content, which is parsed into an AssistantContentBean and drawn as one of five card layouts
 * chosen by its type string. Every other row is drawn as a chat bubble, either the user's own or
 * the service account's, as text or a picture. Binding sends taps to the OnItemClickListener and
 * turns long presses into a confirm dialog that deletes the row from DhDB and from the list. add
 * appends and addAll prepends, each followed by a full refresh.
 */
package net.duohuo.magappx.chat.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.CommunityAssistantActivity;
import net.duohuo.magappx.chat.bean.AssistantContentBean;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * TYPE_ACTIVITY must stay 0, because getItemViewType falls back to the base adapter's default
     * type, which is 0, for unknown JSON types, so those rows are inflated as activity cards.
     */
    private static final int TYPE_ACTIVITY = 0;//活动
    private static final int TYPE_PAY = 1;//付款
    private static final int TYPE_COUPON = 2;//优惠券
    private static final int TYPE_SINGLE_PIC_BIG = 3;//大图
    private static final int TYPE_THREE_PIC = 4;//多图
    //服务号消息列表此处仅为view展示
    private static final int TYPE_SERVICE_CHAT = 5;
    private Context context;
    /**
     * This is the caller's list itself, as passed to the constructor. add, addAll and both delete
     * paths mutate it, and every position handed to listeners indexes into it.
     */
    private List<CommunityDbBean> mList;

    /**
     * The screen width is read once at construction, and SinglePicBigHolder sizes its picture from
     * it.
     */
    private int displayWidth;
    /**
     * A single touch listener is shared by every text bubble, so it reads the row position from
     * each TextView's tag rather than holding one itself.
     */
    ClickMovementMethod clickMovementMethod = new ClickMovementMethod();

    /**
     * The raw List is expected to hold CommunityDbBean elements, since every method casts what it
     * reads from it to that type.
     */
    public CommunityAdapter(CommunityAssistantActivity mContext, List mList){
        this.context = mContext;
        this.mList = mList;
        displayWidth = IUtil.getDisplayWidth();
    }

    @Override
    public int getItemViewType(int position) {
        CommunityDbBean communityDbBean = mList.get(position);
        // Only rows with is_json == 1 are parsed here. Any other flag value, 0 included, yields
        // the chat-bubble type without reading content.
        if (communityDbBean.is_json == 1) {
            AssistantContentBean contentBean = JSON.parseObject(communityDbBean.content, AssistantContentBean.class);
            String type = contentBean.getType();
            // The type string selects the card: "activity", "pay", "card", "pic" and "pics" map to
            // view types 0 to 4. For example, "card" gives TYPE_COUPON (2).
            switch (type) {
                case "activity":
                    return TYPE_ACTIVITY;
                case "pay":
                    return TYPE_PAY;
                case "card":
                    return TYPE_COUPON;
                case "pic":
                    return TYPE_SINGLE_PIC_BIG;
                case "pics":
                    return TYPE_THREE_PIC;
                default:
                    return super.getItemViewType(position);
            }
        }
        return TYPE_SERVICE_CHAT;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout and wraps it in the matching holder class.
        // onBindViewHolder casts the holder back by the same type, so the two switches must stay
        // in step.
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ACTIVITY:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_active, parent, false);
                viewHolder = new ActivityHolder(view);
                break;
            case TYPE_PAY:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_pay, parent, false);
                viewHolder = new PayHolder(view);
                break;
            case TYPE_COUPON:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_single_pic_small_coupon, parent, false);
                viewHolder = new CouponHolder(view);
                break;
            case TYPE_SINGLE_PIC_BIG:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_single_pic_big, parent, false);
                viewHolder = new SinglePicBigHolder(view);
                break;
            case TYPE_THREE_PIC:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_three_pic, parent, false);
                viewHolder = new ManyPicHolder(view);
                break;
            case TYPE_SERVICE_CHAT:
                view = LayoutInflater.from(context).inflate(R.layout.item_service_chat, parent, false);
                viewHolder = new ServiceChatHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the row, re-parsing its JSON, and it matches the holder
        // because both come from the same position.
        int type = getItemViewType(position);
        CommunityDbBean bean = mList.get(position);
        AssistantContentBean contentBean;
        boolean hasDes = false;
        // contentBean stays null for non-JSON rows. Those rows only reach the TYPE_SERVICE_CHAT
        // branch, which is why the card branches can dereference it directly.
        if (bean.is_json == 1) {
            contentBean = JSON.parseObject(bean.content, AssistantContentBean.class);
            // hasDes tests the text left after HTML parsing, so a description made only of markup
            // counts as empty and hides the description view.
            hasDes = contentBean.getDes() != null && !TextUtils.isEmpty(convertHtmlToString(contentBean.getDes()).toString());
        } else {
            contentBean = null;
        }

        switch (type) {
            case TYPE_ACTIVITY:
                ActivityHolder activityHolder = (ActivityHolder) holder;
                // create_time is stored in seconds and converted to milliseconds for
                // TimeStampUtil, so 90 becomes 90000. The long literal keeps the product in long
                // arithmetic.
                activityHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                activityHolder.tagV.setText(convertHtmlToString(contentBean.getTag()));
                activityHolder.timeV.setText(contentBean.getCreateTimeStr());
                activityHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                activityHolder.desV.setVisibility(hasDes ? View.VISIBLE : View.GONE);
                activityHolder.desV.setText(convertHtmlToString(contentBean.getDes()));
                // The key/value block shows when extra_info has entries or the raw description is
                // non-empty. assembleString uses the description only when extra_info is null.
                if((contentBean.getExtra_info()!= null &&contentBean.getExtra_info().size()>0)||!TextUtils.isEmpty(contentBean.getDes())){
                    activityHolder.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                    activityHolder.keyValueV.setVisibility(View.VISIBLE);
                }else{
                    activityHolder.keyValueV.setVisibility(View.GONE);
                }
                // A tap anywhere on the card reports the card's link together with this row's
                // position.
                setOnClickListener(activityHolder.itemView, contentBean.getLink(), position,TYPE_ACTIVITY);
                break;
            case TYPE_PAY:
                PayHolder payHolder = (PayHolder) holder;
                payHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                payHolder.tagV.setText(convertHtmlToString(contentBean.getTag()));
                payHolder.timeV.setText(contentBean.getCreateTimeStr());
                payHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                payHolder.subtitleV.setText(convertHtmlToString(contentBean.getSubtitle()));
                // Pay cards always show the key/value block, even when assembleString returns
                // empty text.
                payHolder.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                setOnClickListener(payHolder.itemView, contentBean.getLink(), position,TYPE_PAY);
                break;
            case TYPE_COUPON:
                CouponHolder couponHolder = (CouponHolder) holder;
                couponHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                // When pic_url is empty the picture view is hidden, but loadView still receives
                // the empty url. The view is rounded with a 5dp radius either way.
                boolean isShowCardPic = !TextUtils.isEmpty(contentBean.getPic_url());
                couponHolder.picV.setVisibility(isShowCardPic ? View.VISIBLE : View.GONE);
                couponHolder.picV.loadView(contentBean.getPic_url(), R.color.image_def);
                couponHolder.picV.asCircle(IUtil.dip2px(context, 5));
                couponHolder.tagV.setText(convertHtmlToString(contentBean.getTag()));
                couponHolder.timeV.setText(contentBean.getCreateTimeStr());
                couponHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                // Coupons use assembleStringForCoupon, which keeps entries with empty keys and
                // returns empty text rather than the description when extra_info is null.
                couponHolder.keyValueV.setText(convertHtmlToString(assembleStringForCoupon(contentBean)));
                couponHolder.desV.setText(convertHtmlToString(contentBean.getDes()));
                couponHolder.desV.setVisibility(hasDes ? View.VISIBLE : View.GONE);
                setOnClickListener(couponHolder.itemView, contentBean.getLink(), position, TYPE_COUPON);
                break;
            case TYPE_SINGLE_PIC_BIG:
                SinglePicBigHolder singlePicBigHolder = (SinglePicBigHolder) holder;
                singlePicBigHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                singlePicBigHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                singlePicBigHolder.picV.loadView(contentBean.getCover_url(),R.color.image_def);
                singlePicBigHolder.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                singlePicBigHolder.timeV.setText(contentBean.getCreateTimeStr());
                setOnClickListener(singlePicBigHolder.itemView, contentBean.getLink(), position,TYPE_COUPON);
                break;
            case TYPE_THREE_PIC:
                ManyPicHolder threePicHolder = (ManyPicHolder) holder;
                threePicHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                threePicHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                threePicHolder.picV.loadView(contentBean.getCover_url(),R.color.image_def);
                // Each item gets a row inside smallPicBoxV. Existing children are reused by index
                // and extra ones are inflated, so a recycled holder keeps as many rows as the
                // largest list it has shown. For example, a holder that showed 4 items and now
                // binds 2 reuses children 0 and 1 and hides 2 and 3.
                List<AssistantContentBean.ItemBean> items = contentBean.getItems();
                if(items!=null&&items.size()>0){
                    threePicHolder.smallPicBoxV.setVisibility(View.VISIBLE);
                    for(int i=0;i<items.size();i++){
                        View childView ;
                        if(i<threePicHolder.smallPicBoxV.getChildCount()){
                            childView = threePicHolder.smallPicBoxV.getChildAt(i);
                        }else{
                            //addView
                            childView = LayoutInflater.from(context).inflate(R.layout.community_title_pic_item,null);
                            threePicHolder.smallPicBoxV.addView(childView);
                        }
                        // Visibility is reset because an earlier bind may have hidden this child
                        // as a leftover.
                        childView.setVisibility(View.VISIBLE);
                        // The first row hides its divider line. Dividers of rows at other indices
                        // are left as the layout sets them.
                        if(i==0){
                            childView.findViewById(R.id.line).setVisibility(View.GONE);
                        }
                        ((TextView)childView.findViewById(R.id.title)).setText(convertHtmlToString(items.get(i).getText()));
                        ((FrescoImageView)childView.findViewById(R.id.pic)).loadView(items.get(i).getPic_url(),R.color.image_def);
                        // Each item row reports its own link, while the cover area reports the
                        // card's link.
                        setOnClickListener(childView,items.get(i).getLink(),position,TYPE_THREE_PIC);
                    }
                    // Children beyond the current item count stay attached but hidden, so a later
                    // bind with more items can reuse them.
                    for(int i=items.size();i<threePicHolder.smallPicBoxV.getChildCount();i++){
                        threePicHolder.smallPicBoxV.getChildAt(i).setVisibility(View.GONE);
                    }
                }else{
                    threePicHolder.smallPicBoxV.setVisibility(View.GONE);
                }
                // The listener goes on picBoxV rather than itemView, so taps on the item rows keep
                // their own links.
                setOnClickListener(threePicHolder.picBoxV,contentBean.getLink(),position,TYPE_COUPON);
                break;
            case TYPE_SERVICE_CHAT:
                //服务号聊天消息列表
                ServiceChatHolder chatHolder = (ServiceChatHolder) holder;
                serviceBindView(chatHolder, bean, position,contentBean);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Null becomes empty text, so callers can pass absent fields straight through. On API 24 and
     * above, the flags overload with FROM_HTML_MODE_LEGACY is used, which parses the way the older
     * one-argument call does.
     */
    private Spanned convertHtmlToString(String content){
        if(content == null){
            content = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content,Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(content);
        }
    }

    /**
     * Builds an HTML string of "key: val" lines from extra_info, after convertList drops entries
     * whose key is empty. A <br/> follows an entry only when it is not the last and its val is
     * non-empty. For example, [{Amount,5},{"",x},{Note,""}] gives "Amount: 5<br/>Note: ". A null
     * list returns the raw description instead, which may itself be null.
     */
    private String assembleString(AssistantContentBean beanResult){
        String content = "";
        List<AssistantContentBean.ExtraInfoBean> list = beanResult.getExtra_info();
        if(list!=null){
            List<AssistantContentBean.ExtraInfoBean> extraInfoBeans = convertList(list,new ArrayList<AssistantContentBean.ExtraInfoBean>());
            for(int i=0;i<extraInfoBeans.size();i++){
                content += extraInfoBeans.get(i).getKey()+": "+extraInfoBeans.get(i).getVal();
                if(i!=extraInfoBeans.size()-1&&!TextUtils.isEmpty(extraInfoBeans.get(i).getVal())){
                    content += "<br/>";
                }
            }
        }else{
            content = beanResult.getDes();
        }
        return content;
    }

    /**
     * Appends to extraInfoBeans, in order, every entry of list that has a non-empty key, and
     * returns that same list object. The caller passes a fresh ArrayList.
     */
    public List convertList(List<AssistantContentBean.ExtraInfoBean> list,List<AssistantContentBean.ExtraInfoBean> extraInfoBeans){
        for(AssistantContentBean.ExtraInfoBean a:list){
            if(!TextUtils.isEmpty(a.getKey())){
                extraInfoBeans.add(a);
            }
        }
        return extraInfoBeans;
    }
    /**
     * Uses the same joining rule as assembleString, but keeps entries with empty keys and gives
     * empty text for a null list. For example, [{"",x},{Valid,"3 days"}] gives ": x<br/>Valid: 3
     * days".
     */
    private String assembleStringForCoupon(AssistantContentBean beanResult){
        String content = "";
        List<AssistantContentBean.ExtraInfoBean> list = beanResult.getExtra_info();
        if(list!=null){
            for(int i=0;i<list.size();i++){
                content += list.get(i).getKey()+": "+list.get(i).getVal();
                if(i!=list.size()-1&&!TextUtils.isEmpty(list.get(i).getVal())){
                    //不是最后一项时换行
                    content += "<br/>";
                }
            }
        }
        return content;
    }

    /**
     * Listeners are attached only when mOnItemClickListener is already set at bind time, so it
     * must be set before rows bind. Otherwise the view keeps whatever listeners an earlier bind
     * gave it. Taps forward the link, position and type with null image and other views.
     */
    private void setOnClickListener(View itemView,String link,int position,int type){
        if (mOnItemClickListener != null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,null,null,link,position,type);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only the dialog callback value -1 deletes. The position is the one captured
                    // at bind time. The bean is deleted from DhDB, removed from mList, and the
                    // whole list is refreshed so later rows rebind with their new positions.
                    Ioc.get(IDialog.class).showDialog(context, "提示", "删除这条消息？", "取消", "确定", new DialogCallBack() {
                        @Override
                        public void onClick(int witch) {
                            if(witch == -1){
                                CommunityDbBean communityDbBean = mList.get(position);
                                if (communityDbBean != null) {
                                    Ioc.get(DhDB.class).delete(communityDbBean);
                                }
                                mList.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });

                    // Returning true consumes the long press, so no tap is reported when it ends.
                    return true;
                }
            });
        }

    }


    /**
     * Inserts the batch at the front in its own order, so rows loaded later appear above the
     * current ones. The lock covers only the list mutation, and the refresh after it must run on
     * the main thread as RecyclerView requires.
     */
    public void addAll(List<CommunityDbBean> list){
        if(list == null){
            return;
        }
        synchronized (this){
            mList.addAll(0,list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null bean is ignored. Otherwise the bean is appended at the end, below the existing rows.
     */
    public void add(CommunityDbBean bean){
        if(bean == null){
            return;
        }
        synchronized (this){
            mList.add(bean);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * Every call made by this adapter passes null for imageView and otherView. type is the
         * constant chosen at bind time.
         */
        void onItemClick(View view, ImageView imageView, View otherView, String link, int position, int type);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Set this before the list binds, because setOnClickListener only wires views when this field
     * is non-null.
     */
    public void setOnItemClickListener(OnItemClickListener onClickListener){
        this.mOnItemClickListener = onClickListener;
    }

    /**
     * The first row always shows its time header. Later rows show it only when their create_time
     * differs from the previous row's by 60 or more, so 1000 then 1045 hides the second header,
     * while 1000 then 1060 shows it. Nothing happens when tvtime is null. chatModel and bean are
     * the same row, because the caller passes mList.get(position).
     */
    private void showTime(CommunityDbBean bean, TextView tvtime, int position, LinearLayout timeLayout) {
        CommunityDbBean chatModel=mList.get(position);
        if(tvtime!=null) {
            if (position == 0) {
                tvtime.setText(TimeStampUtil.getTime(chatModel.create_time * 1000L));
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                //判断上个消息的时间和这个时间差
                CommunityDbBean preModel= mList.get(position - 1);
                // create_time is multiplied by 1000 when shown, which marks it as seconds, so
                // isCloseEnough compares against 60 seconds.
                if(preModel!=null && isCloseEnough(bean.create_time ,preModel.create_time)){
                    timeLayout.setVisibility(View.GONE);
                }else{
                    tvtime.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                    timeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 服务号消息
     * */
    public void serviceBindView(final ServiceChatHolder holder, final CommunityDbBean bean,final int position,AssistantContentBean contentBean) {
        // is_own == 1 selects the user's bubble set and any other value selects the service set.
        // is_pic == 1 selects a picture over text. Each branch hides the views of the other set,
        // so a recycled holder shows only one.
        if (bean == null) {
            return;
        }

        showTime(bean, holder.chatTimeV, position,holder.chatTimeLayoutV);
        final boolean isMe = bean.is_own == 1;
        final boolean isPic;
        if(bean.is_pic == 1){
            isPic = true;
        }else{
            isPic = false;
        }
        if (isMe) {
            //自己发送的消息
            holder.mailMeLl.setVisibility(View.VISIBLE);
            holder.mailOtherLl.setVisibility(View.GONE);
            //服务号批量推送
            holder.assistantSinglePicBoxV.setVisibility(View.GONE);

            holder.chatPicMeV.setVisibility(isPic ? View.VISIBLE : View.GONE);
            holder.chatLlMe.setVisibility(isPic ? View.GONE : View.VISIBLE);
            holder.chatAvatarMe.setImageURI(bean.head);
            //图片
            if(isPic){
                // Own pictures fit a 120dp-wide box, with the height scaled by the source aspect
                // ratio. At 3x density maxWidth is 360px, so a 400×300 picture gives 300*360/400 =
                // 270px. Integer division gives 0 for very wide pictures such as 1000×1, which
                // falls back to 120dp. Unknown dimensions leave the layout params alone and pass a
                // 120dp square.
                int maxWidth = DimenUtils.dip2px(context, 120);
                int maxHeight = DimenUtils.dip2px(context, 120);
                ServiceChatBean.PicBean pictureSize = JSON.parseObject(bean.pic, ServiceChatBean.PicBean.class);
                // A pic field that parses to null stops binding here, leaving the click listeners
                // from any earlier bind in place.
                if(pictureSize==null){
                    return;
                }
                if (pictureSize.getWidth() > 0 && pictureSize.getHeight() > 0) {
                    int resultWidth;
                    int resultHeigth;
                    resultHeigth = pictureSize.getHeight() * maxWidth / pictureSize.getWidth();
                    resultWidth=maxWidth;
                    if(resultHeigth<1){
                        // 计算出的高度过小时使用默认高度
                        resultHeigth = DimenUtils.dip2px(context, 120);
                    }
                    maxHeight = resultHeigth;
                    ViewGroup.LayoutParams params = holder.chatPicMeV.getLayoutParams();
                    params.width = resultWidth;
                    params.height = resultHeigth;
                    holder.chatPicMeV.setLayoutParams(params);
                }
                holder.chatPicMeV.setWidthAndHeight(maxWidth,maxHeight);
                // The thumbnail url is passed first and the full image url second. The full url is
                // also what a tap reports as its link.
                holder.chatPicMeV.loadView(pictureSize.getTburl(),pictureSize.getUrl(),R.color.grey_light);
                //设置按钮的点击事件
                setOnClickListener(holder.chatPicMeV,pictureSize.getUrl(),position,TYPE_SERVICE_CHAT);
            }else{
                //聊天框中展示文字内容
                holder.chatTvMe.setText(TextFaceUtil.chatParseFaceLink(bean.content));
                TextFaceUtil.addLinks(holder.chatTvMe);
                // Linkify prepends this app-specific scheme to each URL match that does not
                // already start with it, so matched links are routed through the app's own scheme.
                String linkPrefix = context.getResources().getString(R.string.app_code) + "://";
                Pattern urlPattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                Linkify.addLinks(holder.chatTvMe, urlPattern, linkPrefix);
                TextFaceUtil.stripUnderlines(holder.chatTvMe);
                // The touch listener handles long-press deletion and span taps itself. When it
                // returns false, the event reaches the TextView, where LinkMovementMethod acts on
                // it.
                holder.chatTvMe.setOnTouchListener(clickMovementMethod);
                holder.chatTvMe.setMovementMethod(LinkMovementMethod.getInstance());
                // ClickMovementMethod reads this tag to find the row to delete.
                holder.chatTvMe.setTag(position);
            }
        } else {
            //服务号
            holder.mailMeLl.setVisibility(View.GONE);
            // Service pictures are shown as a wide banner instead of a bubble. The banner box is
            // visible only for pictures, and the service text set only for text.
            holder.assistantSinglePicBoxV.setVisibility(isPic ? View.VISIBLE : View.GONE);
            holder.mailOtherLl.setVisibility(isPic ? View.GONE : View.VISIBLE);
            if(isPic){
                ServiceChatBean.PicBean pictureSize = SafeJsonUtil.parseBean(bean.pic, ServiceChatBean.PicBean.class);
                // The width is re-read on every bind and used at a 350:198 ratio. For example, a
                // 1080px screen at 3x density gives 1080-60 = 1020px wide and 1020*198/350 = 577px
                // high.
                int displayWidth = IUtil.getDisplayWidth();
                int singlePicWidth = displayWidth-IUtil.dip2px(context, 20);
                int singleHeight = singlePicWidth*198/350;
                holder.assistantSinglePicV.setWidthAndHeight(singlePicWidth,singleHeight);
                holder.assistantSinglePicV.loadView(pictureSize.getTburl(),pictureSize.getUrl(),R.color.grey_light);
                setOnClickListener(holder.assistantSinglePicV,pictureSize.getUrl(),position,TYPE_SERVICE_CHAT);
            }else{
                //图片
                holder.chatPicOtherV.setVisibility(isPic ? View.VISIBLE : View.GONE);
                holder.chatLlOther.setVisibility(isPic ? View.GONE : View.VISIBLE);
                holder.chatAvatarOther.setImageURI(bean.assistant_head);
                //图片
                if(isPic){
                    int maxWidth = DimenUtils.dip2px(context, 120);
                    int maxHeight = DimenUtils.dip2px(context, 120);
                    ServiceChatBean.PicBean pictureSize = JSON.parseObject(bean.pic, ServiceChatBean.PicBean.class);
                    if(pictureSize==null){
                        return;
                    }
                    if (pictureSize.getWidth() > 0 && pictureSize.getHeight() > 0) {
                        int resultWidth;
                        int resultHeigth;
                        resultHeigth = pictureSize.getHeight() * maxWidth / pictureSize.getWidth();
                        resultWidth=maxWidth;
                        if(resultHeigth<1){
                            // 计算出的高度过小时使用默认高度
                            resultHeigth = DimenUtils.dip2px(context, 120);
                        }
                        maxHeight = resultHeigth;
                        ViewGroup.LayoutParams params = holder.chatPicOtherV.getLayoutParams();
                        params.width = resultWidth;
                        params.height = resultHeigth;
                        holder.chatPicOtherV.setLayoutParams(params);
                    }
                    holder.chatPicOtherV.setWidthAndHeight(maxWidth,maxHeight);
                    holder.chatPicOtherV.loadView(pictureSize.getTburl(),pictureSize.getUrl(),R.color.grey_light);
                    setOnClickListener(holder.chatPicOtherV,pictureSize.getUrl(),position,TYPE_SERVICE_CHAT);
                }else{
                    if (!TextUtils.isEmpty(bean.content)) {
                        // Newlines become <br/> because HTML parsing would otherwise collapse
                        // them. The text is set as SPANNABLE so the link steps below can add spans
                        // to it in place.
                        String msg = bean.content.replace("\n", "<br/>");
                        holder.chatTvOther.setText(TextFaceUtil.getClickableHtml(msg), TextView.BufferType.SPANNABLE);
                    }
                    TextFaceUtil.addLinks(holder.chatTvOther);
                    String linkPrefix = context.getResources().getString(R.string.app_code) + "://";
                    Pattern urlPattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    Linkify.addLinks(holder.chatTvOther, urlPattern, linkPrefix);

                    TextFaceUtil.stripUnderlines(holder.chatTvOther);
                    holder.chatTvOther.setOnTouchListener(clickMovementMethod);
                    holder.chatTvOther.setMovementMethod(LinkMovementMethod.getInstance());
                    // The position tag lets the shared touch listener find this row for deletion.
                    holder.chatTvOther.setTag(position);
                }
            }
        }
    }

    /**
     * Returns true when the two times, in seconds, are less than 60 apart in either order.
     */
    private boolean isCloseEnough(long staff1,long staff2){
        // 1000 and 1059 give 59 and count as close. 1059 and 1000 give -59, which is flipped to
        // 59.
        long sub=staff1-staff2;
        if(sub<0){
            sub=-sub;
        }
        if(sub<60){//两条消息时间相差较小时不显示时间
            return true;
        }
        return false;
    }

    /**
     * Views of the activity card, bound by ButterKnife from the inflated layout's ids. Binding
     * throws at construction if the layout lacks any of them.
     */
    class ActivityHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.des)
        TextView desV;
        @BindView(R.id.keyValue)
        TextView keyValueV;

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        public ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the pay card. It has a subtitle line instead of the activity card's description.
     */
    class PayHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.subtitle)
        TextView subtitleV;
        @BindView(R.id.keyValue)
        TextView keyValueV;

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        public PayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Views of the coupon card. picV is rounded and shown only when a picture url is present.
     */
    class CouponHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.des)
        TextView desV;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class SinglePicBigHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.keyValue)
        TextView keyValueV;

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        public SinglePicBigHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The picture is sized once per holder to the screen width minus 40dp at a 2:1 ratio,
            // so 1080-120 = 960px wide and 480px high at 3x density. The cast requires the
            // picture's parent to be a LinearLayout.
            LinearLayout.LayoutParams mPicWrapParams = (LinearLayout.LayoutParams) picV.getLayoutParams();
            mPicWrapParams.width = displayWidth - IUtil.dip2px(context, 40);
            mPicWrapParams.height = mPicWrapParams.width/2;
            picV.setWidthAndHeight(mPicWrapParams.width,mPicWrapParams.height);
            picV.setLayoutParams(mPicWrapParams);
        }
    }

    /**
     * Views of the multi-picture card. Rows inside small_pic_box are inflated during binding, not
     * here.
     */
    class ManyPicHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title)
        TextView titleV;

        @BindView(R.id.pic_first)
        FrescoImageView picV;

        @BindView(R.id.small_pic_box)
        LinearLayout smallPicBoxV;

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        @BindView(R.id.pic_box)
        View picBoxV;

        public ManyPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds both the user's and the service's bubble views in one layout. serviceBindView decides
     * which set is visible for each row.
     */
    class ServiceChatHolder extends RecyclerView.ViewHolder{
        /**
         * 消息时间
         */
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.chat_time)
        LinearLayout chatTimeLayoutV;

        /**
         * 单图
         */
        @BindView(R.id.assistant_single_pic)
        FrescoImageView assistantSinglePicV;

        @BindView(R.id.assistant_single_pic_box)
        View assistantSinglePicBoxV;


        //******************************自己的聊天**********************//
        @BindView(R.id.mail_me_ll)
        LinearLayout mailMeLl;

        @BindView(R.id.chat_tv_me)
        TextView chatTvMe;

        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;

        @BindView(R.id.chat_pic_me)
        FrescoImageView chatPicMeV;

        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;


        //******************************对方的聊天**********************//
        @BindView(R.id.mail_other_ll)
        LinearLayout mailOtherLl;

        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;

        @BindView(R.id.chat_tv_other)
        TextView chatTvOther;

        @BindView(R.id.chat_pic_other)
        FrescoImageView chatPicOtherV;

        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;

        public ServiceChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Touch listener for text bubbles. It detects a long press by timing the span from DOWN to UP,
     * and it dispatches taps on clickable spans itself.
     */
    class ClickMovementMethod implements View.OnTouchListener{
        /**
         * A single instance serves every bubble, so each UP is timed against the most recent DOWN
         * on any of them.
         */
        long downTime;
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            TextView textView = (TextView) v;
            CharSequence text = textView.getText();
            // The text is wrapped as a Spannable only to query the spans at the touched offset.
            Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP||action==MotionEvent.ACTION_DOWN) {
                if(action==MotionEvent.ACTION_DOWN){
                    downTime = System.currentTimeMillis();
                }
                // A press held past the system long-press timeout counts only when released, so
                // the delete dialog opens on UP rather than while the finger is still down.
                if(action == MotionEvent.ACTION_UP && System.currentTimeMillis()-downTime>ViewConfiguration.getLongPressTimeout()){
                    //长按删除
                    Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "删除这条消息？", "取消", "确定", new DialogCallBack() {
                        @Override
                        public void onClick(int witch) {
                            if(witch == -1){
                                // The position comes from the tag set during binding. On confirm
                                // the row is deleted from DhDB and from the list, as the
                                // long-click path does.
                                int position = (int) v.getTag();
                                CommunityDbBean communityDbBean = mList.get(position);
                                if (communityDbBean != null) {
                                    Ioc.get(DhDB.class).delete(communityDbBean);
                                }
                                mList.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });

                    return true;
                }
                // Touch coordinates are moved into the layout's text space by removing padding and
                // adding scroll. For example, x=50 with 10px left padding and no scroll gives 40.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();
                x += textView.getScrollX();
                y += textView.getScrollY();
                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Only spans at that exact character offset count. A DOWN on a span is consumed so
                // that the matching UP also arrives here, and the UP runs the first span's
                // onClick.
                ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(textView);
                    }
                    return true;
                }
            }
            // Other actions, and touches that miss every span, fall through to the TextView's own
            // handling.
            return false;
        }
    }
}
