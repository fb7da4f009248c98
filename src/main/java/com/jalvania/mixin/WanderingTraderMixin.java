/*
 * Replaces the wandering trader's own trade generation. At the start of updateTrades it empties
 * the trader's offer list and refills it from TradeManager. It then cancels the method, so the
 * game's own trade tables are never used for these traders.
 */
package com.jalvania.mixin;

import com.jalvania.trade.TradeEntry;
import com.jalvania.trade.TradeManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WanderingTrader.class)
public abstract class WanderingTraderMixin {
	@Inject(method = "updateTrades", at = @At("HEAD"), cancellable = true)
	private void wtf$replaceTrades(ServerLevel level, CallbackInfo ci) {
		// The double cast is needed because the mixin class is not a WanderingTrader at compile
		// time; at runtime this code is merged into that class.
		WanderingTrader trader = (WanderingTrader)(Object)this;
		BlockPos pos = trader.blockPosition();

		// Clear vanilla offers
		MerchantOffers offers = trader.getOffers();
		// Clearing first means the new trades replace, rather than add to, any offers already
		// present.
		offers.clear();

		// Use our new randomized trade system to fill
		List<TradeEntry> finalTrades = TradeManager.getFinalTrades(level, pos);
		for (TradeEntry entry : finalTrades) {
			// toOffer hands out a copy, so uses counted on this trader do not leak into the shared
			// entries.
			offers.add(entry.toOffer());
		}

		// Cancel vanilla behavior
		ci.cancel();
	}
}
