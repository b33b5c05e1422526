// Stand-in for the Toasty library: a plain toast with the message.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, int iconRes, int tintColorRes, int duration,
            boolean withIcon, boolean shouldTint) {
        // Icon, tint and duration are ignored; Toasty uses them.
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
