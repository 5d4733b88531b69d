/*
 * Plays the math mini game reached from the pet screen's play button: the difficulty menu and its
 * hearts, the price of starting a round, the questions and answers, the round timer and the
 * results panel. Tests preset hearts, coins and levels through db() before open(). They move time
 * with wait, which idles the looper and updates the engine one second at a time, so both the heart
 * refill and the round timer see it. Some tests tap where a button stood before its panel was
 * rebuilt, to check that old buttons no longer respond.
 */
package com.quanevex.seasonslib.bird.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import com.quanevex.seasonslib.bird.math.RomanNumeralQuestion;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathGameTest extends GameHarness {

    /** The play button of the Easy (0), Normal (1) or Hard (2) row. */
    private ButtonSprite playButton(org.andengine.entity.d.e panel, int row) {
        // What remains are the row buttons in tree order, so index 0, 1 and 2 follow the Easy,
        // Normal and Hard rows.
        List<ButtonSprite> buttons = find(panel, ButtonSprite.class);
        buttons.removeIf(b -> b.l() == null || b.l() == panel || b == activity.menuButton);
        return buttons.get(row);
    }

    /**
     * Splits on spaces and evaluates "a op b" with integer arithmetic, so "12 / 4" gives 3 and any
     * operator other than +, - or * is taken as division; fewer than three parts return -1, which
     * marks a Roman numeral question.
     */
    private static int solve(String question) {
        String[] p = question.split(" ");
        if (p.length < 3) return -1;
        int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
        switch (p[1]) {
            case "+": return a + b;
            case "-": return a - b;
            case "*": return a * b;
            default: return a / b;
        }
    }

    @Test
    public void difficultyMenuShowsHeartsAndRefillsOnePerFiveMinutes() throws Exception {
        // One heart with the last refill 11 minutes ago: two full five-minute periods credit 2,
        // making 3, and one minute carries over.
        db().setHearts(1);
        db().setHeartsTime(SystemClock.elapsedRealtime() - TimeUnit.MINUTES.toMillis(11));
        open();
        tap(activity.playButton);
        assertSame(SceneType.GAME_START, top());
        org.andengine.entity.d.e menu = activity.gameStartPanel.getScene();
        List<String> texts = texts(menu);
        assertTrue(texts.toString(), texts.containsAll(List.of("3/5", "Easy", "Normal", "Hard")));
        assertEquals(3, db().getHearts());
        // the minute past the two credited hearts counts toward the next one
        wait(4 * 60);
        assertEquals(4, db().getHearts());
        assertTrue(texts(menu).contains("4/5"));
        // Five minutes and a second later the fifth heart arrives; eleven more minutes add none,
        // as 5 is the cap.
        wait(5 * 60 + 1);
        assertEquals(5, db().getHearts());
        wait(11 * 60);
        assertEquals(5, db().getHearts());
        assertTrue(texts(menu).contains("5/5"));
    }

    @Test
    public void startingTakesAHeartOrOneHundredFiftyCoinsOrOpensTheShop() throws Exception {
        // With 3 hearts the Normal row starts a round at difficulty 8, using a heart and no coins.
        db().setHearts(3);
        open();
        tap(activity.playButton);
        tap(playButton(activity.gameStartPanel.getScene(), 1));
        assertSame(SceneType.GAME, top());
        assertEquals(8, activity.difficulty);
        assertEquals(2, db().getHearts());
        assertEquals(1000, db().getCoins());

        activity.handleBack();
        frames(0.1f);
        assertTrue(texts(activity.gameStartPanel.getScene()).contains("2/5"));
        // Two backs leave the game and then the menu, so the next menu is built afresh; with 0
        // hearts Easy costs 150 coins (1000 to 850) and leaves hearts at 5.
        db().setHearts(0);
        activity.handleBack();
        frames(0.1f);
        tap(activity.playButton);
        tap(playButton(activity.gameStartPanel.getScene(), 0));
        assertSame(SceneType.GAME, top());
        assertEquals(850, db().getCoins());
        assertEquals(5, db().getHearts());

        activity.handleBack();
        frames(0.1f);
        // With 0 hearts and 100 coins, 150 minus 100 is the 50 the coin shop shows; Hard then
        // opens the shop without charging.
        db().setHearts(0);
        db().setCoins(100);
        activity.handleBack();
        frames(0.1f);
        tap(activity.playButton);
        tap(playButton(activity.gameStartPanel.getScene(), 2));
        assertSame(SceneType.INAPPS, top());
        assertTrue(texts(activity.coinsPanel.getScene()).contains("50"));
        assertEquals(100, db().getCoins());
    }

    @Test
    public void aRebuiltMenuLeavesNoOldPlayButtonLive() throws Exception {
        open();
        tap(activity.playButton);
        activity.handleBack();
        frames(0.1f);
        tap(activity.playButton);
        // The first menu's buttons are gone after the rebuild, so this tap starts nothing: the
        // menu stays on top and all 5 hearts remain.
        tapAt(ScreenLayout.coinButtonX + 2, ScreenLayout.coinButtonY + 2);
        assertSame(SceneType.GAME_START, top());
        assertEquals(5, db().getHearts());
    }

    @Test
    public void aRightAnswerCountsAndTheNextQuestionComesAWrongOneDoesNot() throws Exception {
        open();
        tap(activity.playButton);
        tap(playButton(activity.gameStartPanel.getScene(), 0));
        // Rounds 0, 2 and 4 answer right and the odd rounds answer wrong, so 3 answers count in
        // the end.
        for (int round = 0; round < 6; round++) {
            String question = activity.questionText.getText();
            String right = activity.answerTexts[activity.correctIndex].getText();
            int solved = solve(question);
            // When solve gives -1, an all-digit question asks for its Roman form; otherwise the
            // question is the numeral and the answer the number.
            if (solved >= 0) assertEquals(question, String.valueOf(solved), right);
            else if (question.matches("\\d+")) assertEquals(RomanNumeralQuestion.toRoman(Integer.parseInt(question)), right);
            else assertEquals(question, RomanNumeralQuestion.toRoman(Integer.parseInt(right)));
            for (int i = 0; i < 4; i++) if (i != activity.correctIndex) assertNotEquals(right, activity.answerTexts[i].getText());
            int before = activity.correctCount;
            boolean answerRight = round % 2 == 0;
            // The next slot, wrapping from 3 to 0, is always a wrong one, since the loop above
            // checked that no other slot shows the right text.
            int index = answerRight ? activity.correctIndex : (activity.correctIndex + 1) % 4;
            tap(activity.answerTexts[index].l());
            assertEquals(before + (answerRight ? 1 : 0), activity.correctCount);
            assertEquals("Correct:" + activity.correctCount, activity.correctCountText.getText());
        }
        assertEquals(3, activity.correctCount);
    }

    @Test
    public void theTimerTicksEachSecondAndTheResultsCreditPointsAndCoins() throws Exception {
        // Bird level 5 makes the coin factor 5 / 5 + 1 = 2.
        db().setLevel(0, 5);
        open();
        tap(activity.playButton);
        tap(playButton(activity.gameStartPanel.getScene(), 2));
        tap(activity.answerTexts[activity.correctIndex].l());
        tap(activity.answerTexts[activity.correctIndex].l());
        wait(1);
        // Two labels a second apart must differ, and each ends with the 30-second length of the
        // round.
        String label = activity.timerText.getText();
        wait(1);
        assertNotEquals(label, activity.timerText.getText());
        assertTrue(activity.timerText.getText(), activity.timerText.getText().endsWith("/0:30"));
        assertSame(SceneType.GAME, top());
        float learning = db().getNeedValue(1);
        wait(30);
        assertSame(SceneType.GAME_FINISH, top());
        List<String> texts = texts(activity.gameFinishPanel.getScene());
        assertTrue(texts.toString(), texts.contains("GAME COMPLETE!") && texts.contains("Correct answers: 2") && texts.contains("4/5"));
        // Hard: 2 right answers, 3 points each, coins times (level / 5 + 1) = 2
        assertEquals(1000 + 2 * 3 * 2, db().getCoins());
        // The learning need rises by 6, the 2 answers times 3 points, once three more seconds have
        // passed; the panel also shows the 12 coins.
        wait(3);
        assertEquals(learning + 6, db().getNeedValue(1), 0.2f);
        assertTrue(texts(activity.gameFinishPanel.getScene()).contains("12"));

        // The Easy row on the results panel starts a new round at difficulty 7 with the count
        // reset to 0.
        tap(playButton(activity.gameFinishPanel.getScene(), 0));
        assertSame(SceneType.GAME, top());
        assertEquals(7, activity.difficulty);
        assertEquals(0, activity.correctCount);

        // a second round ends in one set of rows, whose old buttons no longer start a game
        tap(activity.answerTexts[activity.correctIndex].l());
        wait(31);
        assertSame(SceneType.GAME_FINISH, top());
        texts = texts(activity.gameFinishPanel.getScene());
        // Text from a second set of rows would make the first and last Easy differ.
        assertEquals(texts.toString(), texts.indexOf("Easy"), texts.lastIndexOf("Easy"));
        tapAt(ScreenLayout.coinButtonX + 2, ScreenLayout.coinButtonY + 2);
        assertSame(SceneType.GAME_FINISH, top());
    }
}
