/*
 * An Iterator over Objects that adds nothing to java.util.Iterator.
 */
package http.header;

import java.util.Iterator;

public interface HeaderIterator extends Iterator<Object> {}
