/*
 * Lets the user pick a local audio file and returns its path and duration to the caller. Duration
 * limits come from the "voiceConfigJo" map extra. Once the audio media permission check passes,
 * either at create time or in the permission result, a cursor loader queries MediaStore audio
 * newest first. Only rows whose display name ends in m4a, mp3 or wav become list items. Tapping an
 * item checks its whole-second duration against the limits and either shows a toast or returns
 * RESULT_OK with "filePath" and "time" extras and finishes.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.AudioFileDataView;
import net.duohuo.magappx.circle.show.model.AudioFileModel;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.PermissionChecker;

public class AudioFileActivity extends MagBaseActivity{

    // 常量
    private static final String[] STORE_AUDIO = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED
    };

    /**
     * Config read once in onCreate; it only supplies the two duration limits.
     */
    JSONObject voiceConfigJo;
    /**
     * Default upper limit in seconds, kept when the config has no "max_time" key.
     */
    private float MAX_TIME_SECOND = 60.0F;
    //最小时长，单位s,默认1
    private float MIN_TIME_SECOND = 1.0F;

    @BindView(R.id.listview)
    ListView listView;

    private IncludeEmptyAdapter adapter;

    PermissionChecker permissionChecker;

    public AudioFileActivity() {
        permissionChecker = new PermissionChecker(getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_list);
        setTitle("音频文件");
        // The extra is expected to be a Map of config keys, wrapped so its values can be read by
        // name.
        voiceConfigJo = new JSONObject((Map<String, Object>) getIntent().getSerializableExtra("voiceConfigJo"));
        //最大时长，单位s，超过时长，提示文案（音频上传最大时长不得超过xx秒）
        if (voiceConfigJo.containsKey("max_time")) {
            MAX_TIME_SECOND = voiceConfigJo.getFloatValue("max_time");
        }
        //is_limit_min_time 为 1 时才使用配置的最小时长
        if ("1".equals(voiceConfigJo.getString("is_limit_min_time"))) {
            MIN_TIME_SECOND = voiceConfigJo.getFloatValue("min_time");
        }
        adapter = new IncludeEmptyAdapter(getActivity(), "", AudioFileModel.class, AudioFileDataView.class);
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                AudioFileModel audioFileModel = adapter.getTItem(position);
                // Durations are whole seconds compared with float limits. With max 60, a 60 s file
                // passes and 61 s gets the maximum toast; with min 1, a 0 s file is rejected.
                if (audioFileModel.getDuration() > MAX_TIME_SECOND) {
                    showToast("音频上传最大时长不得超过" + MAX_TIME_SECOND + "s");
                } else if (audioFileModel.getDuration() < MIN_TIME_SECOND) {
                    showToast("音频上传最小时长不得低于" + MIN_TIME_SECOND + "s");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("filePath", audioFileModel.getPath());
                    intent.putExtra("time", audioFileModel.getDuration());
                    // "filePath" is the MediaStore DATA column and "time" the duration in whole
                    // seconds.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The hint the adapter shows when no file is listed.
        adapter.set("EMPTY_KEY_HINT", "暂无相关音频文件");
        listView.setAdapter(adapter);

        // If this check fails, the list stays empty until onRequestPermissionsResult sees every
        // permission granted.
        if (permissionChecker.isAudioMediaPermissionOK()) {
            executeTask();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 124: audio media permission request
        if (requestCode == 124) {
            // A single denied entry sets isFinish and skips loading. An empty grantResults array
            // leaves it false, so loading runs.
            boolean isFinish = false;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isFinish = true;
                }
            }
            if (!isFinish) {
                executeTask();
            }
        }
    }


    private void executeTask() {
        // Loader id 1 is destroyed at the end of onLoadFinished, so each executeTask call starts a
        // new query instead of reusing an earlier loader.
        LoaderManager.getInstance(this).initLoader(1, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                // No selection means every external audio row is read, sorted by DATE_ADDED newest
                // first.
                String selection = null;
                return new CursorLoader(getActivity(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        , STORE_AUDIO, selection, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                List<AudioFileModel> audioFileModels = new ArrayList<>();
                while (cursor.moveToNext()) {
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                    long audioId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    String file_path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    //获取当前Audio时长
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    //获取大小
                    long length = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    String mime_type = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
                    String media_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));

                    AudioFileModel audioFileModel = new AudioFileModel();
                    audioFileModel.setDate(date);
                    // DURATION is in milliseconds and integer division truncates: 59999 ms becomes
                    // 59 s, and 999 ms becomes 0 s.
                    audioFileModel.setDuration(duration / 1000);
                    audioFileModel.setName(TextUtils.isEmpty(media_name) ? "未知" : media_name);
                    audioFileModel.setPath(file_path);
                    audioFileModel.setSize(length);
                    if (!TextUtils.isEmpty(media_name)) {
                        // The type is the text after the last dot, and the match below is
                        // case-sensitive. "song.mp3" is kept, "song.MP3" is not, and a name with
                        // no dot gets "1" and is never kept. Rows with an empty name are never
                        // added.
                        int index = media_name.lastIndexOf(".");
                        String fileType = "1";
                        if (index != -1) {
                            fileType = media_name.substring(index + 1);
                        }
                        audioFileModel.setFileType(fileType);
                        if ("m4a".equals(fileType) || "mp3".equals(fileType) || "wav".equals(fileType)) {
                            audioFileModels.add(audioFileModel);
                        }
                    }
                }
                // All kept rows are appended in one call after the whole cursor has been read.
                adapter.addAll(audioFileModels);
                cursor.close();
                LoaderManager.getInstance(getActivity()).destroyLoader(1);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }
}
