/*
 * Backs a picker grid of album photos and videos, with an optional live camera preview tile in
 * front. When iscamera is 1, adapter position 0 is the camera tile and each later position maps to
 * the underlying item at position minus one. getCount, getTItemId, getView, changeChecked and
 * bindView all apply that offset. The checked list keeps the selection in tap order.
 * hasSelectVideo, single and limitNum decide which taps changeChecked accepts, and bindView reads
 * the same state to draw order badges and blocking overlays. The SurfaceHolder callbacks open and
 * release the shared camera field on background tasks.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zxing.camera.CameraManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.dataview.model.PhotoInfo;

public class PhotoAdapter extends PickPicAdapter<PhotoInfo> implements SurfaceHolder.Callback {

    /**
     * Selected items in the order they were tapped; bindView numbers badges from this order and
     * getSelected serializes in it.
     */
    List<PhotoInfo> checked = new ArrayList();
    boolean single = false;

    Activity mContext;

    /**
     * Either 0 or 1, used both as the position offset for the camera tile and as the view type of
     * album tiles.
     */
    int iscamera = 0;
    /**
     * Tile height in pixels: a quarter of the screen width after 2dp is taken off, e.g. (1080 - 6)
     * / 4 = 268 on a 1080px screen at density 3.
     */
    int picwidth;

    //是否选择视频
    boolean hasSelectVideo = false;

    public boolean isSelectVideo() {
        return hasSelectVideo;
    }

    /**
     * 2 while a video is selected, otherwise 1, the same codes PhotoInfo.type uses for video and
     * image.
     */
    public int getMediaType() {
        return isSelectVideo() ? 2 : 1;
    }

    public void setHasSelectVideo(boolean hasSelectVideo) {
        this.hasSelectVideo = hasSelectVideo;
    }
    public void setSingleChecked() {
        single = true;
    }
    public boolean isSingle() {
        return single;
    }
    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    /**
     * Each entry carries path, type and duration; the result is an empty array when nothing is
     * checked.
     */
    public JSONArray getSelected() {
        JSONArray arr = new JSONArray();
        for (PhotoInfo photoInfo : checked) {
            JSONObject jo = new JSONObject();
            jo.put("path", photoInfo.getName());
            jo.put("type", photoInfo.type);
            jo.put("duration", photoInfo.duration);

            arr.add(jo);
        }
        return arr;
    }

    public PhotoAdapter(Activity context, int iscamera) {
        super(context, R.layout.pick_pick_item_photo_pick);
        this.mContext = context;
        this.iscamera = iscamera;
        this.picwidth = (IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 2.0F)) / 4;
        // The camera tile is inflated once here and reused for every getView at position 0, so the
        // surface callbacks are registered only once.
        if (iscamera == 1) {
            cameraPreV = LayoutInflater.from(mContext).inflate(R.layout.pic_pick_item_camera, null);
            surfaceView = (SurfaceView) cameraPreV.findViewById(R.id.preview_view);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }


    @Override
    public int getViewTypeCount() {
        // With the camera there are two types, 0 for the preview and 1 for album tiles; without it
        // getItemViewType returns 0 everywhere, so one type suffices.
        return iscamera + 1;
    }

    @Override
    public int getCount() {
        return super.getCount() + iscamera;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return iscamera;
    }

    @Override
    public String getTItemId(int position) {
        return super.getTItemId(position - iscamera);
    }


    public void changeChecked(View view, int position) {
        PhotoInfo photoInfo = getTItem(position - iscamera);

        // Once a video is chosen, any attempt to check another item is refused; unchecking still
        // passes, so the video can be deselected.
        if (hasSelectVideo && !photoInfo.checked) {
            IocContainer.getShare().get(IDialog.class).showToastShort(mContext, "已经选择了一段视频，不能再添加了");
            return;
        }

        // A video cannot join an existing selection of any size.
        if (checked.size() > 0 && photoInfo.type == 2 && !photoInfo.checked) {
            // 不能同时选择图片和视频
            IocContainer.getShare().get(IDialog.class).showToastShort(mContext, " 不能同时选择图片和视频");
            return;
        }

        // Blocks checking when the count has reached limitNum, e.g. with the default 9, a tenth
        // tap is refused; unchecking is never blocked here.
        if (checked.size() > limitNum - 1 && !photoInfo.checked) {
            IocContainer.getShare().get(IDialog.class).showToastShort(mContext, "一次最多选中" + limitNum + "张图片");
            return;
        }
        photoInfo.checked = !photoInfo.checked;

        if (photoInfo.type == 2) {
            // Follows the video's own state, so unchecking the video clears the lock on other
            // items.
            hasSelectVideo = photoInfo.checked;
        }
        // In single mode the earlier pick is unchecked and dropped before the new one is added, so
        // at most one item stays selected.
        if (single && checked.size() > 0) {
            checked.get(0).checked = false;
            checked.clear();
        }
        if (photoInfo.checked) {
            checked.add(photoInfo);
        } else {
            checked.remove(photoInfo);
        }
        notifyDataSetChanged();
        // Choosing or clearing a video hands straight back to the hosting activity; mContext must
        // be a PicPickAlbumActivity here.
        if (photoInfo.type == 2) {
            ((PicPickAlbumActivity) mContext).onPickClick();
        }
    }

    public List<PhotoInfo> getChecked() {
        return checked;
    }

    public int limitNum = 9;// 一次带选择图片最多为9张

    SiteConfig config = Ioc.get(SiteConfig.class);

    public interface OnSelectListener {
        public void onSelect(View view, int index);
    }

    private OnSelectListener onSelectListener;

    /**
     * Reads the tags set in bindView: the Integer tag is the adapter position including the camera
     * offset, and the keyed tag is the tile's root view.
     */
    View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (onSelectListener != null) {
                int index = (Integer) v.getTag();
                View checkBoxV = (View) v.getTag(R.id.item_check_box);
                onSelectListener.onSelect(checkBoxV, index);
            }
        }
    };

    View cameraPreV;
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;

    Camera camera;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView at position 0 is returned unchanged; it can only be the camera
        // tile, since that is the sole view of type 0.
        if (iscamera == 1) {
            if (convertView == null && position == 0) {
                convertView = cameraPreV;
                ViewGroup viewGroup = (ViewGroup) convertView;
                View childV = viewGroup.getChildAt(0);
                ViewGroup.LayoutParams params = childV.getLayoutParams();
                params.height = picwidth;
                childV.setLayoutParams(params);
            }
            if (position == 0) {
                return convertView;
            }
        }
        // Album positions are shifted back by one when the camera tile is present.
        return super.getView(position - iscamera, convertView, parent);
    }

    /**
     * Builds a plain text tile from the item layout: square height, hidden mark and the text icon
     * on the link colour.
     */
    View bindPostText(View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(mResource, null);
        }
        ViewGroup viewGroup_ = (ViewGroup) view;
        View childV = viewGroup_.getChildAt(0);
        ViewGroup.LayoutParams params = childV.getLayoutParams();
        params.height = picwidth;
        childV.setLayoutParams(params);
        ImageView img = (ImageView) view.findViewById(R.id.pic);
        View mark = view.findViewById(R.id.mark);
        mark.setVisibility(View.GONE);
        img.setBackgroundResource(R.color.link);
        img.setImageResource(R.drawable.icon_text);
        return view;
    }


    @Override
    public void bindView(View view, int position, PhotoInfo t) {
        ViewGroup viewGroup = (ViewGroup) view;
        View childV = viewGroup.getChildAt(0);
        ViewGroup.LayoutParams params = childV.getLayoutParams();
        params.height = picwidth;
        childV.setLayoutParams(params);
        ImageView img = (ImageView) view.findViewById(R.id.pic);
        // Cleared before loading so a recycled tile does not keep the previous picture.
        img.setImageBitmap(null);

        t.getBitmap(img);
        View videotag = view.findViewById(R.id.videotag);
        TextView videotime = (TextView) view.findViewById(R.id.videotime);
        TextView check = (TextView) view.findViewById(R.id.check);
        View imageTag = view.findViewById(R.id.image_type);
        // Videos show their duration and hide the order badge; images show the badge and the
        // image_type tag when imageType is 2.
        if (t.type == 2) {
            videotag.setVisibility(View.VISIBLE);
            videotime.setText(t.getMinuteAndSecond());
            videotime.setVisibility(View.VISIBLE);
            check.setVisibility(View.GONE);
            imageTag.setVisibility(View.GONE);
        } else {
            videotag.setVisibility(View.GONE);
            videotime.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
            imageTag.setVisibility(t.imageType == 2 ? View.VISIBLE : View.GONE);
        }
        View uncheckableView = view.findViewById(R.id.uncheckable);
        // With a video chosen, every non-video is covered; with images chosen, only type 1 items
        // stay open; with nothing chosen, nothing is covered.
        if (hasSelectVideo) {
            uncheckableView.setVisibility(t.type == 2 ? View.GONE : View.VISIBLE);
        } else if (checked.size() > 0) {
            uncheckableView.setVisibility(t.type == 1 ? View.GONE : View.VISIBLE);
        } else {
            uncheckableView.setVisibility(View.GONE);
        }
        View mark = view.findViewById(R.id.mark);
        mark.setVisibility(t.checked ? View.VISIBLE : View.GONE);
        if (t.checked) {
            // Badge numbers are 1-based positions in the checked list.
            check.setText((checked.indexOf(t) + 1) + "");
        } else {
            check.setText("");
        }
        check.setBackgroundResource(t.checked ? R.drawable.select_picture_btn_choose_f
                : R.drawable.select_picture_btn_not_to_choose_n);

        // Click handling is wired only when a listener exists, so setOnSelectListener must be
        // called before tiles are bound.
        if (onSelectListener != null) {
            // Adds the offset back because changeChecked subtracts it again.
            check.setTag(position + iscamera);
            check.setTag(R.id.item_check_box, view);
            check.setOnClickListener(onClick);
        }
    }


    /**
     * Releases any camera still held, then opens the default camera off the UI thread; if opening
     * fails, camera stays null and no preview starts.
     */
    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        ThreadWorker.execute(new Task(mContext) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                if (camera != null) {
                    try {
                        camera.stopPreview();
                        camera.release();
                    } catch (Exception e) {

                    }
                }
                try {
                    camera = Camera.open();
                } catch (RuntimeException e) {
                    camera = null;
                }
                if (camera == null) {
                    return;
                }
                // Rotates the preview for a portrait grid.
                camera.setDisplayOrientation(90); //旋转90度
                try {
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doInUI(Object o, Integer integer) {

            }
        });

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Releases the camera off the UI thread; failures, including a null camera, are swallowed.
     */
    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        ThreadWorker.execute(new Task(mContext) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                try {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                } catch (Exception e) {

                }
            }

            @Override
            public void doInUI(Object o, Integer integer) {

            }
        });
    }


    /**
     * Releases synchronously on the caller's thread so the camera is freed before the activity
     * pauses; a null camera is ignored through the catch.
     */
    public void onPause() {
        try {
            camera.stopPreview();
            camera.release();
            camera = null;
        } catch (Exception e) {

        }
    }

    /**
     * Opens the driver through CameraManager, then also opens and previews the back camera on API
     * 9 and above; any IO or runtime failure returns quietly.
     */
    private void initCamera() {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                Camera mCamra = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                mCamra.startPreview();
            }
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
    }


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
