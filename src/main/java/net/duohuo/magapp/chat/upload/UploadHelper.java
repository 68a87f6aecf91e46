/*
 * Uploads the local media of a chat message and sends the message once the upload ends. Each
 * method fills a RichContent.Pic with the local file and flags for its kind, registers a callback,
 * and only then starts the upload, so the callback is in place before any result. On success the
 * returned remote URL, or two for video, is copied into the message before
 * MagappChatConversation.sendMedia sends it. On failure the message state becomes -1 and
 * messageChange is called so the conversation can refresh.
 */
package net.duohuo.magapp.chat.upload;

import java.io.File;

import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagFlashPicMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

public class UploadHelper {

    public static void UploadVideo(final MagappChatConversation converataion,final MagVideoMessage message) {
        RichContent.Pic pic=new RichContent.Pic();
        pic.isChat=true;
        // Video uploads two files, the thumbnail from getLocalPicPath and the video itself; isPic
        // false marks it as not a plain picture.
        pic.thumbFile=new File(message.getLocalPicPath());
        pic.isUpload=false;
        pic.isPic=false;
        pic.videoFile=new File(message.getlocalVideoPath());
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                // Both URLs are set before sendMedia, so the sent message carries thumbnail and
                // video.
                message.setRemotePicPath(pic.pic_url);
                message.setRemoteVideoPath(pic.video_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                // -1 is the state each failed upload in this class writes; the message is not
                // sent.
                message.setMsgState(-1);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }


    public static void UploadImage(final MagappChatConversation converataion,final MagImageMessage message) {
        RichContent.Pic pic=new RichContent.Pic();
        pic.isChat=true;
        pic.url=message.getLocalPicPath();
        pic.isUpload=false;
        pic.isPic=true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemotePicPath(pic.pic_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(-1);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }

    public static void UploadFlashImage(final MagappChatConversation converataion,final MagFlashPicMessage message) {
        RichContent.Pic pic=new RichContent.Pic();
        // Same as UploadImage except that isFlashPic is set; only that flag distinguishes a flash
        // picture to the uploader.
        pic.isFlashPic=true;
        pic.isChat=true;
        pic.url=message.getLocalPicPath();
        pic.isUpload=false;
        pic.isPic=true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemotePicPath(pic.pic_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(-1);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }

    public static void UploadAudio(final MagappChatConversation converataion,final MagAudioMessage message) {
        RichContent.Pic pic=new RichContent.Pic();
        pic.isChat=true;
        pic.url=message.getLocalAudioPath();
        pic.isUpload=false;
        pic.isPic=false;
        // The audio path goes in url as a picture path would, with isPic false and isAudio true;
        // on success audio_url, not pic_url, holds the result.
        pic.isAudio=true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemoteAudioPath(pic.audio_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(-1);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
    }
}
