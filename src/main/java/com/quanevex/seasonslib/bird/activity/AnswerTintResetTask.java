/*
 * Runnable that passes button the same three floats AnswerButton passes when it reports an answer;
 * a null button is skipped.
 */
package com.quanevex.seasonslib.bird.activity;

	class AnswerTintResetTask implements Runnable {
		final MainActivity activity;
		final org.andengine.entity.c.a_2 button;

		AnswerTintResetTask(MainActivity activity, org.andengine.entity.c.a_2 button) {
			this.activity = activity;
			this.button = button;
		}

		@Override
		public void run() {
			if (this.button != null) {
				this.button.a(0.99609375F, 0.99609375F, 0.9921875F);
			}
		}
	}
