package app.aim.overlay;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.codemaker.aimhelper.R;

import controls.AimImage;
import prefs.PreferenceStore;
import settings.AimSettings;

/**
 * Posted onto the aim view's queue, so the view changes run on the UI thread in posting order.
 */
public final class AimViewUpdater implements Runnable {

    public final int mode;

    public final AimHelperPanel owner;

    public AimViewUpdater(final AimHelperPanel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 applies the stored look and position, mode 1 shows the aim and centers it when no
    // position is stored yet, any other mode only reloads the aim image.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                final LayoutBinding binding0 = this.owner.viewHolder;
                if (binding0 != null) {
                    final ImageView imageView = (ImageView) binding0.contentView;
                    final PreferenceStore store0 = AimSettings.getPreferences();
                    // Alpha defaults to 1.0, fully opaque, when none is stored.
                    imageView.setAlpha(store0.preferences.getFloat(store0.key(R.string.preference_aim_alpha), 1.0f));
                    imageView.setScaleX(AimSettings.getScale());
                    imageView.setScaleY(AimSettings.getScale());
                    imageView.setRotation(AimSettings.getRotation());
                    imageView.setColorFilter(AimSettings.getColor());
                    final LayoutBinding binding = this.owner.viewHolder;
                    if (binding != null) {
                        final ConstraintLayout constraintLayout = (ConstraintLayout) binding.rootView;
                        if (constraintLayout != null) {
                            // The bounds keep the aim inside the root. For example, a root 1080
                            // wide and an image 100 wide give x in 0..980, so a stored 1200 is
                            // drawn at 980. If the image is wider than the root, the negative
                            // maximum wins.
                            final float maxX = (float)(constraintLayout.getWidth() - imageView.getWidth());
                            final float maxY = (float)(constraintLayout.getHeight() - imageView.getHeight());
                            imageView.setX(Math.min(Math.max(0.0f, AimSettings.getX()), maxX));
                            imageView.setY(Math.min(Math.max(0.0f, AimSettings.getY()), maxY));
                        }
                    }
                }
                return;
            case 1:
                final LayoutBinding binding2 = this.owner.viewHolder;
                if (binding2 != null) {
                    final ImageView imageView2 = (ImageView) binding2.contentView;
                    imageView2.setVisibility(View.VISIBLE);
                    final PreferenceStore store = AimSettings.getPreferences();
                    // Falls back to "Circle1" when no name is stored or the stored value is null.
                    final String name = store.preferences.getString(store.key(R.string.preference_aim_name), "Circle1");
                    imageView2.setImageResource(AimImage.valueOf(name != null ? name : "Circle1").imageRes);
                    // -1 on either axis means no position is stored yet, and both axes are then
                    // re-centered.
                    if (AimSettings.getX() == -1.0f || AimSettings.getY() == -1.0f) {
                        final LayoutBinding binding3 = this.owner.viewHolder;
                        if (binding3 != null) {
                            final ConstraintLayout constraintLayout2 = (ConstraintLayout) binding3.rootView;
                            if (constraintLayout2 != null) {
                                // Centers the image: a root 1080 wide with an image 100 wide gives
                                // x = 540 - 50 = 490. This only stores the position; the mode 0
                                // run posted after this one applies it.
                                AimSettings.getPreferences().putFloat(R.string.preference_aim_x, constraintLayout2.getWidth() / 2.0f - imageView2.getWidth() / 2.0f);
                                AimSettings.getPreferences().putFloat(R.string.preference_aim_y, constraintLayout2.getHeight() / 2.0f - imageView2.getHeight() / 2.0f);
                            }
                        }
                    }
                }
                return;
            default:
                final LayoutBinding binding4 = this.owner.viewHolder;
                if (binding4 != null) {
                    final ImageView imageView3 = (ImageView) binding4.contentView;
                    final PreferenceStore store2 = AimSettings.getPreferences();
                    final String name2 = store2.preferences.getString(store2.key(R.string.preference_aim_name), "Circle1");
                    imageView3.setImageResource(AimImage.valueOf(name2 != null ? name2 : "Circle1").imageRes);
                }
                return;
        }
    }

}
