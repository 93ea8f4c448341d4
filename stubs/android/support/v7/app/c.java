package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class, under the obfuscated name the app
 * extends. The app only uses what every Activity has.
 */
public class c extends Activity {
}
