/*
 * Shows one thread in a forum list: title, author name, read count, last-post time and up to three
 * thumbnails. The constructor inflates forum_content_item and gives all four image views the same
 * size. It also attaches a listener that puts a GIF badge over any image that loads as an
 * animation. bindView then shows either the single picture slot or a row of three, and a tap on
 * the whole item opens the thread's link through UrlScheme.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;

public class ThreadItemDataView extends DataView<ThreadContent> implements View.OnClickListener {


    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.pic1)
    FrescoImageView pic1V;

    @BindView(R.id.pic2)
    FrescoImageView pic2V;

    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.click)
    TextView clickV;

    @BindView(R.id.time)
    TextView timeV;

    @BindView(R.id.pic_box)
    LinearLayout picBox;

    @BindView(R.id.thread_item_layout)
    View threadItemLayoutV;

    public ThreadItemDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.forum_content_item, null);
        setView(view);
        // Each thumbnail gets a third of the screen width after 30dp of margins, with a 95:68
        // width-to-height ratio. For example, a 1080px screen at density 3 gives (1080 − 90) / 3 =
        // 330 wide and 330 / 95 × 68 ≈ 236 high after truncation.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = (int) (width / 95f * 68);
        layoutPic(picV, width, height);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        view.setOnClickListener(this);
        //设置GIF图片监听
        picV.setControllerListener(new GifsControllerListener(picV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }



    int width;
    int height;

    /**
     * The cast assumes the image view sits in a LinearLayout; both the layout params and the
     * FrescoImageView's own size are set so that they agree.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setWidthAndHeight(width, height);
        imageView.setLayoutParams(params);
    }

    @Override
    public void bindView(ThreadContent data) {
        titleV.setText(data.getTitleSpannable());
        // The avatar is hidden, but its image is still loaded.
        headV.setVisibility(View.GONE);
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        nameV.setText(data.getUserName());
        // A null or empty click count falls back to a zero-reads label.
        clickV.setText(TextUtils.isEmpty(data.getClick()) ? "0阅读" : data.getClick());
        timeV.setText(data.getLastpost());

        //处理图片
        List<String> pic = data.getPics();
        boolean showSingle = pic != null && pic.size() > 0 && pic.size() < 3; //一到两张图时只显示第一张
        if (showSingle) {
            picV.loadView(pic.get(0), R.color.image_def);
        }
        // Visibility is set on every bind in both outcomes, so the shown slots always match the
        // current picture list; a null or empty list hides both the single slot and the row.
        picV.setVisibility(showSingle ? View.VISIBLE : View.GONE);
        boolean showThree = pic != null && pic.size() > 2; //三张及以上显示前三张
        if (showThree) {
            pic1V.loadView(pic.get(0), R.color.image_def);
            pic2V.loadView(pic.get(1), R.color.image_def);
            pic3V.loadView(pic.get(2), R.color.image_def);
        }
        picBox.setVisibility(showThree ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The root view's click listener set in the constructor routes every tap on the item here.
        UrlScheme.toUrl(context, getData().getLink());
    }

    /**
     * Fresco reports each image load of one view to this listener; only onFinalImageSet acts, and
     * the other callbacks do nothing.
     */
    class GifsControllerListener implements ControllerListener {

        SimpleDraweeView draweeView;

        public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
            this.draweeView = draweeView;
            this.context = context;

        }


        Context context;

        @Override
        public void onSubmit(String s, Object o) {

        }

        @Override
        public void onFinalImageSet(String s, Object o, Animatable animatable) {
            // A non-null animatable means the final image is animated; otherwise the overlay is
            // cleared, so a view that earlier showed a GIF loses the badge.
            if (animatable != null) {
                //添加GIF标识图
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            } else {
                draweeView.getHierarchy().setControllerOverlay(null);
            }
        }

        @Override
        public void onIntermediateImageSet(String s, Object o) {

        }

        @Override
        public void onIntermediateImageFailed(String s, Throwable throwable) {

        }

        @Override
        public void onFailure(String s, Throwable throwable) {

        }

        @Override
        public void onRelease(String s) {

        }
    }

}
