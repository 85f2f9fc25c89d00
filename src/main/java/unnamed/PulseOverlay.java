/*
 * Draws an overlay at a given anchor point while the game state is active: an optional count label
 * on a translucent dark box, then two 16x16 icons cut from horizontal bands of one texture.
 * updateFade must be called repeatedly to move fadeAlpha back and forth between 0 and 1, and
 * render reads that shared value to set the alpha of both the box and the icons.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class PulseOverlay {
   private static final ResourceLocation backgroundTexture =
         new ResourceLocation(decodeString(new char[] {}, "", 191));

   private final GameClient client;

   /**
    * Kept within 0 to 1 by updateFade; 1 means fully opaque icons.
    */
   private float fadeAlpha = 1.0F;

   /**
    * Either 1 or -1; the sign flips at each end of the range.
    */
   private int fadeDirection = 1;

   public PulseOverlay(GameClient client) {
      this.client = client;
   }

   public void render(int x, int y) {
      if (client.getGameState().isActive()) {
         GlStateManager.enableBlend();
         int count = client.getGameState().getCount();
         if (count > 0) {
            String text = "" + count;
            int textWidth = GameClient.fontRenderer.getStringWidth(text);
            // Puts the label 20 pixels down, just below the icons, which span y to y+16.
            int k = 20;
            // The box reaches one pixel left of and above the text, and its right edge sits at x.
            int left = x - textWidth - 1;
            int top = y + k - 1;
            int bottom = y + k + GameClient.fontRenderer.FONT_HEIGHT - 1;
            // Texturing is off so the quad fills with flat color; it is turned back on before the
            // text is drawn.
            GlStateManager.disableTexture2D();
            WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
            WorldRenderer2 worldrenderer = tessellator.getBuffer();
            // Half the icon alpha: fadeAlpha 0 gives 0.325, fadeAlpha 1 gives about 0.5.
            GlStateManager.color(0, 0, 0, (0.65f + 0.35000002f * fadeAlpha) / 2f);
            worldrenderer.begin(GL11.GL_QUADS, DispatchTable.position);
            worldrenderer.pos(left, bottom, 0).endVertex();
            worldrenderer.pos(x, bottom, 0).endVertex();
            worldrenderer.pos(x, top, 0).endVertex();
            worldrenderer.pos(left, top, 0).endVertex();
            tessellator.draw();
            GlStateManager.enableTexture2D();
            GameClient.fontRenderer.drawString(text, x - textWidth, y + k, 0xFFFFFF);
         }
         // The first icon covers x-16 to x; the second is shifted 17 left, leaving a one-pixel
         // gap.
         drawBar(x, y, getPauseOffset(), 0);
         drawBar(x, y, getBottomOffset(), 17);
      }
   }

   private void drawBar(int x, int y, int textureY, int xOffset) {
      GlStateManager.color(1, 1, 1, 0.65f + 0.35000002f * this.fadeAlpha);
      this.client.getTextureManager().bindTexture(backgroundTexture);
      float depth = 150f;
      float minU = 0f;
      // Each unit of textureY is 1/64 of the texture height, so textureY 32 maps to V 0.5 to 0.75.
      float minV = 0.015625f * (float) textureY;
      float maxU = 1f;
      float maxV = 0.015625f * (float) (textureY + 16);
      WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
      WorldRenderer2 worldrenderer = tessellator.getBuffer();
      worldrenderer.begin(GL11.GL_QUADS, DispatchTable.positionTex);
      worldrenderer.pos(x - 16 - xOffset, y + 16, depth).tex(minU, maxV).endVertex();
      worldrenderer.pos((x - xOffset), y + 16, depth).tex(maxU, maxV).endVertex();
      worldrenderer.pos((x - xOffset), y + 0, depth).tex(maxU, minV).endVertex();
      worldrenderer.pos(x - 16 - xOffset, y + 0, depth).tex(minU, minV).endVertex();
      tessellator.draw();
      // Resets the color so later drawing is not tinted by this fade alpha.
      GlStateManager.color(1, 1, 1, 1);
   }

   private int getPauseOffset() {
      return this.client.getGameState().isPaused() ? 16 : 0;
   }

   private int getBottomOffset() {
      return this.client.getGameState().isExpanded() ? 48 : 32;
   }

   public void updateFade() {
      if (this.client.getGameState().isActive()) {
         // A step of 0.025 takes 40 calls to cross from 1 to 0, so a full cycle takes 80 calls.
         this.fadeAlpha += 0.025f * fadeDirection;
         if (this.fadeAlpha < 0f) {
            this.fadeDirection *= -1;
            this.fadeAlpha = 0f;
         } else if (this.fadeAlpha > 1f) {
            this.fadeDirection *= -1;
            this.fadeAlpha = 1f;
         }
      } else {
         // Resets the fade so the next active period starts fully opaque and fading down.
         this.fadeAlpha = 1f;
         this.fadeDirection = 1;
      }
   }

   // Shifts each char by m minus the matching key char, in place.
   private static String decodeString(char[] chars, String key, int m) {
      int keyIndex = 0;
      for (int index = 0; index < chars.length; index++) {
         chars[index] = (char) (chars[index] + m - key.charAt(keyIndex % key.length()));
         keyIndex++;
      }
      return new String(chars);
   }

}
