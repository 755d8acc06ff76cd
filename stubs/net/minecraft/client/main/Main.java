// Stand-in for the game's start: loads the mods as NeoForge does and renders one GUI frame.
package net.minecraft.client.main;

import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Unlike the game's Main, which starts the full client, this one finds mods through each
 * neoforge.mods.toml on the classpath, builds client state from arguments and prints one frame as
 * text.
 */
public class Main {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    // Arguments: width height selected [item ...]; an item is name:count[:maxDamage:damage], "-" an empty slot.
    public static void main(String[] args) throws Exception {
        IEventBus gameBus = load(System.out);
        play(args);
        render(gameBus, System.out);
    }

    // Returns the game bus with each mod's client subscribers on it.
    public static IEventBus load(PrintStream out) throws Exception {
        IEventBus gameBus = BusBuilder.builder().build();
        ClassLoader loader = Main.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            URI uri = toml.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    // already open
                }
            }
            Path root = Path.of(uri).getParent().getParent();
            List<String> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                        .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
            }
            Matcher m = MOD_ID.matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                IEventBus modBus = BusBuilder.builder().build();
                for (String name : classes) {
                    Class<?> c = Class.forName(name, false, loader);
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(m.group(1))) {
                        out.println("mod " + mod.value() + " " + c.getName());
                        // Only a constructor taking just the mod bus is accepted; NeoForge also
                        // allows ones taking the mod container or dist.
                        c.getConstructor(IEventBus.class).newInstance(modBus);
                    }
                    EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                    if (sub != null && sub.modid().equals(m.group(1)) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                        out.println("subscriber " + c.getName());
                        gameBus.register(c);
                    }
                }
                modBus.post(new FMLClientSetupEvent());
            }
        }
        return gameBus;
    }

    // Sets the client's state: a level, the window and a player holding the given hotbar.
    public static void play(String[] args) {
        Minecraft mc = Minecraft.getInstance();
        mc.window = new Window(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        ItemStack[] items = new ItemStack[args.length - 3];
        for (int i = 0; i < items.length; i++) {
            String[] f = (args[i + 3] + ":0:0:0").split(":");
            items[i] = args[i + 3].equals("-") ? ItemStack.EMPTY
                    : new ItemStack(f[0], Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3]));
        }
        mc.player = new LocalPlayer(new Inventory(items, Integer.parseInt(args[2])));
        mc.level = new ClientLevel();
    }

    // One frame, layer by layer as NeoForge's layer manager does.
    public static void render(IEventBus gameBus, PrintStream out) {
        GuiGraphics g = new GuiGraphics(out);
        // Only three layers are rendered, and each prints just its id line instead of drawing.
        for (ResourceLocation layer : List.of(VanillaGuiLayers.CROSSHAIR, VanillaGuiLayers.HOTBAR, VanillaGuiLayers.EXPERIENCE_BAR)) {
            if (gameBus.post(new RenderGuiLayerEvent.Pre(layer, g)).isCanceled()) continue;
            out.println("layer " + layer);
            gameBus.post(new RenderGuiLayerEvent.Post(layer, g));
        }
    }
}
