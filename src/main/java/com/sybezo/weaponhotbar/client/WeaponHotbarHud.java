/*
 * Replaces the vanilla hotbar with a right-aligned bar of three stacked slots showing inventory
 * indices 0 to 2. A Pre handler cancels the vanilla hotbar layer. A Post handler fires after the
 * crosshair layer, lays the slots out top to bottom and calls drawSlot for each one. drawSlot
 * paints the background, border, accent, icon, text and number in order, so later fills sit on top
 * of earlier ones. For the selected non-empty slot, buildSubLine supplies a second text line.
 */
package com.sybezo.weaponhotbar.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = "weaponhotbar", value = Dist.CLIENT)
public class WeaponHotbarHud {

    // ── Dimensions ──────────────────────────────────────────────────────────
    private static final int  SLOT_COUNT    = 3;
    private static final int  SLOT_W        = 130;   // largeur totale d'un slot
    private static final int  SLOT_H_BASE   = 22;    // hauteur slot non-sélectionné
    private static final int  SLOT_H_SEL    = 30;    // hauteur slot sélectionné
    private static final int  SLOT_GAP      = 3;
    private static final int  MARGIN_RIGHT  = 14;
    private static final int  MARGIN_BOTTOM = 18;
    private static final int  ACCENT_W      = 2;     // bande colorée gauche

    // ── Couleurs ────────────────────────────────────────────────────────────
    private static final int  COL_BG_NORMAL    = 0x550A0A0A;
    private static final int  COL_BG_SEL       = 0x881A1A1A;
    private static final int  COL_GLASS_SHINE  = 0x18FFFFFF;
    private static final int  COL_BORDER       = 0x22FFFFFF;
    private static final int  COL_BORDER_SEL   = 0x44FFFFFF;
    private static final int  COL_ACCENT_EMPTY = 0x33FFFFFF;
    private static final int  COL_ACCENT_ITEM  = 0xFFE8C14A;
    private static final int  COL_ACCENT_SEL   = 0xFF5BC8F5;
    private static final int  COL_NAME_SEL     = 0xFFFFFFFF;
    private static final int  COL_NAME_NORMAL  = 0xAAFFFFFF;
    private static final int  COL_NAME_EMPTY   = 0x44FFFFFF;
    private static final int  COL_SUB          = 0x77FFFFFF;
    private static final int  COL_NUM_SEL      = 0xFF5BC8F5;
    private static final int  COL_NUM_NORMAL   = 0x33FFFFFF;

    // ── Handlers ────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderGuiLayer(RenderGuiLayerEvent.Pre event) {
        // Only the hotbar layer is cancelled; every other layer, the crosshair included, still
        // renders.
        if (event.getName().equals(VanillaGuiLayers.HOTBAR)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRender(RenderGuiLayerEvent.Post event) {
        // Once a frame, after the crosshair: the cancelled hotbar layer fires no Post of its own.
        if (!event.getName().equals(VanillaGuiLayers.CROSSHAIR)) return;
        Minecraft mc = Minecraft.getInstance();
        // Drawing stops until a player and level exist, and while the GUI is hidden.
        if (mc.player == null || mc.level == null || mc.options.hideGui) return;

        GuiGraphics g = event.getGuiGraphics();
        int sw = mc.getWindow().getGuiScaledWidth();
        int sh = mc.getWindow().getGuiScaledHeight();
        int selected = mc.player.getInventory().getSelectedSlot();

        // hauteur totale de la barre (slot sélectionné = SLOT_H_SEL, autres = SLOT_H_BASE)
        int totalH = SLOT_H_SEL + SLOT_GAP * 2 + SLOT_H_BASE * 2;
        // totalH assumes one slot is the taller selected one: 30 + 3*2 + 22*2 = 80. If the
        // selected index is beyond 2, all three slots are 22 tall, the stack is 72, and it ends 8
        // px higher than the margin. With a scaled width of 480, x = 480 - 14 - 130 = 336.
        int x = sw - MARGIN_RIGHT - SLOT_W;
        int baseY = sh - MARGIN_BOTTOM - totalH;

        int currentY = baseY;
        for (int i = 0; i < SLOT_COUNT; i++) {
            // Only indices 0 to 2 are read; they are shown numbered 1 to 3 through i + 1.
            ItemStack stack = mc.player.getInventory().getItem(i);
            boolean isSel = (i == selected);
            int slotH = isSel ? SLOT_H_SEL : SLOT_H_BASE;

            drawSlot(g, mc, x, currentY, SLOT_W, slotH, stack, i + 1, isSel);

            // Stepping by the slot's own height keeps the 30 px selected slot from overlapping the
            // next one.
            currentY += slotH + SLOT_GAP;
        }
    }

    // ── Dessin d'un slot ────────────────────────────────────────────────────

    private static void drawSlot(GuiGraphics g, Minecraft mc,
                                  int x, int y, int w, int h,
                                  ItemStack stack, int slotNum, boolean selected) {

        boolean hasItem = !stack.isEmpty();

        // ── fond glassmorphisme ──────────────────────────────────────────
        // panneau principal semi-transparent
        g.fill(x, y, x + w, y + h, selected ? COL_BG_SEL : COL_BG_NORMAL);
        // reflet supérieur (effet glass)
        g.fill(x, y, x + w, y + h / 3, COL_GLASS_SHINE);

        // ── bordure fine ─────────────────────────────────────────────────
        int borderCol = selected ? COL_BORDER_SEL : COL_BORDER;
        // The border is drawn after the background and the top-third shine (7 rows for h = 22, 10
        // for h = 30), so it stays visible over them.
        g.fill(x,         y,         x + w,         y + 1,  borderCol); // haut
        g.fill(x,         y + h - 1, x + w,         y + h,  borderCol); // bas
        g.fill(x,         y,         x + 1,         y + h,  borderCol); // gauche
        g.fill(x + w - 1, y,         x + w,         y + h,  borderCol); // droite

        // ── bande accent gauche ──────────────────────────────────────────
        int accentCol = selected ? COL_ACCENT_SEL
                      : hasItem   ? COL_ACCENT_ITEM
                      : COL_ACCENT_EMPTY;
        // The accent is filled after the left border, so its 2 px strip covers that border column.
        g.fill(x, y, x + ACCENT_W, y + h, accentCol);

        // ── icône item ───────────────────────────────────────────────────
        int iconX = x + ACCENT_W + 5;
        // Centers a 16 px icon vertically: (22 - 16) / 2 = 3, and (30 - 16) / 2 = 7.
        int iconY = y + (h - 16) / 2;

        if (hasItem) {
            g.renderItem(stack, iconX, iconY);
        } else {
            // carré vide avec bordure fine
            g.fill(iconX,      iconY,      iconX + 16, iconY + 1,  COL_BORDER);
            // The empty outline is 16 by 16, the same size as the rendered item icon, so the text
            // column lines up either way.
            g.fill(iconX,      iconY + 15, iconX + 16, iconY + 16, COL_BORDER);
            g.fill(iconX,      iconY,      iconX + 1,  iconY + 16, COL_BORDER);
            g.fill(iconX + 15, iconY,      iconX + 16, iconY + 16, COL_BORDER);
        }

        // ── textes ───────────────────────────────────────────────────────
        int textX = iconX + 18;

        String name = hasItem ? stack.getHoverName().getString() : "— vide —";
        int nameCol = selected  ? COL_NAME_SEL
                    : hasItem   ? COL_NAME_NORMAL
                    : COL_NAME_EMPTY;

        // Only the selected slot with an item gets a second line. An empty string means a single
        // centered line.
        String sub = selected && hasItem ? buildSubLine(stack) : "";

        boolean hasSub = !sub.isEmpty();
        int lineH = mc.font.lineHeight;
        int totalTH = hasSub ? lineH * 2 + 1 : lineH;
        // Centers the text block. With the sub line, it is two font lines plus a 1 px gap.
        int textY = y + (h - totalTH) / 2;

        g.drawString(mc.font, name, textX, textY, nameCol, false);
        if (hasSub) {
            g.drawString(mc.font, sub, textX, textY + lineH + 1, COL_SUB, false);
        }

        // ── numéro de slot ───────────────────────────────────────────────
        String numStr = String.valueOf(slotNum);
        int numCol = selected ? COL_NUM_SEL : COL_NUM_NORMAL;
        // Right-aligns the number 6 px inside the slot's right edge, whatever its width.
        int numX = x + w - mc.font.width(numStr) - 6;
        int numY = y + (h - mc.font.lineHeight) / 2;
        g.drawString(mc.font, numStr, numX, numY, numCol, false);
    }

    // ── utilitaires ─────────────────────────────────────────────────────────

    private static String buildSubLine(ItemStack stack) {
        // Durability takes priority over count. For example, max damage 250 with damage 40 gives
        // "DUR  210 / 250".
        if (stack.isDamageableItem()) {
            int max = stack.getMaxDamage();
            int cur = max - stack.getDamageValue();
            return "DUR  " + cur + " / " + max;
        }
        if (stack.getCount() > 1) {
            return "x" + stack.getCount();
        }
        // A single non-damageable item yields no sub line, so drawSlot draws the name alone.
        return "";
    }
}
