// Stand-in for the game's options (engine class not in this program): the GUI scale, the debug screen and lagometer switches, and the options the options screens step, kept in the options file.
package unnamed;

public class GameSettings2 {
    /** The difficulty new single-player worlds run at: 0 peaceful to 3 hard. */
    public int difficulty = 2;

    public int guiScale;
    public boolean debug;
    public boolean showLagometer;
    /** The graphics add-on's clear water option: water lets more light through. */
    public boolean clearWater;
    /** Whether textures are drawn in grey (the 3D glasses option). */
    public boolean grayscale;
    /** The code of the chosen language ("": the default). */
    public String language = "";
    public boolean forceUnicodeFont;
    /** The names of the chosen resource packs, and of those among them made for another pack format. */
    public java.util.List<String> resourcePacks = new java.util.ArrayList<String>();
    public java.util.List<String> incompatibleResourcePacks = new java.util.ArrayList<String>();
    /** Connections to servers use the system's own network transport where there is one. */
    public boolean useNativeTransport;

    public boolean useNativeTransport() {
        return this.useNativeTransport;
    }
    /** The render distance in chunks. */
    public int renderCount;
    /** The key binds: movement keys (W, S, A, D, space, left shift) and the use key (the right mouse button, -100 + 1). */
    public KeyBinding keyBindForward = new KeyBinding("forward", org.lwjgl.input.Keyboard.KEY_W, "movement");
    public KeyBinding keyBindBack = new KeyBinding("back", org.lwjgl.input.Keyboard.KEY_S, "movement");
    public KeyBinding keyBindLeft = new KeyBinding("left", org.lwjgl.input.Keyboard.KEY_A, "movement");
    public KeyBinding keyBindRight = new KeyBinding("right", org.lwjgl.input.Keyboard.KEY_D, "movement");
    public KeyBinding keyBindJump = new KeyBinding("jump", org.lwjgl.input.Keyboard.KEY_SPACE, "movement");
    public KeyBinding keyBindSneak = new KeyBinding("sneak", org.lwjgl.input.Keyboard.KEY_LSHIFT, "movement");
    public KeyBinding useItemKey = new KeyBinding("use", -99, "gameplay");
    /** The inventory key (E); not in the controls list. */
    public KeyBinding keyBindInventory = new KeyBinding("inventory", 18, "gameplay");
    /** The address of the chosen stream ingest server ("": none chosen). */
    public String lastServer = "";
    /** Chat shows colour codes (off: they are stripped). */
    public boolean chatColors = true;
    public KeyBinding[] keyBindings = {keyBindForward, keyBindBack, keyBindLeft, keyBindRight, keyBindJump, keyBindSneak, useItemKey};
    /** The factor the field of view is stretched by. */
    public float fovModifier = 1.0F;

    /** Each option's state: a cycling step for a button option, a value from 0 to 1 for a slider. */
    private final java.util.Map<Option, Float> optionValues = new java.util.EnumMap<Option, Float>(Option.class);
    /** How many times the options were written. */
    public int saveCount;
    /** The options file: one "name:value" line an option; none until loadOptions names it. */
    private java.io.File optionsFile;
    /** The add-on's switches: send crash reports, send system details with the update check (both off). */
    public boolean crashReportingEnabled;
    public boolean sendSystemInfo;

    /** Steps a button option by the given amount (its states cycle), or sets a slider option to the amount. */
    public void setOptionValue(Option option, int step) {
        if (option.isSlider()) {
            this.setOptionFloatValue(option, step);
        } else {
            this.optionValues.put(option, (float) (((int) this.getOptionFloatValue(option) + step) % option.getStates()));
        }
    }

    public float getOptionFloatValue(Option option) {
        Float value = this.optionValues.get(option);
        return value == null ? 0.0F : value;
    }

    public void setOptionFloatValue(Option option, float value) {
        this.optionValues.put(option, Math.max(0.0F, Math.min(1.0F, value)));
    }

    /** Turns every button option with two states on or off. */
    public void setBooleanOption(boolean on) {
        for (Option option : Option.values()) {
            if (!option.isSlider() && option.getStates() == 2) {
                this.optionValues.put(option, on ? 1.0F : 0.0F);
            }
        }
    }

    /** The option's label (the game's labels are hidden: the option's name) and its state. */
    public String getOptionDisplayString(Option option) {
        float value = this.getOptionFloatValue(option);
        return option.name() + ": " + (option.isSlider() ? (int) (value * 100.0F) + "%" : String.valueOf((int) value));
    }

    /** The name of a key (lwjgl's name for a keyboard key). */
    public static String getKeyDisplayString(int keyCode) {
        // Negative codes, which the game uses for mouse buttons, show as numbers here, whereas the
        // game names the button.
        String name = keyCode >= 0 && keyCode < 256 ? org.lwjgl.input.Keyboard.getKeyName(keyCode) : null;
        return name != null ? name : String.valueOf(keyCode);
    }

    /** Binds the key to the key code (0: none). */
    public void setKeyBinding(KeyBinding keyBinding, int keyCode) {
        keyBinding.setKeyCode(keyCode);
        KeyBinding.rebuildKeyMap();
        this.saveOptions();
    }

    /** Writes the stepped options, the key binds, the sound levels, the language, the resource packs and the ingest server. */
    public void saveOptions() {
        ++this.saveCount;
        if (this.optionsFile == null) {
            return;
        }
        StringBuilder out = new StringBuilder();
        for (java.util.Map.Entry<Option, Float> entry : this.optionValues.entrySet()) {
            out.append("option.").append(entry.getKey().name()).append(':').append(entry.getValue()).append('\n');
        }
        for (KeyBinding keyBinding : this.keyBindings) {
            out.append("key.").append(keyBinding.getDescription()).append(':').append(keyBinding.getKeyCode()).append('\n');
        }
        for (java.util.Map.Entry<SoundCategory, Float> entry : this.soundLevels.entrySet()) {
            out.append("sound.").append(entry.getKey().name()).append(':').append(entry.getValue()).append('\n');
        }
        out.append("lang:").append(this.language).append('\n');
        for (String pack : this.resourcePacks) {
            out.append("resourcePack:").append(pack).append('\n');
        }
        for (String pack : this.incompatibleResourcePacks) {
            out.append("incompatibleResourcePack:").append(pack).append('\n');
        }
        out.append("lastServer:").append(this.lastServer).append('\n');
        try {
            java.nio.file.Files.write(this.optionsFile.toPath(), out.toString().getBytes("UTF-8"));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** Reads the options file where there is one; saveOptions writes to it. */
    public void loadOptions(java.io.File file) {
        this.optionsFile = file;
        if (!file.isFile()) {
            return;
        }
        try {
            for (String line : java.nio.file.Files.readAllLines(file.toPath(), java.nio.charset.StandardCharsets.UTF_8)) {
                String name = line.substring(0, line.indexOf(':'));
                String value = line.substring(line.indexOf(':') + 1);
                if (name.startsWith("option.")) {
                    this.optionValues.put(Option.valueOf(name.substring(7)), Float.parseFloat(value));
                } else if (name.startsWith("sound.")) {
                    this.soundLevels.put(SoundCategory.valueOf(name.substring(6)), Float.parseFloat(value));
                } else if (name.equals("lang")) {
                    this.language = value;
                } else if (name.equals("resourcePack")) {
                    this.resourcePacks.add(value);
                } else if (name.equals("incompatibleResourcePack")) {
                    this.incompatibleResourcePacks.add(value);
                } else if (name.equals("lastServer")) {
                    this.lastServer = value;
                }
                for (KeyBinding keyBinding : this.keyBindings) {
                    if (name.equals("key." + keyBinding.getDescription())) {
                        keyBinding.setKeyCode(Integer.parseInt(value));
                    }
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        KeyBinding.rebuildKeyMap();
    }

    /** Each sound category's volume, from 0 to 1 (full until set). */
    private final java.util.Map<SoundCategory, Float> soundLevels = new java.util.EnumMap<SoundCategory, Float>(SoundCategory.class);

    public float getSoundLevel(SoundCategory category) {
        Float level = this.soundLevels.get(category);
        return level == null ? 1.0F : level;
    }

    public void setSoundLevel(SoundCategory category, float level) {
        this.soundLevels.put(category, level);
    }

    /** An option, under the names the screens give it; sliders hold a value from 0 to 1, the others cycle through their states. */
    public enum Option {
        OPTION_0, OPTION_1, OPTION_2, OPTION_3, OPTION_4, OPTION_5, OPTION_6, OPTION_7, OPTION_8, OPTION_9, OPTION_10,
        OPTION_11, OPTION_12, OPTION_13, OPTION_14, OPTION_15, OPTION_16, OPTION_17, OPTION_18, OPTION_NONE,
        option1, option2, option3, option4, option5(true), option6(true), option7, option8, option9, option10,
        ROW0_LEFT, ROW0_RIGHT, ROW1_LEFT, ROW1_RIGHT, ROW2_LEFT, ROW2_RIGHT, ROW3_LEFT, ROW3_RIGHT, ROW4_LEFT, ROW4_RIGHT,
        ROW5_LEFT, ROW5_RIGHT, ROW6_LEFT, VALUE, LANGUAGE, DONE;

        private final boolean slider;

        Option() {
            this(false);
        }

        Option(boolean slider) {
            this.slider = slider;
        }

        public boolean isSlider() {
            return this.slider;
        }

        public int getStates() {
            return 2;
        }

        public int getId() {
            return this.ordinal();
        }

        public static Option getOptionById(int id) {
            for (Option option : values()) {
                if (option.getId() == id) {
                    return option;
                }
            }
            return null;
        }
    }

    /** How far the world is drawn, in chunks. */
    public int renderDistanceChunks = 8;

    /** 0 first person, 1 behind the player, 2 in front of it. */
    public int thirdPersonView;
}
