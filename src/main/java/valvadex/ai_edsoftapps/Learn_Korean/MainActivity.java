/*
 * Runs a Hangul letter quiz: one letter is shown large and the user picks its match from five
 * answer buttons while a running score is kept. onCreate binds the views, sizes the answer
 * buttons, wires the listeners, fills the per-mode letter lists and builds a one-second timer. It
 * then calls resetAll, which draws the first round through prepareSelections. A correct pick locks
 * every control and starts the timer, whose finish draws the next round; a wrong pick disables
 * only that button so the user can try again. The shared fields mode, gameMode and theme choose
 * the letter set, which script is the prompt, and the dark or light colors, and they are read
 * across the methods.
 */
package valvadex.ai_edsoftapps.Learn_Korean;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    //==============================================================================================
    //================================= VARIABLES ==================================================
    //==============================================================================================

    //UI
    private CoordinatorLayout mainLayout;
    /**
     * These are bound by setAnswerButtons and setFuntionButtons, which onCreate calls before any
     * method that enables, colors or labels them.
     */
    private Button btnTheme, btnReset, btnGameMode, btnVowels, btnConsonants, btnBasic, btnFull;
    private Button btnAnswer1, btnAnswer2, btnAnswer3, btnAnswer4, btnAnswer5;
    private TextView txtMain, txtResult, txtPercent, txtCount, txtLine, txtLine2;


    //Letter
    private final String[] vowelsHangul = {"ㅏ", "ㅑ", "ㅓ", "ㅕ", "ㅗ", "ㅛ", "ㅜ", "ㅠ", "ㅡ", "ㅣ"};
    /**
     * Each Hangul array and its English array are parallel: index i in one is the romanization of
     * index i in the other. Their lengths must equal the matching entry of modeNumbersArray (10,
     * 14, 24, 51), because prepareSelections draws positions up to that count and uses them to
     * index both arrays.
     */
    private final String[] vowelsEnglish = {"a", "ya", "eo", "yeo", "o", "yo", "u", "yu", "eu", "i"};
    private final String[] consonantsHangul = {"ㄱ", "ㅋ", "ㄴ", "ㄷ", "ㅌ", "ㄹ", "ㅁ", "ㅂ", "ㅍ", "ㅅ", "ㅈ", "ㅎ", "ㅊ", "ㅇ"};
    private final String[] consonantsEnglish = {"g", "k", "n", "d", "t", "l", "m", "b", "p", "s", "j", "h", "ch", "ng"};
    private final String[] basicHangul = {"ㅏ", "ㅑ", "ㅓ", "ㅕ", "ㅗ", "ㅛ", "ㅜ", "ㅠ", "ㅡ", "ㅣ",
            "ㄱ", "ㅋ", "ㄴ", "ㄷ", "ㅌ", "ㄹ", "ㅁ", "ㅂ", "ㅍ", "ㅅ", "ㅈ", "ㅎ", "ㅊ", "ㅇ"};
    private final String[] basicEnglish = {"a", "ya", "eo", "yeo", "o", "yo", "u", "yu", "eu", "i",
            "g", "k", "n", "d", "t", "l", "m", "b", "p", "s", "j", "h", "ch", "ng"};
    private final String[] fullHangul = {"ㅏ", "ㅑ", "ㅓ", "ㅕ", "ㅗ", "ㅛ", "ㅜ", "ㅠ", "ㅡ", "ㅣ",
            "ㄱ", "ㅋ", "ㄴ", "ㄷ", "ㅌ", "ㄹ", "ㅁ", "ㅂ", "ㅍ", "ㅅ", "ㅈ", "ㅎ", "ㅊ", "ㅇ",
            "ㄲ", "ㄸ", "ㅃ", "ㅆ", "ㅉ", "ㅐ", "ㅒ", "ㅔ", "ㅖ", "ㅢ", "ㅘ", "ㅙ", "ㅚ", "ㅝ", "ㅞ", "ㅟ",
            "ㄳ", "ㄵ", "ㄶ", "ㄺ", "ㄻ", "ㄼ", "ㄽ", "ㄾ", "ㄿ", "ㅀ", "ㅄ"};
    private final String[] fullEnglish = {"a", "ya", "eo", "yeo", "o", "yo", "u", "yu", "eu", "i",
            "g", "k", "n", "d", "t", "l", "m", "b", "p", "s", "j", "h", "ch", "ng",
            "kk", "tt", "pp", "ss", "jj", "ae", "yae", "e", "ye", "ui", "wa", "wae", "oe", "wo", "we", "wi",
            "gs", "nj", "nh", "lg", "lm", "lb", "ls", "lt", "lp", "lh", "bs"};

    /**
     * Each method here that sets a color or a drawable branches on this value, so a third theme
     * would need a branch in each of them.
     */
    private int theme = 0; //0 - dark,  1 - light
    /**
     * With 0 the prompt is a Hangul letter and the buttons show romanizations; with 1 the prompt
     * is the romanization and the buttons show Hangul.
     */
    private int gameMode = 0; //0 - Hangul Letter, 1 - English Letter

    //-------------------------------------------------------------

    //Logic
    private final int[] modeNumbersArray = {10, 14, 24, 51}; //Number of letters in each mode
    /**
     * Indexes modeNumbersArray and both mode lists. Only the four letter-set buttons change it,
     * and each change is followed by resetAll(true).
     */
    private int mode = 0;// 0 - Vowels, 1 - Consonants, 2 - Basic, 3 - Full
    /**
     * Always 0 to 4. This first draw is replaced before any answer can be clicked, because
     * onCreate ends with resetAll, which runs prepareSelections.
     */
    private int goodOne = getRandomNumber(5)-1; //Index of the button holding the correct answer
    /**
     * -1 means no pick yet this round. The timer's onFinish compares it with goodOne to decide
     * whether to start a new round.
     */
    private int selectedOne = -1; //Pick option for the selected button
    /**
     * Values are 1-based positions in the current letter set (1 to modeNumbersArray[mode]), so
     * every array lookup subtracts 1.
     */
    private int[] selections = {0,0,0,0,0}; //Holds randomly selected values for the 5 buttons
    private int percentage = 100; //Determines percentage of correct/incorrect choices
    private int correctPicks = 0; //Counts correct choices
    private int totalPicks = 0; //Total picks

    //Timer
    private CountDownTimer timer;

    //----------------------------------------------------------------------


    private AdView mAdView;


    //==============================================================================================
    //================================= METHODS ====================================================
    //==============================================================================================


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This must run before setContentView, because a window rejects feature requests once its
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hideNavigation();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Hide Navigation
        mainLayout = (CoordinatorLayout) findViewById(R.id.mainLayout);
        // Each touch on the root layout reapplies hideNavigation. Returning false leaves the touch
        // unconsumed.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideNavigation();
                return false;
            }
        });

        //Prepare Ads
        prepareAds();


        //Set answer buttons
        setAnswerButtons();

        //Prepare UI Size
        prepareUISize();

        //Set functions buttons
        setFuntionButtons();

        //Prepare both  Lists
        prepareLists();

        //Prepare countdown timer
        prepareTimer();

        //Main Layout
        mainLayout = (CoordinatorLayout) findViewById(R.id.mainLayout);

        //Percent Text
        txtPercent = (TextView)findViewById(R.id.txtPercent);

        //Count Text
        txtCount = (TextView)findViewById(R.id.txtCount);

        //Main Text View
        txtMain = (TextView)findViewById(R.id.txtMain);

        //Nothing/Correct/Incorrect Text
        txtResult = (TextView)findViewById(R.id.txtResult);

        //Lines
        txtLine = (TextView)findViewById(R.id.line);
        // The text views are bound after the lists and the timer exist and before resetAll, which
        // needs all of them: prepareSelections writes txtMain, updateResults writes txtPercent and
        // txtCount, and the full reset cancels the timer and clears txtResult. The same ordering
        // applies earlier: setAnswerButtons must run before prepareUISize, which resizes those
        // buttons.
        txtLine2 = (TextView)findViewById(R.id.line2);

        //Unlock All buttons and reset selections
        resetAll(false);

    }//End onCreate





    /**
     * Initializes the Mobile Ads SDK with the app ID string, then loads a single default banner
     * request into the adView. It runs after setContentView because it looks that view up in the
     * layout.
     */
    private void prepareAds(){

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = (AdView)findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

    }






    //==============================================================================================
    //================================= SIZE AND BUTTONS ===========================================
    //==============================================================================================

    private void prepareUISize()
    {

        //SCREEN
        int screenWidth=  Resources.getSystem().getDisplayMetrics().widthPixels;


        //Answer buttons SIZE
        int pX = (int)(screenWidth*0.17);

        // Each answer button becomes a square whose side is 17% of the system display width. On a
        // 1080-pixel-wide screen that is (int)183.6 = 183 px, so the five buttons together span
        // 85% of the width. requestLayout makes the changed layout params take effect.
        btnAnswer1.getLayoutParams().height = pX;
        btnAnswer1.getLayoutParams().width = pX;
        btnAnswer1.requestLayout();

        btnAnswer2.getLayoutParams().height = pX;
        btnAnswer2.getLayoutParams().width = pX;
        btnAnswer2.requestLayout();

        btnAnswer3.getLayoutParams().height = pX;
        btnAnswer3.getLayoutParams().width = pX;
        btnAnswer3.requestLayout();

        btnAnswer4.getLayoutParams().height = pX;
        btnAnswer4.getLayoutParams().width = pX;
        btnAnswer4.requestLayout();

        btnAnswer5.getLayoutParams().height = pX;
        btnAnswer5.getLayoutParams().width = pX;
        btnAnswer5.requestLayout();

    }//End prepareUISize()



    /**
     * Binds the theme, reset, game-mode and letter-set buttons and wires their clicks. Reset calls
     * the full reset, which clears the score. Each letter-set button sets mode, paints itself in
     * the theme's active color and the other three in plain white or black, then starts a new
     * round that keeps the score.
     */
    private void setFuntionButtons()
    {
        //Theme Button
        btnTheme = (Button)findViewById(R.id.btnTheme);

        //Reset Button
        btnReset = (Button)findViewById(R.id.btnReset);

        //Game Mode Button
        btnGameMode = (Button)findViewById(R.id.btnGameMode);

        //Letter set buttons
        btnVowels = (Button)findViewById(R.id.btnVowels);
        btnConsonants = (Button)findViewById(R.id.btnConsonants);
        btnBasic = (Button)findViewById(R.id.btnBasic);
        btnFull = (Button)findViewById(R.id.btnFull);




        //Set Theme button listener
        btnTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTheme();
            }
        });

        //Set Reset button listener
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAll(false);
            }
        });


        //Set game mode button listener
        btnGameMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeGameMode();

            }
        });




        //set Vowels Mode button listener
        btnVowels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This can only run while the controls are unlocked, so it never happens during
                // the pause after a correct pick.
                mode = 0;

                // White is the plain text color for the dark theme and black for the light one;
                // changeTheme makes the same choice when it repaints these buttons.
                if(theme == 0){
                    btnVowels.setTextColor(getResources().getColor(R.color.darkActiveTextColor));
                    btnConsonants.setTextColor(0xffffffff);
                    btnBasic.setTextColor(0xffffffff);
                    btnFull.setTextColor(0xffffffff);
                }else{
                    btnVowels.setTextColor(getResources().getColor(R.color.lightActiveTextColor));
                    btnConsonants.setTextColor(0xff000000);
                    btnBasic.setTextColor(0xff000000);
                    btnFull.setTextColor(0xff000000);
                }

                resetAll(true);
            }
        });

        //set Consonants Mode button listener
        btnConsonants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mode = 1;

                if(theme == 0){
                    btnVowels.setTextColor(0xffffffff);
                    btnConsonants.setTextColor(getResources().getColor(R.color.darkActiveTextColor));
                    btnBasic.setTextColor(0xffffffff);
                    btnFull.setTextColor(0xffffffff);
                }else{
                    btnVowels.setTextColor(0xff000000);
                    btnConsonants.setTextColor(getResources().getColor(R.color.lightActiveTextColor));
                    btnBasic.setTextColor(0xff000000);
                    btnFull.setTextColor(0xff000000);
                }
                resetAll(true);
            }
        });

        //set Basic Mode button listener
        btnBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mode = 2;

                if(theme == 0){
                    btnVowels.setTextColor(0xffffffff);
                    btnConsonants.setTextColor(0xffffffff);
                    btnBasic.setTextColor(getResources().getColor(R.color.darkActiveTextColor));
                    btnFull.setTextColor(0xffffffff);
                }else{
                    btnVowels.setTextColor(0xff000000);
                    btnConsonants.setTextColor(0xff000000);
                    btnBasic.setTextColor(getResources().getColor(R.color.lightActiveTextColor));
                    btnFull.setTextColor(0xff000000);
                }
                resetAll(true);
            }
        });

        //set Full Mode button listener
        btnFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mode = 3;

                if(theme == 0){
                    btnVowels.setTextColor(0xffffffff);
                    btnConsonants.setTextColor(0xffffffff);
                    btnBasic.setTextColor(0xffffffff);
                    btnFull.setTextColor(getResources().getColor(R.color.darkActiveTextColor));
                }else{
                    btnVowels.setTextColor(0xff000000);
                    btnConsonants.setTextColor(0xff000000);
                    btnBasic.setTextColor(0xff000000);
                    btnFull.setTextColor(getResources().getColor(R.color.lightActiveTextColor));
                }
                resetAll(true);
            }
        });


    }



    /**
     * Binds the five answer buttons and gives each the same click logic. The buttons differ only
     * in the index they store in selectedOne (0 to 4), which is compared with goodOne.
     */
    private void setAnswerButtons()
    {
        btnAnswer1 = (Button) findViewById(R.id.btnAnswer1);
        btnAnswer2 = (Button) findViewById(R.id.btnAnswer2);
        btnAnswer3 = (Button) findViewById(R.id.btnAnswer3);
        btnAnswer4 = (Button) findViewById(R.id.btnAnswer4);
        btnAnswer5 = (Button) findViewById(R.id.btnAnswer5);



        btnAnswer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A correct pick counts toward both correctPicks and totalPicks. A wrong pick
                // counts only toward totalPicks and leaves the round open. So one miss followed by
                // a hit scores 1/2 = 50%.
                selectedOne = 0;
                if (goodOne == selectedOne){
                    // lockAll runs before the timer starts, so no other answer, reset, theme or
                    // mode change can happen during the one-second pause before the next round.
                    lockAll();
                    startTimer(true);
                    correctPicks++;
                    totalPicks++;
                    updateResults();
                    showResult(true);
                    if (theme == 0)
                        btnAnswer1.setBackgroundResource(R.drawable.dark_success_btn);
                    else
                        btnAnswer1.setBackgroundResource(R.drawable.light_success_btn);
                }
                else{
                    // The disabled state also marks the button as a miss: changeTheme repaints
                    // disabled answer buttons with the fail drawable.
                    btnAnswer1.setEnabled(false);
                    // The timer restarts here too. If no correct pick follows within the second,
                    // onFinish sees selectedOne differ from goodOne and only clears the Incorrect
                    // text.
                    startTimer(false);
                    totalPicks++;
                    updateResults();
                    showResult(false);
                    if (theme == 0)
                        btnAnswer1.setBackgroundResource(R.drawable.dark_fail_btn);
                    else
                        btnAnswer1.setBackgroundResource(R.drawable.light_fail_btn);
                }

            }
        });

        btnAnswer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOne = 1;
                if (goodOne == selectedOne){
                    lockAll();
                    startTimer(true);
                    correctPicks++;
                    totalPicks++;
                    updateResults();
                    showResult(true);
                    if (theme == 0)
                        btnAnswer2.setBackgroundResource(R.drawable.dark_success_btn);
                    else
                        btnAnswer2.setBackgroundResource(R.drawable.light_success_btn);
                }
                else{
                    btnAnswer2.setEnabled(false);
                    startTimer(false);
                    totalPicks++;
                    updateResults();
                    showResult(false);
                    if (theme == 0)
                        btnAnswer2.setBackgroundResource(R.drawable.dark_fail_btn);
                    else
                        btnAnswer2.setBackgroundResource(R.drawable.light_fail_btn);
                }
            }
        });

        btnAnswer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOne = 2;
                if (goodOne == selectedOne){
                    lockAll();
                    startTimer(true);
                    correctPicks++;
                    totalPicks++;
                    updateResults();
                    showResult(true);
                    if (theme == 0)
                        btnAnswer3.setBackgroundResource(R.drawable.dark_success_btn);
                    else
                        btnAnswer3.setBackgroundResource(R.drawable.light_success_btn);
                }
                else{
                    btnAnswer3.setEnabled(false);
                    startTimer(false);
                    totalPicks++;
                    updateResults();
                    showResult(false);
                    if (theme == 0)
                        btnAnswer3.setBackgroundResource(R.drawable.dark_fail_btn);
                    else
                        btnAnswer3.setBackgroundResource(R.drawable.light_fail_btn);
                }
            }
        });

        btnAnswer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOne = 3;
                if (goodOne == selectedOne){
                    lockAll();
                    startTimer(true);
                    correctPicks++;
                    totalPicks++;
                    updateResults();
                    showResult(true);
                    if (theme == 0)
                        btnAnswer4.setBackgroundResource(R.drawable.dark_success_btn);
                    else
                        btnAnswer4.setBackgroundResource(R.drawable.light_success_btn);
                }
                else{
                    btnAnswer4.setEnabled(false);
                    startTimer(false);
                    totalPicks++;
                    updateResults();
                    showResult(false);
                    if (theme == 0)
                        btnAnswer4.setBackgroundResource(R.drawable.dark_fail_btn);
                    else
                        btnAnswer4.setBackgroundResource(R.drawable.light_fail_btn);
                }
            }
        });


        btnAnswer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOne = 4;
                if (goodOne == selectedOne){
                    lockAll();
                    startTimer(true);
                    correctPicks++;
                    totalPicks++;
                    updateResults();
                    showResult(true);
                    if (theme == 0)
                        btnAnswer5.setBackgroundResource(R.drawable.dark_success_btn);
                    else
                        btnAnswer5.setBackgroundResource(R.drawable.light_success_btn);
                }
                else{
                    btnAnswer5.setEnabled(false);
                    startTimer(false);
                    totalPicks++;
                    updateResults();
                    showResult(false);

                    if (theme == 0)
                        btnAnswer5.setBackgroundResource(R.drawable.dark_fail_btn);
                    else
                        btnAnswer5.setBackgroundResource(R.drawable.light_fail_btn);
                }
            }
        });

    }



    /**
     * Each list is indexed by mode: entries 0 to 3 are the vowel, consonant, basic and full
     * arrays. prepareSelections reads one list for the prompt and the other for the button labels,
     * depending on gameMode.
     */
    private List<String[]> modesHangulArray = new ArrayList<>();
    private List<String[]> modesEnglishArray = new ArrayList<>();

    /**
     * The add order must follow the mode numbering used by modeNumbersArray. This must run before
     * the first prepareSelections, which onCreate triggers through resetAll.
     */
    private void prepareLists(){

        modesHangulArray.add(vowelsHangul);
        modesHangulArray.add(consonantsHangul);
        modesHangulArray.add(basicHangul);
        modesHangulArray.add(fullHangul);

        modesEnglishArray.add(vowelsEnglish);
        modesEnglishArray.add(consonantsEnglish);
        modesEnglishArray.add(basicEnglish);
        modesEnglishArray.add(fullEnglish);

    }



    private void prepareTimer(){

        // Lasts 1000 ms; the 500 ms ticks do nothing and only onFinish acts. The timer is built
        // once and reused: startTimer cancels and restarts it, so a second pick within the second
        // restarts the full delay.
        timer = new CountDownTimer(1000, 500) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {

                // selectedOne equals goodOne only after a correct pick. In that case the steps run
                // in order: clear the result, repaint the buttons, draw the new round, and unlock
                // last, so the buttons come back enabled only once they carry the new labels.
                if (selectedOne == goodOne){
                    hideResult();
                    unselectAll();
                    prepareSelections();
                    unlockAll();
                }
                else{
                    hideResult();
                }
            }
        };

    }





    //==============================================================================================
    //================================= PICKS ======================================================
    //==============================================================================================

    private int getRandomNumber(int max){

        // Math.random is in [0, 1), so value lies in [1, max + 1), and the cast truncates it to an
        // int from 1 to max. With max 5, 0.0 gives 1 and 0.99 gives 5.95, which becomes 5.
        double value =   (Math.random() * max) + 1;

        return (int)value;
    }


    /**
     * keepScore false is a full reset: the score is cleared, a pending countdown is cancelled and
     * the results are redrawn. keepScore true only starts a new round and keeps the score. Both
     * repaint, refill and unlock the answer buttons.
     */
    private void resetAll(boolean keepScore){

        if (!keepScore) {

            //<editor-fold desc="Reset Results">
            percentage = 100;
            correctPicks = 0;
            totalPicks = 0;
            // timer.cancel needs prepareTimer to have run first, which onCreate ensures before its
            // own resetAll(false).
            timer.cancel();
            hideResult();
            // With totalPicks at 0, updateResults keeps the percentage just set, so the display
            // reads 100% and 0/0.
            updateResults();
            //</editor-fold>
        }

        // A new round has no pick yet, so a countdown still pending from a wrong pick only
        // clears the feedback text.
        selectedOne = -1;
        // The order is repaint, refill, then unlock, so the buttons return with default
        // backgrounds and the new labels. unlockAll also re-enables any answer button disabled by
        // a wrong pick.
        unselectAll();
        prepareSelections();
        unlockAll();

    }

    /**
     * Holds the prompt letter of the last round, so the next round can avoid showing the same
     * letter twice in a row.
     */
    private String previousGoodOne = "";

    /**
     * Draws five distinct letter positions for the buttons and picks which button holds the
     * answer. It shows that letter as the prompt in the script chosen by gameMode and labels the
     * buttons in the other script.
     */
    private void prepareSelections()
    {

        //<editor-fold desc="Create 5 unique numbers">
        selections[0] = getRandomNumber(modeNumbersArray[mode]);



        selections[1] = getRandomNumber(modeNumbersArray[mode]);

        // Each draw is retried until it differs from all earlier ones, so the five positions are
        // distinct. These loops only end when the set has at least five letters, which the
        // smallest set (10) meets.
        while (selections[1] == selections[0]){selections[1] = getRandomNumber(modeNumbersArray[mode]);}




        selections[2] = getRandomNumber(modeNumbersArray[mode]);

        while (selections[2] == selections[0] || selections[2] == selections[1])
        {
            selections[2] = getRandomNumber(modeNumbersArray[mode]);
        }




        selections[3] = getRandomNumber(modeNumbersArray[mode]);

        while (selections[3] == selections[0] || selections[3] == selections[1] ||
                selections[3] == selections[2])
        {
            selections[3] = getRandomNumber(modeNumbersArray[mode]);
        }



        selections[4] = getRandomNumber(modeNumbersArray[mode]);

        while (selections[4] == selections[0] || selections[4] == selections[1] ||
                selections[4] == selections[2] || selections[4] == selections[3])
        {
            selections[4] = getRandomNumber(modeNumbersArray[mode]);
        }
        //</editor-fold>


        // Set Good One text
        goodOne = getRandomNumber(5)-1; //Pick option for which button will be the correct one

        // Redraws goodOne while its letter is the previous prompt. The test uses ==, a reference
        // comparison; equal string literals in Java are interned, so the same letter is the same
        // object across these arrays. The five labels are distinct, so at most one button can hold
        // the previous letter, and the loop ends.
        while((gameMode == 0 ? modesHangulArray : modesEnglishArray).get(mode)[selections[goodOne]-1] == previousGoodOne){
            goodOne = getRandomNumber(5)-1;
        }

        // Example in vowels mode: if selections[goodOne] is 3, index 2 is used, so the prompt is
        // "ㅓ" and the correct button reads "eo".
        if(gameMode == 0) {
            previousGoodOne = modesHangulArray.get(mode)[selections[goodOne] - 1];
            txtMain.setText(modesHangulArray.get(mode)[selections[goodOne] - 1]);

            btnAnswer1.setText(modesEnglishArray.get(mode)[selections[0] - 1]);
            btnAnswer2.setText(modesEnglishArray.get(mode)[selections[1] - 1]);
            btnAnswer3.setText(modesEnglishArray.get(mode)[selections[2] - 1]);
            btnAnswer4.setText(modesEnglishArray.get(mode)[selections[3] - 1]);
            btnAnswer5.setText(modesEnglishArray.get(mode)[selections[4] - 1]);
        }else{
            previousGoodOne = modesEnglishArray.get(mode)[selections[goodOne] - 1];
            txtMain.setText(modesEnglishArray.get(mode)[selections[goodOne] - 1]);

            btnAnswer1.setText(modesHangulArray.get(mode)[selections[0] - 1]);
            btnAnswer2.setText(modesHangulArray.get(mode)[selections[1] - 1]);
            btnAnswer3.setText(modesHangulArray.get(mode)[selections[2] - 1]);
            btnAnswer4.setText(modesHangulArray.get(mode)[selections[3] - 1]);
            btnAnswer5.setText(modesHangulArray.get(mode)[selections[4] - 1]);
        }

    }



    /**
     * Integer division truncates, so 2 correct out of 3 picks gives 200 / 3 = 66%. The guard
     * avoids dividing by zero and keeps the previous percentage while there are no picks.
     */
    private void updateResults(){

        if (totalPicks != 0)
            percentage =  (correctPicks * 100) / totalPicks;

        txtPercent.setText(percentage + "%");

        txtCount.setText(String.valueOf(correctPicks)+"/"+String.valueOf(totalPicks));
    }





    /**
     * Shows Correct or Incorrect in the theme's success or fail color. The text stays until
     * hideResult runs when the timer finishes or on a full reset.
     */
    private void showResult(boolean correct){


        if (correct) {

            txtResult.setText("Correct");

            if (theme == 0)
                txtResult.setTextColor(getResources().getColor(R.color.darkSuccessTextColor));
            else
                txtResult.setTextColor(getResources().getColor(R.color.lightSuccessColor));

        }
        else {

            txtResult.setText("Incorrect");

            if (theme == 0)
                txtResult.setTextColor(getResources().getColor(R.color.darFailTextColor));
            else
                txtResult.setTextColor(getResources().getColor(R.color.lightFailColor));
        }

    }//End showResult(boolean)

    /**
     * Empties the result text; the view itself stays visible.
     */
    private void hideResult(){

        txtResult.setText("");

    }


    /**
     * Cancel followed by start restarts the shared countdown from a full second, whether or not it
     * was already running.
     */
    private void startTimer(boolean success){
        timer.cancel();
        timer.start();
    }


    /**
     * Disables every answer and control button, so theme, reset, game mode and letter set cannot
     * change while a correct pick waits for the next round. The timer's onFinish then re-enables
     * them through unlockAll.
     */
    private void lockAll()
    {

        btnAnswer1.setEnabled(false);
        btnAnswer2.setEnabled(false);
        btnAnswer3.setEnabled(false);
        btnAnswer4.setEnabled(false);
        btnAnswer5.setEnabled(false);

        btnReset.setEnabled(false);

        btnTheme.setEnabled(false);
        btnGameMode.setEnabled(false);
        btnVowels.setEnabled(false);
        btnConsonants.setEnabled(false);
        btnBasic.setEnabled(false);
        btnFull.setEnabled(false);
    }

    /**
     * Enables every button at once, including answer buttons disabled by wrong picks in the round
     * just ended.
     */
    private void unlockAll()
    {

        btnAnswer1.setEnabled(true);
        btnAnswer2.setEnabled(true);
        btnAnswer3.setEnabled(true);
        btnAnswer4.setEnabled(true);
        btnAnswer5.setEnabled(true);

        btnReset.setEnabled(true);

        btnTheme.setEnabled(true);
        btnGameMode.setEnabled(true);
        btnVowels.setEnabled(true);
        btnConsonants.setEnabled(true);
        btnBasic.setEnabled(true);
        btnFull.setEnabled(true);
    }

    /**
     * Restores the current theme's default background on all five answer buttons, clearing success
     * and fail marks. Enabled state is left unchanged.
     */
    private void unselectAll()
    {

        if (theme == 0)
        {
            btnAnswer1.setBackgroundResource(R.drawable.dark_default_btn);
            btnAnswer2.setBackgroundResource(R.drawable.dark_default_btn);
            btnAnswer3.setBackgroundResource(R.drawable.dark_default_btn);
            btnAnswer4.setBackgroundResource(R.drawable.dark_default_btn);
            btnAnswer5.setBackgroundResource(R.drawable.dark_default_btn);
        }
        else
        {
            btnAnswer1.setBackgroundResource(R.drawable.light_default_btn);
            btnAnswer2.setBackgroundResource(R.drawable.light_default_btn);
            btnAnswer3.setBackgroundResource(R.drawable.light_default_btn);
            btnAnswer4.setBackgroundResource(R.drawable.light_default_btn);
            btnAnswer5.setBackgroundResource(R.drawable.light_default_btn);
        }



    }




    //==============================================================================================
    //================================= OPTIONS ====================================================
    //==============================================================================================

    private void changeTheme(){

        // Toggles the theme and repaints the views with fixed colors: a black background and white
        // text for dark (0), the reverse for light (1). The active letter set gets the theme's
        // active color, and the reset button uses the fail drawable as its normal look.
        if (theme == 1) {
            theme = 0;

            mainLayout.setBackgroundColor(0xff000000);

            //Text Colors
            txtPercent.setTextColor(0xffffffff);
            txtCount.setTextColor(0xffffffff);
            txtMain.setTextColor(0xffffffff);

            btnReset.setTextColor(0xffffffff);
            btnTheme.setTextColor(0xffffffff);
            btnGameMode.setTextColor(0xffffffff);

            if(mode == 0)
                btnVowels.setTextColor(getResources().getColor(R.color.darkActiveTextColor));
            else
                btnVowels.setTextColor(0xffffffff);


            if(mode == 1)
                btnConsonants.setTextColor(getResources().getColor(R.color.darkActiveTextColor));
            else
                btnConsonants.setTextColor(0xffffffff);


            if(mode == 2)
                btnBasic.setTextColor(getResources().getColor(R.color.darkActiveTextColor));
            else
                btnBasic.setTextColor(0xffffffff);


            if(mode == 3)
                btnFull.setTextColor(getResources().getColor(R.color.darkActiveTextColor));
            else
                btnFull.setTextColor(0xffffffff);


            btnAnswer1.setTextColor(0xffffffff);
            btnAnswer2.setTextColor(0xffffffff);
            btnAnswer3.setTextColor(0xffffffff);
            btnAnswer4.setTextColor(0xffffffff);
            btnAnswer5.setTextColor(0xffffffff);

            txtLine.setBackgroundColor(0xffffffff);
            txtLine2.setBackgroundColor(0xffffffff);


            //Button Backgrounds
            btnReset.setBackgroundResource(R.drawable.dark_fail_btn);

            btnTheme.setBackgroundResource(R.drawable.dark_default_btn);
            btnGameMode.setBackgroundResource(R.drawable.dark_default_btn);
            btnVowels.setBackgroundResource(R.drawable.dark_default_btn);
            btnConsonants.setBackgroundResource(R.drawable.dark_default_btn);
            btnBasic.setBackgroundResource(R.drawable.dark_default_btn);
            btnFull.setBackgroundResource(R.drawable.dark_default_btn);


            // Answer buttons keep their round state in the new colors. The theme can only change
            // while the controls are unlocked, so a disabled answer button here is a wrong pick
            // from this round and keeps the fail look.
            if(btnAnswer1.isEnabled())
                btnAnswer1.setBackgroundResource(R.drawable.dark_default_btn);
            else
                btnAnswer1.setBackgroundResource(R.drawable.dark_fail_btn);

            if(btnAnswer2.isEnabled())
                btnAnswer2.setBackgroundResource(R.drawable.dark_default_btn);
            else
                btnAnswer2.setBackgroundResource(R.drawable.dark_fail_btn);

            if(btnAnswer3.isEnabled())
                btnAnswer3.setBackgroundResource(R.drawable.dark_default_btn);
            else
                btnAnswer3.setBackgroundResource(R.drawable.dark_fail_btn);

            if(btnAnswer4.isEnabled())
                btnAnswer4.setBackgroundResource(R.drawable.dark_default_btn);
            else
                btnAnswer4.setBackgroundResource(R.drawable.dark_fail_btn);

            if(btnAnswer5.isEnabled())
                btnAnswer5.setBackgroundResource(R.drawable.dark_default_btn);
            else
                btnAnswer5.setBackgroundResource(R.drawable.dark_fail_btn);




        }else{
            theme = 1;


            mainLayout.setBackgroundColor(0xffffffff);




            //Text Colors
            txtPercent.setTextColor(0xff000000);
            txtCount.setTextColor(0xff000000);
            txtMain.setTextColor(0xff000000);

            btnReset.setTextColor(0xff000000);
            btnTheme.setTextColor(0xff000000);
            btnGameMode.setTextColor(0xff000000);


            if(mode == 0)
                btnVowels.setTextColor(getResources().getColor(R.color.lightActiveTextColor));
            else
                btnVowels.setTextColor(0xff000000);


            if(mode == 1)
                btnConsonants.setTextColor(getResources().getColor(R.color.lightActiveTextColor));
            else
                btnConsonants.setTextColor(0xff000000);


            if(mode == 2)
                btnBasic.setTextColor(getResources().getColor(R.color.lightActiveTextColor));
            else
                btnBasic.setTextColor(0xff000000);


            if(mode == 3)
                btnFull.setTextColor(getResources().getColor(R.color.lightActiveTextColor));
            else
                btnFull.setTextColor(0xff000000);


            btnAnswer1.setTextColor(0xff000000);
            btnAnswer2.setTextColor(0xff000000);
            btnAnswer3.setTextColor(0xff000000);
            btnAnswer4.setTextColor(0xff000000);
            btnAnswer5.setTextColor(0xff000000);

            txtLine.setBackgroundColor(0xff000000);
            txtLine2.setBackgroundColor(0xff000000);



            //Button Backgrounds

            //Reset Button
            btnReset.setBackgroundResource(R.drawable.light_fail_btn);

            btnTheme.setBackgroundResource(R.drawable.light_default_btn);
            btnGameMode.setBackgroundResource(R.drawable.light_default_btn);
            btnVowels.setBackgroundResource(R.drawable.light_default_btn);
            btnConsonants.setBackgroundResource(R.drawable.light_default_btn);
            btnBasic.setBackgroundResource(R.drawable.light_default_btn);
            btnFull.setBackgroundResource(R.drawable.light_default_btn);


            if(btnAnswer1.isEnabled())
                btnAnswer1.setBackgroundResource(R.drawable.light_default_btn);
            else
                btnAnswer1.setBackgroundResource(R.drawable.light_fail_btn);

            if(btnAnswer2.isEnabled())
                btnAnswer2.setBackgroundResource(R.drawable.light_default_btn);
            else
                btnAnswer2.setBackgroundResource(R.drawable.light_fail_btn);

            if(btnAnswer3.isEnabled())
                btnAnswer3.setBackgroundResource(R.drawable.light_default_btn);
            else
                btnAnswer3.setBackgroundResource(R.drawable.light_fail_btn);

            if(btnAnswer4.isEnabled())
                btnAnswer4.setBackgroundResource(R.drawable.light_default_btn);
            else
                btnAnswer4.setBackgroundResource(R.drawable.light_fail_btn);

            if(btnAnswer5.isEnabled())
                btnAnswer5.setBackgroundResource(R.drawable.light_default_btn);
            else
                btnAnswer5.setBackgroundResource(R.drawable.light_fail_btn);

        }
    }



    /**
     * Flips which script is the prompt, resizes the text to suit it, then starts a new round that
     * keeps the score. The new round is needed because the current labels are still in the old
     * orientation.
     */
    private void changeGameMode(){

        if (gameMode == 0)
            gameMode = 1;
        else
            gameMode = 0;


        changeTextSizes();
        resetAll(true);

    }





    /**
     * setTextSize(float) works in scaled pixels. A Hangul prompt gets 150 with 24 for the
     * romanized buttons; a romanized prompt gets 90 with 32 for the Hangul buttons.
     */
    private void changeTextSizes(){

        if(gameMode == 0) {
            txtMain.setTextSize(150);

            btnAnswer1.setTextSize(24);
            btnAnswer2.setTextSize(24);
            btnAnswer3.setTextSize(24);
            btnAnswer4.setTextSize(24);
            btnAnswer5.setTextSize(24);
        }else{

            txtMain.setTextSize(90);

            btnAnswer1.setTextSize(32);
            btnAnswer2.setTextSize(32);
            btnAnswer3.setTextSize(32);
            btnAnswer4.setTextSize(32);
            btnAnswer5.setTextSize(32);
        }


    }



    /**
     * Sticky immersive mode hides the navigation bar, which can reappear briefly after a swipe
     * from the edge. That is why the root layout's touch listener calls this again.
     */
    private void hideNavigation(){
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }

    @Override
    public void onBackPressed() {
        // Back ends the app's own process and exits the VM instead of finishing the activity, so
        // the next launch starts again at onCreate with a fresh score.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

}//END MAIN ACTIVITY CLASS
