/*
 * Fixed file paths for the short video flow, all inside one ShortVideo folder on external storage.
 * The constants are computed once, when the class loads.
 */
package net.duohuo.magappx.video.util;

import android.os.Environment;

/**
 * Where the short video recorder, editor and transcoder put their files.
 */
public class Config {
    /**
     * The folder string ends in "/", so the file names below are appended without a separator.
     */
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/ShortVideo/";
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";
    public static final String CAPTURED_FRAME_FILE_PATH = VIDEO_STORAGE_DIR + "captured_frame.jpg";
}
