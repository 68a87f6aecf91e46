/*
 * Shows one advertisement picture, passed in as a serialized album item, and opens the item's link
 * when it is tapped. onCreateView reads the item and calls resizePic, which loads the picture
 * through Fresco. When the final image info arrives, the listener chooses a layout by image
 * height. A tall picture goes into the subsampling view inside the big box, and any other picture
 * goes into the Fresco view, scaled to the screen width. Each layout has its own ad label, and the
 * label of the unused layout is hidden.
 */
package net.duohuo.magappx.picspecial.fragment;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.frescoutil.FrescoHelper;
import net.duohuo.magappx.common.view.popup.AdTagClosePopupWindow;
import net.duohuo.magappx.main.user.fragment.UserBaseFragment;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

public class GalleryAdFragment extends UserBaseFragment {
    @BindView(R.id.frescoView)
    FrescoImageView frescoImageView;
    @BindView(R.id.image_item_big)//大图
            SubsamplingScaleImageView subsamplingScaleImageView;

    @BindView(R.id.fresco_box)//小图
            View frescoBox;
    @BindView(R.id.image_big_box)//大图
            View imageBigBox;

    @BindView(R.id.ad_label_first)//小图的广告标签
            ImageView adLabelFirstV;

    @BindView(R.id.ad_label_second)//大图的广告标签
            ImageView adLabelsecondV;
    /**
     * Root view kept after the first inflate, so later onCreateView calls return it without
     * binding or loading the picture again.
     */
    private View mFragmentView;

    /**
     * Ad item taken from the "item" argument; it stays null when no arguments were given, which
     * turns both the click and the image load into no-ops.
     */
    UserPhotoAlbumItem.ItemsBean pic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_gallery_ad, container,false);
            ButterKnife.bind(this,mFragmentView);
            Bundle bundle=getArguments();
            // Without arguments there is nothing to show, so the root view is hidden instead of
            // loading anything.
            if(bundle!=null) {
                pic= (UserPhotoAlbumItem.ItemsBean) bundle.getSerializable("item");
                resizePic();
            }else
                mFragmentView.setVisibility(View.GONE);

        }
        return mFragmentView;
    }


    @OnClick(R.id.gallery_ad_box)
    public void frescoViewClick(){
        // Does nothing before an item has been read; otherwise it hands the item's link to
        // UrlScheme together with the hosting activity.
        if(pic!=null)
            UrlScheme.toUrl(getActivity(),pic.getLink());
    }

    /**
     * The load is asynchronous and the layout choice happens later in onFinalImageSet, so the
     * small box is shown first as the default.
     */
    public void resizePic() {
        if (pic == null || TextUtils.isEmpty(pic.getUrl())) {
            return;
        }
        frescoBox.setVisibility(View.VISIBLE);
        // This request is built from the URL passed through API.fixUrl, while setUri below gets
        // the raw URL; setImageRequest is called after setUri, so this request is the one set
        // last.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(API.fixUrl(pic.getUrl())))
                .build();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(Uri.parse(pic.getUrl()));
        builder.setAutoPlayAnimations(true);
        // Passing the current controller lets Fresco reuse it for this view instead of starting
        // from a fresh one.
        builder.setOldController(frescoImageView.getController());
        builder.setImageRequest(request);
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (imageInfo == null)
                    return;
                // A height above 2048 takes the big-image path: the picture is loaded a second
                // time into the subsampling view from the fixed URL, and the second label carries
                // the ad tag.
                if (imageInfo.getHeight() > 2048) {
                    //大图
                    FrescoHelper.loadBigImage(getActivity(),subsamplingScaleImageView, API.fixUrl(pic.getUrl()), R.drawable.ic_launcher);
                    imageBigBox.setVisibility(View.VISIBLE);
                    frescoBox.setVisibility(View.GONE);
                    adLabelFirstV.setVisibility(View.GONE);
                    AdTagClosePopupWindow.setAdTag(adLabelsecondV,pic.getShowLabel(),-1,null);
                }
                else {
                    //小图
                    imageBigBox.setVisibility(View.GONE);
                    frescoBox.setVisibility(View.VISIBLE);
                    adLabelsecondV.setVisibility(View.GONE);
                    AdTagClosePopupWindow.setAdTag(adLabelFirstV,pic.getShowLabel(),-1,null);
                    //按宽度压缩图片到屏幕大小
                    ViewGroup.LayoutParams params = frescoImageView.getLayoutParams();

                    params.width = IUtil.getDisplayWidth();
                    // The height keeps the aspect ratio: on a 1080-wide display a 600x900 image
                    // becomes 1080 * 900 / 600 = 1620, and multiplying before dividing keeps the
                    // integer division from losing precision.
                    params.height = IUtil.getDisplayWidth() * imageInfo.getHeight() / imageInfo.getWidth();

                    frescoImageView.setLayoutParams(params);
                }

            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                //还未进行图片的压缩处理，不做数据的处理。
            }

            // A failed load leaves the small box shown and neither ad label set by this listener.
            @Override
            public void onFailure(String id, Throwable throwable) {

            }
        });
        frescoImageView.setController(builder.build());
    }

}
