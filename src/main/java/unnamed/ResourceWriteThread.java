/*
 * Posts a byte payload with a property map to a path over HTTP on a separate thread, then reports
 * to the callback. The callback gets the same path and content in both cases, with a null
 * exception on success or the caught exception on failure.
 */
package unnamed;

import java.util.Map;

public class ResourceWriteThread extends Thread
{
    private String resourcePath;
    private Map properties;
    private byte[] content;
    private ErrorCallback listener;

    public ResourceWriteThread(String resourcePath, Map properties, byte[] content, ErrorCallback listener)
    {
        this.resourcePath = resourcePath;
        this.properties = properties;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            HttpHelper.post(resourcePath, properties, content);
            listener.onWriteFinished(resourcePath, content, null);
        }
        catch (Exception exception)
        {
            // The content is passed back even on failure, so the listener still receives the
            // payload that was not written.
            listener.onWriteFinished(resourcePath, content, exception);
        }
    }

    public String getResourcePath()
    {
        return this.resourcePath;
    }

    public byte[] getContent()
    {
        return this.content;
    }

    public ErrorCallback getListener()
    {
        return this.listener;
    }
}
