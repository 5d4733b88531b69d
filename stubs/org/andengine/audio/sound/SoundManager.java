// Stand-in for AndEngine SoundManager (plain, plays nothing).
package org.andengine.audio.sound;

public class SoundManager {
}
