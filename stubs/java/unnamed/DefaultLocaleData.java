// Stand-in for the default locale data holder (class not in this program): keeps the data its reloader last read.
package unnamed;

public class DefaultLocaleData {
    private static byte[] data;

    public static void setData(byte[] newData) {
        data = newData;
    }
}
