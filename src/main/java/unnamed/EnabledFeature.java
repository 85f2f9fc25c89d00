/*
 * A feature toggle whose isEnabled answer is fixed at true on every call.
 */
package unnamed;

public class EnabledFeature
        extends FeatureToggle {

    @Override
    public boolean isEnabled() {
        return true;
    }
}
