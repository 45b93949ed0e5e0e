package crown.heart.emoji.photo.editor.art.footer;

import android.app.Application;

/**
 * The application: keeps itself in instance for code that needs a context outliving any screen.
 */
public class AppController extends Application {
    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
