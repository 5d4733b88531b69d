/*
 * Pulses the settings button when the star is tapped, but only while the help step is OFF or
 * FINISH; other taps are ignored and play no sound.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.entity.a.o;

	class LevelStarListener implements org.andengine.entity.f.e {
		final MainActivity activity;

		LevelStarListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(org.andengine.entity.f.d source, float x,
				float y) {
			if ((this.activity.gameState.getLastHelpStep() == BirdState.OFF)
					|| (this.activity.gameState.getLastHelpStep() == BirdState.FINISH)) {
				// Built last-to-first so each listener can start the next modifier: modifier4 runs
				// first, and modifier1, having no listener, ends the chain.
				o modifier1 = new o(0.1F, 1.1F, 1.0F);
				o modifier2 = new o(0.1F, 1.0F, 1.1F,
						new SettingsPulseSecondGrowListener(this, modifier1));
				o modifier3 = new o(0.1F, 1.1F, 1.0F, new SettingsPulseShrinkListener(this,
						modifier2));
				o modifier4 = new o(0.1F, 1.0F, 1.1F, new SettingsPulseFirstGrowListener(this,
						modifier3));
				this.activity.settingsButton.a(modifier4);
				this.activity.soundController.playDoubleClick(true);
			}
		}
	}
