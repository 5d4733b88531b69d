package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

	/**
	 * Attached to modifier4 in LevelStarListener. When that modifier ends, modifier3 goes to the
	 * settings button, so the steps run one after another. onStarted does nothing.
	 */
	class SettingsPulseShrinkListener implements org.andengine.entity.a.i {
		final LevelStarListener outer;
		final org.andengine.entity.a.o settingsButtonFollowUp;

		SettingsPulseShrinkListener(LevelStarListener outer,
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
