/*
 * Pairs a kind code with an amount, both fixed by the constructor.
 */
package com.quanevex.seasonslib.bird.activity;

public class OptionEntry {
    private int kind;
    private int amount;

    public OptionEntry(int kind, int amount) {
        this.kind = kind;
        this.amount = amount;
    }
}
