// Stand-in for the game: the wandering trader, whose offers are made on first use by updateTrades.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffers;

public class WanderingTrader extends Entity {
    private MerchantOffers offers;
    private int despawnDelay;

    public WanderingTrader(ServerLevel level) {
        super(level);
    }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades(level());
        }
        return offers;
    }

    /** The game's own trades are not stood in for; the mod's mixin replaces this method. */
    protected void updateTrades(ServerLevel level) {
    }

    public int getDespawnDelay() {
        return despawnDelay;
    }

    public void setDespawnDelay(int despawnDelay) {
        this.despawnDelay = despawnDelay;
    }
}
