/*
 * A single accessor that returns the content type as a Header.
 */
package http.header;

import cz.msebera.android.httpclient.Header;

public abstract interface ContentTypeHolder
{
  public abstract Header getContentType();
}
