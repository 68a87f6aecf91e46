/*
 * Lets the user pick images or videos from the device media store, grouped into albums by parent
 * folder, and hands the chosen paths back to the caller as the activity result. onCreate wires the
 * grid, the album dropdown and the toolbar, then getPermission leads to init, which starts a
 * CursorLoader for images (id 0), videos (id 1) or both. Each onLoadFinished reads its cursor on a
 * background thread and fills two sets: a full set (photos, albums, als) and a preview set capped
 * at 100 rows per loader. When both preview flags are true, excutePreview shows a first result;
 * when both done flags are true, the full album list replaces it on the UI thread. A selection
 * ends in onPickClick, the video editor, the camera or PhotoPreviewWindow, and each path puts
 * result, position and isflash extras on the launching intent before finishing.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.AlbumnInfo;
import net.duohuo.magappx.common.dataview.model.PhotoInfo;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.PopWinDownUtil;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.video.videoedit.VideoEditerActivity;

public class PicPickAlbumActivity extends MagBaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Columns for the image loader; onLoadFinished reads DATE_ADDED, _ID, DATA and HEIGHT from
     * them by name.
     */
    private static final String[] STORE_IMAGES = {MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media._ID};

    /**
     * Columns for the video loader; DURATION and SIZE are read with getColumnIndexOrThrow, so if
     * either is missing the worker's catch marks VideoOk without closing the cursor.
     */
    private static final String[] STORE_VEDIO = {MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE, MediaStore.Video.Media.ALBUM,
            MediaStore.Video.Media.ARTIST, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED};

    /**
     * Feeds the grid; its contents are swapped when an album is chosen and after each load pass.
     */
    PhotoAdapter photoAdapter;
    AlbumAdapter albumAdapter;
    @BindView(R.id.gridview)
    GridView gridView;

    /**
     * When non-empty, only video loader 1 runs (see init).
     */
    @Extra
    String onlyLoaderVideo;
    /**
     * When non-empty, the video loader runs alongside the image loader; init empties it when the
     * site disables video.
     */
    @Extra
    String loaderVideo;

    @BindView(R.id.navi_title)
    TextView naviTitleV;

    @BindView(R.id.pick)
    TextView pickv;


    @BindView(R.id.preview_view)
    TextView prev;

    @BindView(R.id.arrow)
    DhCheckBox arrowV;

    @BindView(R.id.radioButton_male)
    RadioButton radioButton;

    @BindView(R.id.radioButton_flash)
    RadioButton flashPicradioButton;

    private PopWinDownUtil popWinDownUtil;

    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private static final int code_image_came = 0x1001;

    /**
     * Index in albumAdapter of the album the user last chose; the full rebuild uses it to find the
     * same album in the new list.
     */
    int currentAlbumn;

    /**
     * Absolute path of the cache file given to the camera; the camera result is taken from this
     * path, not from the returned data.
     */
    String pictemp;

    /**
     * Grid offset: when 1, position 0 is the camera tile and grid position p maps to adapter item
     * p - 1, so tapping position 5 opens item 4.
     */
    int iscamera;// 1表示需要拍照功能

    /**
     * Last preview window opened; kept so results for request 4168 can be forwarded to it.
     */
    private PhotoPreviewWindow photoPageWindow;

    /**
     * Parallel to cnname: a folder whose lowercase name equals enname[i] is shown as cnname[i];
     * other folders keep their own name.
     */
    String[] enname = {"camera", "screenshots", "weibo", "weixin", "renren", "qq_images",
            "qqi_images", "qqfile_recv", "download", "100media"};

    String[] cnname = {"相机胶卷", "屏幕截图", "微博", "微信", "人人", "qq", "qqi", "qq接受图片", "下载", "用户媒体"};

    /**
     * Read for the force-compress flag and the video size limit in MB.
     */
    SiteConfig config = Ioc.get(SiteConfig.class);

    /**
     * Slot index from the launching intent, -1 if absent, echoed back in every result.
     */
    private int position = -1;

    /**
     * Starts loading only when the album permission is already held; otherwise loading waits for
     * onRequestPermissionsResult.
     */
    private void getPermission() {
        PermissionChecker permissionChecker = new PermissionChecker(this);
        boolean isPermissionOK = permissionChecker.isPhotoAlbumPermissionOK();
        if (isPermissionOK) {
            init();
        } else {
            getWindow().setBackgroundDrawableResource(R.color.white);
        }
    }

    // 权限不同的文案不同
    static final String[] PERMISSIONS_MSG = new String[] {"数据存储"};

    /**
     * For request 124 with every result granted, loading starts. Otherwise only the first denied
     * entry (-1 is PERMISSION_DENIED) gets a dialog, because of the break.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 124 && hasAllPermissionsGranted(grantResults)) {
            init();
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    IDialog dialog = Ioc.get(IDialog.class);
                    String appName = Ioc.getApplicationContext().getString(R.string.app_name);
                    dialog.showDialog(getActivity(), "权限申请",
                            "在设置-应用-" + appName + "-权限中开启获取" + PERMISSIONS_MSG[i] + "的权限,以正常使用相册功能",
                            new DialogCallBack() {

                                @Override
                                public void onClick(int which) {
                                    // The positive button opens this app's details page in system
                                    // settings; a failure to start it is only printed.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        Intent intent = new Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        try {
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Runs for every button, so the picker closes rather than
                                    // staying open without access.
                                    finish();
                                }
                            });
                    break;
                }
            }
        }
    }

    /**
     * True when no entry is PERMISSION_DENIED, so an empty array also counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * When video is disabled site-wide, loaderVideo is cleared so only images load. With
     * onlyLoaderVideo set, only loader 1 runs, and ImageOk and preImageOk are preset so loader 1
     * alone can finish the preview and the rebuild. Otherwise, if no video loader runs, VideoOk
     * and preVideoOk are preset.
     */
    public void init() {
        if (Ioc.get(SiteConfig.class).isVideoClose()) {
            loaderVideo = "";
        }
        if (!TextUtils.isEmpty(onlyLoaderVideo)) {
            LoaderManager.getInstance(this).initLoader(1, null, this);
            ImageOk = true;
            preImageOk = true;
        } else {
            LoaderManager.getInstance(this).initLoader(0, null, this);
            if (!TextUtils.isEmpty(loaderVideo)) {
                LoaderManager.getInstance(this).initLoader(1, null, this);
            } else {
                VideoOk = true;
                preVideoOk = true;
            }
        }
    }

    /**
     * Reads intent extras, builds the adapters and dropdown, and attaches listeners. getPermission
     * runs last, so albumAdapter and photoAdapter exist before any loader result touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.uikit_g_grid_view);
        iscamera = this.getIntent().getIntExtra("iscamera", 0);
        // These toggles are static and outlive the activity; resetting them makes each launch
        // start unchecked.
        isFlashPic = false;
        isOriginal = false;
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", -1);
        }
        allow_user_flashimage = getIntent().getBooleanExtra("allow_user_flashimage", false);
        // The original-picture toggle is hidden when the site config forces compression ("1").
        radioButton
                .setVisibility("1".equals(config.globalPicOpenForceCompress) ? View.GONE : View.VISIBLE);
        flashPicradioButton.setVisibility(allow_user_flashimage ? View.VISIBLE : View.GONE);
        albumAdapter = new AlbumAdapter(this);
        // The adapter gets iscamera so it can reserve the camera tile at position 0.
        photoAdapter = new PhotoAdapter(this, iscamera);
        gridView.setAdapter(photoAdapter);
        naviTitleV.setText("相册");
        naviTitleV.setTextColor(ContextCompat.getColor(this, R.color.white));
        seStatusBarWhite();
        setStatusBarBgColor(R.color.black);

        arrowV.setCheckBg(R.drawable.navi_arrow_up_white, R.drawable.navi_arrow_white);
        // Dropdown listing the albums. A tap on its content area outside the list hides it, and
        // any dismissal unchecks the arrow.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dropdown_content, null);
        ListView listView =
             contentView.findViewById(R.id.list);
        listView.setDividerHeight(0);
        listView.setAdapter(albumAdapter);
        popWinDownUtil = new PopWinDownUtil(this, contentView, arrowV);
        popWinDownUtil.setOnDismissListener(new PopWinDownUtil.OnDismissLisener() {

            @Override
            public void onDismiss() {
                arrowV.setChecked(false);
            }
        });

        contentView.findViewById(net.duohuo.core.R.id.content).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popWinDownUtil.hide();
                    }
                });

        listView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the index for the later full rebuild, then refills the grid with the
                // chosen album's pictures.
                currentAlbumn = position;
                AlbumnInfo albumnInfo = (AlbumnInfo) albumAdapter.getItem(position);
                naviTitleV.setText(albumnInfo.getName());
                photoAdapter.clear();
                photoAdapter.addAll(albumnInfo.getPics());
                gridView.setAdapter(photoAdapter);
                popWinDownUtil.hide();
            }
        });

        // "single" switches the adapter to single selection; "limit" caps multi-selection at 9 by
        // default.
        if (getIntent().getBooleanExtra("single", false)) {
            photoAdapter.setSingleChecked();
        }
        photoAdapter.setLimitNum(getIntent().getIntExtra("limit", 9));
        // Run once so the toolbar shows a count of 0 and the disabled look before anything is
        // selected.
        bindToolBar();

        // A checkbox tap toggles that item and refreshes the toolbar count.
        photoAdapter.setOnSelectListener(new PhotoAdapter.OnSelectListener() {

            @Override
            public void onSelect(View view, int position) {
                photoAdapter.changeChecked(view, position);
                bindToolBar();
            }
        });


        // Camera tile opens the camera; in single mode a tap toggles selection; a video (type 2)
        // toggles selection; an image opens the preview over the whole album in mode 2.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera tile on, only position 0 enters this branch.
                if (iscamera == 1 && position < 1) {
                    if (position == 0) {
                        PermissionChecker checker = new PermissionChecker(getActivity());
                        boolean isHasCameraPermission = checker.hasCameraPermission(getActivity());
                        // Without camera permission the tap returns and nothing is launched.
                        if(!isHasCameraPermission){
                            return;
                        }
                        //使用隐式意图，唤起系统相机
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera opens only if some app handles the capture intent; otherwise
                        // the tap does nothing.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            // The file name is the current time in milliseconds; the path is
                            // stored because the returned data is not read.
                            File temp = new File(FileUtil.getCacheDir(),
                                    System.currentTimeMillis() + ".jpg");
                            pictemp = temp.getAbsolutePath();
                            Uri tempUri = FileProvider.getUriForFile(PicPickAlbumActivity.this,
                                    "net.duohuo.magapp.lingnan19.fileprovider", temp);
                            // Write access to the content uri goes to every activity that can
                            // handle the intent, since any of them may be the camera that writes
                            // the file.
                            List<ResolveInfo> resInfoList = getPackageManager()
                                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                grantUriPermission(packageName, tempUri,
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                            startActivityForResult(intent, code_image_came);
                        }
                    }
                } else if (photoAdapter.isSingle()) {
                    photoAdapter.changeChecked(view, position);
                    bindToolBar();
                } else {
                    // The grid position is shifted back by the camera tile to index the adapter's
                    // items.
                    PhotoInfo photoInfo = photoAdapter.getTItem(position - iscamera);
                    if (photoInfo.type == 2) {
                        photoAdapter.changeChecked(view, position);
                        bindToolBar();

                    } else {
                        // Preview starts at the tapped image within the full album list, not only
                        // the selected items.
                        startEditPage(photoAdapter.mVaules, position - iscamera, 2);
                    }
                }
            }

        });
        getPermission();
    }

    /**
     * 让布局延伸到状态栏下方
     */
    protected void seStatusBarWhite() {
        // Below Android M the window flags are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Colors the status-bar placeholder view only if the layout contains one.
     */
    protected void setStatusBarBgColor(int colorRes) {
        View blankForStatueView =  findViewById(R.id.blank_for_statue);
        if (blankForStatueView != null) {
            blankForStatueView.setBackgroundResource(colorRes);
        }
    }

    /**
     * The arrow's checked state tracks whether the dropdown is showing; it is flipped after show
     * or hide.
     */
    @OnClick({R.id.navi_title, R.id.arrow})
    public void onClickNaviTitle() {
        if (popWinDownUtil == null) {
            return;
        }
        if (arrowV.isChecked()) {
            popWinDownUtil.hide();
        } else {
            popWinDownUtil.show();
        }
        arrowV.setChecked(!arrowV.isChecked());
    }

    /**
     * Static, so it survives across instances; onDismiss copies it back onto the button after the
     * preview closes.
     */
    public static boolean isOriginal;

    @OnClick(R.id.radioButton_male)
    public void radioButtonCheck() {
        // The flag is flipped and pushed to the button, since tapping a RadioButton alone cannot
        // uncheck it.
        isOriginal = !isOriginal;
        radioButton.setChecked(isOriginal);
    }

    /**
     * From the launching intent; shows the flash toggle and is passed to the preview window.
     */
    boolean allow_user_flashimage;

    @OnClick(R.id.radioButton_flash)
    public void flashPicradioButtonCheck() {
        isFlashPic = !isFlashPic;
        flashPicradioButton.setChecked(isFlashPic);
    }

    public static boolean isFlashPic;

    /**
     * Collects the "path" of each selected entry, and does nothing when none is selected. A video
     * selection sends the first entry to VideoEditerActivity, whose result returns in
     * onActivityResult. An image selection returns the paths as a JSON array string with
     * mediatype, position and isflash.
     */
    @OnClick(R.id.pick)
    public void onPickClick() {
        JSONArray jsonArray = photoAdapter.getSelected();
        JSONArray resultArray = new JSONArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            resultArray.add(jsonArray.getJSONObject(i).getString("path"));
        }
        if (jsonArray.size() > 0) {
            if (photoAdapter.isSelectVideo()) {
                // Ignores a second tap within 1000 ms so the editor is not launched twice.
                if (OnClickUtil.isFastDoubleClick(1000)) {
                    return;
                }
                JSONObject videoObj = jsonArray.getJSONObject(0);
                Intent intent1 = new Intent(this, VideoEditerActivity.class);
                intent1.putExtra("key_video_editer_path", videoObj.getString("path"));
                intent1.putExtra("duration", videoObj.getString("duration"));
                intent1.putExtra("mediatype", photoAdapter.getMediaType());
                this.startActivityForResult(intent1, IntentUtils.code_video_edit, null);
            } else {
                Intent intent = this.getIntent();
                intent.putExtra("mediatype", photoAdapter.getMediaType());
                intent.putExtra("result", resultArray.toString());
                intent.putExtra("position", position);
                intent.putExtra("isflash", isFlashPic);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * An editor result returns its path and duration with mediatype 2; a camera result returns a
     * one-element array holding pictemp; request 4168 goes to the preview window. A cancelled
     * editor clears every selection so the video is no longer picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IntentUtils.code_video_edit) {
                Intent intent = this.getIntent();
                intent.putExtra("result", data.getStringExtra("result"));
                intent.putExtra("duration", data.getStringExtra("duration"));
                intent.putExtra("mediatype", 2);
                intent.putExtra("position", position);
                intent.putExtra("isflash", isFlashPic);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == code_image_came) {
                // With no temp path, a toast is shown and the picker stays open.
                if (pictemp == null || pictemp.length() == 0) {
                    showToast("文件不存在");
                    return;
                }
                Intent intent = this.getIntent();
                JSONArray jsonArray = new JSONArray();
                jsonArray.add(pictemp);
                intent.putExtra("result", jsonArray.toString());
                intent.putExtra("position", position);
                intent.putExtra("isflash", isFlashPic);
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == 4168) {
                if (photoPageWindow != null) {
                    photoPageWindow.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else {
            if (requestCode == IntentUtils.code_video_edit) {
                // Each item is unchecked before the list is cleared, so notifyDataSetChanged
                // redraws the grid without checkmarks.
                for (PhotoInfo photoInfo : photoAdapter.checked) {
                    photoInfo.checked = false;
                }
                photoAdapter.checked.clear();
                photoAdapter.setHasSelectVideo(false);
                photoAdapter.notifyDataSetChanged();
                bindToolBar();
            }
        }
    }

    /**
     * Shows the count as "选择(n)", so 3 selected gives "选择(3)". It switches the preview text color
     * and pick background between the disabled look at 0 and the enabled look otherwise.
     */
    private void bindToolBar() {
        List<PhotoInfo> checkedPhotos = photoAdapter.getChecked();
        pickv.setText("选择(" + checkedPhotos.size() + ")");
        if (checkedPhotos.size() == 0) {
            prev.setTextColor(getResources().getColor(R.color.grey_light));
            pickv.setBackgroundResource(R.drawable.btn_round_disable_s);
        } else {
            prev.setTextColor(getResources().getColor(R.color.white));
            pickv.setBackgroundResource(R.drawable.btn_round_link_s);
        }
    }

    @OnClick(R.id.preview_view)
    public void preView() {
        // Previews only the selected items, starting at the first, in mode 1; an empty selection
        // opens nothing.
        startEditPage(photoAdapter.getChecked(), 0, 1);
    }

    /**
     * Opens a full-screen preview over vaules at the given start index. It shares the adapter's
     * checked list, limit and flash setting. On dismiss the grid, toolbar and toggles are
     * refreshed; pickAll 1 finishes with the selected paths and mediatype 1.
     */
    public void startEditPage(List<PhotoInfo> vaules, int position, int type) {
        // An empty list returns without creating a window.
        if (vaules.size() == 0)
            return;
        photoPageWindow = new PhotoPreviewWindow(this, vaules, photoAdapter.getChecked(), position,
                type, photoAdapter.getLimitNum(),allow_user_flashimage);
        photoPageWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
        photoPageWindow.setOnPreviewDismiss(new PhotoPreviewWindow.OnPreviewDismiss() {

            @Override
            public void onDismiss(int pickAll) {
                photoAdapter.notifyDataSetChanged();
                bindToolBar();
                radioButton.setChecked(isOriginal);
                flashPicradioButton.setChecked(isFlashPic);
                if (pickAll == 1) {
                    Intent intent = getIntent();
                    JSONArray jsonArray = photoAdapter.getSelected();
                    JSONArray resultArray = new JSONArray();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        resultArray.add(jsonArray.getJSONObject(i).getString("path"));
                    }
                    intent.putExtra("result", resultArray.toJSONString());
                    intent.putExtra("mediatype", 1);
                    // Qualified to mean the activity's launch slot, not a grid index.
                    intent.putExtra("position", PicPickAlbumActivity.this.position);
                    intent.putExtra("isflash", isFlashPic);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @OnClick(R.id.left)
    public void onChangeView() {
        finish();
    }

    /**
     * Id 0 queries images and any other id queries videos, both sorted newest first by DATE_ADDED.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader;
        if (id == 0) {
            loader = new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

        } else {
            loader = new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, STORE_VEDIO,
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        }
        return loader;
    }

    /**
     * Full results: photos holds every item, albums maps folder name to album for lookup, and als
     * keeps albums in insertion order for the dropdown. They are synchronized or concurrent
     * because both loader threads can write at once.
     */
    List<PhotoInfo> photos = Collections.synchronizedList(new ArrayList<PhotoInfo>());
    Map<String, AlbumnInfo> albums = new ConcurrentHashMap<String, AlbumnInfo>();
    List<AlbumnInfo> als = Collections.synchronizedList(new ArrayList<AlbumnInfo>());

    /**
     * Preview results with the same shape, holding at most the first 100 rows of each loader.
     */
    List<PhotoInfo> prephotos = Collections.synchronizedList(new ArrayList<PhotoInfo>());
    Map<String, AlbumnInfo> prealbums = new ConcurrentHashMap<String, AlbumnInfo>();
    List<AlbumnInfo> preals = Collections.synchronizedList(new ArrayList<AlbumnInfo>());

    /**
     * Set when a loader finishes reading or throws; both true triggers the full rebuild. volatile
     * so each worker thread sees the other's write.
     */
    volatile boolean ImageOk = false;
    volatile boolean VideoOk = false;

    /**
     * Set when a loader has 100 preview rows or runs out of rows; both true lets excutePreview
     * build the first view.
     */
    volatile boolean preImageOk = false;
    volatile boolean preVideoOk = false;

    /**
     * The cursor is read on a new thread. Example with 250 images and no video loader: preVideoOk
     * is preset, the 100th image sets preImageOk and runs excutePreview, then the loop ends and
     * sets ImageOk. With both done flags true, the rebuild fills the albums with all 250, while
     * "最新照片" keeps 100.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        new Thread() { // 抽离出异步任务

            @Override
            public void run() {
                super.run();
                // Loader 1 is the video loader; every video also goes into one shared video album
                // keyed "magappvideo".
                if (loader.getId() == 1) {
                    // The video album is created once and reused if the map already holds it.
                    AlbumnInfo videoAl = albums.get("magappvideo");
                    if (videoAl == null) {
                        videoAl = new AlbumnInfo("视频", "magappvideo");
                        albums.put("magappvideo", videoAl);
                        als.add(videoAl);
                    }
                    int preTotal = 0;
                    try {
                        while (cursor.moveToNext()) {
                            long lastTime = cursor
                                    .getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                            long videoId = cursor
                                    .getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                            String path = cursor
                                    .getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));

                            int duration = cursor.getInt(
                                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                            // Size in whole MB by integer division: 5,000,000 bytes / 1024 = 4882,
                            // then / 1024 = 4. It is compared with config.videoSize.
                            long size = cursor
                                    .getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                                    / 1024 / 1024;
                            File file = new File(path);
                            // The album key is only the parent directory name, so same-named
                            // folders at different paths share one album.
                            String albumFolder = file.getParentFile().getName();
                            String name = albumFolder;
                            AlbumnInfo albumnInfo = albums.get(albumFolder);
                            if (albumnInfo == null) {
                                // The name is compared in lowercase, so "Camera" matches "camera";
                                // a later match would overwrite an earlier one.
                                for (int i = 0; i < enname.length; i++) {
                                    if (enname[i].equals(albumFolder.toLowerCase())) {
                                        name = cnname[i];
                                    }
                                }
                                albumnInfo = new AlbumnInfo(name, albumFolder);
                                albums.put(albumFolder, albumnInfo);
                                als.add(albumnInfo);
                            }
                            PhotoInfo photo = new PhotoInfo(file.getAbsolutePath());
                            // DURATION is in milliseconds and stored in whole seconds: 65500
                            // becomes 65.
                            photo.setDuration(duration / 1000);
                            photo.setLastmodifytime(lastTime);
                            // The stored size is the file length in bytes, unlike the MB value
                            // used for the limit check.
                            photo.setSize(file.length());
                            photo.type = 2;
                            if (size > config.videoSize) {
                                photo.videoSizeOver = true;
                            }
                            photos.add(photo);
                            albumnInfo.addPic(photo);
                            videoAl.addPic(photo);

                            // The first 100 rows also go into the preview set as the same
                            // PhotoInfo objects held by the full set.
                            if (preTotal < 100) {
                                AlbumnInfo prealbumnInfo = prealbums.get(albumFolder);
                                if (prealbumnInfo == null) {
                                    for (int i = 0; i < enname.length; i++) {
                                        if (enname[i].equals(albumFolder.toLowerCase())) {
                                            name = cnname[i];
                                        }
                                    }
                                    prealbumnInfo = new AlbumnInfo(name, albumFolder);
                                    prealbums.put(albumFolder, prealbumnInfo);
                                    preals.add(prealbumnInfo);
                                }
                                prephotos.add(photo);
                                prealbumnInfo.addPic(photo);
                                preTotal++;
                            }
                            // At exactly 100 rows the flag is set once; the preview runs here only
                            // if the image side is ready, otherwise the other thread starts it.
                            if (preTotal == 100 && !preVideoOk) {
                                preVideoOk = true;
                                if (preImageOk) {
                                    excutePreview();
                                }
                            }
                        }
                        // With fewer than 100 rows the flag is set after the loop, so a short list
                        // still produces a preview.
                        if (preTotal < 100) {
                            preVideoOk = true;
                            if (preImageOk) {
                                excutePreview();
                            }
                        }
                        // The cursor is closed only on this path; the catch still marks the loader
                        // done so the rebuild is not blocked.
                        VideoOk = true;
                        cursor.close();
                    } catch (Exception e) {
                        VideoOk = true;
                    }
                } else {
                    // Image loader: same album and preview grouping as for videos, plus height and
                    // the gif marker.
                    int preTotal = 0;
                    try {
                        while (cursor.moveToNext()) {
                            long lastTime = cursor.getLong(
                                    cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                            long imageId = cursor
                                    .getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                            String path = cursor
                                    .getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                            File file = new File(path);
                            String albumFolder = file.getParentFile().getName();
                            String name = albumFolder;
                            AlbumnInfo albumnInfo = albums.get(albumFolder);
                            if (albumnInfo == null) {
                                for (int i = 0; i < enname.length; i++) {
                                    if (enname[i].equals(albumFolder.toLowerCase())) {
                                        name = cnname[i];
                                    }
                                }
                                albumnInfo = new AlbumnInfo(name, albumFolder);
                                albums.put(albumFolder, albumnInfo);
                                als.add(albumnInfo);
                            }
                            PhotoInfo photo = new PhotoInfo(file.getAbsolutePath());
                            photo.setLastmodifytime(lastTime);
                            photo.setSize(file.length());
                            photo.setHeight(height);
                            photo.type = 1;
                            // A path ending in ".gif" in any case is marked with imageType 2.
                            if (file.getAbsolutePath().toLowerCase().endsWith(".gif")) {
                                photo.imageType = 2;
                            }
                            photos.add(photo);
                            albumnInfo.addPic(photo);
                            if (preTotal < 100) {
                                AlbumnInfo prealbumnInfo = prealbums.get(albumFolder);
                                if (prealbumnInfo == null) {
                                    for (int i = 0; i < enname.length; i++) {
                                        if (enname[i].equals(albumFolder.toLowerCase())) {
                                            name = cnname[i];
                                        }
                                    }
                                    prealbumnInfo = new AlbumnInfo(name, albumFolder);
                                    prealbums.put(albumFolder, prealbumnInfo);
                                    preals.add(prealbumnInfo);
                                }
                                prephotos.add(photo);
                                prealbumnInfo.addPic(photo);
                                preTotal++;
                            }
                            if (preTotal == 100 && !preImageOk) {
                                preImageOk = true;
                                if (preVideoOk) {
                                    excutePreview();
                                }
                            }
                        }
                        if (preTotal < 100) {
                            preImageOk = true;
                            if (preVideoOk) {
                                excutePreview();
                            }
                        }
                        ImageOk = true;
                        cursor.close();
                    } catch (Exception e) {
                        ImageOk = true;
                    }
                }
                // Each worker checks after its own pass, so whichever thread finishes with both
                // flags true posts the rebuild.
                if (ImageOk && VideoOk) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Sorts each album, the album list and the flat list by their own
                            // ordering, then keeps the first 100 items as the "最新照片" album at
                            // index 0.
                            for (AlbumnInfo albumnInfo : als) {
                                albumnInfo.sortPhoto();
                            }
                            Collections.sort(als);
                            Collections.sort(photos);
                            photos = photos.subList(0, photos.size() <= 100 ? photos.size() : 100);
                            AlbumnInfo albumnInfo = new AlbumnInfo("最新照片", "/magappnew");
                            albumnInfo.setPics(photos);
                            als.add(0, albumnInfo);
                            // The previously chosen album is read before the adapter is cleared,
                            // then matched by equals in the new list; if nothing matches, index 0
                            // is shown.
                            AlbumnInfo currentAlb = albumAdapter.getTItem(currentAlbumn);
                            albumAdapter.clear();
                            albumAdapter.addAll(als);
                            AlbumnInfo tempAlb = null;
                            for (int i = 0; i < als.size(); i++) {
                                AlbumnInfo alb = als.get(i);
                                if (alb.equals(currentAlb)) {
                                    tempAlb = alb;
                                }
                            }
                            if (tempAlb == null) {
                                tempAlb = (AlbumnInfo) albumAdapter.getItem(0);
                            }
                            naviTitleV.setText(tempAlb.getName());
                            photoAdapter.clear();
                            photoAdapter.addAll(tempAlb.getPics());
                            gridView.setAdapter(photoAdapter);
                            // Both loaders are destroyed, so later media changes do not start
                            // another pass.
                            LoaderManager.getInstance(getActivity()).destroyLoader(1); // 加载完毕立刻销毁
                            LoaderManager.getInstance(getActivity()).destroyLoader(0); // 加载完毕立刻销毁
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * May be called from either worker thread. The UI-thread runnable rechecks both preview flags,
     * then builds the preview list like the full rebuild but always shows the album at index 0.
     */
    public void excutePreview() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (preVideoOk && preImageOk) {
                    for (AlbumnInfo albumnInfo : preals) {
                        albumnInfo.sortPhoto();
                    }
                    Collections.sort(preals);
                    Collections.sort(prephotos);
                    // subList caps the newest-items album at 100; shorter lists are kept whole.
                    prephotos = prephotos.subList(0, prephotos.size() <= 100 ? prephotos.size() : 100);
                    AlbumnInfo albumnInfo = new AlbumnInfo("最新照片", "/magappnew");
                    albumnInfo.setPics(prephotos);
                    preals.add(0, albumnInfo);
                    albumAdapter.clear();
                    albumAdapter.addAll(preals);
                    AlbumnInfo tempAlb = null;
                    tempAlb = (AlbumnInfo) albumAdapter.getItem(0);
                    naviTitleV.setText(tempAlb.getName());
                    photoAdapter.clear();
                    photoAdapter.addAll(tempAlb.getPics());
                    gridView.setAdapter(photoAdapter);
                }
            }
        });
    }

    /**
     * Keeps no cursor to release here, because each worker closes its cursor after a successful
     * read.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Forwards the pause to the photo adapter.
     */
    @Override
    protected void onPause() {
        super.onPause();
        photoAdapter.onPause();
    }

}
