/*
 * Shared base for the question types: it holds one static Random, the question and answer text,
 * and a three-slot choices array that subclasses fill and getChoices returns directly.
 */
package com.quanevex.seasonslib.bird.math;

import java.util.Random;

public class Question
{

	protected static Random				random	= new Random();

	protected String					question;
	protected String					answer;
	protected Difficulty				difficulty;
	protected String[]					choices	= new String[3];

	public String getQuestion()
	{
		return question;
	}

	public String getAnswer()
	{
		return answer;
	}

	public String[] getChoices()
	{
		return choices;
	}

}
