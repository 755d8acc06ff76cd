package com.sybezo.weaponhotbar;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@Mod(WeaponHotbarMod.MODID)
public class WeaponHotbarMod {
    public static final String MODID = "weaponhotbar";

    public WeaponHotbarMod(IEventBus modEventBus) {
        // Registers the setup hook on the mod event bus; the HUD handlers subscribe on their own
        // through the class annotation.
        modEventBus.addListener(this::clientSetup);
        // Les événements GUI sont automatiquement détectés via @EventBusSubscriber
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // rien ici, tout est géré dans WeaponHotbarHud
    }
}
