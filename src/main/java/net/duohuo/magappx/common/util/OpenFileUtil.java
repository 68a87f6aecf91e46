/*
 * Builds ACTION_VIEW intents for a local file path with read access granted. The caller starts
 * them.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class OpenFileUtil {

    /**
     * 按扩展名的 mime 类型打开文件
     */
    public static Intent openFile(Context context, String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return intent(context, path, type == null ? "*/*" : type);
    }

    public static Intent getAllIntent(Context context, String path) {
        return intent(context, path, "*/*");
    }

    private static Intent intent(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the receiving app open a content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        } catch (Exception e) {
            uri = Uri.fromFile(new File(path));
        }
        intent.setDataAndType(uri, type);
        return intent;
    }
}
