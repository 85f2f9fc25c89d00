package unnamed;

/**
 * Per-world settings holder; accessors do no validation, so setters accept any value, including
 * null and negatives.
 */
public class WorldData {

	// lastSavedTime
	private long lastSavedTime;

	private WorldType gameType = WorldType.PLAIN;

	private String generatorSettings = "";

	// borderX
	private int borderX;

	// borderZ
	private int borderZ;

	// count
	private int count;

	private long lastPlayed;

	private long endTime;

	private long dayTime;

	private long createdAt;

	private CompoundTag extraTag;

	private String levelName;

	private int color;

	private int cleanWeatherTime;

	private boolean raining;

	private int thunderTime;

	private boolean thundering;

	private int clearWeatherTime;

	private boolean allowCommands2;

	private boolean hardcore;

	private boolean allowCommands;

	private boolean initialized;

	private Difficulty difficulty;

	private boolean active;

	private double borderCenterX = 0.0D;

	private double borderCenterZ = 0.0D;

	private double borderSize = 6.0E7D;

	private long borderChangeTime = 0L;

	private double borderCenterX2 = 0.0D;

	private double borderSafeZone = 5.0D;

	private double borderWarningTime = 0.2D;

	private int borderWarningDistance = 5;

	private int maxCount = 15;

	private GameRules gameRules = new GameRules();

}
