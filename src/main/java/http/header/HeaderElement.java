/*
 * An element with a name and an array of name-value parameters.
 */
package http.header;

public interface HeaderElement {
  public String getName();
  
  public NameValuePair[] getParameters();
}
