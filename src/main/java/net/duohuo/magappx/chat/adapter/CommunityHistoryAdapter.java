/*
 * Adapts a caller-supplied list of community history messages into RecyclerView rows of six
 * layouts. A row whose is_json flag is 1 holds JSON content that is parsed into
 * AssistantContentBean, and its type string picks a card layout: activity, pay, coupon, big single
 * picture or multi-picture. Any other row is drawn as a service chat bubble. Both getItemViewType
 * and onBindViewHolder parse that JSON again on every call. Taps forward a link, position and type
 * to the registered OnItemClickListener. Binding the last row asks OnLoadMore for the next page
 * while hasMore is true. add, addAll and clear change the caller's own list.
 */
package net.duohuo.magappx.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.AssistantContentBean;
import net.duohuo.magappx.chat.bean.CommunityHistoryBean;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * Card fields are bound from HTML fragments through convertHtmlToString. Chat rows are bound
 * through serviceBindView, which also decides whether a time header shows.
 */
public class CommunityHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for layout inflation, dip conversion and string resources.
     */
    private Context context;
    /**
     * Stored by reference from the constructor, so changes here and changes by the caller affect
     * the same list.
     */
    private List<CommunityHistoryBean> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. The value 0 is also the default the base adapter returns, so an
     * unrecognized JSON type lands on TYPE_ACTIVITY.
     */
    private static final int TYPE_ACTIVITY = 0;
    private static final int TYPE_PAY = 1;
    private static final int TYPE_COUPON = 2;
    private static final int TYPE_SINGLE_PIC_BIG = 3;
    private static final int TYPE_THREE_PIC = 4;
    private static final int TYPE_SERVICE_CHAT = 5;

    /**
     * Screen width read once at construction and used to size the big single picture.
     */
    private int displayWidth;
    /**
     * Last page number handed out; the first load-more call asks for 2.
     */
    private int page = 1;
    private boolean hasMore = true;
    /**
     * List size at which the last load-more request was made. The value -1 means no request has
     * been made since construction or the last clear.
     */
    private int requestedCount = -1;
    private OnLoadMore onLoadMore;

    /**
     * The list is kept as given rather than copied, so it must not be null: getItemCount and the
     * add methods call into it directly.
     */
    public CommunityHistoryAdapter(Activity reporterActivity, List mList) {
        this.context = reporterActivity;
        this.mList = mList;
        displayWidth = IUtil.getDisplayWidth();
    }

    @Override
    public int getItemViewType(int position) {
        // A JSON row is mapped from its content's type string. A JSON row whose type matches none
        // of the five cases falls past the switch to the base implementation, which returns 0.
        CommunityHistoryBean bean = mList.get(position);
        if (bean.is_json == 1) {
            AssistantContentBean contentBean = JSON.parseObject(bean.content, AssistantContentBean.class);
            String type = contentBean.getType();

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
            }
        } else {
            // Any is_json value other than 1 counts as a plain service chat message.
            return TYPE_SERVICE_CHAT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if viewType is none of the six codes. In practice getItemViewType only
        // returns those codes.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_ACTIVITY:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_active, parent, false);
                holder = new ActivityHolder(view);
                break;
            case TYPE_PAY:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_pay, parent, false);
                holder = new PayHolder(view);
                break;
            case TYPE_COUPON:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_single_pic_small_coupon, parent, false);
                holder = new CouponHolder(view);
                break;
            case TYPE_SINGLE_PIC_BIG:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_single_pic_big, parent, false);
                holder = new SinglePicBigHolder(view);
                break;
            case TYPE_THREE_PIC:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_three_pic, parent, false);
                holder = new ManyPicHolder(view);
                break;
            case TYPE_SERVICE_CHAT:
                view = LayoutInflater.from(context).inflate(R.layout.item_service_chat, parent, false);
                holder = new ServiceChatHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the same bean, so the JSON is parsed once here and
        // again below for the content.
        int type = getItemViewType(position);
        CommunityHistoryBean bean = mList.get(position);
        String htmlString;
        AssistantContentBean contentBean = null;
        // Set only when the des field renders to non-empty text after HTML parsing. For example, a
        // des of "<p></p>" yields an empty string and hides the description. For non-JSON rows it
        // stays false and contentBean stays null.
        boolean hasDes = false;
        if (bean.is_json == 1) {
            contentBean = JSON.parseObject(bean.content, AssistantContentBean.class);
            if (contentBean.getDes() != null) {
                htmlString = convertHtmlToString(contentBean.getDes()).toString();
                hasDes = !TextUtils.isEmpty(htmlString);
            }
        }

        switch (type) {
            case TYPE_PAY:
                PayHolder pay = (PayHolder) holder;
                // create_time is in seconds; multiplying by 1000 gives the milliseconds
                // TimeStampUtil.getTime takes.
                pay.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                pay.tagV.setText(convertHtmlToString(contentBean.getTag()));
                pay.timeV.setText(contentBean.getCreateTimeStr());
                pay.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                pay.subtitleV.setText(convertHtmlToString(contentBean.getSubtitle()));
                pay.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                setOnClickListener(pay.itemView,contentBean.getLink(),position,TYPE_PAY);
                break;
            case TYPE_COUPON:
                CouponHolder coupon = (CouponHolder) holder;
                coupon.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                // The coupon picture is hidden when no pic_url is given, but loadView and the 5 dp
                // rounding still run on the hidden view.
                boolean bool = !TextUtils.isEmpty(contentBean.getPic_url());
                coupon.picV.setVisibility(bool ? View.VISIBLE : View.GONE);
                coupon.picV.loadView(contentBean.getPic_url(), R.color.image_def);
                coupon.picV.asCircle(IUtil.dip2px(context, 5));
                coupon.tagV.setText(convertHtmlToString(contentBean.getTag()));
                coupon.timeV.setText(contentBean.getCreateTimeStr());
                coupon.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                coupon.keyValueV.setText(convertHtmlToString(assembleStringForCoupon(contentBean)));
                coupon.desV.setText(convertHtmlToString(contentBean.getDes()));
                coupon.desV.setVisibility(hasDes ? View.VISIBLE : View.GONE);
                setOnClickListener(coupon.itemView,contentBean.getLink(),position,TYPE_COUPON);
                break;
            case TYPE_ACTIVITY:
                ActivityHolder activity = (ActivityHolder) holder;
                activity.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                activity.tagV.setText(convertHtmlToString(contentBean.getTag()));
                activity.timeV.setText(contentBean.getCreateTimeStr());
                activity.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                activity.desV.setVisibility(hasDes ? View.VISIBLE : View.GONE);
                activity.desV.setText(convertHtmlToString(contentBean.getDes()));
                // The key/value line shows when there is extra info or a description.
                // assembleString falls back to des when the extra info list is null.
                if ((contentBean.getExtra_info() != null && contentBean.getExtra_info().size() > 0) || !TextUtils.isEmpty(contentBean.getDes())) {
                    activity.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                    activity.keyValueV.setVisibility(View.VISIBLE);
                } else {
                    activity.keyValueV.setVisibility(View.GONE);
                }
                setOnClickListener(activity.itemView,contentBean.getLink(),position,TYPE_ACTIVITY);
                break;
            case TYPE_SINGLE_PIC_BIG:
                SinglePicBigHolder singlePicHolder = (SinglePicBigHolder) holder;
                singlePicHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                singlePicHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                // Size for this image is fixed by SinglePicBigHolder's constructor, so binding
                // only loads the cover URL.
                singlePicHolder.picV.loadView(contentBean.getCover_url(), R.color.image_def);
                singlePicHolder.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                singlePicHolder.timeV.setText(contentBean.getCreateTimeStr());
                setOnClickListener(singlePicHolder.itemView,contentBean.getLink(),position,TYPE_COUPON);
                break;
            case TYPE_THREE_PIC:
                ManyPicHolder picHolder = (ManyPicHolder) holder;
                picHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                picHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                picHolder.picV.loadView(contentBean.getCover_url(), R.color.image_def);
                // Each item fills one child row of smallPicBoxV. Existing children are reused and
                // more are inflated only when the list is longer, so recycled holders keep their
                // extra rows. Example: a holder last bound with 4 items, now bound with 2, reuses
                // children 0 and 1 and hides children 2 and 3.
                List<AssistantContentBean.ItemBean> items = contentBean.getItems();
                if (items != null && items.size() > 0) {
                    picHolder.smallPicBoxV.setVisibility(View.VISIBLE);
                    for (int i = 0; i < items.size(); i++) {
                        View view;
                        if (i < picHolder.smallPicBoxV.getChildCount()) {
                            view = picHolder.smallPicBoxV.getChildAt(i);
                        } else {
                            view = LayoutInflater.from(context).inflate(R.layout.community_title_pic_item, null);
                            picHolder.smallPicBoxV.addView(view);
                        }
                        view.setVisibility(View.VISIBLE);
                        // The divider inside the first child row is hidden.
                        if (i == 0) {
                            view.findViewById(R.id.line).setVisibility(View.GONE);
                        }
                        TextView title = view.findViewById(R.id.title);
                        title.setText(convertHtmlToString(items.get(i).getText()));

                        FrescoImageView pic = view.findViewById(R.id.pic);
                        pic.loadView(items.get(i).getPic_url(), R.color.image_def);
                        // Each small row opens its own item link, while the large cover area below
                        // opens the card's main link.
                        setOnClickListener(view,items.get(i).getLink(),position,TYPE_THREE_PIC);
                    }
                    // Leftover children from an earlier, longer binding are hidden rather than
                    // removed.
                    for (int i = items.size(); i < picHolder.smallPicBoxV.getChildCount(); i++) {
                        picHolder.smallPicBoxV.getChildAt(i).setVisibility(View.GONE);
                    }
                } else {
                    picHolder.smallPicBoxV.setVisibility(View.GONE);
                }
                setOnClickListener(picHolder.picBoxV,contentBean.getLink(),position,TYPE_COUPON);
                break;
            case TYPE_SERVICE_CHAT:
                // contentBean is null here because chat rows are not JSON. serviceBindView reads
                // only the history bean for its content.
                serviceBindView((ServiceChatHolder) holder,bean,position,contentBean);
                break;
        }

        // Binding the last row requests the next page. page is increased before the callback, so
        // the first request asks for page 2. Only one request is made per list size, so binding
        // the last row again before new data arrives does not request again.
        if (position == getItemCount() - 1 && onLoadMore != null && hasMore && requestedCount != getItemCount()) {
            requestedCount = getItemCount();
            page++;
            onLoadMore.onLoadMore(page);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Resetting requestedCount lets the next bind of a last row fire load-more again even if the
     * new list reaches the old size. page keeps its current value.
     */
    public void clear() {
        synchronized (this) {
            if (mList != null && mList.size() > 0){
                mList.clear();
            }
            requestedCount = -1;
        }
    }

    /**
     * Within this adapter the clickPicIV and clickHeadV arguments are passed as null by
     * setOnClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ImageView clickPicIV, View clickHeadV, String link, int position,int type);
    }

    /**
     * Passing false stops onBindViewHolder from requesting further pages until it is set true
     * again.
     */
    public void setMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * A touch listener shared by every chat text view through one lazily created instance. It runs
     * ClickableSpan clicks itself instead of relying on a movement method. The lazy creation has
     * no locking, so it is meant to be called from the main thread, as binding is.
     */
    static class ClickMovementMethod implements View.OnTouchListener {

        private static ClickMovementMethod sInstance;

        public static ClickMovementMethod getInstance() {
            if (sInstance == null)
                sInstance = new ClickMovementMethod();

            return sInstance;
        }

        /**
         * Returns true for a down or up event that lands on a clickable span, so the view consumes
         * it. Other events and touches outside spans return false and fall through to the
         * TextView's default handling.
         */
        @Override
        public boolean onTouch(View widget, MotionEvent event) {
            boolean ret = false;
            TextView buffer = (TextView) widget;
            CharSequence text = buffer.getText();
            // The text is wrapped in a Spannable so spans can be queried whatever CharSequence
            // type the TextView holds.
            Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point from view coordinates to layout coordinates by removing
                // padding and adding the current scroll. Only then can getLineForVertical and
                // getOffsetForHorizontal find the character under the finger.
                x -= buffer.getTotalPaddingLeft();
                y -= buffer.getTotalPaddingTop();

                x += buffer.getScrollX();
                y += buffer.getScrollY();

                Layout layout = buffer.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only spans covering the exact character offset match. If several overlap, the
                // first returned span wins.
                ClickableSpan[] link =
                        stext.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    // The click runs on release only. Consuming the down event as well keeps the
                    // gesture on this view so the up event arrives.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    ret = true;
                }
            }
            return ret;
        }
    }

    /**
     * Holds both bubble sides plus a separate full-width picture box for the assistant's picture
     * messages. serviceBindView switches visibility between them on each bind, because recycled
     * holders carry state from the previous message.
     */
    class ServiceChatHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time)
        LinearLayout chatTimeLayoutV;

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        @BindView(R.id.mail_me_ll)
        LinearLayout mailMeLl;

        @BindView(R.id.mail_other_ll)
        LinearLayout mailOtherLl;

        @BindView(R.id.assistant_single_pic)
        FrescoImageView assistantSinglePicV;

        @BindView(R.id.assistant_single_pic_box)
        View assistantSinglePicBoxV;

        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_tv_other)
        TextView chatTvOther;
        @BindView(R.id.chat_pic_other)
        FrescoImageView chatPicOtherV;


        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_tv_me)
        TextView chatTvMe;
        @BindView(R.id.chat_pic_me)
        FrescoImageView chatPicMeV;


        public ServiceChatHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ActivityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(R.id.des)
        TextView desV;

        public ActivityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class PayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(R.id.subtitle)
        TextView subtitleV;
        @BindView(R.id.keyValue)
        TextView keyValueV;

        public PayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CouponHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(R.id.des)
        TextView desV;

        public CouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class SinglePicBigHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.title)
        TextView titleV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.keyValue)
        TextView keyValueV;

        /**
         * Sets the big picture to the screen width minus 40 dp, at a 2:1 ratio. For example, a
         * 1080 px screen at density 3 gives 1080 − 120 = 960 px wide by 480 px high.
         */
        public SinglePicBigHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picV.getLayoutParams();
            layoutParams.width = displayWidth - IUtil.dip2px(context, 40);
            layoutParams.height = layoutParams.width / 2;
            picV.setWidthAndHeight(layoutParams.width, layoutParams.height);
            picV.setLayoutParams(layoutParams);

        }
    }

    class ManyPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        @BindView(R.id.title)
        TextView titleV;

        @BindView(R.id.pic_first)
        FrescoImageView picV;

        @BindView(R.id.small_pic_box)
        LinearLayout smallPicBoxV;

        @BindView(R.id.pic_box)
        View picBoxV;

        public ManyPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Must be set before rows are bound. setOnClickListener attaches handlers only when a listener
     * exists at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * A null source is treated as an empty string so callers can pass missing fields directly. API
     * 24 and later use the flag-taking overload in legacy mode; older versions use the
     * single-argument form.
     */
    private Spanned convertHtmlToString(String source) {
        Spanned result;
        if (source == null) source = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(source);
        }
        return result;
    }

    /**
     * Entries with empty keys are dropped first, and the rest are joined as "key: val". A break is
     * added after each entry except the last and except after one whose value is empty. For
     * example, [a:1, b:"", c:3] gives "a: 1<br/>b: c: 3". When extra_info is null, the raw des is
     * returned, which may itself be null.
     */
    private String assembleString(AssistantContentBean contentBean) {
        List<AssistantContentBean.ExtraInfoBean> infoBeanList = contentBean.getExtra_info();
        String keyValue = "";
        if (infoBeanList != null) {
            infoBeanList = convertList(infoBeanList, new ArrayList<AssistantContentBean.ExtraInfoBean>());
            for (int i = 0; i < infoBeanList.size(); i++) {
                keyValue += infoBeanList.get(i).getKey() + ": " + infoBeanList.get(i).getVal();
                if (i != infoBeanList.size() - 1 && !TextUtils.isEmpty(infoBeanList.get(i).getVal())) {// 不是最后一行
                    keyValue += "<br/>";
                }
            }
        } else {
            keyValue = contentBean.getDes();
        }
        return keyValue;
    }

    /**
     * Copies each entry with a non-empty key into result, in order, and returns result. The input
     * list is left untouched.
     */
    public List convertList(List<AssistantContentBean.ExtraInfoBean> list, List<AssistantContentBean.ExtraInfoBean> result) {
        for (AssistantContentBean.ExtraInfoBean object : list) {
            if (!TextUtils.isEmpty(object.getKey())) {
                result.add(object);
            }
        }
        return result;
    }

    /**
     * Same joining as assembleString but without dropping empty keys and with no des fallback, so
     * a null list yields an empty string.
     */
    private String assembleStringForCoupon(AssistantContentBean contentBean) {
        List<AssistantContentBean.ExtraInfoBean> infoBeanList = contentBean.getExtra_info();
        String keyValue = "";
        if (infoBeanList != null) {
            for (int i = 0; i < infoBeanList.size(); i++) {
                keyValue += infoBeanList.get(i).getKey() + ": " + infoBeanList.get(i).getVal();
                if (i != infoBeanList.size() - 1 && !TextUtils.isEmpty(infoBeanList.get(i).getVal())) {// 如果不是最后一行
                    keyValue += "<br/>";
                }
            }
        }
        return keyValue;
    }

    /**
     * The listener is read when the click happens, but the handler is only installed if a listener
     * was set at bind time. Without one, the view keeps whatever click handler an earlier binding
     * installed.
     */
    private void setOnClickListener(View view,String link, int position,int type) {
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, null, null, link, position,type);
                }
            });
        }
    }

    /**
     * Null input is ignored. The whole list is refreshed instead of just the inserted range.
     */
    public void addAll(List<CommunityHistoryBean> list) {
        if (list == null) {
            return;
        }
        synchronized (this) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Same behavior as addAll for a single item: null is ignored and the whole list is refreshed.
     */
    public void add(CommunityHistoryBean data) {
        if (data == null) {
            return;
        }
        synchronized (this) {
            mList.add(data);
        }
        notifyDataSetChanged();
    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    /**
     * Receives the page number to fetch. The callee is expected to supply data through addAll and
     * to call setMore(false) when nothing remains.
     */
    public interface OnLoadMore {
        void onLoadMore(int page);
    }

    //客服消息item填充
    public void serviceBindView(ServiceChatHolder viewHolder, CommunityHistoryBean messageBean, int position,AssistantContentBean bean) {
        if (messageBean == null) {
            return;
        }
        // The time header depends on the previous row's timestamp, so it is decided before the
        // bubble is drawn.
        showTime(messageBean, viewHolder.chatTimeV, position, viewHolder.chatTimeLayoutV);

        // is_own selects the right-hand bubble and is_pic selects picture content. Each branch
        // sets every affected view's visibility because the holder may be recycled.
        boolean isOwn = messageBean.is_own == 1;
        boolean isPic = messageBean.is_pic == 1;

        if (isOwn) {//自己的消息
            viewHolder.mailOtherLl.setVisibility(View.GONE);
            viewHolder.mailMeLl.setVisibility(View.VISIBLE);
            viewHolder.assistantSinglePicBoxV.setVisibility(View.GONE);


            viewHolder.chatPicMeV.setVisibility(isPic ? View.VISIBLE : View.GONE);
            viewHolder.chatLlMe.setVisibility(isPic ? View.GONE : View.VISIBLE);


            viewHolder.chatAvatarMe.setImageURI(messageBean.head);
            if (isPic) {
                // The picture keeps a 120 dp width and scales its height to the source ratio. For
                // example, 120 dp at density 3 is 360 px, and a 800×600 source gives 360 × 600 /
                // 800 = 270 px high. Integer division can round a very wide ratio down to 0, so a
                // height below 1 falls back to the square default.
                int defaultPicSize = DimenUtils.dip2px(context, 120);
                int height = defaultPicSize;
                int width = defaultPicSize;
                ServiceChatBean.PicBean picBean = JSON.parseObject(messageBean.pic, ServiceChatBean.PicBean.class);
                // If the pic JSON does not parse into a bean, binding stops here, leaving the
                // avatar set and the picture view visible but not loaded.
                if (picBean == null) {
                    return;
                }
                if (picBean.getWidth() > 0 && picBean.getHeight() > 0) {
                    height = width * picBean.getHeight() / picBean.getWidth();
                    if (height < 1) {
                        height = defaultPicSize;
                    }
                    ViewGroup.LayoutParams layoutParams = viewHolder.chatPicMeV.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    viewHolder.chatPicMeV.setLayoutParams(layoutParams);
                }
                viewHolder.chatPicMeV.setWidthAndHeight(width, height);
                viewHolder.chatPicMeV.loadView(picBean.getTburl(), picBean.getUrl(), R.color.grey_light);
                setOnClickListener(viewHolder.chatPicMeV, picBean.getUrl(), position,TYPE_SERVICE_CHAT);
            } else {
                // Emoticon codes are expanded first, then links are added. A spannable buffer type
                // is required so Linkify and stripUnderlines can attach spans to the text view.
                viewHolder.chatTvMe.setText(TextFaceUtil.chatParseFaceLink(messageBean.content), TextView.BufferType.SPANNABLE);
                TextFaceUtil.addLinks(viewHolder.chatTvMe);

                String scheme = context.getResources().getString(R.string.app_code) + "://";
                Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                Linkify.addLinks(viewHolder.chatTvMe, pattern, scheme);
                TextFaceUtil.stripUnderlines(viewHolder.chatTvMe);

                // Replaces the default link handling so taps on spans are resolved by
                // ClickMovementMethod's offset lookup.
                viewHolder.chatTvMe.setOnTouchListener(ClickMovementMethod.getInstance());
            }

        } else {//服务端消息
            // For the other side, a picture message uses the full-width assistant picture box
            // instead of a bubble, so both bubble containers are hidden.
            viewHolder.mailOtherLl.setVisibility(isPic ? View.GONE : View.VISIBLE);
            viewHolder.mailMeLl.setVisibility(View.GONE);
            viewHolder.assistantSinglePicBoxV.setVisibility(isPic ? View.VISIBLE : View.GONE);

            if (isPic) {//单图消息
                ServiceChatBean.PicBean picBean = SafeJsonUtil.parseBean(messageBean.pic, ServiceChatBean.PicBean.class);
                // The width is the screen minus 20 dp, and the height follows a 350:198 ratio. For
                // example, 1080 − 60 = 1020 px wide gives 1020 × 198 / 350 = 577 px high.
                int picWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
                viewHolder.assistantSinglePicV.setWidthAndHeight(picWidth, picWidth * 198 / 350);
                viewHolder.assistantSinglePicV.loadView(picBean.getTburl(), picBean.getUrl(), R.color.grey_light);
                setOnClickListener(viewHolder.assistantSinglePicV, picBean.getUrl(), position,TYPE_SERVICE_CHAT);
            } else {//文字图文消息
                viewHolder.chatPicOtherV.setVisibility(isPic ? View.VISIBLE : View.GONE);
                viewHolder.chatLlOther.setVisibility(isPic ? View.GONE : View.VISIBLE);

                viewHolder.chatAvatarOther.setImageURI(messageBean.assistant_head);
                if (isPic) { // 客服的图文消息
                    int defaultPicSize = DimenUtils.dip2px(context, 120);
                    int height = defaultPicSize;
                    int width = defaultPicSize;
                    ServiceChatBean.PicBean picBean = JSON.parseObject(messageBean.pic, ServiceChatBean.PicBean.class);
                    if (picBean == null) {
                        return;
                    }
                    if (picBean.getWidth() > 0 && picBean.getHeight() > 0) {
                        height = width * picBean.getHeight() / picBean.getWidth();
                        if (height < 1) {
                            height = defaultPicSize;
                        }
                        ViewGroup.LayoutParams layoutParams = viewHolder.chatPicOtherV.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        viewHolder.chatPicOtherV.setLayoutParams(layoutParams);
                    }
                    viewHolder.chatPicOtherV.setWidthAndHeight(width, height);
                    viewHolder.chatPicOtherV.loadView(picBean.getTburl(), picBean.getUrl(), R.color.grey_light);
                    setOnClickListener(viewHolder.chatPicOtherV, picBean.getUrl(), position,TYPE_SERVICE_CHAT);
                } else {  //文字消息
                    // Newlines are turned into <br/> before HTML parsing, which would otherwise
                    // collapse them into spaces.
                    if (!TextUtils.isEmpty(messageBean.content)) {
                        String content = messageBean.content;
                        viewHolder.chatTvOther.setText(TextFaceUtil.getClickableHtml(content.replace("\n", "<br/>")),
                                TextView.BufferType.SPANNABLE);
                    }
                    TextFaceUtil.addLinks(viewHolder.chatTvOther);
                    String scheme = context.getResources().getString(R.string.app_code) + "://";
                    Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    Linkify.addLinks(viewHolder.chatTvOther, pattern, scheme);
                    TextFaceUtil.stripUnderlines(viewHolder.chatTvOther);

                    viewHolder.chatTvOther.setOnTouchListener(ClickMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * Row 0 always shows its time. Any later row hides the header when its create_time is within
     * 60 seconds of the row before it, whatever that row's type. For example, times 500 and 540
     * hide the second header, while 500 and 600 show it. Nothing changes when chatTime is null.
     */
    private void showTime(CommunityHistoryBean messageBean, TextView chatTime, int position, LinearLayout chatLl) {
        CommunityHistoryBean preMessage;
        CommunityHistoryBean thisTime = mList.get(position);

        if (chatTime != null) {
            if (position == 0) {
                chatTime.setText(TimeStampUtil.getTime(thisTime.create_time * 1000L));
                chatLl.setVisibility(View.VISIBLE);

            } else {
                preMessage = mList.get(position - 1);
                // A null previous entry is treated like the first row, and the time is shown.
                if (preMessage == null) {
                    if (chatTime != null) {
                        chatTime.setText(TimeStampUtil.getTime(messageBean.create_time * 1000L));
                        chatLl.setVisibility(View.VISIBLE);
                    }
                } else if (isCloseEnough(messageBean.create_time, preMessage.create_time)) {
                    chatLl.setVisibility(View.GONE);
                } else {
                    if (chatTime != null) {
                        chatTime.setText(TimeStampUtil.getTime(messageBean.create_time * 1000L));
                        chatLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Treats two timestamps as close when their absolute difference is below 60 seconds, the unit
     * create_time holds; order of the arguments does not matter. For example, 500 and 559 differ
     * by 59 and count as close.
     */
    private boolean isCloseEnough(long time1, long time2) {
        long delta = time1 - time2;
        if (delta < 0) {
            delta = -delta;
        }
        return delta < 60;
    }

}
