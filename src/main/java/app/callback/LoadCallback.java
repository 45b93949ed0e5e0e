/*
 * Names ActionListener under a load-callback type, adding no methods.
 */
package app.callback;

import app.undo.ActionListener;

public interface LoadCallback extends ActionListener {
}
