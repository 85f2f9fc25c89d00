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

    private int spacing = 32;
    private int separation = 5;
    public static final List<Biome> villageBiomes;
    private static final List<Biome.StructureEntry> structureEntries;

    static {
        villageBiomes = Arrays.asList(Biome.ocean, Biome.deepOcean, Biome.river, Biome.frozenOcean, Biome.frozenRiver);
        structureEntries = Lists.newArrayList();
    }

    static {
        structureEntries.add(new Biome.StructureEntry(Guardian.class, 1, 2, 4));

    }

    public VillageGenerator2() {
    }

    public VillageGenerator2(Map<String, String> options) {
        this();

        for (Map.Entry<String, String> entry : options.entrySet()) {
            if (entry.getKey().equals(decryptString(new char[]{},"", 220))) {
                this.spacing = MathHelper.parseIntWithDefault(entry.getValue(), this.spacing, 1);
            } else if (entry.getKey().equals(decryptString(new char[]{},"", 234))) {
                this.separation = MathHelper.parseIntWithDefault(entry.getValue(), this.separation, 1);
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
        if (chunkX < 0) {
            chunkX -= this.spacing - 1;
        }

        if (chunkZ < 0) {
            chunkZ -= this.spacing - 1;
        }

        int k = chunkX / this.spacing;
        int l = chunkZ / this.spacing;
        Random random = this.world.setRandomSeed(k, l, 10387313);
        k *= this.spacing;
        l *= this.spacing;
        k = k + (random.nextInt(this.spacing - this.separation) + random.nextInt(this.spacing - this.separation)) / 2;
        l = l + (random.nextInt(this.spacing - this.separation) + random.nextInt(this.spacing - this.separation)) / 2;

        if (originalChunkX == k && originalChunkZ == l) {
            boolean flag = this.world.getBiomeProvider().getBiome(new BlockPos(originalChunkX * 16 + 8, 64, originalChunkZ * 16 + 8), null) == Biome.deepOcean;

            if (!flag) {
                return false;
            }

            flag = this.world.getBiomeProvider().areBiomesViable(originalChunkX * 16 + 8, originalChunkZ * 16 + 8, 29, villageBiomes);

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
        return new VillageGenerator2.VillageStart(this.world, this.rand, chunkX, chunkZ);
    }

    public List<Biome.StructureEntry> getStructureTypes() {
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
        public void generate(World world, Random rand, StructureBoundingBox boundingBox) {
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
            this.chunksWithVillages.add(pair);
        }

        @Override
        public void writeToNBT(NBTTagCompound tagCompound) {
            super.writeToNBT(tagCompound);
            NBTTagList nbttaglist = new NBTTagList();
            Iterator iterator = this.chunksWithVillages.iterator();

            while (iterator.hasNext()) {
                ChunkCoordIntPair chunkcoordintpair = (ChunkCoordIntPair) iterator.next();
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.setInteger(decryptString(new char[]{},"", 179), chunkcoordintpair.chunkXPos);
                nbttagcompound1.setInteger(decryptString(new char[]{},"", 122), chunkcoordintpair.chunkZPos);
                nbttaglist.appendTag(nbttagcompound1);
            }

            tagCompound.setTag(decryptString(new char[]{},"", 120), nbttaglist);
        }

        @Override
        public void readFromNBT(NBTTagCompound tagCompound) {
            super.readFromNBT(tagCompound);

            if (tagCompound.hasKey(decryptString(new char[]{},"", 120), 9)) {
                NBTTagList nbttaglist = tagCompound.getTagList(decryptString(new char[]{},"", 120), 10);

                for (int i = 0; i < nbttaglist.size(); ++i) {
                    NBTTagCompound nbttagcompound1 = nbttaglist.getCompoundTagAt(i);
                    this.chunksWithVillages.add(new ChunkCoordIntPair(nbttagcompound1.getInteger(decryptString(new char[]{},"", 179)), nbttagcompound1.getInteger(decryptString(new char[]{},"", 122))));
                }

            }
        }
        private static String decryptString(char[] str, String key, int MAGIC_NUMBER) {
            int a = 0;

            for (int i = 0; i < str.length; i++) {
                str[i] = (char) (str[i] + MAGIC_NUMBER - key.charAt(a % key.length()));

                a++;
            }

            return new String(str);
        }
    }

    private static String decryptString(char[] str, String key, int MAGIC_NUMBER) {
        int a = 0;

        for (int i = 0; i < str.length; i++) {
            str[i] = (char) (str[i] + MAGIC_NUMBER - key.charAt(a % key.length()));

            a++;
        }

        return new String(str);
    }

}
