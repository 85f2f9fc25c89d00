/*
 * Subclass of ModelBase whose value field starts out false.
 */
package unnamed;

public class DefaultFalseSetting extends ModelBase {
	public DefaultFalseSetting() {
		this.value = false;
	}
}
