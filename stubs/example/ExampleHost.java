// The example host: does the game's part, loading the mod from fabric.mod.json and playing right-clicks on its item.
package example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.IntSummaryStatistics;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dranotix.OrbitalTriStrikeRemote;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ExampleHost {
    public static final int BOTTOM_Y = -64, GROUND_Y = 64;

    public static void load() throws Exception {
        JsonObject entrypoints;
        try (Reader json = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"))) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Here main and then client entry points run in one process, and each entry must be a
        // plain class-name string. Fabric Loader differs: it chooses entry points by environment
        // and also accepts objects with an adapter and value.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static class_1937 world(boolean client) {
        return new class_1937(client, BOTTOM_Y, GROUND_Y);
    }

    // A player on the ground at the origin, holding a new stack of the mod's item.
    public static class_1657 player() {
        class_1657 player = new class_1657(new class_1799(OrbitalTriStrikeRemote.ORBITAL_TRI_STRIKE_REMOTE_ITEM));
        player.eyes = new class_243(0.5, GROUND_Y + 1.62, 0.5);
        return player;
    }

    // Right-clicks looking down at the ground a few blocks ahead, or up at the sky, then runs the server's tasks.
    public static void rightClick(class_1937 world, class_1657 player, boolean sneaking, boolean sky) {
        player.sneaking = sneaking;
        player.look = sky ? new class_243(0, 1, 0) : new class_243(0, -0.6, 0.8);
        player.stack.item.method_7836(world, player, class_1268.field_5808);
        // Queued server tasks run right after the click here, whereas the game runs them on its
        // own tick.
        world.server.runTasks();
    }

    public static List<String> tooltip(class_1799 stack, boolean advanced) {
        List<String> lines = new ArrayList<>();
        stack.item.method_67187(stack, null, new class_10712(), text -> lines.add(text.string()), new class_1836(advanced));
        return lines;
    }

    public static void main(String[] args) throws Exception {
        load();
        for (class_1792 item : ItemGroupEvents.fill(class_7706.field_40202)) {
            class_7923.field_41178.forEach((id, entry) -> { if (entry == item) System.out.println("Creative tab holds " + id); });
        }
        class_1937 world = world(false);
        class_1657 player = player();
        for (String word : args) {
            switch (word) {
                case "use", "sky", "sneak" -> {
                    rightClick(world, player, word.equals("sneak"), word.equals("sky"));
                    DoubleSummaryStatistics y = world.entities.stream().mapToDouble(tnt -> tnt.y).summaryStatistics();
                    IntSummaryStatistics fuse = world.entities.stream().mapToInt(tnt -> tnt.fuse).summaryStatistics();
                    System.out.println(word + ": " + player.messages + ", " + y.getCount() + " TNT"
                            + (y.getCount() == 0 ? "" : String.format(" at y %.1f to %.1f with fuse %d to %d", y.getMin(), y.getMax(), fuse.getMin(), fuse.getMax()))
                            + ", cooldown " + player.cooldowns.getOrDefault(player.stack, 0));
                    player.messages.clear();
                    player.cooldowns.clear();
                    world.entities.clear();
                }
                case "tooltip", "advanced" -> System.out.println(word + ": " + tooltip(player.stack, word.equals("advanced")));
                default -> System.out.println("Unknown word " + word + "; the words are use, sky, sneak, tooltip and advanced");
            }
        }
    }
}
