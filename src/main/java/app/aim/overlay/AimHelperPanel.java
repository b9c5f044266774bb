package app.aim.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.codemaker.aimhelper.R;

import common.EmptyValue;
import events.Event;
import events.EventBus;
import events.EventSubscriber;
import events.EventSubscriberSupport;
import handles.SubscriptionHandle;
import scheduling.WorkScheduler;
import settings.AimSettings;
import streams.EventStream;
import types.EventType;
import views.ViewFinder;

import java.util.EnumSet;

/**
 * Floating aim overlay. Edit events are clamped, stored in preferences, and then shown by posting
 * an AimViewUpdater.
 */
public final class AimHelperPanel extends FloatingPanel implements EventSubscriber {

	public LayoutBinding viewHolder;

	public SubscriptionHandle subscription;

	/**
	 * Edits are stored only when both the root and the binding exist.
	 */
	public final boolean hasAimView() {
		return this.root != null && this.viewHolder != null;
	}

	public final void refreshAimView() {
		final LayoutBinding viewHolder = this.viewHolder;
		// Posted to the aim view, so the update runs on its UI queue after any earlier posts.
		if (viewHolder != null)
			((ImageView) viewHolder.contentView).post(new AimViewUpdater(this, 0));
	}

	@Override
	public final EnumSet subscribedEvents() {
		final EventType[] array = { EventType.UpdateAimResource, EventType.AimEditAlpha, EventType.AimEditScale, EventType.AimEditPositionX, EventType.AimEditPositionY, EventType.AimEditRotation };
		// Seven events: UpdateAimFloating plus the six in the array.
		final EnumSet set = EnumSet.of(EventType.UpdateAimFloating, array);
		return set;
	}

	@Override
	public final void onEvent(final Event event) {
		final Object payload = event.payload;
		if (event.type == EventType.UpdateAimFloating)
			this.refreshAimView();
		else if (event.type == EventType.UpdateAimResource) {
			final LayoutBinding viewHolder = this.viewHolder;
			if (viewHolder != null) {
				((ImageView) viewHolder.contentView).post(new AimViewUpdater(this, 2));
				return;
			}
		} else if (event.type == EventType.AimEditScale) {
			// The payload is unboxed before the view check, so a null or non-Float payload throws
			// even when no view exists.
			float scale = (float)payload;
			if (this.hasAimView()) {
				float clampedScale;
				// Scale is kept in 0.2..6.0. For example, 7.5 stores 6.0 and 0.1 stores 0.2.
				if (scale < 0.2f)
					clampedScale = 0.2f;
				else {
					clampedScale = scale;
					if (scale > 6.0f)
						clampedScale = 6.0f;
				}
				AimSettings.getPreferences().putFloat(R.string.preference_aim_scale, clampedScale);
				this.refreshAimView();
			}
		} else {
			final EventType alpha = EventType.AimEditAlpha;
			float minPosition = 0.0f;
			if (event.type == alpha) {
				float alphaValue = (float)payload;
				if (this.hasAimView()) {
					float clampedAlpha;
					// Alpha is kept in 0..1.
					if (alphaValue < 0.0f)
						clampedAlpha = 0.0f;
					else {
						clampedAlpha = alphaValue;
						if (alphaValue > 1.0f)
							clampedAlpha = 1.0f;
					}
					AimSettings.getPreferences().putFloat(R.string.preference_aim_alpha, clampedAlpha);
					this.refreshAimView();
				}
			} else if (event.type == EventType.AimEditRotation) {
				float rotation = (float)payload;
				if (this.hasAimView()) {
					// Any negative value becomes 359, and other values wrap at 360: -1 gives 359,
					// 365 gives 5, 360 gives 0.
					if (rotation < 0.0f)
						rotation = 359.0f;
					else
						rotation %= 360;
					AimSettings.getPreferences().putFloat(R.string.preference_aim_rotation, rotation);
					this.refreshAimView();
					// Tells the edit panel to redraw its rotation label.
					EventBus.post(EventType.UpdateAimRotation, EmptyValue.INSTANCE);
				}
			} else if (event.type == EventType.AimEditPositionX) {
				float x = (float)payload;
				if (this.hasAimView()) {
					final LayoutBinding viewHolder2 = this.viewHolder;
					if (viewHolder2 != null) {
						// The upper bound keeps the aim inside the root, as in AimViewUpdater. For
						// example, 1080 - 100 gives 980.
						final float maxX = (float)(((ConstraintLayout) viewHolder2.rootView).getWidth() - ((ImageView) viewHolder2.contentView).getWidth());
						float clampedX;
						if (x < 0.0f)
							clampedX = minPosition;
						else {
							clampedX = x;
							if (x > maxX)
								clampedX = maxX;
						}
						AimSettings.getPreferences().putFloat(R.string.preference_aim_x, clampedX);
						this.refreshAimView();
					}
				}
			} else if (event.type == EventType.AimEditPositionY) {
				float y = (float)payload;
				if (this.hasAimView()) {
					final LayoutBinding viewHolder3 = this.viewHolder;
					if (viewHolder3 != null) {
						final float maxY = (float)(((ConstraintLayout) viewHolder3.rootView).getHeight() - ((ImageView) viewHolder3.contentView).getHeight());
						float clampedY;
						if (y < 0.0f)
							clampedY = minPosition;
						else {
							clampedY = y;
							if (y > maxY)
								clampedY = maxY;
						}
						AimSettings.getPreferences().putFloat(R.string.preference_aim_y, clampedY);
						this.refreshAimView();
					}
				}
			}
		}
	}

	@Override
	public final void onShown() {
		final LayoutBinding viewHolder = this.viewHolder;
		// Mode 1 is posted first, so it stores the centered position before the mode 0 run from
		// refreshAimView reads it.
		if (viewHolder != null)
			((ImageView) viewHolder.contentView).post(new AimViewUpdater(this, 1));
		this.refreshAimView();
		// The handle is kept so onClosed() can cancel it.
		this.subscription = EventSubscriberSupport.subscribe(this);
	}

	@Override
	public final EventStream createHandler(final WorkScheduler scheduler, final WorkScheduler schedulerMain) {
		return EventSubscriberSupport.createHandler(this, scheduler, schedulerMain);
	}

	@Override
	public final ConstraintLayout createRoot(final Context context) {
		final View inflate = LayoutInflater.from(context).inflate(R.layout.aim_helper_layout, null, false);
		final ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.image_view_aim);
		if (imageView != null) {
			final ConstraintLayout root = (ConstraintLayout) inflate;
			this.viewHolder = new LayoutBinding(root, imageView, 12, false);
			return root;
		}
		// Reached only when the aim image view is absent from the layout; nothing is bound.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image_view_aim)));
	}

	@Override
	public final void onClosed() {
		// Cleared first, so an event delivered before the cancel fails hasAimView and stores
		// nothing.
		this.viewHolder = null;
		final SubscriptionHandle subscription = this.subscription;
		if (subscription != null)
			subscription.cancel();
		this.subscription = null;
	}

	public AimHelperPanel(final int layout) {
		super(layout);
	}

}
