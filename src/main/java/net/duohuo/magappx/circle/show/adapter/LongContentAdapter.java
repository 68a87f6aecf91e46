/*
 * Drives a RecyclerView that edits a long post as a list of JSON rows, where each row's
 * "item_type" picks a header, a text-and-picture paragraph, a story block or a footer. The header
 * reads pay settings and post types from the Result given at construction. Paragraphs show their
 * upload state and a picture, loaded either by URL or from a local file on a worker thread. User
 * actions are not handled here but forwarded to an OnClickCallbackListener, and drag starts go to
 * a LongContentItemCallback; itemMove reorders the shared list and reports the move. The selected
 * type id is held in the adapter so the type chips can be redrawn through bindType(String).
 */
package net.duohuo.magappx.circle.show.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Result;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadPostItem;
import net.duohuo.magappx.circle.show.swipcallback.LongContentItemCallback;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.RoundImagaView;

public class LongContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final static int TYPE_HEADER = 1001;
    public final static int TYPE_NORMAL = 1000;
    public final static int TYPE_FOOTER = 1002;
    public final static int TYPE_STORY = 1003;
    /**
     * One JSON object per row. The constructor replaces this empty list with the caller's list
     * object itself, so changes made by either side, including the swaps in itemMove, are seen by
     * both.
     */
    private List<JSONObject> list = new ArrayList<>();
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Server response holding "pay_config", "type_require" and the type list; when it is null the
     * header skips all pay and type setup.
     */
    private Result result;
    /**
     * Non-empty when an existing post is being edited. It hides the pay notice and lets paragraph
     * pictures with an http URL load remotely.
     */
    private String contentId;
    /**
     * Static, so this title text is shared by every adapter instance; when not null it is put back
     * into the header's title field on each header bind.
     */
    public static CharSequence charSequence;
    private LongContentItemCallback longContentItemCallback;
    OnClickCallbackListener onClickCallbackListener;
    /**
     * Header chip container and its types, kept from the last header bind so bindType(String) can
     * redraw the chips without a rebind.
     */
    LinearLayout sortBox;
    List<ThreadPostItem.TypesBean> types;
    /**
     * Id of the chosen type as text, set by a chip click or by bindType(String) and compared with
     * each type's id as text.
     */
    private String typeId;
    /**
     * True when the response's "type_require" is the string "1"; it is only set while types exist.
     */
    private boolean typeRequire;

    /**
     * Only stores the list reference, the response and the content id; all reading of them happens
     * in onBindViewHolder.
     */
    public LongContentAdapter(final Context mContext, RecyclerView recyclerView, List data, final Result result, String contentId){
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.list = data;
        this.result = result;
        this.contentId = contentId;
    }

    /**
     * Receives drag starts from the paragraph and story drag handles.
     */
    public void setLongContentItemCallback(LongContentItemCallback longContentItemCallback) {
        this.longContentItemCallback = longContentItemCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder; the type comes from the row's
        // "item_type".
        if(viewType == TYPE_HEADER){
            return new LongContentHeardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.long_content_heard_item, parent, false));
        }else if (viewType == TYPE_NORMAL){
            return new LongContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.long_content_item, parent, false), mContext);
        }else if (viewType == TYPE_FOOTER){
            return new LongContentBottomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.long_content_bottom_item, parent, false));
        }else if(viewType == TYPE_STORY){
            return new LongContentStoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.long_content_story_item, parent, false));
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the row's "item_type"; its values match the TYPE_ constants so onCreateViewHolder
        // can pick a layout.
        return SafeJsonUtil.getInteger(list.get(position), "item_type");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Re-reads the row's type instead of checking the holder class, so the cast in each branch
        // relies on the holder having come from the matching onCreateViewHolder branch.
        int type = SafeJsonUtil.getInteger(list.get(position), "item_type");
        if (type == TYPE_HEADER){
            LongContentHeardViewHolder holder1 = (LongContentHeardViewHolder) holder;
            if (result != null) {
                // The pay notice shows only for a new post (empty contentId) whose pay_config has
                // "is_open_pay" present and not -1; when editing, it is always hidden.
                JSONObject jsonObject = SafeJsonUtil.getJSONObject(result.json(), "pay_config");
                if (TextUtils.isEmpty(contentId)) {
                    holder1.showToastV.setVisibility(jsonObject.getInteger("is_open_pay") == null || jsonObject.getInteger("is_open_pay") == -1 ? View.GONE : View.VISIBLE);
                } else {
                    holder1.showToastV.setVisibility(View.GONE);
                }
                // A missing pay_num is shown as 0, so the notice reads the amount followed by the
                // "unit" string.
                String payNum = jsonObject.getString("pay_num");
                if (TextUtils.isEmpty(payNum)) {
                    payNum = "0";
                }
                holder1.showToastV.setText("该圈子发帖需要付费" + payNum + SafeJsonUtil.getString(jsonObject, "unit"));

                // Chips show only when the response list parses to at least one type; the box and
                // the list are remembered for later redraws.
                List<ThreadPostItem.TypesBean> types = SafeJsonUtil.parseList(result.getList(), ThreadPostItem.TypesBean.class);
                boolean hasTypes = types != null && types.size() > 0;
                holder1.sortBox.setVisibility(hasTypes ? View.VISIBLE : View.GONE);
                if (hasTypes) {
                    this.sortBox = holder1.sortBox;
                    this.types = types;
                    bindType(holder1.sortBox, types);
                    typeRequire = "1".equals(SafeJsonUtil.getString(result.json(), "type_require"));
                }

            }
            // Hands the title field to the listener on every header bind, so it can read or watch
            // the title.
            if (onClickCallbackListener != null){
                onClickCallbackListener.getEditText(holder1.titleV);
            }
            if (charSequence != null) {
                holder1.titleV.setText(charSequence);
            }
            // Caps the title at 40 characters, counted as UTF-16 units.
            holder1.titleV.setFilters(new InputFilter[]{new MyLengthFilter(40)});
        }else if (type == TYPE_NORMAL){
            final LongContentViewHolder contentViewHolder = (LongContentViewHolder) holder;
            if (result != null) {
                SafeJsonUtil.getString(result.json(), "publish_tips_text");
                contentViewHolder.contentV.setHint("点击添加文字");
            }
            final JSONObject jsonObject = list.get(position);
            // When "isShow" is false the paragraph body is hidden but the row stays in the list.
            contentViewHolder.itemV.setVisibility(SafeJsonUtil.getBoolean(jsonObject, "isShow")? View.VISIBLE: View.GONE);
            String content = SafeJsonUtil.getString(jsonObject, "content");
            contentViewHolder.contentV.setText(TextFaceUtil.parseTopicLink(content));
            // Counts characters after anchor tags are stripped, so "<a href=x>#t#</a>ok" shows
            // "5字"; empty or null content shows "0字".
            String textCount = "0";
            if (!TextUtils.isEmpty(removeALabel(content))) {
                textCount = removeALabel(content).length() + "";
            }
            contentViewHolder.countV.setText(textCount + "字");
            final String picUrl = SafeJsonUtil.getString(jsonObject, "loca_pic");
            // An "upload" of 1 means an upload is in progress and 2 means it has finished; any
            // other value shows the add button with no picture.
            final int upload = SafeJsonUtil.getInteger(jsonObject, "upload");
            if (upload == 1){//上传中
                contentViewHolder.loadingV.setVisibility(View.VISIBLE);
                contentViewHolder.addV.setVisibility(View.GONE);
                // Video rows show the video badge and the set-cover button; picture rows hide
                // both.
                contentViewHolder.videoLabelV.setVisibility(SafeJsonUtil.getBoolean(jsonObject, "isVideo") ? View.VISIBLE : View.GONE);
                contentViewHolder.setcoverV.setVisibility(SafeJsonUtil.getBoolean(jsonObject, "isVideo") ? View.VISIBLE : View.GONE);
                // When editing an existing post and the URL is remote, the picture loads through
                // the Fresco view; otherwise picUrl is treated as a local file path.
                if(!TextUtils.isEmpty(contentId) && picUrl.startsWith("http")) {
                    contentViewHolder.picV.setVisibility(View.GONE);
                    contentViewHolder.pic1V.setVisibility(View.VISIBLE);
                    contentViewHolder.pic1V.loadView(picUrl, R.color.image_def);
                }else {
                    contentViewHolder.picV.setVisibility(View.VISIBLE);
                    contentViewHolder.pic1V.setVisibility(View.GONE);
                    // The tag records which path this holder is waiting for. A recycled holder
                    // gets a new tag, so a late decode for an old row is dropped in doInUI.
                    contentViewHolder.picV.setTag(picUrl);
                    ThreadWorker.execute(new Task(IocContainer.getShare().getApplicationContext()) {
                        Bitmap bt;
                        @Override
                        public void doInBackground() {
                            super.doInBackground();
                            File file1 = new File(picUrl);
                            try {
                                // Decodes the file off the main thread, bounded to 1000 by 1000.
                                // On any exception bt stays null and the view is given a null
                                // bitmap.
                                bt = PhotoUtil.getLocalImage(file1, 1000, 1000);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void doInUI(Object param, Integer result) {
                            // Checked on the main thread after the decode, so only a holder still
                            // showing this path receives the bitmap.
                            if (picUrl.equals(contentViewHolder.picV.getTag())) {
                                contentViewHolder.picV.setImageBitmap(bt);
                            }
                        }
                    });
                }
            }else if (upload == 2){//上传完成
                // Same picture handling as the uploading case, but with the loading indicator
                // hidden.
                contentViewHolder.addV.setVisibility(View.GONE);
                contentViewHolder.loadingV.setVisibility(View.GONE);
                contentViewHolder.setcoverV.setVisibility(SafeJsonUtil.getBoolean(jsonObject, "isVideo") ? View.VISIBLE : View.GONE);
                contentViewHolder.videoLabelV.setVisibility(SafeJsonUtil.getBoolean(jsonObject, "isVideo") ? View.VISIBLE : View.GONE);
                if(!TextUtils.isEmpty(contentId) && picUrl.startsWith("http")) {
                    contentViewHolder.picV.setVisibility(View.GONE);
                    contentViewHolder.pic1V.setVisibility(View.VISIBLE);
                    contentViewHolder.pic1V.loadView(picUrl, R.color.image_def);
                }else {
                    contentViewHolder.picV.setVisibility(View.VISIBLE);
                    contentViewHolder.pic1V.setVisibility(View.GONE);
                    contentViewHolder.picV.setTag(picUrl);
                    ThreadWorker.execute(new Task(IocContainer.getShare().getApplicationContext()) {
                        Bitmap bt;
                        @Override
                        public void doInBackground() {
                            super.doInBackground();
                            File file1 = new File(picUrl);
                            try {
                                bt = PhotoUtil.getLocalImage(file1, 1000, 1000);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void doInUI(Object param, Integer result) {
                            if (picUrl.equals(contentViewHolder.picV.getTag())) {
                                contentViewHolder.picV.setImageBitmap(bt);
                            }
                        }
                    });
                }
            }else {
                // No picture yet: only the add button is shown, and the picture, loading and video
                // views are all hidden.
                contentViewHolder.addV.setVisibility(View.VISIBLE);
                contentViewHolder.picV.setVisibility(View.GONE);
                contentViewHolder.pic1V.setVisibility(View.GONE);
                contentViewHolder.loadingV.setVisibility(View.GONE);
                contentViewHolder.videoLabelV.setVisibility(View.GONE);
                contentViewHolder.setcoverV.setVisibility(View.GONE);
            }
            // Each listener captures the position from this bind and forwards it; the adapter
            // itself never changes the list on a click.
            contentViewHolder.toastV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        // The false argument is isAddRight in the listener interface.
                        onClickCallbackListener.addView(v, false, position);
                    }
                }
            });
            contentViewHolder.closeV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        onClickCallbackListener.removeView(position);
                    }
                }
            });
            contentViewHolder.paragraphV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Pressing the drag handle starts a drag through the item callback; returning
                    // false lets the touch continue on to other handlers.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //按住拖动排序
                        if (longContentItemCallback != null){
                            longContentItemCallback.startDragItem(holder);
                        }
                    }
                    return false;
                }
            });
            contentViewHolder.addV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        onClickCallbackListener.uploadPic(position);
                    }
                }
            });
            contentViewHolder.picV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        // picV and pic1V forward the same call with the row's isVideo flag, so
                        // local and remote pictures behave alike.
                        onClickCallbackListener.onClickPic(SafeJsonUtil.getBoolean(jsonObject, "isVideo"), position);
                    }
                }
            });
            contentViewHolder.pic1V.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        onClickCallbackListener.onClickPic(SafeJsonUtil.getBoolean(jsonObject, "isVideo"), position);
                    }
                }
            });
            contentViewHolder.setcoverV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        // onSetCover receives only the row position.
                        onClickCallbackListener.onSetCover(position);
                    }
                }
            });
            contentViewHolder.contentV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        // Tapping the text forwards onClcikText instead of editing in place.
                        onClickCallbackListener.onClcikText(position);
                    }
                }
            });
            // Tapping the item box and tapping the footer both call the same no-argument onClick.
            contentViewHolder.itemBoxV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        onClickCallbackListener.onClick();
                    }
                }
            });
        }else if (type == TYPE_STORY){
            JSONObject jsonObject = list.get(position);
            LongContentStoryViewHolder storyViewHolder = (LongContentStoryViewHolder) holder;
            // Story rows show their "content" and use "content_tips" as the count line, rather
            // than a computed length.
            storyViewHolder.contentV.setText(SafeJsonUtil.getString(jsonObject, "content"));
            storyViewHolder.countV.setText(SafeJsonUtil.getString(jsonObject, "content_tips"));

            storyViewHolder.toastV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        onClickCallbackListener.addView(v, false, position);
                    }
                }
            });
            storyViewHolder.closeV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        onClickCallbackListener.removeView(position);
                    }
                }
            });
            storyViewHolder.contentV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        // Story text taps go to onStoryClick, not onClcikText.
                        onClickCallbackListener.onStoryClick(position);
                    }
                }
            });
            storyViewHolder.paragraphV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //按住拖动排序
                        if (longContentItemCallback != null){
                            longContentItemCallback.startDragItem(holder);
                        }
                    }
                    return false;
                }
            });
        } else {
            // Any item_type not matched above lands here and is cast to the footer holder.
            LongContentBottomViewHolder holder1 = (LongContentBottomViewHolder) holder;
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallbackListener != null){
                        onClickCallbackListener.onClick();
                    }
                }
            });
        }
    }

    /**
     * Stores the chosen type id and redraws the chips if a header has already been bound with
     * types; otherwise only the id is kept, and the next header bind uses it.
     */
    public void bindType(String typeId) {
        this.typeId = typeId;
        if (sortBox != null && types != null) {
            bindType(sortBox, types);
        }
    }

    private void bindType(LinearLayout sortBox, List<ThreadPostItem.TypesBean> types) {
        // Clears the old chips first, so repeated calls rebuild the row instead of appending
        // duplicates.
        sortBox.removeAllViews();
        int leftDip = IUtil.dip2px(mContext, 10);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recolors each sibling chip: the clicked one gets the link color and white text,
                // the others gray with dark text. The clicked chip's tag supplies the new typeId
                // passed to the listener.
                ViewGroup box = (ViewGroup) v.getParent();
                for (int i = 0; i < box.getChildCount(); i++) {
                    TextView childAt = (TextView) box.getChildAt(i);
                    ShapeUtil.shapeRect(childAt, IUtil.dip2px(mContext, 16), childAt.equals(v) ? mContext.getResources().getColor(R.color.link) : Color.parseColor("#F5F6F8"));
                    childAt.setTextColor(ContextCompat.getColor(mContext, childAt.equals(v) ? R.color.white : R.color.grey_dark));
                    ThreadPostItem.TypesBean type = (ThreadPostItem.TypesBean) v.getTag();
                    if (type == null) {
                        return;
                    }
                    typeId = "" + type.getId();
                    if (onClickCallbackListener != null){
                        onClickCallbackListener.onClickType(typeId);
                    }
                }
            }
        };
        // Adds one chip per type in list order, each with a 10dp left margin; the chip whose id
        // matches typeId starts out highlighted.
        for (int i = 0; i < types.size(); i++){
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.text_sort, null);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_dark));
            textView.setText(types.get(i).getName());
            // The match is by string, so an id stored as "" + getId() by the click handler lines
            // up here on the next redraw.
            if (!TextUtils.isEmpty(typeId) && typeId.equals("" + types.get(i).getId())) {
                ShapeUtil.shapeRect(textView, IUtil.dip2px(mContext, 16), mContext.getResources().getColor(R.color.link));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                ShapeUtil.shapeRect(textView, IUtil.dip2px(mContext, 16), "#F5F6F8");
            }
            textView.setOnClickListener(onClickListener);
            // Keeps the TypesBean on the chip so the click handler can read its id.
            textView.setTag(types.get(i));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = leftDip;
            sortBox.addView(textView, layoutParams);
        }
    }

    /**
     * Moves one row by swapping neighbours step by step, so the rows in between shift one place.
     * For [H,A,B,C], itemMove(1,3) swaps (1,2) then (2,3), giving [H,B,C,A]. Equal positions swap
     * nothing but still notify.
     */
    public void itemMove(int fromPosition, int toPosition){
        if(fromPosition < toPosition){
            for(int i = fromPosition; i < toPosition; i++){
                Collections.swap(list, i, i+1);
            }
        }else{
            for(int i = fromPosition; i  > toPosition; i--){
                Collections.swap(list, i, i - 1);
            }
        }
        // The swaps have already been done, so the RecyclerView is told of a single move that
        // matches the list.
        notifyItemMoved(fromPosition, toPosition);
    }

    class LongContentBottomViewHolder extends RecyclerView.ViewHolder{
        public LongContentBottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Static so its generated binding class can fill these fields by id.
     */
    public static class LongContentHeardViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.show_toast)
        TextView showToastV;
        @BindView(R.id.sort_box)
        LinearLayout sortBox;
        @BindView(R.id.blank)
        View typeLineV;
        @BindView(butterknife.R.id.title)
        EditText titleV;

        public LongContentHeardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One paragraph row: text, character count, a picture in two forms (local bitmap view and
     * Fresco view), upload state, and action buttons.
     */
    public static class LongContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item)
        View itemV;
        @BindView(R.id.add_box)
        View addBoxV;
        @BindView(R.id.item_box)
        View itemBoxV;
        @BindView(R.id.paragraph)
        View paragraphV;
        @BindView(R.id.close)
        View closeV;
        @BindView(net.duohuo.core.R.id.content)
        TextView contentV;
        @BindView(R.id.count)
        TextView countV;
        @BindView(net.duohuo.core.R.id.add)
        View addV;
        @BindView(R.id.pic)
        RoundImagaView picV;
        @BindView(R.id.pic1)
        FrescoImageView pic1V;
        @BindView(R.id.loading)
        View loadingV;
        @BindView(R.id.video_label)
        View videoLabelV;
        @BindView(R.id.setcover)
        View setcoverV;
        @BindView(R.id.menu)
        View toastV;

        public LongContentViewHolder(View itemView, Context mContext) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Gives the set-cover button a half-transparent black background with 4dp corners,
            // using a bottom-to-top gradient orientation.
            ShapeUtil.shapeRectShadow(setcoverV, "#80000000", "#80000000", IUtil.dip2px(mContext, 4), GradientDrawable.Orientation.BOTTOM_TOP);
        }
    }

    /**
     * A story row has text, a tips line, a close button, a menu and a drag handle, but no picture.
     */
    public static class LongContentStoryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.paragraph)
        View paragraphV;
        @BindView(R.id.close)
        View closeV;
        @BindView(R.id.item)
        View itemV;
        @BindView(net.duohuo.core.R.id.content)
        TextView contentV;
        @BindView(R.id.count)
        TextView countV;
        @BindView(R.id.menu)
        View toastV;

        public LongContentStoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Taps check this at click time, but the header's title field is only handed over during a
     * bind, so set it before the header binds.
     */
    public void setOnClickCallbackListener(OnClickCallbackListener onClickCallbackListener) {
        this.onClickCallbackListener = onClickCallbackListener;
    }

    /**
     * Every user action in the list is forwarded here; the positions passed are adapter positions
     * from the last bind.
     */
    public interface OnClickCallbackListener{
        void getEditText(EditText editText);
        void addView(View view, boolean isAddRight, int position);
        void uploadPic(int pos);
        void removeView(int pos);
        void onClickPic(boolean isVideo, int pos);
        void onSetCover(int pos);
        void onClick();
        void onClcikText(int pos);
        void onStoryClick(int position);
        void onClickType(String typeId);
    }

    /**
     * Length limit that trims typed or pasted text to fit, shows a toast when the field is already
     * full, and avoids splitting a surrogate pair.
     */
    public static class MyLengthFilter implements InputFilter {
        private final int mMax;

        public MyLengthFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Room left after removing the span being replaced: with max 40, a 38-char field and
            // nothing selected, keep is 2, so typing "abc" inserts "ab".
            int keep = mMax - (dest.length() - (dend - dstart));

            if (keep <= 0) {
                // A keep of zero or less means there is no room; the toast says the limit is
                // reached and the empty return drops the input.
                Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentActivity(), "输入字数已达上限");
                return "";
            } else if (keep >= end - start) {
                // Enough room for the whole inserted range.
                return null; // keep original
            } else {
                keep += start;
                // If the cut would leave a lone high surrogate, back off one char; if that leaves
                // nothing, insert nothing.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                // Returns only the leading part that fits, from start up to the adjusted keep.
                return source.subSequence(start, keep);
            }
        }

    }

    /**
     * Strips opening anchor tags that contain no '<' and every "</a>", keeping the link text; null
     * gives an empty string.
     */
    public String removeALabel(String text) {
        if (text == null)
        {
            return "";
        }
        // The "[^<]*?" part stops a match from running past the next '<', so text between two tags
        // is not removed.
        Pattern pattern1 = Pattern.compile("<a[^<]*?>");
        Matcher matcher1 = pattern1.matcher(text);
        text = matcher1.replaceAll("");
        // 处理末端</a>标签
        Pattern pattern2 = Pattern.compile("</a>");
        Matcher matcher2 = pattern2.matcher(text);
        text = matcher2.replaceAll("");

        return text;
    }
}
