package com.bramerel.frame.collageFunction.textsticker;

import android.graphics.Matrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A Matrix that survives Java serialization (sticker data travels in fragment arguments), written
 * as its nine values.
 */
public class MyMatrix extends Matrix implements Serializable {

    public MyMatrix() {
    }

    public MyMatrix(Matrix src) {
        super(src);
    }

    public float[] getValuesArray() {
        float[] values = new float[9];
        getValues(values);
        return values;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(getValuesArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        setValues((float[]) in.readObject());
    }
}
