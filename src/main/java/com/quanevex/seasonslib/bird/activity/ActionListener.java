/*
 * Callback with a plain onAction and a variant that carries an int index.
 */
package com.quanevex.seasonslib.bird.activity;

public interface ActionListener {
	public void onAction();
	public void onAction(int index);
}
