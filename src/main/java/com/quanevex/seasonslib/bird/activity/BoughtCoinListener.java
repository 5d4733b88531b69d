/*
 * Listens to a modifier on a coin sprite. Nothing happens when the modifier starts. When it
 * finishes, the sprite is reset and its B() call is deferred. The untyped a and b callbacks
 * forward to onFinished and onStarted.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

	class BoughtCoinListener implements org.andengine.entity.a.i {
		final MainActivity activity;
		final org.andengine.entity.f.h sprite;
		/**
		 * The position the sprite is moved back to through e and f when the modifier finishes.
		 */
		final float restoreX;
		final float restoreY;

		BoughtCoinListener(MainActivity activity, org.andengine.entity.f.h sprite,
				float restoreX, float restoreY) {
			this.activity = activity;
			this.sprite = sprite;
			this.restoreX = restoreX;
			this.restoreY = restoreY;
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
			// The sprite gets a(false), i(1.0F), restoreX and restoreY before B() is passed to
			// activity.a instead of being called here.
			this.sprite.a(false);
			this.sprite.i(1.0F);
			this.sprite.e(this.restoreX);
			this.sprite.f(this.restoreY);
			this.activity.a(new BoughtCoinDetachTask(this));
		}
	}
