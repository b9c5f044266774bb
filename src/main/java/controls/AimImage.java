/*
 * Each constant maps to its drawable. Renaming a constant makes previously stored names fail in
 * valueOf.
 */
package controls;

import com.codemaker.aimhelper.R;

/**
 * The aim shapes. The picker stores name() and the overlay reads it back with valueOf.
 */
public enum AimImage {
    Circle1(R.drawable.aim_circle1),
    Cross1(R.drawable.aim_cross1),
    Dot1(R.drawable.aim_dot1);

    public final int imageRes;

    AimImage(int imageRes) {
        this.imageRes = imageRes;
    }
}
