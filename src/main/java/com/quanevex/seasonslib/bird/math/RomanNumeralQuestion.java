/*
 * Builds questions that convert between a number and its roman numeral, in the direction chosen by
 * displayNumber. generate picks a number and collects distractor numbers from several digit
 * tweaks, then trims them to exactly three. The constructor shows the distractors either as plain
 * numbers or, through toRoman, as numerals.
 */
package com.quanevex.seasonslib.bird.math;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

public class RomanNumeralQuestion extends Question
{
	// map for possible values
	private static final TreeMap<Integer, String>	numerals	= new TreeMap<Integer, String>();
	/**
	 * The subtractive pairs such as 900 and 4 are included so that toRoman can work greedily from
	 * the largest value down.
	 */
	static
	{
		numerals.put(1000, "M");
		numerals.put(900, "CM");
		numerals.put(500, "D");
		numerals.put(400, "CD");
		numerals.put(100, "C");
		numerals.put(90, "XC");
		numerals.put(50, "L");
		numerals.put(40, "XL");
		numerals.put(10, "X");
		numerals.put(9, "IX");
		numerals.put(5, "V");
		numerals.put(4, "IV");
		numerals.put(1, "I");
	}

	public RomanNumeralQuestion(String romanNum, int number, Integer[] loot, boolean displayNumber)
	{
		if (displayNumber) // question is the number, choices are numerals
		{
			this.question = String.valueOf(number);
			this.answer = romanNum;
			for (int i = 0; i < loot.length; i++)
				choices[i] = RomanNumeralQuestion.toRoman(loot[i]);
		}
		else
		// question is the numeral, choices are numbers
		{
			this.question = romanNum;
			this.answer = String.valueOf(number);
			for (int i = 0; i < loot.length; i++)
				choices[i] = String.valueOf(loot[i]);
		}
	}

	/**
	 * Works recursively, taking the largest key not above number each time: 44 takes XL, then 4
	 * takes IV, giving XLIV. number must be at least 1, because floorKey returns null below the
	 * smallest key.
	 */
	public static final String toRoman(int number)
	{
		int l = numerals.floorKey(number);
		if (number == l)
			return numerals.get(number);
		return numerals.get(l) + toRoman(number - l);
	}

	private static int randomValue(Difficulty diff)
	{
		int val = 0;
		switch (diff)
		{
			case EASY:
				val = random.nextInt(13) + 1;
				break;
			case NORMAL:
				val = random.nextInt(89) + 1;
				break;
			case HARD:
				val = random.nextInt(399) + 1;
				break;
		}

		// correct for bad values
		if (val == 1) val++;

		return val;
	}

	/**
	 * Builds a question converting between a number and its roman numeral.
	 */
	public static RomanNumeralQuestion generate(Difficulty difficulty, boolean displayNumber)
	{
		// generate question
		int number = randomValue(difficulty);
		String roman = RomanNumeralQuestion.toRoman(number);

		// generate loot
		Set<Integer> loot = new HashSet<Integer>();

		// add new values
		loot.add(number);
		loot.add(randomValue(difficulty));
		loot.add(number + (random.nextBoolean() ? 1 : -1));

		// add variance by flipping last digits
		String valuestr = String.valueOf(number);
		char last = valuestr.charAt(valuestr.length() - 1);
		String teststr = String.valueOf(randomValue(difficulty));
		// If the random value has one digit, only number's last digit remains, so a number such as
		// 10 yields 0. That is why zero is removed before toRoman ever sees it.
		loot.add(Integer.parseInt(teststr.substring(0, teststr.length() - 1) + last));

		// variance by flipping first digit
		int first = Integer.parseInt(String.valueOf(valuestr.charAt(0)));
		// Raising a 9 or lowering a 1 would change the digit count. In HARD, raising a 3 would
		// push the value past the 399 ceiling.
		if (first == 9) first = 8;
		else if (first == 1) first = 2;
		else if (difficulty == Difficulty.HARD && first == 3) first = 2;
		else first += random.nextBoolean() ? 1 : -1;
		loot.add(Integer.parseInt(first + valuestr.substring(1, valuestr.length())));

		// fix dupes
		loot.remove(0);
		// number went in first and is removed only after this loop, so at least three distractors
		// are left once it is taken out.
		while (loot.size() < 4)
			loot.add(randomValue(difficulty));
		// remove current answer
		loot.remove(number);

		ArrayList<Integer> lootList = new ArrayList<Integer>(loot);

		// cap off extra loot
		while (lootList.size() > 3)
		{
			// Drops random entries until exactly three remain, one per choice slot; the order then
			// follows the HashSet.
			lootList.remove(random.nextInt(lootList.size()));
		}

		return new RomanNumeralQuestion(roman, number, lootList.toArray(new Integer[lootList.size()]), displayNumber);
	}
}
