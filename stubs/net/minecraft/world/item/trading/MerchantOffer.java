// Stand-in for the game: one trade, counting its own uses.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost cost;
    private final ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private int uses;

    public MerchantOffer(ItemCost cost, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.cost = cost;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public MerchantOffer copy() {
        // The copy shares this offer's result stack, unlike the game, whose copy also copies the
        // result.
        MerchantOffer copy = new MerchantOffer(cost, result, maxUses, xp, priceMultiplier);
        copy.uses = uses;
        return copy;
    }

    public ItemCost getItemCostA() {
        return cost;
    }

    public ItemStack getResult() {
        return result;
    }

    public int getUses() {
        return uses;
    }

    public void increaseUses() {
        uses++;
    }
}
