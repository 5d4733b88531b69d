/*
 * Lists twelve constants, and each one holds a fixed string in the private command field. The
 * strings are plain text naming scene-setting calls. Nothing in the enum parses or runs them, and
 * the constructor only stores them.
 */
package com.quanevex.seasonslib.bird.activity;

public enum SceneType {
	MAIN("scene"), UPGRADE("scene.setChildScene(mShopSceneHelper.getShopScene()"), UPGRADE_CONFIRM(
			"shopScene.setChildScene(mUpgradeSceneHelper.getConfirmUpgradeScene()"), SETTINGS(
			"scene.setChildScene(mSettingsHelper.getSettingsScene()"), INAPPS(
			"scene.setChildScene(mShopDialogHelper.getShopDialogScene()"), GAME("scene.setChildScene(gameScene, "), GAME_START(
			"scene.setChildScene(mGameLevelSelectHelper.getLevelSelectScene(),"), GAME_FINISH(
			"scene.setChildScene(mGameFinishLevelSelectHelper.getLevelSelectScene()"), NOTIFICATION_BONUS(
			"scene.setChildScene(mDialogNotificationHelper.getConfirmUpgradeScene()"), NOTIFICATION_LEVEL(
			"scene.setChildScene(mDialogLevelHelper.getConfirmUpgradeScene()"), NOTIFICATION_PUNISH(
			"scene.setChildScene(mDialogPunish.getConfirmUpgradeScene()"), RATE_US(
			"scene.setChildScene(mRateUsDialogHelper.getConfirmUpgradeScene()");

	/**
	 * Set once per constant from the literal in its declaration and not changed afterwards in this
	 * enum.
	 */
	private String command;

	private SceneType(String command) {
		this.command = command;
	}
}
