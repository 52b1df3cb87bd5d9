// Stand-in for PictureSelector 2.2's LocalMedia, written for this app: one picked file with its
// duration (ms), media type, mime string and compressed copy.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the library's LocalMedia, this stub has no getters for mimeType or compressed and no crop
 * fields, so those two values travel only through the parcel.
 */
public class LocalMedia implements Parcelable {
    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() { return path; }
    public long getDuration() { return duration; }
    public String getPictureType() { return pictureType; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String path) { compressPath = path; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeInt(mimeType);
        dest.writeString(pictureType);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia m = new LocalMedia(in.readString(), in.readLong(), in.readInt(), in.readString());
            m.compressPath = in.readString();
            m.compressed = in.readByte() != 0;
            return m;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
