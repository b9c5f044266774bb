/*
 * Immutable. Its fields are set once, and MainActivity builds one per stored line in the order
 * name, color, x, y, alpha, scale, rotation. color is a packed colour int, the same form as
 * AimSettings.getColor.
 */
package model;

/**
 * A saved aim: its image name and the look and position it was saved with.
 */
public final class AimPreset {

    public final String name;
    public final int color;
    public final float x;
    public final float y;
    public final float alpha;
    public final float scale;
    public final float rotation;

    public AimPreset(String name, int color, float x, float y, float alpha, float scale, float rotation) {
        this.name = name;
        this.color = color;
        this.x = x;
        this.y = y;
        this.alpha = alpha;
        this.scale = scale;
        this.rotation = rotation;
    }
}
