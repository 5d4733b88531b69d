/*
 * Tells the player a need is already full, using the same message with the item name. Item types 1
 * and 2 fall out of the switch and pass false to showToast; every other type passes true and
 * returns. With showMessage false nothing is shown.
 */
package com.quanevex.seasonslib.bird.activity;

	class NeedFullToastTask implements Runnable {
		final MainActivity activity;
		final boolean showMessage;
		final int itemType;
		final String itemName;

		NeedFullToastTask(MainActivity activity, boolean showMessage, int itemType,
				String itemName) {
			this.activity = activity;
			this.showMessage = showMessage;
			this.itemType = itemType;
			this.itemName = itemName;
		}

		@Override
		public void run() {
			if (this.showMessage) {
				switch (this.itemType) {
				default:
					new ToastHelper(this.activity)
							.showToast("You don't need any more " + this.itemName
									+ " now.", true);
					return;
				case 2:
				case 1:
				}
				new ToastHelper(this.activity)
						.showToast("You don't need any more " + this.itemName
								+ " now.", false);
			}
		}
	}
