/*
 * Picks a renderer for each entity and draws it at a position relative to the camera, wrapping
 * failures in crash reports. The constructor fills a map from exact entity classes to renderers,
 * and a second map from player model names to player renderers. Subclasses with no entry of their
 * own are resolved through their superclass chain and then cached. cacheActiveRenderInfo must run
 * before drawing each frame, because it stores the world, font renderer, view angles and viewer
 * position that renderers and getDistanceSq read. Static fields hold the camera's render position
 * and view yaw.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class RenderManager
{
    /**
     * Keys start as the exact classes registered in the constructor. getEntityClassRenderer adds
     * an entry for each subclass it resolves, so the map grows as new entity types are seen.
     */
    private Map<Class<? extends Entity>, LivingRenderer<? extends Entity>> entityRenderMap = Maps.newHashMap();
    /**
     * Looked up by AbstractClientPlayer.getModelName(). A name with no entry falls back to
     * defaultPlayerRenderer.
     */
    private Map<String, PlayerRenderer> skinRenderMap = Maps.newHashMap();
    private PlayerRenderer defaultPlayerRenderer;
    private FontRenderer fontRenderer;
    /**
     * renderPosX/Y/Z are static, so every instance shares them. They are subtracted from
     * interpolated entity positions to give camera-relative coordinates.
     */
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
    public TextureManager2 renderEngine;
    public World world;

    public Entity renderViewEntity;
    public Entity pointedEntity;
    /**
     * Static like the render position. It is written by cacheActiveRenderInfo and setPlayerViewY,
     * while playerViewX stays per instance.
     */
    public static float playerViewY;
    public float playerViewX;
    public GameSettings2 options;
    public double viewerPosX;
    public double viewerPosY;
    public double viewerPosZ;
    /**
     * When set, renderEntity passes the outline flag to living-entity renderers and skips
     * renderLayers.
     */
    private boolean renderOutlines = false;
    private boolean renderShadow = true;
    private boolean debugBoundingBox = false;

    public RenderManager(TextureManager2 renderEngineIn, ItemRenderer itemRendererIn)
    {
        renderEngine = renderEngineIn;
        entityRenderMap.put(CaveSpider.class, new SmallLivingRenderer(this));
        entityRenderMap.put(FriendlyCreature.class, new LivingRenderer2<>(this));
        entityRenderMap.put(EntityPig.class, new PlainMobRenderer(this, new PigModel(), 0.7F));
        entityRenderMap.put(Sheep.class, new SimpleEntityRenderer(this, new SheepModel(), 0.7F));
        entityRenderMap.put(MushroomCowEntity.class, new ShadowRenderer2(this, new CowModel(), 0.7F));
        entityRenderMap.put(EntityMob.class, new SimpleMobRenderer(this, new CowModel(), 0.7F));
        entityRenderMap.put(TamableWolf.class, new EntityShadowLayer(this, new WolfModel(), 0.5F));
        entityRenderMap.put(Chicken.class, new ShadowLivingRenderer(this, new ChickenModel(), 0.3F));
        entityRenderMap.put(EntityOcelot.class, new VariantMobRenderer(this, new OcelotModel(), 0.4F));
        entityRenderMap.put(Rabbit.class, new EntityTextureRenderer(this, new RabbitModel(), 0.3F));
        entityRenderMap.put(BurrowingMonster.class, new SquidRenderer(this));
        entityRenderMap.put(SpiritWisp.class, new MobRenderer2(this));
        entityRenderMap.put(ExplosiveMob.class, new FlickerShadowRenderer(this));
        entityRenderMap.put(TeleportingBlockCarrier.class, new JitterShadowRenderer(this));
        entityRenderMap.put(SnowGolem.class, new MobRenderer(this));
        entityRenderMap.put(EntitySkeleton.class, new BabyZombieRenderer(this));
        entityRenderMap.put(PotionThrowingMob.class, new SmallMobRenderer(this));
        entityRenderMap.put(EntityBlaze.class, new RenderBat2(this));
        entityRenderMap.put(SummonedMob.class, new LargeMobRenderer(this));
        entityRenderMap.put(Zombie.class, new RenderZombie(this));
        entityRenderMap.put(Slime.class, new EndermanRenderer(this, new SlimeModel(16), 0.25F));
        entityRenderMap.put(SplittingSlime.class, new ScaledLivingRenderer2(this));
        entityRenderMap.put(GiantSlime.class, new ScalableLivingRenderer(this, new ShadowModel(), 0.5F, 6.0F));
        entityRenderMap.put(FireballShooterEntity.class, new BabyAwareLivingRenderer(this));
        entityRenderMap.put(LivingEntity2.class, new BatRenderer(this, new TentacledModel(), 0.7F));
        entityRenderMap.put(Villager.class, new VillagerRenderer(this));
        entityRenderMap.put(EntityIronGolem.class, new BatRenderer2(this));
        entityRenderMap.put(EntityBat.class, new RenderParrot(this));
        entityRenderMap.put(Cow.class, new SilverfishRenderer(this));
        entityRenderMap.put(DragonEntity.class, new DragonRenderer(this));
        entityRenderMap.put(TargetDummyEntity.class, new GlowLayerRenderer(this));
        entityRenderMap.put(WitherBoss.class, new ScalingMobRenderer(this));
        // This Entity.class entry is where getEntityClassRenderer's superclass walk stops, so
        // every entity class gets at least this renderer.
        entityRenderMap.put(Entity.class, new EntityPositionRenderer(this));
        entityRenderMap.put(EntityPainting.class, new PaintingRenderer(this));
        entityRenderMap.put(ItemFrame.class, new ItemFrameRenderer(this, itemRendererIn));
        entityRenderMap.put(LeashKnotEntity.class, new ModelEntityRenderer(this));
        entityRenderMap.put(EntityArrow.class, new ArrowRenderer(this));
        // These projectiles share one renderer type that draws them using the given item and the
        // shared itemRendererIn.
        entityRenderMap.put(ThrownEgg2.class, new LayerRenderer<>(this, Items.snowball, itemRendererIn));
        entityRenderMap.put(TeleportingProjectile.class, new LayerRenderer<>(this, Items.enderPearl, itemRendererIn));
        entityRenderMap.put(EntityEnderEye.class, new LayerRenderer<>(this, Items.ENDER_EYE, itemRendererIn));
        entityRenderMap.put(ThrownEgg.class, new LayerRenderer<>(this, Items.egg, itemRendererIn));
        entityRenderMap.put(EntityPotion.class, new ItemEntityRenderer(this, itemRendererIn));
        entityRenderMap.put(ExpBottleProjectile.class, new LayerRenderer<>(this, Items.experienceBottle, itemRendererIn));
        entityRenderMap.put(EntityFireworkRocket.class, new LayerRenderer<>(this, Items.fireworks, itemRendererIn));
        entityRenderMap.put(ExplosiveFireball.class, new EntityFireRenderer(this, 2.0F));
        entityRenderMap.put(ThrownSnowball.class, new EntityFireRenderer(this, 0.5F));
        entityRenderMap.put(ThrownPotion.class, new RotatingModelRenderer(this));
        entityRenderMap.put(EntityItem.class, new EntityItemRenderer(this, itemRendererIn));
        entityRenderMap.put(ExpOrb.class, new ShadowRenderer(this));
        entityRenderMap.put(PrimedTnt.class, new PrimedTntRenderer(this));
        entityRenderMap.put(EntityFallingBlock.class, new EntityBlockShadowRenderer(this));
        entityRenderMap.put(ArmorStand.class, new RenderBat(this));
        entityRenderMap.put(FusedExplosiveEntity.class, new FusedExplosiveMinecartRenderer(this));
        entityRenderMap.put(MinecartSpawner.class, new MinecartRenderer(this));
        entityRenderMap.put(EntityMinecart.class, new MinecartRenderer2<>(this));
        entityRenderMap.put(EntityBoat.class, new ScaledLivingRenderer(this));
        entityRenderMap.put(FishHook.class, new RenderFishHook(this));
        entityRenderMap.put(HorseEntity.class, new HorseRenderer(this, new ModelBase(), 0.75F));
        entityRenderMap.put(EntityCountdownSpawner.class, new CountdownSpawnerRenderer(this));
        // Kept in a field as well, because getEntityRenderer falls back to it when a player's
        // model name has no entry.
        defaultPlayerRenderer = new PlayerRenderer(this);
        skinRenderMap.put(decryptString(new char[] {}, "", 174), defaultPlayerRenderer);
        skinRenderMap.put(decryptString(new char[] {}, "", 168), new PlayerRenderer(this, true));
    }

    public void setRenderPosition(double renderPosXIn, double renderPosYIn, double renderPosZIn)
    {
        renderPosX = renderPosXIn;
        renderPosY = renderPosYIn;
        renderPosZ = renderPosZIn;
    }

    public <T extends Entity> LivingRenderer<T> getEntityClassRenderer(Class <? extends Entity > entityClass)
    {
        LivingRenderer<? extends Entity> render = entityRenderMap.get(entityClass);

        if (render == null && entityClass != Entity.class)
        {
            // Recursion climbs one superclass per call until a registered class is found. Storing
            // the result means the next lookup for this class is a single map hit.
            render = getEntityClassRenderer((Class < ? extends Entity >)entityClass.getSuperclass());
            entityRenderMap.put(entityClass, render);
        }

        return (LivingRenderer<T>)(LivingRenderer)render;
    }

    public <T extends Entity> LivingRenderer<T> getEntityRenderer(Entity entityIn)
    {
        // Players never use the class map. They are always resolved by model name, even if a class
        // entry exists.
        if (entityIn instanceof AbstractClientPlayer)
        {
            String s = ((AbstractClientPlayer)entityIn).getModelName();
            PlayerRenderer playerrenderer = skinRenderMap.get(s);
            return playerrenderer != null ? (LivingRenderer<T>)(LivingRenderer)playerrenderer : (LivingRenderer<T>)(LivingRenderer)defaultPlayerRenderer;
        }
        else
        {
            return getEntityClassRenderer(entityIn.getClass());
        }
    }

    public void cacheActiveRenderInfo(World worldIn, FontRenderer textRendererIn, Entity livingPlayerIn, Entity pointedEntityIn, GameSettings2 optionsIn, float partialTicks)
    {
        world = worldIn;
        options = optionsIn;
        renderViewEntity = livingPlayerIn;
        pointedEntity = pointedEntityIn;
        fontRenderer = textRendererIn;

        // The sleeping view is set only when the block at the entity's position is the bed. For
        // any other block, the previous playerViewY and playerViewX are left unchanged.
        if (livingPlayerIn instanceof LivingEntity && ((LivingEntity)livingPlayerIn).isPlayerSleeping())
        {
            SortedCollections iblockstate = worldIn.getBlockState(new IntVec3(livingPlayerIn));
            Block block = iblockstate.getBlock();

            if (block == Constants.BED)
            {
                int i = iblockstate.getValue(BlockFacing.facing).getHorizontalIndex();
                // The bed's horizontal index sets yaw in 90-degree steps, turned half a turn. For
                // example, index 1 gives 1*90+180 = 270.
                playerViewY = i * 90 + 180;
                playerViewX = 0.0F;
            }
        }
        else
        {
            // Linear interpolation between last tick and this tick. For example, prevRotationYaw
            // 10, rotationYaw 20 and partialTicks 0.5 give 15.
            playerViewY = livingPlayerIn.prevRotationYaw + (livingPlayerIn.rotationYaw - livingPlayerIn.prevRotationYaw) * partialTicks;
            playerViewX = livingPlayerIn.prevRotationPitch + (livingPlayerIn.rotationPitch - livingPlayerIn.prevRotationPitch) * partialTicks;
        }

        // When this option equals 2, the view yaw is turned 180 degrees, after either branch above
        // has set it.
        if (optionsIn.thirdPersonView == 2)
        {
            playerViewY += 180.0F;
        }

        // Cached for getDistanceSq. It uses the same per-axis interpolation as the angles.
        viewerPosX = livingPlayerIn.prevPosX + (livingPlayerIn.posX - livingPlayerIn.prevPosX) * partialTicks;
        viewerPosY = livingPlayerIn.prevPosY + (livingPlayerIn.posY - livingPlayerIn.prevPosY) * partialTicks;
        viewerPosZ = livingPlayerIn.prevPosZ + (livingPlayerIn.posZ - livingPlayerIn.prevPosZ) * partialTicks;
    }


    public void setPlayerViewY(float playerViewYIn)
    {
        playerViewY = playerViewYIn;
    }

    public boolean isRenderShadow()
    {
        return renderShadow;
    }

    public void setRenderShadow(boolean renderShadowIn)
    {
        renderShadow = renderShadowIn;
    }

    public void setDebugBoundingBox(boolean debugBoundingBoxIn)
    {
        debugBoundingBox = debugBoundingBoxIn;
    }

    public boolean isDebugBoundingBox()
    {
        return debugBoundingBox;
    }

    public boolean renderEntity(Entity entityIn, float partialTicks)
    {
        return renderEntity(entityIn, partialTicks, false);
    }

    /**
     * Delegates culling to the entity's renderer and returns false when no renderer is found.
     */
    public boolean shouldRender(Entity entityIn, Camera camera, double camX, double camY, double camZ)
    {
        LivingRenderer<Entity> render = getEntityRenderer(entityIn);

        if (render != null && render.shouldRender(entityIn, camera, camX, camY, camZ))
        {
            return true;
        }

        return false;
    }

    public boolean renderEntity(Entity entity, float partialTicks, boolean hideBoundingBox)
    {
        // On an entity's first tick the previous position is overwritten with the current one. The
        // interpolation below then yields the current position rather than blending from whatever
        // prev held.
        if (entity.ticksExisted == 0)
        {
            entity.prevPosX = entity.posX;
            entity.prevPosY = entity.posY;
            entity.prevPosZ = entity.posZ;
        }

        // For example, prevPosX 10, posX 12 and partialTicks 0.25 give 10.5.
        double interpX = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
        double interpY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
        double interpZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
        float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
        int brightness = entity.getBrightnessForRender(partialTicks);

        if (entity.isBurning())
        {
            // A burning entity ignores its computed brightness. Traced through the split below,
            // this value gives lightX = 15728880 % 65536 = 240 and lightY = 15728880 / 65536 =
            // 240.
            brightness = 15728880;
        }

        // The brightness int packs two lightmap coordinates: the low 16 bits via % 65536 and the
        // high part via / 65536.
        int lightX = brightness % 65536;
        int lightY = brightness / 65536;
        Config.setLightmapCoords(Config.lightmapTexture, (float)lightX / 1.0F, (float)lightY / 1.0F);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Passes camera-relative coordinates by subtracting the static render position from the
        // interpolated world position.
        return renderEntity(entity, interpX - renderPosX, interpY - renderPosY, interpZ - renderPosZ, yaw, partialTicks, hideBoundingBox);
    }

    /**
     * A lighter path than renderEntity. It has no burning override, no outline flag, no layers, no
     * debug box and no crash-report wrapping, and it calls the four-argument doRender without yaw
     * or partial ticks.
     */
    public void renderEntityAt(Entity entityIn, float partialTicks)
    {
        double d0 = entityIn.prevPosX + (entityIn.posX - entityIn.prevPosX) * partialTicks;
        double d1 = entityIn.prevPosY + (entityIn.posY - entityIn.prevPosY) * partialTicks;
        double d2 = entityIn.prevPosZ + (entityIn.posZ - entityIn.prevPosZ) * partialTicks;
        LivingRenderer<Entity> render = getEntityRenderer(entityIn);

        if (render != null && renderEngine != null)
        {
            int i = entityIn.getBrightnessForRender(partialTicks);
            int j = i % 65536;
            int k = i / 65536;
            Config.setLightmapCoords(Config.lightmapTexture, (float)j / 1.0F, (float)k / 1.0F);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            render.doRender(entityIn, d0 - renderPosX, d1 - renderPosY, d2 - renderPosZ);
        }
    }

    public boolean renderEntity(Entity entityIn, double x, double y, double z, float entityYaw, float partialTicks)
    {
        return renderEntity(entityIn, x, y, z, entityYaw, partialTicks, false);
    }

    /**
     * Returns true after drawing. When no renderer is found, it returns renderEngine == null, so
     * false means only that an engine exists but no renderer matched. Any throwable, including a
     * ReportedException from the inner blocks, reaches the outer catch and becomes a new crash
     * report carrying entity and render details.
     */
    public boolean renderEntity(Entity entity, double x, double y, double z, float entityYaw, float partialTicks, boolean hideBoundingBox)
    {
        LivingRenderer<Entity> render = null;

        try
        {
            render = getEntityRenderer(entity);

            if (render != null && renderEngine != null)
            {
                try
                {
                    // Renderers are shared by every entity of a type, so the current outline flag
                    // is pushed before each draw rather than set once.
                    if (render instanceof RendererLivingEntity)
                    {
                        ((RendererLivingEntity)render).setRenderOutlines(renderOutlines);
                    }

                    render.doRender(entity, x, y, z, entityYaw, partialTicks);
                }
                catch (Throwable throwable1)
                {
                    throw new ReportedException(CrashReport.makeCrashReport(throwable1, decryptString(new char[] {}, "", 176)));
                }

                try
                {
                    // Layers are drawn only outside outline mode, and only after doRender has
                    // finished without throwing.
                    if (!renderOutlines)
                    {
                        render.renderLayers(entity, x, y, z, entityYaw, partialTicks);
                    }
                }
                catch (Throwable throwable)
                {
                    throw new ReportedException(CrashReport.makeCrashReport(throwable, decryptString(new char[] {}, "", 231)));
                }

                // The debug box needs all three conditions: the global flag set, the entity not
                // hiding its box, and the caller not asking to hide it.
                if (debugBoundingBox && !entity.isBoundingBoxHidden() && !hideBoundingBox)
                {
                    try
                    {
                        renderDebugBoundingBox(entity, x, y, z, entityYaw, partialTicks);
                        return true;
                    }
                    catch (Throwable throwable2)
                    {
                        throw new ReportedException(CrashReport.makeCrashReport(throwable2, decryptString(new char[] {}, "", 156)));
                    }
                }

                return true;
            }
            else
            {
                return renderEngine == null;
            }
        }
        catch (Throwable throwable3)
        {
            CrashReport crashreport = CrashReport.makeCrashReport(throwable3, decryptString(new char[] {}, "", 176));
            // Two report categories are built: one filled by the entity itself, and one with the
            // renderer, the camera-relative coordinates, the yaw and the partial ticks.
            CrashReportCategory crashreportcategory = crashreport.makeCategory(decryptString(new char[] {}, "", 197));
            entity.addEntityCrashInfo(crashreportcategory);
            CrashReportCategory crashreportcategory1 = crashreport.makeCategory(decryptString(new char[] {}, "", 163));
            crashreportcategory1.addCrashSection(decryptString(new char[] {}, "", 237), render);
            crashreportcategory1.addCrashSection(decryptString(new char[] {}, "", 179), CrashReportCategory.getCoordinateInfo(x, y, z));
            crashreportcategory1.addCrashSection(decryptString(new char[] {}, "", 187), Float.valueOf(entityYaw));
            crashreportcategory1.addCrashSection(decryptString(new char[] {}, "", 149), Float.valueOf(partialTicks));
            throw new ReportedException(crashreport);
        }
    }

    /**
     * Turns off depth writes, texturing, lighting and culling while drawing lines, then turns them
     * back on in reverse order. toggleBlend runs once on entry and once on exit, so blending
     * returns to its prior state.
     */
    private void renderDebugBoundingBox(Entity entityIn, double offsetX, double offsetY, double offsetZ, float entityYaw, float partialTicks)
    {
        GlStateManager.depthMask(false);
        GlStateManager.disableTexture2D();
        GlStateManager.disableLighting();
        GlStateManager.disableCull();
        GlStateManager.toggleBlend();
        // Half the entity width gives the eye marker's horizontal extent. For example, width 0.6
        // makes the marker span from offset-0.3 to offset+0.3.
        float f = entityIn.width / 2.0F;
        BoundingBox2 axisalignedbb = entityIn.getBoundingBox();
        // The world-space box is moved into camera space by subtracting the entity's position and
        // adding the offset that was passed in.
        BoundingBox2 axisalignedbb1 = new BoundingBox2(axisalignedbb.minX - entityIn.posX + offsetX, axisalignedbb.minY - entityIn.posY + offsetY, axisalignedbb.minZ - entityIn.posZ + offsetZ, axisalignedbb.maxX - entityIn.posX + offsetX, axisalignedbb.maxY - entityIn.posY + offsetY, axisalignedbb.maxZ - entityIn.posZ + offsetZ);
        BoundingBoxRenderer.drawBoxOutline(axisalignedbb1, 255, 255, 255, 255);

        if (entityIn instanceof LivingEntity)
        {
            float f1 = 0.01F;
            // A thin red slab at eye height, reaching about 0.01 above and below it. Only living
            // entities get it.
            BoundingBoxRenderer.drawBoxOutline(new BoundingBox2(offsetX - (double)f, offsetY + (double)entityIn.getEyeHeight() - 0.009999999776482582D, offsetZ - (double)f, offsetX + (double)f, offsetY + (double)entityIn.getEyeHeight() + 0.009999999776482582D, offsetZ + (double)f), 255, 0, 0, 255);
        }

        WorldRenderBuffers tessellator = WorldRenderBuffers.getInstance();
        WorldRenderer2 worldrenderer = tessellator.getBuffer();
        Vector3d vec3 = entityIn.getLook(partialTicks);
        // A blue line starts at the eye and runs two units along the look vector at this partial
        // tick.
        worldrenderer.begin(3, DispatchTable.positionColor);
        worldrenderer.pos(offsetX, offsetY + (double)entityIn.getEyeHeight(), offsetZ).color(0, 0, 255, 255).endVertex();
        worldrenderer.pos(offsetX + vec3.xCoord * 2.0D, offsetY + (double)entityIn.getEyeHeight() + vec3.yCoord * 2.0D, offsetZ + vec3.zCoord * 2.0D).color(0, 0, 255, 255).endVertex();
        tessellator.draw();
        GlStateManager.enableTexture2D();
        GlStateManager.enableLighting();
        GlStateManager.enableCull();
        GlStateManager.toggleBlend();
        GlStateManager.depthMask(true);
    }

    public void setWorld(World worldIn)
    {
        world = worldIn;
    }

    /**
     * Squared distance from the viewer position cached by cacheActiveRenderInfo, so comparisons
     * need no square root. For example, an offset of (3, 4, 0) gives 25.
     */
    public double getDistanceSq(double x, double y, double z)
    {
        double d0 = x - viewerPosX;
        double d1 = y - viewerPosY;
        double d2 = z - viewerPosZ;
        return d0 * d0 + d1 * d1 + d2 * d2;
    }

    public FontRenderer getFontRenderer()
    {
        return fontRenderer;
    }

    public void setRenderOutlines(boolean renderOutlinesIn)
    {
        renderOutlines = renderOutlinesIn;
    }

    // Shifts each char by the given amount minus the matching key char, cycling through the key.
    private static String decryptString(char[] chars, String key, int shift)
    {
        // Results are written back into the array passed in, so the caller's array is changed and
        // then copied into the returned String.
        int keyIndex = 0;

        for (int i = 0; i < chars.length; ++i)
        {
            chars[i] = (char)(chars[i] + shift - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }

        return new String(chars);
    }
}
