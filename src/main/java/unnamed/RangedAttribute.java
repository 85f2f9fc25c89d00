/*
 * Defines an attribute bounded by a minimum and a maximum, rejecting bad bounds at construction
 * and clamping any later value into them.
 */
package unnamed;

public class RangedAttribute extends BaseAttribute {
    private final double minimumValue;
    private final double maximumValue;
    private String description;
    // Shifts each char by the rotation minus the matching (cycled) key char
    private static String decrypt(char[] code, String key,int rotation) {
        int j = 0;
        for(int i = 0; i < code.length; i++) {

            code[i] = (char) (code[i] + rotation - key.charAt(j % key.length()));
            j++;
        }

        return new String(code);
    }
    public RangedAttribute(Attribute parent, String unlocalizedNameIn, double defaultValue, double minimumValueIn, double maximumValueIn) {
        super(parent, unlocalizedNameIn, defaultValue);
        this.minimumValue = minimumValueIn;
        this.maximumValue = maximumValueIn;

        // Checks run in order: bounds first, then a default below the minimum, then one above it,
        // so min 0, max 10, default 12 fails only the last.
        if (minimumValueIn > maximumValueIn)
        {
            throw new IllegalArgumentException(decrypt(new char[]{},"",129));
        }

        if (defaultValue < minimumValueIn)
        {
            throw new IllegalArgumentException(decrypt(new char[]{},"",173));
        }

        if (defaultValue > maximumValueIn)
        {
            throw new IllegalArgumentException(decrypt(new char[]{},"",196));
        }
    }

    /**
     * Returns this so it can chain after the constructor; ServerAttributeMap also uses the
     * description as a second lookup name.
     */
    public RangedAttribute setDescription(String descriptionIn)
    {
        this.description = descriptionIn;
        return this;
    }

    public String getDescription()
    {
        return this.description;
    }

    @Override
    public double sanitizeValue(double value)
    {
        // Clamps out-of-range input to the nearer bound, so 15 with bounds 0 to 10 becomes 10.
        value = MathHelper.clamp(value, this.minimumValue, this.maximumValue);
        return value;
    }
}
