// Stand-in for Fabric API's creative tab events: callbacks run each time the host fills their tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<?> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event());
    }

    public static FabricItemGroupEntries fill(class_5321<?> tab) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        EVENTS.getOrDefault(tab, new Event()).forEach(callback -> callback.accept(entries));
        return entries;
    }
}
