/*
 * Holds a post's publishing permissions: copy and download flags, an originality declaration with
 * its link, an original-picture flag, and whether to sync to the user's home page; it moves
 * between components as a Parcelable. getDes builds its label from the flags on every read and
 * saves it into des, so any text set through setDes is overwritten on the next read. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package net.duohuo.magappx.circle.show.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 内容发布配置
 */
public class ContentAuthConfig implements Parcelable {
    private int canCopy = 1;// 1 能复制，否则禁止复制

    private int canDown =1;// 1表示可以下载附件，否则禁止下载
    /**
     * Starts at -1; getDes only checks for 1, so -1 and 0 act the same there.
     */
    private int isOrigin =-1;// 1表示声明原创
    private String des="点击设置"; //设置的描述词
    private int canOriginPic=-1; //原创图片

    private String originalLink;//原创链接
    private int sync_user_home= 1;   //是否同步到个人主页

    public ContentAuthConfig() {
    }




    public int getCanCopy() {
        return canCopy;
    }

    public void setCanCopy(int canCopy) {
        this.canCopy = canCopy;
    }





    public int getCanDown() {
        return canDown;
    }

    public void setCanDown(int canDown) {
        this.canDown = canDown;
    }



    public int getIsOrigin() {
        return isOrigin;
    }

    public void setIsOrigin(int isOrigin) {
        this.isOrigin = isOrigin;
    }

    public int getCanOriginPic() {
        return canOriginPic;
    }

    public void setCanOriginPic(int canOriginPic) {
        this.canOriginPic = canOriginPic;
    }

    public int getSync_user_home() {
        return sync_user_home;
    }

    public void setSync_user_home(int sync_user_home) {
        this.sync_user_home = sync_user_home;
    }

    public String getDes() {
        // Priority is originality, then copy ban, then download ban. Example: isOrigin 1 with
        // canCopy 0 gives 声明原创; isOrigin -1, canCopy 1, canDown 0 gives 禁止下载.
        if(isOrigin==1){
            setDes("声明原创");
        }else{
            if(canCopy!=1){
                setDes("禁止复制");
            }else{
                if(canDown!=1){
                    setDes("禁止下载");
                }else{
                    setDes("点击设置");
                }
            }
        }

        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getOriginalLink() {
        return originalLink;
    }

    public void setOriginalLink(String originalLink) {
        this.originalLink = originalLink;
    }

    public static final Creator<ContentAuthConfig> CREATOR = new Creator<ContentAuthConfig>() {
        @Override
        public ContentAuthConfig createFromParcel(Parcel in) {
            return new ContentAuthConfig(in);
        }

        @Override
        public ContentAuthConfig[] newArray(int size) {
            return new ContentAuthConfig[size];
        }
    };

    /**
     * Must follow writeToParcel field by field; changing the order on one side only shifts and
     * misreads every later value.
     */
    protected ContentAuthConfig(Parcel in) {
        canCopy = in.readInt();
        canDown = in.readInt();
        isOrigin = in.readInt();
        des = in.readString();
        originalLink = in.readString();
        canOriginPic = in.readInt();
        sync_user_home = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(canCopy);
        dest.writeInt(canDown);
        dest.writeInt(isOrigin);
        // des goes out as last stored, which matches the flags only if getDes was called after the
        // last flag change.
        dest.writeString(des);
        dest.writeString(originalLink);
        dest.writeInt(canOriginPic);
        dest.writeInt(sync_user_home);
    }
}
