/*
 * Checks server-side player features: per-player statistics with their dirty set and JSON file, a
 * health scoreboard objective, block digging in a demo-style world before and after its time runs
 * out, the operator list and its file, an empty profile cache, and LAN announcements over UDP.
 * Each test writes its files under a TemporaryFolder and builds its own world.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerPlayersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A server world built from an empty CompoundTag, with every other argument null or zero,
     * enough for the player and scoreboard calls in these tests.
     */
    private static ServerWorld world() {
        return new ServerWorld(null, null, new WorldData(new CompoundTag()), 0, null);
    }

    @Test
    public void aPlayersStatsAreCountedSavedToItsFileAndReadBack() throws Exception {
        File file = new File(folder.getRoot(), "stats/alice.json");
        ServerStatisticsManager stats = new ServerStatisticsManager(null, file);
        ServerPlayer player = new ServerPlayer(world(), new GameProfile(UUID.randomUUID(), "alice"), stats);
        // Two additions of the same stat give 2, and the dirty set holds that stat once.
        player.addStat(Items2.NOTEBLOCK_PLAYED);
        player.addStat(Items2.NOTEBLOCK_PLAYED);
        assertEquals(2, player.getStats().getStatValue(Items2.NOTEBLOCK_PLAYED));
        assertEquals(Collections.singleton(Items2.NOTEBLOCK_PLAYED), stats.drainDirtyStats());
        // Draining clears the set, so a second drain is empty.
        assertTrue(stats.drainDirtyStats().isEmpty());
        stats.saveToFile();

        // String.replace inserts an unknown key before every closing brace of the saved JSON, so
        // the reload must cope with a name it does not know.
        Files.write(file.toPath(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("}", ",\"noSuchStat\":7}").getBytes(StandardCharsets.UTF_8));
        ServerStatisticsManager read = new ServerStatisticsManager(null, file);
        read.loadFromFile();
        // The known value survives the reload, and a stat never written reads as 0.
        assertEquals(2, read.getStatValue(Items2.NOTEBLOCK_PLAYED));
        assertEquals(0, read.getStatValue(Items2.tradeCompleted));
    }

    @Test
    public void aHealthObjectiveCountsThePlayersHealthRoundedUpWhenItChanges() {
        ServerWorld world = world();
        ServerPlayer player = new ServerPlayer(world, new GameProfile(UUID.randomUUID(), "bob"));
        Score2 objective = world.getScoreboard().addObjective("hp", ScoreCriteria.HEALTH);
        // A health of 7.5 is counted as 8 once onUpdate runs, so the score rounds up.
        player.setHealth(7.5F);
        player.onUpdate();
        assertEquals(8, world.getScoreboard().getOrCreateScore("bob", objective).getScore());
    }

    @Test
    public void inTheDemoWorldBlocksCanBeDugUntilTheFiveDaysAreOver() {
        // The world is a FlatWorldProvider with the same empty data as the helper, and the two
        // stones sit side by side at x 2 and x 3.
        FlatWorldProvider world = new FlatWorldProvider(null, null, new WorldData(new CompoundTag()), 0, null);
        ServerPlayer player = new ServerPlayer(world, new GameProfile(UUID.randomUUID(), "carol"));
        IntVec3 first = new IntVec3(2, 4, 2);
        IntVec3 second = new IntVec3(3, 4, 2);
        world.setBlockState(first, Constants.STONE.getDefaultState());
        world.setBlockState(second, Constants.STONE.getDefaultState());
        // Only the clicked block can be removed: removing the unclicked second block leaves stone,
        // while removing the clicked first block leaves air.
        player.interactionManager.onBlockClicked(first, EnumFacing.UP);
        player.interactionManager.onBlockRemoving(second);
        assertSame(Constants.STONE, world.getBlockState(second).getBlock());
        player.interactionManager.onBlockRemoving(first);
        assertTrue(world.isAirBlock(first));

        // The loop runs 120501 ticks, counting from 0 to 120500 inclusive, and the interaction
        // manager is then updated so it sees the new time.
        for (int i = 0; i <= 120500; ++i) {
            world.tick();
        }
        player.interactionManager.onUpdate();
        player.interactionManager.onBlockClicked(second, EnumFacing.UP);
        player.interactionManager.onBlockRemoving(second);
        // After that time a click and removal no longer dig: removeBlock returns false and the
        // stone stays.
        assertFalse(player.interactionManager.removeBlock(second));
        assertSame(Constants.STONE, world.getBlockState(second).getBlock());
    }

    @Test
    public void operatorsAreListedByIdFoundByNameAndWrittenToTheirFile() throws Exception {
        File file = folder.newFile("ops.json");
        // Entries reach ops.json as they are added; no save call is made before the file is read
        // at the end.
        ProfileBanList ops = new ProfileBanList(file);
        GameProfile dave = new GameProfile(UUID.randomUUID(), "Dave");
        GameProfile erin = new GameProfile(UUID.randomUUID(), "erin");
        ops.put(new ProfileBanEntry(dave, 4, false));
        ops.put(new ProfileBanEntry(erin, 2, true));
        // Dave's entry, built with 4 and false, is not reported by contains while erin's, built
        // with 2 and true, is; a new profile named erin with another random id is not found
        // either, so matching is not by name alone.
        assertFalse(ops.contains(dave));
        assertTrue(ops.contains(erin));
        assertFalse(ops.contains(new GameProfile(UUID.randomUUID(), "erin")));
        assertEquals(4, ((ProfileBanEntry) ops.get(dave)).getLevel());
        // Name lookup ignores case, returning the Dave profile for DAVE and null for an unknown
        // name.
        assertSame(dave, ops.getByUsername("DAVE"));
        assertNull(ops.getByUsername("frank"));
        String[] names = ops.getKeys();
        // Sorting fixes the order, and "Dave" comes before "erin" because upper-case letters sort
        // before lower-case ones.
        java.util.Arrays.sort(names);
        assertArrayEquals(new String[] {"Dave", "erin"}, names);
        // The file holds a JSON array with one element per entry.
        assertEquals(2, new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray().size());
    }

    @Test
    public void anEmptyProfileCacheFileLoadsAsNoProfiles() throws Exception {
        PlayerProfileCache cache = new PlayerProfileCache(null, folder.newFile("usercache.json"));
        // newFile creates a zero-byte file, which must load as no profiles rather than failing.
        assertEquals(0, cache.getUsernames().length);
    }

    @Test
    public void aSharedWorldIsAnnouncedOnThisMachineUntilTheAnnouncerIsStopped() throws Exception {
        // The socket is created unbound because address reuse only takes effect if it is set
        // before bind.
        DatagramSocket socket = new DatagramSocket(null);
        try {
            socket.setReuseAddress(true);
            // The test listens on loopback port 4445 with a five-second timeout, so a missing
            // announcement fails with a timeout instead of hanging.
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 4445));
            socket.setSoTimeout(5000);
            LanAnnouncer announcer = new LanAnnouncer("motd", "25565");
            announcer.start();
            DatagramPacket packet = new DatagramPacket(new byte[256], 256);
            socket.receive(packet);
            // The first packet received must equal the text buildAnnouncement gives for the same
            // message and port.
            assertEquals(LanAnnouncer.buildAnnouncement("motd", "25565"), new String(packet.getData(), 0, packet.getLength()));
            // Interrupting must stop the announcer thread within the five-second join.
            announcer.interrupt();
            announcer.join(5000);
            assertFalse(announcer.isAlive());
        } finally {
            socket.close();
        }
    }
}
