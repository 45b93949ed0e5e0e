/*
 * Shows the jactivity_draw_image layout as its whole screen and does nothing else on creation.
 */
package crown.heart.emoji.photo.editor.art.leading.popup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

public class DrawImageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jactivity_draw_image);
    }
}
