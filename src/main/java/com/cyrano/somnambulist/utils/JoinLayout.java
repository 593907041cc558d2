package com.cyrano.somnambulist.utils;

/**
 * Layout tables for JoinBitmaps: up to max() round tiles of one diameter placed on a ring inside a
 * square. Neighbouring tiles overlap by STROKE of a diameter (JoinBitmaps' default cut), and each
 * tile is cut on the side of the next tile on the ring, so every overlap is drawn only once.
 * Angles are in degrees in screen coordinates: 0 points right, 90 points down.
 */
public class JoinLayout {

    private static final int MAX = 5;
    private static final float STROKE = 0.15f;
    /**
     * Direction of the first tile for each count: 2 on the diagonal, 3 with one on top, 4 as a
     * 2x2 grid, 5 with one on top. Later tiles follow clockwise.
     */
    private static final float[] START = {0, 0, 225, 270, 225, 270};

    public static int max() {
        return MAX;
    }

    /**
     * {tile diameter / square side, ring centre x, ring centre y}; the centre is in diameters
     * from the square's top-left corner.
     */
    public static float[] size(int count) {
        if (count <= 1) {
            return new float[]{1f, 0.5f, 0.5f};
        }
        float r = ringRadius(count);
        float minX = 0, maxX = 0, minY = 0, maxY = 0;
        for (int i = 0; i < count; i++) {
            double a = Math.toRadians(angle(count, i));
            float x = (float) (r * Math.cos(a));
            float y = (float) (r * Math.sin(a));
            if (i == 0 || x < minX) minX = x;
            if (i == 0 || x > maxX) maxX = x;
            if (i == 0 || y < minY) minY = y;
            if (i == 0 || y > maxY) maxY = y;
        }
        // Side of the square in diameters: the larger extent of the tiles
        float side = Math.max(maxX - minX, maxY - minY) + 1;
        return new float[]{1 / side, side / 2 - (minX + maxX) / 2, side / 2 - (minY + maxY) / 2};
    }

    /**
     * Direction of the cut of each tile, towards the next tile on the ring; 360 means no cut.
     */
    public static float[] rotation(int count) {
        float[] rotation = new float[MAX];
        for (int i = 0; i < MAX; i++) {
            rotation[i] = 360;
        }
        if (count < 2) {
            return rotation;
        }
        // With two tiles only the first is cut; from three on the ring is closed
        int cut = count == 2 ? 1 : Math.min(count, MAX);
        for (int i = 0; i < cut; i++) {
            double a = Math.toRadians(angle(count, i));
            double b = Math.toRadians(angle(count, (i + 1) % count));
            double deg = Math.toDegrees(Math.atan2(Math.sin(b) - Math.sin(a), Math.cos(b) - Math.cos(a)));
            rotation[i] = (float) ((deg + 360) % 360);
        }
        return rotation;
    }

    /**
     * Top-left {x, y} of tile index inside a square of the given side.
     */
    public static float[] offset(int count, int index, float dimension, float[] xy) {
        float d = dimension * xy[0];
        float r = count <= 1 ? 0 : ringRadius(count);
        double a = Math.toRadians(angle(count, index));
        return new float[]{(float) ((xy[1] + r * Math.cos(a) - 0.5f) * d),
                (float) ((xy[2] + r * Math.sin(a) - 0.5f) * d)};
    }

    /**
     * Distance of the tile centres from the ring centre, in diameters, so that neighbours are
     * (1 - STROKE) diameters apart.
     */
    private static float ringRadius(int count) {
        return (float) ((1 - STROKE) / (2 * Math.sin(Math.PI / count)));
    }

    private static float angle(int count, int index) {
        int n = Math.max(1, Math.min(count, MAX));
        return START[n] + index * 360f / n;
    }
}
