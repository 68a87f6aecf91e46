/*
 * Shows one dated album as a fixed-height, three-column grid of square thumbnails and marks the
 * entries that carry a video. bindView sizes the grid to hold all of its rows. It creates the
 * inner adapter on the first bind and only swaps the adapter's list on later binds. A tap on an
 * item flagged by getPcircle opens that item's link. Any other tap gathers every unflagged picture
 * of all albums in the surrounding adapter into one list and opens the photo detail screen at the
 * tapped picture's index.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.main.user.UserPhotoDetailActivity;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

public class UserPhotoAlbumDataView extends DataView<UserPhotoAlbumItem> {

    @BindView(R.id.icon_grid)
    GridView gridView;

    @BindView(R.id.title)
    TextView titleV;

    private GridAdapter adapter;

    /**
     * Column count, used both for the grid's columns and for row sizing.
     */
    private int itemLineCounts = 3;
    /**
     * Row height in pixels: display width minus 22dp, divided by the columns; with a 1080px
     * display and 66px for 22dp that is (1080 - 66) / 3 = 338.
     */
    private int itemHeight;

    public UserPhotoAlbumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_user_photo_album, null));
        itemHeight = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 11 * 2)) / itemLineCounts;
        // A transparent selector removes the default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void bindView(UserPhotoAlbumItem data) {
        // Null data or a null item list leaves the previous content shown.
        if (data == null || data.getItems() == null) return;

        titleV.setText(data.getCreate_time_str());

        // Rows round up: 7 items give 7/3 + 1 = 3 rows, so the grid is 3 × itemHeight tall.
        int count = data.getItems().size() / itemLineCounts + (data.getItems().size() % itemLineCounts == 0 ? 0 : 1);

        // The cast requires the grid's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        layoutParams.height = count * itemHeight;
        gridView.setLayoutParams(layoutParams);

        gridView.setNumColumns(itemLineCounts);

        // The adapter is created once and reused; later binds only replace its list and notify it.
        if (adapter == null) {
            adapter = new GridAdapter(context, data.getItems());
            gridView.setAdapter(adapter);
        } else {
            adapter.setmDatas(data.getItems());
            adapter.notifyDataSetChanged();
        }
    }


    private class GridAdapter extends BaseAdapter implements View.OnClickListener {
        private List<UserPhotoAlbumItem.ItemsBean> mDatas;
        private LayoutInflater inflater;
        Context context;

        /**
         * Thumbnail side in pixels: display width minus 25dp, divided by the columns; with 75px
         * for 25dp on 1080px that is (1080 - 75) / 3 = 335.
         */
        private int picWidth;
        /**
         * A 3dp gap used as both the right and the bottom margin of each thumbnail.
         */
        private int rightMargin;

        public GridAdapter(Context context, List<UserPhotoAlbumItem.ItemsBean> mDatas) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.mDatas = mDatas;
            picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 11 * 2 + 3)) / itemLineCounts;
            rightMargin = IUtil.dip2px(context, 3);
        }

        public void setmDatas(List<UserPhotoAlbumItem.ItemsBean> mDatas) {
            this.mDatas = mDatas;
        }

        class ViewHolder {
            public FrescoImageView iv;
            public ImageView playV;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are not used, so every item reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Sizes and margins are set only when inflating, because a recycled view already
            // carries them.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_icon, parent, false);
                holder = new ViewHolder();
                holder.iv = (FrescoImageView) convertView.findViewById(R.id.pic);
                holder.playV = (ImageView) convertView.findViewById(R.id.play);
                convertView.setTag(holder);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
                layoutParams.rightMargin = rightMargin;
                layoutParams.bottomMargin = rightMargin;
                layoutParams.width = picWidth;
                layoutParams.height = picWidth;
                holder.iv.setLayoutParams(layoutParams);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position < mDatas.size()) {
                UserPhotoAlbumItem.ItemsBean bean = mDatas.get(position);

                holder.iv.setWidthAndHeight(picWidth, picWidth);
                PicSetUitl.picWithRadius(holder.iv);
                holder.iv.loadView(bean.getUrl(), R.color.image_def);
                holder.iv.setOnClickListener(this);
                // The position is stored in the tag so the shared onClick can find the tapped
                // item.
                holder.iv.setTag(position);
                // The play icon shows only for items with a non-empty video URL.
                holder.playV.setVisibility(TextUtils.isEmpty(bean.getVideo_url()) ? View.GONE : View.VISIBLE);
            }
            return convertView;
        }

        /**
         * Reused across clicks and reset at the start of each non-link tap.
         */
        int preSize = 0;
        ArrayList<UserPhotoAlbumItem.ItemsBean> pics = new ArrayList<>(20);

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            UserPhotoAlbumItem.ItemsBean bean = mDatas.get(position);
            // Flagged items open their link and are left out of the picture list.
            if (bean.getPcircle()) {
                UrlScheme.toUrl(getContext(), bean.getLink());
            } else {
                preSize = 0;
                pics.clear();
                // collect the pictures of all albums and count those before the clicked one
                if (getAdapter() != null && getAdapter().getValues() != null) {
                    for (int i = 0; i < getAdapter().getValues().size(); i++) {
                        // Every value of the outer adapter is cast to TypeBean and its data to
                        // UserPhotoAlbumItem, so that adapter must hold only albums with non-null
                        // item lists.
                        UserPhotoAlbumItem apple = (UserPhotoAlbumItem) ((TypeBean) getAdapter().getValues().get(i)).getData();
                        for (int j = 0; j < apple.getItems().size(); j++) {
                            UserPhotoAlbumItem.ItemsBean picBean = apple.getItems().get(j);
                            if (!picBean.getPcircle()) {
                                pics.add(picBean);
                                // getPosition() is compared with the album index, so preSize ends
                                // as the tapped picture's index in pics: if the first album has 4
                                // pictures and this is the second, tapping position 2 after two
                                // pictures gives 4 + 2 = 6.
                                if (i < getPosition()) {
                                    preSize++;
                                }
                                if (i == getPosition() && j < position) {
                                    preSize++;
                                }
                            }
                        }
                    }
                }

                Intent intent = new Intent(context, UserPhotoDetailActivity.class);
                Bundle bundle = new Bundle();
                // The full list and the start index reach UserPhotoDetailActivity as "picList" and
                // "position".
                bundle.putSerializable("picList", pics);
                intent.putExtras(bundle);
                intent.putExtra("position", preSize);
                context.startActivity(intent);
                // The zoom transition is applied only when the context is an Activity.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                }
            }
        }
    }
}
