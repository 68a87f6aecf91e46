/*
 * One page of a picture pager. onCreateView reads a serializable "item" from the arguments, loads
 * its picture, and shows the play marker only when the item has a video URL. A click on the
 * picture, through the binding or through onPurchaseClick, goes to play. play opens
 * FullScreenVideoActivity with the picture and video URLs. Both paths allow for a null item.
 */
package net.duohuo.magappx.main.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;
import net.duohuo.magappx.video.FullScreenVideoActivity;

/**
 * One page of a picture pager: the picture from the "item" argument, which plays its video full
 * screen when it has one.
 */
public class VideoPicFragment extends UserBaseFragment {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.play)
    View playV;

    UserPhotoAlbumItem.ItemsBean item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_pic, container, false);
        ButterKnife.bind(this, view);
        // No arguments or no "item" entry leaves item null; the picture then stays unloaded and
        // play does nothing.
        item = getArguments() == null ? null : (UserPhotoAlbumItem.ItemsBean) getArguments().getSerializable("item");
        if (item != null) {
            picV.loadView(API.fixUrl(item.getUrl()), R.color.image_def);
            // GONE for a null or empty video URL, so only video items show the marker.
            playV.setVisibility(TextUtils.isEmpty(item.getVideo_url()) ? View.GONE : View.VISIBLE);
        }
        return view;
    }

    @OnClick(R.id.pic)
    public void play() {
        // Items without a video ignore clicks, matching the hidden play marker.
        if (item != null && !TextUtils.isEmpty(item.getVideo_url())) {
            startActivity(new Intent(getActivity(), FullScreenVideoActivity.class)
                    .putExtra("picurl", item.getUrl())
                    .putExtra("videourl", item.getVideo_url()));
        }
    }

    /**
     * viewId is not used; every call takes the same path as a click on the picture.
     */
    public void onPurchaseClick(int viewId) {
        play();
    }
}
