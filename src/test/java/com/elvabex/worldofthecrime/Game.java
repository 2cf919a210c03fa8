/*
 * Small lookups shared by the tests: the app's preferences file, the class of the next started
 * screen, a view's text or image resource, and the latest toast's text.
 */
package com.elvabex.worldofthecrime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: the shared preferences file, the next screen opened, what a view shows and the last toast. */
final class Game {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.elvabex.worldofthecrime", Context.MODE_PRIVATE);
    }

    static String nextStarted(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so repeated calls return
        // successive screens and throw NullPointerException once none is left.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int drawable(Activity activity, int id) {
        // Returns the resource id the image was created from, so this works only for drawables
        // loaded from a resource.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
