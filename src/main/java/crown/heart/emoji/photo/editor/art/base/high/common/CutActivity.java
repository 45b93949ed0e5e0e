package crown.heart.emoji.photo.editor.art.base.high.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import frame.art.master.crown.heart.emoji.photo.editor.R;

/**
 * Shows the jactivity_cut layout and adds no behavior of its own.
 */
public class CutActivity extends AppCompatActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jactivity_cut);
    }
}
