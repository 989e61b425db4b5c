/*
 * Starts the in-memory API server on a free port and passes its address to the app through the
 * system property "mirror11.base_url" before the activity is built. It then builds DashBoard
 * through Robolectric's full setup and gives its decor view a fixed 480x800 size. It prints every
 * visible non-empty text in depth-first order and draws the same view into a PNG. The server is
 * stopped in the finally block even when any step throws.
 */
package com.lannevio.user15.mirror11;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import mirrorapi.ApiServer;

/**
 * Starts the app as a user opens it: the backend stand-in on this machine, then DashBoard under
 * Robolectric. Prints the texts the first screen shows and saves its picture as target/dashboard.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() reads the port that was actually
        // bound.
        ApiServer server = ApiServer.start(0);
        System.setProperty("mirror11.base_url", server.baseUrl());
        try {
            DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();
            View screen = activity.getWindow().getDecorView();
            // The view is measured and laid out at exactly the bitmap's 480x800 before drawing, so
            // views have sizes that match the picture made below.
            screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 480, 800);
            System.out.println("The first screen shows:");
            printTexts(screen);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality argument 100 has no effect on the file.
            try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Its picture: target/dashboard.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so hidden
        // texts are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
