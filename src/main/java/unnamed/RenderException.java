package unnamed;

public class RenderException extends RuntimeException {

	private final RenderSources.Source source;

	public RenderException(final RenderSources.Source source, final String message) {
		super(message);
		this.source = source;
	}
}
