/*
 * A dialog showing one horizontal row of aim images, one per AimImage constant, in declaration
 * order.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.action.ActionDispatcher;
import controls.AimImage;

/**
 * Shows one image per aim; a tap stores that aim, updates the overlay and closes the sheet.
 */
public final class AimPickerSheet extends Dialog {

    public AimPickerSheet(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        for (AimImage aim : AimImage.values()) {
            ImageView image = new ImageView(context);
            image.setImageResource(aim.imageRes);
            // Using name() as the content description gives accessibility services a label for
            // each image.
            image.setContentDescription(aim.name());
            // 16 is in pixels, not dp, so the gap looks smaller on denser screens.
            image.setPadding(16, 16, 16, 16);
            // Each lambda captures its own loop variable aim, so a tap always acts on the image
            // that was tapped.
            image.setOnClickListener(view -> new ActionDispatcher(5, this).invoke(aim));
            row.addView(image);
        }
        setContentView(row);
    }
}
