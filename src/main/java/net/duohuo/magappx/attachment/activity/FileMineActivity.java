/*
 * Lists files found in device directories, filtered by size, extension and source type, and lets
 * the user toggle up to a limit of them before returning the choice as JSON. onCreate reads the
 * attachment config and any earlier selection from the intent. Once storage permission is
 * available, either at once or through onRequestPermissionsResult, it runs executeTask. The
 * background task fills scanFiles through getScanFile and the recursive showDirectory, and the
 * adapter then shows that list. selectFiles is shared by the click handler, the scan (to pre-mark
 * chosen files) and finish, which writes it back into the result intent.
 */
package net.duohuo.magappx.attachment.activity;

import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.attachment.dataview.FileMineDataView;
import net.duohuo.magappx.circle.show.model.FileItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.PermissionChecker;

public class FileMineActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.confirm)
    TextView confirmV;

    /**
     * Filled from the intent; the proxy substitutes this default when the extra is missing or
     * empty.
     */
    @Extra(def = "其他")
    String title;

    /**
     * Either one of the three source types held in WX_TYPE, QQ_TYPE and APP_TYPE, or an extension
     * fragment that showDirectory matches against file extensions.
     */
    @Extra
    String itemType;

    private IncludeEmptyAdapter adapter;


    private int code_request_file = 100;
    private DialogFragment dialog = null;

    /**
     * Maximum number of files that can be selected; replaced by max_num from the config, falling
     * back to 9.
     */
    private int limitSize = 9;

    private String WX_TYPE = "wx";
    private String QQ_TYPE = "qq";
    private String APP_TYPE = "app";

    private List<FileItem> selectFiles;
    /**
     * Size limit in bytes, 52428800 = 50 × 1024 × 1024; larger files are skipped during the scan;
     * replaced by max_size from the config.
     */
    private long maxSize = 52428800;

    PermissionChecker permissionChecker = new PermissionChecker(getActivity());

    /**
     * Accumulates across getScanFile calls; getScanFile returns this same list, so the adapter
     * receives everything collected.
     */
    private List<FileItem> scanFiles = new ArrayList<FileItem>();
    /**
     * Null means every extension is accepted.
     */
    private JSONArray allowTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_mine);
        setTitle(title+"文件");
        // A null config still works: getInteger falls back to 9 and the other limits keep their
        // field defaults.
        JSONObject attachConfig = SafeJsonUtil.parseJSONObject(getIntent().getStringExtra("attachConfigJo"));
        limitSize = SafeJsonUtil.getInteger(attachConfig,"max_num",9);
        if(attachConfig!=null){
            if(attachConfig.containsKey("allow_type")){
                allowTypes  =  SafeJsonUtil.getJSONArray(attachConfig,"allow_type");
            }
            if(attachConfig.containsKey("max_size")){
                maxSize  =  SafeJsonUtil.getLong(attachConfig,"max_size");
            }
        }
        // A selection passed back in, in the same JSON form that finish writes, so reopening the
        // screen keeps earlier choices.
        selectFiles = SafeJsonUtil.parseList(getIntent().getStringExtra("result"),FileItem.class);

        if(selectFiles==null){
            selectFiles = new ArrayList<FileItem>(9);
        }else{
            confirmV.setText("确定("+selectFiles.size()+")");
        }
        adapter = new IncludeEmptyAdapter(getActivity(), "",FileItem.class,FileMineDataView.class);
        adapter.set("EMPTY_KEY_HINT", "暂无相关文件");
        listView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                FileItem fileItem = (FileItem) adapter.getTItem(position);
                // Selecting a new item is refused at the limit, but deselecting is always allowed;
                // with limit 9 and 9 chosen, tapping an unchosen row shows the toast, while
                // tapping a chosen row frees a slot.
                if(selectFiles.size()>=limitSize && !fileItem.isSelected()){
                    showToast("最多只能上传"+limitSize+"个文件！");
                    return;
                }
                // The item's flag and its membership in selectFiles are changed together so the
                // count on the button matches the marked rows.
                fileItem.setSelected(!fileItem.isSelected());
                if(fileItem.isSelected()){
                    selectFiles.add(fileItem);
                }else{
                    selectFiles.remove(fileItem);
                }
                adapter.notifyDataSetChanged();
                confirmV.setText("确定("+selectFiles.size()+")");
            }
        });
        // Without permission the scan does not start here and only runs from
        // onRequestPermissionsResult.
        if (permissionChecker.isStoragePermissionOK()) {
            executeTask();
        }
    }

    public void executeTask() {
        // The directory walk runs on a background thread, while onPreExecute and onPostExecute run
        // on the UI thread where the dialog and adapter may be touched.
        AsyncTask<Void, Void, List<FileItem>> task = new AsyncTask<Void, Void, List<FileItem>>() {
            @Override
            protected List<FileItem> doInBackground(Void... params) {
                return getScanFile(itemType);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The progress dialog is shown only while the activity is alive, so a closing
                // screen does not get a new window.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog = Ioc.get(IDialog.class).showProgress(getActivity(), "加载中...");
                }
            }

            @Override
            protected void onPostExecute(List<FileItem> result) {
                super.onPostExecute(result);
                if (dialog != null) {
                    // Dismiss failures are ignored so the adapter is still filled.
                    try {
                        dialog.dismissAllowingStateLoss();
                    } catch (Exception e) {
                    }
                }
                adapter.addAll(result);
            }
        };
        task.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission stops here; if every result is granted, or the array is empty, the
        // scan starts.
        if (requestCode == 124) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    //权限获取失败直接return
                    return;
                }
            }
            executeTask();
        }
    }

    @OnClick(R.id.confirm)
    public void onClickConfirm(){
        // Marks the returned intent so a confirm tap can be told apart from other ways of leaving,
        // which also go through finish.
        getIntent().putExtra("clickConfirm",true);
        finish();
    }

    @Override
    public void finish() {
        // Every exit, the back key included, writes the current selection; an empty selection is
        // sent as an empty JSON array "[]".
        String result = "";
        if (selectFiles.size() > 0) {
            result = JSON.toJSONString(selectFiles);
        } else {
            result = new JSONArray().toJSONString();
        }
        getIntent().putExtra("result",result);
        // -1 is Activity.RESULT_OK.
        setResult(-1,getIntent());
        super.finish();
    }


    /**
     * 扫描微信、QQ或本应用下载目录中的文件
     */
    public List<FileItem> getScanFile(String itemType) {
        try {
            // An empty type scans nothing and returns the list as it stands.
            if (TextUtils.isEmpty(itemType)) {
                return scanFiles;
            }
            File scanFile = null;
            if (WX_TYPE.equals(itemType)) {
                File qqCacheDir = getActivity().getExternalCacheDir();
                // Two levels above the app's external cache directory (normally
                // Android/data/<package>/cache) is the shared Android/data folder that holds other
                // apps' directories.
                File parentDir = qqCacheDir.getParentFile().getParentFile();
                scanFile = new File(parentDir, "com.tencent.mm/micromsg/download");
            } else if (QQ_TYPE.equals(itemType)) {
                File qqCacheDir = getActivity().getExternalCacheDir();
                File parentDir = qqCacheDir.getParentFile().getParentFile();
                scanFile = new File(parentDir, "com.tencent.mobileqq/tencent/qqfile_recv");
            } else if (APP_TYPE.equals(itemType)) {
                scanFile = FileUtil.getDownloadDir();
            } else {
                // Any other value scans all three sources in turn into the same scanFiles list.
                getScanFile(WX_TYPE);
                getScanFile(QQ_TYPE);
                getScanFile(APP_TYPE);
            }
            // If the first directory added nothing, the wx and qq types try a second location
            // under the external storage root.
            int countBefore = scanFiles.size();
            showDirectory(scanFile);
            if (scanFiles.size() == countBefore) {
                if (WX_TYPE.equals(itemType)) {
                    scanFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Tencent/MicroMsg/Download");
                    showDirectory(scanFile);
                } else if (QQ_TYPE.equals(itemType)) {
                    scanFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Tencent/QQfile_recv");
                    showDirectory(scanFile);
                }
            }
        } catch (Exception e) {

        }
        return scanFiles;
    }

    /**
     * 搜索文件夹下所有文件
     */
    public void showDirectory(File scanFile) {
        // listFiles returns null for a path that is not a readable directory, which ends that
        // branch quietly.
        File[] files = scanFile.listFiles();
        if (files == null) {
            return;
        }
        for (File scanNoteFile : files) {
            if (scanNoteFile.isDirectory()) {  // 检查此路径名的文件是否是一个目录(文件夹)
                // Depth-first recursion into subfolders; every match goes into the shared
                // scanFiles list.
                showDirectory(scanNoteFile);  // 递归
            } else {
                long fileSize = scanNoteFile.length();

                if(fileSize > maxSize){ //文件不能超过maxSize
                    continue;
                }
                // Lowercasing makes the extension and suffix checks case-insensitive: "Report.PDF"
                // gives name "report" and type "pdf", while "a.tar.gz" gives name "a.tar" and type
                // "gz".
                String fileName = scanNoteFile.getName().toLowerCase();
                // A name with no dot keeps its full text and gets the marker type "1".
                String fileType = "1";
                String trueFileName = fileName;
                int index = fileName.lastIndexOf(".");
                if (index != -1) {
                    trueFileName = fileName.substring(0, index);
                    fileType = fileName.substring(index + 1);
                }

                if(allowTypes!=null && !allowTypes.contains(fileType)){
                    continue;
                }

                // Reads the itemType field, not getScanFile's parameter; for the three source
                // types every file passes, otherwise the extension must contain itemType, so "doc"
                // matches both "doc" and "docx", and files with no extension are excluded.
                if (WX_TYPE.equals(itemType) || QQ_TYPE.equals(itemType) || APP_TYPE.equals(itemType) || (fileType.contains(itemType) && !"1".equals(fileType))) {
                    String mimeType = "*/*";
                    if (fileName.endsWith(".mp3")) {
                        mimeType = "audio/x-mpeg";
                    } else if (fileName.endsWith(".mp4")) {
                        mimeType = "video/mp4";
                    } else if (fileName.endsWith(".pptx") || fileName.endsWith(".ppt")) {
                        mimeType = "application/vnd.ms-powerpoint";
                    } else if (fileName.endsWith(".txt")) {
                        mimeType = "text/plain";
                    } else if (fileName.endsWith("xlsx") || fileName.endsWith("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    } else if (fileName.endsWith(".zip")) {
                        mimeType = "application/x-gzip";
                    } else if (fileName.endsWith(".pdf")) {
                        mimeType = "application/pdf";
                    } else if (fileName.endsWith("docx") || fileName.endsWith("doc")) {
                        mimeType = "application/msword";
                    } else if (fileName.endsWith(".zip")) {
                        mimeType = "application/x-gzip";
                    }
                    // The absolute path serves as the id, which is how earlier selections are
                    // matched below.
                    String id = scanNoteFile.getAbsolutePath();

                    // lastModified is in milliseconds; dividing by 1000 stores seconds.
                    long createTime = scanNoteFile.lastModified() / 1000;
                    FileItem fileItem = new FileItem(id, trueFileName, scanNoteFile.getAbsolutePath(),mimeType, fileSize, createTime,false);
                    fileItem.setFileType(fileType);
                    // Re-marks files whose path matches an id in selectFiles, so rows chosen
                    // before this screen opened appear selected.
                    if(selectFiles.size()>0){
                        for(int i = 0; i < selectFiles.size();i++){
                            if(id.equals(selectFiles.get(i).getId())){
                                fileItem.setSelected(true);
                            }
                        }
                    }
                    scanFiles.add(fileItem);//将文件添加到scanFiles中
                    // Sorted after every add, using FileItem's own natural ordering.
                    Collections.sort(scanFiles);
                }
            }
        }
    }
}
