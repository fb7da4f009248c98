/*
 * Wraps one fixed trade that costs emeraldCount emeralds for a stack of the given item, and hands
 * out independent copies of it.
 */
package com.jalvania.trade;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

public class TradeEntry {
    private final MerchantOffer offer;

    public TradeEntry(int emeraldCost, Item resultItem, int resultCount) {
        ItemCost cost = new ItemCost(Items.EMERALD, emeraldCost);
        ItemStack result = new ItemStack(resultItem, resultCount);
        // Each offer allows 12 uses, gives 1 trader XP per trade and uses a 0.05 price multiplier.
        this.offer = new MerchantOffer(cost, result, 12, 1, 0.05f);
    }

    // Each trader gets its own copy so usage counts are not shared
    public MerchantOffer toOffer() {
        return offer.copy();
    }
}
