/*
 * Empties all four inherited spawn lists, then refills only the monster list with three entries,
 * so this biome registers no creature, water or cave spawns.
 */
package unnamed;

public class ForestVariant extends Biome {

	public ForestVariant(int biomeId) {
		super(biomeId);
		spawnableMonsterList.clear();
        spawnableCreatureList.clear();
        spawnableWaterCreatureList.clear();
        spawnableCaveCreatureList.clear();
        this.spawnableMonsterList.add(new SpawnListEntry(FireballShooterEntity.class, 50, 4, 4));
        this.spawnableMonsterList.add(new SpawnListEntry(SummonedMob.class, 100, 4, 4));
        this.spawnableMonsterList.add(new SpawnListEntry(SplittingSlime.class, 1, 4, 4));
	}

}
