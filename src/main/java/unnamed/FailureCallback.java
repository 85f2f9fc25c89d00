package unnamed;

public interface FailureCallback {
	void onFailure(String url, byte[] body, Throwable e);
}
