/*
 * Draws the stack from an entity's equipment slot 3 on top of its model, attached to the given
 * model part. doRenderLayer pushes a matrix, applies the sneak and child offsets, moves into the
 * part's space, then takes either the block-item path or the skull path before popping. A skull
 * profile built from a plain name is written back into the stack's tag.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class HeldItemLayer2 implements LayerRenderer2<LivingEntity> {
    private final ModelRenderer2 modelRenderer;

    public HeldItemLayer2(ModelRenderer2 modelRenderer) {
        this.modelRenderer = modelRenderer;
    }

    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount,
            float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Nothing is drawn, and no matrix is pushed, when the slot is empty or the stack has no
        // item.
        AdventureBlockData itemStack = entity.getEquipmentInSlot(3);
        if (itemStack != null && itemStack.getItem() != null) {
            final Item item = itemStack.getItem();
            final GameClient client = GameClient.getInstance();
            GlStateManager.pushMatrix();
            if (entity.isSneaking()) {
                GlStateManager.translate(0.0f, 0.2f, 0.0f);
            }
            // Villager models, including villager zombies, skip the child shrink and get their own
            // extra y offsets in both branches below.
            final boolean isVillagerModel = entity instanceof Villager || (entity instanceof Zombie && ((Zombie)entity).isVillager());
            if (!isVillagerModel && entity.isChild()) {
                final float divisor = 2.0f;
                final float shrink = 1.4f;
                // A child gets 1.4 / 2 = 0.7 on every axis, then a shift of 16 model units times
                // scale.
                GlStateManager.scale(shrink / divisor,
                        shrink / divisor, shrink / divisor);
                GlStateManager.translate(0.0f, 16.0f * scale, 0.0f);
            }
            // Moves into the model part's space at 1/16 unit per pixel, so the item follows that
            // part's pose.
            this.modelRenderer.postRender(0.0625f);
            // Resets the colour so a tint left by earlier drawing does not carry over.
            GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
            if (item instanceof ItemBlock) {
                final float blockScale = 0.625f;
                GlStateManager.translate(0.0f, -0.25f, 0.0f);
                GlStateManager.rotate(180.0f, 0.0f, 1.0f, 0.0f);
                // Negative y and z, with the 180 degree turn above, flip the block to face the
                // model's way.
                GlStateManager.scale(blockScale, -blockScale, -blockScale);
                if (isVillagerModel) {
                    GlStateManager.translate(0.0f, 0.1875f, 0.0f);
                }
                client.getItemRenderer().renderItem(entity, itemStack,
                        ItemCameraTransforms.TransformType.HEAD);
            }
            else if (item == Items.SKULL) {
                final float skullScale = 1.1875f;
                GlStateManager.scale(skullScale, -skullScale, -skullScale);
                if (isVillagerModel) {
                    GlStateManager.translate(0.0f, 0.0625f, 0.0f);
                }
                GameProfile gameProfile = null;
                if (itemStack.hasTagCompound()) {
                    final CompoundTag tagCompound = itemStack.getTagCompound();
                    // A type-10 tag is read as a compound profile; a type-8 tag is read as a name
                    // string.
                    if (tagCompound.hasTagOfType(decode(new char[0], "", 157), 10)) {
                        gameProfile = NbtUtil.readGameProfile(tagCompound.getCompound(decode(new char[0], "", 157)));
                    }
                    else if (tagCompound.hasTagOfType(decode(new char[0], "", 157), 8)) {
                        final String ownerName = tagCompound.getString(decode(new char[0], "", 157));
                        if (!TextUtil.isNullOrEmpty(ownerName)) {
                            gameProfile = TileEntitySkull.fillProfile(new GameProfile(null, ownerName));
                            // The filled profile is stored back as a compound under the same key,
                            // so later frames take the first branch and skip fillProfile.
                            tagCompound.put(decode(new char[0], "", 157), NbtUtil.writeGameProfile(new CompoundTag(), gameProfile));
                        }
                    }
                }
                // gameProfile stays null when there is no tag or neither branch fills it.
                SkullRenderer.instance.renderSkull(-0.5f, 0.0f, -0.5f, EnumFacing.UP, 180.0f, itemStack.getMetadata(), gameProfile, -1);
            }
            GlStateManager.popMatrix();
        }
    }
    
    @Override
    public boolean shouldCombineTextures() {
        return true;
    }

    /**
     * Shifts each char in place by shift minus the key char at the same position, cycling through
     * the key, and builds a string from the changed array.
     */
    private static String decode(final char[] chars, final String key, final int shift) {
        int keyIndex = 0;
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char)(chars[i] + shift - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(chars);
    }
}
