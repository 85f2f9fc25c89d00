/*
 * Turns an int into display text; SimpleStat passes one to Statistic.
 */
package unnamed;

public interface IntFormatter {
    String format(int input);
}
