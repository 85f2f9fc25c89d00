/*
 * Fetches one resource over HTTP on its own thread and reports the result to the callback: on
 * success the bytes with a null exception, and on any exception a null byte array with that
 * exception.
 */
package unnamed;

public class ResourceLoadThread extends Thread
{
    private String resourcePath = null;
    private FailureCallback listener = null;

    public ResourceLoadThread(String resourcePath, FailureCallback listener)
    {
        this.resourcePath = resourcePath;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            byte[] e = HttpHelper.get(resourcePath);
            listener.onLoadFinished(resourcePath, e, null);
        }
        catch (Exception exception)
        {
            // The path is still passed on failure, so the listener can tell which load failed.
            listener.onLoadFinished(resourcePath, null, exception);
        }
    }

    public String getResourcePath()
    {
        return this.resourcePath;
    }

    public FailureCallback getListener()
    {
        return this.listener;
    }
}
