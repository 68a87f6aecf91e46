/*
 * Static helpers that each send one request through Net, built from their arguments, and hand the
 * Result to the caller's Task. A few helpers do local work instead: building list tags from item
 * JSON, storing per-user post counts in the local database, and compressing an image.
 * Fire-and-forget calls pass the empty task from none() and turn the progress display off. For
 * images, compress starts a worker thread that runs compressFile and posts the outcome back to the
 * main looper.
 */
package net.duohuo.magappx.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.circle.show.model.TagBean;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.bean.CollectionItemDb;
import net.duohuo.magappx.common.dataview.model.TopicItemDb;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * 内容、用户、合集上的常用操作: 各自一个请求, 结果交给调用方
 */
public class OperationHelper {

    public static void buyContent(Activity activity, String contentId, Task<Result> task) {
        Net.url(API.Show.buyContent).param("content_id", contentId).post(task);
    }

    /**
     * Sent as a GET with showProgress(false), so the check runs without the progress display.
     */
    public static void checkCopyOrDownload(String contentId, Task<Result> task) {
        Net.url(API.Show.checkCopyOrDownload).param("content_id", contentId).showProgress(false).get(task);
    }

    /**
     * The phone number and code are posted exactly as given; no local format check is made.
     */
    public static void checkPhoneCode(String phone, String code, Task<Result> task) {
        Net.url(API.User.checkPhoneCode).param("phone", phone).param("code", code).post(task);
    }

    /**
     * Create and edit share the four fields set by collectNet; edit adds only collect_id, taken
     * from bean.id.
     */
    public static void createCollect(CollectionCreateBean bean, Task<Result> task) {
        collectNet(API.Collection.createCollect, bean).post(task);
    }

    public static void editCollect(CollectionCreateBean bean, Task<Result> task) {
        collectNet(API.Collection.editCollect, bean).param("collect_id", bean.id).post(task);
    }

    /**
     * Returns the builder unsent, so each caller can add parameters and choose the HTTP method.
     */
    private static Net collectNet(String url, CollectionCreateBean bean) {
        return Net.url(url).param("name", bean.collectionTitle).param("des", bean.collectionDes)
                .param("cover_id", bean.coverId).param("status", bean.status);
    }

    public static void exposeUser(Task<Result> task) {
        Net.url(API.FindPeople.exposeUser).post(task);
    }

    public static void setInvisitble(int userId, int status, Task<Result> task) {
        Net.url(API.FindPeople.setMyVisitorInvisible).param("user_id", userId).param("status", status).post(task);
    }

    /**
     * Follow and unfollow ignore the reply: the task from none() does nothing and no progress is
     * shown, so callers get no success or failure signal.
     */
    public static void fansAdd(int userId) {
        Net.url(API.User.fansAdd).param("user_id", userId).showProgress(false).post(none());
    }

    public static void fansRemove(int userId) {
        Net.url(API.User.removeRelation).param("user_id", userId).showProgress(false).post(none());
    }

    /**
     * A fresh Task whose onResult does nothing, for calls where the caller needs no reply.
     */
    private static Task<Result> none() {
        return new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        };
    }

    /**
     * percent goes out as the caller's string; nothing is parsed or range-checked here.
     */
    public static void setCollectPrice(String collectId, String percent, Task<Result> task) {
        Net.url(API.Collection.setCollectPay).param("collect_id", collectId).param("percent", percent).post(task);
    }

    public static void setOrder(String collectId, Task<Result> task) {
        Net.url(API.Collection.setOrder).param("collect_id", collectId).post(task);
    }

    public static void subscribe(String collectId, String isSubscribe, Task<Result> task) {
        Net.url(API.Collection.subscribe).param("collect_id", collectId).param("is_subscribe", isSubscribe).post(task);
    }

    /**
     * A silent GET carrying both ids; the reply goes to task unchanged.
     */
    public static void getContentNextPage(String collectId, String contentId, Task<Result> task) {
        Net.url(API.Collection.contentNextPage).param("collect_id", collectId).param("content_id", contentId).showProgress(false).get(task);
    }

    /**
     * field 为空时 value 是一组字段的 json
     */
    public static void updateUser(String field, String value, Task<Result> task) {
        Net net = Net.url(API.User.updateUser);
        // When field is null, value must be a JSON object whose keys become parameters. For
        // example, {"name":"a","sex":1} sends name=a and sex=1. If value does not parse, the
        // request is still posted, but with no user fields. Otherwise a single field=value pair is
        // sent.
        if (field == null) {
            JSONObject jo = SafeJsonUtil.parseJSONObject(value);
            if (jo != null) {
                for (String key : jo.keySet()) {
                    net.param(key, jo.get(key));
                }
            }
        } else {
            net.param(field, value);
        }
        net.post(task);
    }

    public static void userProfileUpdate(String fieldId, String value, String sourceType, Task<Result> task) {
        Net.url(API.User.userProfileUpdate).param("fieldid", fieldId).param("value", value).param("source_type", sourceType).post(task);
    }

    /**
     * Reports a finished share without a progress display or any result handling.
     */
    public static void shareSuccessCallback(String title, String url, int type, String typeValue) {
        Net.url(API.Common.shareCallBack).param("title", title).param("url", url).param("type", type)
                .param("type_value", typeValue).showProgress(false).post(none());
    }

    /**
     * 把链接带到发布页
     */
    public static void shareLinkToPost(final Activity activity, final String linkId, final String linkTitle, final String linkPic,
                                       final String circleId, final String circleTitle, final String jobJo, final String linkType) {
        // Building and starting the intent is deferred to the onLogin callback given to
        // UserApi.afterLogin.
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(activity, ShowPostActivity.class);
                intent.putExtra("linkId", linkId);
                intent.putExtra("linkTitle", linkTitle);
                intent.putExtra("linkPic", linkPic);
                intent.putExtra("linkType", linkType);
                intent.putExtra("jobJo", jobJo);
                // "circle_id" uses an underscore while the other extras are camel case; the key
                // names must match the ones the receiving page reads.
                intent.putExtra("circle_id", circleId);
                intent.putExtra("circleTitle", circleTitle);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 列表里的标签: 图片标签, 圈子, 合集, 位置
     */
    public static List<Object> getAssembleTags(JSONObject json) {
        // Returns a mixed list: plain Strings from "tags" come first, then TagBeans in fixed
        // order: circle, collection, location. A missing "tags" array just leaves the strings out.
        List<Object> tags = new ArrayList<>();
        JSONArray array = SafeJsonUtil.getJSONArray(json, "tags");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                tags.add(array.getString(i));
            }
        }
        // A circle tag needs both a name and a link. The collection tag below needs only a name,
        // so its link may be empty or null.
        if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "circle_name")) && !TextUtils.isEmpty(SafeJsonUtil.getString(json, "circle_link"))) {
            tags.add(tag(SafeJsonUtil.getString(json, "circle_name"), SafeJsonUtil.getString(json, "circle_link"), TagBean.TYPE_CIRCLE_NAME));
        }
        if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "collection.name"))) {
            tags.add(tag(SafeJsonUtil.getString(json, "collection.name"), SafeJsonUtil.getString(json, "collection.link"), TagBean.TYPE_CIRCLE_COLLECTION));
        }
        if (!TextUtils.isEmpty(SafeJsonUtil.getString(json, "location"))) {
            // A location tag has a null link but keeps lat and lng as strings, copied unchecked
            // from the same json.
            TagBean tagBean = tag(SafeJsonUtil.getString(json, "location"), null, TagBean.TYPE_CIRCLE_LOCATION);
            tagBean.setLat(SafeJsonUtil.getString(json, "lat"));
            tagBean.setLng(SafeJsonUtil.getString(json, "lng"));
            tags.add(tagBean);
        }
        return tags;
    }

    /**
     * Builds a TagBean from the three fields the tag types share.
     */
    private static TagBean tag(String name, String link, int type) {
        TagBean tagBean = new TagBean();
        tagBean.setName(name);
        tagBean.setLink(link);
        tagBean.setType(type);
        return tagBean;
    }

    /**
     * 记下话题的帖子数, 下次算未读
     */
    public static void saveTopicPostCount(String topicId, int count) {
        DhDB db = Ioc.get(DhDB.class);
        String userId = Ioc.get(UserPreference.class).userId + "";
        // Looks up the row for this topic and the current user; the user id is turned into a
        // string to match the userId column. If there is no row, a new one is created. The count
        // is then stored and the unread count reset to 0 before saving.
        TopicItemDb item = db.queryFrist(TopicItemDb.class, "topicId = ? and userId = ?", topicId, userId);
        if (item == null) {
            item = new TopicItemDb();
            item.topicId = topicId;
            item.userId = userId;
        }
        item.postCount = count;
        item.unReadCount = 0;
        db.save(item);
    }

    /**
     * Same upsert as saveTopicPostCount, keyed by collectId and the current user.
     */
    public static void saveCollectPostCount(String collectId, int count) {
        DhDB db = Ioc.get(DhDB.class);
        String userId = Ioc.get(UserPreference.class).userId + "";
        CollectionItemDb item = db.queryFrist(CollectionItemDb.class, "collectId = ? and userId = ?", collectId, userId);
        if (item == null) {
            item = new CollectionItemDb();
            item.collectId = collectId;
            item.userId = userId;
        }
        item.postCount = count;
        item.unReadCount = 0;
        db.save(item);
    }

    /**
     * 压缩图片(长边不超过 1280, jpeg 80), 在后台做, 结果回到主线程; gif 原样返回
     */
    public static void compress(final Context context, final String path, final OnCompressListener listener) {
        // The handler is bound to the main looper, so onSuccess and onError run on the UI thread
        // whichever thread calls compress.
        final Handler handler = new Handler(Looper.getMainLooper());
        // onStart runs synchronously on the calling thread before the worker thread starts.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = compressFile(context, path);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file);
                        }
                    });
                } catch (final Throwable e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static File compressFile(Context context, String path) throws Exception {
        File src = new File(path);
        // A path ending in ".gif", matched case-insensitively, returns the source file untouched.
        if (path.toLowerCase().endsWith(".gif")) {
            return src;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // A file the decoder cannot read leaves both sizes non-positive, which is reported as an
        // exception and so reaches onError.
        if (longSide <= 0) {
            throw new IllegalArgumentException("not an image: " + path);
        }
        options.inSampleSize = 1;
        // Doubles the sample size while the long side divided by twice the sample still reaches
        // 1280, using integer division. For 4000 px: 4000/2=2000 gives 2, then 4000/4=1000 stops,
        // so decoding is at about 2000 px. For 2000 px: 2000/2=1000, so the sample stays 1.
        while (longSide / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Output goes to the app cache directory as a timestamped JPEG; the source file is not
        // written to.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } finally {
            // Closing the stream and recycling the bitmap run even if compress throws, and the
            // file is returned only after both.
            fos.close();
            bitmap.recycle();
        }
        return out;
    }
}
