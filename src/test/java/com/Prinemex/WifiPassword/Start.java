/*
 * Walks the launch flow in order: it builds SplashScreen and advances the main looper 4 seconds so
 * the splash's delayed step starts the next activity. It then builds StartActivity from that
 * intent, clicks its start image and builds MainActivity from the resulting intent. Each screen
 * passes through show, which prints the title and every visible non-empty text, then renders the
 * decor view into a bitmap and writes it as a PNG under target.
 */
package com.Prinemex.WifiPassword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Prinemex.WifiPassword.splashexit.Activity.SplashScreen;
import com.Prinemex.WifiPassword.splashexit.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as its host would: the launcher SplashScreen, its 4 s step, StartActivity, its
 * start image, MainActivity. Prints what each screen shows and writes target/NAME.png of each.
 * Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show(splash);
        // Runs 4 seconds of scheduled main-looper work, so the splash's delayed launch happens
        // before its intent is read on the next line.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity start = Robolectric.buildActivity(StartActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        show(start);
        start.findViewById(R.id.iv_start).performClick();
        show(Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get());
    }

    static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " (title: " + activity.getTitle() + ")");
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor's laid-out width and height; NATIVE graphics mode makes draw
        // produce real pixels, and a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so text inside
        // hidden containers is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
