/*
 * Renders a card of up to two side-by-side entries from a ShowItem's list of WetherFallyItem. Each
 * entry shows a cover, an optional play icon and number badge, a user head, a certification tag
 * and name, and a hot value. The constructor sizes both columns from the screen width and paints
 * the gradient backgrounds once. bindView fills the slots from the first two items, and the click
 * handlers read the same list back through getData() by slot index, so slot 0 and slot 1 map to
 * list positions 0 and 1. A video entry opens a player, other entries follow their link or an
 * id-based show page, and the user areas open the poster's home.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * Each bound array holds the first column's view at index 0 and the second column's at index 1, so
 * every loop and handler can address a column by one index.
 */
public class ShowTopicVoteDataView extends DataView<ShowItem> {
    @BindViews({R.id.view_box1, R.id.view_box2})
    ViewGroup[] viewBoxV;
    @BindViews({R.id.piclayout1, R.id.piclayout2})
    ViewGroup[] piclayoutV;
    @BindViews({R.id.pic1, R.id.pic2})
    FrescoImageView[] picV;
    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlayV;
    @BindViews({R.id.num1, R.id.num2})
    TextView[] numV;
    @BindViews({R.id.head1, R.id.head2})
    FrescoImageView[] headV;
    @BindViews({R.id.head_tag1, R.id.head_tag2})
    FrescoImageView[] headTagV;
    @BindViews({R.id.name1, R.id.name2})
    TextView[] nameV;
    @BindViews({R.id.hot_text1, R.id.hot_text2})
    TextView[] hotTextV;
    @BindViews({R.id.help_box1, R.id.help_box2})
    View[] helpBoxV;

    public ShowTopicVoteDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_topic_vote_view, null));
        // Each column takes half of the display width left after 44dp of spacing; for example,
        // 1080px at density 3 gives (1080 - 132) / 2 = 474px. The loops below read the view arrays
        // at once, so those arrays must already be filled when setView returns.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 44)) / 2;
        for (ViewGroup viewGroup : viewBoxV) {
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.width = width;
            viewGroup.setLayoutParams(layoutParams);
        }
        // Cover images use a 164:218 aspect ratio
        for (int i = 0; i < 2; i++) {
            ViewGroup viewGroup = piclayoutV[i];
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.width = width;
            // Multiplying before dividing keeps integer precision: 474 * 218 / 164 = 630px. The
            // image view is also given this width and height explicitly.
            layoutParams.height = width * 218 / 164;
            picV[i].setWidthAndHeight(width, layoutParams.height);
            viewGroup.setLayoutParams(layoutParams);
        }
        // The number badges use this class's own gradient with two diagonal rounded corners, while
        // the help boxes use the shared ShapeUtil version with the same colors and a 6dp radius.
        shapeRectShadow(numV[0], "#FC7074", "#F83D40", IUtil.dip2px(context, 6));
        shapeRectShadow(numV[1], "#FC7074", "#F83D40", IUtil.dip2px(context, 6));
        ShapeUtil.shapeRectShadow(helpBoxV[0], "#FC7074", "#F83D40", IUtil.dip2px(context, 6), GradientDrawable.Orientation.LEFT_RIGHT);
        ShapeUtil.shapeRectShadow(helpBoxV[1], "#FC7074", "#F83D40", IUtil.dip2px(context, 6), GradientDrawable.Orientation.LEFT_RIGHT);
    }


    @Override
    public void bindView(ShowItem data) {
        // A null item, a null list or an empty list returns early and leaves the views as an
        // earlier bind left them.
        if (data == null || data.getWetherFallyItems() == null || data.getWetherFallyItems().size() == 0) {
            return;
        }
        List<ShowItem.WetherFallyItem> wetherFallyItems = data.getWetherFallyItems();
        // forIndex caps the loop at two slots: a list of 5 binds items 0 and 1, and a list of 1
        // binds only item 0.
        int forIndex = 2;
        if (wetherFallyItems.size() <= 2) {
            forIndex = wetherFallyItems.size();
        }
        // With one item the second column is made INVISIBLE, which keeps its space, so the first
        // column stays at half width. With two or more items both columns are set visible again,
        // undoing an earlier single-item bind.
        if (wetherFallyItems.size() == 1) {
            viewBoxV[1].setVisibility(View.INVISIBLE);
        } else {
            viewBoxV[0].setVisibility(View.VISIBLE);
            viewBoxV[1].setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < forIndex; i++) {
            ShowItem.WetherFallyItem wetherFallyItem = wetherFallyItems.get(i);
            User user = wetherFallyItem.getUser();
            // Without a user, the head, tag and name are reset so no earlier bind shows through.
            if (user != null) {
                headV[i].loadView(wetherFallyItem.getUser().getHead(), R.drawable.default_user, true);
                headTagV[i].loadView(wetherFallyItem.getUser().getCertPicUrl(), R.color.image_def);
                // The tag is shown only when a certification URL is present.
                headTagV[i].setVisibility(TextUtils.isEmpty(wetherFallyItem.getUser().getCertPicUrl()) ? View.GONE : View.VISIBLE);
                nameV[i].setText(wetherFallyItem.getUser().getName());
                // Color and weight are set for both the VIP and the non-VIP case, so bold VIP
                // styling from a previous bind cannot linger.
                nameV[i].setTextColor(ContextCompat.getColor(context, wetherFallyItem.getUser().getIsVip() ? R.color.vip_color : R.color.grey_dark_3));
                nameV[i].setTypeface(Typeface.defaultFromStyle(wetherFallyItem.getUser().getIsVip() ? Typeface.BOLD : Typeface.NORMAL));

            } else {
                headV[i].loadView("", R.drawable.default_user, true);
                headTagV[i].setVisibility(View.GONE);
                nameV[i].setText("");
                nameV[i].setTextColor(ContextCompat.getColor(context, R.color.grey_dark_3));
                nameV[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            picV[i].loadView(wetherFallyItem.getCover(), R.color.image_def);
            numV[i].setText(wetherFallyItem.getTopicNumberShow());
            // The badge is hidden when the topic number text is null or empty.
            numV[i].setVisibility(TextUtils.isEmpty(wetherFallyItem.getTopicNumberShow()) ? View.GONE : View.VISIBLE);
            // The play icon appears only for a non-empty video URL, the same test that toDetail
            // uses to choose the player.
            iconPlayV[i].setVisibility(TextUtils.isEmpty(wetherFallyItem.getVideoUrl()) ? View.GONE : View.VISIBLE);
            // getHot() is appended as text after a fixed label and two spaces.
            hotTextV[i].setText("热度  " + wetherFallyItem.getHot());
        }
    }

    /**
     * The cover area and the help box of the first column both open item 0.
     */
    @OnClick({R.id.view_box1, R.id.help_box1})
    public void viewBo1xClick() {
        toDetail(0);
    }

    @OnClick({R.id.view_box2, R.id.help_box2})
    public void viewBo2xClick() {
        toDetail(1);
    }

    /**
     * The user box and the name text of the first column both open that item's user home.
     */
    @OnClick({R.id.user_box1, R.id.name1})
    public void userBox1Click() {
        headToHome(0);
    }

    @OnClick({R.id.user_box2, R.id.name2})
    public void userBox2Click() {
        headToHome(1);
    }

    /**
     * Does nothing when no data is bound or when the item has no user; index must lie within the
     * item list.
     */
    private void headToHome(int index) {
        if (getData() == null) {
            return;
        }
        if (getData().getWetherFallyItems().get(index).getUser() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getWetherFallyItems().get(index).getUser().getId()).go();
        }
    }

    /**
     * Picks a destination in priority order. A video URL on an item whose getPcircle() is false
     * opens VideoPlayActivity with the id as the string extra contentId. Otherwise a non-empty
     * link is followed. Otherwise the item's show page is opened by id. Only the last two paths
     * record a browse entry, made of the content text and the URL visited.
     */
    private void toDetail(int index) {
        if (getData() == null) {
            return;
        }
        ShowItem.WetherFallyItem wetherFallyItem = getData().getWetherFallyItems().get(index);
        if (!TextUtils.isEmpty(wetherFallyItem.getVideoUrl()) && !wetherFallyItem.getPcircle()) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("contentId", wetherFallyItem.getId() + "");
            context.startActivity(intent);
        } else if (!TextUtils.isEmpty(wetherFallyItem.getLink())) {
            UrlScheme.toUrl(context, wetherFallyItem.getLink());
            BrowseRecords.browseRecords(wetherFallyItem.getContent() + "", wetherFallyItem.getLink());
        } else {
            UrlSchemeProxy.showView(context).id(wetherFallyItem.getId() + "").go();
            // The recorded URL is built from the app scheme prefix and the id, so it names the
            // same show page that was just opened.
            BrowseRecords.browseRecords(wetherFallyItem.getContent() + "", UrlScheme.appcode + "://showView?id=" + wetherFallyItem.getId());

        }
    }

    // Horizontal gradient background with only the top-left and bottom-right corners rounded
    public void shapeRectShadow(View view, String startColor, String endColor, int r) {
        try {
            // A malformed color string throws here, and the catch then leaves the view's
            // background unchanged.
            int[] intArray = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
            GradientDrawable gDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArray);
            gDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Radii come as x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
            float[] floats = {r, r, 0, 0, r, r, 0, 0};
            gDrawable.setCornerRadii(floats);
            view.setBackground(gDrawable);
        } catch (Exception ignored) {
        }
    }
}
