/*
 * Gson target whose "adsApp" JSON array fills a list of Ads; the empty constructor serves Gson,
 * and the list stays null when that key is missing.
 */
package crown.heart.emoji.photo.editor.art.home.messages.view;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AdsResponse implements Serializable {
    @SerializedName("adsApp")
    private ArrayList<Ads> arrayAds;

    public AdsResponse(ArrayList<Ads> arrayAds) {
        this.arrayAds = arrayAds;
    }

    public AdsResponse() {
    }

    public ArrayList<Ads> getArrayAds() {
        return arrayAds;
    }
}
