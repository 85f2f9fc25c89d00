/*
 * Caches geometry drawn relative to the viewing entity in one OpenGL display list and replays it
 * each frame, shifted by how far the viewer has moved since it was compiled. Each frame starts
 * with prepareToRender; when shouldUpdate is true, the caller wraps its drawing in beginCompile
 * and endCompile, which record the viewer position and tick. render then translates the list by
 * the difference. Changing the flag or calling reset marks the list stale.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CachedEntityRender {
    private GameClient client;
    /**
     * Until endCompile first runs, shouldUpdate returns true.
     */
    private boolean valid = false;
    private boolean lastFlag = false;
    int tickCounter;
    float partialTicks;
    /**
     * Allocated once in the constructor and reused by every recompile.
     */
    private int displayList = -1;
    private int compiledTick = 0;
    private double compiledX = 0.0;
    private double compiledY = 0.0;
    private double compiledZ = 0.0;

    public CachedEntityRender(GameClient gameclient) {
        this.client = gameclient;
        this.displayList = GLUtil.genLists(1);
    }

    public void prepareToRender(boolean flag, int tickCounter, float partialTicks) {
        // The list was built for the previous flag, whose render offsets differ, so a change
        // forces a rebuild.
        if (this.lastFlag != flag) {
            this.valid = false;
        }

        this.lastFlag = flag;
        this.tickCounter = tickCounter;
        this.partialTicks = partialTicks;
    }

    public boolean shouldUpdate() {
        if (!this.valid) {
            return true;
        } else if (this.tickCounter >= this.compiledTick + 20) {
            return true;
        } else {
            Entity entityplayersp = this.client.getViewingEntity();
            // Compares compiled and current eye height against 128 plus 128 per render-distance
            // chunk; with 8 chunks the limit is 1152, and the XOR asks for a rebuild only when the
            // viewer has crossed it since compiling.
            boolean flag = this.compiledY + entityplayersp.getEyeHeight() < 128.0 + this.client.gameSettings.renderDistanceChunks * 128.0F;
            boolean flag1 = entityplayersp.prevPosY + entityplayersp.getEyeHeight() < 128.0 + this.client.gameSettings.renderDistanceChunks * 128.0F;
            return flag1 ^ flag;
        }
    }

    public void beginCompile() {
        GL11.glNewList(this.displayList, GL11.GL_COMPILE);
    }

    public void endCompile() {
        GL11.glEndList();
        // Snapshots use prevPos, the same base render interpolates from, so the offset starts at
        // zero.
        this.compiledTick = this.tickCounter;
        this.compiledX = this.client.getViewingEntity().prevPosX;
        this.compiledY = this.client.getViewingEntity().prevPosY;
        this.compiledZ = this.client.getViewingEntity().prevPosZ;
        this.valid = true;
        GlStateManager.resetColor();
    }

    public void render() {
        Entity entityplayersp = this.client.getViewingEntity();
        double d0 = entityplayersp.prevPosX + (entityplayersp.posX - entityplayersp.prevPosX) * (double)this.partialTicks;
        double d1 = entityplayersp.prevPosY + (entityplayersp.posY - entityplayersp.prevPosY) * (double)this.partialTicks;
        double d2 = entityplayersp.prevPosZ + (entityplayersp.posZ - entityplayersp.prevPosZ) * (double)this.partialTicks;
        // Fractional ticks since compiling: compiled at tick 100, now tick 110 with partialTicks
        // 0.5 gives 10.5, adding 0.315 to the x offset.
        double d3 = this.tickCounter - this.compiledTick + this.partialTicks;
        float f1 = (float)(d0 - this.compiledX + d3 * 0.03D);
        float f11 = (float)(d1 - this.compiledY);
        float f2 = (float)(d2 - this.compiledZ);
        GlStateManager.pushMatrix();
        if (this.lastFlag) {
            // With the flag set, horizontal movement shifts the list by one twelfth and vertical
            // movement fully.
            GlStateManager.translate(-f1 / 12.0F, -f11, -f2 / 12.0F);
        } else {
            GlStateManager.translate(-f1, -f11, -f2);
        }

        GlStateManager.callList(this.displayList);
        GlStateManager.popMatrix();
        GlStateManager.resetColor();
    }

    public void reset() {
        this.valid = false;
    }
}
