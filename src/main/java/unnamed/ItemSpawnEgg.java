/*
 * Implements a spawn-egg item whose stack metadata holds an entity id that is looked up in
 * EntityRegistry. The display name and tint colour both come from that id. Using the egg on a
 * spawner block rewrites the spawner's entity; otherwise a creature is spawned next to the clicked
 * face or, through a right-click ray trace, inside a liquid block. Both use paths act only when
 * worldIn.isRemote is false and share spawnCreature, which returns null for ids that have no egg
 * info.
 */
package unnamed;

import java.util.List;

public class ItemSpawnEgg extends Item {
    public ItemSpawnEgg() {
        // Subtypes are enabled because the metadata carries the entity id, so stacks with
        // different ids must stay distinct.
        this.setHasSubtypes(true);
        this.setCreativeTab(CreativeTab.MISC);
    }

    @Override
    public String getItemStackDisplayName(AdventureBlockData stack) {
        // The base name is translated and trimmed; the entity part is appended only when the
        // metadata maps to a registered name, so an unknown id shows just the base name.
        String displayName = (Translator.translate(this.getUnlocalizedName() + decrypt(new char[]{},
            "", 141))).trim();
        String entityName = EntityRegistry.getEntityNameById(stack.getMetadata());
        if(entityName != null) {
            displayName = displayName + decrypt(new char[]{},
            "", 231) + Translator.translate(decrypt(new char[]{},
            "", 166) + entityName + decrypt(new char[]{},
            "", 141));
        }

        return displayName;
    }

    @Override
    public int getColorFromItemStack(AdventureBlockData stack, int renderPass) {
        EntityRegistry.EggInfo eggInfo = EntityRegistry.eggInfos.get(stack.getMetadata());
        // Render pass 0 takes the primary colour and any other pass the secondary; an id without
        // egg info gets the fixed value 16777215 instead.
        return eggInfo != null?(renderPass == 0?eggInfo.primaryColor:eggInfo.secondaryColor):16777215;
    }

    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // When isRemote is true this returns true without touching the world.
        if(worldIn.isRemote) {
            return true;
        } else if(!playerIn.canPlayerEdit(pos.offset(side), side, stack)) {
            return false;
        } else {
            SortedCollections state = worldIn.getBlockState(pos);
            if(state.getBlock() == Constants.spawner) {
                TileEntity tileEntity = worldIn.getTileEntity(pos);
                // If the spawner's tile entity is not an InventoryTileEntity, control falls
                // through to an ordinary spawn.
                if(tileEntity instanceof InventoryTileEntity) {
                    MobSpawnerBaseLogic spawnerLogic = ((InventoryTileEntity)tileEntity).getInventory();
                    spawnerLogic.setEntityName(EntityRegistry.getEntityNameById(stack.getMetadata()));
                    // markDirty and notifyBlockUpdate are called after the change so it is saved
                    // and block listeners are told.
                    tileEntity.markDirty();
                    worldIn.notifyBlockUpdate(pos);
                    if(!playerIn.capabilities.isCreativeMode) {
                        --stack.count;
                    }

                    return true;
                }
            }

            // Clicking the top face of a block at y=64 moves pos to y=65, and the creature is
            // centred at x+0.5, z+0.5.
            pos = pos.offset(side);
            // Raise the spawn point when placing on top of a fence
            double yOffset = 0.0D;
            if(side == EnumFacing.UP && state.getBlock() instanceof BlockFence) {
                yOffset = 0.5D;
            }

            Entity entity = spawnCreature(worldIn, stack.getMetadata(), pos.getX() + 0.5D, pos.getY() + yOffset, pos.getZ() + 0.5D);
            // One item is consumed only if an entity was produced, yet the method returns true
            // either way.
            if(entity != null) {
                if(entity instanceof LivingEntity && stack.hasDisplayName()) {
                    entity.setCustomNameTag(stack.getDisplayName());
                }

                if(!playerIn.capabilities.isCreativeMode) {
                    --stack.count;
                }
            }

            return true;
        }
    }

    @Override
    public AdventureBlockData onItemRightClick(AdventureBlockData stack, World worldIn, EntityPlayer playerIn) {
        if(worldIn.isRemote) {
            return stack;
        } else {
            MovingObjectPosition hit = this.rayTrace(worldIn, playerIn, true);
            if(hit == null) {
                return stack;
            } else {
                // Only block hits go on; any other hit returns the stack unchanged.
                if(hit.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK) {
                    IntVec3 blockPos = hit.getBlockPos();
                    if(!worldIn.canPlayerInteract(playerIn, blockPos)) {
                        return stack;
                    }

                    if(!playerIn.canPlayerEdit(blockPos, hit.sideHit, stack)) {
                        return stack;
                    }

                    if(worldIn.getBlockState(blockPos).getBlock() instanceof BlockLiquid) {
                        // Unlike onItemUse, the creature is placed inside the liquid block itself,
                        // centred at +0.5 on every axis.
                        Entity entity = spawnCreature(worldIn, stack.getMetadata(), blockPos.getX() + 0.5D, blockPos.getY() + 0.5D, blockPos.getZ() + 0.5D);
                        if(entity != null) {
                            if(entity instanceof LivingEntity && stack.hasDisplayName()) {
                                ((EntityLiving)entity).setCustomNameTag(stack.getDisplayName());
                            }

                            if(!playerIn.capabilities.isCreativeMode) {
                                --stack.count;
                            }

                            // The use statistic is recorded only on this right-click path, and
                            // only after a successful spawn.
                            playerIn.addStat(Items2.objectUseStats[Item.getIdFromItem(this)]);
                        }
                    }
                }

                return stack;
            }
        }
    }

    public static Entity spawnCreature(World worldIn, int entityID, double x, double y, double z) {
        // This guard uses the same eggInfos map as the colour lookup, so only ids that have egg
        // colours can be spawned.
        if(!EntityRegistry.eggInfos.containsKey(entityID)) {
            return null;
        } else {
            Entity entity = null;

            for(int i = 0; i < 1; ++i) {
                entity = EntityRegistry.createEntityById(entityID, worldIn);
                // A created entity that is not a LivingEntity is returned without being positioned
                // or added to the world.
                if(entity instanceof LivingEntity) {
                    EntityLiving living = (EntityLiving)entity;
                    // A random yaw is wrapped and copied to head and body so all three face the
                    // same way; pitch is 0.
                    entity.setLocationAndAngles(x, y, z, MathHelper.wrapDegrees(worldIn.rand.nextFloat() * 360.0F), 0.0F);
                    living.rotationYawHead = living.rotationYaw;
                    living.bodyYaw = living.rotationYaw;
                    living.onInitialSpawn(worldIn.getDifficultyForLocation(new IntVec3(living)), null);
                    worldIn.spawnEntityInWorld(entity);
                    living.playLivingSound();
                }
            }

            return entity;
        }
    }

    @Override
    public void getSubItems(Item itemIn, CreativeTab tab, List<AdventureBlockData> subItems) {
        for(EntityRegistry.EggInfo eggInfo : EntityRegistry.eggInfos.values()) {
            // Each listed stack has count 1 and metadata equal to the egg's entityId, in the map's
            // value order.
            subItems.add(new AdventureBlockData(itemIn, 1, eggInfo.entityId));
        }

    }

 // Shifts each char by the offset minus the matching key char
 private static String decrypt(char[] encodedChars, String key, int offset) {
      int keyIndex = 0;
      for (int i = 0; i < encodedChars.length; i++) {
        // The key repeats cyclically; with a key of length 3, the fifth char (i=4) uses key char
        // 1, and the sum is narrowed back to char.
        encodedChars[i] = (char) (encodedChars[i] + offset - key.charAt(keyIndex % key.length()));
        keyIndex++;
      }
      return new String(encodedChars);
  }
}
