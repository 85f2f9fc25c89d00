/*
 * Draws a WorldRenderer2 through client-side vertex arrays. For each element of the buffer's
 * vertex layout it points GL at that element's bytes and enables its array, issues a single draw,
 * then disables each array again. When the matching ConstantTable method reference exists, that
 * phase goes through ConstantTable.bindPointer instead of the fixed GL11 calls. The buffer is
 * reset at the end of every call.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexBufferDrawer {
	private static final String EMPTY = "";

	public void draw(final WorldRenderer2 vertexBuffer) {
		if (vertexBuffer.getVertexCount() > 0) {
			final VertexLayout vertexFormat = vertexBuffer.getVertexFormat();
			final int vertexFormatSize = vertexFormat.getSize();
			final ByteBuffer buffer = vertexBuffer.getByteBuffer();
			final List vertexFormatElements = vertexFormat.getElements();
			// Both checks are made once per draw; setup depends on the primary reference and
			// teardown on the secondary, so the two phases can take different paths.
			final boolean canBind1 = ConstantTable.primaryMethodRef.exists();
			final boolean canBind2 = ConstantTable.secondaryMethodRef.exists();

			int i;
			VertexElement vertexElement;

			for (i = 0; i < vertexFormatElements.size(); ++i) {
				vertexElement = (VertexElement) vertexFormatElements.get(i);
				final VertexElement.ElementUsage enumUsage = vertexElement.getUsage();

				if (canBind1) {
					ConstantTable.bindPointer(enumUsage, ConstantTable.primaryMethodRef, vertexElement, vertexFormatSize, buffer);
				} else {
					final int vertexElementType = vertexElement.getType().getGlConstant();
					final int vertexElementIndex = vertexElement.getIndex();
					// All elements share one ByteBuffer, so its position must be moved to this
					// element's offset before each pointer call; the stride then steps to the same
					// element of the next vertex, e.g. offset 12 with size 28 reads vertex n at 12
					// + 28n.
					buffer.position(vertexFormat.getOffset(i));

					switch (enumUsage) {
					case POSITION:
						GL11.glVertexPointer(vertexElement.getElementCount(), vertexElementType, vertexFormatSize, buffer);
						GL11.glEnableClientState(32884);
						break;

					case UV:
						// The texture-coordinate array belongs to the active texture unit, so the
						// unit for this UV index is selected first and the default unit restored
						// afterwards.
						Config.setActiveTexture(Config.defaultTexUnit + vertexElementIndex);
						GL11.glTexCoordPointer(vertexElement.getElementCount(), vertexElementType, vertexFormatSize, buffer);
						GL11.glEnableClientState(32888);
						Config.setActiveTexture(Config.defaultTexUnit);
						break;

					case COLOR:
						GL11.glColorPointer(vertexElement.getElementCount(), vertexElementType, vertexFormatSize, buffer);
						GL11.glEnableClientState(32886);
						break;

					case NORMAL:
						// The normal pointer takes no component count, unlike the other pointer
						// calls.
						GL11.glNormalPointer(vertexElementType, vertexFormatSize, buffer);
						GL11.glEnableClientState(32885);
					}
				}
			}

			// Indexed buffers draw themselves; otherwise every vertex is drawn in order using the
			// buffer's draw mode.
			if (vertexBuffer.isIndexed()) {
				vertexBuffer.drawIndexed();
			} else {
				GL11.glDrawArrays(vertexBuffer.getDrawMode(), 0, vertexBuffer.getVertexCount());
			}

			final int vertexFormatElementsSize = vertexFormatElements.size();

			for (i = 0; i < vertexFormatElementsSize; ++i) {
				vertexElement = (VertexElement) vertexFormatElements.get(i);
				final VertexElement.ElementUsage enumUsage1 = vertexElement.getUsage();

				if (canBind2) {
					ConstantTable.bindPointer(enumUsage1, ConstantTable.secondaryMethodRef, vertexElement, vertexFormatSize, buffer);
				} else {
					final int vertexElementIndex = vertexElement.getIndex();

					switch (enumUsage1) {
					case POSITION:
						GL11.glDisableClientState(32884);
						break;

					case UV:
						// Disabling must happen on the same texture unit that was enabled during
						// setup.
						Config.setActiveTexture(Config.defaultTexUnit + vertexElementIndex);
						GL11.glDisableClientState(32888);
						Config.setActiveTexture(Config.defaultTexUnit);
						break;

					case COLOR:
						GL11.glDisableClientState(32886);
						GlStateManager.resetColor();
						break;

					case NORMAL:
						GL11.glDisableClientState(32885);
						break;
					}
				}
			}
		}

		// Runs even when the buffer held no vertices, so the buffer is always left reset.
		vertexBuffer.reset();
	}
}
