/*
 * Item that, on use, casts a ray from the player's eyes and spawns TNT around the point it hits,
 * in one of three patterns. The pattern is chosen by a mode integer stored in the stack's custom
 * data. Sneak-use cycles that mode and returns. Plain use reads the mode, dispatches through
 * executeStrike and puts the stack on a 10-tick cooldown. Every TNT is created inside a task
 * passed to the executor from method_8503, and the tooltip reads the same stored mode.
 */
package dranotix.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class OrbitalTriStrikeRemoteItem extends class_1792 {

    /**
     * Key in the custom-data compound that holds the mode index 0 to 2; a stack without it reads
     * as MODE_NUKE.
     */
    private static final String MODE_KEY = "Mode";

    // 75 blocks max range
    private static final int MAX_DISTANCE = 75;

    // Modes
    private static final int MODE_NUKE = 0;
    private static final int MODE_STAB = 1;
    private static final int MODE_RAIN = 2;
    private static final int MAX_MODES = 3;

    /**
     * Indexed by the stored mode, so the order must match the MODE_ constants and the length must
     * equal MAX_MODES.
     */
    private static final String[] MODE_NAMES = {"Nuke", "Stab Shot", "Rain"};

    public OrbitalTriStrikeRemoteItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // SNEAK + USE toggles mode
        if (user.method_5715()) {
            // Mode changes happen only where field_9236 is false; the other side skips the work
            // but returns the same result.
            if (!world.field_9236) {
                int currentMode = getCurrentMode(stack);
                // Wraps around, e.g. Rain (2) gives (2 + 1) % 3 = 0, back to Nuke.
                int nextMode = (currentMode + 1) % MAX_MODES;
                setMode(stack, nextMode);

                user.method_7353(class_2561.method_43470("Mode switched to: " + MODE_NAMES[nextMode])
                        .method_27692(class_124.field_1054), true);
            }
            // Returning here means a sneak-use never reaches the strike branch, so switching modes
            // never fires or starts a cooldown.
            return class_1269.field_5812;
        }

        // Normal USE triggers strike
        if (!world.field_9236) {
            class_243 targetPos = getTargetPosition(user, world);
            if (targetPos != null) {
                int mode = getCurrentMode(stack);
                executeStrike(world, user, targetPos, mode);
                // The 10-tick cooldown is set only after a strike, never after a mode switch.
                user.method_7357().method_62835(stack, 10);
            }
        }

        return class_1269.field_5812;
    }

    /**
     * Returns the centre of the first block hit along the look ray, or the ray's far end when
     * nothing is hit, so a shot into open air still lands MAX_DISTANCE blocks out.
     */
    private class_243 getTargetPosition(class_1657 player, class_1937 world) {
        class_243 start = player.method_33571();
        class_243 direction = player.method_5720();
        // The ray is MAX_DISTANCE long along the look vector.
        class_243 end = start.method_1019(direction.method_1021(MAX_DISTANCE));

        class_3965 hitResult = world.method_17742(new class_3959(
                start,
                end,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                player
        ));

        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            // Center in target block
            return class_243.method_24953(hitResult.method_17777());
        }
        return end;
    }

    /**
     * A mode outside 0 to 2 matches no case, so nothing spawns but the message is still sent.
     */
    private void executeStrike(class_1937 world, class_1657 player, class_243 targetPos, int mode) {
        switch (mode) {
            case MODE_NUKE -> executeNukeStrike(world, targetPos);
            case MODE_STAB -> executeStabStrike(world, targetPos);
            case MODE_RAIN -> executeRainStrike(world, targetPos);
        }

        player.method_7353(class_2561.method_43470("Orbital strike incoming!")
                .method_27692(class_124.field_1061), true);
    }

    /**
     * NUKE: ring explosion (multiple radius layers) + center fill
     */
    private void executeNukeStrike(class_1937 world, class_243 center) {
        // Each of the six rings gets 60 TNT at 6-degree steps, 360 in all, plus 9 for the centre
        // square; e.g. r = 10 at 90 degrees lands at (x, z + 10).
        int[] rings = {10, 14, 18, 22, 26, 30}; // explosion radius layers
        double y = center.field_1351 + 2.0; // 2 blocks above the target

        // Ring layers
        for (int r : rings) {
            for (int deg = 0; deg < 360; deg += 6) {
                double rad = Math.toRadians(deg);
                double x = center.field_1352 + Math.cos(rad) * r;
                double z = center.field_1350 + Math.sin(rad) * r;
                spawnInstantTnt(world, x, y, z);
            }
        }

        // Center fill (small square)
        for (int dx = -1; dx <= 1; dx++) {
            // Together with the outer loop this covers the 9 offsets from -1 to 1 on each axis,
            // filling the middle that the innermost 10-block ring leaves open.
            for (int dz = -1; dz <= 1; dz++) {
                spawnInstantTnt(world, center.field_1352 + dx, y, center.field_1350 + dz);
            }
        }
    }

    /**
     * STAB SHOT: vertical pole of TNT down into the ground
     */
    private void executeStabStrike(class_1937 world, class_243 center) {
        // The cast truncates toward zero, e.g. 64.5 gives 64 and a start of 76; each column then
        // runs down to method_31607() + 2 inclusive.
        int startY = (int)center.field_1351 + 12;  // spawn above aiming point

        // Goes down to just above the bottom of the world
        int endY = world.method_31607() + 2;

        int[] offsets = {-1, 0, 1};

        for (int dx : offsets) {
            for (int dz : offsets) {
                // Of the 9 offset pairs only those with |dx| + |dz| <= 1 remain, the centre and
                // its 4 side neighbours, so (1, 1) is skipped.
                if (Math.abs(dx) + Math.abs(dz) > 1) continue;

                // Two TNT per level in each column; with a start of 76 and method_31607 returning
                // -64 (end -62), that is 139 levels, 278 per column and 1390 in all.
                for (int y = startY; y >= endY; y--) {
                    // Two TNT at each position
                    spawnInstantTnt(world, center.field_1352 + dx, y, center.field_1350 + dz);
                    spawnInstantTnt(world, center.field_1352 + dx, y, center.field_1350 + dz);
                }
            }
        }
    }

    /**
     * RAIN: TNT raining from sky
     */
    private void executeRainStrike(class_1937 world, class_243 center) {
        int rainHeight = (int)center.field_1351 + 25;  // 25 blocks above target

        int rainRadius = 12;

        int tntCount = 60;

        for (int i = 0; i < tntCount; i++) {
            double angle = Math.random() * Math.PI * 2;
            // Angle and distance are both uniform, so points fall inside a 12-block disc but sit
            // denser near the centre than near the edge.
            double distance = Math.random() * rainRadius;
            double x = center.field_1352 + Math.cos(angle) * distance;
            double z = center.field_1350 + Math.sin(angle) * distance;

            // Long fuse to let them fall and spread out (80-159 ticks, plus 20 when spawned)
            int delay = 80 + (int)(Math.random() * 80);

            // With delay between 80 and 159, the fuse set in spawnDelayedTnt ends up between 100
            // and 179 ticks.
            spawnDelayedTnt(world, x, rainHeight, z, delay);
        }
    }

    private void spawnDelayedTnt(class_1937 world, double x, double y, double z, int delayTicks) {
        // Construction and spawning run inside a task passed to the executor from method_8503, the
        // same pattern spawnInstantTnt uses.
        world.method_8503().execute(() -> {
            class_1541 tnt = new class_1541(world, x, y, z, null);
            // The floor of 20 only takes effect for a negative delay; a delay of 0 already gives
            // 20.
            tnt.method_6967(Math.max(20, delayTicks + 20));
            world.method_8649(tnt);
        });
    }

    private int getCurrentMode(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        // A missing component yields the default passed above, and a missing key falls back to
        // MODE_NUKE, so a fresh stack starts in Nuke.
        return nbt.method_10550(MODE_KEY).orElse(MODE_NUKE);
    }

    private void setMode(class_1799 stack, int mode) {
        class_2487 nbt = new class_2487();
        nbt.method_10569(MODE_KEY, mode);
        // The stored compound is replaced by a new one holding only the Mode key, so any other
        // keys in that component are dropped.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    @Override
    public void method_67187(class_1799 stack,
                              class_1792.class_9635 context,
                              class_10712 tooltipDisplay,
                              Consumer<class_2561> textConsumer,
                              class_1836 type) {
        int currentMode = getCurrentMode(stack);

        textConsumer.accept(class_2561.method_43470("Current Mode: " + MODE_NAMES[currentMode])
                .method_27692(class_124.field_1075));

        textConsumer.accept(class_2561.method_43470("Right-click to fire")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Sneak + Right-click to change mode")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Max Range: " + MAX_DISTANCE + " blocks")
                .method_27692(class_124.field_1063));

        // The per-mode lines appear only when method_8035 is true for the tooltip type; they
        // number the modes 1 to 3, while the stored values are 0 to 2.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Mode 1 - Nuke: Ring explosion layers")
                    .method_27692(class_124.field_1061));
            textConsumer.accept(class_2561.method_43470("Mode 2 - Stab Shot: Vertical column to bedrock")
                    .method_27692(class_124.field_1065));
            textConsumer.accept(class_2561.method_43470("Mode 3 - Rain: TNT rain from sky")
                    .method_27692(class_124.field_1054));
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, whatever its mode or data.
        return true;
    }

    private void spawnInstantTnt(class_1937 world, double x, double y, double z) {
        world.method_8503().execute(() -> {
            class_1541 tnt = new class_1541(world, x, y, z, null);
            // A 1-tick fuse makes these go off almost at once, unlike the rain TNT.
            tnt.method_6967(1);
            world.method_8649(tnt);
        });
    }
}
