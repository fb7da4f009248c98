/*
 * Server-side entry point for the mod. It registers the /jalvania_spawn command and hooks a server
 * tick counter. The command lets a creative-mode player spawn a trader on demand. The counter
 * triggers one automatic spawn attempt per loaded level at a fixed interval. Both paths go through
 * TraderSpawnManager, which picks the spot and fills the trades.
 */
package com.jalvania;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.jalvania.spawn.TraderSpawnManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WanderingTraderFix implements ModInitializer {
	public static final String MOD_ID = "jalvania";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * 20 ticks per second times 600 seconds gives 12000 ticks, so about ten minutes between
	 * auto-spawn rounds at normal tick speed.
	 */
	private static final int TICKS_PER_AUTO_SPAWN = 20 * 600; // 12000
	/**
	 * Counts server ticks, not per-level ticks, and is shared by all levels; it resets to 0 each
	 * time a round fires.
	 */
	private static int tickCounter = 0;

	@Override
	public void onInitialize() {
		LOGGER.info("[WanderingTraderFix] Initializing");

		// Command: /jalvania_spawn
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			registerCommands(dispatcher);
		});

		// Tick-based auto-spawn
		ServerTickEvents.START_SERVER_TICK.register(this::onServerTick);
	}

	private void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("jalvania_spawn")
				.executes(this::executeSpawnCommand));
	}

	/**
	 * Non-player sources such as the console return 0. A player who finds no safe spot still gets
	 * 1 back, with only a failure message.
	 */
	private int executeSpawnCommand(CommandContext<CommandSourceStack> context) {
		CommandSourceStack source = context.getSource();
		if (source.getEntity() instanceof ServerPlayer player) {
			if (!player.isCreative()) {
				source.sendFailure(Component.literal("You must be in creative mode to use this command."));
				return 0;
			}
			// Passes auto=false to mark this as a manual request rather than a timed one.
			boolean spawned = TraderSpawnManager.spawnTraderNearPlayer(player, false);
			if (!spawned) {
				source.sendFailure(Component.literal("No safe location found to spawn a Wandering Trader."));
			}
		} else {
			source.sendFailure(Component.literal("Only players can use this command."));
			return 0;
		}
		return 1;
	}

	private void onServerTick(MinecraftServer server) {
		tickCounter++;
		// The first round fires on the 12000th tick after startup; each later round fires 12000
		// ticks after the previous reset.
		if (tickCounter >= TICKS_PER_AUTO_SPAWN) {
			tickCounter = 0;
			// Every level gets its own attempt in the same tick, so up to one trader per level per
			// round.
			for (ServerLevel level : server.getAllLevels()) {
				TraderSpawnManager.tryAutoSpawn(level);
			}
		}
	}
}
