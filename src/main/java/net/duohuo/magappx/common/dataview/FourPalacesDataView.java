/*
 * Shows up to four linked items from a FourPalacesBean, each as a picture tile with a
 * picture-count badge and a title, under a top spacer and a title-and-more row. The constructor
 * inflates the layout and fixes every picture's height from a width derived from the display. It
 * also collects the four item containers into layouts so bindView can reach them by index.
 * bindView hides all containers, reveals them according to the item count, then fills and wires
 * one container per item. Tapping a container records the visit and opens the item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FourPalacesDataView extends DataView<FourPalacesBean> {




    @BindView(R.id.pic1)
    FrescoImageView firstPicV;
    @BindView(R.id.pic2)
    FrescoImageView secondPicV;
    @BindView(R.id.pic3)
    FrescoImageView thirdPicV;
    @BindView(R.id.pic4)
    FrescoImageView forthPicV;
    @BindView(butterknife.R.id.title)
    TextView titleV;

    @BindView(R.id.more)
    View moreV;
    @BindView(androidx.core.R.id.item1)
    RelativeLayout firstlayoutV;
    @BindView(androidx.core.R.id.item2)
    RelativeLayout  secondlayoutV;
    @BindView(androidx.core.R.id.item3)
    RelativeLayout  thirdlayoutV;
    @BindView(androidx.core.R.id.item4)
    RelativeLayout  forthlayoutV;
    /**
     * Tile size in pixels, fixed at construction; picWidth and picHight are also passed to each
     * image in bindView.
     */
    int picWidth;
    int picHight;
    RelativeLayout[] layouts;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;

    public FourPalacesDataView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_fourpalaces, null);

        // The width is half the display width after subtracting 27dp, and the height follows a
        // 294:212 width-to-height ratio. With a 1080px display and 27dp equal to 81px, picWidth is
        // (1080 - 81) / 2 = 499 by integer division, and picHight is (int)(499 * 212 / 294.0f) =
        // 359.
        picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 27)) / 2;
        picHight = (int) (picWidth * 212 / 294.0f);
        setView(view);
        RelativeLayout.LayoutParams firstParams = (RelativeLayout.LayoutParams) firstPicV.getLayoutParams();
        firstParams.height = picHight;
        firstPicV.setLayoutParams(firstParams);
        RelativeLayout.LayoutParams second = (RelativeLayout.LayoutParams) secondPicV.getLayoutParams();
        second.height = picHight;
        secondPicV.setLayoutParams(second);

        RelativeLayout.LayoutParams thirdP = (RelativeLayout.LayoutParams) thirdPicV.getLayoutParams();
        thirdP.height = picHight;
        thirdPicV.setLayoutParams(thirdP);
        RelativeLayout.LayoutParams forth = (RelativeLayout.LayoutParams) forthPicV.getLayoutParams();
        forth.height = picHight;
        forthPicV.setLayoutParams(forth);

        // Index i of layouts is the container for item i, which is how the bind loop pairs items
        // with containers.
        layouts= new RelativeLayout[4];
        layouts[0] =firstlayoutV;
        layouts[1] =secondlayoutV;
        layouts[2] =thirdlayoutV;
        layouts[3] =forthlayoutV;

        // Both helpers are handed sub-views found in this layout, top_blank and title_more_box,
        // and are fed again on every bindView.
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));

        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));

    }


    @Override
    public void bindView(final FourPalacesBean bean) {

        // The top blank value is passed as text; for example 10 becomes "10".
        topBlankDataView.setData(bean.getTop_blank()+"");
        titleMoreDataView.setData(new TitleMoreItem(bean.getTitle(),bean.getMore_link(),bean.isMore_show(),bean.isTitle_show(),false));
        int size = bean.getItems().size();
        // Every container starts GONE, so a view bound again keeps nothing of a previous bean's
        // layout; INVISIBLE then keeps a slot's space without showing it. With 1 item the second
        // slot is INVISIBLE while the third and fourth stay GONE. With 3 items the fourth is
        // INVISIBLE, 4 or more show all four, and 0 leaves all hidden.
        firstlayoutV.setVisibility(View.GONE);
        secondlayoutV.setVisibility(View.GONE);
        thirdlayoutV.setVisibility(View.GONE);
        forthlayoutV.setVisibility(View.GONE);

        if(size==1){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.INVISIBLE);

        }else if(size==2){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
        }else if(size==3){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.INVISIBLE);
        }else if(size>0){
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.VISIBLE);
        }
        // Items past the fourth are never shown, and the loop leaves slots at or past size
        // untouched.
        for (int i=0;i<4;i++){
            if(size>i){
                final FourPalacesBean.ItemsBean itemBean = bean.getItems().get(i);
                itemBean.uploadUmengEvent(true);
                RelativeLayout layout = layouts[i];
                // Relies on each container's child order: index 0 is the FrescoImageView, 1 the
                // picture-count TextView and 2 the title TextView. Reordering the layout breaks
                // these casts.
                TextView titleV =(TextView)layout.getChildAt(2);
                titleV.setOnTouchListener(new LinearRecommendDataView.LinkMovementMethodOverride());
                titleV.setText(TextFaceUtil.parseTopicLink(itemBean.getTitle()));
                List<FourPalacesBean.ItemsBean.PicsArrBean> pics_arr = itemBean.getPics_arr();
                FrescoImageView image =(FrescoImageView)layout.getChildAt(0);
                PicSetUitl.assemblyPicWithRadius(image);
                image.setWidthAndHeight(picWidth,picHight);
                // Only the first entry of pics_arr, passed through API.fixUrl, becomes the tile
                // image; a null or empty list falls back to an empty URL.
                image.loadView(pics_arr != null && !pics_arr.isEmpty() ? API.fixUrl(pics_arr.get(0).getUrl()) : "", R.color.image_def);
                TextView morePics =(TextView)layout.getChildAt(1);
                // The badge appears only for two or more pictures and shows the count followed by
                // 图; for example 5 pictures gives "5图".
                if(pics_arr!=null&&pics_arr.size()>1){
                    morePics.setVisibility(View.VISIBLE);
                    morePics.setText(pics_arr.size()+"图");
                }else {
                    morePics.setVisibility(View.GONE);
                }



                // itemBean is final per iteration, so each container's listener acts on its own
                // item. uploadUmengEvent is called with true at bind time and with false here on
                // click, after the browse record and before the link is opened.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BrowseRecords.browseRecords(itemBean.getTitle(), itemBean.getLink());
                        itemBean.uploadUmengEvent(false);
                        UrlScheme.toUrl(getContext(), itemBean.getLink());
                    }
                });
            }



        }


    }
}
