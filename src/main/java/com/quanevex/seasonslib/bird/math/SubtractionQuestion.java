/*
 * Builds subtraction questions with non-negative answers. generate puts the larger operand first,
 * then gathers distractors from nearby values, the operands, their sum and a last-digit swap. It
 * shuffles them for the constructor, which formats the question and keeps the first three values
 * as choices.
 */
package com.quanevex.seasonslib.bird.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SubtractionQuestion extends Question
{
	private int	minuend;
	private int	subtrahend;

	public SubtractionQuestion(int minuend, int subtrahend, Difficulty difficulty, Integer[] loot)
	{
		this.minuend = minuend;
		this.subtrahend = subtrahend;
		this.difficulty = difficulty;
		this.question = String.format("%d - %d = ?", minuend, subtrahend);
		this.answer = String.valueOf(minuend - subtrahend);
		for (int i = 0; i < choices.length; i++)
			choices[i] = String.valueOf(loot[i]);
	}

	/**
	 * EASY gives 0 to 10, NORMAL 11 to 100 and HARD 101 to 1000, though generate only requests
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

	public static SubtractionQuestion generate(Difficulty difficulty)
	{
		int operand1 = 0, operand2 = 0;
		if (difficulty.equals(Difficulty.EASY))
		{
			operand1 = randomOperand(Difficulty.EASY);
			operand2 = randomOperand(Difficulty.EASY);
		}
		else if (difficulty.equals(Difficulty.NORMAL))
		{
			operand1 = randomOperand(Difficulty.NORMAL);
			operand2 = randomOperand(Difficulty.EASY);
			// The value is re-rolled only once, so 0 or 10 can still come back.
			if (operand2 == 0 || operand2 == 10) operand2 = randomOperand(Difficulty.EASY);
		}
		else if (difficulty.equals(Difficulty.HARD))
		{
			operand1 = randomOperand(Difficulty.NORMAL);
			operand2 = randomOperand(Difficulty.NORMAL);
		}

		if (operand1 < operand2)
		{
			int first = operand1;
			operand1 = operand2;
			operand2 = first;
		}

		int result = operand1 - operand2;

		// This is not positive only when both operands are 0, and in that case the distractor
		// becomes 4.
		int otheroperand = operand1 - operand2 / 2;
		if (otheroperand > 0) otheroperand = random.nextInt(otheroperand);
		else otheroperand = result + 4;
		Set<Integer> loot = new HashSet<Integer>();

		loot.add(result + 1);
		// A zero result gets result + 2 instead of result - 1.
		if (result - 1 < 0) loot.add(result + 2);
		else loot.add(result - 1);
		loot.add(otheroperand);
		loot.add(operand1);
		loot.add(operand2);

		// add variance by flipping last digits
		String valuestr = String.valueOf(result);
		String teststr = String.valueOf(otheroperand);
		char last = valuestr.charAt(valuestr.length() - 1);
		// Take 57 - 8: the result is 49, and otheroperand is drawn below 53, say 36, which gives
		// 39 and then 49 and 29. The 49 equals the answer and is dropped by the later removal.
		int nextval = Integer.parseInt(teststr.substring(0, teststr.length() - 1) + last);
		loot.add(nextval);

		if (nextval > 10)
		{
			loot.add(nextval + 10);
			loot.add(nextval - 10);
		}

		loot.add(operand1 + operand2);

		// fix dupes
		loot.remove(result);
		// result + 1 and the second near value always survive the removal, so the three values
		// added here guarantee at least three choices.
		if (loot.size() < 3)
		{
			loot.add(result + 3);
			loot.add(result - 3);
			loot.add(result + 4);
		}
		ArrayList<Integer> lootList = new ArrayList<Integer>(loot);
		Collections.shuffle(lootList);
		return new SubtractionQuestion(operand1, operand2, difficulty, lootList.toArray(new Integer[lootList.size()]));
	}
}
