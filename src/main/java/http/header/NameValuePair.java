/*
 * A read-only pair: getName and getValue each return a String.
 */
package http.header;

public abstract interface NameValuePair
{
  public abstract String getName();
  
  public abstract String getValue();
}
