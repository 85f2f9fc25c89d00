/*
 * Times nested named sections of work: startSection pushes a full section path and a start time,
 * and endSection pops both and adds the elapsed nanoseconds to a per-path total. collectSections
 * turns the totals of one path's direct children into sorted Result entries with local and global
 * percentages, then scales every total down to 95% so old timings fade. Before timing,
 * startSection also compares certain names to start or stop FrameLagometer timers and to set
 * RenderStateManager.stateEnabled. Timing happens only while sectionsActive and profilingEnabled
 * are both set, and every startSection needs a matching endSection, because endSection pops both
 * stacks.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Profiler {
private static final Logger logger = LogManager.getLogger();
/**
 * Stack of full section paths, kept in step with timeStack, which holds each section's start time.
 */
private final List sectionList = Lists.newArrayList();
private final List timeStack = Lists.newArrayList();
public boolean profilingEnabled;
private String sectionPath = "";
/**
 * Maps a full section path to its accumulated nanoseconds, stored as a Long.
 */
private final Map timingMap = Maps.newHashMap();
private static final String EMPTY_STRING = "";
public boolean enabledByDefault = true;
private boolean sectionsActive;
private static final String EMPTY_STRING_A = "";
private static final String EMPTY_STRING_B = "";
private static final String EMPTY_STRING_C = "";
private static final String EMPTY_STRING_D = "";
private static final String EMPTY_STRING_E = "";
/**
 * The hashes are computed once, so startSection can compare an int before it calls equals.
 */
private static final int tickStartHash = unscramble(new char[]{}, "", 149).hashCode();
private static final int tickEndHash = unscramble(new char[]{}, "", 141).hashCode();
private static final int sectionEndHash = unscramble(new char[]{}, "", 141).hashCode();
private static final int offHash = unscramble(new char[]{}, "", 130).hashCode();
private static final int onHash = unscramble(new char[]{}, "", 168).hashCode();

public Profiler() {
sectionsActive = enabledByDefault;
}

public void clear() {
timingMap.clear();
sectionPath = "";
sectionList.clear();
sectionsActive = enabledByDefault;
}

public void startSection(String name) {
if (FrameLagometer.isActive()) {
int hash = name.hashCode();

if (hash == tickStartHash && name.equals(unscramble(new char[]{}, "", 149))) {
FrameLagometer.tickTimer.start();
} else if (hash == tickEndHash && name.equals(unscramble(new char[]{}, "", 141)) && DisplayManager.isOnRenderThread()) {
FrameLagometer.tickTimer.end();
FrameLagometer.chunkTimer.start();
} else if (hash == sectionEndHash && name.equals(unscramble(new char[]{}, "", 141))) {
FrameLagometer.chunkTimer.end();
}
}

if (DisplayManager.isStateToggleEnabled()) {
int hash2 = name.hashCode();

if (hash2 == offHash && name.equals(unscramble(new char[]{}, "", 130))) {
RenderStateManager.stateEnabled = false;
} else if (hash2 == onHash && name.equals(unscramble(new char[]{}, "", 168))) {
RenderStateManager.stateEnabled = true;
}
}

if (sectionsActive) {
if (profilingEnabled) {
if (sectionPath.length() > 0) {
// A nested section's path is its parent's path, a separator and its own name.
sectionPath = sectionPath + unscramble(new char[]{}, "", 141);
}

sectionPath = sectionPath + name;
sectionList.add(sectionPath);
timeStack.add(Long.valueOf(System.nanoTime()));
}
}
}

public void endSection() {
if (sectionsActive && profilingEnabled) {
long i = System.nanoTime();
// Pops the start time of the innermost open section, so an endSection with no open section fails
// on the empty list.
long j = ((Long) timeStack.remove(timeStack.size() - 1)).longValue();
sectionList.remove(sectionList.size() - 1);
long k = i - j;

// Totals add up across runs: two 3 ms runs of one path store 6,000,000 ns.
if (timingMap.containsKey(sectionPath)) {
timingMap.put(sectionPath, Long.valueOf(((Long) timingMap.get(sectionPath)).longValue() + k));
} else {
timingMap.put(sectionPath, Long.valueOf(k));
}

// A section longer than 100,000,000 ns (100 ms) is logged in milliseconds, so 150,000,000 ns is
// reported as 150.0.
if (k > 100000000L) {
logger.warn(unscramble(new char[]{}, "", 167) + sectionPath + unscramble(new char[]{}, "", 120) + (k / 1000000.0D) + unscramble(new char[]{}, "", 145));
}

// Restores the parent's path from the new top of the stack, or the root path once the stack is
// empty.
sectionPath = !sectionList.isEmpty() ? (String) sectionList.get(sectionList.size() - 1) : "";
}
}

public List collectSections(String path) {
// Each call copies enabledByDefault into sectionsActive again.
sectionsActive = enabledByDefault;

if (!sectionsActive) {
return new ArrayList<Result>(Arrays.asList(new Result[]{new Result(unscramble(new char[]{}, "", 196), 0.0D, 0.0D)}));
} else if (!profilingEnabled) {
// Callers must handle a null result while profiling is off.
return null;
} else {
// i is the total of a root entry and j is the requested path's own total, or -1 if the path has no
// total.
long i = timingMap.containsKey(unscramble(new char[]{}, "", 196)) ? ((Long) timingMap.get(unscramble(new char[]{}, "", 196))).longValue() : 0L;
long j = timingMap.containsKey(path) ? ((Long) timingMap.get(path)).longValue() : -1L;
ArrayList<Result> arraylist = Lists.newArrayList();

if (path.length() > 0) {
path = path + unscramble(new char[]{}, "", 141);
}

long k = 0L;

for (Object s1 : timingMap.keySet()) {
// Selects direct children only: keys under the prefix with no further separator after it.
if (((String) s1).length() > path.length() && ((String) s1).startsWith(path) && ((String) s1).indexOf(unscramble(new char[]{}, "", 141), path.length() + 1) < 0) {
k += ((Long) timingMap.get(s1)).longValue();
}
}

// f keeps the raw sum of the children before k is raised to j, so k - f is parent time that no
// child covers.
float f = (float) k;

if (k < j) {
k = j;
}

if (i < k) {
i = k;
}

for (Object s2 : timingMap.keySet()) {
if (((String) s2).length() > path.length() && ((String) s2).startsWith(path) && ((String) s2).indexOf(unscramble(new char[]{}, "", 141), path.length() + 1) < 0) {
long l = ((Long) timingMap.get(s2)).longValue();
// With a child of 30, k = 120 and i = 200, d0 is 25% of the parent and d1 is 15% of the global
// total.
double d0 = l * 100.0D / k;
double d1 = l * 100.0D / i;
String s3 = ((String) s2).substring(path.length());
arraylist.add(new Result(s3, d0, d1));
}
}

for (Object s : timingMap.keySet()) {
// Integer arithmetic rounds down, so 1,000 becomes 950 and 1 becomes 0.
timingMap.put(s, Long.valueOf(((Long) timingMap.get(s)).longValue() * 950L / 1000L));
}

if (k > f) {
arraylist.add(new Result(unscramble(new char[]{}, "", 124), (k - f) * 100.0D / k, (k - f) * 100.0D / i));
}

// The list is sorted first, so the header entry added at index 0 stays first.
Collections.sort(arraylist);
arraylist.add(0, new Result(path, 100.0D, k * 100.0D / i));
return arraylist;
}
}

/**
 * Closes the current section and opens a sibling under the same parent.
 */
public void switchSection(String name) {
if (sectionsActive) {
endSection();
startSection(name);
}
}

public String getCurrentSection() {
return sectionList.size() == 0 ? unscramble(new char[]{}, "", 143) : (String) sectionList.get(sectionList.size() - 1);
}

// Shifts each char by the offset minus the matching key char.
private static String unscramble(char[] chars, String key, int shift) {
int i = 0;

for (int j = 0; j < chars.length; ++j) {
chars[j] = (char) (chars[j] + shift - key.charAt(i % key.length()));
++i;
}

return new String(chars);
}

public static final class Result implements Comparable {
public double percentage;
public double globalPercentage;
public String sectionName;
private static final String EMPTY_STRING = "";

public Result(String sectionNameIn, double sectionPercentageIn, double globalPercentageIn) {
sectionName = sectionNameIn;
percentage = sectionPercentageIn;
globalPercentage = globalPercentageIn;
}

public int compareWith(Result resultB) {
// Sorts by descending percentage and breaks ties by name in reverse order.
return resultB.percentage < percentage ? -1 : (resultB.percentage > percentage ? 1 : resultB.sectionName.compareTo(sectionName));
}

public int getColor() {
// Derives a stable color from the name's hash, and the result never exceeds 0xEEEEEE.
return (sectionName.hashCode() & 11184810) + 4473924;
}

@Override
public int compareTo(Object obj) {
return compareWith((Result) obj);
}
}
}
