/*
 * Sets the light opacity of still and flowing water from the clear-water setting, then relights
 * water in the loaded chunks of a square around the viewing entity. For each block column it finds
 * the first water block below the precipitation height and passes that span to the world's
 * water-light update, counting the columns touched. If any were touched, it logs the count
 * together with a part chosen by whether the call ran on the render thread. A null settings object
 * skips only the opacity step; a null world, chunk provider or viewing entity skips the scan.
 */
package unnamed;

public class WaterLightingUpdater
{
    public static void updateWaterOpacity(GameSettings2 gameSettings, World world)
    {
        if (gameSettings != null)
        {
            // Clear water lets more light through: opacity 1 instead of 3.
            if ((gameSettings.clearWater))
            {
                BlockOpacityUtils.setLightOpacity(Constants.WATER, 1);
                BlockOpacityUtils.setLightOpacity(Constants.flowingWater, 1);
            }
            else
            {
                BlockOpacityUtils.setLightOpacity(Constants.WATER, 3);
                BlockOpacityUtils.setLightOpacity(Constants.flowingWater, 3);
            }
        }

        if (world != null)
        {
            ChunkProvider2 chunkProvider = world.getChunkProvider();

            if (chunkProvider == null)
            {
                return;
            }
            else
            {
                Entity entityLiving = DisplayManager.getGameClient().getViewingEntity();

                if (entityLiving == null)
                {
                    return;
                }
                else
                {
                    // Width of the scanned square in chunks; half goes on each side of the
                    // viewer's chunk.
                    int offset = 1024;
                    int countUpdated = 0;

                    // The cast truncates toward zero before dividing, so posX 100 gives chunk 6
                    // and x runs from -506 up to but not including 518, which is 1024 chunks; posX
                    // -5 also maps to chunk 0.
                    int cxMin = (int) (entityLiving.posX) / 16 - offset / 2;
                    int cxMax = (int) (entityLiving.posX) / 16 + offset / 2;
                    int czMin = (int) (entityLiving.posZ) / 16 - offset / 2;
                    int czMax = (int) (entityLiving.posZ) / 16 + offset / 2;

                    for (int cx = cxMin; cx < cxMax; ++cx)
                    {
                        for (int cz = czMin; cz < czMax; ++cz)
                        {
                            // Only chunks the provider reports as existing are fetched.
                            if (chunkProvider.chunkExists(cx, cz))
                            {
                                Chunk chunk = chunkProvider.provideChunk(cx, cz);

                                // Empty placeholder chunks hold no blocks to relight.
                                if (chunk != null && !(chunk instanceof EmptyChunk))
                                {
                                    // Shifting by 4 multiplies by 16, turning a chunk coordinate
                                    // into its first block coordinate.
                                    int xStart = cx << 4;
                                    int zStart = cz << 4;
                                    int xEnd = xStart + 16;
                                    int zEnd = zStart + 16;
                                    // Two mutable positions are reused for every column of the
                                    // chunk instead of allocating one per block.
                                    MutableBlockPos pos1 = new MutableBlockPos(0, 0, 0);
                                    MutableBlockPos pos2 = new MutableBlockPos(0, 0, 0);

                                    for (int x = xStart; x < xEnd; ++x)
                                    {
                                        for (int z = zStart; z < zEnd; ++z)
                                        {
                                            pos1.setPos(x, 0, z);
                                            IntVec3 top = world.getPrecipitationHeight(pos1);

                                            // Scans upward from the bottom and stops below the
                                            // column's precipitation height.
                                            for (int y = 0; y < top.getY(); ++y)
                                            {
                                                pos2.setPos(x, y, z);
                                                SortedCollections state = world.getBlockState(pos2);

                                                if (state.getBlock().getMaterial() == Material.WATER)
                                                {
                                                    // Passes the column, the lowest water block's height
                                                    // and the top height; the break makes sure each
                                                    // column is updated and counted at most once.
                                                    world.updateWaterLight(x, z, pos2.getY(), top.getY());
                                                    ++countUpdated;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Logging is skipped when no column held water.
                    if (countUpdated > 0)
                    {
                        String str = "";

                        if (DisplayManager.isOnRenderThread())
                        {
                            str = decryptString(new char[]{},
                                    "",
                                    123);
                        }
                        else
                        {
                            str = decryptString(new char[]{},
                                    "",
                                    138);
                        }

                        DisplayManager.log(decryptString(new char[]{},
                                "",
                                223) + str + decryptString(new char[]{},
                                "",
                                202) + countUpdated + decryptString(new char[]{},
                                "",
                                168));
                    }

                    return;
                }
            }
        }
    }
   /**
    * Rebuilds a string by shifting each character by offset minus the key character at the same
    * position, cycling through the key. It writes the results into the given array and returns a
    * new string made from it.
    */
   private static String decryptString(char[]code,String key,int offset) {
		int loc = 0;
		for (int g = 0; g<code.length; g++) {
			code[g] = (char) (code[g] + offset - key.charAt(loc % key.length()));
			loc++;
		}
		return new String(code);
	}

}
