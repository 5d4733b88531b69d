/*
 * Drives a score gauge from prevScore towards prevScore + scoreStep, capped at maxScore. When the
 * interface's a() arrives, onFinished splits the gain into tenths and posts ten tasks on
 * mainHandler 40 ms apart: nine MeterTick tasks set intermediate values, and MeterLastTickTask
 * sets the exact end value and clears meterFilling.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

	class MeterFillListener implements org.andengine.entity.a.i {
		final MainActivity activity;
		final int prevScore;
		final int scoreStep;
		final int maxScore;
		final ScoreBar gauge;
		final org.andengine.entity.text.b_2 label;
		final org.andengine.entity.a.a_2 onPlusOne;

		MeterFillListener(MainActivity activity, int prevScore, int scoreStep,
				int maxScore, ScoreBar gauge,
				org.andengine.entity.text.b_2 label,
				org.andengine.entity.a.a_2 onPlusOne) {
			this.activity = activity;
			this.prevScore = prevScore;
			this.scoreStep = scoreStep;
			this.maxScore = maxScore;
			this.gauge = gauge;
			this.label = label;
			this.onPlusOne = onPlusOne;
		}

		/**
		 * The raw interface methods cast the entity and forward: a() to onFinished, b() to the
		 * empty onStarted.
		 */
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
			// the gauge is filled in ten steps, capped at the maximum score
			int step;
			// Example: prevScore 50, scoreStep 30, maxScore 60 gives step 1, so the ticks show 51
			// to 59 and the last shows 60; an uncapped scoreStep of 25 truncates to step 2,
			// reaching 68 before the jump to 75.
			if (this.prevScore + this.scoreStep > this.maxScore) {
				step = (this.maxScore - this.prevScore) / 10;
			} else {
				step = this.scoreStep / 10;
			}
			this.gauge.setValue(this.prevScore);
			this.activity.mainHandler.postDelayed(
					new MeterTick1Task(this, step), 40L);
			this.activity.mainHandler.postDelayed(
					new MeterTick2Task(this, step), 80L);
			this.activity.mainHandler.postDelayed(
					new MeterTick3Task(this, step), 120L);
			this.activity.mainHandler.postDelayed(
					new MeterTick4Task(this, step), 160L);
			this.activity.mainHandler.postDelayed(
					new MeterTick5Task(this, step), 200L);
			this.activity.mainHandler.postDelayed(
					new MeterTick6Task(this, step), 240L);
			this.activity.mainHandler.postDelayed(
					new MeterTick7Task(this, step), 280L);
			this.activity.mainHandler.postDelayed(
					new MeterTick8Task(this, step), 320L);
			this.activity.mainHandler.postDelayed(
					new MeterTick9Task(this, step), 360L);
			this.activity.mainHandler.postDelayed(
					new MeterLastTickTask(this), 400L);
			// label.a(onPlusOne) runs at once, not after the ticks.
			this.label.a(this.onPlusOne);
		}
	}
