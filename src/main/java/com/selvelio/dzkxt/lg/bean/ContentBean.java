/*
 * Holds a name, phone, icon and letters string that can travel through an Android Parcel, sorts by
 * name and counts as equal by phone alone. The three-argument constructor strips spaces from its
 * inputs, while letters is filled only through setLetters or a Parcel.
 */
package com.selvelio.dzkxt.lg.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentBean implements Comparable<ContentBean>, Parcelable {
    private String mName;
    private String mPhone;
    private String letters;
    private String mIcon;

    /**
     * Removes every space, so ("A B", "12 34", "x y") stores AB, 1234 and xy; a null argument
     * throws NullPointerException.
     */
    public ContentBean(String mName, String mPhone, String mIcon) {
        super();
        this.mName = mName.replace(" ","");
        this.mPhone = mPhone.replace(" ","");
        this.mIcon = mIcon.replace(" ","");
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other shifts every field.
     */
    protected ContentBean(Parcel in) {
        mName = in.readString();
        mPhone = in.readString();
        letters = in.readString();
        mIcon = in.readString();
    }

    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel in) {
            return new ContentBean(in);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };

    @Override
    public String toString() {
        return "ContentBean{" +
                "mName='" + mName + '\'' +
                ", mPhone='" + mPhone + '\'' +
                ", letters='" + letters + '\'' +
                ", mIcon='" + mIcon + '\'' +
                '}';
    }

    /**
     * Leaves all fields null, so compareTo on such an instance throws until mName is set.
     */
    public ContentBean() {
        super();
    }
    public String getLetters() {
        return letters;
    }
    public void setLetters(String letters) {
        this.letters = letters;
    }
    public String getmName() {
        return mName;
    }
    public void setmName(String mName) {
        this.mName = mName;
    }
    public String getmPhone() {
        return mPhone;
    }
    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getmIcon() {
        return mIcon;
    }

    public void setmIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    @Override
    public int compareTo(ContentBean arg0) {
        return this.mName.compareTo(arg0.getmName());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mPhone);
        dest.writeString(letters);
        dest.writeString(mIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContentBean)) {
            return false;
        }
        ContentBean bean = (ContentBean) o;
        return getmPhone() == null ? bean.getmPhone() == null : getmPhone().equals(bean.getmPhone());
    }

    /**
     * Returns one constant for all instances, which keeps the hashCode contract with the
     * phone-based equals at the cost of all beans sharing one hash bucket.
     */
    @Override
    public int hashCode() {
        return 1;
    }
}
