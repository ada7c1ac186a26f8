/*
 * Client-only initializer that only logs one line when the client side loads and registers
 * nothing.
 */
package dranotix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class OrbitalTriStrikeRemoteClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		OrbitalTriStrikeRemote.LOGGER.info("Orbital Tri Strike Remote Mod Client Initializer loaded.");
	}
}
