/*
 * Holds a collection's editable fields: id, title, description, cover id and cover URL. Four of
 * these map to JSON keys, and five can be passed between components as a Parcelable. The status
 * and uploadType fields are not written to the parcel, so a copy rebuilt from a parcel goes back
 * to their defaults.
 */
package net.duohuo.magappx.collection.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 创建合集的Bean
 */
public class CollectionCreateBean  implements Parcelable {

    public String id;

    /**
     * Keeps the default "添加合集" title unless a constructor or JSON supplies another.
     */
    @JSONField(name = "name")
    public String collectionTitle = "添加合集";

    @JSONField(name = "des")
    public String collectionDes;

    @JSONField(name = "cover")
    public String coverId;

    @JSONField(name = "cover_url")
    public String collectionCover ;

    /**
     * Neither this field nor uploadType is written to the parcel.
     */
    public String status = "1";

    public String uploadType = "1";

    public CollectionCreateBean(String title){
        this.collectionTitle = title;
    }

    public CollectionCreateBean() {

    }

    /**
     * The read order must match writeToParcel exactly: id, cover URL, title, description, cover
     * id.
     */
    protected CollectionCreateBean(Parcel in) {
        id = in.readString();
        collectionCover = in.readString();
        collectionTitle = in.readString();
        collectionDes = in.readString();
        coverId = in.readString();
    }

    public static final Creator<CollectionCreateBean> CREATOR = new Creator<CollectionCreateBean>() {
        @Override
        public CollectionCreateBean createFromParcel(Parcel in) {
            return new CollectionCreateBean(in);
        }

        @Override
        public CollectionCreateBean[] newArray(int size) {
            return new CollectionCreateBean[size];
        }
    };

    /**
     * True when id is null or empty.
     */
    public boolean isDefault(){
        return TextUtils.isEmpty(id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(collectionCover);
        dest.writeString(collectionTitle);
        dest.writeString(collectionDes);
        dest.writeString(coverId);
    }
}
