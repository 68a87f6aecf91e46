/*
 * Runs the screen that creates or edits a collection with a title, a description and a cover
 * image. The starting bean comes from the intent, or is a new empty one, and a non-empty id
 * switches the screen to edit mode. A cover goes through an album picker, an image-zoom screen,
 * compression and upload. The cover path lives in the view model's LiveData, whose observer
 * redraws the cover, while the uploaded id is written into the bean. The navigator's action button
 * checks the inputs, then sends the bean through OperationHelper and finishes with RESULT_OK on
 * success.
 */
package net.duohuo.magappx.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.io.File;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.filter.LengthFilter;
import net.duohuo.magappx.collection.viewmodel.CollectionCreateViewModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.RichContent;

import org.json.JSONArray;

import top.zibin.luban.OnCompressListener;

public class CollectionCreateActivity extends MagBaseActivity {
    @BindView(R.id.title)
    EditText titleV;
    @BindView(R.id.des)
    EditText desV;
    @BindView(R.id.totalText)
    TextView totalTextV;
    @BindView(R.id.clear)
    View clearV;
    @BindView(R.id.coverView)
    FrescoImageView coverV;
    @BindView(R.id.cover_middle_white)
    View coverMiddleWhiteV;
    @BindView(R.id.loading)
    View loading;

    /**
     * Holds the collection being worked on; the action button, the upload callbacks (which set
     * coverId) and the result returned to the caller all share it.
     */
    CollectionCreateBean bean;

    private CollectionCreateViewModel model;
    /**
     * Limits applied through the LengthFilters set in onCreate; maxDesLength also feeds the
     * description counter.
     */
    private int maxTitleLength = 15;
    private int maxDesLength = 500;
    public static final String EXTRA_COLLECTION_CREATE = "collection_create";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_create);
        IUtil.delayShowSoftInput(titleV);
        model = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CollectionCreateViewModel.class);
        bean = getIntent().getParcelableExtra(EXTRA_COLLECTION_CREATE);
        if (bean == null) {
            bean = new CollectionCreateBean();
        }
        // A non-empty id means an existing collection, so the title, the initial title text and
        // the action label all switch to edit mode.
        setTitle(!TextUtils.isEmpty(bean.id) ? "编辑合集" : "创建合集");
        model.getCover().setValue(bean.collectionCover);
        model.setCoverId(bean.coverId);
        // When creating, the title field starts empty with the cursor at 0; when editing, the
        // stored title is shown with the cursor after its last character.
        titleV.setText(TextUtils.isEmpty(bean.id) ? "" : bean.collectionTitle);
        titleV.setSelection(TextUtils.isEmpty(bean.id) ? 0 : titleV.getText().length());
        desV.setText(bean.collectionDes);
        titleV.setFilters(new InputFilter[]{new LengthFilter(maxTitleLength, getString(R.string.collection_limit_title_tip))});
        desV.setFilters(new InputFilter[]{new LengthFilter(maxDesLength, getString(R.string.collection_limit_des_tip))});
        // Cover values starting with "http" load as remote images and anything else as a local
        // file. The white overlay drops to 0.5 alpha once a cover exists and stays fully opaque
        // while none does.
        model.getCover().observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                if (s.startsWith("http")) {
                    coverV.loadView(s, R.color.image_def);
                } else {
                    coverV.loadLocalImage(s, R.color.image_def);
                }
                coverMiddleWhiteV.setAlpha(0.5f);
            } else {
                coverMiddleWhiteV.setAlpha(1);
            }
        });

        getNavigator().getNaviActionTextV().setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_light));
        getNavigator().setActionText(TextUtils.isEmpty(bean.id) ? "创建" : "完成", view -> {
            // Checks run in this order and stop at the first failure: repeated tap, missing cover,
            // cover upload still running, empty or blank title, empty or blank description.
            if (OnClickUtil.isFastDoubleClick()) {
                return;
            }
            if (TextUtils.isEmpty(model.getCover().getValue())) {
                showToast(getString(R.string.collection_empty_cover_tip));
                return;
            }
            // The spinner is shown from the start of compression until an upload callback, so
            // saving during that time would send the bean without the new coverId.
            if (loading.getVisibility() == View.VISIBLE) {
                showToast("封面上传中");
                return;
            }
            if (TextUtils.isEmpty(titleV.getText())) {
                showToast(getString(R.string.collection_empty_title_tip));
                return;
            }
            if (!StrUtil.isUnSpace(titleV.getText())) {
                showToast("不能为空");
                return;
            }
            if (TextUtils.isEmpty(desV.getText())) {
                showToast(getString(R.string.collection_empty_des_tip));
                return;
            }
            if (!StrUtil.isUnSpace(desV.getText())) {
                showToast("不能为空");
                return;
            }
            // Text is copied into the bean only after every check passes, so a rejected tap leaves
            // the bean unchanged.
            bean.collectionTitle = titleV.getText().toString();
            bean.collectionDes = desV.getText().toString();
            if (!TextUtils.isEmpty(bean.id)) {
                // Edit mode returns only RESULT_OK; if the request fails the screen stays open.
                OperationHelper.editCollect(bean, new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            getActivity().setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            } else {
                // Create mode stores the server's new id in the bean and hands the whole bean back
                // under EXTRA_COLLECTION_CREATE.
                OperationHelper.createCollect(bean, new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            bean.id = result.getData().getString("id");
                            getActivity().setResult(RESULT_OK, new Intent().putExtra(EXTRA_COLLECTION_CREATE, bean));
                            finish();
                        }
                    }
                });
            }
        });
    }

    @OnTextChanged(R.id.des)
    public void onDesTextChanged() {
        // For example, 12 characters gives "12/500".
        totalTextV.setText(desV.getText().length() + "/" + maxDesLength);
    }

    @OnTextChanged(R.id.title)
    public void onTitleTextChanged() {
        // The clear button is shown only while the title has text.
        clearV.setVisibility(TextUtils.isEmpty(titleV.getText()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.clear)
    public void onClickClear() {
        titleV.getText().clear();
    }

    @OnClick(R.id.coverView)
    public void onClickCoverView() {
        // Opens the album picker in single-selection mode; its answer comes back to
        // onActivityResult under request code 4098.
        Intent intent = new Intent(getActivity(), PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        startActivityForResult(intent, 4098);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4098) {
                // The picker returns a JSON array of paths. Only the first one goes to the zoom
                // screen, which writes its output to a new .jpg in the cache dir, named by the
                // current time in milliseconds.
                String result = data.getStringExtra("result");
                try {
                    JSONArray array = new JSONArray(result);
                    File file = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
                    UrlSchemeProxy.image_zoom(this).file(array.getString(0)).topath(file.getAbsolutePath())
                            .compress("30")
                            .goForResult(IntentUtils.code_image_zoom);

                } catch (Exception e) {
                }
            } else if (requestCode == IntentUtils.code_image_zoom) {
                try {
                    String topath = data.getStringExtra("to_path");
                    // The old cover is kept so that a failed compression or upload can restore it,
                    // because the new path is shown at once, before the upload ends.
                    String previousCover = model.getCover().getValue();
                    model.getCover().setValue(topath);
                    loading.setVisibility(View.VISIBLE);
                    OperationHelper.compress(getActivity(), topath, new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            RichContent.Pic pic = new RichContent.Pic();
                            pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                                @Override
                                public void sucess(RichContent.Pic pic) {
                                    // Upload callbacks run their work on the UI thread of
                                    // Ioc.getCurrentActivity(), because they touch views and
                                    // LiveData.setValue must run on the main thread.
                                    Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loading.setVisibility(View.GONE);
                                            // The cover id is stored only here, on success; until
                                            // then the bean keeps its earlier coverId.
                                            bean.coverId = pic.aid;
                                        }
                                    });
                                }

                                @Override
                                public void failed(RichContent.Pic pic) {
                                    Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loading.setVisibility(View.GONE);
                                            model.getCover().setValue(previousCover);
                                            showToast("封面上传失败");
                                        }
                                    });
                                }
                            });
                            // The compressed file, not the zoomed image, is what gets uploaded,
                            // through the uploader chosen by bean.uploadType.
                            pic.url = file.getAbsolutePath();
                            pic.isUpload = false;
                            FileUploaderUtil.getFileUploader(bean.uploadType, pic).uploadPic(pic);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loading.setVisibility(View.GONE);
                            model.getCover().setValue(previousCover);
                            showToast("封面上传失败");
                        }
                    });
                } catch (Exception e) {
                }
            }
        }
    }
}
