/*
 * Chooses where uploaded files go by reading two string resources, the share and the forum
 * cloud-storage names, and maps the chosen name to a FileUploader fetched from Ioc. Type "1" and
 * Record ("3") use the share storage, and "2" uses the forum storage. isVideable, isDzCloud and
 * isSameUploadType read the same resources, and fixData empties each item's pic array when the two
 * storages differ.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.service.file.LocalFileUpload;
import net.duohuo.magappx.common.service.file.MagFileUpload;
import net.duohuo.magappx.common.service.file.OssUploader;
import net.duohuo.magappx.common.service.file.QiNiuUploader;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FileUploaderUtil {



    public static final String Record = "3";
    public static final String ShowType = "1";
    public static final String ForumType = "2";


    /**
     * Any type other than "1", "2" or "3", including null, gives an empty string, because the
     * literals call equals and type is never dereferenced.
     */
    public static String getUploaderString(String type) {
        String where = "";
        if ("1".equals(type) || Record.equals(type)) {
            where = Ioc.getApplication().getString(R.string.shareCloudStorage);
        } else if ("2".equals(type)) {
            where = Ioc.getApplication().getString(R.string.forumCloudStorage);
        }
        return where;
    }


    /**
     * Example: toWhere "2" with a video pic (neither isPic nor isAudio) ends at the share storage,
     * not the forum one. A storage name other than qiniu, aliyun, dz or local leaves fileUploader
     * null, and null is returned.
     */
    public static FileUploader getFileUploader(String toWhere, RichContent.Pic pic) {
        FileUploader fileUploader = null;
        String where = "";
        if ("1".equals(toWhere) || Record.equals(toWhere)) {
            where = Ioc.getApplication().getString(R.string.shareCloudStorage);
        } else if ("2".equals(toWhere)) {
            where = Ioc.getApplication().getString(R.string.forumCloudStorage);
        }
        //既不是图片也不是音频时，统一走分享的云存储
        if (!pic.isPic && !pic.isAudio) {
            where = Ioc.getApplication().getString(R.string.shareCloudStorage);
        }

        if ("qiniu".equals(where)) {
            fileUploader = Ioc.get(QiNiuUploader.class);
        }else if("aliyun".equals(where)){
            fileUploader = Ioc.get(OssUploader.class);
        } else if ("dz".equals(where)) {
            fileUploader = Ioc.get(MagFileUpload.class);
        } else if ("local".equals(where)) {
            fileUploader = Ioc.get(LocalFileUpload.class);
        }

        return fileUploader;


    }


    public static boolean isVideable(String type) {

        // Record uploads never allow video, and this is decided before any setting is read.
        if (Record.equals(type)) return false;


        //后台打开关闭视频权限且不是本地上传视频
        if(!Ioc.get(UserPreference.class).isAllowPostVideo() ||
                Ioc.getApplication().getString(R.string.shareCloudStorage).equals("local") ||
                        "0".equals(Ioc.getApplication().getString(R.string.openVideo))){
            // Reached when posting video is turned off for the user, when the share storage is
            // "local", or when the openVideo resource is "0"; any one of the three is enough.
            return false;
        }
        return true;
    }



    public static boolean isDzCloud() {
        if (Ioc.getApplication().getString(R.string.forumCloudStorage).equals("dz")) {
            return true;
        }
        return false;
    }



    public static void fixData(JSONObject jsonObject) {
        // Pic arrays are emptied only when the share and forum storage names differ; when they
        // match, the object is left unchanged.
        if (!isSameUploadType()) {
            JSONArray richContent = SafeJsonUtil.getJSONArray(jsonObject, "richContent");
            for (int i = 0; i < richContent.size(); i++) {
                JSONArray picsArray = SafeJsonUtil.getJSONArray(SafeJsonUtil.getJSONObjectFromArray(richContent, i), "pic");
                //多余数据，去掉
                picsArray.clear();

                JSONObject json = SafeJsonUtil.getJSONObjectFromArray(richContent, i);
            }
        }
    }

    public static boolean isSameUploadType() {
        return Ioc.getApplication().getString(R.string.shareCloudStorage).equals(Ioc.getApplication().getString(R.string.forumCloudStorage));
    }

}
