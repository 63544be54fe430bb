/*
 * StartActivity shows a consent dialog before it starts anything. Agreeing opens LauncherActivity
 * and is remembered, so the next start goes straight on without a new dialog. Disagreeing finishes
 * the screen without starting anything, and the next start asks again.
 */
package com.landaza.smoking.jieyan;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.landaza.smoking.jieyan.activity.LauncherActivity;
import com.landaza.smoking.jieyan.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {
    /**
     * The dialog is showing and nothing has started before the user answers.
     */
    private AlertDialog consent(StartActivity start) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next());
        return dialog;
    }

    @Test
    public void agreeGoesToLauncherAndIsRemembered() {
        StartActivity start = start(StartActivity.class);
        AlertDialog dialog = consent(start);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNext(LauncherActivity.class);
        assertTrue(start.isFinishing());

        StartActivity second = start(StartActivity.class);
        // The latest dialog is still the first one, so the second start created none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNext(LauncherActivity.class);
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeCloses() {
        StartActivity start = start(StartActivity.class);
        consent(start).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
        assertNull(next());
        // A refusal is not remembered.
        consent(start(StartActivity.class));
    }
}
