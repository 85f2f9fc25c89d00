/*
 * Defines a statistic: an id, a display name and an int formatter, plus a scoreboard criterion
 * that is created and registered by name as soon as the object is built. Instances are set up
 * through chained calls (initIndependentStat, setStatType) and then registerStat, which adds them
 * to the shared list and id map in Items2 and rejects a repeated id. The static formatters turn
 * raw int values into text, and the chat methods build a gray, hoverable form of the name.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Statistic {

	// statistic identifier
    public final String statId;
	
    // statistic name as chat component
    private final ChatComponent statName;
    // set by initIndependentStat
    public boolean isIndependent;
    // formatter for statistic value representation
    private final IntFormatter formatter;
    
    // score criteria created and registered for this statistic
    private final ScoreCriteria criteria;
    // optional mapping target class
    private Class <? extends JsonSerializable > targetClass;

    private static NumberFormat numberFormat = NumberFormat.getIntegerInstance(Locale.US);
    /**
     * Groups digits in the US style, so 1234567 becomes "1,234,567".
     */
    public static IntFormatter integerFormatter = new IntFormatter()
    {
        @Override
        public String format(int value)
        {
            return Statistic.numberFormat.format(value);
        }
    };
    
    private static DecimalFormat decimalFormat = new DecimalFormat(decryptString(new char[] {}, 
    		"", 223));
    
    /**
     * Picks the largest scale whose value exceeds 0.5. For 72000, d0 is 3600, d1 is 60, d2 is 1
     * and d3 is about 0.04, so the d2 branch formats 1 and appends its suffix.
     */
    public static IntFormatter timeFormatter = new IntFormatter()
    {
        @Override
        public String format(int value)
        {
            double d0 = value / 20.0;
            double d1 = d0 / 60.0;
            double d2 = d1 / 60.0;
            double d3 = d2 / 24.0;
            double d4 = d3 / 365.0;
            return d4 > 0.5 ? new StringBuilder(String.valueOf(decimalFormat.format(d4)))
            		.append(decryptString(new char[] {}, "", 125)).toString() : (d3 > 0.5 ? new StringBuilder(String.valueOf(decimalFormat
            		.format(d3))).append(decryptString(new char[] {}, "", 161)).toString() : (d2 > 0.5 ? new StringBuilder(String.valueOf(decimalFormat
            		.format(d2))).append(decryptString(new char[] {}, "", 214)).toString() : (d1 > 0.5 ? new StringBuilder(String.valueOf(decimalFormat
            		.format(d1))).append(decryptString(new char[] {}, "", 215)).toString() : new StringBuilder(String.valueOf(d0))
            		.append(decryptString(new char[] {}, "", 190)).toString())));
        }
    };
    /**
     * For 250000, d1 is 2.5 and wins. For 30, d0 is 0.3, so the raw value is printed with the last
     * suffix.
     */
    public static IntFormatter percentFormatter = new IntFormatter()
    {
        @Override
        public String format(int value)
        {
            double d0 = value / 100.0;
            double d1 = d0 / 1000.0;
            return d1 > 0.5 ? new StringBuilder(String.valueOf(decimalFormat.format(d1))).append(decryptString(new char[] {}, "", 161)).toString() : (d0 > 0.5 ? new StringBuilder(String.valueOf(decimalFormat
            		.format(d0))).append(decryptString(new char[] {}, "", 152)).toString() :
                new StringBuilder(String.valueOf(value)).append(decryptString(new char[] {}, "", 129)).toString());
        }
    };
    /**
     * Reads the int as tenths, so 25 is formatted as 2.5.
     */
    public static IntFormatter oneDecimalFormatter = new IntFormatter()
    {
        @Override
        public String format(int value)
        {
            return Statistic.decimalFormat.format(value * 0.1);
        }
    };

    
    public Statistic(String statIdIn, ChatComponent statNameIn, IntFormatter typeIn)
    {
        this.statId = statIdIn;
        this.statName = statNameIn;
        this.formatter = typeIn;
        // Runs during construction, so the criterion exists and is in the map even if registerStat
        // is never called; a later criterion with the same name replaces it in the map.
        this.criteria = new StatWrapper(this);
        ScoreCriteria.criteriaByName.put(this.criteria.getName(), this.criteria);
    }

    /**
     * Falls back to the grouped integer formatter.
     */
    public Statistic(String statIdIn, ChatComponent statNameIn) {
        this(statIdIn, statNameIn, integerFormatter);
    }

    public Statistic initIndependentStat() {
        this.isIndependent = true;
        return this;
    }

    /**
     * Returns this so registration can end a chain of setup calls.
     */
    public Statistic registerStat()
    {
        // The id check comes before both insertions, so a rejected stat never enters ALL_STATS.
        // The exception names both clashing stats and the id.
        if (Items2.statsById.containsKey(this.statId))
        {
            throw new RuntimeException(new StringBuilder(decryptString(new char[] {}, "", 178))
            		.append(Items2.statsById.get(this.statId).statName).append(decryptString(new char[] {}, "", 150)).append(this.statName)
            		.append(decryptString(new char[] {}, "", 168)).append(this.statId).toString());
        }
        else
        {
            Items2.ALL_STATS.add(this);
            Items2.statsById.put(this.statId, this);
            return this;
        }
    }

    /**
     * Always false for this class.
     */
    public boolean isAchievement() {
        return false;
    }

    public String format(int value) {
        return this.formatter.format(value);
    }
    
    public ChatComponent getChatComponent() {
        // Style changes go to the copy returned by createCopy rather than to statName directly.
        ChatComponent chatcomponent = this.statName.createCopy();
        chatcomponent.getStyle().setColor(TextFormatting.GRAY);
        // The hover carries only the id, not the name.
        chatcomponent.getStyle().setHoverEvent(
        		new HoverEvent(HoverEvent.Action.SHOW_STAT, new ChatComponentText2(this.statId)));
        return chatcomponent;
    }

    public ChatComponent getFullChatComponent() {
        ChatComponent chatcomponent = this.getChatComponent();
        ChatComponent chatcomponent1 = new ChatComponentText2(decryptString(new char[] {}, "", 196))
        		.appendSibling(chatcomponent).appendText(decryptString(new char[] {}, "", 169));
        // Reuses the inner style so the color and hover apply to the whole wrapped text.
        chatcomponent1.setStyle(chatcomponent.getStyle());
        return chatcomponent1;
    }

    @Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a plain Statistic with the same
		// id.
		if (getClass() != obj.getClass())
			return false;
		Statistic other = (Statistic) obj;
		// Identity is the id alone, which matches the key used by statsById; hashCode below
		// follows the same rule.
		return statId.equals(other.statId);
	}
    
	@Override
	public int hashCode() {
		return statId.hashCode();
	}

	@Override
    public String toString() {
        return new StringBuilder(decryptString(new char[] {}, "", 187)).append(this.statId).append(decryptString(new char[] {}, "", 145))
        		.append(this.statName).append(decryptString(new char[] {}, "", 124)).append(this.isIndependent)
        		.append(decryptString(new char[] {}, "", 174)).append(this.formatter).append(decryptString(new char[] {}, "", 123))
        		.append(this.criteria).append('}').toString();
    }

	public ScoreCriteria getCriteria() {
		return criteria;
	}

	public Class<? extends JsonSerializable> getTargetClass() {
		return targetClass;
	}

	/**
	 * Returns this for chaining.
	 */
	public Statistic setStatType(Class<? extends JsonSerializable> targetClass) {
		this.targetClass = targetClass;
		return this;
	}
	
    /**
     * Shifts each char by seed minus the key char at the same position, cycling through the key;
     * an empty array yields an empty string without reading the key.
     */
    private static String decryptString(char[] a, String key, int seed) {
    	int k = 0;
        for (int i = 0; i < a.length; i++, k++)
            a[i] = (char)(a[i] + seed - key.charAt(k % key.length()));
        return new String(a);
    }

}
