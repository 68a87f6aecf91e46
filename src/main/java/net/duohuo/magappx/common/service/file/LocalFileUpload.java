/*
 * Uploads one picture or audio clip to the server, writes the returned attachment fields back onto
 * the RichContent.Pic, then reports through its callback. Pictures send their file with time stamp
 * and location, and audio sends only the file. A Pic that is neither isPic nor isAudio is ignored,
 * and its callback is never called.
 */
package net.duohuo.magappx.common.service.file;

import java.io.File;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.view.RichContent;

public class LocalFileUpload implements FileUploader {

    @Override
    public void uploadPic(final RichContent.Pic pic) {
        onUpload(pic);
    }

    private void onUpload(final RichContent.Pic pic) {
        if (pic.isPic) {
            Net net = Net.url("https://app.forum.example/core/attachment/attachment/uploadPicNew");
            net.param("type", "share");
            net.param("filename", "imgs");
            net.param("imgs", new File(pic.url));
            net.param("time_stamp", pic.time_stamp);
            net.param("latitude", pic.latitude);
            net.param("longitude", pic.longitude);
            net.showProgress(false);
            net.upload(new Task<Result>() {
                @Override
                public void onResult(Result r) {
                    if (r.success()) {
                        // On success aid and pic_url are filled before isUpload is set and the
                        // callback runs, so the callback sees the final values; a failed upload
                        // leaves the Pic unchanged.
                        pic.aid = SafeJsonUtil.getString(r.getData(), "aid");
                        pic.pic_url = SafeJsonUtil.getString(r.getData(), "url");
                        pic.isUpload = true;
                        if (pic.callback != null) {
                            pic.callback.sucess(pic);
                        }
                    } else {
                        if (pic.callback != null) {
                            pic.callback.failed(pic);
                        }
                    }
                }
            });
        } else if (pic.isAudio) {
            Net net = Net.url("https://app.forum.example/core/attachment/attachment/uploadVoice");
            net.param("filename", "voice");
            net.param("voice", new File(pic.url));
            net.showProgress(false);
            net.upload(new Task<Result>() {
                @Override
                public void onResult(Result r) {
                    if (r.success()) {
                        // An audio result fills only audio_url; aid and pic_url keep whatever they
                        // held before.
                        pic.audio_url = SafeJsonUtil.getString(r.getData(), "audio_url");
                        pic.isUpload = true;
                        if (pic.callback != null) {
                            pic.callback.sucess(pic);
                        }
                    } else {
                        if (pic.callback != null) {
                            pic.callback.failed(pic);
                        }
                    }
                }
            });
        }
    }

}
