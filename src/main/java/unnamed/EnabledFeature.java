package unnamed;

public class EnabledFeature
        extends FeatureSwitch {

    @Override
    public boolean isEnabled() {
        return true;
    }
}
