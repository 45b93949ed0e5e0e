/*
 * Builds one GridViewItem per image of the album at the given position, pairing the id,
 * orientation and path that share an index in the album's three parallel lists.
 */
package album.grid;

import android.app.Activity;

import crown.heart.emoji.photo.editor.art.layoutmanager.receivers.tools.Album;
import crown.heart.emoji.photo.editor.art.trailing.fragment.GridViewItem;

import java.util.ArrayList;
import java.util.List;

public class GridItemFactory {

    public static List<GridViewItem> buildGridItems(Activity activity, ArrayList<Album> albums, int position) {
        ArrayList<GridViewItem> gridItems = new ArrayList<>();

        // Throws IndexOutOfBoundsException if position is outside the albums list.
        Album album = albums.get(position);
        List<Long> idList = album.imageIdList;
        List<Integer> orientationList = album.orientationList;
        List<String> pathList = album.imagePathList;

        // The loop runs over idList's size, so orientationList and pathList must be at least as
        // long, or get throws IndexOutOfBoundsException.
        for (int i=0; i < idList.size(); i++) {
            long id = idList.get(i);
            int orientation = orientationList.get(i);
            String path = pathList.get(i);
            // Every item gets an empty string, 0 and false for its first three values after the
            // activity.
            gridItems.add(new GridViewItem(activity,"",0,false, id, orientation, path));
        }

        return gridItems;

    }
}
