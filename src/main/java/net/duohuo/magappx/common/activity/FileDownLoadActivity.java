/*
 * Downloads one attachment to a local file, shows the progress, and then lets the user open it.
 * onCreate maps url and filename to a local File. If that file already exists, a background
 * request compares the remote length with the local size, then either shows the open button or
 * downloads again. loadFile writes to that same path and updates the progress bar; on success, it
 * reveals the open button and posts a delete request for the attachment. openClick hands the file
 * to another app.
 */
package net.duohuo.magappx.common.activity;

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
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.OpenFileUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownLoadActivity extends MagBaseActivity{

    @Extra
    String url;

    @Extra
    String encryptAid;


    @Extra
    String filename;

    @BindView(R.id.file_name)
    TextView fileNameV;

    @BindView(R.id.down_progress)
    ProgressBar progressBar;

    @BindView(R.id.open)
    TextView openV;

    private int percent = -1;

    /**
     * Set in onCreate and shared by loadFile, which writes to its path, and openClick, which opens
     * it.
     */
    private File file;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_download);
        setTitle("文件");

        // Injection leaves url non-null, so this only catches an empty url; nothing is shown or
        // downloaded then.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        fileNameV.setText(filename);
        file = FileUtil.getAttachFile(filename, url, null);

        if (file.exists()) {
            // A cached file is reused only when its size matches the remote length
            new AsyncTask<Void, Void, Long>() {

                @Override
                protected Long doInBackground(Void... params) {
                    return getContentLength(url);
                }

                @Override
                protected void onPostExecute(Long aLong) {
                    super.onPostExecute(aLong);
                    // getContentLength returns -1 on failure or zero length, and an existing
                    // file's length is never negative, so a failed check always re-downloads.
                    // Example: remote 2048 and local 2048 shows the open button; remote 2048 and
                    // local 1000 downloads again.
                    if (aLong == file.length()) {
                        progressBar.setVisibility(View.GONE);
                        openV.setVisibility(View.VISIBLE);
                    } else {
                        loadFile();
                    }
                }
            }.execute();
        } else {
            loadFile();
        }
    }


    public void loadFile() {
        Net net = Net.url(url);
        net.showProgress(false);
        net.download(file.getAbsolutePath(), new Task<File>() {

            @Override
            public void onError() {
                super.onError();
                Toast.makeText(FileDownLoadActivity.this,"稍后请重试！",Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onPercent(int percent) {
                super.onPercent(percent);
                progressBar.setProgress(percent);
            }

            @Override
            public void onResult(File result) {
                // A null or missing result leaves the progress bar showing and sends no delete
                // request.
                if (result == null || !result.exists()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                openV.setVisibility(View.VISIBLE);
                toNetDelete();

            }
        });
    }

    private void toNetDelete() {
        Net deletNet = Net.url(API.Download.delAttachment);
        deletNet.showProgress(false);
        deletNet.param("encryptAid",encryptAid);
        deletNet.param("url",url);
        // The reply is ignored; whether this request succeeds or fails, the screen does not
        // change.
        deletNet.post(new Task() {
            @Override
            public void onResult(Object result) {

            }
        });
    }

    @OnClick(R.id.open)
    public void openClick(View view) {
        try {
            startActivity(OpenFileUtil.openFile(this, file.getAbsolutePath()));
        } catch (Exception e) {
            // If the specific intent fails, for example because no app handles it, the broader
            // intent is tried; if that also fails, the tap does nothing.
            try {
                startActivity(OpenFileUtil.getAllIntent(this, file.getAbsolutePath()));
            } catch (Exception e1) {

            }
        }
    }


    /**
     * Makes a blocking request, so it is called only from doInBackground, since Android refuses
     * network calls on the main thread. OkHttp reports -1 for an unknown length, and zero is
     * mapped to -1 as well, so callers see -1 whenever there is no usable length.
     */
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            Response response = new OkHttpClient.Builder()
                    .build()
                    .newCall(request)
                    .execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                return contentLength == 0 ? -1L : contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1L;
    }
}
