/*
 * A full-screen popup that pages through a comma-separated list of pictures, either remote URLs
 * starting with "http" or local file paths, with a horizontal thumbnail strip kept in step with
 * the pager. The constructor splits the input into two lists: pics, which shrinks as the user
 * deletes, and originPics, which keeps the input order so that picstatus can mark deletions by
 * their original index. Deleting rebuilds the pager adapter. The edit button starts
 * IMGEditActivity with request code 4168, so the host activity must pass its result to
 * onActivityResult to swap in the edited file. dismiss notifies the registered listeners before
 * closing.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.minetsh.imaging.IMGEditActivity;

import net.duohuo.core.dialog.DialogCallBack;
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
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@Deprecated
public class LocalPreViewWindow extends PopupWindow {
	/**
	 * Any string with this prefix, including "https" URLs, is loaded as a remote image, and
	 * everything else is read as a local file path.
	 */
	public final  String HTTP = "http";
	/**
	 * Only this type shows the toolbar group holding the edit button; the default type of -1 hides
	 * it.
	 */
	public static final int TYPE_LONG_POST_EDIT = 3;

	Activity mContext;
	ViewPager mViewPager;
	private int mCurrentIndex;
	OnPreviewDismiss onPreviewDismiss;
	private OnLongPostDismissListener onLongPostDismissListener;
	OnClickDeleteListener onClickDeleteListener;
	private SamplePagerAdapter mSimplePagerAdapter;
	View naviBar;
	ImageView switchView;
	/**
	 * One slot per input picture, indexed like originPics; 1 marks a deleted picture and 0 a kept
	 * one. Callers read it through getStatus.
	 */
	int[] picstatus;
	/**
	 * The live list behind both the pager and the thumbnail strip, so every change to it must be
	 * followed by an adapter refresh.
	 */
	List<String> pics = new ArrayList<String>(20);
	List<String> originPics = new ArrayList<>(20);
	private RecyclerCommonAdapter<String> recyclerCommonAdapter;
	/**
	 * The save path handed to the editor; it is set when the edit button is tapped and cleared
	 * once a result arrives, so null means no edit is pending.
	 */
	private File editFile;
	View toolbarGroup;

	/**
	 * Uses type -1, which keeps the edit toolbar hidden.
	 */
	public LocalPreViewWindow(Context context, String pic, int currentIndex) {
		this(context, pic, currentIndex, -1);
	}

	public LocalPreViewWindow(Context context, String pic, int currentIndex, int type) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_local_preview,
				null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		mContext = (Activity) context;
		mCurrentIndex = currentIndex;
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		// An empty input closes the window before any view is wired. No listener can be registered
		// yet at this point, so dismiss sends no callbacks.
		if (TextUtils.isEmpty(pic)) {
			dismiss();
			return;
		}
		mCurrentIndex = currentIndex;
		setAnimationStyle(R.style.AnimFade);
		// For example, "a.jpg,b.jpg" gives pics and originPics of size 2 and a two-slot picstatus.
		String[] pics2 = pic.split(",");
		for (int i = 0; i < pics2.length; i++) {
			pics.add(pics2[i]);
			originPics.add(pics2[i]);
		}
		picstatus = new int[pics2.length];
		toolbarGroup=getContentView().findViewById(R.id.toolbar_group);
		if(type != TYPE_LONG_POST_EDIT){
			toolbarGroup.setVisibility(View.GONE);
		}else{
			toolbarGroup.setVisibility(View.VISIBLE);
		}
		switchView = getContentView().findViewById(R.id.navi_action);
		switchView.setImageResource(R.drawable.release_picture_preview_delete);
		switchView.setVisibility(View.VISIBLE);
		mViewPager = (ViewPager) getContentView().findViewById(R.id.pagerview);
		mSimplePagerAdapter = new SamplePagerAdapter();
		mViewPager.setAdapter(mSimplePagerAdapter);
		mViewPager.setPageMargin(IUtil.dip2px(context,10));
		final TextView titleV = getContentView().findViewById(R.id.navi_title);
		titleV.setText("1/" + pics.size());
		naviBar = getContentView().findViewById(R.id.navi_bar);
		switchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Ioc.get(IDialog.class).showDialog(mContext, "提示", "要删除这张图片吗？", new DialogCallBack() {
					@Override
					public void onClick(int select) {
						// A select value of -1 is taken as confirmation of the delete.
						if(select == -1){
							int clickIndex = mViewPager.getCurrentItem();
							// The visible index is mapped back to the original one before the
							// removal. For example, with originPics [a,b,c] and pics [a,c],
							// deleting c at visible index 1 sets picstatus[2].
							picstatus[originPics.indexOf(pics.get(clickIndex))] = 1;
							pics.remove(clickIndex);
							// When a delete listener is set, it is told of the delete and the
							// window closes without refreshing.
							if(onClickDeleteListener != null){  //编辑长博回调指定
								onClickDeleteListener.onDeletelClick();
								dismiss();
							}else{  //删除单图指定
								if(pics.size() == 0){
									dismiss();
									return;
								}
								// Deleting the last page moves back one. For example, with 3
								// pictures, deleting index 2 leaves size 2 and clickIndex becomes
								// 1.
								if(clickIndex == pics.size()){
									clickIndex--;
								}
								titleV.setText((clickIndex == 0 ? "1/" : clickIndex + "/") + pics.size());
								// A new adapter is set instead of calling notifyDataSetChanged,
								// because PagerAdapter's default getItemPosition keeps existing
								// pages and would show stale images.
								notifyRefreshAdapter(clickIndex);
								recyclerCommonAdapter.notifyDataSetChanged();
							}
						}

					}

				});

			}
		});
		mViewPager.setCurrentItem(currentIndex);
		getContentView().findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		RecyclerView recyclerView = getContentView().findViewById(R.id.recyclerview);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		// Shares the pics list with the pager. The blue frame marks the row whose position equals
		// mCurrentIndex.
		recyclerCommonAdapter = new RecyclerCommonAdapter<String>(getActivity(), R.layout.item_photo_preview, pics) {

			@Override
			protected void convert(RecyclerViewHolder holder, String item, final int position) {
				FrescoImageView v = (FrescoImageView) holder.getView(R.id.thumbnail);
				if (item.startsWith(HTTP)) {
					v.loadView(item, R.color.image_def);
				} else {
					v.loadLocalImage(item, R.color.image_def);
				}
				holder.setBackgroundRes(R.id.select, mCurrentIndex == position ? R.drawable.btn_rectangle_stroke_blue : R.color.transparent);
			}
		};
		recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
					// Only the old and new rows are rebound. mCurrentIndex changes before
					// setCurrentItem, so the resulting onPageSelected sees the new index.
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
		//选择事件
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int i) {

			}

			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				titleV.setText((position + 1) + "/" + pics.size());
				// The previously selected row is rebound before mCurrentIndex is overwritten
				// below, which clears its frame.
				recyclerCommonAdapter.notifyItemChanged(mCurrentIndex);
				recyclerCommonAdapter.notifyItemChanged(position);
				//移动recyclerview
				recyclerView.smoothScrollToPosition(position);
				mCurrentIndex = position;
			}
		});

		getContentView().findViewById(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					Intent intent = new Intent(mContext, IMGEditActivity.class);
					// Any exception during the launch is swallowed, so nothing opens and the
					// window stays as it was.
					intent.putExtra("IMAGE_URI", Uri.fromFile(new File(pics.get(mCurrentIndex))));
					// The editor saves to this path; it is kept in a field so onActivityResult can
					// put it into both lists.
					editFile = FileUtil.getPictureFile(pics.get(mCurrentIndex));
					intent.putExtra("IMAGE_SAVE_PATH", editFile.getAbsolutePath());
					mContext.startActivityForResult(intent, 4168);
				}catch (Exception e){

				}
			}
		});
	}

	/**
	 * A fresh adapter forces every page to be built again from pics, and the pager jumps to
	 * currentIndex without animation.
	 */
	private void notifyRefreshAdapter(int currentIndex) {
		if (mSimplePagerAdapter != null) {
			mSimplePagerAdapter = null;
		}
		mSimplePagerAdapter = new SamplePagerAdapter();
		mViewPager.setAdapter(mSimplePagerAdapter);
		mViewPager.setCurrentItem(currentIndex, false);
	}


	/**
	 * Must be called by the host activity. Only request code 4168 with a pending editFile is
	 * handled.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 4168 && editFile != null){
			// A successful edit replaces the current picture with the edit target path; the
			// adapter is set again so the open page reloads from the new path.
			if(resultCode == Activity.RESULT_OK){
				// The original slot is looked up before pics.set, while the old path can still
				// match; when it is not found (index -1), originPics stays unchanged.
				int originIndex = originPics.indexOf(pics.get(mCurrentIndex));
				if(originIndex >= 0){
					originPics.set(originIndex, editFile.getAbsolutePath());
				}
				pics.set(mCurrentIndex ,editFile.getAbsolutePath() );
				notifyRefreshAdapter(mCurrentIndex);
				recyclerCommonAdapter.notifyItemChanged(mCurrentIndex);
			}
			// Cleared after any result, including a cancel, so a later stray result is ignored.
			editFile = null;
		}
	}


	/**
	 * A tap on any page shows or hides the navigation bar.
	 */
	PhotoViewAttacher.OnPhotoTapListener click = new PhotoViewAttacher.OnPhotoTapListener() {

		@Override
		public void onPhotoTap(View view, float x, float y) {
			naviBar.setVisibility(naviBar.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
		}

	};

	public void setOnPreviewDismiss(OnPreviewDismiss onPreviewDismiss) {
		this.onPreviewDismiss = onPreviewDismiss;
	}
	/**
	 * Returns the live array, so later deletions show up in an array that was fetched earlier.
	 */
	public int[] getStatus() {
		return picstatus;
	}

	/**
	 * Builds one zoomable page per entry of pics.
	 */
	class SamplePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pics.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position) {

			final String url = pics.get(position);
			final View imageLayout = LayoutInflater.from(mContext).inflate(
					R.layout.uilit_item_pager_image, container, false);

			final ImageView imageView = (PhotoView) imageLayout
					.findViewById(net.duohuo.core.R.id.image);

			( (PhotoView) imageView).setOnPhotoTapListener(click);

			( (PhotoView) imageView).setOnPhotoTapListener(click);
			( (PhotoView) imageView).setMaximumScale(5);
			final ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.loading);

			// Remote images are loaded directly. Local files are decoded on a worker thread while
			// the spinner shows.
			if (url.startsWith(HTTP)) {
				( (PhotoView) imageView).loadView(url, R.color.image_def);
			} else {
				// The tag is checked when decoding finishes, so the bitmap is set only if the view
				// is still tagged with this path.
				imageView.setTag(url);
				spinner.setVisibility(View.VISIBLE);
				ThreadWorker.execute(new Task(IocContainer.getShare()
						.getApplicationContext()) {
					Bitmap bt;

					@Override
					public void doInBackground() {
						super.doInBackground();
						File filec = new File(url);
						try {
							// A decode failure leaves bt null, so the page is given a null bitmap
							// and shows no image.
							bt = PhotoUtil.getLocalImage(filec, 1000, 1000);
						}catch (Exception e){

						}
					}

					@Override
					public void doInUI(Object i, Integer integer) {
						spinner.setVisibility(View.GONE);
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bt);
						}
					}
				});

			}

			( (ViewPager) container).addView(imageLayout, 0);
			// Each page view gets its position as its view id.
			imageLayout.setId(position);

			return imageLayout;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view returned by instantiateItem is the page key, which is why isViewFromObject
			// compares by identity.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	public Context getActivity() {
		return mContext;
	}

	@Override
	public void dismiss() {
		if (onPreviewDismiss != null) {
			onPreviewDismiss.onDismiss(0);
		}
		if(onLongPostDismissListener != null && pics.size() > 0 ){
			onLongPostDismissListener.onDismiss(pics.get(0));
		}
		super.dismiss();

	}

	public interface OnPreviewDismiss{
		void onDismiss(int status);
	}
	public interface OnLongPostDismissListener{
		void onDismiss(String clid);
	}
	// 删除回调接口
	public interface OnClickDeleteListener{
		void onDeletelClick();
	}

	public void setOnLongPostDismissListener(OnLongPostDismissListener onLongPostDismissListener) {
		this.onLongPostDismissListener = onLongPostDismissListener;
	}

	public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener){
		this.onClickDeleteListener =  onClickDeleteListener;
	}
}
