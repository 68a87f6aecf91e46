/*
 * Writes small files into the external storage camera folder and registers a ContentProvider under
 * the MediaStore authority. The provider answers queries with MatrixCursor rows describing those
 * files. The test grants the media read permissions, opens the album picker and waits for its grid
 * to hold two cells. gallery() sets the file lists as static fields before setting up the
 * provider, and query() reads them on every call.
 */
package net.duohuo.magappx.common.comp.picpick;

import static net.duohuo.magappx.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The album picker lists the device's gallery; without video (a picker for pictures only) it
 * shows the photos.
 */
@RunWith(RobolectricTestRunner.class)
public class PicPickAlbumActivityTest {

    /** A file in the camera folder. */
    public static File camera(String name, byte[] content) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs returns false when the folder already exists, and its result is ignored because
        // the folder is there either way.
        dir.mkdirs();
        // Files.write creates or truncates, so writing the same name twice replaces the content.
        return Files.write(new File(dir, name).toPath(), content).toFile();
    }

    /** Puts the photos and the 10 s videos in the device's media store, readable by the app. */
    public static void gallery(List<File> photos, List<File> videos) {
        Gallery.photos = photos;
        Gallery.videos = videos;
        // Registers Gallery for MediaStore.AUTHORITY in Robolectric's resolver, so the app's
        // MediaStore queries reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Both permissions are granted whether or not any videos are passed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Test
    public void pictureOnlyAlbumListsThePhotos() throws Exception {
        TestApp.init(false);
        // Two one-byte photos and no videos.
        gallery(Arrays.asList(camera("a.jpg", new byte[]{1}), camera("b.jpg", new byte[]{2})), Collections.<File>emptyList());
        PicPickAlbumActivity album = Robolectric.buildActivity(PicPickAlbumActivity.class).setup().get();
        GridView grid = album.findViewById(R.id.gridview);
        // The expected count equals the number of photo rows, so the grid must show exactly one
        // cell per row returned.
        assertTrue(await(() -> grid.getAdapter().getCount() == 2));
        // With no album picked, the title must be the latest-photos album name.
        assertEquals("最新照片", ((TextView) album.findViewById(R.id.navi_title)).getText().toString());
    }

    /** The device's media store: the rows of the files gallery() put there, new on each query. */
    public static class Gallery extends ContentProvider {
        /**
         * Null until gallery() runs; query() on a null list would throw, so gallery() must come
         * before any query.
         */
        static List<File> photos;
        static List<File> videos;

        @Override
        public boolean onCreate() {
            // Nothing is loaded up front; rows are built on each query.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any uri whose path contains "video" gets video rows, and every other uri gets photo
            // rows. Projection, selection, args and order are ignored, so the app's filters and
            // sort change nothing.
            if (uri.getPath().contains("video")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
                for (File video : videos) {
                    // Date added is lastModified in seconds; ids start at 100 (100 + rows so far);
                    // duration is 10000 ms; size is the file length.
                    cursor.addRow(new Object[]{video.lastModified() / 1000, 100 + cursor.getCount(), video.getPath(), 10000, video.length()});
                }
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.HEIGHT});
            for (File photo : photos) {
                // Ids start at 1 (rows so far + 1), so two photos get ids 1 and 2; the height is
                // fixed at 18.
                cursor.addRow(new Object[]{photo.lastModified() / 1000, cursor.getCount() + 1, photo.getPath(), 18});
            }
            // Each call returns a new cursor built from the current lists.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        /**
         * The provider is read-only: insert returns no uri, and delete and update report zero rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
