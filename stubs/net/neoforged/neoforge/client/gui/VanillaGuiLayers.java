// Stand-in for the game's class of this name.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

/**
 * Only three of NeoForge's vanilla layer ids.
 */
public final class VanillaGuiLayers {
    public static final ResourceLocation CROSSHAIR = new ResourceLocation("minecraft", "crosshair");
    public static final ResourceLocation HOTBAR = new ResourceLocation("minecraft", "hotbar");
    public static final ResourceLocation EXPERIENCE_BAR = new ResourceLocation("minecraft", "experience_bar");
}
