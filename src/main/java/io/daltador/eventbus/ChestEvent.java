/*
 * Pairs a chest message type with one of three payloads; each constructor sets only its own
 * payload, leaving the others null or zero.
 */
package io.daltador.eventbus;

import go.daltador.type.TreasureChestMessageType;

import io.daltador.bean.ChestGiveaway;

public class ChestEvent {

    public TreasureChestMessageType type;
    public String chestValue;
    /**
     * Left at 0 by the two other constructors.
     */
    public long openThresholdAt;
    public ChestGiveaway giveaway;

    public ChestEvent(TreasureChestMessageType type, String chestValue) {
        this.type = type;
        this.chestValue = chestValue;
    }

    public ChestEvent(TreasureChestMessageType type, ChestGiveaway giveaway) {
        this.type = type;
        this.giveaway = giveaway;
    }

    public ChestEvent(TreasureChestMessageType type, long openThresholdAt) {
        this.type = type;
        this.openThresholdAt = openThresholdAt;
    }
}
