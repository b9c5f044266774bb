/*
 * Lists the event kinds that subscribers filter on through their subscribedEvents set.
 */
package types;

/**
 * What an event on the EventBus tells: the Update events redraw, the AimEdit events carry a new
 * value for the aim.
 */
public enum EventType {
    UpdateAimResource,
    UpdateAimFloating,
    UpdateAimRotation,
    AimEditAlpha,
    AimEditScale,
    AimEditPositionX,
    AimEditPositionY,
    AimEditRotation
}
