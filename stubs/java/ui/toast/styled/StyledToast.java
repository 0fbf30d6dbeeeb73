// Stand-in for a styled-toast helper library (ui.toast.styled, no registry serves it): a toast with a
// rounded dark background; duration 1 is long, 0 short; the flag asks for an info icon.
package ui.toast.styled;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class StyledToast {
    public static Toast makeToast(Context context, String message, int duration, boolean withIcon) {
        Toast toast = Toast.makeText(context, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        TextView text = new TextView(context);
        text.setText(withIcon ? "\u2139 " + message : message);
        text.setTextColor(Color.WHITE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#323232"));
        background.setCornerRadius(padding);
        text.setBackground(background);
        toast.setView(text);
        return toast;
    }

    public static Toast make(Context context, String message, int duration, boolean withIcon) {
        return makeToast(context, message, duration, withIcon);
    }
}
