/*
 * Drives the mod the way the game and loader would, through PlayExample. Before any test, both
 * entry points are created from fabric.mod.json and initialized. Each test then builds fresh
 * levels and starts a server, which fires command registration. The tests call the command
 * dispatcher and the server and client tick invokers directly. Outcomes are read from the levels'
 * entity lists, the command source's failures and the local player's chat. Event listeners and key
 * mappings are held in static stub state, so all tests share what the initializers set up here.
 */
package com.jalvania;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import com.jalvania.mixin.WanderingTraderMixin;

import game.PlayExample;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.equine.TraderLlama;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The mod's jobs through its entry points, as the game joins them; the mod is loaded once. */
class ModJobsTest {
    /**
     * This must run before any test starts a server. The stub Event calls only listeners already
     * registered, so anything an initializer registers after startServer would miss that server's
     * command registration.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        PlayExample.entrypoint("main", ModInitializer.class).onInitialize();
        PlayExample.entrypoint("client", ClientModInitializer.class).onInitializeClient();
    }

    /**
     * Creating the ServerPlayer adds it to the level's players() list, not getEntities(). The
     * entity counts below therefore see only traders and llamas. The creative flag also picks the
     * name; the player stands at (0, 64, 0), on the stone floor at y 63.
     */
    private static ServerPlayer player(ServerLevel level, boolean creative) {
        return new ServerPlayer(level, creative ? "Steve" : "Alex", creative, new BlockPos(0, 64, 0));
    }

    /**
     * The command is run by its exact name. The returned int is the command's own result, which is
     * 1 or 0 in these tests.
     */
    private static int spawn(MinecraftServer server, CommandSourceStack source) {
        return server.getCommandDispatcher().execute("jalvania_spawn", source);
    }

    @Test
    void creativePlayerSpawnsTraderWithOffersAndLeashedLlamas() {
        ServerLevel level = PlayExample.floorLevel();
        MinecraftServer server = PlayExample.startServer(level);

        assertEquals(1, spawn(server, new CommandSourceStack(player(level, true))));
        List<Entity> entities = level.getEntities();
        WanderingTrader trader = (WanderingTrader) entities.get(0);
        BlockPos pos = trader.blockPosition();
        // The trader must stand on one of four columns ten blocks out along an axis. At y 64, one
        // of x and z is 0, so their product is 0, and the other is plus or minus ten; for example
        // (-10, 64, 0) gives 0 and |-10| = 10.
        assertTrue(pos.getY() == 64 && pos.getX() * pos.getZ() == 0 && Math.abs(pos.getX() + pos.getZ()) == 10);
        // At 20 ticks a second, 48000 ticks is 40 minutes.
        assertEquals(48000, trader.getDespawnDelay());
        List<MerchantOffer> offers = trader.getOffers();
        // Three universal trades plus three pools of three make 12; an extra pool of three on some
        // rolls makes 15, as TradeTest checks.
        assertTrue(offers.size() == 12 || offers.size() == 15);
        assertEquals(List.of(Items.TORCH, Items.NAME_TAG, Items.LEAD),
                offers.stream().limit(3).map(offer -> offer.getResult().getItem()).toList());
        // The entity list is in spawn order, so the trader is at index 0 and the two llamas follow
        // it.
        assertEquals(3, entities.size());
        for (Entity entity : entities.subList(1, 3)) {
            assertEquals(trader, ((TraderLlama) entity).getLeashHolder());
            assertEquals(48000, ((TraderLlama) entity).getDespawnDelay());
        }
    }

    @Test
    void commandRefusesConsoleAndSurvivalAndReportsNoGround() {
        ServerLevel level = PlayExample.floorLevel();
        // This level has no blocks at all, so the ground search finds nothing for a player
        // standing in it.
        ServerLevel empty = new ServerLevel(-64, 319);
        MinecraftServer server = PlayExample.startServer(level, empty);
        // A null entity stands for the console.
        CommandSourceStack console = new CommandSourceStack(null);
        CommandSourceStack survival = new CommandSourceStack(player(level, false));
        CommandSourceStack floating = new CommandSourceStack(player(empty, true));

        assertEquals(0, spawn(server, console));
        assertEquals(List.of("Only players can use this command."), console.failures());
        assertEquals(0, spawn(server, survival));
        assertEquals(List.of("You must be in creative mode to use this command."), survival.failures());
        // The command still returns 1 here, even though no trader is spawned; only the failure
        // message reports the missing ground.
        assertEquals(1, spawn(server, floating));
        assertEquals(List.of("No safe location found to spawn a Wandering Trader."), floating.failures());
        // Neither refusal nor the failed search adds an entity to either level.
        assertTrue(level.getEntities().isEmpty() && empty.getEntities().isEmpty());
    }

    @Test
    void timerSpawnsNearAPlayerWithinTenMinutes() {
        ServerLevel level = PlayExample.floorLevel();
        ServerLevel empty = PlayExample.floorLevel();
        MinecraftServer server = PlayExample.startServer(level, empty);
        // This survival player stands only in the first level, so the second level has no player.
        player(level, false);

        // 12000 ticks is ten minutes at 20 ticks a second. The loop stops at the first entity, so
        // the trader must appear within that many ticks.
        for (int tick = 0; tick < 12000 && level.getEntities().isEmpty(); tick++) {
            ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
        }
        assertEquals(1, PlayExample.traders(level));
        // The level without a player gets nothing, so the timer spawns only where a player is.
        assertTrue(empty.getEntities().isEmpty());
    }

    @Test
    void keyYSendsTheCommandOnlyInCreative() {
        ServerLevel level = PlayExample.floorLevel();
        MinecraftServer server = PlayExample.startServer(level);
        LocalPlayer creative = new LocalPlayer(server, player(level, true));
        LocalPlayer survival = new LocalPlayer(server, player(level, false));
        Minecraft client = new Minecraft();

        // The tick below runs with client.player still null and uses none of the queued clicks.
        // This click is still pending, together with the second one, when the creative player's
        // tick comes.
        KeyMapping.click(GLFW.GLFW_KEY_Y);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        KeyMapping.click(GLFW.GLFW_KEY_Y);
        client.player = creative;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        // Both queued clicks are used in a single tick: one tick gives two traders and two chat
        // lines.
        assertEquals(2, PlayExample.traders(level));
        assertEquals(List.of("Requested a Wandering Trader spawn.", "Requested a Wandering Trader spawn."), creative.chat());

        KeyMapping.click(GLFW.GLFW_KEY_Y);
        KeyMapping.click(GLFW.GLFW_KEY_Y);
        client.player = survival;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        // The survival tick uses only one of the two clicks, which gives one refusal and no
        // trader. The other click stays queued.
        assertEquals(List.of("You must be in Creative mode to spawn a Wandering Trader."), survival.chat());
        assertEquals(2, PlayExample.traders(level));
        client.player = creative;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        // The click left over from the survival tick spawns exactly one more trader, taking the
        // count from 2 to 3.
        assertEquals(3, PlayExample.traders(level));
    }

    @Test
    void entrypointsAndMixinJoinTheGame() throws Exception {
        assertInstanceOf(WanderingTraderFix.class, PlayExample.entrypoint("main", ModInitializer.class));
        assertInstanceOf(JalvaNiaClient.class, PlayExample.entrypoint("client", ClientModInitializer.class));
        // The mixin config is checked as raw text, so the exact spacing of the package and
        // mixin-list entries matters.
        String mixins = new String(getClass().getResourceAsStream("/jalvania.mixins.json").readAllBytes());
        assertTrue(mixins.contains("\"com.jalvania.mixin\"") && mixins.contains("[\"WanderingTraderMixin\"]"));
        // The first declared method of the mixin is taken as the injector handler.
        Method handler = WanderingTraderMixin.class.getDeclaredMethods()[0];
        Class<?>[] parameters = handler.getParameterTypes();
        // The handler's last parameter must be the CallbackInfo that Mixin passes to an injector
        // on a void target.
        assertEquals(CallbackInfo.class, parameters[parameters.length - 1]);
        // getDeclaredMethod throws NoSuchMethodException unless WanderingTrader declares a method
        // with the @Inject target name and the handler's other parameter types. A rename on either
        // side fails this test.
        WanderingTrader.class.getDeclaredMethod(handler.getAnnotation(Inject.class).method()[0],
                Arrays.copyOf(parameters, parameters.length - 1));
    }
}
