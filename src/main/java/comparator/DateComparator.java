package comparator;

import android.content.Context;

import crown.heart.emoji.photo.editor.art.home.messages.view.Media;

import java.util.Comparator;

/**
 * Orders saved images oldest first; the album list shows them in reverse, newest on top.
 */
public class DateComparator implements Comparator<Media> {

    public DateComparator(Context context) {
    }

    @Override
    public int compare(Media a, Media b) {
        return a.getDate().compareTo(b.getDate());
    }
}
