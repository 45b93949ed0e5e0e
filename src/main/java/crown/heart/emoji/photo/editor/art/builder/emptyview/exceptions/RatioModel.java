/*
 * Carries one aspect-ratio entry as four public, mutable fields: two strings and two float
 * multipliers, all set by the constructor. Each getter returns one field as is and each setter
 * overwrites one, with no null or range checks, so callers can also write the fields directly.
 */
package crown.heart.emoji.photo.editor.art.builder.emptyview.exceptions;

public class RatioModel {
    public String ratio;
    public String ratioScreen;

    public float mulX;
    public float mulY;

    public RatioModel(String ratio, String ratioScreen, float mulX, float mulY) {
        this.ratio = ratio;
        this.ratioScreen = ratioScreen;
        this.mulX = mulX;
        this.mulY = mulY;
    }

    public float getMulX() {
        return this.mulX;
    }

    public float getMulY() {
        return this.mulY;
    }

    public String getRatio() {
        return this.ratio;
    }

    public String getRatioScreen() {
        return this.ratioScreen;
    }

    public void setMulX(float mulX) {
        this.mulX = mulX;
    }

    public void setMulY(float mulY) {
        this.mulY = mulY;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRatioScreen(String ratioScreen) {
        this.ratioScreen = ratioScreen;
    }
}
