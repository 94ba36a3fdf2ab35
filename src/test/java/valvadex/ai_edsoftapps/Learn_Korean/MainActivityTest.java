/*
 * Checks the quiz screen by driving a fresh MainActivity, which Robolectric builds before every
 * test, through real performClick calls and reading the texts, colours, sizes and enabled states
 * it shows. Timed steps are reached by waitASecond, which advances the paused main looper so work
 * posted with a delay runs. To know which button is right, rightAnswer and assertRound read
 * MainActivity's private letter arrays by reflection. They rely on each prompt array and its
 * answer array pairing letters by index. The activity field is the only shared state, and it is
 * replaced per test.
 */
package valvadex.ai_edsoftapps.Learn_Korean;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz screen's jobs, through MainActivity as Robolectric starts it: its real buttons are
 * clicked and what the screen shows is read.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Exactly five answer buttons, which assertRound expects to show five distinct letters.
     */
    private static final int[] ANSWERS = {R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3,
            R.id.btnAnswer4, R.id.btnAnswer5};
    /**
     * The option buttons that a right answer locks together with the answers, twelve buttons in
     * all.
     */
    private static final int[] OPTIONS = {R.id.btnTheme, R.id.btnReset, R.id.btnGameMode,
            R.id.btnVowels, R.id.btnConsonants, R.id.btnBasic, R.id.btnFull};

    private MainActivity activity;

    @Before
    public void start() {
        // setup runs create, start, resume and visible, so the first round is already dealt when a
        // test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithAVowelRoundAndAFreshScore() throws Exception {
        assertRound("vowelsHangul", "vowelsEnglish");
        assertEquals("0/0", text(R.id.txtCount));
        // With no answers yet the percentage shows 100% instead of dividing by zero.
        assertEquals("100%", text(R.id.txtPercent));
    }

    @Test
    public void rightAnswerLocksTheScreenThenStartsANewRound() throws Exception {
        String prompt = text(R.id.txtMain);
        rightAnswer().performClick();

        assertEquals("Correct", text(R.id.txtResult));
        assertEquals("1/1", text(R.id.txtCount));
        assertEquals("100%", text(R.id.txtPercent));
        for (int id : concat(ANSWERS, OPTIONS))
            assertFalse(button(id).isEnabled());

        // The unlock and the new round come from delayed work, which only runs once the looper
        // clock moves on.
        waitASecond();
        assertEquals("", text(R.id.txtResult));
        for (int id : concat(ANSWERS, OPTIONS))
            assertTrue(button(id).isEnabled());
        assertNotEquals(prompt, text(R.id.txtMain));
    }

    @Test
    public void wrongAnswerDisablesOnlyItsButtonAndTheRoundGoesOn() throws Exception {
        String prompt = text(R.id.txtMain);
        Button wrong = wrongAnswer();
        wrong.performClick();

        assertEquals("Incorrect", text(R.id.txtResult));
        for (int id : ANSWERS)
            assertEquals(button(id) != wrong, button(id).isEnabled());
        assertEquals("0/1", text(R.id.txtCount));
        assertEquals("0%", text(R.id.txtPercent));

        waitASecond();
        assertEquals("", text(R.id.txtResult));
        // A wrong pick keeps the same prompt, so the player retries it.
        assertEquals(prompt, text(R.id.txtMain));

        rightAnswer().performClick();
        assertEquals("1/2", text(R.id.txtCount));
        assertEquals("50%", text(R.id.txtPercent));
        waitASecond();
        rightAnswer().performClick();
        assertEquals("2/3", text(R.id.txtCount));
        // Two right out of three gives 66.67, shown as 66%, so the percentage is truncated and not
        // rounded.
        assertEquals("66%", text(R.id.txtPercent));
    }

    @Test
    public void letterSetButtonsChangeTheLettersAndKeepTheCount() throws Exception {
        // The one wrong pick makes the count 0/1, which each set change below must leave as it is.
        wrongAnswer().performClick();
        waitASecond();
        int[] sets = {R.id.btnConsonants, R.id.btnBasic, R.id.btnFull, R.id.btnVowels};
        String[] names = {"consonants", "basic", "full", "vowels"};
        int active = activity.getResources().getColor(R.color.darkActiveTextColor);

        for (int i = 0; i < sets.length; i++) {
            button(sets[i]).performClick();
            assertRound(names[i] + "Hangul", names[i] + "English");
            for (int set : sets)
                assertEquals(set == sets[i] ? active : 0xffffffff, button(set).getCurrentTextColor());
            assertEquals("0/1", text(R.id.txtCount));
        }

        // A set pressed within a wrong pick's second: its new round stays, even when the right
        // answer is now on the button that was picked.
        Button wrong = wrongAnswer();
        wrong.performClick();
        // Each Basic press deals a new round, and the loop runs until the match sits on the button
        // picked wrongly before.
        do button(R.id.btnBasic).performClick(); while (rightAnswer() != wrong);
        String prompt = text(R.id.txtMain);
        waitASecond();
        // The wrong pick's delayed step must not replace the round dealt after it.
        assertEquals(prompt, text(R.id.txtMain));
    }

    @Test
    public void gameModeFlipsTheQuizDirectionAndTextSizes() throws Exception {
        wrongAnswer().performClick();
        waitASecond();

        button(R.id.btnGameMode).performClick();
        // In the other direction the prompt is English and the answers are Hangul.
        assertRound("vowelsEnglish", "vowelsHangul");
        assertTextSizes(90, 32);
        assertEquals("0/1", text(R.id.txtCount));

        button(R.id.btnGameMode).performClick();
        assertRound("vowelsHangul", "vowelsEnglish");
        assertTextSizes(150, 24);
        assertEquals("0/1", text(R.id.txtCount));
    }

    @Test
    public void themeRepaintsTheScreenAndKeepsAWrongPickMarked() throws Exception {
        Button wrong = wrongAnswer();
        wrong.performClick();

        button(R.id.btnTheme).performClick();
        // The light theme has a white background, black text and the light active colour on the
        // current vowel set.
        assertColors(0xffffffff, 0xff000000, R.color.lightActiveTextColor);
        for (int id : ANSWERS)
            assertBackground(button(id) == wrong ? R.drawable.light_fail_btn : R.drawable.light_default_btn, id);

        button(R.id.btnTheme).performClick();
        assertColors(0xff000000, 0xffffffff, R.color.darkActiveTextColor);
        for (int id : ANSWERS)
            assertBackground(button(id) == wrong ? R.drawable.dark_fail_btn : R.drawable.dark_default_btn, id);
    }

    @Test
    public void resetClearsTheScoreAndUnlocksTheAnswers() throws Exception {
        rightAnswer().performClick();
        waitASecond();
        // Reset is pressed at 1/2 with one answer still disabled and the wrong pick's second
        // pending.
        wrongAnswer().performClick();

        button(R.id.btnReset).performClick();
        assertEquals("0/0", text(R.id.txtCount));
        assertEquals("100%", text(R.id.txtPercent));
        assertEquals("", text(R.id.txtResult));
        for (int id : ANSWERS)
            assertTrue(button(id).isEnabled());
    }

    @Test
    public void touchHidesTheNavigationAgainWithoutConsumingTheTouch() {
        View decor = activity.getWindow().getDecorView();
        // The flags are cleared first, so the assertion only passes if the touch sets them again.
        decor.setSystemUiVisibility(0);
        View mainLayout = activity.findViewById(R.id.mainLayout);
        long now = SystemClock.uptimeMillis();

        // A false return means no view consumed the down event at (1, 1), so the touch still
        // reaches the screen normally.
        assertFalse(mainLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                decor.getSystemUiVisibility());
    }

    @Test
    public void noPromptComesTwiceInARowInEitherDirection() throws Exception {
        // Each direction gets 200 right-answer rounds, and game mode flips the direction between
        // the two passes.
        for (int direction = 0; direction < 2; direction++) {
            for (int round = 0; round < 200; round++) {
                String prompt = text(R.id.txtMain);
                rightAnswer().performClick();
                waitASecond();
                assertNotEquals("direction " + direction + ", round " + round, prompt, text(R.id.txtMain));
            }
            button(R.id.btnGameMode).performClick();
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** The answer button holding the prompt's match, found from MainActivity's own full arrays. */
    private Button rightAnswer() throws Exception {
        // Looks the prompt up in the full Hangul array first and, failing that, in the English
        // one, then maps it across by index. A prompt in neither gives index -1 and get throws.
        List<String> hangul = Arrays.asList(letters("fullHangul"));
        List<String> english = Arrays.asList(letters("fullEnglish"));
        String prompt = text(R.id.txtMain);
        String match = hangul.contains(prompt) ? english.get(hangul.indexOf(prompt))
                : hangul.get(english.indexOf(prompt));
        for (int id : ANSWERS)
            if (text(id).equals(match))
                return button(id);
        // Reached when none of the five buttons shows the prompt's match.
        throw new AssertionError("no answer matches " + prompt);
    }

    private Button wrongAnswer() throws Exception {
        // Button 1 is used unless it is the right one, in which case button 2 is used, and with a
        // single match per round the choice is always wrong.
        return button(rightAnswer() == button(R.id.btnAnswer1) ? R.id.btnAnswer2 : R.id.btnAnswer1);
    }

    /** The prompt is from one set, the five answers are distinct and from the other, one matches. */
    private void assertRound(String promptSet, String answerSet) throws Exception {
        List<String> prompts = Arrays.asList(letters(promptSet));
        List<String> answers = Arrays.asList(letters(answerSet));
        // The prompt's index picks its match at the same position in the answer set.
        int index = prompts.indexOf(text(R.id.txtMain));
        // The failure message is the prompt text that was not found in the set.
        assertTrue(text(R.id.txtMain), index >= 0);

        HashSet<String> shown = new HashSet<>();
        int matches = 0;
        for (int id : ANSWERS) {
            assertTrue(text(id), answers.contains(text(id)));
            shown.add(text(id));
            if (text(id).equals(answers.get(index)))
                matches++;
        }
        assertEquals(5, shown.size());
        assertEquals(1, matches);
    }

    private void assertTextSizes(float main, float answers) {
        // getTextSize is in pixels, so dividing by scaledDensity turns it back into sp.
        float scale = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(main, ((TextView) activity.findViewById(R.id.txtMain)).getTextSize() / scale, 0.01);
        for (int id : ANSWERS)
            assertEquals(answers, button(id).getTextSize() / scale, 0.01);
    }

    private void assertColors(int background, int text, int activeColor) {
        // The cast assumes the layout background is a plain colour.
        assertEquals(background, ((ColorDrawable) activity.findViewById(R.id.mainLayout).getBackground()).getColor());
        for (int id : new int[]{R.id.txtMain, R.id.txtPercent, R.id.txtCount, R.id.btnConsonants})
            assertEquals(text, ((TextView) activity.findViewById(id)).getCurrentTextColor());
        // Vowels stay the active set, because no test that calls this changes the set.
        assertEquals(activity.getResources().getColor(activeColor), button(R.id.btnVowels).getCurrentTextColor());
    }

    private void assertBackground(int drawable, int id) {
        // The shadow reports which drawable resource the background was loaded from.
        assertEquals(drawable, shadowOf(button(id).getBackground()).getCreatedFromResId());
    }

    private void waitASecond() {
        // Runs every task that falls due within the next second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads a private MainActivity array by its field name. A rename throws NoSuchFieldException,
     * which is why the tests declare Exception.
     */
    private String[] letters(String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String[]) field.get(activity);
    }

    private Button button(int id) {
        return (Button) activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int[] concat(int[] a, int[] b) {
        // copyOf pads with zeros up to the combined length, and arraycopy fills that tail, so five
        // and seven ids give twelve.
        int[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
