package fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

import fetch.d_2;

/**
 * Opens a local Uri through the abstract open and close hooks and always reports the source as
 * DataSource.LOCAL.
 */
public abstract class LocalUriFetcher<T> implements d_2<T> {
  private static final String TAG = "LocalUriFetcher";

  public final ContentResolver contentResolver;
  public final Uri uri;
  public T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void e(
      @NonNull Priority priority, @NonNull d_2.a_2<? super T> callback) {
    T result;
    try {
      // The result is kept in data before the callback runs, so b() can close it later.
      data = result = open(uri, contentResolver);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      callback.c(e);
      return;
    }

    callback.f(result);
  }

  @Override
  public void b() {
    if (data != null) {
      try {
        close(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @NonNull
  @Override
  public DataSource d() {
    return DataSource.LOCAL;
  }

  public abstract T open(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  public abstract void close(T data) throws IOException;
}
