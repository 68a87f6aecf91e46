/*
 * Model of rich text: a content string plus an ordered list of Pic entries for images, video,
 * audio and attachments. Each Pic carries upload ids, dimensions, location, size and upload state.
 * fastjson annotations keep the live view and upload callback out of serialized JSON, and keep the
 * local files out in both directions.
 */
package net.duohuo.magappx.common.view;

import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RichContent {

  public String content = "";

  /**
   * Starts as an empty list rather than null, so entries can be added directly.
   */
  public List<Pic> pics = new ArrayList<>();

  public static class Pic{

    public boolean isFlashPic = false;

    /**
     * Holds one of the three constants declared below.
     */
    public int editType;//0：普通，1：修改图片，2：删除图片
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_UPDATE = 1;
    public static final int TYPE_DELETE = 2;

    /**
     * Excluded from serialization only; it is a live view object, not JSON data.
     */
    @JSONField(serialize = false)
    public View view;

    public boolean isPic = true;
    public boolean isChat = false;
    public boolean isAudio = false;
    public boolean isAttachment = false;
    public boolean isUri = false;

    public  String url = "";

    public String pic_url;
    public String video_url;
    public String audio_url;
    public String attachment_url;

    public String aid;
    public String videoAid;
    public String thumbAid;
    public String attachmentAid;


    public String uploadkey;
    public int fromType;
    public String key;
    public int width;

    public int height;

    public Uri uri;

    public String time_stamp;

    public String latitude;

    public String longitude;

    public long size;

    public float duration;

    public boolean isUpload = false;


    /**
     * The local video and thumbnail files are skipped when writing and reading JSON, so they never
     * round-trip through it.
     */
    @JSONField(deserialize = false,serialize = false)
    public File videoFile;

    @JSONField(deserialize = false,serialize = false)
    public File thumbFile;

    public interface MediaUploadCallback{
      void sucess(Pic media);
      void failed(Pic media);
    }
    @JSONField(serialize = false)
    public MediaUploadCallback callback;

    /**
     * Stores the callback that is told whether this item's upload succeeded or failed; it is left
     * out of serialized JSON.
     */
    public void setMediaUploadCallback(MediaUploadCallback callback){
      this.callback = callback;
    }

    public int moduleType;
    public String customErrorMsg;
    public boolean isEmotion = false;
  }
}
