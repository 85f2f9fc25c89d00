/*
 * Keeps a rolling record of the last 512 frame times and draws them as a bar graph of one-pixel
 * columns along the bottom of the screen, with a label that shows an allocation rate. Code
 * elsewhere wraps work in the SectionTimer fields with start and end. Once per frame, recordFrame
 * copies each timer's total into ring arrays and resets it. renderLagometer then draws every slot
 * and records its own cost so the next frame time can exclude it. Timers only count while active
 * is true, and recordFrame is the only method that sets active.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FrameLagometer {
   private static GameClient gameClient;
   private static GameSettings2 gameState;
   private static Profiler frameStats;
   public static boolean active;
   public static FrameLagometer.SectionTimer chunkTimer;
   public static FrameLagometer.SectionTimer tickTimer;
   public static FrameLagometer.SectionTimer renderTimer;
   public static FrameLagometer.SectionTimer entityTimer;
   public static FrameLagometer.SectionTimer weatherTimer;
   public static FrameLagometer.SectionTimer particleTimer;
   public static FrameLagometer.SectionTimer guiTimer;
   private static long[] frameNanos;
   private static long[] chunkNanos;
   private static long[] tickNanos;
   private static long[] renderNanos;
   private static long[] entityNanos;
   private static long[] weatherNanos;
   private static long[] particleNanos;
   private static long[] guiNanos;
   private static boolean[] gcFlags;
   private static int frameIndex;
   private static long frameStart;
   private static long overheadNanos;
   private static long lastSampleMillis;
   private static long lastSampleMemory;
   private static long lastCheckTime;
   private static long lastMemory;
   private static long intervalMillis;
   private static long intervalMemory;
   private static int gcCount;

   /**
    * A drop in used heap is taken as a collection. The heap growth since the last drop is divided
    * by the time it took. For example, 50,000,000 bytes over 2000 ms gives 50 MB / 2 s = 25, which
    * is stored in gcCount. A rate that truncates to 0 leaves the previous gcCount in place.
    */
   public static boolean detectGc() {
      long time = System.currentTimeMillis();
      long mem = getMemoryUsed();
      boolean gc = false;
      if (mem < lastMemory) {
         double MB = intervalMemory / 1.0E6;
         double seconds = intervalMillis / 1000.0;
         int rate = (int)(MB / seconds);
         if (rate > 0) {
            gcCount = rate;
         }

         lastSampleMillis = time;
         lastSampleMemory = mem;
         intervalMillis = 0L;
         intervalMemory = 0L;
         gc = true;
      } else {
         // The interval is measured from the last drop, not from the previous check, so it keeps
         // growing until memory falls.
         intervalMillis = time - lastSampleMillis;
         intervalMemory = mem - lastSampleMemory;
      }

      lastCheckTime = time;
      lastMemory = mem;

      return gc;
   }

   private static long getMemoryUsed() {
      Runtime runtime = Runtime.getRuntime();
      return runtime.totalMemory() - runtime.freeMemory();
   }

   /**
    * The client, settings and profiler are looked up on the first call, so renderLagometer does
    * nothing until this has run once.
    */
   public static void recordFrame() {
      if (gameClient == null) {
         gameClient = GameClient.getInstance();
         gameState = gameClient.gameSettings;
         frameStats = gameClient.profiler;
      }

      if (gameState.debug && gameState.showLagometer) {
         active = true;
         long now = System.nanoTime();
         // A frameStart of -1 means timing was off. The first frame after turning it on only sets
         // the start time and stores no sample.
         if (frameStart == -1L) {
            frameStart = now;
         } else {
            // Masking with length - 1 works because the arrays have 512 slots, a power of two. For
            // example, frameIndex 513 maps to slot 1.
            int index = frameIndex & frameNanos.length - 1;
            ++frameIndex;
            boolean GC = detectGc();
            // overheadNanos is the time the previous renderLagometer call took, so drawing the
            // graph is not counted as frame time.
            frameNanos[index] = now - frameStart - overheadNanos;
            chunkNanos[index] = chunkTimer.totalNanos;
            tickNanos[index] = tickTimer.totalNanos;
            renderNanos[index] = renderTimer.totalNanos;
            entityNanos[index] = entityTimer.totalNanos;
            weatherNanos[index] = weatherTimer.totalNanos;
            particleNanos[index] = particleTimer.totalNanos;
            guiNanos[index] = guiTimer.totalNanos;
            gcFlags[index] = GC;
            chunkTimer.reset();
            tickTimer.reset();
            weatherTimer.reset();
            entityTimer.reset();
            renderTimer.reset();
            particleTimer.reset();
            guiTimer.reset();
            // frameStart is taken after the copying and resets, so this bookkeeping is left out of
            // the next sample.
            frameStart = System.nanoTime();
         }
      } else {
         active = false;
         frameStart = -1L;
      }

   }

   public static void renderLagometer(ScaledResolution sr) {
      // Drawing checks only showLagometer, not the debug flag that recordFrame also needs.
      if (gameState != null) {
         if (gameState.showLagometer) {
            long s = System.nanoTime();
            // Clears the depth buffer (GL_DEPTH_BUFFER_BIT) and sets up a pixel-space orthographic
            // projection (5889 is GL_PROJECTION, 5888 is GL_MODELVIEW). Both matrices are pushed
            // here and popped after the draw.
            GlStateManager.clear(256);
            GlStateManager.matrixMode(5889);
            GlStateManager.pushMatrix();
            GlStateManager.enableColorMaterial();
            GlStateManager.loadIdentity();
            GlStateManager.ortho(0.0D, (double)gameClient.displayWidth, (double)gameClient.displayHeight, 0.0D, 1000.0D, 3000.0D);
            GlStateManager.matrixMode(5888);
            GlStateManager.pushMatrix();
            GlStateManager.loadIdentity();
            GlStateManager.translate(0.0F, 0.0F, -2000.0F);
            GL11.glLineWidth(1.0F);
            GlStateManager.disableTexture2D();
            WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
            WorldRenderer2 buffer = tessellator.getBuffer();
            // Mode 1 is GL_LINES, which matches the two vertices drawBar emits per segment.
            buffer.begin(1, DispatchTable.positionColor);

            for(int i = 0; i < frameNanos.length; ++i) {
               // Slot frameIndex - 1, the newest, gets reverseIndex 511 and opacity 155 + 99 =
               // 254. Slot frameIndex, the oldest, gets 155. Older bars therefore look dimmer.
               int reverseIndex = i - frameIndex & frameNanos.length - 1;
               int opacity = 155 + reverseIndex * 100 / frameNanos.length;
               float b = (float)gameClient.displayHeight;
               long blockTicks = 0L;
               // A frame flagged as a collection is drawn as a single bar with no red-to-green
               // ratio of 2:1 and no blue, without its section breakdown.
               if (gcFlags[i]) {
                  drawBar(i, frameNanos[i], opacity, opacity / 2, 0, b, buffer);
               } else {
                  // The whole frame bar is drawn from the bottom first. The section bars are then
                  // stacked over it from the bottom up, each one raising the base b by its own
                  // height.
                  drawBar(i, frameNanos[i], opacity, opacity, opacity, b, buffer);
                  b -= (float)drawBar(i, guiNanos[i], opacity / 2, opacity / 2, opacity / 2, b, buffer);
                  b -= (float)drawBar(i, particleNanos[i], 0, opacity, 0, b, buffer);
                  b -= (float)drawBar(i, weatherNanos[i], opacity, opacity, 0, b, buffer);
                  b -= (float)drawBar(i, entityNanos[i], opacity, 0, 0, b, buffer);
                  b -= (float)drawBar(i, renderNanos[i], opacity, 0, opacity, b, buffer);
                  b -= (float)drawBar(i, tickNanos[i], 0, 0, opacity, b, buffer);
                  float topY = b - drawBar(i, chunkNanos[i], 0, opacity, opacity, b, buffer);
               }
            }

            tessellator.draw();
            GlStateManager.matrixMode(5889);
            GlStateManager.popMatrix();
            GlStateManager.matrixMode(5888);
            GlStateManager.popMatrix();
            GlStateManager.enableTexture2D();
            // fresh is 1 right after the last detected collection and falls to 0 after one second.
            // The colour fades from (255,155,20) to (170,100,10).
            float fresh = 1.0F - (float)((System.currentTimeMillis() - lastSampleMillis) / 1000.0D);
            fresh = MathHelper.clamp(fresh, 0.0F, 1.0F);
            int r = (int)(170.0F + fresh * 85.0F);
            int g = (int)(100.0F + fresh * 55.0F);
            int b = (int)(10.0F + fresh * 10.0F);
            int color = r << 16 | g << 8 | b;
            // The label sits just right of the 512 columns, converted from display pixels to
            // scaled GUI units.
            int labelX = 512 / sr.getScaleFactor() + 2;
            int labelY = gameClient.displayHeight / sr.getScaleFactor() - 8;
            InGameHud guiInGame = gameClient.ingameGui;
            InGameHud.drawRect(labelX - 1, labelY - 1, labelX + 50, labelY + 10, -1605349296);
            GameClient.fontRenderer.drawString(new StringBuilder(decodeString(new char[]{}, "", 181))
                  .append(gcCount)
                  .append(decodeString(new char[]{}, "", 186))
                  .toString(), labelX, labelY, color);
            // Measured last so the whole draw, including the label, is subtracted from the next
            // frame sample.
            overheadNanos = System.nanoTime() - s;
         }
      }
   }

   // Draws one vertical bar; one pixel of height per 200 microseconds.
   private static long drawBar(int i, long nanos, int r, int g, int b, float y, WorldRenderer2 renderer) {
      // For example, 5 ms is 25 pixels. Anything under 3 pixels, that is under 600 microseconds,
      // draws nothing and returns 0, so it does not raise the stack.
      long ticks = nanos / 200000L;
      if (ticks < 3L) {
         return 0L;
      } else {
         // The 0.5 offsets put the line on pixel centres. The segment runs from y - ticks down to
         // y.
         renderer.pos((double)((float)i + 0.5F), (double)(y - ticks + 0.5F), 0.0D).color(r, g, b, 255).endVertex();
         renderer.pos((double)((float)i + 0.5F), (double)(y + 0.5F), 0.0D).color(r, g, b, 255).endVertex();
         return ticks;
      }
   }

   public static boolean isActive() {
      return active;
   }

   /**
    * Shifts each char of the array in place by offset minus the key char at the same position,
    * cycling through the key, and then wraps the array in a new String.
    */
   private static String decodeString(char[] data, String key, int offset) {
      int keyIndex = 0;

      for(int i = 0; i < data.length; ++i) {
         data[i] = (char)(data[i] + offset - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(data);
   }

   static {
      active = false;
      chunkTimer = new FrameLagometer.SectionTimer();
      tickTimer = new FrameLagometer.SectionTimer();
      renderTimer = new FrameLagometer.SectionTimer();
      entityTimer = new FrameLagometer.SectionTimer();
      weatherTimer = new FrameLagometer.SectionTimer();
      particleTimer = new FrameLagometer.SectionTimer();
      guiTimer = new FrameLagometer.SectionTimer();
      // Every ring array must stay a power-of-two length and the same length as the others,
      // because recordFrame and renderLagometer index them all with the same mask.
      frameNanos = new long[512];
      chunkNanos = new long[512];
      tickNanos = new long[512];
      renderNanos = new long[512];
      entityNanos = new long[512];
      weatherNanos = new long[512];
      particleNanos = new long[512];
      guiNanos = new long[512];
      gcFlags = new boolean[512];
      frameIndex = 0;
      frameStart = -1L;
      overheadNanos = 0L;
      lastSampleMillis = System.currentTimeMillis();
      lastSampleMemory = getMemoryUsed();
      lastCheckTime = lastSampleMillis;
      lastMemory = lastSampleMemory;
      // intervalMillis starts at 1, not 0, so a drop seen before any interval is measured does not
      // divide by zero.
      intervalMillis = 1L;
      intervalMemory = 0L;
      gcCount = 0;
   }

   /**
    * startNanos of 0 marks a timer that is not running. While it runs, a second start is ignored,
    * and an end without a start adds nothing.
    */
   public static class SectionTimer {
      public long startNanos = 0L;
      public long totalNanos = 0L;

      public void start() {
         if (FrameLagometer.active && this.startNanos == 0L) {
            this.startNanos = System.nanoTime();
         }

      }

      public void end() {
         // Totals add up across several start/end pairs within one frame until recordFrame resets
         // them.
         if (FrameLagometer.active && this.startNanos != 0L) {
            this.totalNanos += System.nanoTime() - this.startNanos;
            this.startNanos = 0L;
         }

      }

      private void reset() {
         this.totalNanos = 0L;
         this.startNanos = 0L;
      }
   }
}
