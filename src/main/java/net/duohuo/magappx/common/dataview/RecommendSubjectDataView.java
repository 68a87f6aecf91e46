/*
 * Shows a subject block with a title and up to two linked entries, each with a title, a source
 * line and a picture shown in one of two slots chosen by coverSet. The constructor sizes all four
 * picture views to the same 4:3 box, one third of the display width less 30dp. bindView sets every
 * visibility explicitly because the view may be reused for another subject. The click handlers
 * read getData(), so they act on the item bound last.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendSubjectItem;
import net.duohuo.magappx.common.util.PicSetUitl;

public class RecommendSubjectDataView extends DataView<RecommendSubjectItem> {

    @BindView(R.id.subject_title)
    TextView subjectTitleV;
    @BindViews({R.id.time1, R.id.time2})
    TextView[] fromVs;
    @BindViews({R.id.title1, R.id.title2})
    TextView[] titleVs;
    @BindViews({R.id.box1, R.id.box2})
    LinearLayout[] boxVs;
    @BindViews({R.id.pic1, R.id.pic2})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic1_left, R.id.pic2_left})
    FrescoImageView[] picLeftVs;

    private int width, height;


    @BindView(R.id.all_subject)
    LinearLayout llAllSubjectV;
    private TopBlankDataView topBlankDataView;

    public RecommendSubjectDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_subject, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));

        // Example: a 1080px display with 30dp at 3x density (90px) gives (1080 - 90) / 3 = 330px
        // wide and 330 / 4 * 3 = 247px high after truncation.
        this.width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        this.height = (int) ((float) width / 4.0f * 3.0f);

        // layoutPic casts the layout params, so the parent of each picture view must be a
        // LinearLayout.
        for (int i = 0; i < picVs.length; i++) {
            layoutPic(picVs[i], width, height);
            picVs[i].setWidthAndHeight(width, height);
        }

        for (int i = 0; i < picLeftVs.length; i++) {
            layoutPic(picLeftVs[i], width, height);
            picLeftVs[i].setWidthAndHeight(width, height);
        }
    }

    @Override
    public void bindView(RecommendSubjectItem data) {
        // The top spacer is set even when the item list is empty.
        topBlankDataView.setData(data.getTop_blank());
        if (data.getItems() != null && !data.getItems().isEmpty()) {

            subjectTitleV.setText(data.getTitle());

            // A reused view may have hidden boxes, so visibility is set again for each list.
            boxVs[0].setVisibility(View.VISIBLE);
            // A single item hides the second box, so only lists with two or more items show box2
            // and allow clickBox2.
            if (data.getItems().size() == 1) {
                boxVs[1].setVisibility(View.GONE);
            } else {
                boxVs[1].setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < data.getItems().size(); i++) {
                // Only the first two items are shown, since there are just two boxes; any further
                // items are ignored and send no exposure event.
                if (i > 1) {
                    break;
                }
                RecommendSubjectItem.ItemsBean item = data.getItems().get(i);
                item.uploadUmengEvent(true);
                if (!TextUtils.isEmpty(item.getPic_url())) {
                    // "1".equals handles a null coverSet; only "1" uses the picLeftVs slot, and
                    // every other value, null included, uses picVs.
                    if("1".equals(data.getCoverSet())){
                        PicSetUitl.picWithRadius(picLeftVs[i]);
                        picLeftVs[i].loadView(API.fixUrl(item.getPic_url()), R.color.image_def);
                        picLeftVs[i].setVisibility(View.VISIBLE);
                        picVs[i].setVisibility(View.GONE);
                    }else{
                        PicSetUitl.picWithRadius(picVs[i]);
                        picVs[i].loadView(API.fixUrl(item.getPic_url()), R.color.image_def);
                        picLeftVs[i].setVisibility(View.GONE);
                        picVs[i].setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no picture URL both slots are hidden, leaving just the text in the box.
                    picLeftVs[i].setVisibility(View.GONE);
                    picVs[i].setVisibility(View.GONE);
                }
                titleVs[i].setText(item.getTitle());
                fromVs[i].setText(item.getFrom());

            }
        } else {
            // With no items both boxes are hidden, and the subject title keeps its previous text.
            boxVs[0].setVisibility(View.GONE);
            boxVs[1].setVisibility(View.GONE);
        }
    }

    /**
     * Sets an explicit pixel size on the view's existing LinearLayout params and reapplies them so
     * the layout is updated.
     */
    public void layoutPic(FrescoImageView imageView, int w, int h) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = w;
        params.height = h;
        imageView.setLayoutParams(params);
    }

    @OnClick(R.id.all_subject)
    public void allSubjectClick() {
        // Opens the subject's more link from the data bound last.
        UrlScheme.toUrl(context, getData().getMore_link());
    }

    @OnClick(R.id.box1)
    public void clickBox1() {
        // Uses item 0, which exists whenever box1 is visible, since box1 is shown only for a
        // non-empty list.
        getData().getItems().get(0).uploadUmengEvent(false);
        UrlScheme.toUrl(context, getData().getItems().get(0).getLink());
    }

    @OnClick(R.id.box2)
    public void clickBox2() {
        // Uses item 1; box2 is visible only when the list has at least two items.
        getData().getItems().get(1).uploadUmengEvent(false);
        UrlScheme.toUrl(context, getData().getItems().get(1).getLink());
    }
}
