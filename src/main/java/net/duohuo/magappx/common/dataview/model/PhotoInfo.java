/*
 * Describes one local picture or video file by path, holds its thumbnail softly, and loads that
 * thumbnail into an ImageView. getBitmap stores a map as the view's tag containing the file name
 * and the pending background job. When the view is reused, the previous job is cancelled, and a
 * finished job sets the bitmap only if the tag still names this file. compareTo sorts newer
 * modification times first and breaks ties by name.
 */
package net.duohuo.magappx.common.dataview.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.PhotoUtil;

public class PhotoInfo implements Comparable<PhotoInfo>{

	private int height;
	public boolean checked;
	/**
	 * A SoftReference lets the system reclaim the thumbnail when memory runs low, so get() can
	 * return null even after a load.
	 */
	public SoftReference<Bitmap> bitmap;
	public Long lastmodifytime;
	public Long size;
	public int type = 1; //1图片，0视频
	public int duration;
	public String name;
	public boolean videoSizeOver = false;  //视频超限
	public int imageType;
	public final int GIF = 2;

	
	public PhotoInfo(String n) {
		name = n;
	}
	
 
	
	public int getHeight() {
		return height;
	}


	public void setHeight(int height) {
		this.height = height;
	}

	public void getBitmap(final ImageView imagev){
		// A view reused for another item still carries the previous item's tag, and cancelling
		// that work stops a stale load from finishing.
		Map tag = (Map<String,Object>)imagev.getTag();
		if(tag != null){
			final Future work = (Future)tag.get("work");
			if(work != null){
				work.cancel(true);
			}
		}
    	final Map m = new HashMap<String,Object>();
    	// The fresh map replaces the old tag before loading starts, so the later name check
    	// compares against this item.
    	imagev.setTag(m);
    	m.put("name", name);
      // Starts a background load only when nothing is cached or the soft reference was cleared;
      // otherwise the cached bitmap is set right away.
      if (bitmap == null || bitmap.get() == null) {
      	Future future = ThreadWorker.execute(new Task(IocContainer.getShare().getApplicationContext()) {
				@Override
                public void doInBackground() {
					super.doInBackground();
					if(type == 1){
						// Pictures (type 1) are decoded at a requested 200 by 200 size, and any
						// other type goes through the video thumbnail path.
						Bitmap bitmap = PhotoUtil.getLocalImage(new File(name),200,200);
						PhotoInfo.this.bitmap = new SoftReference<Bitmap>(bitmap);
					}else{
						Bitmap bitmap = PhotoUtil.getVideoThumbnail(name);
						PhotoInfo.this.bitmap = new SoftReference<Bitmap>(bitmap);
					}
				}

				@Override
                public void doInUI(Object result, Integer progress) {
						Map map = (Map<String,Object>)imagev.getTag();
        				// Skips the update if the view was rebound to another file while the task
        				// ran.
        				if(name.equals(map.get("name"))){
        					Bitmap bitmap1 = bitmap.get();
        					if(bitmap1 != null){
        						imagev.setImageBitmap(bitmap1);
        					}else{
        						Bitmap bitmap = null;
        						if(type == 1){
        							bitmap = PhotoUtil.getLocalImage(new File(name),200,200);
        							PhotoInfo.this.bitmap = new SoftReference<Bitmap>(bitmap);
        						}else{
        							bitmap = PhotoUtil.getVideoThumbnail(name);
        							PhotoInfo.this.bitmap = new SoftReference<Bitmap>(bitmap);
        						}
        						imagev.setImageBitmap(bitmap);
        					}
        				}
				}
      	});
      	// Stored after execute returns, so the next getBitmap call on this view can find and
      	// cancel the job.
      	m.put("work", future);
      } else {
      	imagev.setImageBitmap(bitmap.get());
      }
	}


	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
	public String getMinuteAndSecond(){  
		// Splits seconds into minutes and seconds: 125 gives 02:05, and 6000 gives 100:00, since
		// %02d only pads and never truncates.
		int[] time = {getDuration()/60,getDuration()%60};  
		return String.format("%02d:%02d",time[0],time[1]);  
	}
	
	
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getLastmodifytime() {
		return lastmodifytime;
	}

	public void setLastmodifytime(Long lastmodifytime) {
		this.lastmodifytime = lastmodifytime;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}
	
	

	@Override
	public int compareTo(PhotoInfo another) {
		// Negating the comparison puts the larger timestamp first, so newer files sort ahead;
		// equal times fall back to ascending name order.
		int c = -lastmodifytime.compareTo(another.lastmodifytime);
		if(c == 0){
			c = name.compareTo(another.getName());
		}
		return c;
	}
	

}
