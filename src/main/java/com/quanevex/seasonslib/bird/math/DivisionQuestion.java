/*
 * Builds division questions that always come out exact. generate multiplies two random operands
 * and shows their product divided by one of them, so the other operand is the answer. Distractors
 * are built around that answer. The constructor formats the question and keeps the first three
 * shuffled values as choices.
 */
package com.quanevex.seasonslib.bird.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DivisionQuestion extends Question
{
	private int	dividend;
	private int	divisor;

	public DivisionQuestion(int dividend, int divisor, Difficulty difficulty, Integer[] loot)
	{
		this.dividend = dividend;
		this.divisor = divisor;
		this.difficulty = difficulty;
		this.question = String.format("%d / %d = ?", dividend, divisor);
		this.answer = String.valueOf(dividend / divisor);
		for (int i = 0; i < 3; i++)
			choices[i] = String.valueOf(loot[i]);

	}

	/**
	 * EASY gives 1 to 5, NORMAL 3 to 10 and HARD 11 to 20, so the divisor is never zero.
	 */
	private static int randomOperand(Difficulty difficulty)
	{
		int operand = 0;
		switch (difficulty)
		{
			case EASY:
				operand = random.nextInt(5) + 1;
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

	public static DivisionQuestion generate(Difficulty difficulty)
	{
		int operand1 = 0, operand2 = 0;
		if (difficulty.equals(Difficulty.EASY))
		{
			operand1 = DivisionQuestion.randomOperand(Difficulty.EASY);
			operand2 = DivisionQuestion.randomOperand(Difficulty.EASY);
		}
		else if (difficulty.equals(Difficulty.NORMAL))
		{
			operand1 = DivisionQuestion.randomOperand(Difficulty.NORMAL);
			operand2 = DivisionQuestion.randomOperand(Difficulty.NORMAL);
		}
		else if (difficulty.equals(Difficulty.HARD))
		{
			operand1 = DivisionQuestion.randomOperand(Difficulty.NORMAL);
			operand2 = DivisionQuestion.randomOperand(Difficulty.HARD);
		}

		int result = operand1 * operand2;

		// After the optional swap, operand1 is the divisor and operand2 is the quotient. For
		// example, 4 and 7 left unswapped give the question 28 / 4 with the answer 7.
		if (random.nextBoolean())
		{
			int first = operand1;
			operand1 = operand2;
			operand2 = first;
		}

		Set<Integer> loot = new HashSet<Integer>();

		loot.add(operand2 + 1);
		loot.add(operand2 - 1);
		loot.add(random.nextInt(result + 1));

		// Adds near misses 5, 3 or 2 away from the answer, using the first of those steps that
		// divides it evenly.
		if (operand2 % 5 == 0)
		{
			loot.add(operand2 + 5);
			loot.add(operand2 - 5);
		}
		else if (operand2 % 3 == 0)
		{
			loot.add(operand2 + 3);
			loot.add(operand2 - 3);
		}
		else if (operand2 % 2 == 0)
		{
			loot.add(operand2 + 2);
			loot.add(operand2 - 2);
		}

		loot.remove(operand2);
		// operand2 + 1 and operand2 - 1 remain after the answer is removed, and the values added
		// here differ from both, so at least three choices remain.
		if (loot.size() < 3)
		{
			if (operand2 == 0) loot.add(operand2 * 2);
			else loot.add(operand2 + 4);
			loot.add(operand2 + 10);
		}
		ArrayList<Integer> lootList = new ArrayList<Integer>(loot);
		Collections.shuffle(lootList);
		return new DivisionQuestion(result, operand1, difficulty, lootList.toArray(new Integer[lootList.size()]));
	}
}
