/*
 * Hands the activity's HUD root and back button to the coins panel's scene, using the same steps
 * as ShopHudTask. The settings button gets B but is not re-added.
 */
package com.quanevex.seasonslib.bird.activity;

	class ShortfallShopHudTask implements Runnable {
		/**
		 * The activity's HUD fields are read only when run executes, not at construction.
		 */
		final MainActivity activity;

		ShortfallShopHudTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// All three get B() before hudRoot.b(hudBackButton), and coinsPanel.getScene() receives them
			// only afterwards.
			this.activity.settingsButton.B();
			this.activity.hudBackButton.B();
			this.activity.hudRoot.B();
			this.activity.hudRoot.b(this.activity.hudBackButton);
			this.activity.coinsPanel.getScene().b(
					(org.andengine.entity.b_2) this.activity.hudRoot);
			this.activity.coinsPanel.getScene().a(
					(org.andengine.entity.d.d) this.activity.hudBackButton);
		}
	}
