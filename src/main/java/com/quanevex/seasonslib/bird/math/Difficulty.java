/*
 * Three levels; each question type maps them to its own operand ranges.
 */
package com.quanevex.seasonslib.bird.math;

public enum Difficulty
{
	EASY,

	NORMAL,

	HARD
}
