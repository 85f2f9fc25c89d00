package unnamed;

import java.util.concurrent.Callable;

public class WorldData {
    private WorldType gameType = WorldType.PLAIN;
    private String generatorSettings = "";
    private int spawnX;
    private int spawnY;
    private int spawnZ;
    private long lastPlayed;
    private long endTime;
    private int extraVersion;
    private int storageVersion;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private boolean allowCommands2;
    private boolean hardcore;
    private boolean allowCommands;

    public void addToCrashReport(CrashReportCategory category) {
        category.addDetail(decode(new char[]{}, "", 141), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return String.valueOf(getSeed());
            }
        });
        category.addDetail(decode(new char[]{}, "", 203), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return String.format(decodeTypeFormat(new char[]{}, "", 141), gameType.getId(), gameType.getLabel(), gameType.getVersion(), allowCommands2);
            }

            private static String decodeTypeFormat(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
        category.addDetail(decode(new char[]{}, "", 174), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return generatorSettings;
            }
        });
        category.addDetail(decode(new char[]{}, "", 146), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return CrashReportCategory.getCoordinateInfo(spawnX, spawnY, spawnZ);
            }
        });
        category.addDetail(decode(new char[]{}, "", 170), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return String.format(decodeTimeFormat(new char[]{}, "", 143), lastPlayed, endTime);
            }

            private static String decodeTimeFormat(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
        category.addDetail(decode(new char[]{}, "", 150), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return String.valueOf(extraVersion);
            }
        });
        category.addDetail(decode(new char[]{}, "", 143), new Callable<String>() {
            @Override
            public String call() throws Exception {
                String name = decodeVersionText(new char[]{}, "", 224);

                try {
                    switch (storageVersion) {
                        case 19132: {
                            name = decodeVersionText(new char[]{}, "", 147); break;
                        }

                        case 19133: {
                            name = decodeVersionText(new char[]{}, "", 138); break;
                        }

                    }
                } catch (Throwable e) {}

                return String.format(decodeVersionText(new char[]{}, "", 158), storageVersion, name);
            }

            private static String decodeVersionText(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
        category.addDetail(decode(new char[]{}, "", 192), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return String.format(decodeWeatherFormat(new char[]{}, "", 128), rainTime, raining, thunderTime, thundering);
            }

            private static String decodeWeatherFormat(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
        category.addDetail(decode(new char[]{}, "", 189), new Callable<String>() {
            @Override
            public String call() throws Exception {
                return String.format(decodeServerFormat(new char[]{}, "", 198), gameVersion.getName(), gameVersion.getID(), hardcore, allowCommands);
            }

            private static String decodeServerFormat(char[] cs, String s, int i) {
                int i1 = 0;
                for (int i2 = 0; i2 < cs.length; i2++) {
                    cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
                    i1++;
                }
                return new String(cs);
            }
        });
    }

    // Shifts each character by the key minus the matching character of the salt.
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
