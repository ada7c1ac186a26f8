// Stand-in for Fabric API's event: the callbacks registered for one creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class Event extends ArrayList<Consumer<FabricItemGroupEntries>> {
    public void register(Consumer<FabricItemGroupEntries> callback) { add(callback); }
}
