/*
 * Answers whether a chunk has entities by finding, once, the private boolean field of Chunk behind
 * setHasEntities and then reading it reflectively. The field is found by experiment: every
 * primitive boolean field is snapshotted, setHasEntities is called with false and then true, and a
 * field is kept only if it alone flipped from false to true. After any failure to find or read the
 * field, lookupFailed is set. From then on hasEntities answers true without trying again, so
 * callers treat the chunk as possibly having entities.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChunkEntityUtils {
    private static Field cachedField;
    private static boolean lookupFailed;
    
    public static boolean hasEntities(Chunk chunk) {
        // The search runs only on the first call; the result is cached in cachedField for all
        // chunks.
        if(cachedField == null) {
            if(lookupFailed) {
                return true;
            }
            cachedField = findEntityField(chunk);
            if(cachedField == null) {
                lookupFailed = true;
                return true;
            }
        }
        try {
            // Reads the cached field on the chunk passed in, which may differ from the chunk used
            // for the search.
            return cachedField.getBoolean(chunk);
        } catch (Exception exception) {
            DisplayManager.warn(decode(new char[]{}, "", 164));
            DisplayManager.warn(new StringBuilder(String.valueOf(exception.getClass().getName())).append(decode(new char[]{}, "", 212)).append(exception.getMessage()).toString());
            // A read failure also disables the lookup for good, so the warnings are printed only
            // once.
            lookupFailed = true;
            return true;
        }
    }
    
    // Finds the single boolean field that setHasEntities switches from false to true, restoring all values afterwards
    private static Field findEntityField(Chunk chunk) {
        try {
            List list = new ArrayList();
            List list1 = new ArrayList();
            Field[] afield = Chunk.class.getDeclaredFields();
            for(int i = 0; i < afield.length; i++) {
                Field field = afield[i];
                // Boolean.TYPE matches only primitive boolean fields, not Boolean wrapper fields.
                if(field.getType() == Boolean.TYPE) {
                    field.setAccessible(true);
                    list.add(field);
                    // Snapshot of every candidate's value before the probe, so the probe's side
                    // effect can be undone.
                    list1.add(field.get(chunk));
                }
            }
            // Calling the setter with false and then true separates the field it controls from
            // booleans that stay constant.
            chunk.setHasEntities(false);
            List list2 = new ArrayList();
            for(Iterator iterator = list.iterator(); iterator.hasNext(); list2.add(((Field)iterator.next()).get(chunk)));
            chunk.setHasEntities(true);
            List list3 = new ArrayList();
            for(Iterator iterator1 = list.iterator(); iterator1.hasNext(); list3.add(((Field)iterator1.next()).get(chunk)));
            List list4 = new ArrayList();
            for(int j = 0; j < list.size(); j++) {
                Field field1 = (Field)list.get(j);
                Boolean boolean1 = (Boolean)list2.get(j);
                Boolean boolean2 = (Boolean)list3.get(j);
                // Only a false-then-true change counts; a field that flips the other way or stays
                // put is ignored.
                if(!boolean1.booleanValue() && boolean2.booleanValue()) {
                    list4.add(field1);
                    Boolean boolean3 = (Boolean)list1.get(j);
                    // Only the fields that flipped are set back to their snapshot values.
                    field1.set(chunk, boolean3);
                }
            }
            // Zero or several flipping fields leave the choice ambiguous, so control falls through
            // to the warning and null is returned.
            if(list4.size() == 1) {
                Field field2 = (Field)list4.get(0);
                return field2;
            }
        } catch (Exception exception) {
            DisplayManager.warn(new StringBuilder(String.valueOf(exception.getClass().getName())).append(decode(new char[]{}, "", 212)).append(exception.getMessage()).toString());
        }
        DisplayManager.warn(decode(new char[]{}, "", 176));
        return null;
    }
    
    private static String decode(char ac[], String s, int i) {
        int j = 0;
        for(int k = 0; k < ac.length; k++) {
            ac[k] = (char)((ac[k] + i) - s.charAt(j % s.length()));
            j++;
        }
        return new String(ac);
    }
    
    static {
        // Both values match the defaults Java gives these fields.
        cachedField = null;
        lookupFailed = false;
    }
}
