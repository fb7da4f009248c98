// The start: plays the game's and the loader's part on the stand-ins of stubs/ and runs the mod.
// It is no part of the mod, and does not apply the mixin.
package game;

import static java.lang.System.out;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.equine.TraderLlama;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.level.block.state.BlockState;

import org.lwjgl.glfw.GLFW;

public class PlayExample {
    /** The loader's part: creates the first entry point that fabric.mod.json names under the key. */
    public static <T> T entrypoint(String key, Class<T> type) throws Exception {
        // Only the first name under the key is created, while Fabric Loader runs every entry point
        // the key lists.
        Reader reader = new InputStreamReader(PlayExample.class.getResourceAsStream("/fabric.mod.json"));
        String name = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints")
                .getAsJsonArray(key).get(0).getAsString();
        return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
    }

    /** A level built from y -64 to 319, with a stone floor at y 63 around the origin and air above it. */
    public static ServerLevel floorLevel() {
        ServerLevel level = new ServerLevel(-64, 319);
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.setBlock(new BlockPos(x, 63, z), BlockState.STONE);
            }
        }
        return level;
    }

    /** The game's part when a server starts: its commands are registered. */
    public static MinecraftServer startServer(ServerLevel... levels) {
        MinecraftServer server = new MinecraftServer(levels);
        // This always passes INTEGRATED and an empty build context, whatever kind of server it
        // imitates.
        CommandRegistrationCallback.EVENT.invoker().register(server.getCommandDispatcher(), new CommandBuildContext(),
                Commands.CommandSelection.INTEGRATED);
        return server;
    }

    public static void main(String[] args) throws Exception {
        out.println("== Loading the mod's main entry point from fabric.mod.json");
        entrypoint("main", ModInitializer.class).onInitialize();

        out.println("== A world: a stone floor at y 63, creative Steve and survival Alex on it");
        ServerLevel level = floorLevel();
        MinecraftServer server = startServer(level);
        ServerPlayer steve = new ServerPlayer(level, "Steve", true, new BlockPos(0, 64, 0));
        ServerPlayer alex = new ServerPlayer(level, "Alex", false, new BlockPos(3, 64, 3));

        for (ServerPlayer player : new ServerPlayer[] {null, alex, steve}) {
            out.println("== /jalvania_spawn from " + (player == null ? "the console" : player));
            int result = server.getCommandDispatcher().execute("jalvania_spawn", new CommandSourceStack(player));
            out.println("  result " + result + ", traders in the level: " + traders(level));
        }
        describe(level.getEntities());

        out.println("== Ticking the server until the auto-spawn timer fires");
        int before = level.getEntities().size();
        int ticks = 0;
        for (; level.getEntities().size() == before && ticks < 12000; ticks++) {
            ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
        }
        out.println("  after " + ticks + " ticks, traders in the level: " + traders(level));
        describe(level.getEntities().subList(before, level.getEntities().size()));

        out.println("== Loading the mod's client entry point from fabric.mod.json");
        entrypoint("client", ClientModInitializer.class).onInitializeClient();
        Minecraft client = new Minecraft();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        out.println("  a client tick with no world loaded: nothing happens");
        for (ServerPlayer player : new ServerPlayer[] {steve, alex}) {
            out.println("== " + player + " presses Y twice, then the client ticks");
            client.player = new LocalPlayer(server, player);
            KeyMapping.click(GLFW.GLFW_KEY_Y);
            KeyMapping.click(GLFW.GLFW_KEY_Y);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            out.println("  traders in the level: " + traders(level));
        }
    }

    public static long traders(ServerLevel level) {
        return level.getEntities().stream().filter(WanderingTrader.class::isInstance).count();
    }

    private static void describe(List<Entity> entities) {
        for (Entity entity : entities) {
            if (entity instanceof WanderingTrader trader) {
                out.println("  trader at " + trader.blockPosition() + ", despawn delay " + trader.getDespawnDelay());
                trader.getOffers().forEach(offer -> out.println("    " + offer.getItemCostA().count()
                        + " emerald -> " + offer.getResult().getCount() + " " + offer.getResult().getItem()));
            } else if (entity instanceof TraderLlama llama) {
                out.println("  llama at " + llama.blockPosition() + ", leashed to the trader at "
                        + llama.getLeashHolder().blockPosition());
            }
        }
    }
}
