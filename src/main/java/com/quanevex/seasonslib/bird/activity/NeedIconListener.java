/*
 * Pulses a need icon when tapped while the help step is OFF or FINISH, and plays a double click.
 * Four 0.1-second modifiers run in turn, each started by the listener of the one before.
 */
package com.quanevex.seasonslib.bird.activity;

class NeedIconListener implements org.andengine.entity.f.e {
  final MainActivity host;
  final int buttonIndex;
  final ButtonSprite button;

  NeedIconListener(MainActivity paramMainActivity, int paramInt, ButtonSprite paramButton) {
    host = paramMainActivity;
    buttonIndex = paramInt;
    button = paramButton;
  }

  @Override
  public void a(org.andengine.entity.f.d paramD, float paramFloat1, float paramFloat2) {
    if (host.gameState.getLastHelpStep() != BirdState.OFF && host.gameState.getLastHelpStep() != BirdState.FINISH) {
      return;
    }
    // Pulse the button: grow, shrink, grow, shrink
    org.andengine.entity.a.o localO1 = new org.andengine.entity.a.o(0.1F, 1.1F, 1.0F);
    ButtonSprite localButton;
    // Index 1 pulses host.playButton rather than the stored button.
    if (buttonIndex == 1) {
      localButton = host.playButton;
    } else {
      localButton = button;
    }
    // Built from the last step back, since each listener needs the modifier it will start; localO1
    // has no listener, so the chain ends there.
    org.andengine.entity.a.o localO2 = new org.andengine.entity.a.o(0.1F, 1.0F, 1.1F, new NeedPulseSecondGrowListener(this, localButton, localO1));
    org.andengine.entity.a.o localO3 = new org.andengine.entity.a.o(0.1F, 1.1F, 1.0F, new NeedPulseShrinkListener(this, localButton, localO2));
    localButton.a(new org.andengine.entity.a.o(0.1F, 1.0F, 1.1F, new NeedPulseFirstGrowListener(this, localButton, localO3)));
    host.soundController.playDoubleClick(true);
  }
}
