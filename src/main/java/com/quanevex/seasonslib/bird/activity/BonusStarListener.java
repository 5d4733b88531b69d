/*
 * Modifier listener. The b callback routes to onStarted, which passes true to transitIcon.a. The a
 * callback routes to onFinished, which works out the reward from getLevel(0) and hands it to
 * animateReward with rewardKind and rewardSlot, then passes false to a on transitIcon and star.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

	class BonusStarListener implements org.andengine.entity.a.i {
		final MainActivity activity;
		final org.andengine.entity.f.h transitIcon;
		final int rewardKind;
		final int rewardSlot;
		final org.andengine.entity.f.h star;

		BonusStarListener(MainActivity activity,
				org.andengine.entity.f.h transitIcon, int rewardKind,
				int rewardSlot, org.andengine.entity.f.h star) {
			this.activity = activity;
			this.transitIcon = transitIcon;
			this.rewardKind = rewardKind;
			this.rewardSlot = rewardSlot;
			this.star = star;
		}

		@Override
		public void a(IModifier modifier, Object entity) {
			// The untyped entity is cast so the typed handler can run; an object that is not a b_2
			// would throw ClassCastException.
			onFinished(modifier, (org.andengine.entity.b_2) entity);
		}

		@Override
		public void b(IModifier modifier, Object entity) {
			onStarted(modifier, (org.andengine.entity.b_2) entity);
		}

		public void onStarted(IModifier<org.andengine.entity.b_2> modifier,
				org.andengine.entity.b_2 entity) {
			this.transitIcon.a(true);
		}

		public void onFinished(IModifier<org.andengine.entity.b_2> modifier,
				org.andengine.entity.b_2 entity) {
			int stat = this.activity.gameState.getLevel(0);
			// The reward rises by levelCount for every 6 points of getLevel(0), using integer
			// division. For example, levelCount 10 and level 13 give 10 * (1 + 2) = 30.
			int amount = BirdConfig.levelCount * (1 + stat / 6);
			this.activity.animateReward(this.rewardKind, amount, true,
					this.rewardSlot);
			// animateReward runs before transitIcon and star are hidden.
			this.transitIcon.a(false);
			this.star.a(false);
		}
	}
