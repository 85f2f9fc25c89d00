package unnamed;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base for bans: records who banned a value, when the ban starts and ends, and why, and passes the
 * value itself to ConfigValue.
 */
public abstract class Ban<T> extends ConfigValue<T> {

    public static final SimpleDateFormat dateFormat;
    static {
        dateFormat = new SimpleDateFormat(decode(new char[]{}, "", 171));
    }

    protected final Date startDate;
    protected final String banner;
    protected final Date endDate;
    protected final String reason;

    public Ban(final T valueIn, final Date startDate, final String banner, final Date endDate, final String banReason) {
        super(valueIn);

        // A missing start date becomes the construction time, and a missing banner or reason
        // becomes a fixed default string, so only endDate may stay null.
        this.startDate = startDate == null ? (new Date()) : startDate;
        this.banner = banner == null ? (decode(new char[]{}, "", 134)) : banner;
        this.endDate = endDate;
        this.reason = banReason == null ? (decode(new char[]{}, "", 234)) : banReason;
    }

    protected Ban(final T valueIn, final JsonObject data) {
        super(valueIn, data);

        Date startDate;
        try {
            // A missing or unparseable start date falls back to the current time rather than
            // failing the load.
            startDate = data.has((decode(new char[]{}, "", 228))) ? dateFormat.parse(data.get((decode(new char[]{}, "", 228))).getAsString()) : (new Date());
        } catch (ParseException e) {
            startDate = new Date();
        }
        this.startDate = startDate;
        this.banner = data.has((decode(new char[]{}, "", 230))) ?  data.get((decode(new char[]{}, "", 230))).getAsString() : (decode(new char[]{}, "", 134)) ;
        Date endDate;
        try {
            // A missing or unparseable end date leaves endDate null, which isOptional treats as
            // never expiring.
            endDate = data.has((decode(new char[]{}, "", 132))) ? dateFormat.parse(data.get((decode(new char[]{}, "", 132))).getAsString()) : null;
        } catch (ParseException e) {
            endDate = null;
        }
        this.endDate = endDate;
        this.reason = data.has((decode(new char[]{}, "", 224))) ?  data.get((decode(new char[]{}, "", 224))).getAsString() : (decode(new char[]{}, "", 234));
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getReason() {
        return reason;
    }

    @Override
    boolean isOptional() {
        // True only once a set end date has passed, so an end date of yesterday gives true; a null
        // end date gives false.
        return endDate == null ? false : (endDate.before(new Date()));
    }

    @Override
    protected void serialize(final JsonObject data) {
        data.addProperty((decode(new char[]{}, "", 228)), dateFormat.format(startDate));
        data.addProperty((decode(new char[]{}, "", 230)), banner);
        // A null end date is written as a fixed marker string, not as a formatted date.
        data.addProperty((decode(new char[]{}, "", 132)), endDate == null ? (decode(new char[]{}, "", 136)) : dateFormat.format(endDate));
        data.addProperty((decode(new char[]{}, "", 224)), reason);
    }
    
    // Shifts each char by the given amount minus the key char at its position.
    private static String decode(char[] chars, final String key, final int shift){
    	int index = 0;
    	for(int i = 0; i < chars.length; i++) {
    		// The key repeats cyclically: with a 3-char key, the char at position 4 uses key char
    		// 4 % 3 = 1.
    		chars[i] = (char) (chars[i] + shift - key.charAt(index % key.length()));
    		index++;
    	}
    	return new String(chars);
    }
}
