/*
 * A plain data holder for one entry of eight string fields. Gson fills it from JSON by its
 * SerializedName keys, and Serializable lets it travel inside an Intent or Bundle. AdsResponse
 * carries a list of these. Each field has only a getter and a setter, so any value, null included,
 * is stored as given.
 */
package crown.heart.emoji.photo.editor.art.home.messages.view;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Ads implements Serializable {
    /**
     * Each field carries a SerializedName string that differs from its Java name, such as "icon" for iconLink
     * and "package" for packageName; keep both sides in step when renaming.
     */
    @SerializedName("icon")
    private String iconLink;
    @SerializedName("cover")
    private String coverLink;
    @SerializedName("appName")
    private String appName;
    @SerializedName("description")
    private String description;
    @SerializedName("package")
    private String packageName;
    @SerializedName("link")
    private String link;
    @SerializedName("actionText")
    private String actionText;
    /**
     * type is a free-form string; nothing here limits its values.
     */
    @SerializedName("type")
    private String type;

    /**
     * All eight parameters are Strings, so swapped arguments still compile; the order is icon,
     * cover, app name, description, package, link, action text, type. With no no-argument
     * constructor, Gson creates instances without running this constructor and sets the fields
     * directly.
     */
    public Ads(String iconLink, String coverLink, String appName, String description, String packageName, String link, String actionText, String type) {
        this.iconLink = iconLink;
        this.coverLink = coverLink;
        this.appName = appName;
        this.description = description;
        this.packageName = packageName;
        this.link = link;
        this.actionText = actionText;
        this.type = type;
    }

    public String getActionText() {
        return actionText;
    }

    public String getAppName() {
        return appName;
    }


    public String getCoverLink() {
        return coverLink;
    }

    public String getDescription() {
        return description;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }


    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
