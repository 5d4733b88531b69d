// Stand-in for AndEngine MusicManager (plain, plays nothing).
package org.andengine.audio.music;

public class c {
}
