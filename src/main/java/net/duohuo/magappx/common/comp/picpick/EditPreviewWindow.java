/*
 * Shows a full-screen popup that previews the picture items of a mixed list. It has a swipeable
 * pager, a horizontal thumbnail strip, and delete and edit actions. The constructor filters the
 * caller's list down to pictures and translates the start index. The pager, the strip and the
 * title all read the filtered list and the shared current index, which page selection and
 * thumbnail taps keep in step. Deleting sets the item's editType to 2 in the caller's list; a
 * finished edit, passed in by the host through onActivityResult, replaces the item's url and sets
 * editType to 1.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.view.RichContent.Pic;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class EditPreviewWindow extends PopupWindow{
	/**
	 * Holds only the items whose isPic is set. The pager and the thumbnail strip show this list,
	 * and mCurrentIndex indexes into it.
	 */
	List<Pic> mPreviewPics=new ArrayList<Pic>(20);
	/**
	 * The constructor replaces this with the caller's own list, so editType and url changes made
	 * here are seen by the caller.
	 */
	List<Pic> mTotalPics=new ArrayList<Pic>(20);
	Activity mContext;
	ViewPager mViewPager;
	View naviBar;
	/**
	 * A position in mPreviewPics, not in the full list. The edit action, the thumbnail highlight
	 * and onActivityResult all read it.
	 */
	private int mCurrentIndex;
	/**
	 * The save path given to the edit page. It stays null until an edit page is opened, which
	 * onActivityResult checks.
	 */
	private File editFile;
	private SamplePagerAdapter mSimplePagerAdapter;
	View toolbarGroup;
	ImageView switchView;
	private RecyclerCommonAdapter recyclerCommonAdapter;
	private OnLongPostDismissListener onLongPostDismissListener;
	OnClickDeleteListener onClickDeleteListener;
	OnPreviewDismiss onPreviewDismiss;

	public EditPreviewWindow (Context context, final List<Pic> originPics, int currentIndex, boolean addTitle) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_upload_preview, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		setAnimationStyle(R.style.AnimFade);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mCurrentIndex=currentIndex;
		mContext= (Activity) context;
		mCurrentIndex =currentIndex;
		mTotalPics = originPics;

		// Only real pictures are previewed; shift the start index by the skipped items before it
		int offset=0;
		for(int i=0;i<originPics.size();i++){
			Pic pic=originPics.get(i);
			if (pic.isPic) {
                mPreviewPics.add(pic);
            }else{
                if(i<=currentIndex){
                    offset++;
                }
            }

			// Example: for items [pic, text, pic] with start 2, the text item at 1 makes offset 1,
			// so the pager opens at 1, the second picture. After the shift, mCurrentIndex is below
			// every later i, so this branch runs only once.
			if(mCurrentIndex ==i){
				mCurrentIndex = mCurrentIndex -offset;
			}
		}
		toolbarGroup=this.getContentView().findViewById(R.id.toolbar_group);
		switchView = getContentView().findViewById(R.id.navi_action);
		switchView.setImageResource(R.drawable.release_picture_preview_delete);
		switchView.setVisibility(View.VISIBLE);
		mViewPager = (ViewPager) this.getContentView().findViewById(R.id.pagerview);
		mSimplePagerAdapter = new SamplePagerAdapter();
		mViewPager.setAdapter(mSimplePagerAdapter);
		mViewPager.setPageMargin(IUtil.dip2px(context, 10));
		final TextView titleV = (TextView) this.getContentView().findViewById(R.id.navi_title);
		titleV.setText(mCurrentIndex+1+"/"+mPreviewPics.size());
		naviBar=this.getContentView().findViewById(R.id.navi_bar);
		switchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Ioc.get(IDialog.class).showDialog(mContext, "提示", "要删除这张图片吗？", new DialogCallBack() {
					@Override
					public void onClick(int index) {
						if(index == DialogInterface.BUTTON_POSITIVE) {
							int curIndex = mViewPager.getCurrentItem();
							// Positions differ between the two lists once non-picture items are
							// skipped, so the full-list index is found by indexOf on the picture
							// itself.
							int totalIndex = originPics.indexOf(mPreviewPics.get(curIndex));

							// The item stays in the caller's list and is only marked with editType
							// 2, so the dismiss callback can tell which pictures were deleted.
							mTotalPics.get(totalIndex).editType = 2;
							mPreviewPics.remove(curIndex);
							// When a delete listener is registered, the window closes after each
							// deletion instead of moving on to the next picture.
							if(onClickDeleteListener != null) {
								onClickDeleteListener.onDeletelClick();
								dismiss();
								return;
							}
							if(mPreviewPics.size() == 0) {
								dismiss();
								return;
							}
							// Deleting the last page leaves curIndex one past the end, so it steps
							// back to the new last picture. For example, with 3 pictures, deleting
							// index 2 shows index 1.
							if(curIndex == mPreviewPics.size()) {
								curIndex--;
							}
							titleV.setText((curIndex == 0 ? "1" : curIndex) + "/" + mPreviewPics.size());
							// A full refresh is needed. Because getItemPosition returns
							// POSITION_NONE, the pager rebuilds every page from the shortened
							// list.
							mSimplePagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(curIndex, false);
							recyclerCommonAdapter.notifyDataSetChanged();
						}
					}
				});
			}
		});
		// This is set after the adapter is attached, so the pager opens on the translated start
		// picture.
		mViewPager.setCurrentItem(mCurrentIndex);
		this.getContentView().findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		final RecyclerView recyclerView = this.getContentView().findViewById(R.id.recyclerview);
		LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerCommonAdapter = new RecyclerCommonAdapter<Pic>(getActivity(), R.layout.item_photo_preview, mPreviewPics) {

			@Override
			protected void convert(RecyclerViewHolder holder, Pic pic, final int position) {
				FrescoImageView imageView = holder.getView(R.id.thumbnail);
				if (pic.url.startsWith(HTTP)) {
					imageView.loadView(pic.url, R.color.image_def);
				}else{
					imageView.loadLocalImage(pic.url, R.color.image_def);
				}
				// The blue frame marks the thumbnail that matches mCurrentIndex. mCurrentIndex
				// must be updated before the item rebinds, or the highlight will not move.
				holder.setBackgroundRes(R.id.select, mCurrentIndex==position?R.drawable.btn_rectangle_stroke_blue:R.color.transparent);
			}
		};
		recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}

			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Both the new and the old position are refreshed before mCurrentIndex changes.
				// When the items rebind, the old frame is cleared and the new one is drawn.
				recyclerCommonAdapter.notifyItemChanged(position);
				recyclerCommonAdapter.notifyItemChanged(mCurrentIndex);
				mCurrentIndex =position;
				mViewPager.setCurrentItem(position);

			}
		});
		recyclerView .setAdapter(recyclerCommonAdapter);
		recyclerView.smoothScrollToPosition(mCurrentIndex);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageSelected(final int position) {
				titleV.setText(position+1+"/"+mPreviewPics.size());
				// This follows the same pattern as a thumbnail tap. A tap that changes the page
				// also arrives here through setCurrentItem, so the title and the strip scroll
				// follow either way.
				recyclerCommonAdapter.notifyItemChanged(position);
				recyclerCommonAdapter.notifyItemChanged(mCurrentIndex);
				recyclerView.smoothScrollToPosition(position);
				mCurrentIndex =position;
			}
		});
		this.getContentView().findViewById(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					String url = mPreviewPics.get(mCurrentIndex).url;
					// Remote pictures are edited from a local copy. An existing file is used at
					// once; otherwise the download runs first and its callback opens the editor.
					if(url.startsWith(HTTP)) {
						File file = FileUtil.getPermanentPictureFile(url);
						if(file.exists()) {
							startEditPage(file);
						}else {
        					Net.url(url).download(file.getAbsolutePath(), new Task<File>() {
								@Override
								public void onResult(File result) {
									startEditPage(file);
								}
							});
						}
					}else {
						startEditPage(new File(mPreviewPics.get(mCurrentIndex).url));
					}
				} catch (Exception e) {
				}
			}
		});
	}
	/**
	 * Opens the image editor on the given file and tells it to save to a picture file derived from
	 * the current picture's url. That file is kept in editFile for onActivityResult.
	 */
	public void startEditPage(File file) {
		Intent intent = new Intent(mContext, IMGEditActivity.class);
		intent.putExtra("IMAGE_URI", Uri.fromFile(file));
		editFile = FileUtil.getPictureFile(mPreviewPics.get(mCurrentIndex).url);
		intent.putExtra("IMAGE_SAVE_PATH", editFile.getAbsolutePath());
		// The result comes back to mContext, so the host activity must pass it on to this window's
		// onActivityResult for request code 4168 to be handled.
		mContext.startActivityForResult(intent, 4168);
	}
	/**
	 * Works only for the edit page's request code with an OK result after an edit page was opened.
	 * Both lists are updated because the full list goes to the dismiss callback.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(editFile != null && requestCode == 4168 && resultCode == Activity.RESULT_OK) {
			int totalIndex = mTotalPics.indexOf(mPreviewPics.get(mCurrentIndex));
			mTotalPics.get(totalIndex).url = editFile.getAbsolutePath();
			mTotalPics.get(totalIndex).editType = 1;
			mPreviewPics.get(mCurrentIndex).url=editFile.getAbsolutePath();
			// The pager refresh rebuilds every page so the edited file is reloaded, while only the
			// current thumbnail is rebound.
			mSimplePagerAdapter.notifyDataSetChanged();
			recyclerCommonAdapter.notifyItemChanged(mCurrentIndex);
		}
	}
	final public String HTTP="http";
	/**
	 * A tap on a photo flips the navigation bar and the toolbar group. Each view is toggled on its
	 * own, so they stay matched only if they start in the same state.
	 */
	PhotoViewAttacher.OnPhotoTapListener click = new PhotoViewAttacher.OnPhotoTapListener() {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			naviBar.setVisibility(naviBar.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
			toolbarGroup.setVisibility(toolbarGroup.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
		}
	};
	public void setOnPreviewDismiss(OnPreviewDismiss onPreviewDismiss) {
		this.onPreviewDismiss=onPreviewDismiss;
	}
	public Context getActivity() {
		return mContext;
	}
	/**
	 * Pages map one-to-one onto mPreviewPics. Remote urls load through the photo view, and local
	 * files are decoded on a background task.
	 */
	class SamplePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mPreviewPics.size();
		}
								
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			final String url= mPreviewPics.get(position).url;
			final View view = LayoutInflater.from(mContext).inflate(R.layout.uilit_item_pager_image, container, false);
			PhotoView photoView = view.findViewById(net.duohuo.core.R.id.image);
			final ImageView imageView = photoView;
			photoView.setOnPhotoTapListener(click);
			photoView.setOnPhotoTapListener(click);
			photoView.setMaximumScale(5f);
			if (url.startsWith(HTTP)) {
				photoView.loadView(url, R.color.image_def);
			} else {
				final ProgressBar spinner = view.findViewById(R.id.loading);
				// The url is stored as a tag so the background decode sets its bitmap only if the
				// view still carries the url it started for.
				photoView.setTag(url);
				spinner.setVisibility(View.VISIBLE);
				ThreadWorker.execute(new net.duohuo.core.thread.Task(IocContainer.getShare().getApplicationContext()) {
					Bitmap bt;
					@Override
					public void doInBackground() {
						super.doInBackground();
						File imageFile=new File(url);
						try {
							// If decoding throws, bt stays null and doInUI sets a null bitmap,
							// which leaves the page blank with its spinner hidden.
							bt=PhotoUtil.getLocalImage(imageFile, 1000, 1000);
						} catch (Exception e) {
						}
					}
					@Override
					public void doInUI(Object params, Integer totals) {
						spinner.setVisibility(View.GONE);
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bt);
						}
					}
				});
			}
			((ViewPager) container).addView(view, 0);
			view.setId(position);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and
			// recreate all pages. This is how deletions and edits reach the pager.
			return POSITION_NONE;
		}
	}
	/**
	 * Receives the caller's full list when the window closes, including items marked as deleted or
	 * edited.
	 */
	public interface OnPreviewDismiss{
		public void onDismiss(List<Pic> pics);
	}


	public void setOnLongPostDismissListener(OnLongPostDismissListener onLongPostDismissListener) {
		this.onLongPostDismissListener = onLongPostDismissListener;
	}

	public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
		this.onClickDeleteListener = onClickDeleteListener;
	}

	/**
	 * Receives the url of the first picture still in the preview when the window closes.
	 */
	public interface OnLongPostDismissListener {
		public void onDismiss(String path);
	}
	public interface OnClickDeleteListener{
		public void onDeletelClick();
	}
	@Override
	public void dismiss() {
		if (onPreviewDismiss != null) {
			onPreviewDismiss.onDismiss(mTotalPics);
		}
		if(onLongPostDismissListener != null && mPreviewPics.size() > 0) {
			onLongPostDismissListener.onDismiss(mPreviewPics.get(0).url);
		}
		super.dismiss();
	}
}
