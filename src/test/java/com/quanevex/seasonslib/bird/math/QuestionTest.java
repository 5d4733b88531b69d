/*
 * Checks the arithmetic and Roman-numeral question generators by drawing thousands of seeded
 * questions. For each one it reparses the question text to recompute the answer, and confirms that
 * the wrong choices are three distinct strings, none equal to the answer. Setting the shared
 * static Question.random to a fixed seed makes every run draw the same sequence, so a failure
 * repeats exactly.
 */
package com.quanevex.seasonslib.bird.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import org.junit.Test;

public class QuestionTest {

    /**
     * Building a set removes duplicates, so a size of three proves the three choices all differ;
     * the question text is the failure message, so the failing case is shown.
     */
    private static void checkChoices(Question q) {
        HashSet<String> set = new HashSet<>(Arrays.asList(q.getChoices()));
        assertEquals(q.getQuestion(), 3, set.size());
        assertFalse(q.getQuestion() + " offers its answer as a wrong choice", set.contains(q.getAnswer()));
    }

    @Test
    public void everyKindGivesItsAnswerAndThreeOtherChoices() {
        Question.random = new Random(7);
        for (int i = 0; i < 3000; i++) {
            // i % 3 cycles through indices 0, 1 and 2 of Difficulty.values(), so over 3000 rounds
            // each index gets 1000 questions of every kind.
            Difficulty d = Difficulty.values()[i % 3];
            AdditionQuestion add = AdditionQuestion.generate(d);
            // The text is split on spaces and operands are read from tokens 0 and 2, so the
            // operator must be the middle token; for example "12 + 30" must carry the answer 42.
            String[] p = add.getQuestion().split(" ");
            assertEquals(Integer.parseInt(p[0]) + Integer.parseInt(p[2]), Integer.parseInt(add.getAnswer()));
            checkChoices(add);
            SubtractionQuestion sub = SubtractionQuestion.generate(d);
            p = sub.getQuestion().split(" ");
            assertEquals(Integer.parseInt(p[0]) - Integer.parseInt(p[2]), Integer.parseInt(sub.getAnswer()));
            // Subtraction answers must never be negative.
            assertTrue(Integer.parseInt(sub.getAnswer()) >= 0);
            checkChoices(sub);
            MultiplicationQuestion mul = MultiplicationQuestion.generate(d);
            p = mul.getQuestion().split(" ");
            assertEquals(Integer.parseInt(p[0]) * Integer.parseInt(p[2]), Integer.parseInt(mul.getAnswer()));
            checkChoices(mul);
            DivisionQuestion div = DivisionQuestion.generate(d);
            p = div.getQuestion().split(" ");
            // Division is checked as dividend = divisor × answer, which also rules out a
            // remainder; for example "42 / 6" must carry 7, since 6 × 7 = 42.
            assertEquals(Integer.parseInt(p[0]), Integer.parseInt(p[2]) * Integer.parseInt(div.getAnswer()));
            checkChoices(div);
            // i % 2 == 0 alternates the second argument between true and false, so both forms are
            // drawn.
            RomanNumeralQuestion roman = RomanNumeralQuestion.generate(d, i % 2 == 0);
            checkChoices(roman);
        }
        // 94 = 90 + 4 needs both subtractive pairs, XC and IV.
        assertEquals("XCIV", RomanNumeralQuestion.toRoman(94));
    }

    @Test
    public void subtractionOffersTheNeighbourBelowTheAnswer() {
        Question.random = new Random(11);
        int offered = 0, asked = 0;
        for (int i = 0; i < 600; i++) {
            SubtractionQuestion q = SubtractionQuestion.generate(Difficulty.NORMAL);
            int answer = Integer.parseInt(q.getAnswer());
            // An answer of 0 has no non-negative neighbour below it, so such questions are left
            // out of the count.
            if (answer < 1) continue;
            asked++;
            if (Arrays.asList(q.getChoices()).contains(String.valueOf(answer - 1))) offered++;
        }
        // The neighbour answer − 1 must appear in more than a third of the counted questions; for
        // example 250 of 600 passes, because 750 > 600.
        assertTrue(offered + " of " + asked, offered * 3 > asked);
    }
}
