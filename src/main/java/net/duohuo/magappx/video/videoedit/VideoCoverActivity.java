/*
 * Cover picker with two tabs, one showing a VideoSectionCoverFragment and one an
 * UploadVideoCoverFragment. Each fragment instance is stored in its tab view's tag, and
 * onClickCover hides the current fragment and adds or shows the chosen one. A non-empty onlayAlbum
 * starts on the upload tab and locks out the section tab. Saving asks the current fragment,
 * through IPhotoFragmentCallback, for a cover path, then returns "coverpath" plus the caller's
 * "position". The arrow check box flips together with the fragment's style switch.
 */
package net.duohuo.magappx.video.videoedit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.video.fragment.IPhotoFragmentCallback;
import net.duohuo.magappx.video.fragment.UploadVideoCoverFragment;
import net.duohuo.magappx.video.fragment.VideoSectionCoverFragment;

public class VideoCoverActivity extends MagBaseActivity implements IActivityCoverCallback {
    @BindView(R.id.navi_title)
    TextView naviTitleV;
    @BindView(R.id.tv_upload_video_cover)
    TextView uploadVideoCoverV;
    @BindView(R.id.tv_video_section_cover)
    TextView videoSectionCoverV;
    @BindView(R.id.arrow)
    DhCheckBox arrowV;
    @Extra
    String onlayAlbum;

    /**
     * Fragment now shown; compared against a tab's tag so tapping the active tab does nothing.
     */
    private Fragment currentFragment;
    /**
     * Caller-supplied index, -1 by default, echoed back unchanged in the result.
     */
    private int position=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cover);
        setWhiteStatus();
        naviTitleV.setText("选择封面");
        if(getIntent() !=null) {
            position = getIntent().getIntExtra("position", -1);
        }
        // One fragment per tab, created with each activity instance and carried in the tab view's
        // tag.
        videoSectionCoverV.setTag(new VideoSectionCoverFragment());
        uploadVideoCoverV.setTag(new UploadVideoCoverFragment());
        if(TextUtils.isEmpty(onlayAlbum)) {
            onClickCover(videoSectionCoverV);
        } else {
            onClickCover(uploadVideoCoverV);
        }

        arrowV.setCheckBg(R.drawable.navi_arrow_up_white, R.drawable.navi_arrow_white);
    }

    @OnClick({R.id.tv_video_section_cover, R.id.tv_upload_video_cover})
    public void onClickCover(View view) {
        if(currentFragment!=view.getTag()) {
            // In album-only mode the section tab can never be selected.
            if(!TextUtils.isEmpty(onlayAlbum) && view.getId() == R.id.tv_video_section_cover){
                return;
            }
            switch (view.getId()) {
                case R.id.tv_video_section_cover:
                    arrowV.setVisibility(View.GONE);
                    videoSectionCoverV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    uploadVideoCoverV.setTextColor(ContextCompat.getColor(getActivity(), R.color.mark_50));
                    break;
                case R.id.tv_upload_video_cover:
                    arrowV.setVisibility(View.VISIBLE);
                    videoSectionCoverV.setTextColor(ContextCompat.getColor(getActivity(), R.color.mark_50));
                    uploadVideoCoverV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    break;

            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = (Fragment) view.getTag();
            // Each switch passes the intent extras, or an empty Bundle, as the fragment's
            // arguments.
            fragment.setArguments(getIntent().getExtras()!=null ? getIntent().getExtras() : new Bundle());
            // The previous fragment is hidden, not removed, so its state survives switching back.
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            if (!fragment.isAdded()) {
                ft.add(R.id.content_frame, fragment).commitAllowingStateLoss();
            } else {
                ft.show(fragment).commitAllowingStateLoss();
            }
            // Runs the commit now so the fragment is attached before it becomes currentFragment.
            getSupportFragmentManager().executePendingTransactions();
            currentFragment = fragment;
        }

    }

    @OnClick(R.id.icon_navi_back)
    public void iconNaviBackClick(){
        finish();
    }

    @OnClick({R.id.navi_title, R.id.arrow})
    public void onClickNaviTitle() {
        // Only fragments that implement IPhotoFragmentCallback can switch style; the arrow is
        // flipped in step.
        if(currentFragment!=null && currentFragment instanceof IPhotoFragmentCallback) {
            ((IPhotoFragmentCallback)currentFragment).switchStyle();
            arrowV.setChecked(!arrowV.isChecked());
        }
    }

    /**
     * On Marshmallow and later content is laid out under the status bar, and the status
     * placeholder view is made transparent.
     */
    private void setWhiteStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        View statuelay = findViewById(R.id.blank_for_statue);
        if (statuelay != null) {
            statuelay.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onClickAlbumItem() {
        // Called back by the fragment when an album item is picked, so the arrow returns to match
        // the closed list.
        arrowV.setChecked(!arrowV.isChecked());
    }

    @OnClick(R.id.navi_actiontext)
    public void onClickNaviActionText() {
        String coverPath = "";
        if(currentFragment!=null && currentFragment instanceof IPhotoFragmentCallback){
            coverPath = ((IPhotoFragmentCallback)currentFragment).onClickSave();
            LogUtil.d("cover","coverPath = " + coverPath);
        }
        // With no cover path the activity closes without setResult, so the caller gets the default
        // cancelled result.
        if(TextUtils.isEmpty(coverPath)) {
            finish();
            return;
        }
        // The launching intent is reused as the result, so its extras go back along with
        // "coverpath" and "position".
        Intent intent = getIntent();
        intent.putExtra("coverpath", coverPath);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
