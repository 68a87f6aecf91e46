/*
 * Builds its own two-pane layout, with the chosen picture on top and below it a four-column grid
 * of every image in MediaStore, newest first. A tap in the grid decodes that picture at a size
 * near the top pane, hides the grid and tells an IActivityCoverCallback host. The host later reads
 * the picked file's own path through onClickSave and toggles the grid with switchStyle.
 */
package net.duohuo.magappx.video.fragment;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.video.videoedit.IActivityCoverCallback;

/**
 * Picks the cover of a video from the pictures on the device: the chosen picture is shown large,
 * the grid of pictures below it opens and closes with the title arrow.
 */
public class UploadVideoCoverFragment extends Fragment implements IPhotoFragmentCallback {
    private final List<String> paths = new ArrayList<>();
    private ImageView chosenV;
    private GridView gridV;
    /**
     * Path of the tapped picture; it stays empty until a tap, so onClickSave returns an empty
     * string before then.
     */
    private String chosen = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        chosenV = new ImageView(inflater.getContext());
        chosenV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(chosenV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        gridV = new GridView(inflater.getContext());
        gridV.setNumColumns(4);
        layout.addView(gridV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Cleared first so that a recreated view does not list each picture twice.
        paths.clear();
        // A failed query is swallowed and leaves the grid with whatever paths were read before the
        // failure.
        try (Cursor cursor = inflater.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (Exception e) {
        }
        // Resource id 0 is never inflated, because getView builds every cell itself.
        gridV.setAdapter(new ArrayAdapter<String>(inflater.getContext(), 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Thumbnails are decoded at one eighth of each side, which is one sixty-fourth of
                // the pixels, on the UI thread each time a cell is shown.
                options.inSampleSize = 8;
                imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
                return imageView;
            }
        });
        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen = paths.get(position);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // If the top pane has not been measured yet, its width and height are 0,
                // sampleSize returns 1 and the picture is decoded at full size.
                options.inSampleSize = sampleSize(chosen, chosenV.getWidth(), chosenV.getHeight());
                chosenV.setImageBitmap(BitmapFactory.decodeFile(chosen, options));
                gridV.setVisibility(View.GONE);
                if (getActivity() instanceof IActivityCoverCallback) {
                    ((IActivityCoverCallback) getActivity()).onClickAlbumItem();
                }
            }
        });
        return layout;
    }

    /**
     * Returns the largest power of two that keeps the decoded size at or above the request on both
     * sides. Example: a 4000x3000 file for a 1000x750 pane gives 2, then 4 because 1000x750 still
     * fits, and stops at 8 because 500 is too narrow, so it returns 4. An unreadable file leaves
     * outWidth at -1 and returns 1.
     */
    private static int sampleSize(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0
                && bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    @Override
    public void switchStyle() {
        gridV.setVisibility(gridV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public String onClickSave() {
        return chosen;
    }
}
