/*
 * Loads the mod once through the example host, then drives its remote item with scripted
 * right-clicks. The tests check the registry entry, the creative tab, messages, cooldowns, the
 * stored mode and the TNT each fire mode spawns. start captures standard error while the entry
 * points run, so a test can look for their startup lines. Each test makes a fresh player and
 * world, so only the loaded item and the tab are shared between tests. fire and distance turn a
 * strike into a list of TNT and their horizontal distances from the targeted block.
 */
package dranotix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ExampleHost;
import dranotix.item.OrbitalTriStrikeRemoteItem;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

class OrbitalTriStrikeRemoteTest {
    static String log;

    /**
     * Runs once for the class, so the item and the tab filled here are shared by every test.
     * Standard error is restored in finally even when loading throws.
     */
    @BeforeAll
    static void start() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            ExampleHost.load();
        } finally {
            System.setErr(err);
        }
        log = out.toString();
    }

    @Test
    void startRegistersTheItemFillsTheTabAndRunsBothEntryPoints() {
        class_1792 item = class_7923.field_41178.get(class_2960.method_60655("orbital-tri-strike-remote-ltqntdud", "dranotix"));
        assertInstanceOf(OrbitalTriStrikeRemoteItem.class, item);
        assertEquals(1, item.maxCount);
        assertEquals(List.of(item), ItemGroupEvents.fill(class_7706.field_40202));
        // The captured log is passed as the failure message, so a missing line shows what was
        // actually printed.
        assertTrue(log.contains("Initializing Orbital Tri Strike Remote Mod!\n") && log.contains("Client Initializer loaded.\n"), log);
    }

    /**
     * Reads the Mode int from the stack's custom data. A stack that was never switched has no
     * custom data, so the empty default compound gives Optional.empty.
     */
    static Optional<Integer> mode(class_1799 stack) {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().method_10550("Mode");
    }

    @Test
    void sneakRightClickCyclesTheModeWithoutCooldown() {
        class_1657 player = ExampleHost.player();
        class_1937 world = ExampleHost.world(false);
        // An unset mode fires as Nuke, and the stored value is the zero-based mode index. Four
        // switches go 1 Stab Shot, 2 Rain, 0 Nuke, 1 Stab Shot, which is why Mode ends at 1.
        for (int i = 0; i < 4; i++) ExampleHost.rightClick(world, player, true, false);
        assertEquals(List.of("Stab Shot", "Rain", "Nuke", "Stab Shot").stream().map(name -> "[action bar] Mode switched to: " + name).toList(), player.messages);
        assertEquals(Optional.of(1), mode(player.stack));
        assertTrue(player.cooldowns.isEmpty() && world.entities.isEmpty());
    }

    @Test
    void theClientSideChangesAndFiresNothing() {
        class_1657 player = ExampleHost.player();
        class_1937 world = ExampleHost.world(true);
        ExampleHost.rightClick(world, player, true, false);
        ExampleHost.rightClick(world, player, false, false);
        assertEquals(Optional.empty(), mode(player.stack));
        assertTrue(world.entities.isEmpty() && player.messages.isEmpty() && player.cooldowns.isEmpty());
    }

    // Switches the mode sneaks times, fires once on the server and returns the TNT spawned.
    static List<class_1541> fire(int sneaks, boolean sky) {
        class_1657 player = ExampleHost.player();
        class_1937 world = ExampleHost.world(false);
        for (int i = 0; i < sneaks; i++) ExampleHost.rightClick(world, player, true, false);
        // Clearing the messages here leaves only the firing message to check.
        player.messages.clear();
        ExampleHost.rightClick(world, player, false, sky);
        assertEquals(List.of("[action bar] Orbital strike incoming!"), player.messages);
        assertEquals(10, player.cooldowns.get(player.stack));
        // This is the world's own list, so every TNT spawned by the strike is in it.
        return world.entities;
    }

    // Looking down from the eyes at (0.5, 65.62, 0.5) along (0, -0.6, 0.8) hits block (0, 63, 2), centre (0.5, 63.5, 2.5).
    static double distance(class_1541 tnt, double z) {
        return Math.hypot(tnt.x - 0.5, tnt.z - z);
    }

    @Test
    void nukeFiresSixRingsAndACentreAboveTheBlockHit() {
        List<class_1541> tnt = fire(0, false);
        // 369 is six rings of 60 at radii 10, 14, 18, 22, 26 and 30, plus a centre cluster of 9.
        assertEquals(369, tnt.size());
        for (int r = 10; r <= 30; r += 4) {
            int radius = r;
            assertEquals(60, tnt.stream().filter(t -> Math.abs(distance(t, 2.5) - radius) < 1e-9).count());
        }
        assertEquals(9, tnt.stream().filter(t -> distance(t, 2.5) < 1.5).count());
        // y 65.5 is two blocks above the hit block's centre at 63.5.
        assertTrue(tnt.stream().allMatch(t -> t.y == 65.5 && t.fuse == 1));
    }

    @Test
    void stabShotFiresAPlusOfColumnsDownToTheBottom() {
        List<class_1541> tnt = fire(1, false);
        // With BOTTOM_Y at -64, this is 5 columns times 2 TNT per layer times the 138 layers from
        // y 75 down to -62, which gives 1380.
        assertEquals(5 * 2 * (75 - (ExampleHost.BOTTOM_Y + 2) + 1), tnt.size());
        assertEquals(Set.of("0.5,2.5", "-0.5,2.5", "1.5,2.5", "0.5,1.5", "0.5,3.5"), tnt.stream().map(t -> t.x + "," + t.z).collect(Collectors.toSet()));
        // The first TNT spawned is at the top, y 75, and the last is at the bottom, y -62.
        assertEquals(Set.of(75.0, ExampleHost.BOTTOM_Y + 2.0), Set.of(tnt.get(0).y, tnt.get(tnt.size() - 1).y));
        assertTrue(tnt.stream().allMatch(t -> t.fuse == 1));
    }

    @Test
    void rainDropsSixtyLongFusedTntAroundTheTarget() {
        List<class_1541> tnt = fire(2, false);
        assertEquals(60, tnt.size());
        // Unlike the other modes, Rain fuses vary, anywhere from 100 to 179 ticks.
        assertTrue(tnt.stream().allMatch(t -> t.y == 88 && distance(t, 2.5) <= 12 && t.fuse >= 100 && t.fuse <= 179));
    }

    @Test
    void aimingAtTheSkyStrikesTheRayEnd() {
        List<class_1541> tnt = fire(0, true);
        assertEquals(9, tnt.stream().filter(t -> distance(t, 0.5) < 1.5).count());
        // With nothing hit, the strike centres on the ray end 75 blocks straight up from the eyes
        // at 65.62. The TNT therefore sits at 140.62 + 2 = 142.62, over x 0.5, z 0.5.
        assertTrue(tnt.stream().allMatch(t -> Math.abs(t.y - (ExampleHost.GROUND_Y + 1.62 + 75 + 2)) < 1e-9));
    }

    @Test
    void tooltipNamesTheModeAndAddsModeLinesWhenAdvancedAndEveryStackGlints() {
        class_1657 player = ExampleHost.player();
        ExampleHost.rightClick(ExampleHost.world(false), player, true, false);
        class_1799 stack = player.stack;
        assertEquals(List.of("Current Mode: Stab Shot", "Right-click to fire", "Sneak + Right-click to change mode", "Max Range: 75 blocks"), ExampleHost.tooltip(stack, false));
        List<String> advanced = ExampleHost.tooltip(stack, true);
        // The advanced lines follow the four plain ones, so they start at index 4.
        assertEquals(List.of("Mode 1 - Nuke: Ring explosion layers", "Mode 2 - Stab Shot: Vertical column to bedrock", "Mode 3 - Rain: TNT rain from sky"), advanced.subList(4, 7));
        assertTrue(stack.item.method_7886(stack));
    }
}
