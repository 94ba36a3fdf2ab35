/*
 * Boots MainActivity under Robolectric, prints the texts of its prompt, answers, score and option
 * buttons, and renders the first screen to a PNG. NATIVE graphics mode makes draw produce real
 * pixels. main runs this class through JUnitCore, so the Robolectric runner still sets up the
 * Android environment.
 */
package valvadex.ai_edsoftapps.Learn_Korean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs MainActivity under Robolectric, its host here, prints what its first screen
 * shows and saves that screen as target/first-screen.png. Launched by exec-maven-plugin (see the
 * README), not by surefire.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Running through JUnitCore instead of calling start directly is what lets the Robolectric
        // runner create the Android environment.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        // The exit code is 0 when the run passed and 1 when it failed, so a calling build can tell
        // the two apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private MainActivity activity;

    @Test
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("Prompt:  " + text(R.id.txtMain));
        System.out.println("Answers: " + text(R.id.btnAnswer1) + " | " + text(R.id.btnAnswer2) + " | "
                + text(R.id.btnAnswer3) + " | " + text(R.id.btnAnswer4) + " | " + text(R.id.btnAnswer5));
        System.out.println("Score:   " + text(R.id.txtPercent) + "  " + text(R.id.txtCount));
        System.out.println("Options: " + text(R.id.btnTheme) + " | " + text(R.id.btnGameMode) + " | "
                + text(R.id.btnReset) + " | " + text(R.id.btnVowels) + " | " + text(R.id.btnConsonants)
                + " | " + text(R.id.btnBasic) + " | " + text(R.id.btnFull));

        View screen = activity.getWindow().getDecorView();
        // The decor view has its size from setup's layout pass, and a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:  target/first-screen.png");
    }

    /**
     * The text is returned as a CharSequence, and string concatenation turns it into text.
     */
    private CharSequence text(int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
