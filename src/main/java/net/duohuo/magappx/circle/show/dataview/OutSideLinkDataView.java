/*
 * Fills one link card from an OutSideLinkBean, choosing by the bean's type which of three layouts
 * inside outsideLinkBox is shown. The "show", "thread", "topic" and "collect" types use the link
 * layout, "job" uses the job layout, and every other type uses the file layout. Each branch of
 * bindView sets the visibility of all three groups, so a reused card never shows two at once.
 * Views arrive through the companion binding class, and a click on the box opens the bean's link
 * via UrlScheme.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.OutSideLinkBean;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class OutSideLinkDataView extends DataView<OutSideLinkBean> {

    /**
     * Shown only by the fallback branch of bindView; the views that branch fills are iconFileV,
     * iconPlayV, tvName and tvDes.
     */
    @BindView(R.id.file_total_group)
    View fileTotalGroup;
    @BindView(R.id.icon_file)
    FrescoImageView iconFileV;
    @BindView(R.id.icon_play)
    ImageView iconPlayV;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Shown for the "show", "thread", "topic" and "collect" types, whose branches fill the
     * loc_link_* views and iconV.
     */
    @BindView(R.id.loc_link_layout)
    View locLinkLayout;
    @BindView(R.id.outside_link_box)
    View outsideLinkBox;
    @BindView(R.id.loc_link_name)
    TextView loc_link_name;
    @BindView(R.id.loc_link_author)
    TextView loc_link_author;
    @BindView(R.id.loc_link_tips)
    TextView loc_link_tips;
    @BindView(R.id.loc_link_type)
    TextView loc_link_type;
    private String WX_OFFICIAL_COUNT = "1";
    /**
     * Compared with the bean type in the fallback branch: a type of "2" shows the play icon, and
     * any other type hides it.
     */
    private String NET_EASE_MUSIC = "2";

    @BindView(R.id.icon)
    FrescoImageView iconV;
    /**
     * Shown only for the "job" type, whose branch fills jobtitleV, timeV, moneyV and unitV.
     */
    @BindView(R.id.joblayout)
    View joblayout;
    @BindView(R.id.title)
    TextView jobtitleV;
    @BindView(R.id.jobtime)
    TextView timeV;
    @BindView(R.id.money)
    TextView moneyV;
    @BindView(R.id.unit)
    TextView unitV;

    /**
     * Takes an already inflated view rather than inflating one itself.
     */
    public OutSideLinkDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(OutSideLinkBean bean) {
       // A null bean collapses the whole card and returns before any child view is touched. A
       // non-null bean makes the card visible again, which matters when the view is reused after a
       // null bind.
       if(bean == null){
           outsideLinkBox.setVisibility(View.GONE);
           return;
       }else{
           outsideLinkBox.setVisibility(View.VISIBLE);
       }
        if ("show".equals(bean.getType())) {
            locLinkLayout.setVisibility(View.VISIBLE);
            fileTotalGroup.setVisibility(View.GONE);
            joblayout.setVisibility(View.GONE);
            // Show type "3" renders like the "thread" type, with the title on one line and the
            // artist on its own author line. Any other show type folds the artist into a two-line
            // title instead.
            if ("3".equals(bean.getShowType())) {
                loc_link_name.setMaxLines(1);
                loc_link_author.setVisibility(View.VISIBLE);
                loc_link_name.setText(TextFaceUtil.parseFaceLink(bean.getTitle()));
                loc_link_author.setText(bean.getArtist());
            } else {
                loc_link_name.setMaxLines(2);
                loc_link_author.setVisibility(View.GONE);
                loc_link_name.setTextColor(Color.parseColor("#999999"));
                // The artist and a full-width colon are prefixed to the title. For artist "Ann",
                // the span below covers indices 0..4 ("Ann："), so the prefix is drawn in #333333
                // and the title in the grey above. A null artist is printed as "null" by the string
                // concatenation, and String.valueOf below gives the span that same length.
                SpannableString spannableString = SpannableString.valueOf(TextFaceUtil.parseFaceLink(bean.getArtist()+"："+bean.getTitle()));
                // onClick is empty; the span exists to draw the prefix in #333333 without the
                // underline a ClickableSpan gets by default.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#333333"));
                        ds.setUnderlineText(false);
                    }
                },0,String.valueOf(bean.getArtist()).length()+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                loc_link_name.setText(spannableString);
            }
            loc_link_type.setText(bean.getFirstTag());
            loc_link_tips.setText(bean.getContentDes());
            // The tips line is hidden when the description is null or empty, so an empty line
            // takes no space.
            loc_link_tips.setVisibility(TextUtils.isEmpty(bean.getContentDes()) ? View.GONE : View.VISIBLE);
            iconV.loadView(bean.getCover(), R.drawable.link_icon);
        } else if ("thread".equals(bean.getType())) {
            locLinkLayout.setVisibility(View.VISIBLE);
            fileTotalGroup.setVisibility(View.GONE);
            joblayout.setVisibility(View.GONE);

            loc_link_type.setText(bean.getFirstTag());
            loc_link_tips.setText(bean.getContentDes());
            loc_link_tips.setVisibility(TextUtils.isEmpty(bean.getContentDes()) ? View.GONE : View.VISIBLE);
            loc_link_name.setMaxLines(1);
            loc_link_name.setText(TextFaceUtil.parseFaceLink(bean.getTitle()));
            loc_link_author.setVisibility(View.VISIBLE);
            loc_link_author.setText(bean.getArtist());
            iconV.loadView(bean.getCover(), R.drawable.link_icon);
        } else if ("topic".equals(bean.getType())
                || "collect".equals(bean.getType())) {
            locLinkLayout.setVisibility(View.VISIBLE);
            fileTotalGroup.setVisibility(View.GONE);
            joblayout.setVisibility(View.GONE);

            loc_link_type.setText(bean.getFirstTag());
            loc_link_tips.setText(bean.getContentDes());
            loc_link_tips.setVisibility(TextUtils.isEmpty(bean.getContentDes()) ? View.GONE : View.VISIBLE);
            loc_link_name.setMaxLines(1);
            loc_link_name.setText(TextFaceUtil.parseFaceLink(bean.getTitle()));
            loc_link_author.setVisibility(View.GONE);

            iconV.loadView(bean.getCover(), R.drawable.link_icon);
        }else if("job".equals(bean.getType())){
            //兼职
            locLinkLayout.setVisibility(View.GONE);
            fileTotalGroup.setVisibility(View.GONE);
            joblayout.setVisibility(View.VISIBLE);

            // The area value goes into the view bound to R.id.jobtime.
            timeV.setText(bean.getArea());
            jobtitleV.setText(bean.getTitle());
            // Concatenating with an empty string turns the money value into text. If the value
            // were an int, setText(int) would instead look it up as a resource id.
            moneyV.setText(""+bean.getMoney());
            unitV.setText(bean.getUnit());
        } else {
            fileTotalGroup.setVisibility(View.VISIBLE);
            locLinkLayout.setVisibility(View.GONE);
            joblayout.setVisibility(View.GONE);

            iconFileV.loadView(bean.getCover(), R.drawable.link_icon);
            // The title is passed through parseFace here, not through the parseFaceLink used by
            // the link layout.
            tvName.setText(TextFaceUtil.parseFace(bean.getTitle()));
            iconPlayV.setVisibility(NET_EASE_MUSIC.equals(bean.getType()) ? View.VISIBLE : View.GONE);
            tvDes.setText(bean.getArtist());
            // The artist line collapses when the artist is null or empty.
            tvDes.setVisibility(TextUtils.isEmpty(bean.getArtist())?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Runs on a click on outsideLinkBox, registered by the binding class, and opens the link of
     * the bean returned by getData.
     */
    @OnClick(R.id.outside_link_box)
    public void onClickItem() {
        UrlScheme.toUrl(context, getData().getLink());
    }
}
