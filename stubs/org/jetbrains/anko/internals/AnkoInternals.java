// Stand-in for Anko's startActivity helpers: an Intent to the class, carrying the pairs as extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        ctx.startActivity(createIntent(ctx, activity, params));
    }

    public static void internalStartActivityForResult(Activity act, Class<? extends Activity> activity, int requestCode, Pair<String, ?>[] params) {
        act.startActivityForResult(createIntent(act, activity, params), requestCode);
    }

    private static Intent createIntent(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        // Anko starts the Intent as it is. This stub adds FLAG_ACTIVITY_NEW_TASK when the context
        // is not an Activity.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        for (Pair<String, ?> p : params) {
            String key = p.getFirst();
            Object v = p.getSecond();
            if (v instanceof Boolean) {
                intent.putExtra(key, (boolean) v);
            } else if (v instanceof Integer) {
                intent.putExtra(key, (int) v);
            } else if (v instanceof Long) {
                intent.putExtra(key, (long) v);
            } else if (v instanceof String) {
                intent.putExtra(key, (String) v);
            } else {
                // Anko also accepts Parcelable, Bundle and array values. Here any other value is
                // cast to Serializable, so a value that is not Serializable throws
                // ClassCastException.
                intent.putExtra(key, (Serializable) v);
            }
        }
        return intent;
    }
}
