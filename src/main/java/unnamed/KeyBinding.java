/*
 * Tracks named, categorised key bindings and the keyboard state fed into them. The static methods
 * take raw key codes, look up the binding in a shared code-to-binding map, and update its held
 * flag or its queued press count. Callers then read `isKeyDown` for held state and `isPressed` for
 * queued presses. Every constructed binding registers itself in the static list and map. After
 * `setKeyCode`, `rebuildKeyMap` must be called before the new code is routed.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class KeyBinding implements Comparable<KeyBinding>
{
    /**
     * Every binding ever constructed, in construction order; `resetAll` and `rebuildKeyMap` walk
     * it.
     */
    private static final List<KeyBinding> ALL_BINDINGS = Lists.<KeyBinding>newArrayList();
    private static final IntHashMap<KeyBinding> bindingsByKey = new IntHashMap<KeyBinding>();
    private static final Set<String> categories = Sets.<String>newHashSet();

    /** The string used for localization. */
    private final String description;

    /** The default key code */
    private final int defaultKeyCode;

    /** The keycode */
    private int keyCode;

    /** Is the key held down? */
    public boolean pressed;

    /** The key category for this keybinding */
    private final String category;

    /** How many times this button has been pressed */
    private int pressCount;
    
    /**
     * Key code 0 is ignored here and in `setKeyBindState`, as are codes with no binding in the
     * map.
     */
    public static void incrementPressCount(int keyCode)
    {
        if (keyCode != 0)
        {
            KeyBinding keybinding = bindingsByKey.get(keyCode);

            if (keybinding != null)
            {
                ++keybinding.pressCount;
            }
        }
    }

    public static void setKeyBindState(int keyCode, boolean pressed)
    {
        if (keyCode != 0)
        {
            KeyBinding keybinding = bindingsByKey.get(keyCode);

            if (keybinding != null)
            {
                keybinding.pressed = pressed;
            }
        }
    }

    public static void resetAll()
    {
        for (KeyBinding keybinding : ALL_BINDINGS)
        {
            keybinding.reset();
        }
    }

    /**
     * Refills the map from each binding's current code. This is required after `setKeyCode`, which
     * changes only the field.
     */
    public static void rebuildKeyMap()
    {
        bindingsByKey.clear();

        for (KeyBinding keybinding : ALL_BINDINGS)
        {
            bindingsByKey.put(keybinding.keyCode, keybinding);
        }
    }

    /**
     * Returns the live shared set, not a copy.
     */
    public static Set<String> getCategories() { return categories; }

    public KeyBinding(String description, int keyCode, String category)
    {
        this.description = description;
        this.keyCode = keyCode;
        this.defaultKeyCode = keyCode;
        this.category = category;
        ALL_BINDINGS.add(this);
        bindingsByKey.put(keyCode, this);
        categories.add(category);
    }

    public boolean isKeyDown()
    {
        return this.pressed;
    }

    public String getCategory()
    {
        return this.category;
    }

    /**
     * Consumes one queued press per true result. For example, with `pressCount` at 2, successive
     * calls return true, true, then false.
     */
    public boolean isPressed()
    {
        if (this.pressCount == 0)
        {
            return false;
        }
        else
        {
            --this.pressCount;
            return true;
        }
    }

    private void reset()
    {
        this.pressCount = 0;
        this.pressed = false;
    }

    public String getDescription()
    {
        return this.description;
    }

    public int getDefaultKeyCode()
    {
        return this.defaultKeyCode;
    }

    public int getKeyCode()
    {
        return this.keyCode;
    }

    /**
     * Does not touch `bindingsByKey`, so lookups keep using the old code until `rebuildKeyMap`
     * runs.
     */
    public void setKeyCode(int keyCode)
    {
        this.keyCode = keyCode;
    }

    /**
     * Orders by localized category text, and then by localized description when the categories are
     * equal.
     */
    public int compareTo(KeyBinding other)
    {
        int i = I18n.format(this.category).compareTo(I18n.format(other.category));

        if (i == 0)
        {
            i = I18n.format(this.description).compareTo(I18n.format(other.description));
        }

        return i;
    }
}
