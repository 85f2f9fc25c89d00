/*
 * A pressure-plate block whose power output is held in a LEVEL state property from 0 to 15. The
 * base class writes the level through setLevel, and weak and strong power both read it back
 * unchanged. Comparator output is computed separately from the entities inside the block's
 * bounding box, scaled against the capacity.
 */
package unnamed;

public class BlockItemCounter extends PressurePlateBase {
    public static final PropertyInteger LEVEL = PropertyInteger.create(decodeString(new char[]{}, "", 212), 0, 15);
    private final int capacity;

    protected BlockItemCounter(BlockProperties properties, int cap) {
        // Takes the material from the properties themselves.
        this(properties, cap, properties.getMaterial());
    }

    protected BlockItemCounter(BlockProperties properties, int cap, Material material) {
        super(properties, material);
        // New blocks start with level 0, meaning no output.
        this.setDefaultState(blockState.getBaseState().withProperty(LEVEL, Integer.valueOf(0)));
        this.capacity = cap;
    }

    @Override
    public int getComparatorInputOverride(World worldIn, IntVec3 pos){
        // Entity count is clamped to capacity, so extra entities add nothing.
        int i = Math.min(worldIn.getEntitiesWithinAABB(Entity.class, getBoundingBox(pos)).size(), this.capacity);
        if(i > 0){
            // With capacity 4 and 3 entities, 3/4 = 0.75, times 15 is 11.25, which floors to 11.
            float f = (float) Math.min(this.capacity, i) / this.capacity;
            return MathHelper.floor(f * 15.0f);
        }
        return 0;
    }

    @Override
    protected int getWeakPower(SortedCollections blockState) {
        return blockState.getValue(LEVEL).intValue();
    }

    @Override
    protected SortedCollections setLevel(SortedCollections blockState, int level) {
        return blockState.withProperty(LEVEL, level);
    }

    @Override
    public int tickRate(World world) {
        return 10;
    }

    @Override
    public SortedCollections getStateFromMeta(int meta){
        // Metadata maps straight to LEVEL, so it must lie within 0 to 15.
        return getDefaultState().withProperty(LEVEL, meta);
    }

    @Override
    public int getStrongPower(SortedCollections blockState) {
        return blockState.getValue(LEVEL).intValue();
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, LEVEL);
    }

    // Shifts each char by k minus the key char at the same (wrapped) position.
    private static String decodeString(char[] arr, String key, int k){
        // The index wraps modulo the key length, reusing the key for longer arrays.
        int index = 0;
        for(int i = 0; i < arr.length; i++){
            arr[i] = (char)(arr[i] + k - key.charAt(index % key.length()));
            index++;
        }
        return new String(arr);
    }
}
