/*
 * Image reference holding a URL string and an int resource id, and implementing Parcelable so
 * instances can be passed between Android components.
 */
package com.lanlatix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagePhotoModel implements Parcelable{

    private String imageUrl;
    private int ImageRes;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageRes() {
        return ImageRes;
    }

    public void setImageRes(int imageRes) {
        ImageRes = imageRes;
    }

    @Override
    public String toString() {
        return "ImagePhotoModel{" +
                "imageUrl='" + imageUrl + '\'' +
                ", ImageRes=" + ImageRes +
                '}';
    }

    /**
     * 0 declares that the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor, string first and then
        // int; changing one side alone would misread the data.
        dest.writeString(this.imageUrl);
        dest.writeInt(this.ImageRes);
    }

    public ImagePhotoModel() {
    }

    private ImagePhotoModel(Parcel in) {
        this.imageUrl = in.readString();
        this.ImageRes = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ImagePhotoModel> CREATOR = new Parcelable.Creator<ImagePhotoModel>() {
        @Override
        public ImagePhotoModel createFromParcel(Parcel source) {
            return new ImagePhotoModel(source);
        }

        @Override
        public ImagePhotoModel[] newArray(int size) {
            return new ImagePhotoModel[size];
        }
    };

}
