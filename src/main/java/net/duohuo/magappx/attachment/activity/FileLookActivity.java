/*
 * Shows one attachment and gets a local copy ready to open; without a url, nothing beyond the
 * title happens. The local path comes from FileUtil. If a copy already exists, FileDownloadTask
 * fetches the server's content length on a background thread and reuses the copy only when the
 * sizes match; otherwise loadFile downloads it again with progress shown. On success the progress
 * group is swapped for the open group, whose button hands the file to another app.
 */
package net.duohuo.magappx.attachment.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.OpenFileUtil;
import net.duohuo.webview.MagFileReader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileLookActivity extends MagBaseActivity {

    @net.duohuo.core.annotation.Extra
    String fileType;

    @net.duohuo.core.annotation.Extra
    String fileName;

    @Extra
    String id;

    @Extra
    String url;

    @BindView(R.id.file_name)
    TextView fileNameV;

    @BindView(R.id.down_progress)
    ProgressBar progressBar;

    @BindView(R.id.open)
    TextView openV;

    @BindView(R.id.open_group)
    View openGroupV;

    @BindView(R.id.progress_group)
    View progressGroupV;

    @BindView(R.id.open_tip)
    TextView openTipV;

    @BindView(R.id.progress_tip)
    TextView progressTipV;

    @BindView(R.id.file_logo)
    FrescoImageView fileLogoV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_look);
        setTitle("查看文件");

        if (TextUtils.isEmpty(url)) {
            return;
        }

        fileLogoV.loadView(Ioc.get(SiteConfig.class).getFileIcon(fileType),R.color.image_def);
        fileNameV.setText(fileName + "." + fileType);

        openTipV.setText(getString(com.qq.e.R.string.app_name) + "暂时不能打开该文件\n你可以用其他应用打开");

        file = FileUtil.getAttachFile(fileName, url, fileType);
        if (file.exists()) {
            new FileLookActivity.FileDownloadTask().execute();
        } else {
            loadFile();
        }
    }


    private File file;

    private int percent = -1;

    /**
     * Downloads url into file while updating the progress group; when id is set, it also reports a
     * download to the server.
     */
    public void loadFile() {
        progressGroupV.setVisibility(View.VISIBLE);
        Net net = Net.url(url);
        net.showProgress(false);
        net.download(file.getAbsolutePath(), new Task<File>() {
            @Override
            public void onError() {
                super.onError();
                Toast.makeText(FileLookActivity.this, "稍后请重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPercent(int percent) {
                super.onPercent(percent);
                progressBar.setProgress(percent);
                // For example, onPercent(42) sets the bar to 42 and the label to 下载中 42%.
                progressTipV.setText("下载中 " + percent + "%");
            }

            @Override
            public void onResult(File downloaded) {
                // A null or missing result leaves the progress group showing; the open group
                // appears only for a file that exists.
                if (downloaded == null || !downloaded.exists()) {
                    return;
                }
                progressGroupV.setVisibility(View.GONE);
                openGroupV.setVisibility(View.VISIBLE);
                openFileReader(getActivity(), file.getAbsolutePath());
            }
        });

        // The count report is sent whenever loadFile runs with a non-empty id, whatever happens to
        // the download, and its reply is ignored.
        if (!TextUtils.isEmpty(id)) {
            //上报下载次数
            Net net1 = Net.url(API.Show.attachDownload);
            net1.param("id", id);
            net1.showProgress(false);
            net1.get(new Task() {
                @Override
                public void onResult(Object result) {
                }
            });
        }
    }

    @OnClick(R.id.open)
    public void openClick(View v) {
        try {
            // The first intent comes from OpenFileUtil.openFile. If starting it throws, for
            // instance when no app handles it, the getAllIntent fallback is tried, and a second
            // failure is swallowed.
            startActivity(OpenFileUtil.openFile(this, file.getAbsolutePath()));
        }catch (Exception e) {
            try {
                startActivity(OpenFileUtil.getAllIntent(this, file.getAbsolutePath()));
            }catch (Exception ev) {

            }
        }
    }


    public class FileDownloadTask extends AsyncTask<Void, Void, Long> {

        @Override
        protected Long doInBackground(Void... voids) {
            // OkHttp's execute() blocks on the network, so the size check runs off the main
            // thread.
            return getContentLength(url);
        }


        @Override
        protected void onPostExecute(Long result) {
            super.onPostExecute(result);
            // Unboxed comparison: a server length of 2048 with a 2048-byte copy opens the cached
            // file. A -1 from a failed check never matches an existing file's length, so it always
            // triggers a fresh download.
            if (result == file.length()) {
                progressGroupV.setVisibility(View.GONE);
                openGroupV.setVisibility(View.VISIBLE);
                openFileReader(getActivity(), file.getAbsolutePath());
            } else {
                loadFile();
            }
        }
    }

    private void openFileReader(MagBaseActivity context,String path) {
    }

    private long getContentLength(String url) {
        Request request = new Request.Builder().url(url).build();
        long contentLength = -1;
        try {
            OkHttpClient httpClient = new OkHttpClient.Builder().build();
            Response response = httpClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                contentLength = response.body().contentLength();
                response.close();
                // A reported length of 0 also becomes -1, so an empty local copy is never treated
                // as complete; OkHttp already reports an unknown length as -1.
                return contentLength != 0 ? contentLength : -1;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        // Releases whatever MagFileReader holds for this activity before the activity is
        // destroyed.
        MagFileReader.closeFileReader(getActivity());
        super.onDestroy();
    }
}
