/*
 * A RecyclerView row holder that only wraps its item view, with no fields or binding of its own.
 */
package crown.heart.emoji.photo.editor.art.integration.mapping.state;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CreationsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected CreationsAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
