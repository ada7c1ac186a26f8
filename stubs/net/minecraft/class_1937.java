// Stand-in for Minecraft's world: flat ground whose top face is at groundY, its server and spawned entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final boolean field_9236;
    private final int bottomY, groundY;
    public final MinecraftServer server = new MinecraftServer();
    public final List<class_1541> entities = new ArrayList<>();

    public class_1937(boolean client, int bottomY, int groundY) {
        field_9236 = client;
        this.bottomY = bottomY;
        this.groundY = groundY;
    }

    /**
     * Only the plane y = groundY is hit here, unlike Minecraft, which checks each block the ray
     * crosses.
     */
    public class_3965 method_17742(class_3959 ray) {
        class_243 start = ray.start(), end = ray.end();
        double t = (start.field_1351 - groundY) / (start.field_1351 - end.field_1351);
        if (!(t >= 0 && t <= 1)) return new class_3965(class_239.class_240.field_1333, null);
        class_243 hit = start.method_1019(end.method_1019(start.method_1021(-1)).method_1021(t));
        return new class_3965(class_239.class_240.field_1332, new class_2338((int) Math.floor(hit.field_1352), groundY - 1, (int) Math.floor(hit.field_1350)));
    }

    public int method_31607() { return bottomY; }

    public MinecraftServer method_8503() { return server; }

    public boolean method_8649(class_1541 entity) { return entities.add(entity); }
}
