/*
 * Callback taking a URL, its data and an optional error.
 */
package unnamed;

public interface ErrorCallback {
	void onWriteFinished(String url,
				 byte[] data,
				 Throwable e);
}
