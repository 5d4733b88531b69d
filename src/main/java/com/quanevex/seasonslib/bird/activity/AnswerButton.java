/*
 * Answer button touch handler: when g, j and i of the event are all false, it passes one
 * three-float set to a if f holds; otherwise it passes another set and reports answerIndex through
 * onAnswerClicked.
 */
package com.quanevex.seasonslib.bird.activity;

	class AnswerButton extends org.andengine.entity.c.a_2 {
		final MainActivity activity;
		final int answerIndex;

		AnswerButton(MainActivity activity, float x, float y,
				float width, float height, org.andengine.opengl.a.f manager,
				int answerIndex) {
			super(x, y, width, height, manager);
			this.activity = activity;
			this.answerIndex = answerIndex;
		}

		@Override
		public boolean a(org.andengine.input.a.a_2 touchEvent,
				float touchX, float touchY) {
			if ((!touchEvent.g()) && (!touchEvent.j())
					&& (!touchEvent.i())) {
				if (touchEvent.f()) {
					a(0.45703125F, 0.78125F, 0.86328125F);
				}
			} else {
				a(0.99609375F, 0.99609375F, 0.9921875F);
				this.activity.onAnswerClicked(this.answerIndex, this);
			}
			// Every touch is consumed, whichever branch ran.
			return true;
		}
	}
