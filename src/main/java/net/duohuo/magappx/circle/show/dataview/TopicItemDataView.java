/*
 * Renders one IconName entry as a topic row: a rounded icon, the name, an info line, an optional
 * open-activity badge and an unread-count badge. bindView caps the widths of the name and info
 * views against textMaxWidth, which the constructor computes once from the display width, so the
 * badges and the text share one row. A click either goes to the item listener or, when none is
 * set, opens the item's link. For a logged-in user, the click also stores the topic's post count
 * on a shared thread pool and clears the unread badge locally.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class TopicItemDataView extends DataView<IconName> {

    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(butterknife.R.id.info)
    TextView infoV;
    @BindView(R.id.openParticipation)
    View openPartivipationV;
    @BindView(R.id.content_num)
    TextView contentNumV;
    /**
     * Width in pixels left for the name and info text: the display width minus 84dp. For example,
     * a 1080px screen at 3x density gives 1080 - 252 = 828.
     */
    int textMaxWidth;

    private static final int NUMBER_OF_THREADS = 4;

    /**
     * Static, so every row shares one pool of four threads. The post-count write runs on this pool
     * rather than on the click's thread.
     */
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    public TopicItemDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_topic_item, null));

        ShapeUtil.shapeRect(contentNumV, IUtil.dip2px(context, 10), "#f5f5f5");
        textMaxWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 84);
    }

    @Override
    public void bindView(IconName item) {
        this.iconV.asCircle(IUtil.dip2px(context, 6));
        this.iconV.loadView(item.getIconPath(), R.color.image_def);
        this.nameV.setText(item.getName());

        if ("1".equals(item.getIs_open_activity())) {
            ShapeUtil.shapeRect(openPartivipationV, IUtil.dip2px(context, 4), "#FF2301");
            int desc_width = IUtil.dip2px(getContext(), 36);
            // When the badge is shown, the name loses 36dp for the badge and 10dp of spacing. At
            // 3x density that gives 828 - 108 - 30 = 690px.
            nameV.setMaxWidth(textMaxWidth - desc_width - IUtil.dip2px(context, 10));
            openPartivipationV.setVisibility(View.VISIBLE);
        } else {
            // Removes any cap that binding an earlier item with the badge may have left on this
            // view.
            nameV.setMaxWidth(Integer.MAX_VALUE);
            openPartivipationV.setVisibility(View.GONE);
        }
        // A non-empty description takes priority; info is shown only when the description is null
        // or empty.
        if (TextUtils.isEmpty(item.getDes())) {
            this.infoV.setText(item.getInfo());
        } else {
            this.infoV.setText(item.getDes());
        }

        if (item.getUnReadCount() <= 0) {
            contentNumV.setVisibility(View.GONE);
        } else {
            contentNumV.setVisibility(View.VISIBLE);
            contentNumV.setText("+" + item.getUnReadCount());
            // The measured width of the badge text plus 12dp of padding. The info line is capped
            // to the space that remains, so it stays clear of the badge.
            int text_width = TextFaceUtil.getTextWidth(contentNumV.getPaint(), "+" + item.getUnReadCount()) + IUtil.dip2px(getContext(), 12);
            infoV.setMaxWidth(textMaxWidth - text_width);
        }

    }

    @OnClick(R.id.item_view)
    public void onClick() {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
        if (UserApi.checkLogin()) {
            // Remember the post count seen so the unread badge can be computed next time
            databaseWriteExecutor.execute(() -> OperationHelper.saveTopicPostCount(getData().getId() + "", getData().getDynamiCount()));
            // The model and the view are both cleared, so rebinding the same item keeps the badge
            // hidden without waiting for the background write.
            getData().setUnReadCount(0);
            contentNumV.setVisibility(View.GONE);
        }

    }


}
