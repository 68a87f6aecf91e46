package net.duohuo.dialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Whether an ad's app download asks through the app's own dialog; it does not, so the ad SDK's
 * own confirmation is used.
 */
public class DownloadConfirmHelper {
    public static final boolean USE_CUSTOM_DIALOG = false;
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = null;
}
