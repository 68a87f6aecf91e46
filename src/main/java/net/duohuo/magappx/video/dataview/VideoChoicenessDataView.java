package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.video.model.VideoChoiceItem;
import net.duohuo.magappx.video.model.VideoListBean;

/**
 * The featured block of the video home: its name and up to four videos; unused slots are hidden,
 * and the whole block when there is no video. A tap opens the video's link.
 */
public class VideoChoicenessDataView extends DataView<VideoChoiceItem> {
    TextView recommendName;
    View recommendBoxV;
    View[] viewGroups;
    FrescoImageView[] picsV;
    TextView[] timesV;
    TextView[] recommendDesV;

    public VideoChoicenessDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_video_choiceness, null));
    }

    @Override
    public void bindView(VideoChoiceItem data) {
        // null clears the header (the home has no featured videos)
        if (data == null) {
            recommendBoxV.setVisibility(View.GONE);
            return;
        }
        List<VideoListBean> list = data.getList();
        int count = list == null ? 0 : Math.min(list.size(), viewGroups.length);
        recommendBoxV.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        recommendName.setText(data.getName());
        for (int i = 0; i < viewGroups.length; i++) {
            viewGroups[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i >= count) {
                continue;
            }
            final VideoListBean bean = list.get(i);
            picsV[i].loadView(bean.getCover_pic_url(), R.color.image_def);
            timesV[i].setText(bean.getDuration());
            recommendDesV[i].setText(bean.getTitle());
            viewGroups[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(), bean.getLink());
                }
            });
        }
    }
}
