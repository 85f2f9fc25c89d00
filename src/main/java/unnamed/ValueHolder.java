/*
 * Mutable holder for one int and one JsonSerializable. The generic getter casts without checking
 * to whatever type the caller assigns it to, so a mismatch surfaces as a ClassCastException at the
 * caller.
 */
package unnamed;

public class ValueHolder {
    private int intValue;
    private JsonSerializable serializableValue;

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int integerValueIn) {
        intValue = integerValueIn;
    }

    public <T extends JsonSerializable> T getSerializableValue() {
        return (T) serializableValue;
    }

    public void setSerializableValue(JsonSerializable jsonSerializableValueIn) {
        serializableValue = jsonSerializableValueIn;
    }
}
