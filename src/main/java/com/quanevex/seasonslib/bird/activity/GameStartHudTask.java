/*
 * Posted by startGame once the difficulty menu's scene is showing, it moves hudRoot onto that
 * scene and re-adds menuButton to it, so that screen shows the menu button where the pet screen
 * shows settings.
 */
package com.quanevex.seasonslib.bird.activity;

	class GameStartHudTask implements Runnable {
		final MainActivity activity;

		GameStartHudTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Same order as ShortfallShopHudTask, using menuButton and gameStartPanel, with
			// emptyAdUpdate last.
			this.activity.settingsButton.B();
			this.activity.menuButton.B();
			this.activity.hudRoot.B();
			this.activity.hudRoot.b(this.activity.menuButton);
			this.activity.gameStartPanel.getScene().b(
					(org.andengine.entity.b_2) this.activity.hudRoot);
			this.activity.emptyAdUpdate();
		}
	}
