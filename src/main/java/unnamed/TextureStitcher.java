/*
 * Packs sprites into a texture atlas by growing a used rectangle of currentX by currentY one strip
 * at a time and splitting each strip into a tree of slots. addSprite wraps each sprite in a
 * StitchHolder whose sizes are scaled and rounded up to a multiple of 2^mipLevel. stitch sorts the
 * holders largest first and places each one, trying existing slots in both orientations before
 * opening a new column or row. getStitchedSprites then walks the slot trees and hands each sprite
 * its position. Calls must come in that order, since the last step reads the slots and the final
 * currentX and currentY that stitch leaves.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TextureStitcher {
    private final int mipLevel;
    /**
     * StitchHolder defines no equals or hashCode, so each added holder is kept, even two that wrap
     * the same sprite.
     */
    private final Set stitchHolders = Sets.newHashSetWithExpectedSize(256);
    /**
     * Top-level strips, one per column or row opened by placeInNewSlot; each is the root of its
     * own slot tree.
     */
    private final List slots = Lists.newArrayListWithCapacity(256);
    /**
     * currentX and currentY are the atlas width and height used so far; new columns start at
     * currentX and new rows at currentY.
     */
    private int currentX;
    private int currentY;
    private final int maxWidth;
    private final int maxHeight;
    private final boolean forcePowerOfTwo;
    private final int padding;

    public TextureStitcher(int maxTextureWidth, int maxTextureHeight, boolean forcePowerOfTwo, int padding, int mipmapLevel) {
        this.mipLevel = mipmapLevel;
        this.maxWidth = maxTextureWidth;
        this.maxHeight = maxTextureHeight;
        this.forcePowerOfTwo = forcePowerOfTwo;
        this.padding = padding;
    }

    public int getCurrentX() {
        return this.currentX;
    }

    public int getCurrentY() {
        return this.currentY;
    }

    public void addSprite(AtlasSprite atlasSprite) {
        StitchHolder stitcher$holder = new StitchHolder(atlasSprite, this.mipLevel);

        // padding acts here as the target size for the holder's shorter side; see scaleTo.
        if(this.padding > 0)
            stitcher$holder.scaleTo(this.padding);

        this.stitchHolders.add(stitcher$holder);
    }

    public void stitch() {
        StitchHolder[] holders = (StitchHolder[]) this.stitchHolders.toArray(new StitchHolder[this.stitchHolders.size()]);
        // Sorting fixes the set's unspecified order, so taller holders are placed first, then
        // wider ones, then by sprite name.
        Arrays.sort(holders);
        StitchHolder[] astitcher$holder = holders;
        int i = holders.length;

        for (int j = 0; j < i; ++j) {
            StitchHolder stitcher$holder = astitcher$holder[j];

            // A holder that neither fits an existing slot nor gets a new strip aborts the whole
            // stitch; the message carries the sprite name, its icon size, and the current and
            // maximum atlas sizes.
            if (!this.placeInExistingSlots(stitcher$holder)) {
                String s = String.format(decode(new char[]{}, "", 220), new Object[]{stitcher$holder.getAtlasSprite().getSpriteName(), Integer.valueOf(stitcher$holder.getAtlasSprite().getIconWidth()), Integer.valueOf(stitcher$holder.getAtlasSprite().getIconHeight()), Integer.valueOf(this.currentX), Integer.valueOf(this.currentY), Integer.valueOf(this.maxWidth), Integer.valueOf(this.maxHeight)});
                throw new RenderException(stitcher$holder, s);
            }
        }

        // The atlas size is rounded only after all placements; getStitchedSprites then passes
        // these rounded values to every sprite.
        if (this.forcePowerOfTwo) {
            this.currentX = MathHelper.roundUpToPowerOfTwo(this.currentX);
            this.currentY = MathHelper.roundUpToPowerOfTwo(this.currentY);
        }
    }

    public List getStitchedSprites() {
        ArrayList slots = Lists.newArrayList();
        Iterator slotIterator = this.slots.iterator();

        while (slotIterator.hasNext()) {
            Slot stitcher$slot = (Slot) slotIterator.next();
            // Depth-first, so only slots that actually hold a holder are gathered, in child order.
            stitcher$slot.collectHolders(slots);
        }

        ArrayList sprites = Lists.newArrayList();
        Iterator slotsIterator = slots.iterator();

        while (slotsIterator.hasNext()) {
            Slot stitcher$slot1 = (Slot) slotsIterator.next();
            StitchHolder stitcher$holder = stitcher$slot1.getHolder();
            AtlasSprite atlasSprite = stitcher$holder.getAtlasSprite();
            // Each sprite gets the final atlas size, its slot's top-left corner, and whether it
            // was placed rotated.
            atlasSprite.initSprite(this.currentX, this.currentY, stitcher$slot1.getOriginX(), stitcher$slot1.getOriginY(), stitcher$holder.isRotated());
            sprites.add(atlasSprite);
        }

        return sprites;
    }

    private static int roundUpToMultiple(int value, int multiple){
        // Addition binds tighter than the shift, so this is ((value >> multiple) + carry) <<
        // multiple, which rounds up to a multiple of 2^multiple: value 17, multiple 2 gives 4 + 1
        // = 5, then 20.
        return (value >> multiple) + (((value & ((1 << multiple) - 1)) == 0) ? 0 : 1) << multiple;
    }

    /**
     * First fit across strips in creation order; for each strip the holder is tried as is, then
     * turned.
     */
    private boolean placeInExistingSlots(StitchHolder holder){
        for (int i = 0; i < this.slots.size(); i++){
            if (((Slot) this.slots.get(i)).tryAdd(holder))
                return true;

            holder.rotate();

            if (((Slot) this.slots.get(i)).tryAdd(holder))
                return true;

            // The second rotate restores the orientation, so a holder that fails every strip
            // reaches placeInNewSlot as it arrived.
            holder.rotate();
        }

        return this.placeInNewSlot(holder);
    }

    private boolean placeInNewSlot(StitchHolder holder){
        // The holder will be turned so that its shorter side runs along the growth axis, so the
        // shorter side decides whether there is room.
        int minSize = Math.min(holder.getWidth(), holder.getHeight());
        boolean noSpace = false;
        boolean xSpace = false;

        boolean allBigZeros = this.currentX == 0 && this.currentY == 0; // both the X and Y ends are still 0

        boolean push = false;

        // Growth is judged by the rounded atlas size: a direction is preferred when adding minSize
        // leaves its power of two unchanged.
        if (this.forcePowerOfTwo){
            int minWidth1 = MathHelper.roundUpToPowerOfTwo(this.currentX);
            int minHeight1 = MathHelper.roundUpToPowerOfTwo(this.currentY);
            int maxWidth1 = MathHelper.roundUpToPowerOfTwo(this.currentX + minSize);
            int maxHeight1 = MathHelper.roundUpToPowerOfTwo(this.currentY + minSize);

            // noSpace is true when a new column still fits the width limit; xSpace is true when a
            // new row still fits the height limit.
            noSpace = maxWidth1 <= this.maxWidth;
            xSpace = maxHeight1 <= this.maxHeight;

            if (!noSpace && !xSpace)
                return false;

            boolean xChanged = minWidth1 != maxWidth1;
            boolean yChanged = minHeight1 != maxHeight1;

            // If exactly one axis would jump to the next power of two, grow along the other; if
            // both or neither would, choose a column when one fits and the rounded width is not
            // larger than the rounded height.
            if (xChanged ^ yChanged)
                push = !xChanged;
             else
                push = noSpace && minWidth1 <= minHeight1;
        }else{
            noSpace = this.currentX + minSize <= this.maxWidth;
            xSpace = this.currentY + minSize <= this.maxHeight;

            if (!noSpace && !xSpace)
                return false;

            // A column is chosen when one fits, unless the atlas is already wider than tall, which
            // keeps the area close to square; the first sprite always opens a column.
            if (noSpace){
                if (!allBigZeros && this.currentX > this.currentY){
                    push = false;
                }else{
                    push = true;
                }
            }else{
                push = false;
            }
        }

        int maxSize = Math.max(holder.getWidth(), holder.getHeight());

        // push chooses the axis: true opens a column to the right, false a row below. The extended
        // edge, rounded up to a power of two, must stay within that axis's limit.
        if (MathHelper.roundUpToPowerOfTwo((push ? this.currentX : this.currentY) + maxSize) > (push ? this.maxWidth : this.maxHeight))
            return false;
        else{
            Slot originSlot;
            if (push){
                // Turns the holder upright so its narrower side is what widens the atlas.
                if (holder.getWidth() > holder.getHeight())
                    holder.rotate();

                // The first column sets the atlas height: a first holder of 16 by 32 makes
                // currentY 32 and a slot at (0,0) of 16 by 32, then currentX becomes 16.
                if (this.currentY == 0)
                    this.currentY = holder.getHeight();

                originSlot = new Slot(this.currentX, 0, holder.getWidth(), this.currentY);
                this.currentX += holder.getWidth();
            }else{
                // A row spans the full current width, giving later, smaller holders leftover room
                // to the right of this one.
                originSlot = new Slot(0, this.currentY, this.currentX, holder.getHeight());
                this.currentY += holder.getHeight();
            }

            // The new slot is sized from this holder, so this add always succeeds and splits off
            // any spare space.
            originSlot.tryAdd(holder);
            this.slots.add(originSlot);
            return true;
        }
    }

    // Shifts each char by the key minus the repeating salt character.
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }

    public static class Slot{
        private final int originX;
        private final int originY;
        private final int width;
        private final int height;
        private List children;
        /**
         * A slot either holds one holder exactly or is split into children; it never does both.
         */
        private StitchHolder holder;

        public Slot(int originXIn, int originYIn, int widthIn, int heightIn){
            this.originX = originXIn;
            this.originY = originYIn;
            this.width = widthIn;
            this.height = heightIn;
        }

        public StitchHolder getHolder(){
            return this.holder;
        }

        public int getOriginX(){
            return this.originX;
        }

        public int getOriginY(){
            return this.originY;
        }

        public boolean tryAdd(StitchHolder holderIn){
            if (this.holder != null)
                return false;
            else{
                int i = holderIn.getWidth();
                int j = holderIn.getHeight();

                if (i <= this.width && j <= this.height){
                    // Only an exact match stores the holder; a smaller holder causes a split.
                    if (i == this.width && j == this.height){
                        this.holder = holderIn;
                        return true;
                    } else{
                        // The split is built once, for the first holder that lands here; later
                        // holders reuse those children whatever their size.
                        if (this.children == null){
                            this.children = Lists.newArrayListWithCapacity(1);
                            this.children.add(new Slot(this.originX, this.originY, i, j));
                            int k = this.width - i;
                            int l = this.height - j;

                            // With room left on both sides, the larger of max(height, k) and
                            // max(width, l) picks the cut. Slot 32 by 32 with holder 16 by 8 gives
                            // k 16, l 24 and 32 versus 32, so the children are (0,0,16,8),
                            // (0,8,16,24) and (16,0,16,32). If only one side has room, one
                            // remaining child is added.
                            if (l > 0 && k > 0){
                                int i1 = Math.max(this.height, k);
                                int j1 = Math.max(this.width, l );

                                if (i1 >= j1){
                                    this.children.add(new Slot(this.originX, this.originY + j, i, l));
                                    this.children.add(new Slot(this.originX + i, this.originY, k, this.height));
                                } else{
                                    this.children.add(new Slot(this.originX + i, this.originY, k, j));
                                    this.children.add(new Slot(this.originX, this.originY + j, this.width, l));
                                }
                            } else if (k == 0)
                                this.children.add(new Slot(this.originX, this.originY + j, i, l));
                             else if (l == 0)
                                this.children.add(new Slot(this.originX + i, this.originY, k, j));
                        }

                        // Children are tried in order, so the exact-size first child takes the
                        // holder that caused the split.
                        Iterator iterator = this.children.iterator();
                        Slot slot2;
                        do{
                            if (!iterator.hasNext())
                                return false;

                            slot2 = (Slot) iterator.next();
                        } while (!slot2.tryAdd(holderIn));

                        return true;
                    }
                }else
                    return false;
            }
        }

        /**
         * Adds this slot itself rather than its holder; getStitchedSprites needs both the origin
         * and the holder.
         */
        public void collectHolders(List holderList){
            if (this.holder != null)
                holderList.add(this);
            else if (this.children != null){
                Iterator iterator = this.children.iterator();
                while (iterator.hasNext()){
                    Slot slot = (Slot) iterator.next();
                    slot.collectHolders(holderList);
                }
            }
        }

        @Override
        public String toString(){
            return new StringBuilder(decode(new char[]{}, "", 143)).append(this.originX).append(decode(new char[]{}, "", 237)).append(this.originY).append(decode(new char[]{}, "", 127)).append(this.width).append(decode(new char[]{}, "", 210)).append(this.height).append(decode(new char[]{}, "", 204)).append(this.holder).append(decode(new char[]{}, "", 174)).append(this.children).append('}').toString();
        }

        // Shifts each char by the key minus the repeating salt character.
        private static String decode(char[] cs, String s, int i) {
            int i1 = 0;
            for (int i2 = 0; i2 < cs.length; i2++) {
                cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                i1++;
            }
            return new String(cs);
        }
    }

    /**
     * Holds one sprite's placement size and orientation while stitching; the sprite's own icon
     * size is read once in the constructor.
     */
    public static class StitchHolder implements Comparable {
        private final AtlasSprite atlasSprite;
        private final int width;
        private final int height;
        private final int mipLevel;
        private boolean rotated;
        private float scaleFactor = 1.0F;

        public StitchHolder(AtlasSprite atlasSpriteIn, int mipLevelIn){
            this.atlasSprite = atlasSpriteIn;
            this.width = atlasSpriteIn.getIconWidth();
            this.height = atlasSpriteIn.getIconHeight();
            this.mipLevel = mipLevelIn;

            // Starts rotated when the rounded height exceeds the rounded width, so a new holder is
            // never taller than wide.
            this.rotated = TextureStitcher.roundUpToMultiple(height, mipLevelIn) > TextureStitcher.roundUpToMultiple(width, mipLevelIn);
        }

        public AtlasSprite getAtlasSprite(){
            return this.atlasSprite;
        }

        public int getWidth(){
            // Applies the scale, truncates, rounds up to a multiple of 2^mipLevel, and swaps sides
            // when rotated: 30 by 10 at mipLevel 2 gives 32 by 12.
            return this.rotated ? TextureStitcher.roundUpToMultiple((int) ((float) this.height * this.scaleFactor), this.mipLevel) : TextureStitcher.roundUpToMultiple((int) ((float) this.width * this.scaleFactor), this.mipLevel);
        }

        public int getHeight(){
            return this.rotated ? TextureStitcher.roundUpToMultiple((int) ((float) this.width * this.scaleFactor), this.mipLevel): TextureStitcher.roundUpToMultiple((int) ((float) this.height * this.scaleFactor), this.mipLevel);
        }

        public void rotate(){
            this.rotated = !this.rotated;
        }

        public boolean isRotated(){
            return this.rotated;
        }

        public void scaleTo(int size){
            // Only when both sides exceed size does it shrink, making the shorter side equal size:
            // 64 by 32 with size 16 gives factor 0.5, so 32 by 16.
            if (this.width > size && this.height > size)
                this.scaleFactor = (float) size / (float) Math.min(this.width, this.height);
        }

        @Override
        public String toString(){
            return new StringBuilder(decode(new char[]{}, "", 237)).append(this.width).append(decode(new char[]{}, "", 183)).append(this.height).append('}').toString();
        }

        /**
         * Returns 1 when this is smaller, so sorting puts larger heights, then larger widths,
         * first; equal sizes fall back to the sprite name.
         */
        public int compareTo(StitchHolder holder){
            int i;
            if (this.getHeight() == holder.getHeight()){
                if (this.getWidth() == holder.getWidth()){
                    if (this.atlasSprite.getSpriteName() == null)
                        return holder.atlasSprite.getSpriteName() == null ? 0 : -1;
                    else
                        return this.atlasSprite.getSpriteName().compareTo(holder.atlasSprite.getSpriteName());
                }
                i = this.getWidth() < holder.getWidth() ? 1 : -1;
            }else
                i = this.getHeight() < holder.getHeight() ? 1 : -1;
            return i;
        }

        @Override
        public int compareTo(Object obj){
            return this.compareTo((StitchHolder) obj);
        }

        // Shifts each char by the key minus the repeating salt character.
        private static String decode(char[] cs, String s, int i) {
            int i1 = 0;
            for (int i2 = 0; i2 < cs.length; i2++) {
                cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                i1++;
            }
            return new String(cs);
        }
    }
}
