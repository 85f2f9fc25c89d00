// Stand-in for the game's HTTP helper (engine class not in this program): builds the form body of a post and sends nothing,
// since this program contacts no server.
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {
    public static String postMap(URL url, Map<String, Object> data, boolean skipLoggingErrors) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            try {
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                if (entry.getValue() != null) {
                    body.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                body.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return body.toString();
    }
}
