/*
 * Shows a full-screen popup for paging through picked photos, toggling their selection and opening
 * an editor on the current one. The constructor filters the caller's list down to type-1 entries
 * and remaps the start index into that filtered list, which both the ViewPager and a horizontal
 * thumbnail strip use as their data. mCurrentIndex is the shared cursor: page swipes, thumbnail
 * taps and edits all read or move it and then call updateViews to refresh the check icon, edit
 * button and counter. Selection changes are written straight into the caller's selected list and
 * into the static original and flash flags on PicPickAlbumActivity. An edit result reaches the
 * window only if the host activity forwards onActivityResult to it.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.minetsh.imaging.IMGEditActivity;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.dataview.model.PhotoInfo;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.frescoutil.FrescoHelper;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPreviewWindow extends PopupWindow {

    private Activity mContext;
    public static final int CLICK_PREVIEW = 1;
    public static final int CLICK_ITEM = 2;
    /**
     * The caller's list, changed in place by the check toggle and by edits, so the caller sees the
     * new selection without anything being returned.
     */
    private List<PhotoInfo> mSelectPhotoInfos;//选中的path
    private List<PhotoInfo> mTotalPhotoInfos;//全部的path
    /**
     * Holds the same PhotoInfo objects as mTotalPhotoInfos, limited to type 1, so a checked flag
     * changed here is also seen through the full list.
     */
    private List<PhotoInfo> mPreviewPhotoInfos;//用于预览的path
    /**
     * Index into mPreviewPhotoInfos, not into the full list; every handler that reads the current
     * photo relies on it staying within that list.
     */
    private int mCurrentIndex;//当前预览图片的下标
    private int mClickType;//点击事件类型
    private final View editV;

    private ViewPager mViewPager;
    private TextView pickV;
    private TextView titleV;
    private View naviBar;
    private ImageView switchView;
    private View toolBar;
    RadioButton radioButton;
    RadioButton flashPicRadioButton;
    private LayoutInflater inflater;
    /**
     * Tapping a photo flips both the top navigation bar and the bottom toolbar, hiding them on one
     * tap and restoring them on the next.
     */
    PhotoViewAttacher.OnPhotoTapListener click = new PhotoViewAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View view, float x, float y) {
            naviBar.setVisibility(naviBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            toolBar.setVisibility(toolBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    };
    private SamplePagerAdapter samplePagerAdapter;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    /**
     * Set just before the editor is launched and read back in onActivityResult; it stays null
     * until the edit button has been used.
     */
    private File editFile;
    private OnPreviewDismiss onPreviewDismiss;

    /**
     * Pixel height above which a photo is shown in the subsampling view instead of PhotoView, and
     * the edit button is hidden.
     */
    private final int MAX_HEIGHT = 4000;

    public PhotoPreviewWindow(Activity context, List<PhotoInfo> mTotalPhotoInfos, List<PhotoInfo> mSelectPhotoInfos, int currentPosition, int clickType, int limitNum, boolean showFlashRadio) {
        super(LayoutInflater.from(context).inflate(R.layout.uikit_g_photo_pop, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        mContext = context;
        mCurrentIndex = currentPosition;
        this.mSelectPhotoInfos = mSelectPhotoInfos;
        mClickType = clickType;
        this.mTotalPhotoInfos = mTotalPhotoInfos;
        this.mPreviewPhotoInfos = new ArrayList<>(this.mTotalPhotoInfos.size());
        // Counts type-2 entries up to the start position so they can be subtracted. Example: types
        // [2, 1, 1] with currentPosition 2 give index 1, a preview list of two items and
        // mCurrentIndex 2 - 1 = 1, which is the same photo in the filtered list.
        int index = 0;
            //只预览type为1的项,当前下标之前type为2的项从下标中扣除
            for (int i = 0; i < this.mTotalPhotoInfos.size(); i++) {
                PhotoInfo photoInfo = this.mTotalPhotoInfos.get(i);
                if (photoInfo.type == 1) {
                    this.mPreviewPhotoInfos.add(photoInfo);
                } else if (photoInfo.type == 2 && i <= currentPosition) {
                    index++;
                }
                // mCurrentIndex still equals currentPosition when i reaches it, so this assignment
                // runs once; afterwards mCurrentIndex is at most currentPosition and no later i
                // matches.
                if (mCurrentIndex == i) {
                    this.mCurrentIndex = currentPosition - index;
                }
            }

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimFade);
        inflater = LayoutInflater.from(context);
        switchView = (ImageView) getContentView().findViewById(R.id.ischecked);
        editV = getContentView().findViewById(R.id.tvEdit);
        mViewPager = (ViewPager) getContentView().findViewById(R.id.pagerview);
        titleV = (TextView) getContentView().findViewById(R.id.navi_title);
        radioButton = (RadioButton) getContentView().findViewById(R.id.radioButton_male);
        flashPicRadioButton = (RadioButton) getContentView().findViewById(R.id.radioButton_flash);
        naviBar = getContentView().findViewById(R.id.navi_bar);
        toolBar = getContentView().findViewById(R.id.toolbar);
        pickV = (TextView) getContentView().findViewById(R.id.pick);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        radioButton.setVisibility("1".equals(siteConfig.globalPicOpenForceCompress)? View.GONE:View.VISIBLE);
        flashPicRadioButton.setVisibility(showFlashRadio? View.VISIBLE:View.GONE);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle state lives in static fields of PicPickAlbumActivity, so the choice
                // carries over to the album screen and to the next preview; the button's checked
                // state is reapplied from that field after each flip.
                PicPickAlbumActivity.isOriginal = !PicPickAlbumActivity.isOriginal;
                radioButton.setChecked(PicPickAlbumActivity.isOriginal);
            }
        });
        flashPicRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicPickAlbumActivity.isFlashPic = !PicPickAlbumActivity.isFlashPic;
                flashPicRadioButton.setChecked(PicPickAlbumActivity.isFlashPic);
            }
        });
        // Initial checked states come from the same static flags, so reopening the preview shows
        // the choice made earlier.
        radioButton.setChecked(PicPickAlbumActivity.isOriginal);
        flashPicRadioButton.setChecked(PicPickAlbumActivity.isFlashPic);
        samplePagerAdapter = new SamplePagerAdapter();
        mViewPager.setPageMargin(IUtil.dip2px(context,10));
        mViewPager.setAdapter(samplePagerAdapter);
        pickV.setText("确定(" + (mSelectPhotoInfos.size()) + ")");
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoInfo photoInfo = mPreviewPhotoInfos.get(mViewPager.getCurrentItem());
                // Blocks only adding: once the selection holds limitNum items, checking another
                // shows a toast, while unchecking stays allowed. Example: limitNum 9 with 9
                // selected gives 9 > 8, so an unchecked photo is refused.
                if ( mSelectPhotoInfos.size() > limitNum -1 && !photoInfo.checked) {
                    IocContainer.getShare().get(IDialog.class).showToastShort(mContext, "一次最多选中"+limitNum+"张图片" );
                    return;
                }

                photoInfo.checked = !photoInfo.checked;
                if (photoInfo.checked) {
                    // The contains check keeps a photo that is already in the caller's list from
                    // being added twice.
                    if(!mSelectPhotoInfos.contains(photoInfo)) {
                        mSelectPhotoInfos.add(photoInfo);
                    }
                } else {
                    mSelectPhotoInfos.remove(photoInfo);
                }
                pickV.setText("确定(" + (mSelectPhotoInfos.size()) + ")");
                updateViews();
            }
        });
        // This runs before the page-change listener is attached, so onPageSelected does not fire
        // for the start page and updateViews is called by hand next.
        mViewPager.setCurrentItem(mCurrentIndex);
        updateViews();
        pickV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() already reports code 0 to the listener, so a confirm tap delivers 0
                // and then 1.
                dismiss();
                if(onPreviewDismiss!=null){
                    onPreviewDismiss.onDismiss(1);
                }
            }
        });

        getContentView().findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As dismiss() itself reports 0, the back button makes the listener see code 0
                // twice.
                dismiss();
                if(onPreviewDismiss!=null){
                    onPreviewDismiss.onDismiss(0);
                }
            }
        });

        RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerview);
        //初始化图片列表
        if(mClickType == CLICK_ITEM){
            recyclerView.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerCommonAdapter = new RecyclerCommonAdapter<PhotoInfo>(getActivity(), R.layout.item_photo_preview, mPreviewPhotoInfos) {

            @Override
            protected void convert(RecyclerViewHolder holder, PhotoInfo item, int pos) {
                FrescoImageView frescoImageView = (FrescoImageView) holder.getView(R.id.thumbnail);
                frescoImageView.loadLocalImage(item.getName(), R.color.image_def);
                // Only the thumbnail at mCurrentIndex gets the blue stroke; the others get a
                // transparent background so a rebound row loses an old highlight.
                holder.setBackgroundRes(R.id.select, mCurrentIndex == pos ? R.drawable.btn_rectangle_stroke_blue : R.color.transparent);
            }
        };
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Both the old and the new row are notified; the rebind runs after mCurrentIndex
                // has been updated, so the old row drops its border and the new one gains it.
                // Setting the pager item then fires onPageSelected, which refreshes the header
                // through updateViews.
                recyclerCommonAdapter.notifyItemChanged(mCurrentIndex);
                recyclerCommonAdapter.notifyItemChanged(position);
                mCurrentIndex = position;
                mViewPager.setCurrentItem(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerView.setAdapter(recyclerCommonAdapter);
        recyclerView.smoothScrollToPosition(mCurrentIndex);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Same old-and-new notification as the thumbnail click, keeping the strip's
                // highlight and scroll position in step with swipes.
                recyclerCommonAdapter.notifyItemChanged(mCurrentIndex);
                recyclerCommonAdapter.notifyItemChanged(i);
                mCurrentIndex = i;
                updateViews();
                recyclerView.smoothScrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        editV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(mContext, IMGEditActivity.class);
                    // The editor gets the current file as a file URI and a save path from
                    // FileUtil.getPictureFile; its result goes to mContext under request code
                    // 4168, so the host activity must pass it to onActivityResult here.
                    intent.putExtra("IMAGE_URI", Uri.fromFile(new File(mPreviewPhotoInfos.get(mCurrentIndex).getName())));
                    // editFile records where the editor saves its output; onActivityResult applies
                    // it when the editor returns RESULT_OK for this request.
                    editFile = FileUtil.getPictureFile(mPreviewPhotoInfos.get(mCurrentIndex).getName());
                    intent.putExtra("IMAGE_SAVE_PATH", editFile.getAbsolutePath());
                    mContext.startActivityForResult(intent, 4168);
                }catch (Exception e){
                }
            }
        });

    }

    /**
     * Only a RESULT_OK result for request code 4168 is applied; the current preview entry is
     * switched to the edited file path and selected automatically.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null editFile means the editor was never launched from this window.
        if(requestCode == 4168 && resultCode == Activity.RESULT_OK && editFile!=null) {
            PhotoInfo photoInfo = mPreviewPhotoInfos.get(mCurrentIndex);
            photoInfo.setName(editFile.getAbsolutePath());
            if (!photoInfo.checked) {
                photoInfo.checked = true;
                if(!mSelectPhotoInfos.contains(photoInfo)) {
                    mSelectPhotoInfos.add(photoInfo);
                }
            }
            pickV.setText("确定(" + (mSelectPhotoInfos.size()) + ")");
            updateViews();
            // Since getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every
            // pager page, and the current one reloads from the new path.
            samplePagerAdapter.notifyDataSetChanged();
            recyclerCommonAdapter.notifyItemChanged(mCurrentIndex);
        }
    }

    /********************************
     * 更新UI
     *****************************************/
    public void updateViews() {

        // Needs a non-empty preview list and an in-range mCurrentIndex; with an empty list this
        // get throws, already during construction.
        PhotoInfo path = mPreviewPhotoInfos.get(mCurrentIndex);
        switchView.setImageResource(path.checked ? R.drawable.checkbox_f : R.drawable.checkbox_n);
        // INVISIBLE rather than GONE keeps the button's space in the layout. Editing is offered
        // only when imageType is not 2 and the height is at most MAX_HEIGHT, e.g. a 4000 px tall
        // photo is editable and a 4001 px one is not.
        editV.setVisibility(path.imageType == 2||path.getHeight()> MAX_HEIGHT? View.INVISIBLE:View.VISIBLE);
        // One-based counter over the filtered list, e.g. "2/5" for mCurrentIndex 1 of five
        // previews.
        titleV.setText((mCurrentIndex + 1) + "/" + mPreviewPhotoInfos.size());

    }

    /********************************
     * 内部pagerview adapter
     *****************************************/
    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPreviewPhotoInfos.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            String path = mPreviewPhotoInfos.get(position).getName();
            View inflate = inflater.inflate(R.layout.uilit_item_pager_image, container, false);
            PhotoView photoView = (PhotoView) inflate.findViewById(net.duohuo.core.R.id.image);
            SubsamplingScaleImageView imageViewBig = (SubsamplingScaleImageView) inflate.findViewById(R.id.image_item_big);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.loading);
            //超高的图片用大图控件加载
            if(mPreviewPhotoInfos.get(position).getHeight()> MAX_HEIGHT){
                imageViewBig.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                FrescoHelper.loadBigImage(getActivity(), imageViewBig, path, R.drawable.ic_launcher);
            }else{
                imageViewBig.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                loadLocalImage(photoView,progressBar,path);
            }
            container.addView(inflate, 0);
            inflate.setId(position);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager to destroy and recreate every page on
            // notifyDataSetChanged, which is how an edited photo is redrawn.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }
    }

    /**
     * Decodes the file on a ThreadWorker background task through PhotoUtil.getLocalImage with 1000
     * by 1000 arguments, then shows it in the PhotoView from doInUI.
     */
    public void loadLocalImage(final PhotoView photoImage, final ProgressBar spinner, final String url) {
        photoImage.setOnPhotoTapListener(click);
        photoImage.setMaximumScale(5);
        // The tag records which path this view is waiting for; doInUI compares it before showing
        // the bitmap, so a late result for a different path is not shown.
        photoImage.setTag(url);
        spinner.setVisibility(View.VISIBLE);
        ThreadWorker.execute(new Task(IocContainer.getShare().getApplicationContext()) {
            Bitmap bitmap;

            @Override
            public void doInBackground() {
                super.doInBackground();
                File file = new File(url);
                try {
                    // If decoding throws, bitmap stays null and doInUI still hides the spinner.
                    bitmap = PhotoUtil.getLocalImage(file, 1000, 1000);
                } catch (Exception e) {
                }
            }

            @Override
            public void doInUI(Object from, Integer what) {
                spinner.setVisibility(View.GONE);
                if (url.equals(photoImage.getTag())) {
                    photoImage.setImageBitmap(bitmap);
                }
            }
        });
    }

    public Context getActivity() {
        return mContext;
    }

    /**
     * Every dismissal reports code 0 to the listener before the popup closes, including dismissals
     * started by PopupWindow itself.
     */
    @Override
    public void dismiss() {
        if(onPreviewDismiss!=null){
            onPreviewDismiss.onDismiss(0);
        }
        super.dismiss();
    }

    public void setOnPreviewDismiss(OnPreviewDismiss onPreviewDismiss) {
        this.onPreviewDismiss = onPreviewDismiss;
    }

    /**
     * Code 1 is sent only by the confirm button; code 0 comes from every dismissal.
     */
    public interface OnPreviewDismiss{
        void onDismiss(int code);
    }
}
