package net.duohuo.magappx.common.service.file;

import java.util.List;

import net.duohuo.magappx.common.view.RichContent;

/**
 * End of a batch upload: the pictures that failed, or all done.
 */
public interface UploadCallBack {
    void onPicFail(List<RichContent.Pic> failPics);

    void onUploaded();
}
