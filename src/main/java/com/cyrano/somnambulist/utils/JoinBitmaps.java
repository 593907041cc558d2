/*
 * Draws up to JoinLayout.max() bitmaps into one picture for a group image. Each source is scaled
 * to a square tile and then by xy[0], placed at the offset JoinLayout gives it, and cropped to a
 * circle. Unless its JoinLayout.rotation angle is 360, each tile also has a round notch cleared
 * from its edge. The createBitmap overloads allocate an ARGB_8888 canvas and draw into it with the
 * same join logic.
 */
package com.cyrano.somnambulist.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.List;

public class JoinBitmaps {

    public static final void join(Canvas canvas, int size, List<Bitmap> source) {
        if(source==null) return;
        // A list longer than the cap draws only its first max() entries; the layout is then chosen
        // for that count.
        int count = Math.min(source.size(), JoinLayout.max());
        join(canvas, size, source, count, JoinLayout.size(count));
    }

    public static final void join(Canvas canvas, int size, List<Bitmap> source, float stroke) {
        if(source==null) return;
        int count = Math.min(source.size(), JoinLayout.max());
        join(canvas, size, source, count, JoinLayout.size(count), stroke);


    }

    /**
     * Default notch width as a fraction of the tile width: with 0.15 the notch circle's centre
     * sits at 1.35w with radius 0.5w, so it bites a band 0.15w wide from the tile's edge.
     */
    private static final float DEFAULT_STROKE = 0.15f;

    public static final void join(Canvas canvas, int size, List<Bitmap> source, int count, float[] xy) {
        join(canvas, size, source, count, xy, DEFAULT_STROKE);
    }
    /**
     * The caller must pass a count no larger than source.size(), or source.get throws.
     */
    public static final void join(Canvas canvas, int size, List<Bitmap> source, int count, float[] xy, float stroke) {
        if(source==null) return;
        float[] rotation = JoinLayout.rotation(count);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Matrix scalem = new Matrix();
        // A uniform scale applied after sizing, so size 100 with xy[0] = 0.5 gives 50x50 tiles.
        scalem.postScale(xy[0], xy[0]);
        canvas.save();
        for(int index=0;index<count;index++){
            Bitmap src = source.get(index);
            Matrix matrix = new Matrix();
            // The x and y scales differ for non-square sources, so every source becomes size by
            // size whatever its shape.
            matrix.postScale(size / (float) src.getWidth(), size / (float) src.getHeight());
            // A save and restore for each tile keeps the translate calls from adding up across
            // tiles.
            canvas.save();
            matrix.postConcat(scalem);
            float[] xys=  JoinLayout.offset(count, index, size, xy);
            canvas.translate(xys[0], xys[1]);
            Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            Bitmap dest = createMaskBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), (int)rotation[index], stroke);
            canvas.drawBitmap(dest, 0, 0, paint);
            canvas.restore();
        }
        canvas.restore();
    }

    public static final Bitmap createMaskBitmap(Bitmap src, int width, int height, int rotation, float stroke) {
        Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // The width is used for both centre coordinates and for the radius, so the circle fits a
        // square tile.
        float round = Math.round(width/ 2f);
        canvas.drawCircle(round, round, round, paint);

        // SRC_IN keeps the source only where the circle was painted, which crops the tile to a
        // circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);

        // An angle of 360 means the tile is left whole with no notch.
        if(rotation!=360) {
            Matrix matrix = new Matrix();
            // The notch is rotated about the tile centre, so the angle moves the cut around the
            // circle's edge.
            matrix.setRotate(rotation, width / 2, height / 2);
            canvas.setMatrix(matrix);
            // CLEAR makes the pixels under the notch circle transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawCircle(width * (1.5f - stroke), round, round, paint);
        }
        return output;
    }

    public static final Bitmap createBitmap(int width, int height, List<Bitmap> source) {
        int count = Math.min(source.size(), JoinLayout.max());
        return createBitmap(width, height, source, count, JoinLayout.size(count));
    }
    public static final Bitmap createBitmap(int width, int height, List<Bitmap> source, int count, float[] xy) {
        return createBitmap(width, height, source, count, xy, DEFAULT_STROKE);
    }
    public static final Bitmap createBitmap(int width, int height, List<Bitmap> source, int count, float[] xy, float stroke) {
        Bitmap canvsBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvsBmp);
        // The smaller side sets the tile size, so a 200x150 canvas uses 150.
        join(canvas, Math.min(width, height), source, count, xy, stroke);
        return canvsBmp;
    }

}
