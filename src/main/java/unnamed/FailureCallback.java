/*
 * Callback reporting a load's URL, response body and any error.
 */
package unnamed;

public interface FailureCallback {
	void onLoadFinished(String url, byte[] body, Throwable e);
}
