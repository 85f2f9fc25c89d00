/*
 * Decides which chunks host this structure and builds its start record. canSpawnStructureAtCoords
 * picks one jittered candidate chunk per spacing-by-spacing region and accepts it only when the
 * biome at its centre is deep ocean and the biomes around it pass a check against villageBiomes.
 * createStructureStart then makes a VillageStart, which seeds a Random from the world seed and
 * chunk coordinates and places one bootstrap piece. VillageStart also records the chunks it has
 * referenced, refuses repeats, and saves and restores that set through NBT.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class VillageGenerator2 extends StructureMapGen {

    /**
     * Region size in chunks; it must stay above separation, because spacing minus separation is
     * the bound passed to nextInt, which must be positive.
     */
    private int spacing = 32;
    private int separation = 5;
    public static final List<Biome> villageBiomes;
    private static final List<Biome.SpawnListEntry> structureEntries;

    static {
        villageBiomes = Arrays.asList(Biome.ocean, Biome.deepOcean, Biome.river, Biome.frozenOcean, Biome.frozenRiver);
        structureEntries = Lists.newArrayList();
    }

    static {
        // Runs after the static block above, which must create the list first; this single spawn
        // entry is what getStructureTypes hands out.
        structureEntries.add(new Biome.SpawnListEntry(Guardian.class, 1, 2, 4));

    }

    public VillageGenerator2() {
    }

    public VillageGenerator2(Map<String, String> options) {
        this();

        // Keys matching neither decoded name are ignored; the current field value is the default
        // and 1 the minimum argument for parsing.
        for (Map.Entry<String, String> entry : options.entrySet()) {
            if (entry.getKey().equals(decryptString(new char[]{},"", 220))) {
                this.spacing = MathHelper.parseIntWithDefaultAndMin(entry.getValue(), this.spacing, 1);
            } else if (entry.getKey().equals(decryptString(new char[]{},"", 234))) {
                this.separation = MathHelper.parseIntWithDefaultAndMin(entry.getValue(), this.separation, 1);
            }
        }

    }

    @Override
    public String getStructureName() {
        return decryptString(new char[]{},"", 224);
    }

    /**
     * Picks one candidate chunk per spacing-sized region and checks the biomes around it.
     */
    @Override
    protected boolean canSpawnStructureAtCoords(int chunkX, int chunkZ) {
        int originalChunkX = chunkX;
        int originalChunkZ = chunkZ;
        // Shifts negative coordinates so truncating division floors: with spacing 32, chunk -1
        // becomes -32 and lands in region -1 (chunks -32 to -1) instead of region 0.
        if (chunkX < 0) {
            chunkX -= this.spacing - 1;
        }

        if (chunkZ < 0) {
            chunkZ -= this.spacing - 1;
        }

        int k = chunkX / this.spacing;
        int l = chunkZ / this.spacing;
        // Seeded from the region indices rather than the chunk, so every chunk of one region
        // passes the same seed inputs.
        Random random = this.worldObj.setRandomSeed(k, l, 10387313);
        k *= this.spacing;
        l *= this.spacing;
        // Averaging two draws biases the offset toward the middle: with 32 and 5 each draw is 0 to
        // 26, so region -1 gets a candidate between -32 and -6.
        k = k + (random.nextInt(this.spacing - this.separation) + random.nextInt(this.spacing - this.separation)) / 2;
        l = l + (random.nextInt(this.spacing - this.separation) + random.nextInt(this.spacing - this.separation)) / 2;

        if (originalChunkX == k && originalChunkZ == l) {
            // Chunk times 16 plus 8 is the block at the chunk's centre.
            boolean flag = this.worldObj.getChunkManager().getBiome(new IntVec3(originalChunkX * 16 + 8, 64, originalChunkZ * 16 + 8), null) == Biome.deepOcean;

            if (!flag) {
                return false;
            }

            // Radius 29 matches the 29-block offset placeVillage subtracts for the piece origin.
            flag = this.worldObj.getChunkManager().areBiomesViable(originalChunkX * 16 + 8, originalChunkZ * 16 + 8, 29, villageBiomes);

            if (flag) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected StructureStart createStructureStart(int chunkX, int chunkZ) {
        return new VillageGenerator2.VillageStart(this.worldObj, this.random, chunkX, chunkZ);
    }

    public List<Biome.SpawnListEntry> getStructureTypes() {
        return this.structureEntries;
    }

    public static class VillageStart extends StructureStart {

        private Set<ChunkCoordIntPair> chunksWithVillages = Sets.newHashSet();
        private boolean valid;

        public VillageStart() {
        }

        public VillageStart(World world, Random rand, int chunkX, int chunkZ) {
            super(chunkX, chunkZ);
            this.placeVillage(world, rand, chunkX, chunkZ);
        }

        private void placeVillage(World world, Random rand, int chunkX, int chunkZ) {
            // Mixes the world seed with the chunk coordinates, so a given world and chunk always
            // produce the same layout.
            rand.setSeed(world.getSeed());
            long seedX = rand.nextLong();
            long seedZ = rand.nextLong();
            long mixedX = (long) chunkX * seedX;
            long mixedZ = (long) chunkZ * seedZ;
            rand.setSeed(mixedX ^ mixedZ ^ world.getSeed());
            int originX = chunkX * 16 + 8 - 29;
            int originZ = chunkZ * 16 + 8 - 29;
            EnumFacing enumfacing = EnumFacing.Plane.HORIZONTAL.random(rand);
            this.components.add(new StructureBootstrapP.Piece(rand, originX, originZ, enumfacing));
            this.updateBoundingBox();
            this.valid = true;
        }

        @Override
        public void generate(World world, Random rand, BoundingBox boundingBox) {
            // valid is set only by placeVillage, so a start made with the no-arg constructor and
            // filled from NBT is rebuilt here; the layout repeats because placeVillage reseeds
            // rand itself.
            if (!this.valid) {
                this.components.clear();
                this.placeVillage(world, rand, this.getChunkX(), this.getChunkZ());
            }

            super.generate(world, rand, boundingBox);
        }

        /**
         * A chunk already referenced by this start cannot be referenced again.
         */
        @Override
        public boolean canBeReference(ChunkCoordIntPair pair) {
            return this.chunksWithVillages.contains(pair) ? false : super.canBeReference(pair);
        }

        @Override
        public void addReference(ChunkCoordIntPair pair) {
            super.addReference(pair);
            // Recording the pair makes canBeReference reject this chunk from now on.
            this.chunksWithVillages.add(pair);
        }

        @Override
        public void writeStructureToNBT(CompoundTag tagCompound) {
            super.writeStructureToNBT(tagCompound);
            // Stores each referenced chunk as a compound holding two ints, in the list under a
            // single key.
            ListTag nbttaglist = new ListTag();
            Iterator iterator = this.chunksWithVillages.iterator();

            while (iterator.hasNext()) {
                ChunkCoordIntPair chunkcoordintpair = (ChunkCoordIntPair) iterator.next();
                CompoundTag nbttagcompound1 = new CompoundTag();
                nbttagcompound1.setInt(decryptString(new char[]{},"", 179), chunkcoordintpair.chunkXPos);
                nbttagcompound1.setInt(decryptString(new char[]{},"", 122), chunkcoordintpair.chunkZPos);
                nbttaglist.add(nbttagcompound1);
            }

            tagCompound.put(decryptString(new char[]{},"", 120), nbttaglist);
        }

        @Override
        public void readStructureFromNBT(CompoundTag tagCompound) {
            super.readStructureFromNBT(tagCompound);

            // In NBT, type 9 is a list and 10 a compound, so the set is read back only when the
            // stored tag has the shape written above.
            if (tagCompound.hasTagOfType(decryptString(new char[]{},"", 120), 9)) {
                ListTag nbttaglist = tagCompound.getList(decryptString(new char[]{},"", 120), 10);

                for (int i = 0; i < nbttaglist.size(); ++i) {
                    CompoundTag nbttagcompound1 = nbttaglist.getCompound(i);
                    this.chunksWithVillages.add(new ChunkCoordIntPair(nbttagcompound1.getInt(decryptString(new char[]{},"", 179)), nbttagcompound1.getInt(decryptString(new char[]{},"", 122))));
                }

            }
        }
        /**
         * Shifts each char of str in place by MAGIC_NUMBER minus the key char at the same
         * position, cycling through the key, then builds the result from the modified array.
         */
        private static String decryptString(char[] str, String key, int MAGIC_NUMBER) {
            int a = 0;

            for (int i = 0; i < str.length; i++) {
                str[i] = (char) (str[i] + MAGIC_NUMBER - key.charAt(a % key.length()));

                a++;
            }

            return new String(str);
        }
    }

    /**
     * Same char-shifting routine as in VillageStart, used by the outer class for its option keys
     * and structure name.
     */
    private static String decryptString(char[] str, String key, int MAGIC_NUMBER) {
        int a = 0;

        for (int i = 0; i < str.length; i++) {
            str[i] = (char) (str[i] + MAGIC_NUMBER - key.charAt(a % key.length()));

            a++;
        }

        return new String(str);
    }

}
