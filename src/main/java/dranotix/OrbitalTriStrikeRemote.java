/*
 * Builds one registry key for the remote item, registers an OrbitalTriStrikeRemoteItem under it
 * through registerItem, and adds that item to a creative tab's entries. The same key goes into
 * both the settings and the registry entry.
 */
package dranotix;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import dranotix.item.OrbitalTriStrikeRemoteItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrbitalTriStrikeRemote implements ModInitializer {
	public static final String MOD_ID = "orbital-tri-strike-remote-ltqntdud";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 ORBITAL_TRI_STRIKE_REMOTE_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Orbital Tri Strike Remote Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "dranotix");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		ORBITAL_TRI_STRIKE_REMOTE_ITEM = registerItem(itemKey,
				settings -> new OrbitalTriStrikeRemoteItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// The callback reads the static field when the tab's entries are built, which happens
		// after the assignment above.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			entries.method_45421(ORBITAL_TRI_STRIKE_REMOTE_ITEM);
		});
	}

	private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
			Function<class_1792.class_1793, T> itemFactory,
			class_1792.class_1793 settings) {
		// The key is set again here, so the factory always receives settings that carry the
		// registry key, whatever the caller passed.
		class_1792.class_1793 settingsWithKey = settings.method_63686(key);
		T item = itemFactory.apply(settingsWithKey);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
