/*
 * Mutable holder for one album's ids, name, cover and thumbnail image ids, and its lists of image
 * ids, orientations, paths and grid items.
 */
package crown.heart.emoji.photo.editor.art.layoutmanager.receivers.tools;

import crown.heart.emoji.photo.editor.art.trailing.fragment.GridViewItem;

import java.util.ArrayList;
import java.util.List;

public class Album {
    public int ID;
    public String id;
    public String name;
    public long coverID;
    public List<Long> imageIdList;
    public long imageIdForThumb;
    /**
     * Left null; the other three lists start out empty.
     */
    public List<GridViewItem> gridItems;
    public List<Integer> orientationList = new ArrayList();
    public List<String> imagePathList = new ArrayList();

    public Album() {
        imageIdList = new ArrayList();
    }
}
