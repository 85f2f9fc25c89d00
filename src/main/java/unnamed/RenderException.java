/*
 * Unchecked exception carrying a message plus the stitch holder it concerns.
 */
package unnamed;

public class RenderException extends RuntimeException {

	private final TextureStitcher.StitchHolder source;

	public RenderException(final TextureStitcher.StitchHolder source, final String message) {
		super(message);
		this.source = source;
	}
}
