/*
 * Shows the photo grid of a profile-edit screen, one cell per MeetEditInfoHeardItem; a cell with
 * no picture URL acts as the add slot. Taps on a cell and on its delete control are reported by
 * adapter position to the callbacks set through addPicUpLoadCallback and setOnPicDeleteCalback.
 * itemMove reorders the backing list in place, and getList hands that same list back, so the
 * caller reads the new order from it. The first cell carries a cover tag unless
 * showCoverTag(false) was called.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;

/**
 * 描述：用户编辑资料，相册照片adapter
 *
 */
public class MeetEditInfoHeardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<MeetEditInfoHeardItem> list;
    MeetEditInfoHeardCallback meetEditInfoHeardCallback;
    LayoutInflater inflater;
    //分割线
    public int separator;
    public int fix = 0;

    /**
     * Read on every bind, so a change takes effect only for cells bound after it.
     */
    boolean showCover = true;

    //编辑状态
    public boolean isEdit = true;

    PicUpLoadCallback picUpLoadCallback;
    PicDeleteCalback picDeleteCalback;

    public MeetEditInfoHeardAdapter(Context mContext, List<MeetEditInfoHeardItem> list, int fix, int separator, MeetEditInfoHeardCallback meetEditInfoHeardCallback) {
        this.mContext = mContext;
        this.list = list;
        this.meetEditInfoHeardCallback = meetEditInfoHeardCallback;
        this.inflater = LayoutInflater.from(mContext);
        this.separator = separator;
        this.fix = fix;
    }


    public void showCoverTag(boolean isShow) {
        this.showCover = isShow;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MeetEditInfoHeardViewHolder viewHolder = new MeetEditInfoHeardViewHolder(inflater.inflate(R.layout.meet_editinfo_heard_list_item, null));

        // Listeners are set once per holder and read the position at click time through
        // getAdapterPosition, so they stay correct after itemMove. That call returns
        // RecyclerView.NO_POSITION (-1) while the holder has no adapter position, and the
        // callbacks receive that value unchanged.
        viewHolder.viewGroup.setOnClickListener(v -> {
            if (picUpLoadCallback != null) {
                picUpLoadCallback.picUpLoadCallback(viewHolder.getAdapterPosition());
            }
        });

        viewHolder.cancleV.setOnClickListener(v -> {
            if (picDeleteCalback != null) {
                picDeleteCalback.picDeleteCalback(viewHolder.getAdapterPosition());
            }
        });

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeetEditInfoHeardViewHolder viewHolder = (MeetEditInfoHeardViewHolder) holder;
        MeetEditInfoHeardItem item = list.get(position);
        // Spaces are stripped before the URL is tested or loaded. An empty or null URL is left as
        // it is and marks the add slot.
        String picUrl = item.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            picUrl = picUrl.replace(" ", "");
        }
        // The cover tag follows the position, not the item.
        if (position == 0 && showCover) {
            viewHolder.editCoverV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editCoverV.setVisibility(View.GONE);
        }

        //图片不存在情况下，比如显示添加的地方，不需要显示审核，也不需要显示删除
        if (TextUtils.isEmpty(picUrl)) {
            viewHolder.editStateV.setVisibility(View.GONE);
            viewHolder.cancleV.setVisibility(View.GONE);
            viewHolder.picV.setVisibility(View.GONE);
            viewHolder.loadingV.setVisibility(View.GONE);
            viewHolder.editPicAddV.setVisibility(View.VISIBLE);
        } else {

            viewHolder.cancleV.setVisibility(View.VISIBLE);
            viewHolder.picV.setVisibility(View.VISIBLE);

            viewHolder.editPicAddV.setVisibility(View.GONE);

            // URLs with an http or https scheme load from the network. Anything else is loaded as
            // a local image, and its spinner follows the item's isLoadding flag.
            if (URLUtil.isNetworkUrl(picUrl)) {
                //网络地址直接加载，不需要显示loading
                viewHolder.picV.loadView(picUrl, R.color.image_def);
                viewHolder.loadingV.setVisibility(View.GONE);
            } else {
                viewHolder.picV.loadLocalImage(picUrl, R.color.image_def);
                viewHolder.loadingV.setVisibility(item.isLoadding() ? View.VISIBLE : View.GONE);
            }

            // States 1, 2 and 3 each show their own review label; any other state hides the label.
            viewHolder.editStateV.setVisibility(View.VISIBLE);
            if (item.getState() == 1) {
                viewHolder.editStateV.setText("待审核");
            } else if (item.getState() == 2) {
                viewHolder.editStateV.setText("审核通过");
            } else if (item.getState() == 3) {
                viewHolder.editStateV.setText("审核不通过");
            } else {
                viewHolder.editStateV.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Moves one item by repeated adjacent swaps, shifting the items in between. Example: [A,B,C,D]
     * from 0 to 3 swaps (0,1), (1,2) and (2,3) and gives [B,C,D,A]; from 3 to 0 gives [D,A,B,C]. A
     * single notifyItemMoved call matches that shift, and equal positions change nothing but still
     * notify.
     */
    public void itemMove(int fromPosition, int toPosition) {
        //将数据集合中的数据进行位置交换
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }


    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return list.size();
    }

    /**
     * Returns the live list, including every reorder made by itemMove.
     */
    public List<MeetEditInfoHeardItem> getList() {
        return list;
    }

    public void addPicUpLoadCallback(PicUpLoadCallback picUpLoadCallback) {
        this.picUpLoadCallback = picUpLoadCallback;
    }

    public void setOnPicDeleteCalback(PicDeleteCalback picDeleteCalback) {
        this.picDeleteCalback = picDeleteCalback;
    }


    static class MeetEditInfoHeardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit_pic_box)
        ViewGroup viewGroup;
        @BindView(R.id.edit_pic_state)
        TextView editStateV;
        @BindView(R.id.edit_pic_cover)
        TextView editCoverV;
        @BindView(R.id.edit_pic_add)
        View editPicAddV;
        @BindView(R.id.cancle)
        View cancleV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.loading)
        ProgressBar loadingV;

        @BindColor(R.color.grey_bg)
        int grey_bg;

        public MeetEditInfoHeardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            //屏幕宽度减去40dp后三等分
            int width = (IUtil.getDisplayWidth() - IUtil.dip2px(view.getContext(), 40)) / 3;

            // Example: a screen 1080 px wide at 3 px per dp gives (1080 - 120) / 3 = 320 px wide
            // and 320 * 120 / 110 = 349 px tall after integer division, which keeps a 110:120
            // width-to-height shape.
            ViewGroup.LayoutParams viewGroupParams = viewGroup.getLayoutParams();
            viewGroupParams.width = width;
            viewGroupParams.height = width * 120 / 110;
            viewGroup.setLayoutParams(viewGroupParams);


        }
    }

    public int getSeparator() {
        return separator;
    }


    public interface MeetEditInfoHeardCallback {
        void onSelect(String userId);
    }


    public interface PicUpLoadCallback {
        void picUpLoadCallback(int position);
    }


    public interface PicDeleteCalback {
        void picDeleteCalback(int position);
    }


}
