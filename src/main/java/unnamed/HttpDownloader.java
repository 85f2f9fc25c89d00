/*
 * Provides static HTTP helpers: form-encoding a map into a query string, posting it and reading
 * the reply as text, a plain text fetch, picking a free local port, and streaming a remote file to
 * disk on a shared background pool. doPost(Map) feeds buildQueryString into the private doPost,
 * which uses the running GameServer's proxy when one is set. downloadFile hands its work to the
 * shared executor and reports progress to an optional ChatSink, so callers get a future rather
 * than the file. Request methods, header names and log texts all come from decode or decodeText.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HttpDownloader {
    /**
     * Shared pool for downloadFile. Threads are created as needed and reused when idle, and as
     * daemon threads they do not keep the JVM alive. The thread name format is produced by decode.
     */
    public static final ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(new ThreadFactoryBuilder().setDaemon(true).setNameFormat(decode(new char[]{}, "", 204)).build()));
    private static final AtomicInteger requestCounter = new AtomicInteger(0);
    private static final Logger logger = LogManager.getLogger();

    /**
     * Joins entries with '&' as key=value, encoding each side with URLEncoder in the charset
     * decode returns. A null value yields the bare key, so {a=1, b=null} in that order gives
     * "a=1&b". Entry order follows the map's iteration order.
     */
    public static String buildQueryString(Map<String, Object> data) {
        StringBuilder stringbuilder = new StringBuilder();

        for (Entry<String, Object> entry : data.entrySet()) {
            if (stringbuilder.length() > 0) {
                stringbuilder.append('&');
            }

            try {
                stringbuilder.append(URLEncoder.encode(entry.getKey(), decode(new char[]{}, "", 175)));
            } catch (UnsupportedEncodingException unsupportedencodingexception1) {
                // An encoding failure drops only this key from the output; the '=' and the value
                // may still follow it.
                unsupportedencodingexception1.printStackTrace();
            }

            if (entry.getValue() != null) {
                stringbuilder.append('=');

                try {
                    stringbuilder.append(URLEncoder.encode(entry.getValue().toString(), decode(new char[]{}, "", 175)));
                } catch (UnsupportedEncodingException unsupportedencodingexception) {
                    unsupportedencodingexception.printStackTrace();
                }
            }
        }

        return stringbuilder.toString();
    }

    /**
     * Form-encodes data with buildQueryString and posts it. Returns the response text, or an empty
     * string on any failure.
     */
    public static String doPost(URL url, Map<String, Object> data, boolean skipLoggingErrors) {
        return doPost(url, buildQueryString(data), skipLoggingErrors);
    }

    private static String doPost(URL url, String content, boolean skipLoggingErrors) {
        try {
            // Uses the proxy of the running GameServer when there is one, and otherwise a direct
            // connection.
            Proxy proxy = GameServer.getInstance() == null ? null : GameServer.getInstance().getProxy();

            if (proxy == null) {
                proxy = Proxy.NO_PROXY;
            }

            HttpURLConnection connection = (HttpURLConnection) url.openConnection(proxy);
            connection.setRequestMethod(decode(new char[]{}, "", 148));
            connection.setRequestProperty(decode(new char[]{}, "", 205), decode(new char[]{}, "", 125));
            // The declared body length is the byte count of content. URL-encoded text is one byte
            // per char, and writeBytes below also writes one byte per char, so the two counts
            // agree.
            connection.setRequestProperty(decode(new char[]{}, "", 158), Integer.toString(content.getBytes().length));
            connection.setRequestProperty(decode(new char[]{}, "", 207), decode(new char[]{}, "", 144));
            connection.setUseCaches(false);
            connection.setDoInput(true);
            // Output has to be enabled before getOutputStream is called, or that call fails.
            connection.setDoOutput(true);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.writeBytes(content);
            out.flush();
            out.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer response = new StringBuffer();
            String line;

            // Each response line is followed by '\r', so the original line endings are replaced
            // and a non-empty result ends with '\r'.
            while ((line = reader.readLine()) != null) {
                response.append(line);
                response.append('\r');
            }

            reader.close();
            return response.toString();
        } catch (Exception exception) {
            if (!skipLoggingErrors) {
                logger.error(decode(new char[]{}, "", 208) + url, exception);
            }

            return "";
        }
    }

    /**
     * Runs the download on executor and returns at once. The future completes with null whether
     * the download succeeds, is skipped or fails, because run catches every Throwable and the
     * Runnable yields no result.
     */
    public static ListenableFuture<Object> downloadFile(final File saveFile, final String packUrl, final Map<String, String> headers, final int maxSize, final ChatSink listener, final Proxy proxy) {
        ListenableFuture<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream inputstream = null;
                OutputStream outputstream = null;

                if (listener != null) {
                    listener.warn(decodeText(new char[]{}, "", 152));
                    listener.error(decodeText(new char[]{}, "", 236));
                }

                try {
                    byte[] abyte = new byte[4096];
                    URL url = new URL(packUrl);
                    connection = (HttpURLConnection) url.openConnection(proxy);
                    float baseProgress = 0.0F;
                    // totalHeaders first holds the header count, so progress during header setup
                    // runs up to 100. For example, 4 headers report 25, 50, 75 and 100.
                    float totalHeaders = (float) headers.entrySet().size();

                    for (Entry<String, String> currentHeader : headers.entrySet()) {
                        connection.setRequestProperty(currentHeader.getKey(), currentHeader.getValue());

                        if (listener != null) {
                            listener.setLevel((int) ((++baseProgress / totalHeaders) * 100.0F));
                        }
                    }

                    inputstream = connection.getInputStream();
                    // totalHeaders is reused to hold the reported content length, which is -1 when
                    // the server sends none.
                    totalHeaders = (float) connection.getContentLength();
                    int contentLength = connection.getContentLength();

                    if (listener != null) {
                        // The size is shown in units of 1,000,000 bytes, so a length of 2,500,000
                        // is shown as 2.5.
                        listener.error(String.format(decodeText(new char[]{}, "", 186), totalHeaders / 1000.0F / 1000.0F));
                    }

                    // An existing file of exactly the reported length is taken as complete and
                    // kept. Any other existing file is deleted and downloaded again.
                    if (saveFile.exists()) {
                        long filesize = saveFile.length();

                        if (filesize == contentLength) {
                            if (listener != null) {
                                listener.flush();
                            }

                            return;
                        }

                        logger.warn(decodeText(new char[]{}, "", 138) + saveFile + decodeText(new char[]{}, "", 175) + contentLength + decodeText(new char[]{}, "", 201) + filesize + decodeText(new char[]{}, "", 128));
                        FileUtils.deleteQuietly(saveFile);
                    } else if (saveFile.getParentFile() != null) {
                        // Parent directories are created only when the file does not exist yet.
                        saveFile.getParentFile().mkdirs();
                    }

                    outputstream = new DataOutputStream(new FileOutputStream(saveFile));

                    // A positive maxSize caps the download. The reported length is checked here
                    // before any body byte is read, and the running count in the loop catches
                    // bodies that exceed the cap without reporting a length.
                    if (maxSize > 0 && totalHeaders > (float) maxSize) {
                        if (listener != null) {
                            listener.flush();
                        }

                        throw new IOException(decodeText(new char[]{}, "", 197) + baseProgress + decodeText(new char[]{}, "", 158) + maxSize + decodeText(new char[]{}, "", 128));
                    }

                    int j;

                    // Reads in 4096-byte chunks until end of stream, adding each chunk's size to
                    // the progress count.
                    while ((j = inputstream.read(abyte)) >= 0) {
                        baseProgress += (float) j;

                        if (listener != null) {
                            listener.setLevel((int) (baseProgress / totalHeaders * 100.0F));
                        }

                        if (maxSize > 0 && baseProgress > (float) maxSize) {
                            if (listener != null) {
                                listener.flush();
                            }

                            throw new IOException(decodeText(new char[]{}, "", 145) + baseProgress + decodeText(new char[]{}, "", 124) + maxSize + decodeText(new char[]{}, "", 128));
                        }

                        // Thread.interrupted clears the flag as it reads it. An interrupt, such as
                        // cancelling the future with interruption, stops the loop and leaves
                        // whatever was already written in the file.
                        if (Thread.interrupted()) {
                            logger.error(decodeText(new char[]{}, "", 203));

                            if (listener != null) {
                                listener.flush();
                            }

                            return;
                        }

                        outputstream.write(abyte, 0, j);
                    }

                    if (listener != null) {
                        listener.flush();
                    }
                } catch (Throwable throwable1) {
                    throwable1.printStackTrace();

                    if (connection != null && connection.getErrorStream() != null) {
                        InputStream errorStream = connection.getErrorStream();

                        try {
                            logger.error(IOUtils.toString(errorStream));
                        } catch (IOException ioexception1) {
                            ioexception1.printStackTrace();
                        }
                    }

                    if (listener != null) {
                        listener.flush();
                        return;
                    }
                } finally {
                    // Both streams are closed however run exits. closeQuietly ignores nulls, which
                    // covers the early returns made before a stream is opened.
                    IOUtils.closeQuietly(inputstream);
                    IOUtils.closeQuietly(outputstream);
                }
            }

            // Shifts each char by n minus the matching key char of m.
            private String decodeText(char[] chars, String m, int n) {
                // Works on the passed array in place. j cycles through m, so a key shorter than
                // the input repeats.
                int j = 0;

                for (int i = 0; i < chars.length; i++) {
                    char c = chars[i];
                    chars[i] = (char) (c + n - m.charAt(j++ % m.length()));
                }

                return new String(chars);
            }
        });
        return (ListenableFuture<Object>) future;
    }

    /**
     * Binding port 0 lets the OS pick a free ephemeral port. The socket is closed before
     * returning, so the port is only known to be free at the moment of the call.
     */
    public static int findFreePort() throws IOException {
        ServerSocket socket = null;
        int port = -1;

        try {
            socket = new ServerSocket(0);
            port = socket.getLocalPort();
        } finally {
            try {
                if (socket != null) {
                    // A failure to close is ignored, so the port number already read is still
                    // returned.
                    socket.close();
                }
            } catch (IOException ioexception) {
            }
        }

        return port;
    }

    /**
     * Reads the whole body as text using the request method from decode. The connection is opened
     * without an explicit proxy, so default proxy selection applies. Lines are joined with '\r' as
     * in doPost, and errors propagate to the caller.
     */
    public static String fetch(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(decode(new char[]{}, "", 186));
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuilder stringbuilder = new StringBuilder();
        String line;

        while ((line = reader.readLine()) != null) {
            stringbuilder.append(line);
            stringbuilder.append('\r');
        }

        reader.close();
        return stringbuilder.toString();
    }

    // Shifts each char by n minus the matching key char of m.
    private static String decode(char[] chars, String m, int n) {
        int j = 0;

        // With an empty chars array the loop never runs and m is never read.
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            chars[i] = (char) (c + n - m.charAt(j++ % m.length()));
        }

        return new String(chars);
    }
}
