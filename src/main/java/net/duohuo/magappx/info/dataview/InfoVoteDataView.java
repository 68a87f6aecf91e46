/*
 * Renders one vote entry in the news list: a rounded picture sized from the screen width, a label
 * image, the title, the source and time, and the vote's title and expiry. setAdapter peeks at the
 * next list item to decide whether to show a trailing spacer. A click opens the link, records the
 * visit, marks the item as read and refreshes the item after a short delay, so bindView can draw
 * the title in the read colour.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.info.model.InfoItem;

/**
 * 资讯列表中的投票项。
 */
public class InfoVoteDataView extends DataView<InfoItem> {

    @BindView(R.id.tag2)
    FrescoImageView tag2V;

    @BindView(R.id.time2)
    TextView time2V;

    @BindView(R.id.click2)
    TextView click2V;

    @BindView(R.id.info_vote_pic)
    FrescoImageView picV;

    @BindView(R.id.info_vote_title)
    TextView titleV;


    @BindView(R.id.info_vote_des)
    TextView desV;

    @BindView(R.id.info_vote_time)
    TextView infoVoteTimeV;

    @BindView(R.id.lock_vote_detail)
    View lockVoteDetailV;
    @BindView(R.id.info_layout)
    View infoLayoutV;

    public InfoVoteDataView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.info_vote_list_item, null));

        int displayW = IUtil.getDisplayWidth();

        // The picture is 82/375 of the screen width with an 82:70 aspect ratio. For a 1080 px
        // width, viewW = 1080 * 82 / 375 = 236 and viewH = 236 / 82 * 70 ≈ 201.
        int viewW = displayW * 82 / 375;

        int viewH = (int) (((float) viewW) / 82 * 70);
        layoutPic(picV, viewW, viewH);
        ShapeUtil.shapeRect(lockVoteDetailV, IUtil.dip2px(context, 20), "#E4E7F8");

        picV.setWidthAndHeight(viewW, viewH);

    }

    /**
     * Writes the size into the view's existing layout params, so the view must already have params
     * from the inflated layout.
     */
    public void layoutPic(FrescoImageView scrollableView, int width, int height) {
        ViewGroup.LayoutParams lp = scrollableView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        scrollableView.setLayoutParams(lp);
    }

    @Override
    public void setAdapter(BeanAdapter adapter) {
        super.setAdapter(adapter);
        // dataview_blank is looked up from the root view and is used as a separator below this
        // item.
        View blank = this.getRootView().findViewById(R.id.dataview_blank);
        if (adapter != null && blank != null) {
            try {
                // The spacer is decided only when a next item exists; for the last item its
                // visibility is left unchanged.
                if (this.getPosition() + 1 < adapter.getCount()) {
                    TypeBean item = (TypeBean) adapter.getTItem(this.getPosition() + 1);
                    boolean isInfo = false;
                    if (!TextUtils.isEmpty(item.type)) {
                        // The spacer shows only when the next item is none of the listed news-like
                        // types. An empty type leaves isInfo false, so the spacer is hidden.
                        switch (item.type) {
                            case "info_item":
                            case "info_vote":
                            case "gallery_info_item":
                            case "pic_ad":
                                isInfo = false;
                                break;
                            default:
                                isInfo = true;
                                break;
                        }
                    }
                    blank.setVisibility(isInfo ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void bindView(InfoItem data) {
        // With null data the whole item body is hidden and no fields are touched.
        if (data == null) {
            infoLayoutV.setVisibility(View.GONE);
            return;
        }
        infoLayoutV.setVisibility(View.VISIBLE);

        //圆角
        PicSetUitl.picWithRadius(picV);

        boolean isTag = !TextUtils.isEmpty(data.getLabel());
        boolean isTitle = !TextUtils.isEmpty(data.getTitle());
        tag2V.setVisibility(isTag ? View.VISIBLE :View.GONE);
        if (isTag){
            FrescoResizeUtil.loadPic(tag2V, API.fixUrl(data.getLabel()));
        }
        if (isTitle) {
            // The read flag picks both the title colour and which text parser runs, so read and
            // unread titles differ in colour and in link parsing.
            titleV.setTextColor(ContextCompat.getColor(context, data.isReadContent() ? R.color.grey_light : R.color.grey_dark));
            titleV.setText(data.isReadContent() ? TextFaceUtil.parseNoticeLink(data.getTitle()) : TextFaceUtil.parseTopicLink(data.getTitle()));
        }
        // The title is hidden when empty; its old text and colour stay because they are set only
        // in the non-empty branch.
        titleV.setVisibility(isTitle ? View.VISIBLE :View.GONE);

        // click2V shows the publish time and time2V shows the source, the reverse of what their
        // names suggest.
        click2V.setText(data.getPublishTime());
        time2V.setText(data.getFrom());
        // The vote text and picture are set only when vote content exists; otherwise these views
        // keep their previous values.
        if (data.getVoteContent() != null) {
            desV.setText(data.getVoteContent().getTitle());
            infoVoteTimeV.setText(data.getVoteContent().getExpireTime());
            PicSetUitl.picWithRadius(picV);
            picV.loadView(API.fixUrl(data.getVoteContent().getPicUrl()), R.color.image_def);
        }
    }
    @OnClick(R.id.info_vote_box)
    public void infoItemClick(View v) {
        UrlScheme.toUrl(context, getData().getLink());
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        // Saves the read record under the "info_item" key, the same key used for regular news
        // entries, not "info_vote".
        ReadRecordUtil.saveReadRecord(getData().getId(), "info_item");
        // This flag is what bindView reads to choose grey_light and the read parser. The refresh
        // is posted 500 ms later on the root view.
        getData().setReadContent(true);
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyChange();
            }
        }, 500);
    }

}
