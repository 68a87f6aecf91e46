/*
 * Shows the sharePic image and adds a text action to the navigator. Tapping that action opens a
 * share popup built from the five injected extras.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * 话题自定义海报分享卡片
 */
public class ShowTopicShareCardActivity extends MagBaseActivity {

    @BindView(R.id.pic)
    FrescoImageView picV;

    /**
     * These five strings are filled by ShowTopicShareCardActivity$$Proxy, which stores an empty
     * string instead of null when an extra is missing.
     */
    @Extra
    String shareUrl;
    @Extra
    String shareDes;
    @Extra
    String sharePic;
    @Extra
    String shareTitle;
    @Extra
    String toChatUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_topic_share_card);
        setTitle("分享海报");
        picV.loadView(sharePic, R.color.image_def);
        getNavigator().setActionText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Share object and a new popup are built on each tap, reading the fields as
                // they are at that moment.
                Share share = new Share();
                // type 1 and platforms "ALL" are passed unchanged. The remaining fields copy the
                // extras one for one, and empty strings go through as they are.
                share.type = 1;
                share.platforms = "ALL";
                share.pic = sharePic;
                share.title = shareTitle;
                share.description = shareDes;
                share.url = shareUrl;
                share.toChatUrl = toChatUrl;
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                // The popup gets the two hide calls and the Share object before show is called
                // with the current activity.
                sharePopWindow.hideOtherFunction();
                sharePopWindow.setShare(share);
                sharePopWindow.hideShareCard();
                sharePopWindow.show(getActivity());
            }
        });
    }
}
