/*
 * Holds one file record of a book (its own id, the owning book id, an image path, an audio path
 * and a URL for each) and lets it travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, and CREATOR
 * rebuilds instances and arrays from a Parcel.
 */
package com.welbeno.book.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BookFilepathBean implements Parcelable {

    private int id;
    private int bookid;
    private String imgpath;
    private String audiopath;
    private String imgpathurl;
    private String audiopathurl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getAudiopath() {
        return audiopath;
    }

    public void setAudiopath(String audiopath) {
        this.audiopath = audiopath;
    }

    public String getImgpathurl() {
        return imgpathurl;
    }

    public void setImgpathurl(String imgpathurl) {
        this.imgpathurl = imgpathurl;
    }

    public String getAudiopathurl() {
        return audiopathurl;
    }

    public void setAudiopathurl(String audiopathurl) {
        this.audiopathurl = audiopathurl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (two ints, then four strings) is the contract with the Parcel
        // constructor; swapping or adding a field on one side only would shift every later value.
        dest.writeInt(this.id);
        dest.writeInt(this.bookid);
        dest.writeString(this.imgpath);
        dest.writeString(this.audiopath);
        dest.writeString(this.imgpathurl);
        dest.writeString(this.audiopathurl);
    }

    public BookFilepathBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, so each new field has to be
     * added to both methods at the same position.
     */
    protected BookFilepathBean(Parcel in) {
        this.id = in.readInt();
        this.bookid = in.readInt();
        this.imgpath = in.readString();
        this.audiopath = in.readString();
        this.imgpathurl = in.readString();
        this.audiopathurl = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, for example
     * the list the shelf fragment puts into an Intent with putParcelableArrayListExtra.
     */
    public static final Parcelable.Creator<BookFilepathBean> CREATOR = new Parcelable.Creator<BookFilepathBean>() {
        @Override
        public BookFilepathBean createFromParcel(Parcel source) {
            return new BookFilepathBean(source);
        }

        @Override
        public BookFilepathBean[] newArray(int size) {
            return new BookFilepathBean[size];
        }
    };
}
