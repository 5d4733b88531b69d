/*
 * Builds multiplication questions. generate draws two operands and gathers wrong products one
 * operand-step away from the answer, plus one random value lying between them. The constructor
 * formats the question and keeps the first three shuffled values as choices.
 */
package com.quanevex.seasonslib.bird.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;

public class MultiplicationQuestion extends Question
{
	private int	multiplicand;
	private int	multiplier;

	public MultiplicationQuestion(int multiplicand, int multiplier, Difficulty difficulty, Integer[] loot)
	{
		this.multiplicand = multiplicand;
		this.multiplier = multiplier;
		this.difficulty = difficulty;
		this.question = String.format("%d * %d = ?", multiplicand, multiplier);
		this.answer = String.valueOf(multiplicand * multiplier);
		for (int i = 0; i < choices.length; i++)
			choices[i] = String.valueOf(loot[i]);
	}

	/**
	 * EASY gives 0 to 5, NORMAL 3 to 10 and HARD 11 to 20.
	 */
	private static int randomOperand(Difficulty difficulty)
	{
		int operand = 0;
		switch (difficulty)
		{
			case EASY:
				operand = random.nextInt(6);
				break;
			case NORMAL:
				operand = random.nextInt(8) + 3;
				break;
			case HARD:
				operand = random.nextInt(10) + 11;
				break;
		}
		return operand;
	}

	public static MultiplicationQuestion generate(Difficulty difficulty)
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
			operand2 = randomOperand(Difficulty.NORMAL);
		}
		else if (difficulty.equals(Difficulty.HARD))
		{
			operand1 = randomOperand(Difficulty.NORMAL);
			operand2 = randomOperand(Difficulty.HARD);
		}

		int result = operand1 * operand2;

		TreeSet<Integer> loot = new TreeSet<Integer>();

		loot.add(result + operand1);
		loot.add(result - operand1);
		loot.add(result + operand2);
		loot.add(result - operand2);
		int max = loot.last();
		int min = loot.first();
		// fake falls strictly between min and max. For 3 * 4 the set is 8, 9, 15 and 16, so fake
		// is drawn from 9 to 15, and a draw of 12 becomes 11 or 13.
		int range = (max - min) - 1;
		if (range <= 0) range = 1;
		int fake = min + 1 + random.nextInt(range);
		if (fake == result) fake = result + (random.nextBoolean() ? 1 : -1);
		loot.add(fake);
		loot.remove(result);
		// When both operands are 0, the set holds only 0 and 1 before the removal, leaving just 1,
		// so the four fixed offsets are needed to reach three choices.
		if (loot.size() < 3)
		{
			loot.add(result + 10);
			loot.add(result - 10);
			loot.add(result + 2);
			loot.add(result - 2);
		}

		ArrayList<Integer> lootList = new ArrayList<Integer>(loot);
		Collections.shuffle(lootList);
		return new MultiplicationQuestion(operand1, operand2, difficulty, lootList.toArray(new Integer[lootList.size()]));
	}
}
