// Stand-in for Toasty (com.github.GrenderG:Toasty, es.dmoral.toasty; not served): toasts tinted by kind,
// optionally with an icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int ERROR = Color.parseColor("#D50000");
    private static final int INFO = Color.parseColor("#3F51B5");
    private static final int SUCCESS = Color.parseColor("#388E3C");
    private static final int WARNING = Color.parseColor("#FFA900");
    private static final int NORMAL = Color.parseColor("#353A3E");

    public static Toast normal(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, null, NORMAL, duration, withIcon);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, "\u26A0 ", WARNING, duration, withIcon);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, "\u2139 ", INFO, duration, withIcon);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, "\u2714 ", SUCCESS, duration, withIcon);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, "\u2716 ", ERROR, duration, withIcon);
    }

    private static Toast custom(Context context, CharSequence message, String icon, int tint, int duration,
                                boolean withIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView text = new TextView(context);
        // In this stub the icon is a text glyph put before the message; Toasty draws a drawable
        // icon beside the text instead.
        text.setText(withIcon && icon != null ? icon + message : message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tint);
        background.setCornerRadius(padding * 2);
        text.setBackground(background);
        toast.setView(text);
        return toast;
    }
}
