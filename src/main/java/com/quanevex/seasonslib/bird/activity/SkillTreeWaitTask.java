package com.quanevex.seasonslib.bird.activity;

import android.app.ProgressDialog;

import com.quanevex.seasonslib.StyleIds;

class SkillTreeWaitTask implements Runnable {
  final UpgradesButtonListener outer;

  SkillTreeWaitTask(UpgradesButtonListener listener) {
    outer = listener;
  }
  
  @Override
  public void run() {
    // Same non-cancelable waiting dialog as CoinShopWaitTask, but this transition callback
    // opens the skill tree instead of the coin shop.
    outer.host.progressDialog = new ProgressDialog(outer.host, StyleIds.progressDialogTheme);
    outer.host.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    outer.host.progressDialog.setCancelable(false);
    outer.host.progressDialog.show();
    outer.host.showTransition(new OpenSkillTreeListener(this));
  }
}
