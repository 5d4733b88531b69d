/*
 * Supplies OptionSet with three fixed (kind, amount) entries; because OptionSet's constructor
 * calls initOptions, the array is filled as soon as an instance exists.
 */
package com.quanevex.seasonslib.bird.activity;

public class DefaultOptionSet extends OptionSet {
    @Override
    protected void initOptions() {
        options = new OptionEntry[3];

        OptionEntry optionEntry0 = new OptionEntry(1, 20);
        OptionEntry optionEntry1 = new OptionEntry(0, 15);
        OptionEntry optionEntry2 = new OptionEntry(0, 18);

        options[0] = optionEntry0;
        options[1] = optionEntry1;
        options[2] = optionEntry2;
    }
}
