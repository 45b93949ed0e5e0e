/*
 * Exposes the protocol version, integer status code and reason phrase of an HTTP status line.
 */
package http.header;

import cz.msebera.android.httpclient.ProtocolVersion;

public abstract interface StatusLine
{
  public abstract ProtocolVersion getProtocolVersion();
  
  public abstract int getStatusCode();
  
  public abstract String getReasonPhrase();
}
