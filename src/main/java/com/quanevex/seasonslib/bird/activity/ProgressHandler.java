package com.quanevex.seasonslib.bird.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Runs progress updates in order on this handler's looper; targetValue holds the target bar value,
 * which is total minus start.
 */
class ProgressHandler extends Handler
	{
	final MainActivity activity;
	
	private int targetValue;

	ProgressHandler(MainActivity activity)
		{
		this.activity=activity;
		}

	@Override
	public void handleMessage(Message msg)
		{
		super.handleMessage(msg);

		switch (msg.what)
			{
			// set the bar's range, then start stepping towards the target
			case 1:
				int maxValue=activity.gameState.getRequiredValue(0);
				activity.progressBar.setMaxValue(maxValue);
				targetValue=(int)activity.gameState.getBirdXp()-activity.gameState.getMaxXp();
				// Forwards the points from setProgress as the step count; the first step runs at
				// once.
				sendMessage(obtainMessage(2, msg.obj));
				break;

			// one animation step; msg.obj holds the steps left
			case 2:
				int oldValue=(int)activity.progressBar.getValue();
				// msg.obj must be an Integer; setProgress boxes its int.
				int steps=(Integer)msg.obj;

				if (oldValue==targetValue)
					break;

				int newValue;

				if (oldValue<targetValue)
					{
					// A count of 0 still moves one unit. For example, 5 steps from 10 towards 20
					// end at 15 after four 20 ms delays.
					newValue=oldValue+1;
					steps--;

					if (steps>0)
						sendMessageDelayed(obtainMessage(2, steps), 20);
					}
				else if (oldValue>targetValue)
					{
					newValue=targetValue;
					}
				else return;

				activity.progressBar.setValue(newValue);
				break;
				
			// jump straight to the current value
			case 3:
				activity.progressBar.setMaxValue(activity.gameState.getRequiredValue(0));
				targetValue=(int)activity.gameState.getBirdXp()-activity.gameState.getMaxXp();
				activity.progressBar.setValue(targetValue);
				break;
			}
		}

	public void setProgress(int points)
		{
		sendMessage(obtainMessage(1, points));
		}
		
		public void refresh()
		{
			sendEmptyMessage(3);
		}
	}
