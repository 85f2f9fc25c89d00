/*
 * Checked exception that only carries a text message.
 */
package unnamed;

public class MessageException extends Exception {

	public MessageException(String msg) {
		super(msg);
	}

}
