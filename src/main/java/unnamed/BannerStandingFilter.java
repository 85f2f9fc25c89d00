/*
 * A BaseFilter subtype whose isFiltered check always returns false, filtering nothing.
 */
package unnamed;

public class BannerStandingFilter extends BaseFilter {
    @Override
    public boolean isFiltered() { return false; }
}
