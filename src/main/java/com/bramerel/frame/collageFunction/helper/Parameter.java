/*
 * Parcels the two indexes as two ints. The Parcel constructor reads them back in the order
 * writeToParcel writes them, so a new field must be added at the same position in both.
 */
package com.bramerel.frame.collageFunction.helper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mask screen's choices, kept across a re-creation: the overlay and texture picked, 0 for none.
 */
public class Parameter implements Parcelable {
    public int selectedOverlayIndex;
    public int selectedTextureIndex;

    public Parameter() {
    }

    protected Parameter(Parcel in) {
        selectedOverlayIndex = in.readInt();
        selectedTextureIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedOverlayIndex);
        dest.writeInt(selectedTextureIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a Parameter from a Parcel.
     */
    public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
        @Override
        public Parameter createFromParcel(Parcel in) {
            return new Parameter(in);
        }

        @Override
        public Parameter[] newArray(int size) {
            return new Parameter[size];
        }
    };
}
