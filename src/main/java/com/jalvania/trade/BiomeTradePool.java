/*
 * Pairs a pool name with a trade list, storing the list reference exactly as passed without
 * copying it.
 */
package com.jalvania.trade;

import java.util.List;

public class BiomeTradePool {
    private final String name;
    private final List<TradeEntry> trades;

    public BiomeTradePool(String name, List<TradeEntry> trades) {
        this.name = name;
        this.trades = trades;
    }

    public String name() {
        return name;
    }

    public List<TradeEntry> trades() {
        return trades;
    }
}
