/*
 * Modifier listener that stores the sprite, the restore position and the reward values at
 * construction. The engine's a and b callbacks cast the entity to b_2 and forward to onFinished
 * and onStarted.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

	/**
	 * When its modifier ends, this puts unfixedSprite back at restoreX and restoreY after
	 * a(false). It then calls animateReward with false, where BonusStarListener passes true.
	 */
	class RewardHintListener implements org.andengine.entity.a.i {
		final MainActivity activity;
		final org.andengine.entity.text.b_2 unfixedSprite;
		final float restoreX;
		final float restoreY;
		final int rewardKind;
		final int rewardAmount;
		final int rewardSlot;

		RewardHintListener(MainActivity activity,
				org.andengine.entity.text.b_2 unfixedSprite, float restoreX,
				float restoreY, int rewardKind, int rewardAmount,
				int rewardSlot) {
			this.activity = activity;
			this.unfixedSprite = unfixedSprite;
			this.restoreX = restoreX;
			this.restoreY = restoreY;
			this.rewardKind = rewardKind;
			this.rewardAmount = rewardAmount;
			this.rewardSlot = rewardSlot;
		}

		/**
		 * onFinished ignores both the modifier and the entity and acts only on the stored fields.
		 */
		@Override
		public void a(IModifier modifier, Object entity) {
			onFinished(modifier, (org.andengine.entity.b_2) entity);
		}

		@Override
		public void b(IModifier modifier, Object entity) {
			onStarted(modifier, (org.andengine.entity.b_2) entity);
		}

		/**
		 * Left empty, so the start of the modifier triggers nothing.
		 */
		public void onStarted(IModifier<org.andengine.entity.b_2> modifier,
				org.andengine.entity.b_2 entity) {
		}

		public void onFinished(IModifier<org.andengine.entity.b_2> modifier,
				org.andengine.entity.b_2 entity) {
			this.unfixedSprite.a(false);
			this.unfixedSprite.e(this.restoreX);
			this.unfixedSprite.f(this.restoreY);
			// rewardKind, rewardAmount and rewardSlot reach animateReward exactly as given to the
			// constructor.
			this.activity.animateReward(this.rewardKind, this.rewardAmount, false,
					this.rewardSlot);
		}
	}
