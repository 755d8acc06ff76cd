/*
 * Checks the mod end to end through the stubbed game start: each test loads the mods onto a fresh
 * bus, sets the window size, selected slot and hotbar from string arguments, then renders one
 * three-layer frame whose draw calls come back as text, one line per call.
 */
package com.sybezo.weaponhotbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import org.junit.jupiter.api.Test;

class WeaponHotbarTest {
    private static final String LAYERS = "layer minecraft:crosshair\nlayer minecraft:experience_bar\n";
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final PrintStream out = new PrintStream(buffer, true, StandardCharsets.UTF_8);

    /**
     * Order matters: play replaces the level and player, so the hook runs after it to override
     * them, and the buffer is cleared after load so the mod and subscriber log is left out.
     */
    private String frame(Runnable state, String... args) throws Exception {
        IEventBus bus = Main.load(out);
        Main.play(args);
        state.run();
        buffer.reset();
        Main.render(bus, out);
        return buffer.toString(StandardCharsets.UTF_8);
    }

    private String frame(String... args) throws Exception {
        return frame(() -> { }, args);
    }

    @Test
    void loadsTheModThroughTheTomlAndAnnotations() throws Exception {
        IEventBus bus = Main.load(out);
        String log = buffer.toString(StandardCharsets.UTF_8);
        assertTrue(log.contains("mod weaponhotbar com.sybezo.weaponhotbar.WeaponHotbarMod"), log);
        assertTrue(log.contains("subscriber com.sybezo.weaponhotbar.client.WeaponHotbarHud"), log);
        // Posting Pre for the hotbar layer directly, with no graphics, checks that the registered
        // subscriber cancels it.
        assertTrue(bus.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.HOTBAR, null)).isCanceled());
    }

    @Test
    void hidesTheVanillaHotbarOnly() throws Exception {
        String frame = frame("320", "240", "0", "Arrow:16");
        assertFalse(frame.contains("layer minecraft:hotbar"), frame);
        assertTrue(frame.startsWith("layer minecraft:crosshair\n"), frame);
        // Equal first and last index means the selected-slot colour occurs at most once, though
        // Pre and Post fire for all three layers.
        assertEquals(frame.indexOf("#881A1A1A"), frame.lastIndexOf("#881A1A1A"), frame);
    }

    @Test
    void drawsTheFirstThreeSlotsWithTheSelectedOneTaller() throws Exception {
        String frame = frame("320", "240", "0", "Iron Sword:1:250:40", "-", "Arrow:16", "Torch:5");
        // Slot 1 is selected, so its box spans 142 to 172 (30 high); slots 2 and 3 are 22 high,
        // each starting 3 pixels below the previous box.
        assertTrue(frame.contains("fill 176 142 306 172 #881A1A1A\n"), frame);
        assertTrue(frame.contains("fill 176 175 306 197 #550A0A0A\n"), frame);
        assertTrue(frame.contains("fill 176 200 306 222 #550A0A0A\n"), frame);
        // Durability is shown as max minus damage: 250 − 40 = 210.
        assertTrue(frame.contains("item 183 149 Iron Sword\ntext 201 147 #FFFFFFFF Iron Sword\n"
                + "text 201 157 #77FFFFFF DUR  210 / 250\ntext 294 152 #FF5BC8F5 1\n"), frame);
        assertTrue(frame.contains("text 201 181 #44FFFFFF — vide —\ntext 294 181 #33FFFFFF 2\n"), frame);
        assertTrue(frame.contains("item 183 203 Arrow\ntext 201 206 #AAFFFFFF Arrow\ntext 294 206 #33FFFFFF 3\n"), frame);
        assertFalse(frame.contains("Torch"), frame);
        // With slot 3 selected, its arrow gains a count line at 207, which is 15 below the box top
        // of 192, as slot 1's line sits at 142 + 15 = 157.
        assertTrue(frame("320", "240", "2", "-", "-", "Arrow:16").contains("text 201 207 #77FFFFFF x16\n"));
    }

    @Test
    void enlargesNoSlotWhenTheSelectionIsPastTheThird() throws Exception {
        String frame = frame("320", "240", "5", "-", "-", "-");
        // Index 5 selects none of the drawn slots, so every box stays 22 high.
        assertTrue(frame.contains("fill 176 142 306 164 #550A0A0A\n"), frame);
        assertTrue(frame.contains("fill 176 192 306 214 #550A0A0A\n"), frame);
        assertFalse(frame.contains("#881A1A1A"), frame);
    }

    @Test
    void showsNoDetailLineForASingleUndamageableItem() throws Exception {
        String frame = frame("320", "240", "0", "Torch:1");
        // A single item without durability gets only its name, on the same row (152) as the slot
        // number.
        assertTrue(frame.contains("text 201 152 #FFFFFFFF Torch\ntext 294 152 #FF5BC8F5 1\n"), frame);
    }

    @Test
    void drawsNothingWithoutAWorldOrWithTheGuiHidden() throws Exception {
        Minecraft mc = Minecraft.getInstance();
        // play always sets a level, so the hook must clear it; the hotbar stays cancelled because
        // LAYERS has no hotbar line.
        assertEquals(LAYERS, frame(() -> mc.level = null, "320", "240", "0", "Arrow:16"));
        try {
            assertEquals(LAYERS, frame(() -> mc.options.hideGui = true, "320", "240", "0"));
        } finally {
            mc.options.hideGui = false;
        }
    }
}
