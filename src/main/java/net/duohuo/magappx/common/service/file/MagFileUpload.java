/*
 * Queues pictures and uploads them to a plugin endpoint on SiteConfig's dz_domain, signing each
 * request with a token fetched from the server. uploadPic adds to the queue and calls checkToken
 * unless a token request is already running. checkToken reuses a token younger than two minutes or
 * fetches a new one, and uploadTask then sends every queued picture and empties the queue. The
 * token fields are static and shared across instances, while the fetch time and the queue belong
 * to each instance.
 */
package net.duohuo.magappx.common.service.file;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.model.UserPreference;

public class MagFileUpload implements FileUploader {
    static String token;
    static String randKey;
    static String expireTime;
    /**
     * Time of this instance's last token fetch; 0 forces a fetch on first use.
     */
    long lastTokenTime = 0;
    /**
     * Set while a token request runs, so pictures added meanwhile only join the queue and go out
     * with the rest when it completes.
     */
    boolean isGettingToken = false;
    List<RichContent.Pic> pics;

    @Override
    public void uploadPic(final RichContent.Pic pic) {
        if (pics == null) {
            pics = new ArrayList<>();
        }
        pics.add(pic);
        if (!isGettingToken) {
            checkToken();
        }
    }

    public void checkToken() {
        // A token fetched 90 seconds ago is reused; at 121 seconds a new one is requested before
        // any upload.
        if (System.currentTimeMillis() - lastTokenTime > 2 * 60 * 1000) {
            isGettingToken = true;
            updateToken(new Task() {

                @Override
                public void onResult(Object result) {
                    uploadTask();
                }
            });
        } else {
            uploadTask();
        }
    }

    private void updateToken(final Task task) {
        Net token_net = Net.url("https://app.forum.example/core/attachment/attachment/getUploadToken");
        token_net.showProgress(false);
        token_net.param("user_id", Ioc.get(UserPreference.class).userId);
        token_net.get(new Task<Result>() {

            @Override
            public void onError() {
                // On failure the queued pictures are reported as failed and the queue is emptied.
                super.onError();
                isGettingToken = false;
                List<RichContent.Pic> failedPics = new ArrayList<>(pics);
                pics.clear();
                for (RichContent.Pic pic : failedPics) {
                    if (pic.callback != null) {
                        pic.callback.failed(pic);
                    }
                }
            }

            @Override
            public void onResult(Result r) {
                isGettingToken = false;
                MagFileUpload.token = SafeJsonUtil.getString(r.getData(), "token");
                MagFileUpload.randKey = SafeJsonUtil.getString(r.getData(), "rand_key");
                MagFileUpload.expireTime = SafeJsonUtil.getString(r.getData(), "expire_time");
                lastTokenTime = System.currentTimeMillis();
                if (task != null) {
                    task.onResult(null);
                }
            }
        });
    }

    private void uploadTask() {
        // pics is never null here, because uploadPic creates it before either path can reach this
        // method.
        if (pics.size() == 0) {
            return;
        }
        for (int i = 0; i < pics.size(); i++) {
            onUpload(pics.get(i));
        }

        pics.clear();
    }

    /**
     * Only pictures are sent; audio or other Pics taken from the queue get no request and no
     * callback.
     */
    private void onUpload(final RichContent.Pic pic) {
        if (pic.isPic) {
            // Without a dz_domain the picture is skipped with no request and no callback.
            if (TextUtils.isEmpty(Ioc.get(SiteConfig.class).dz_domain)) {
                return;
            }
            String url = Ioc.get(SiteConfig.class).dz_domain + "/source/plugin/magmobileapi/magmobileapi.php";
            Net net = Net.url(url);
            net.param("user_id", Ioc.get(UserPreference.class).userId);
            net.param("mag_mod", "forum");
            net.param("mag_fuc", "uploadImgs");
            net.param("imgs", new File(pic.url));
            net.param("token", token);
            net.param("rand_key", randKey);
            net.param("expire_time", expireTime);
            net.param("time_stamp", pic.time_stamp);
            net.param("latitude", pic.latitude);
            net.param("longitude", pic.longitude);
            net.showProgress(false);
            net.upload(new Task<Result>() {
                @Override
                public void onResult(Result r) {
                    if (r.success()) {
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
        }
    }

}
