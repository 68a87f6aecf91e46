package net.duohuo.magappx.common.service.file;

import net.duohuo.magappx.common.view.RichContent;

/**
 * Uploads one picture to a storage service (OSS, Qiniu, the app's server).
 */
public interface FileUploader {
    void uploadPic(RichContent.Pic pic);
}
