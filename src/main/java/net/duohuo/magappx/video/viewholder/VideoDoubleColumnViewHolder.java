/*
 * Binds one video row to a cell. The constructor sizes the cover for two columns. bindValue loads
 * the cover, duration and title, and sets a click that opens either the video's link through the
 * URL scheme or the login page.
 */
package net.duohuo.magappx.video.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.video.model.VideoListBean;

/**
 * A video cell of a two-column column list: cover, duration and title; a tap opens the video, or
 * the login first when the video is closed to guests.
 */
public class VideoDoubleColumnViewHolder extends DataPageRecycleAdapter.MagViewHolder<VideoListBean> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.title)
    TextView titleV;

    public VideoDoubleColumnViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_video_double_column, null));
        // Two columns with 15dp gutters, covers in 16:9.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 45)) / 2;
        // For example, at 3x density 45dp is 135 px, so a 1080 px screen gives (1080 - 135) / 2 =
        // 472 px wide and 472 * 9 / 16 = 265 px high.
        picV.getLayoutParams().width = width;
        picV.getLayoutParams().height = width * 9 / 16;
    }

    @Override
    public void bindValue(final VideoListBean value, int position) {
        picV.loadView(value.getCover_pic_url(), R.color.image_def);
        timeV.setText(value.getDuration());
        titleV.setText(value.getTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is asked for only when the user is not logged in and the video limits
                // guests; otherwise the link opens.
                if (!UserApi.checkLogin() && value.getIsLimitTourist()) {
                    UrlSchemeProxy.login(v.getContext()).go();
                } else {
                    UrlScheme.toUrl(v.getContext(), value.getLink());
                }
            }
        });
    }
}
