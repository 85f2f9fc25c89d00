/*
 * Plays a texture animation by copying successive frame-sized slices of raw pixel bytes into a
 * region of an existing GL texture. The constructor splits the bytes into frames of 4 bytes per
 * pixel and builds a per-frame Cursor from properties. uploadNextFrame is called repeatedly: it
 * resolves the texture id on first use, moves the pixel array into a direct buffer, advances the
 * frame timer, and uploads the current frame only when the timer rolls over.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Properties;

import org.lwjgl.opengl.GL11;

public class AnimatedTexture {
   private String name = null;
   private String path = null;
   ResourceLocation resource = null;
   private int glTextureId = -1;
   private int originX = 0;
   private int originY = 0;
   private int frameWidth = 0;
   private int frameHeight = 0;
   private Cursor[] frames = null;
   private int currentFrame = 0;
   byte[] pixelData = null;
   private ByteBuffer pixelBuffer = null;

   public AnimatedTexture(String name, byte[] pixelData, String path, ResourceLocation resource, int originX, int originY, int frameWidth, int frameHeight, Properties properties, int fallbackBound) {
      this.name = name;
      this.path = path;
      this.resource = resource;
      this.originX = originX;
      this.originY = originY;
      this.frameWidth = frameWidth;
      this.frameHeight = frameHeight;
      // Bytes per frame at 4 bytes per pixel, e.g. 16x16 gives 1024, so 4096 bytes of pixel data
      // give 4 frames.
      int frameSize = frameWidth * frameHeight * 4;
      if (pixelData.length % frameSize != 0) {
         // A length that is not a whole number of frames only logs a warning; the integer division
         // below drops the trailing bytes.
         DisplayManager.warn(new StringBuilder(decodeString(new char[]{},
                        "", 131)).append(pixelData.length).append(decodeString(new char[]{},
                        "", 175)).append(frameWidth).append(decodeString(new char[]{},
                        "", 237)).append(frameHeight).toString());
      }

      this.pixelData = pixelData;
      int frameCount = pixelData.length / frameSize;
      if (properties.get(decodeString(new char[]{},
              "", 220)) != null) {
         // Counts consecutive indexed entries starting at 0, so entries 0..5 give 6 frames,
         // overriding the count derived from the data size; if entry 0 is absent the size-derived
         // count stays.
         for(int k = 0; properties.get(new StringBuilder(decodeString(new char[]{},
                 "", 180)).append(k).toString()) != null; ++k) {
            frameCount = k + 1;
         }
      }

      String defaultBoundValue = (String)properties.get(decodeString(new char[]{},
              "", 239));
      // Bound used for frames without their own bound entry, itself defaulting to the caller's
      // fallbackBound.
      int defaultBound = DisplayManager.parseInt(defaultBoundValue, fallbackBound);
      this.frames = new Cursor[frameCount];

      for(int frameNumber = 0; frameNumber < this.frames.length; ++frameNumber) {
         String indexValue = (String)properties.get(new StringBuilder(decodeString(new char[]{},
                 "", 180)).append(frameNumber).toString());
         // Without an index entry, frame n shows slice n, so the order can be remapped or slices
         // repeated.
         int index = DisplayManager.parseInt(indexValue, frameNumber);
         String boundValue = (String)properties.get(new StringBuilder(decodeString(new char[]{},
                 "", 196)).append(frameNumber).toString());
         int bound = DisplayManager.parseInt(boundValue, defaultBound);
         Cursor frame = new Cursor(index, bound);
         this.frames[frameNumber] = frame;
      }

   }

   /**
    * Ticks the current frame's counter and returns true only when it reaches the frame's duration,
    * then resets it and steps to the next frame, wrapping to 0; with duration 3, two calls return
    * false and the third returns true.
    */
   public boolean advanceFrame() {
      if (this.frames.length <= 0) {
         return false;
      } else {
         // Re-wraps currentFrame before indexing so the array access stays in range.
         if (this.currentFrame >= this.frames.length) {
            this.currentFrame = 0;
         }

         Cursor frame = this.frames[this.currentFrame];
         ++frame.counter;
         if (frame.counter < frame.duration) {
            return false;
         } else {
            frame.counter = 0;
            ++this.currentFrame;
            if (this.currentFrame >= this.frames.length) {
               this.currentFrame = 0;
            }

            return true;
         }
      }
   }

   /**
    * Returns the slice index recorded for the current frame, not its position in the frame
    * sequence.
    */
   public int getCurrentFrameIndex() {
      if (this.frames.length <= 0) {
         return 0;
      } else {
         if (this.currentFrame >= this.frames.length) {
            this.currentFrame = 0;
         }

         Cursor frame = this.frames[this.currentFrame];
         return frame.index;
      }
   }

   public int getFrameCount() {
      return this.frames.length;
   }

   public boolean uploadNextFrame() {
      if (this.glTextureId < 0) {
         TextureObject tex = TextureUtils.getTexture(this.resource);
         if (tex == null) {
            return false;
         }

         this.glTextureId = tex.getGlTextureId();
      }

      // On the first call, pixelData is copied into a direct buffer and the array is released.
      if (this.pixelBuffer == null) {
         this.pixelBuffer = org.lwjgl.BufferUtils.createByteBuffer(this.pixelData.length);
         this.pixelBuffer.put(this.pixelData);
         this.pixelData = null;
      }

      // Advancing first means the upload sends the frame just switched to; ticks that do not roll
      // over upload nothing.
      if (!this.advanceFrame()) {
         return false;
      } else {
         int frameMemSize = this.frameWidth * this.frameHeight * 4;
         int frameIndex = this.getCurrentFrameIndex();
         int offsetBytes = frameMemSize * frameIndex;
         // A remapped index past the data, e.g. index 4 with 4096 bytes of 1024-byte frames, is
         // skipped instead of reading beyond the buffer.
         if (offsetBytes + frameMemSize > this.pixelBuffer.capacity()) {
            return false;
         } else {
            // The earlier put left the position at the end, so it must be set to the slice start
            // before every upload.
            this.pixelBuffer.position(offsetBytes);
            GlStateManager.bindTexture(this.glTextureId);
            GL11.glTexSubImage2D(3553, 0, this.originX, this.originY, this.frameWidth, this.frameHeight, 6408, 5121, this.pixelBuffer);
            return true;
         }
      }
   }

   public String getName() {
      return this.name;
   }

   public String getPath() {
      return this.path;
   }

   public ResourceLocation getResource() {
      return this.resource;
   }

   /**
    * Shifts each char by shift minus the cycling key char, rewriting the passed array in place.
    */
   private static String decodeString(char[] chars,
               String key, int shift) {
      int keyIndex = 0;
      for (int i = 0; i < chars.length; i++) {
         chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
         keyIndex++;
      }
      return new String(chars);
   }
}
