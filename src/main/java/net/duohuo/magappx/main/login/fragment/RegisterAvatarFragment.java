/*
 * Runs the photo step of a multi-page registration flow. The user picks or shoots a photo, and the
 * result is compressed and uploaded. The uploaded network URL becomes the head value in the
 * activity-scoped RegisterViewModel that the other pages share. The head LiveData drives the whole
 * cycle: a local path set from the result launcher makes the observer start uploadPic, and the
 * upload callbacks post either the URL or null back into the same LiveData, so the observer runs
 * again and settles the spinner. The register button opens the photo sheet while no head exists.
 * Once a head exists and no upload is pending, it pushes the view model's next page.
 */
package net.duohuo.magappx.main.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.comp.picpick.ImageZoomActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.model.RegisterPageItem;
import net.duohuo.magappx.main.login.viewmodel.RegisterViewModel;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;

import top.zibin.luban.OnCompressListener;

public class RegisterAvatarFragment extends TabFragment {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.iv_add_photo)
    View ivAddPhotoV;
    @BindView(R.id.tv_title)
    TextView titleV;
    @BindView(R.id.tv_des)
    TextView desV;
    @BindView(R.id.icon_is_face)
    FrescoImageView iconIsFaceV;
    @BindView(R.id.icon_figure)
    FrescoImageView iconFigureV;
    @BindView(R.id.icon_person_back)
    FrescoImageView iconPersonBackV;
    @BindView(R.id.icon_not_figure)
    FrescoImageView iconNotFigureV;
    @BindView(R.id.loading)
    View loadingV;
    @BindView(R.id.register)
    TextView registerV;

    @BindView(R.id.tv_is_face)
    TextView tv_is_face;
    @BindView(R.id.tv_figure)
    TextView tv_figure;
    @BindView(R.id.tv_person_back)
    TextView tv_person_back;
    @BindView(R.id.tv_not_figure)
    TextView tv_not_figure;

    private RegisterViewModel viewModel;
    /**
     * Position of this page in the registration sequence, read from the arguments and 0 when there
     * are none. It selects this page's config item and button text, and index + 1 names the next
     * page.
     */
    private int index;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_select_photo , null);
        ButterKnife.bind(this , view);
        if(getArguments() != null){
            index =  getArguments().getInt("register_page_index");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusView(view);
        // Scoped to the activity, so every registration page gets the same RegisterViewModel
        // instance and sees the head and config list that the others set.
        viewModel = new ViewModelProvider(getActivity() , new ViewModelProvider.NewInstanceFactory()).get(RegisterViewModel.class);
        // With no head yet the button shows the add-photo prompt; after that it shows this page's
        // text from the view model.
        registerV.setText(TextUtils.isEmpty(viewModel.getHead().getValue()) ? "添加照片" : viewModel.getRegisterBtnText(index));
        // Fires on every head change, and once on subscribe if a value was already set. The
        // add-photo icon is hidden on any change.
        viewModel.getHead().observe(getViewLifecycleOwner(), head -> {
            ivAddPhotoV.setVisibility(View.GONE);
            headV.loadView(head);
            // A non-empty value that is not an http/https URL is a local file still to upload, so
            // the spinner shows and the upload starts. A network URL, an empty value or null only
            // hides the spinner.
            if(!TextUtils.isEmpty(head) && !URLUtil.isNetworkUrl(head)){
                loadingV.setVisibility(View.VISIBLE);
                uploadPic(head);
            }else{
                loadingV.setVisibility(View.GONE);

            }
            registerV.setText(TextUtils.isEmpty(viewModel.getHead().getValue()) ? "添加照片" : viewModel.getRegisterBtnText(index));

            registerV.setAlpha(1);
        });
        viewModel.getRegisterConfigList().observe(getViewLifecycleOwner(), new Observer<List<RegisterPageItem>>() {
            @Override
            public void onChanged(List<RegisterPageItem> registerPageItems) {
                // A config list shorter than index + 1 is ignored, leaving the layout's own titles
                // and the four example images and captions untouched.
                if(registerPageItems != null && registerPageItems.size() > index){

                    RegisterPageItem pageItem = registerPageItems.get(index);
                    titleV.setText(pageItem.getPageName());
                    desV.setText(pageItem.getDes());
                    iconIsFaceV.loadView(pageItem.getDefaultPositiveFace(), R.color.image_def);
                    iconFigureV.loadView(pageItem.getDefaultImage(), R.color.image_def);
                    iconPersonBackV.loadView(pageItem.getFaultBack(), R.color.image_def);
                    iconNotFigureV.loadView(pageItem.getFaultImage(), R.color.image_def);

                    tv_is_face.setText(pageItem.getDefaultPositiveTxt());
                    tv_figure.setText(pageItem.getDefaultImageTxt());
                    tv_person_back.setText(pageItem.getFaultBackTxt());
                    tv_not_figure.setText(pageItem.getFaultImageTxt());

                }
            }
        });
    }


    @OnClick(R.id.register)
    public void onClickRegister() {
        // With no head, the button does the same as tapping the photo box.
        if(TextUtils.isEmpty(viewModel.getHead().getValue())){
           onClickAddPhotoBox();
        }else{
            // The spinner doubles as the upload-in-flight flag. It is visible only from the moment
            // a local path arrives until a callback posts a URL or null, so advancing is blocked
            // in that window.
            if(loadingV.getVisibility() == View.VISIBLE){
                showToast("正在上传图片，请稍后!");
                return;
            }
            // When the view model returns no fragment for index + 1, the click does nothing.
            Fragment fragment = viewModel.getFragmentPage(index + 1);
            if(getActivity() != null &&  fragment != null){
                // The next page is added on top rather than replacing this one, and it goes on the
                // back stack, so Back pops it and returns here. commitAllowingStateLoss avoids an
                // exception when state is already saved.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left , R.anim.slide_out_right)
                        .add(R.id.fragment_container_view, fragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * 添加照片：拍照或从相册选择
     */
    @OnClick(R.id.add_photo_box)
    public void onClickAddPhotoBox() {
        final ActionSheet actionSheet = new ActionSheet(getContext());
        View sheetItem = LayoutInflater.from(getContext()).inflate(R.layout.action_sheet_item, null);
        TextView name = sheetItem.findViewById(R.id.name);
        name.setTextColor(getContext().getResources().getColor(R.color.grey_light));
        name.setText("添加照片");
        actionSheet.addItemView(sheetItem);
        // onAction is matched against 1 for the first item (camera) and 2 for the second (album).
        actionSheet.setItems(new String[]{"拍照", "从相册选择"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer n) {
                if(1 == n) {
                    // The ShotVideoActivity camera is used only when the site flag equals "1" and
                    // isQiniu_video() is true; otherwise VideoRecordActivity. Both get onlyPic =
                    // "true".
                    if("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) { // 用高级拍摄
                        activityResultLauncher.launch(new Intent(getActivity(),
                                ShotVideoActivity.class).putExtra("onlyPic",
                                "true"));
                    } else {
                        activityResultLauncher.launch(new Intent(getActivity(),
                                VideoRecordActivity.class).putExtra("onlyPic",
                                "true"));
                    }
                }else if(2 == n) {
                    activityResultLauncher.launch(new Intent(getActivity(),
                            PicPickAlbumActivity.class)
                            .putExtra("single", true)
                            .putExtra("iscamera", 1));
                }
            }
        });
        actionSheet.show((Activity) getContext());
    }
    /**
     * Registered as a field initializer so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires. One launcher serves a two-step path: a result
     * carrying to_path is taken as the final image, while one carrying result holds a JSON array
     * whose first entry is sent on to ImageZoomActivity with compress "30". That activity's result
     * returns through this same callback.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if(result.getData() != null){
                            Intent data = result.getData();
                            if(data.hasExtra("to_path")){
                                String image = data.getStringExtra("to_path");
                                // setValue runs on the main thread and triggers the head observer,
                                // which starts the upload for this local path.
                                viewModel.getHead().setValue(image);
                            }else if(data.hasExtra("result")){
                                JSONArray result1 = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
                                activityResultLauncher.launch( new Intent(getActivity(),
                                        ImageZoomActivity.class)
                                        .putExtra("file", result1.getString(0))
                                        .putExtra("compress", "30"));
                            }
                        }
                    }
                }
            }
    );

    /**
     * Compresses first and uploads the compressed file. A failure at either stage clears the head
     * value, which hides the spinner and lets the user pick a photo again.
     */
    private void uploadPic(String head) {
        // Callbacks report through postValue, which may be called from any thread and delivers to
        // the head observer on the main thread.
        OperationHelper.compress(getActivity(), head, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                RichContent.Pic media = new RichContent.Pic();
                media.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic item) {
                        if (URLUtil.isNetworkUrl(item.pic_url)) {
                            // Posting the URL reruns the observer. It now sees a network URL, so
                            // it hides the spinner and does not upload again.
                            viewModel.getHead().postValue(item.pic_url);
                        }
                    }

                    @Override
                    public void failed(RichContent.Pic item) {
                        viewModel.getHead().postValue(null);
                    }
                });
                // The compressed file, not the original path, is what gets uploaded.
                media.url = file.getAbsolutePath();
                media.isUpload = false;

                FileUploaderUtil.getFileUploader("1", media).uploadPic(media);
            }

            @Override
            public void onError(Throwable e) {
                viewModel.getHead().postValue(null);
            }
        });
    }
}
