/*
 * A Header that also exposes its contents as a CharArrayBuffer.
 */
package http.header;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

public interface BufferedHttpMessage extends Header {
  CharArrayBuffer getBuffer();
}
