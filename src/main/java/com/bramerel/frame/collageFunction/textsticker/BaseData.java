package com.bramerel.frame.collageFunction.textsticker;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * What every sticker keeps: canvasMatrix maps the sticker's own content (drawn at xPos, yPos) to
 * the screen, and imageSaveMatrix is the base image's matrix when the sticker was last placed, so
 * the sticker can follow later pans and zooms of that image.
 */
public class BaseData implements Parcelable, Serializable {
    public MyMatrix canvasMatrix = new MyMatrix();
    public MyMatrix imageSaveMatrix;
    public float xPos;
    public float yPos;

    public BaseData() {
    }

    public MyMatrix getCanvasMatrix() {
        return canvasMatrix;
    }

    public MyMatrix getImageSaveMatrix() {
        return imageSaveMatrix;
    }

    /**
     * Keeps a copy, since callers hand in matrices they go on changing.
     */
    public void setImageSaveMatrix(Matrix matrix) {
        imageSaveMatrix = matrix == null ? null : new MyMatrix(matrix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(canvasMatrix.getValuesArray());
        dest.writeFloatArray(imageSaveMatrix == null ? null : imageSaveMatrix.getValuesArray());
        dest.writeFloat(xPos);
        dest.writeFloat(yPos);
    }

    public static final Creator<BaseData> CREATOR = new Creator<BaseData>() {
        @Override
        public BaseData createFromParcel(Parcel in) {
            BaseData data = new BaseData();
            data.canvasMatrix.setValues(in.createFloatArray());
            float[] saved = in.createFloatArray();
            if (saved != null) {
                data.imageSaveMatrix = new MyMatrix();
                data.imageSaveMatrix.setValues(saved);
            }
            data.xPos = in.readFloat();
            data.yPos = in.readFloat();
            return data;
        }

        @Override
        public BaseData[] newArray(int size) {
            return new BaseData[size];
        }
    };
}
