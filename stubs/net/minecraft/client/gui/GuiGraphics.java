// Stand-in for the game's class of this name.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.world.item.ItemStack;

// The renderer is not rebuilt: each call is written as one line of text.
public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) { this.out = out; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        out.printf("item %d %d %s%n", x, y, stack.getHoverName().getString());
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        out.printf("text %d %d #%08X %s%n", x, y, color, text);
    }
}
