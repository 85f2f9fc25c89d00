/*
 * A feature toggle whose isEnabled answer is fixed at false on every call.
 */
package unnamed;

public class DisabledFeature
        extends FeatureToggle {


    @Override
    public boolean isEnabled() {
        return false;
    }
}
