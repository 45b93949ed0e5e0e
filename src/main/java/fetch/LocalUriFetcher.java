/*
 * Base Glide data fetcher that opens a Uri through the subclass hooks open and close. loadData
 * calls open on the calling thread and stores the result in data. It then hands that result to the
 * callback, or reports a FileNotFoundException as a load failure. cleanup later passes the stored
 * value to close. Every result is reported as DataSource.LOCAL.
 */
package fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.bumptech.glide.load.data.DataFetcher;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "LocalUriFetcher";

  public final ContentResolver contentResolver;
  public final Uri uri;
  public T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(
      @NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {
    T result;
    try {
      // The result is kept in data before the callback runs, so cleanup() can close it later.
      data = result = open(uri, contentResolver);
    } catch (FileNotFoundException e) {
      // Logging depends on the tag's debug level; the failure is reported either way, and
      // onDataReady is skipped.
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      return;
    }

    callback.onDataReady(result);
  }

  @Override
  public void cleanup() {
    // Nothing is closed when open never succeeded; an IOException from close is swallowed, so
    // cleanup does not rethrow it.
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
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  public abstract T open(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  public abstract void close(T data) throws IOException;
}
