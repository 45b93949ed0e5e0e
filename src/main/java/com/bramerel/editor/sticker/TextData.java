package com.bramerel.editor.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.TextPaint;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

import font.FontLoader;

/**
 * The text of a text sticker and how it is drawn. The lines are drawn upwards from the baseline
 * at (xPos, yPos): the last line sits on it. textPaint carries size, alignment, letter spacing and
 * typeface; it is rebuilt after deserialization, without the typeface, which fontPath names.
 */
public class TextData extends BaseData {
    public String ID = UUID.randomUUID().toString();
    public String message = "";
    public transient TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String fontPath;
    public int textColor = Color.WHITE;
    public int alpha = 255;
    // -1 (white) is the "no stroke chosen" value the stroke tool replaces with black.
    public int strokeColor = -1;
    public float strokeWidth;
    public int colorShadow;
    public float blurShadow;
    public float lineHeight;
    public int backgroundColor = Color.TRANSPARENT;
    public boolean snapMode;

    public TextData() {
        this(60.0f);
    }

    public TextData(float fontSize) {
        textPaint.setTextSize(fontSize);
        textPaint.setColor(textColor);
    }

    /**
     * Copies every setting of other, its ID and matrix included.
     */
    public void set(TextData other) {
        ID = other.ID;
        message = other.message;
        textPaint.set(other.textPaint);
        fontPath = other.fontPath;
        textColor = other.textColor;
        alpha = other.alpha;
        strokeColor = other.strokeColor;
        strokeWidth = other.strokeWidth;
        colorShadow = other.colorShadow;
        blurShadow = other.blurShadow;
        lineHeight = other.lineHeight;
        backgroundColor = other.backgroundColor;
        snapMode = other.snapMode;
        xPos = other.xPos;
        yPos = other.yPos;
        canvasMatrix.set(other.canvasMatrix);
        setImageSaveMatrix(other.imageSaveMatrix);
    }

    public boolean getSnapMode() {
        return snapMode;
    }

    public int getAlphaOpacity() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getBlurShadow() {
        return blurShadow;
    }

    public void setBlurShadow(float blurShadow) {
        this.blurShadow = blurShadow;
    }

    public void setColorShadow(int colorShadow) {
        this.colorShadow = colorShadow;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColorFinal() {
        return backgroundColor;
    }

    public String getFontPath() {
        return fontPath;
    }

    /**
     * Loads the font at the asset path; the text keeps its typeface when that fails.
     */
    public void setTextFont(String path, Context context) {
        Typeface typeface = FontLoader.load(context, path);
        if (typeface != null) {
            fontPath = path;
            textPaint.setTypeface(typeface);
        }
    }

    /**
     * The distance between two baselines: the font's own spacing plus lineHeight.
     */
    public float getLineSpacing() {
        return textPaint.getFontSpacing() + lineHeight;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeFloat(textPaint.getTextSize());
        out.writeInt(textPaint.getTextAlign().ordinal());
        out.writeFloat(textPaint.getLetterSpacing());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(in.readFloat());
        textPaint.setTextAlign(Paint.Align.values()[in.readInt()]);
        textPaint.setLetterSpacing(in.readFloat());
    }

    /**
     * A Bundle writes the text entry's Serializable "text_data" as a Parcelable; parcelled in its
     * serialized form, it comes back as a TextData rather than a BaseData.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<TextData> CREATOR = new Creator<TextData>() {
        @Override
        public TextData createFromParcel(Parcel in) {
            return (TextData) in.readSerializable();
        }

        @Override
        public TextData[] newArray(int size) {
            return new TextData[size];
        }
    };
}
