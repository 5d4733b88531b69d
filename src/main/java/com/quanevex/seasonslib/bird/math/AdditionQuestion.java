/*
 * Builds multiple-choice addition questions. generate draws two operands for the difficulty and
 * collects wrong answers near the sum into a set. It then shuffles them and passes them to the
 * constructor, which formats the question, computes the answer and keeps the first three values as
 * choices. The random source is the one shared through Question.
 */
package com.quanevex.seasonslib.bird.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AdditionQuestion extends Question
{

	/**
	 * loot must hold at least three values, one for each slot of the inherited three-element
	 * choices array; any further values are ignored.
	 */
	public AdditionQuestion(int addend1, int addend2, Difficulty difficulty, Integer[] loot)
	{
		this.difficulty = difficulty;
		this.question = String.format("%d + %d = ?", addend1, addend2);
		this.answer = String.valueOf(addend1 + addend2);
		for (int i = 0; i < choices.length; i++)
			choices[i] = String.valueOf(loot[i]);
	}

	/**
	 * EASY gives 0 to 10, NORMAL 11 to 100 and HARD 101 to 1000; generate itself only requests
	 * EASY and NORMAL.
	 */
	private static int randomOperand(Difficulty difficulty)
	{
		int operand = 0;
		switch (difficulty)
		{
			case EASY:
				operand = random.nextInt(11);
				break;
			case NORMAL:
				operand = random.nextInt(90) + 11;
				break;
			case HARD:
				operand = random.nextInt(900) + 101;
				break;
		}
		return operand;
	}

	public static AdditionQuestion generate(Difficulty difficulty)
	{
		int operand1 = 0, operand2 = 0;
		if (difficulty.equals(Difficulty.EASY))
		{
			operand1 = AdditionQuestion.randomOperand(Difficulty.EASY);
			operand2 = AdditionQuestion.randomOperand(Difficulty.EASY);
		}
		else if (difficulty.equals(Difficulty.NORMAL))
		{
			operand1 = AdditionQuestion.randomOperand(Difficulty.NORMAL);
			operand2 = AdditionQuestion.randomOperand(Difficulty.EASY);
			// The value is re-rolled only once, so operand2 can still end up as 0 or 10.
			if (operand2 == 0 || operand2 == 10) operand2 = AdditionQuestion.randomOperand(Difficulty.EASY);
		}
		else if (difficulty.equals(Difficulty.HARD))
		{
			operand1 = AdditionQuestion.randomOperand(Difficulty.NORMAL);
			operand2 = AdditionQuestion.randomOperand(Difficulty.NORMAL);
		}

		int result = operand1 + operand2;

		Set<Integer> loot = new HashSet<Integer>();

		loot.add(result + 1);
		loot.add(result - 1);
		// This draws a value from operand2 up to operand2 + 2 * operand1, which then seeds the
		// last-digit distractor.
		int otheroperand = operand2 + random.nextInt(operand1 * 2 + 1);
		loot.add(otheroperand);

		// add variance by flipping last digits
		String valuestr = String.valueOf(result);
		String teststr = String.valueOf(otheroperand);
		char last = valuestr.charAt(valuestr.length() - 1);
		// Keeps the leading digits of otheroperand and puts the sum's last digit after them: a sum
		// of 47 with otheroperand 83 gives 87. A one-digit otheroperand leaves only the sum's last
		// digit.
		int nextval = Integer.parseInt(teststr.substring(0, teststr.length() - 1) + last);
		loot.add(nextval);

		if (nextval > 10)
		{
			loot.add(nextval + 10);
			loot.add(nextval - 10);
		}

		loot.add(Math.abs(operand1 - operand2));

		// fix dupes
		loot.remove(result);
		// result + 1 and result - 1 always survive the removal, so at least two values remain, and
		// this branch lifts the count to three or more.
		if (loot.size() < 3)
		{
			loot.add(result + 2);
			loot.add(result - 2);
			loot.add(result * 2);
			// A zero result doubles to itself, so the answer is taken out again.
			loot.remove(result);
		}
		ArrayList<Integer> lootList = new ArrayList<Integer>(loot);
		Collections.shuffle(lootList);
		return new AdditionQuestion(operand1, operand2, difficulty, lootList.toArray(new Integer[lootList.size()]));
	}
}
