/*
 * Drives the app from its launcher screen to the home screen and records every screen on the way.
 * The config server is started on the app's own port before any screen starts, and it is stopped
 * in the finally block. Each pass of the outer loop builds one activity from an intent and runs
 * the main looper in steps. While it runs, it clicks the positive button of any showing
 * AlertDialog and takes the next activity the app started as the intent for the following pass.
 * show() paints the window, plus any dialog, into a bitmap, and print() lists the visible text.
 * The screens counter keeps the PNG names in order.
 */
package com.landaza.smoking.jieyan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.landaza.smoking.jieyan.common.AppConstants;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: as a phone would, Robolectric (the host) launches the manifest's MAIN/LAUNCHER
 * activity with the config server stand-in on this machine, prints the visible text of each screen it
 * reaches and writes a PNG of it under target/. It agrees to the consent dialog and stops at the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Number of pictures written so far. It is pre-incremented in show(), so the first file is
     * start-1-<screen>.png.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        HttpServer server = ConfigServer.start(URI.create(AppConstants.BASE_URL).getPort(),
                new File("stubs/configserver/config.json"));
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // A pass ends when a screen starts nothing within its polling budget or when the
            // screen is MainActivity. Either way no next intent is set and the outer loop stops.
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Cleared so that the inner loop can tell when this activity starts another one.
                intent = null;
                boolean shown = false;
                // Polls for at most 200 rounds of 100 ms looper time, about 20 s of app clock.
                // MainActivity skips polling entirely, so it is pictured once and the run ends.
                for (int i = 0; i < 200 && intent == null && !(activity instanceof com.landaza.smoking.jieyan.activity.MainActivity); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // The real-time pause lets work on other threads, such as network replies,
                    // post back to the main looper before the next round.
                    Thread.sleep(20);
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    // ShadowDialog keeps the latest dialog after it is dismissed, so only one that
                    // is still showing is handled. After its button is clicked it no longer
                    // matches.
                    if (dialog instanceof AlertDialog && dialog.isShowing()) {
                        show(activity, dialog);
                        shown = true;
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        // Skips the started-activity check for this round. Whatever the click
                        // started is collected in a later round.
                        continue;
                    }
                    intent = shadowOf(app).getNextStartedActivity();
                }
                // A screen that already got a picture with its dialog is not pictured again on its
                // own.
                if (!shown) {
                    show(activity, null);
                }
            }
        } finally {
            server.stop(0);
        }
    }

    private void show(Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + (dialog == null ? "" : " + dialog"));
        // Sized to the decor view, which must already be laid out. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog == null) {
            print(root);
        } else {
            View box = dialog.getWindow().getDecorView();
            print(box);
            // Darkens the painted screen so the dialog drawn next stands out, as on a device.
            canvas.drawColor(0x99000000);
            // Centres the dialog box. For example, a 1080x1920 root and a 900x600 box translate by
            // (90, 660).
            canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        // The target directory must already exist, or FileOutputStream throws.
        File file = new File("target/start-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private void print(View view) {
        // isShown() is false for any view under an invisible parent, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // QMUIQQFaceView is not a TextView, so its text is read through its own getter.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            System.out.println("   " + text);
        }
        // Depth-first in child order, so text prints in the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
