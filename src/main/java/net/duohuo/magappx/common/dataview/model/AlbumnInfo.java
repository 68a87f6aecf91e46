/*
 * Groups photos and videos under one album and gives it a thumbnail. Entries arrive through addPic
 * and can be ordered with sortPhoto. getBitmap then decodes the first entry in a background Task,
 * keeps the result behind a SoftReference and shows it on an ImageView. Albums count as equal when
 * their paths match, and they sort by name in reverse.
 */
package net.duohuo.magappx.common.dataview.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.PhotoUtil;

public class AlbumnInfo implements Comparable<AlbumnInfo>{
	private String name; //展示名称
	/**
	 * Thumbnail of the first entry. The garbage collector may clear the referent, so getBitmap
	 * checks both the reference and what it holds before reusing it.
	 */
	public  SoftReference<Bitmap> bitmap;
	public int type = 1;//默认是图片
	public String path ;
	/**
	 * The constructor wraps this list as synchronized, so appends and the background read share
	 * one lock. setPics replaces it with the caller's list exactly as given.
	 */
	List<PhotoInfo> pics;
	
	public void sortPhoto() {
		Collections.sort(pics);
	}

	/**
	 * With no entries it returns without touching the view. A live cached bitmap is set at once.
	 * Otherwise the first entry is decoded: type 1 is read from file at 200 by 200, and any other
	 * type goes through getVideoThumbnail.
	 */
	@SuppressWarnings("unchecked")
	public void getBitmap(final ImageView imagev){
		if(pics.size() ==0)
			return;
		if(bitmap != null && bitmap.get() != null){
			imagev.setImageBitmap(bitmap.get());
		}else{
			// The UI callback compares this tag with the album name. If another call has re-tagged
			// the view in the meantime, the result is not put on it.
			imagev.setTag(name);
			ThreadWorker.execute(new Task(IocContainer.getShare().getApplicationContext()) {
				@Override
				public void doInBackground() {
					super.doInBackground();
					if(pics.get(0).type == 1){
						Bitmap b = PhotoUtil.getLocalImage(new File(pics.get(0).getName()), 200, 200);
						bitmap = new SoftReference<Bitmap>(b);
					}else{
						Bitmap b = PhotoUtil.getVideoThumbnail(pics.get(0).getName());
						bitmap = new SoftReference<Bitmap>(b);
					}
				}
				@Override
				public void doInUI(Object transfer, Integer what) {
					if(name.equals(imagev.getTag())){
						imagev.setImageBitmap(bitmap.get());
					}
				}
			});
		}		
	}
	
	public void addPic(PhotoInfo pic){
		pics.add(pic);
	}
	
	public AlbumnInfo(String name, String path) {
		super();
		this.name = name;
		this.path = path;
		pics = Collections.synchronizedList(new ArrayList<PhotoInfo>());
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<PhotoInfo> getPics() {
		return pics;
	}
	public void setPics(List<PhotoInfo> pics) {
		this.pics = pics;
	}

	
	/**
	 * Only path is compared, so albums with different names but the same path are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AlbumnInfo)){
			return false;
		}
		AlbumnInfo temp = (AlbumnInfo) o;
		return this.path.equals(temp.getPath());
	}
	/**
	 *  按文件夹的名字逆向排列
	 */
	public int compareTo(AlbumnInfo o) {
		// Negating gives descending order. For this "b" and o "a", compareTo gives 1, so -1 is
		// returned and "b" sorts before "a".
		return -this.getName().compareTo(o.getName());
	}
	
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
