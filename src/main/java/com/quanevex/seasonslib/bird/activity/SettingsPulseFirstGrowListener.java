package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

	/**
	 * Attached to modifier4 in LevelStarListener and fires first in the chain. When modifier4 ends,
	 * modifier3 goes to the settings button. onStarted does nothing.
	 */
	class SettingsPulseFirstGrowListener implements org.andengine.entity.a.i {
		final LevelStarListener outer;
		final org.andengine.entity.a.o settingsButtonFollowUp;

		SettingsPulseFirstGrowListener(LevelStarListener outer,
				org.andengine.entity.a.o settingsButtonFollowUp) {
			this.outer = outer;
			this.settingsButtonFollowUp = settingsButtonFollowUp;
		}

		@Override
		public void a(IModifier modifier, Object entity) {
			onFinished(modifier, (org.andengine.entity.b_2) entity);
		}

		@Override
		public void b(IModifier modifier, Object entity) {
			onStarted(modifier, (org.andengine.entity.b_2) entity);
		}

		public void onStarted(IModifier<org.andengine.entity.b_2> modifier,
				org.andengine.entity.b_2 entity) {
		}

		public void onFinished(IModifier<org.andengine.entity.b_2> modifier,
				org.andengine.entity.b_2 entity) {
			this.outer.activity.settingsButton.a(this.settingsButtonFollowUp);
		}
	}
