package unnamed;

public interface ErrorCallback {
	void onError(String url,
				 byte[] data,
				 Throwable e);
}
