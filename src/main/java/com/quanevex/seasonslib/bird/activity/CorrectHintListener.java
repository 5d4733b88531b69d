/*
 * Modifier listener for hintText: the b callback passes true to hintText.a. The a callback passes
 * false to it and passes ScreenLayout's hintStartX and hintStartY to a_.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

	class CorrectHintListener implements org.andengine.entity.a.i {
		final MainActivity activity;

		CorrectHintListener(MainActivity activity) {
			this.activity = activity;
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
			this.activity.hintText.a(true);
		}

		public void onFinished(IModifier<org.andengine.entity.b_2> modifier,
				org.andengine.entity.b_2 entity) {
			this.activity.hintText.a(false);
			this.activity.hintText.a_(ScreenLayout.hintStartX,
					ScreenLayout.hintStartY);
		}
	}
