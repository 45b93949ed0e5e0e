/*
 * A mutable record of a media item: its file name, its path, an int type code and a date.
 */
package crown.heart.emoji.photo.editor.art.home.messages.view;

import java.util.Date;

public class Media {
    /**
     * PHOTO and VIDEO are the type codes; they are static but not final, and a Media made by the
     * empty constructor has type 0, which matches neither.
     */
    public static int PHOTO = -1;
    public static int VIDEO = -2;
    
    private String nameFile;
    private String path;
    private int type;
    private Date date;

    public Media() {
    }

    public Date getDate() {
        return date;
    }

    public String getNameFile() {
        return nameFile;
    }
    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
    public void setDate(Date date) {
        this.date = date;
    }

    public void setNameFile(String nameFile) {
        this.nameFile = nameFile;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This constructor leaves date null until setDate is called.
     */
    public Media(String nameFile, String path, int type) {
        this.nameFile = nameFile;
        this.path = path;
        this.type = type;
    }
}
