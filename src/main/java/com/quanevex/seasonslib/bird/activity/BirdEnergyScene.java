package com.quanevex.seasonslib.bird.activity;

import android.os.Handler;
import android.os.SystemClock;

import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.andengine.util.modifier.IModifier;

/**
 * Shows the energy counter, the award rows and the game-complete panel.
 */
public class BirdEnergyScene {

	private org.andengine.entity.d.b.a_2 scene;
	private org.andengine.opengl.a.f bufferManager;

	private org.andengine.opengl.texture.b.b_2 tableTexture;
	private org.andengine.opengl.texture.b.c goldButtonTexture;
	private org.andengine.opengl.texture.b.c buttonTexture;
	private org.andengine.opengl.texture.b.b_2 medalTexture;

	private org.andengine.opengl.texture.b.b_2 numberTexture;
	private org.andengine.opengl.texture.b.b_2 clockTexture;
	private org.andengine.opengl.texture.b.b_2 panelTexture;
	private org.andengine.opengl.texture.b.b_2 mainPanelTexture;
	private org.andengine.opengl.font.a_2 smallFont;
	private org.andengine.opengl.font.a_2 titleFont;
	
	BirdDatabaseHelper energyTracker;

	ActionListener awardListener;
	/**
	 * This is set by updateEnergy and lowered by the countdown task.
	 */
	long timeRemaining;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so that
	 * thread must have a Looper. Every countdown tick runs on that thread.
	 */
	Handler handler = new Handler();

	org.andengine.entity.text.b_2 firstScoreText;
	org.andengine.entity.text.b_2 secondScoreText;
	private org.andengine.entity.text.b_2 timerText;
	org.andengine.entity.text.b_2 energyText;
	private org.andengine.entity.text.b_2 plusOneText;
	private org.andengine.entity.text.b_2 inText;

	private org.andengine.entity.text.b_2 completeText;

	private org.andengine.entity.text.b_2 timeTextOne;
	private org.andengine.entity.text.b_2 timeTextTwo;
	private org.andengine.entity.text.b_2 timeTextThree;
	private org.andengine.entity.text.b_2 timeTextFour;

	private org.andengine.entity.f.h firstMedal;
	private org.andengine.entity.f.h secondMedal;
	
	/**
	 * This is separate from handler, so removing the countdown task does not cancel pending score
	 * steps.
	 */
	private Handler delayHandler = new Handler();

	// this timer runs the countdown.
	private TimerTask countdownTask = new TimerTask() {
		@Override
		public void run() {
			// reschedule itself every second
			handler.postDelayed(this, 1000);
			// timeRemaining holds the milliseconds until the next heart. Each tick takes one
			// second off.
			timeRemaining -= 1000;

			
			// With under a second left, the hearts are counted again from the stored time, so a
			// heart that the difficulty menu's countdown has already added is not added twice.
			if(timeRemaining <1000) {
				updateEnergy();
			}
			
			updateCountdownText();
			
		}
	};

	/**
	 * Creates a new scene for visual feedback about user actions.
	 */
	protected void init(org.andengine.engine.a.a_2 engine,
			org.andengine.opengl.a.f bufferManager, org.andengine.entity.f.d parent, 
			ActionListener awardListener, org.andengine.opengl.texture.b.b_2 panelTexture, 
			org.andengine.opengl.font.a_2 smallFont, org.andengine.opengl.font.a_2 titleFont,
			org.andengine.opengl.texture.b.b_2 tableTexture, org.andengine.opengl.texture.b.c goldButtonTexture,
			org.andengine.opengl.texture.b.c buttonTexture,
			org.andengine.opengl.texture.b.b_2 medalTexture, org.andengine.opengl.texture.b.b_2 numberTexture,
			org.andengine.opengl.texture.b.b_2 clockTexture, org.andengine.opengl.texture.b.b_2 mainPanelTexture,
			BirdDatabaseHelper energyTracker) {

		// Every field must be set before createEnergyPanel and createCompletePanel run below, since
		// both read them. createEnergyPanel also starts the countdown ticks.
		this.energyTracker = energyTracker;
		this.clockTexture = clockTexture;
		this.numberTexture = numberTexture;
		this.medalTexture = medalTexture;
		this.smallFont = smallFont;
		this.titleFont = titleFont;
		this.panelTexture = panelTexture;
		this.mainPanelTexture = mainPanelTexture;
		
		this.tableTexture = tableTexture;
		this.goldButtonTexture = goldButtonTexture;
		this.buttonTexture = buttonTexture;
		
		this.bufferManager = bufferManager;
		scene = new org.andengine.entity.d.b.a_2(engine);

		this.awardListener = awardListener;


		scene.e(true);
		scene.a((org.andengine.entity.d.d) parent);
		// setting the back ground color of this layer
		scene.a(new org.andengine.entity.d.a.a_2(0.92f, 0.92f, 0.92f));

		// the energy panel
		final org.andengine.entity.f.h energyPanel = createEnergyPanel(9, "Hard",
				ScreenLayout.panelX, ScreenLayout.energyPanelY);
		scene.b((org.andengine.entity.b_2) energyPanel);
		
		// the game-complete panel
		final org.andengine.entity.c.a_2 completePanel = createCompletePanel();
		scene.b((org.andengine.entity.b_2) completePanel);

	}
	
	
	   /**
     * Creates the energy panel with the heart count and the countdown to the next heart,
     * then starts the countdown.
     * 
     * @param birdIndex - not used
     * @param title - not used
     * @param left - x position of the panel
     * @param top - y position of the panel
     * @return the new panel
     */
    private org.andengine.entity.f.h createEnergyPanel(int birdIndex, String title, float left, float top) {
    	final org.andengine.entity.f.h fullPanel = new org.andengine.entity.f.h(left, top, mainPanelTexture, bufferManager);
    	
    	
    	org.andengine.entity.f.h energy = new org.andengine.entity.f.h(ScreenLayout.energyIconX, ScreenLayout.energyIconY, numberTexture, bufferManager);
    	fullPanel.b(energy);
    	
    	clockIcon = new org.andengine.entity.f.h(ScreenLayout.clockIconX, ScreenLayout.clockIconY, numberTexture, bufferManager);
    	fullPanel.b(clockIcon);
    	plusIcon = new org.andengine.entity.f.h(ScreenLayout.plusIconX, ScreenLayout.plusIconY, clockTexture, bufferManager);
    	fullPanel.b(plusIcon);
    	
    	energyText = new org.andengine.entity.text.b_2(ScreenLayout.energyTextX, ScreenLayout.energyTextY, smallFont, energyTracker.getHearts()+"/5", ScreenLayout.panelTextOptions, bufferManager);
    	fullPanel.b(energyText);
    	plusOneText =  new org.andengine.entity.text.b_2(ScreenLayout.plusOneTextX, ScreenLayout.plusOneTextY, smallFont, "+1", ScreenLayout.panelTextOptions, bufferManager);
    	fullPanel.b(plusOneText);
    	
    	
    	inText =  new org.andengine.entity.text.b_2(ScreenLayout.inTextX, ScreenLayout.inTextY, smallFont, "in", ScreenLayout.panelTextOptions, bufferManager);
    	fullPanel.b(inText);
    	
    	timerText =  new org.andengine.entity.text.b_2(ScreenLayout.timerTextX, ScreenLayout.timerTextY, smallFont, "??:??", ScreenLayout.panelTextOptions, bufferManager);
    	
		// This must run after all six panel entities above exist, since showFull and showCountdown
		// touch each of them.
		updateEnergy();
    	// Now we make the countdown and start it.
		startCountdown();
	   fullPanel.b(timerText);
    	return fullPanel;
    }
    
    
    public void updateEnergy() {
		// Collect the energy value and the last time it was collected from the database helper.
		final int maxHearts = 5;	
		int hearts = energyTracker.getHearts();
		long heartsTime = energyTracker.getHeartsTime();
		

		// Get the new time
		final long currentTime = SystemClock.elapsedRealtime();

		// Ignore a stored time that lies in the future
		if (currentTime < heartsTime) {
			// SystemClock.elapsedRealtime restarts from zero at boot, so a time stored before a
			// reboot can be larger than now. Zeroing it sends this call to the else branch, which
			// stores now as the new base.
			heartsTime = 0;
		}

		// Calculate how much time has passed
		final long delta = currentTime - heartsTime;

		// Calculate the new time remaining
		timeRemaining = TimeUnit.MINUTES.toMillis(5) - delta %  TimeUnit.MINUTES.toMillis(5);

		// Check if a timestamp is available and that heart count isn't already at max
		if (heartsTime != 0 && hearts != maxHearts) {
			// Calculate how many hearts to add, without going over the max
			int heartsToAdd = (int) (delta / TimeUnit.MINUTES.toMillis(5));
			// Example: a delta of 750000 ms (12.5 min) gives 2 hearts to add, and timeRemaining
			// above is 300000 - 750000 % 300000 = 150000 ms (2:30). With 4 hearts stored, the add
			// is capped to 1.
			if (heartsToAdd + hearts >= maxHearts) {
				heartsToAdd = maxHearts - hearts;
			}

			if (heartsToAdd > 0) {
				// The base time moves on by the intervals added only. The time past them, and all
				// the time when none is added, keeps adding up toward the next heart.
				energyTracker.setHeartsTime(heartsTime + heartsToAdd * TimeUnit.MINUTES.toMillis(5));
			}

			// Store the updated data
			hearts = hearts + heartsToAdd;
			energyTracker.setHearts(hearts);
			if (hearts >= maxHearts) {
				showFull();
			} else {
				showCountdown();
			}

		} else {
			// Store the updated data
			energyTracker.setHeartsTime(currentTime);

			// Show the full state, or the countdown from now while hearts are below the max
			if (hearts >= maxHearts) {
				showFull();
			} else {
				timeRemaining = TimeUnit.MINUTES.toMillis(5);
				showCountdown();
			}
		}
	}
	
	
	
	private org.andengine.entity.f.h clockIcon;
	private org.andengine.entity.f.h plusIcon;
	
	 final void showCountdown() {
		 energyText.a(energyTracker.getHearts()+"/5");
		 plusOneText.a(true);
		 inText.a(true);
		 timerText.a(true);
		 clockIcon.a(true);
		 plusIcon.a(true);
		}

		/**
		 * Shows the full heart count and hides the countdown.
		 */
		final void showFull() {
			energyText.a("5/5");
			 plusOneText.a(false);
			 inText.a(false);
			 timerText.a(false);
			 clockIcon.a(false);
			 plusIcon.a(false);
		}

		/**
		 * This returns true until init has stored the energy tracker.
		 */
		public boolean isUnset() {
			if (energyTracker == null) {
				return true;
			} else {
				return false;
			}
		}

	/**
	 * Restarts the per-second countdown and refreshes its text.
	 */
	public void startCountdown(){
	
	if(handler!=null){
		// Removing the pending tick first keeps a single chain of ticks. Each chain reposts
		// itself, so two chains would take 2000 ms off timeRemaining every second.
		handler.removeCallbacks(countdownTask);
		handler.postDelayed(countdownTask, 1000);
	}
	updateCountdownText();
	}
    /**
     * Refreshes the countdown text
     */
    final void updateCountdownText() {
    	// Shows minutes and seconds, with the seconds not zero-padded: 272000 ms gives 4:32, and
    	// 61000 ms gives 1:1.
    	timerText.a((timeRemaining/1000)/60+":"+(timeRemaining/1000)%60);
    	}
	
	/**
	 * Creates an award row with its title, the reward and a button that calls the award listener.
	 * 
	 * @param index - the level passed to the award listener
	 * @param title - the row title
	 * @param left - x position of the row
	 * @param top - y position of the row
	 * @return the new row
	 */
	 private org.andengine.entity.f.h createAwardRow(final int index, String title, float left, float top) {
	    	final org.andengine.entity.f.h panel = new org.andengine.entity.f.h(left, top, panelTexture, bufferManager);
	    	
	    	// the row title
	    	org.andengine.entity.text.b_2 numText = new org.andengine.entity.text.b_2(ScreenLayout.rowTitleX,
	    			ScreenLayout.rowTitleY, titleFont, title, ScreenLayout.panelTextOptions, bufferManager);
	    	numText.a(6);
	    	panel.b(numText);
	    	
	    	org.andengine.entity.text.b_2 title2 = new org.andengine.entity.text.b_2(ScreenLayout.rowCaptionX,
	    			ScreenLayout.rowCaptionY, smallFont, "Award for each \ncorrect answer", ScreenLayout.panelTextOptions, bufferManager);
	    	title2.h(0.61f);
	    	panel.b(title2);
	    	
	    	org.andengine.entity.text.b_2 equateText = new org.andengine.entity.text.b_2(ScreenLayout.rowPlusX,
	    			ScreenLayout.rowPlusY, smallFont, "+", ScreenLayout.panelTextOptions, bufferManager);
	    	equateText.a(6);
	    	panel.b(equateText);
	    	
	    	
			// With no hearts left, the coin button below is chosen. The flag is stored and
			// recomputed every time a row is built.
			if (energyTracker.getHearts()>0){
				energyTracker.setStartWithCoins(false);
			} else {
				energyTracker.setStartWithCoins(true);
			}
			String numString = "1";

			// The reward grows by one step every five levels, using integer division. At level 12
			// the base is 1 + 12/5 = 3, so rows 7, 8 and 9 show 3, 6 and 9.
			String amountString = ""+(1*(1+(energyTracker.getLevel(0))/5));
			
	    	// Any index other than 8 or 9 keeps the single-step values.
	    	if(index==8){
	    		numString = "2";
	        	amountString = ""+(2*(1+(energyTracker.getLevel(0))/5));
	        }
	        
	        if(index==9){
	        	amountString = ""+(3*(1+(energyTracker.getLevel(0))/5));
	        	numString = "3";
	        }
	    	
	    if(numString.equals("0")){
	    	 org.andengine.entity.f.h tablePicture = new org.andengine.entity.f.h(ScreenLayout.rowIconX, ScreenLayout.rowSingleIconY, tableTexture, bufferManager);
	    	 panel.b(tablePicture);
	    	 
	  	    	org.andengine.entity.text.b_2 amountText = new org.andengine.entity.text.b_2(ScreenLayout.rowAmountX, 
	  	    			ScreenLayout.rowSingleAmountY, smallFont, amountString, ScreenLayout.panelTextOptions, bufferManager);
	  	    	panel.b(amountText);
	    	 
	    } else {
	    	 org.andengine.entity.f.h tablePicture = new org.andengine.entity.f.h(ScreenLayout.rowIconX, ScreenLayout.rowTableIconY, tableTexture, bufferManager);
	    	 panel.b(tablePicture);
	    	 
	    	 org.andengine.entity.f.h medalPicture = new org.andengine.entity.f.h(ScreenLayout.rowIconX, ScreenLayout.rowMedalIconY, medalTexture, bufferManager);
	    	 panel.b(medalPicture);
	 	    	
	 	    	org.andengine.entity.text.b_2 numText2 = new org.andengine.entity.text.b_2(ScreenLayout.rowAmountX, 
		    			ScreenLayout.rowCountY, smallFont, numString, ScreenLayout.panelTextOptions, bufferManager);
		    	org.andengine.entity.text.b_2 amountText = new org.andengine.entity.text.b_2(ScreenLayout.rowAmountX, 
		    			ScreenLayout.rowAmountY, smallFont, amountString, ScreenLayout.panelTextOptions, bufferManager);
	 	    	 panel.b(numText2);
		    	panel.b(amountText);
	    }
	    	
	    	if(energyTracker.getStartWithCoins()){
		    	// create a new button for the base panel.
		    	final ButtonSprite targetHit=new ButtonSprite(ScreenLayout.coinButtonX,
		    			ScreenLayout.coinButtonY, goldButtonTexture.a(0), goldButtonTexture.a(1), bufferManager);
		    	// Both buttons pass the same index to the listener; only the shown cost differs,
		    	// 150 here and 1 below.
		    	targetHit.a(new org.andengine.entity.f.e(){
					  @Override
					  public void a(org.andengine.entity.f.d pSprite,
							  float pTouchAreaLocalX, 
							  float pTouchAreaLocalY) {
						  
						// call back to the activity, passing the level
				    	awardListener.onAction(index);
						  }
					  });	    	
		    	
		    	panel.b(targetHit);
		    	
		    	// create text for the button now, and add its title.
		    	String costString = ""+150;
		    	org.andengine.entity.text.b_2 token = new org.andengine.entity.text.b_2(ScreenLayout.coinButtonCostX, 
		    			ScreenLayout.coinButtonCostY, smallFont, costString, ScreenLayout.panelTextOptions, bufferManager);
		    	
		    	
		    	panel.b(token);
		    	scene.a((org.andengine.entity.d.d)targetHit);
		    	
	    	} else {
	    		// create a new button for the base panel.
		    	final ButtonSprite targetHit=new ButtonSprite(ScreenLayout.buttonX,
		    			ScreenLayout.buttonY, buttonTexture.a(0), buttonTexture.a(1), bufferManager);
		    	targetHit.a(new org.andengine.entity.f.e(){
					  @Override
					  public void a(org.andengine.entity.f.d pSprite,
							  float pTouchAreaLocalX, 
							  float pTouchAreaLocalY) {
						  
						// call back to the activity, passing the level
				    	awardListener.onAction(index);
						  }
					  });	    	
		    	
		    	panel.b(targetHit);
		    	
		    	// create text for the button now, and add its title.
		    	String costString = ""+1;
		    	org.andengine.entity.text.b_2 token = new org.andengine.entity.text.b_2(ScreenLayout.buttonCostX, 
		    			ScreenLayout.buttonCostY, smallFont, costString, ScreenLayout.panelTextOptions, bufferManager);
		    	
		    	
		    	panel.b(token);
		    	scene.a((org.andengine.entity.d.d)targetHit);
	    	}
	    	return panel;
	    }
	
	/**
	 * Creates the game-complete panel with its result texts and the two medals.
	 * 
	 * @return the new panel
	 */
	private org.andengine.entity.c.a_2 createCompletePanel() {

    	final org.andengine.entity.c.a_2 panel = new org.andengine.entity.c.a_2(ScreenLayout.completePanelX,
    			ScreenLayout.completePanelY, ScreenLayout.completePanelWidth, ScreenLayout.completePanelHeight, bufferManager) {
    	};
    	panel.a(0.99609375f, 0.99609375f, 0.9921875f);
    	
    	completeText = new org.andengine.entity.text.b_2(ScreenLayout.completeTitleX,
    			ScreenLayout.completeTitleY, titleFont, "GAME COMPLETE!", ScreenLayout.completeTextOptions, bufferManager);
    	timeTextOne = new org.andengine.entity.text.b_2(ScreenLayout.completeTextOneX,
    			ScreenLayout.completeTextOneY, smallFont, "??:??", ScreenLayout.completeTextOptions, bufferManager);
    	timeTextTwo = new org.andengine.entity.text.b_2(ScreenLayout.completeTextTwoX,
    			ScreenLayout.completeTextTwoY, smallFont, "??:??", ScreenLayout.completeTextOptions, bufferManager);
    	timeTextThree = new org.andengine.entity.text.b_2(ScreenLayout.completeTextThreeX,
    			ScreenLayout.completeTextThreeY, smallFont, "??:??", ScreenLayout.completeTextOptions, bufferManager);
    	timeTextFour = new org.andengine.entity.text.b_2(ScreenLayout.completeTextFourX,
    			ScreenLayout.completeTextFourY, smallFont, "??:??", ScreenLayout.completeTextOptions, bufferManager);
    	firstScoreText = new org.andengine.entity.text.b_2(ScreenLayout.firstScoreX,
    			ScreenLayout.firstScoreY, smallFont, "??:??", ScreenLayout.completeTextOptions, bufferManager);
    	secondScoreText = new org.andengine.entity.text.b_2(ScreenLayout.secondScoreX,
    			ScreenLayout.secondScoreY, smallFont, "??:??", ScreenLayout.completeTextOptions, bufferManager);
    	// add the texts to the panel.
    	panel.b(completeText);
    	panel.b(timeTextOne);
    	panel.b(timeTextTwo);
    	panel.b(timeTextThree);
    	panel.b(timeTextFour);
    	panel.b(firstScoreText);
    	panel.b(secondScoreText);
    	
    	firstMedal = new org.andengine.entity.f.h(ScreenLayout.firstMedalX, ScreenLayout.firstMedalY, tableTexture, bufferManager);
    	panel.b(firstMedal);
    	secondMedal = new org.andengine.entity.f.h(ScreenLayout.secondMedalX, ScreenLayout.secondMedalY, medalTexture, bufferManager);
    	panel.b(secondMedal);
    	
    	return panel;
    }
    
    public void showResults(String mSuccess1text,
			String mSuccess2text, String mSuccess3text, int firstCoins,
			String mSuccess4text, int secondCoins) {

		timeTextOne.a(mSuccess1text);
		timeTextTwo.a(mSuccess2text);
		timeTextThree.a(mSuccess3text);
		timeTextFour.a(mSuccess4text);
		
		// now check how long the texts are
		if (mSuccess3text.length() < 16) {
			// Each shift is taken from the layout constant, not the current position, so repeated
			// calls do not add up. A length under 16 shifts left by height/12, and exactly 16
			// shifts by height/30; with a height of 600 that is 50 or 20. A length of 17 or more
			// leaves the position as it is.
			int offset = (int) (ScreenLayout.completePanelHeight / 12.0f);
			firstScoreText.a_(ScreenLayout.firstScoreX  - offset, ScreenLayout.firstScoreY);
			firstMedal.a_(ScreenLayout.firstMedalX - offset, ScreenLayout.firstMedalY );
		} else if (mSuccess3text.length() < 17) {
			int offset = (int) (ScreenLayout.completePanelHeight / 30.0f);
			firstScoreText.a_(ScreenLayout.firstScoreX  - offset, ScreenLayout.firstScoreY);
			firstMedal.a_(ScreenLayout.firstMedalX - offset, ScreenLayout.firstMedalY );
		}

		// The same rule applies to the second score and medal, driven by the fourth text.
		if (mSuccess4text.length() < 16) {
			int offset = (int) (ScreenLayout.completePanelHeight / 12.0f);
			secondScoreText.a_(ScreenLayout.secondScoreX  - offset, ScreenLayout.secondScoreY);
			secondMedal.a_(ScreenLayout.secondMedalX  - offset, ScreenLayout.secondMedalY );
		} else if (mSuccess4text.length() < 17) {
			int offset = (int) (ScreenLayout.completePanelHeight / 30.0f);
			secondScoreText.a_(ScreenLayout.secondScoreX  - offset, ScreenLayout.secondScoreY);
			secondMedal.a_(ScreenLayout.secondMedalX  - offset, ScreenLayout.secondMedalY );
		}
		
		
		// count the scores up in five steps
		final int firstScore =  firstCoins;
		final int secondScore =  secondCoins;
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
			// Multiplying before dividing spreads the steps under integer division: 7 coins show
			// 1, 2, 4, 5 and then 7. The steps are timed from this call, 100 ms apart.
			firstScoreText.a(""+ (firstScore )/5);
			secondScoreText.a(""+ (secondScore)/5);
			}
		}, 100);
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
			firstScoreText.a(""+ (firstScore*2)/5);
			secondScoreText.a(""+ (secondScore*2)/5);
			}
		}, 200);
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
			firstScoreText.a(""+ (firstScore*3)/5);
			secondScoreText.a(""+ (secondScore*3)/5);
			}
		}, 300);
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
			firstScoreText.a(""+ (firstScore*4)/5);
			secondScoreText.a(""+ (secondScore*4)/5);
			}
		}, 400);
		delayHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
			firstScoreText.a(""+ firstScore);
			secondScoreText.a(""+ secondScore);
			}
		}, 500);
	}
    
    private org.andengine.entity.f.h easyOption;
    private org.andengine.entity.f.h normalOption;
    private org.andengine.entity.f.h hardOption;
    /**
     * Restarts the countdown and adds the three award rows to the scene.
     */
    public void refreshOptions(){
    	// The round just played has used a heart since the panel was built.
    	updateEnergy();
    	startCountdown();
    	if(easyOption!=null){
	    	forgetButtons(easyOption);
	    	easyOption.C();
			easyOption.B();
    	}
    	if(normalOption!=null){
	    	forgetButtons(normalOption);
	    	normalOption.C();
	    	normalOption.B();
    	}
    	if(hardOption!=null){
	    	forgetButtons(hardOption);
	    	hardOption.C();
	    	hardOption.B();
    	}
		
    	// The button kind on each row is fixed from the heart count at build time, so rows are
    	// rebuilt here to match it. Indexes 7, 8 and 9 pick reward multipliers 1, 2 and 3.
    	final org.andengine.entity.f.h easyPanel = createAwardRow(7, "Easy",
		    	 ScreenLayout.panelX,  (ScreenLayout.easyRowY+ScreenLayout.rowOffsetY));
		    scene.b((org.andengine.entity.b_2) easyPanel);
		    easyOption = easyPanel;
		    final org.andengine.entity.f.h normalPanel = createAwardRow(8, "Normal",
			    	 ScreenLayout.panelX,  (ScreenLayout.normalRowY+ScreenLayout.rowOffsetY));
			    scene.b((org.andengine.entity.b_2) normalPanel);
			    normalOption = normalPanel;
		     final org.andengine.entity.f.h hardPanel = createAwardRow(9, "Hard",
			    	 ScreenLayout.panelX,  (ScreenLayout.hardRowY+ScreenLayout.rowOffsetY));
			    scene.b((org.andengine.entity.b_2) hardPanel);
			    hardOption = hardPanel;
			
		   
    }
    
	/**
	 * Unregisters the row's button along with the row, so the detached button cannot start a game.
	 */
	private void forgetButtons(org.andengine.entity.f.h row) {
		for (int i = 0; i < row.A(); i++) {
			scene.b((org.andengine.entity.d.d) row.c(i));
		}
	}

	/**
	 * 
	 * @return Returns the current scene.
	 */
	public org.andengine.entity.d.e getScene() {
		return scene;
	}
	
	
	/**
	 * Moves a copy of the first medal into position, plays an animation, then calls the listener
	 * @param listener - called with the moved sprite when the move is done
	 */
	public void playLeftAward(final TouchListener listener) {
		
		int verticalOffset = 0;
		float scaleUp = 1.1f;
		org.andengine.entity.a.a_2 prepareScale =  new org.andengine.entity.a.a_2(scaleUp, 1,  0.6f);
	
		// Panel position plus medal offset puts the copy over the unshifted firstMedal. startX and
		// startY are kept for the reset once the move ends.
		final org.andengine.entity.f.h nextButton = new org.andengine.entity.f.h(ScreenLayout.completePanelX + ScreenLayout.firstMedalX, ScreenLayout.completePanelY + ScreenLayout.firstMedalY, tableTexture, bufferManager); 
		
		scene.b((org.andengine.entity.b_2) nextButton);
		final float startX = nextButton.u();
		final float startY = nextButton.v();
		 
		// The end point is a fifth of a cell less than the award target in both axes: with a
		// cellWidth of 100, x ends at offsetX + awardTargetX - 20. verticalOffset is 0 and adds
		// nothing.
		final org.andengine.entity.a.k nextMoveMod = new org.andengine.entity.a.k(1.0f,startX,
				ScreenLayout.offsetX + ScreenLayout.awardTargetX - ScreenLayout.cellWidth/5.0f + verticalOffset,startY, 
				ScreenLayout.offsetY + ScreenLayout.awardTargetY - ScreenLayout.cellHeight/5.0f+ verticalOffset);
		
	
			final org.andengine.entity.a.o  spinModifier = 
					new org.andengine.entity.a.o(0.35f,1.2f,0.3f,
							new org.andengine.entity.a.i(){

								@Override
								public void a(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									// hide the sprite and put it back at its start
									nextButton.a(false);
							    	nextButton.i(1.0f);
							    	nextButton.e(startX);
									nextButton.f(startY);
								}

								@Override
								public void b(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
								}
							});
			
			final org.andengine.entity.a.o  pauseModifier = 
					new org.andengine.entity.a.o(0.4f,2.4f,0.666f,
							new org.andengine.entity.a.i(){

								@Override
								public void a(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									
								}

								@Override
								public void b(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									
								}
							});
			final org.andengine.entity.a.o  fadeModifier = 
					new org.andengine.entity.a.o(0.55f,1.0f,2.4f,
							new org.andengine.entity.a.i(){

								@Override
								public void a(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									nextButton.a(pauseModifier);
								}

								@Override
								public void b(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									
								}
							});
			// assign the modifier a listener
			nextMoveMod.a(new org.andengine.entity.a.i(){

				@Override
				public void a(
						IModifier<org.andengine.entity.b_2> pModifier,
						org.andengine.entity.b_2 pItem) {
					// hide the sprite, put it back at its start and notify the listener
					nextButton.a(false);
			    	nextButton.i(1.0f);
			    	nextButton.e(startX);
					nextButton.f(startY);
					

					// The copy is already hidden and back at its start when the listener gets it,
					// so the listener cannot read the end position from it.
					listener.onTouch(nextButton);
				}

				@Override
				public void b(
						IModifier<org.andengine.entity.b_2> pModifier,
						org.andengine.entity.b_2 pItem) {
					// Here the copy is shown and fadeModifier is attached; fadeModifier attaches
					// pauseModifier in turn, so they run as a chain on the copy.
					nextButton.a(true);
					nextButton.a(fadeModifier);
				}
			});
			
			nextButton.a(nextMoveMod);
	}
	
	/**
	 * Moves a copy of the second medal into position, plays an animation, then calls the listener
	 * @param listener - called with the moved sprite when the move is done
	 */
	public void playRightAward(final TouchListener listener) {
		
		int verticalOffset = 0;
		float scaleUp = 1.1f;
		org.andengine.entity.a.a_2 prepareScale =  new org.andengine.entity.a.a_2(scaleUp, 1,  0.6f);
	
		final org.andengine.entity.f.h nextButton = new org.andengine.entity.f.h(ScreenLayout.completePanelX + ScreenLayout.secondMedalX, ScreenLayout.completePanelY + ScreenLayout.secondMedalY, medalTexture, bufferManager); 
		
		scene.b((org.andengine.entity.b_2) nextButton);
		final float startX = nextButton.u();
		final float startY = nextButton.v();
		 
		// The end point lies 79/20 = 3.95 cells along x and 32/20 = 1.6 cells along y from the
		// award target; with a cellWidth of 100 that is 395 on x.
		final org.andengine.entity.a.k nextMoveMod = new org.andengine.entity.a.k(1.0f,startX,
				ScreenLayout.offsetX + ScreenLayout.awardTargetX + ScreenLayout.cellWidth*79.0f/20.0f + verticalOffset,startY, 
				ScreenLayout.offsetY + ScreenLayout.awardTargetY + ScreenLayout.cellHeight*32.0f/20.0f + verticalOffset);
		
	
			final org.andengine.entity.a.o  spinModifier = 
					new org.andengine.entity.a.o(0.35f,1.2f,0.3f,
							new org.andengine.entity.a.i(){

								@Override
								public void a(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									// hide the sprite and put it back at its start
									nextButton.a(false);
							    	nextButton.i(1.0f);
							    	nextButton.e(startX);
									nextButton.f(startY);
								}

								@Override
								public void b(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
								}
							});
			
			final org.andengine.entity.a.o  pauseModifier = 
					new org.andengine.entity.a.o(0.4f,2.4f,0.666f,
							new org.andengine.entity.a.i(){

								@Override
								public void a(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									
								}

								@Override
								public void b(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									
								}
							});
			final org.andengine.entity.a.o  fadeModifier = 
					new org.andengine.entity.a.o(0.55f,1.0f,2.4f,
							new org.andengine.entity.a.i(){

								@Override
								public void a(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									nextButton.a(pauseModifier);
								}

								@Override
								public void b(
										IModifier<org.andengine.entity.b_2> pModifier,
										org.andengine.entity.b_2 pItem) {
									
								}
							});
			// assign the modifier a listener
			nextMoveMod.a(new org.andengine.entity.a.i(){

				@Override
				public void a(
						IModifier<org.andengine.entity.b_2> pModifier,
						org.andengine.entity.b_2 pItem) {
					// hide the sprite, put it back at its start and notify the listener
					nextButton.a(false);
			    	nextButton.i(1.0f);
			    	nextButton.e(startX);
					nextButton.f(startY);
					

					// This uses the same chain and the same reset-before-notify order as
					// playLeftAward.
					listener.onTouch(nextButton);
				}

				@Override
				public void b(
						IModifier<org.andengine.entity.b_2> pModifier,
						org.andengine.entity.b_2 pItem) {
					nextButton.a(true);
					nextButton.a(fadeModifier);
				}
			});
			
			nextButton.a(nextMoveMod);
	}
	
	
	
	/**
     * Call this when the player leaves this engine.
     * Stops the countdown; when final, also drops the handler and the award listener.
     */
    public void release(final boolean isFinal){
    	// Callbacks must be removed before the handler is dropped. Once handler is null, the
    	// pending tick can no longer be cancelled through it.
    	if(handler!=null)handler.removeCallbacks(countdownTask);
    	
    	if(isFinal){
    		// With handler null, startCountdown no longer posts ticks but still refreshes the
    		// timer text.
    		handler=null;
    		awardListener = null;
    	}
    }
    
}
