/*
 * Keeps the settings of one world as private fields with starting defaults: seed, generator type,
 * spawn point, clocks, weather, difficulty, world border values and game rules; the class declares
 * only fields.
 */
package unnamed;

public class WorldData {

	private long seed;

	private WorldType gameType = WorldType.PLAIN;

	private String generatorSettings = "";

	// xSpawn
	private int xSpawn;

	// ySpawn
	private int ySpawn;

	// zSpawn
	private int zSpawn;

	private long lastPlayed;

	private long endTime;

	private long dayTime;

	private long createdAt;

	private CompoundTag extraTag;

	private String levelName;

	private int saveVersion;

	private int cleanWeatherTime;

	private boolean raining;

	private int rainTime;

	private boolean thundering;

	private int thunderTime;

	private boolean featuresEnabled;

	private boolean hardcore;

	private boolean allowCommands;

	private boolean initialized;

	private Difficulty difficulty;

	private boolean difficultyLocked;

	private double borderCenterX = 0.0D;

	private double borderCenterZ = 0.0D;

	/**
	 * The border starts with a size of 6.0E7 around centre 0,0, while its target size and change
	 * time both start at zero.
	 */
	private double borderSize = 6.0E7D;

	private long borderChangeTime = 0L;

	private double borderTargetSize = 0.0D;

	private double borderSafeZone = 5.0D;

	private double borderWarningTime = 0.2D;

	private int borderWarningDistance = 5;

	private int maxCount = 15;

	private GameRules gameRules = new GameRules();

}
