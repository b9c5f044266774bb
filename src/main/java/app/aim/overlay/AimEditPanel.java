package app.aim.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.AimEditPanelBinding;

import com.codemaker.aimhelper.R;

import controls.ControlClickListener;
import events.Event;
import events.EventSubscriber;
import events.EventSubscriberSupport;
import handles.SubscriptionHandle;
import scheduling.WorkScheduler;
import settings.AimSettings;
import streams.EventStream;
import touch.ButtonTouchListener;
import types.EventType;
import views.ViewFinder;

import java.util.EnumSet;

/**
 * Bottom edit panel for the aim overlay. Its buttons send edit commands, and it shows the current
 * move unit and rotation.
 */
public final class AimEditPanel extends FloatingPanel implements EventSubscriber  {

	public AimEditPanelBinding binding;

	public SubscriptionHandle subscription;

	/**
	 * Shows the move unit. Does nothing once onClosed() has cleared the binding.
	 */
	public final void updateMoveUnitText() {
		final AimEditPanelBinding binding = this.binding;
		if (binding != null)
			binding.textViewPosition.setText(String.valueOf(AimSettings.getMoveUnit()));
	}

	/**
	 * The rotation is cast to int, so 359.7 shows as 359.
	 */
	public final void updateRotationText() {
		final AimEditPanelBinding binding = this.binding;
		if (binding != null)
			binding.textViewRotation.setText(binding.textViewRotation.getResources().getString(R.string.format_degree, (int) AimSettings.getRotation()));
	}

	@Override
	public final EnumSet subscribedEvents() {
		final EnumSet set = EnumSet.of(EventType.UpdateAimRotation);
		return set;
	}

	@Override
	public final void onEvent(final Event event) {
		if (event.type == EventType.UpdateAimRotation) {
			this.updateRotationText();
		}
	}

	public AimEditPanel(final int layout) {
		super(layout);
	}

	@Override
	public final WindowManager.LayoutParams layoutParams() {
		// The panel spans the width and sits on the bottom edge.
		final WindowManager.LayoutParams createLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT, FloatingPanel.overlayWindowType(),
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
				PixelFormat.TRANSLUCENT);
		createLayoutParams.gravity = Gravity.BOTTOM;
		return createLayoutParams;
	}

	@Override
	public final void onShown() {
		final AimEditPanelBinding binding = this.binding;
		// Without a binding no listeners are set, but the labels are still refreshed as no-ops and
		// the subscription is still taken.
		if (binding != null) {
			binding.buttonUp.setOnClickListener(new ControlClickListener(3));
			binding.buttonUp.setOnTouchListener(new ButtonTouchListener());
			binding.buttonDown.setOnClickListener(new ControlClickListener(7));
			binding.buttonDown.setOnTouchListener(new ButtonTouchListener());
			binding.buttonLeft.setOnClickListener(new ControlClickListener(8));
			binding.buttonLeft.setOnTouchListener(new ButtonTouchListener());
			binding.buttonRight.setOnClickListener(new ControlClickListener(9));
			binding.buttonRight.setOnTouchListener(new ButtonTouchListener());
			binding.buttonAlphaUp.setOnClickListener(new ControlClickListener(this, 10));
			binding.buttonAlphaUp.setOnTouchListener(new ButtonTouchListener());
			binding.buttonAlphaDown.setOnClickListener(new ControlClickListener(this, 11));
			binding.buttonAlphaDown.setOnTouchListener(new ButtonTouchListener());
			binding.buttonScaleUp.setOnClickListener(new ControlClickListener(this, 12));
			binding.buttonScaleUp.setOnTouchListener(new ButtonTouchListener());
			binding.buttonScaleDown.setOnClickListener(new ControlClickListener(this, 4));
			binding.buttonScaleDown.setOnTouchListener(new ButtonTouchListener());
			binding.buttonRotationUp.setOnClickListener(new ControlClickListener(this, 5));
			binding.buttonRotationUp.setOnTouchListener(new ButtonTouchListener());
			binding.buttonRotationDown.setOnClickListener(new ControlClickListener(this, 6));
			binding.buttonRotationDown.setOnTouchListener(new ButtonTouchListener());
			binding.buttonMoveUnitUp.setOnClickListener(new MoveUnitClickListener(this, 0));
			binding.buttonMoveUnitUp.setOnTouchListener(new ButtonTouchListener());
			binding.buttonMoveUnitDown.setOnClickListener(new MoveUnitClickListener(this, 1));
			binding.buttonMoveUnitDown.setOnTouchListener(new ButtonTouchListener());
			binding.buttonClose.setOnClickListener(new MoveUnitClickListener(this, 2));
		}
		// Labels are filled before subscribing, so they show the stored values even if no event
		// ever arrives.
		this.updateMoveUnitText();
		this.updateRotationText();
		// The handle is kept so onClosed() can cancel it.
		this.subscription = EventSubscriberSupport.subscribe(this);
	}

	@Override
	public final EventStream createHandler(final WorkScheduler scheduler, final WorkScheduler schedulerMain) {
		return EventSubscriberSupport.createHandler(this, scheduler, schedulerMain);
	}

	/**
	 * Inflates the layout and binds all fifteen views. A missing view throws a
	 * NullPointerException naming the first absent id in lookup order, and nothing is bound.
	 */
	@Override
	public final ConstraintLayout createRoot(final Context context) {
		final View inflate = LayoutInflater.from(context).inflate(R.layout.aim_edit_panel_layout, null, false);
		// Holds the id being looked up, so a missing view can be named in the error.
		int id = R.id.button_alpha_down;
		final ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_alpha_down);
		if (imageView != null) {
			id = R.id.button_alpha_up;
			final ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_alpha_up);
			if (imageView2 != null) {
				id = R.id.button_close;
				final ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_close);
				if (imageView3 != null) {
					id = R.id.button_down;
					final ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_down);
					if (imageView4 != null) {
						id = R.id.button_left;
						final ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_left);
						if (imageView5 != null) {
							id = R.id.button_move_unit_down;
							final ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_move_unit_down);
							if (imageView6 != null) {
								id = R.id.button_move_unit_up;
								final ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_move_unit_up);
								if (imageView7 != null) {
									id = R.id.button_right;
									final ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_right);
									if (imageView8 != null) {
										id = R.id.button_rotation_down;
										final ImageView imageView9 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_rotation_down);
										if (imageView9 != null) {
											id = R.id.button_rotation_up;
											final ImageView imageView10 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_rotation_up);
											if (imageView10 != null) {
												id = R.id.button_scale_down;
												final ImageView imageView11 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_scale_down);
												if (imageView11 != null) {
													id = R.id.button_scale_up;
													final ImageView imageView12 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_scale_up);
													if (imageView12 != null) {
														id = R.id.button_up;
														final ImageView imageView13 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.button_up);
														if (imageView13 != null) {
															id = R.id.image_view_alpha;
															final ImageView imageView14 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.image_view_alpha);
															if (imageView14 != null) {
																id = R.id.image_view_scale;
																final ImageView imageView15 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.image_view_scale);
																if (imageView15 != null) {
																	id = R.id.text_view_position;
																	final TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.text_view_position);
																	if (textView != null) {
																		id = R.id.text_view_rotation;
																		final TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.text_view_rotation);
																		if (textView2 != null) {
																			// The root is cast only after every child is found,
																			// so the binding is set only when complete.
																			final ConstraintLayout root = (ConstraintLayout) inflate;
																			// onShown() reads every view through this binding, so it
																			// has to exist before onShown() runs.
																			this.binding = new AimEditPanelBinding(root, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, textView, textView2);
																			return root;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
	}

	@Override
	public final void onClosed() {
		// The binding is cleared before cancelling, so an event delivered in between finds no
		// binding and the label updates do nothing.
		this.binding = null;
		final SubscriptionHandle subscription = this.subscription;
		if (subscription != null)
			subscription.cancel();
		this.subscription = null;
	}

}
