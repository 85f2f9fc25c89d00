// Stand-in for the dye colours the dye recipes name (engine class not in this program): each holds the dye damage value its name numbers.
package unnamed;

public enum BannerPattern {
    PATTERN_1(1),
    PATTERN_2(2),
    PATTERN_3(3),
    PATTERN_4(4),
    PATTERN_5(5),
    PATTERN_6(6),
    PATTERN_7(7),
    PATTERN_8(8),
    PATTERN_9(9),
    PATTERN_10(10),
    PATTERN_11(11),
    PATTERN_12(12),
    PATTERN_13(13),
    PATTERN_14(14),
    PATTERN_15(15);

    private final int value;

    BannerPattern(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
