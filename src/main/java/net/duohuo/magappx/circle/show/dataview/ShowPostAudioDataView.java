/*
 * Manages one voice clip attached to a post. It holds the clip as a RichContent.Pic, hands a newly
 * recorded local file to the uploader, and plays or pauses the clip when the root view is tapped.
 * Data comes either from onActivityResult, as a local recording with time and filePath, or as
 * server fields aid and url. bindView rebuilds the clip each time and releases any player. Callers
 * check hasAudio and isUploadOk before they read getPostParams for submission.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

/**
 * 发布页语音：本地录音（time、filePath）上传后随帖提交，编辑时带回服务器上的语音；点击播放/暂停
 */
public class ShowPostAudioDataView extends DataView<JSONObject> {

    /**
     * Null when no clip is attached; getPostParams reads it without a check, so call that only
     * when hasAudio is true.
     */
    RichContent.Pic audio;
    /**
     * Created on the first tap and released by stop; null means no player has been prepared for
     * the current clip.
     */
    MediaPlayer player;

    public ShowPostAudioDataView(Context context, View view) {
        super(context, view);
        // The view stays hidden until a clip is bound.
        view.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClick(v);
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        // Releases the previous clip's player, so the next tap prepares the new source instead of
        // resuming the old one.
        stop();
        audio = new RichContent.Pic();
        audio.isPic = false;
        audio.isAudio = true;
        audio.duration = SafeJsonUtil.getInteger(data, "time");
        String filePath = SafeJsonUtil.getString(data, "filePath");
        // An empty filePath means the clip already lives on the server, so it is marked uploaded
        // and keeps its aid and url. Otherwise the local path is stored in url and passed to the
        // file uploader together with this same object.
        if (TextUtils.isEmpty(filePath)) {
            audio.isUpload = true;
            audio.aid = SafeJsonUtil.getString(data, "aid");
            audio.audio_url = SafeJsonUtil.getString(data, "url");
        } else {
            audio.url = filePath;
            FileUploaderUtil.getFileUploader("1", audio).uploadPic(audio);
        }
        getRootView().setVisibility(View.VISIBLE);
    }

    public boolean hasAudio() {
        return audio != null;
    }

    public boolean isUploadOk() {
        // True when there is nothing to upload, so a post without audio is not held back.
        return audio == null || audio.isUpload;
    }

    public JSONObject getPostParams() {
        JSONObject params = new JSONObject();
        params.put("aid", audio.aid);
        // The duration is narrowed to an int, so a fractional value loses its fraction.
        params.put("time", (int) audio.duration);
        return params;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4162 carries a fresh recording, whose time and filePath are wrapped in the
        // JSON shape bindView reads. Any other code clears the clip, stops playback and hides the
        // view.
        if (requestCode == 4162) {
            JSONObject object = new JSONObject();
            object.put("time", data.getIntExtra("time", 0));
            object.put("filePath", data.getStringExtra("filePath"));
            setData(object);
        } else {
            stop();
            audio = null;
            getRootView().setVisibility(View.GONE);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * A playing clip is paused. An existing player is started again. With no player, a new one is
     * built from the local url if it is set, or else from the server audio_url, and it starts once
     * asynchronous preparation finishes.
     */
    public void onPlayClick(View view) {
        if (isPlaying()) {
            player.pause();
            return;
        }
        if (player != null) {
            player.start();
            return;
        }
        if (audio == null) return;
        try {
            player = new MediaPlayer();
            player.setDataSource(TextUtils.isEmpty(audio.url) ? audio.audio_url : audio.url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    /**
     * Releasing and nulling together keep isPlaying and onPlayClick from touching a released
     * player.
     */
    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
