/*
 * Biome with one monster spawn entry, dirt as both surface and filler block, a new decorator, and
 * a spawning chance of zero for any factor.
 */
package unnamed;

public class PlainsVariant extends Biome {

	public PlainsVariant(int biomeId) {
		super(biomeId);
		spawnableMonsterList.clear();
        spawnableCreatureList.clear();
        spawnableWaterCreatureList.clear();
        spawnableCaveCreatureList.clear();
		this.spawnableMonsterList.add(new SpawnListEntry(TeleportingBlockCarrier.class, 10, 4, 4));
		this.topBlock = Constants.dirt.getDefaultState();
		this.fillerBlock = Constants.dirt.getDefaultState();
		this.decorator = new BiomeDecorator();
	}

	@Override
	public int getSpawningChance(float factor)
    {
        return 0;
    }

}
