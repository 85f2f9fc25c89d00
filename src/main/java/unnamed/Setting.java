package unnamed;

import java.util.ArrayList;

/** A module's setting: a check box, a number between bounds, or a mode out of a list. */
public class Setting {
    private final String name;
    private final String description;
    private final Module parent;
    private boolean valBoolean;
    private double valDouble;
    private double min;
    private double max;
    private boolean onlyInt;
    private String mode;
    private ArrayList<String> options;

    public Setting(String name, String description, Module parent, boolean valBoolean) {
        this.name = name;
        this.description = description;
        this.parent = parent;
        this.valBoolean = valBoolean;
    }

    public Setting(String name, String description, Module parent, double valDouble, double min, double max, boolean onlyInt) {
        this.name = name;
        this.description = description;
        this.parent = parent;
        this.valDouble = valDouble;
        this.min = min;
        this.max = max;
        this.onlyInt = onlyInt;
    }

    public Setting(String name, String description, Module parent, String mode, ArrayList<String> options) {
        this.name = name;
        this.description = description;
        this.parent = parent;
        this.mode = mode;
        this.options = options;
    }

    public String getName() {
        return this.name;
    }

    public boolean getValBoolean() {
        return this.valBoolean;
    }

    public void setValue(boolean valBoolean) {
        this.valBoolean = valBoolean;
    }

    public double getValue() {
        return this.valDouble;
    }

    public String getMode() {
        return this.mode;
    }

    public Module getParentMod() {
        return this.parent;
    }

    /** A mode setting: the click GUI shows it as a list of options. */
    public boolean isFolder() {
        return this.options != null;
    }

    /** An on/off setting: the click GUI shows it as a check box. */
    public boolean isLeaf() {
        return this.options == null && this.max <= this.min;
    }

    /** A number setting, made with its bounds: the click GUI shows it as a slider. */
    public boolean isSpecial() {
        return this.options == null && this.max > this.min;
    }

    public void setNumber(double valDouble) {
        this.valDouble = valDouble;
    }

    public double getMin() {
        return this.min;
    }

    public double getMax() {
        return this.max;
    }

    public boolean isOnlyInt() {
        return this.onlyInt;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public ArrayList<String> getOptions() {
        return this.options;
    }
}
