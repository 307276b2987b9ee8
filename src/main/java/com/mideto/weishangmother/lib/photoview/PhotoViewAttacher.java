/*
 * Drives an ImageView in MATRIX scale type with three matrices. baseMatrix fits the drawable into
 * the view, suppMatrix holds the user's zoom and pan, and drawMatrix is their product plus an edge
 * correction, set on the view. Touches go to a ScaleGestureDetector and a GestureDetector, whose
 * callbacks change suppMatrix and then call applyMatrix. A pre-draw listener runs update again
 * when the drawable or view size changes, which refits the image and clears the zoom. Pinch zoom
 * is held between 1x and 3x, and a double tap switches between 1x and 2x.
 */
package com.mideto.weishangmother.lib.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Pinch, double-tap zoom and drag on an ImageView. The image is fitted to the view's centre; taps
 * on the image go to the OnPhotoTapListener with the tap's place as a fraction of the image.
 */
public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnPreDrawListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * Scales are read from suppMatrix alone, so 1.0 means the fitted size, not the image's own
     * pixels.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer that getScale reuses to read matrix entries.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;
    /**
     * The drawable and view size that update last fitted; onPreDraw compares against them.
     */
    private Drawable fittedDrawable;
    private int fittedWidth;
    private int fittedHeight;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnPreDrawListener(this);
        // In MATRIX mode the view draws with the matrix given to setImageMatrix, which applyMatrix
        // sets.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // While a pinch is running, scroll events are ignored, so the two gestures do not
                // both move the image.
                if (!scaleDetector.isInProgress()) {
                    // Negated because GestureDetector reports scroll distance as the previous
                    // position minus the current one.
                    suppMatrix.postTranslate(-dx, -dy);
                    // Past the image's edge the drag goes back to the parent, so a pager can turn.
                    if (applyMatrix() != 0 && PhotoViewAttacher.this.imageView.getParent() != null) {
                        PhotoViewAttacher.this.imageView.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the tap goes to 2x, otherwise back to 1x; e.g. at 2.5x a double tap
                // returns to 1x. The target is divided by the current scale because postScale
                // multiplies onto the existing zoom.
                float scale = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                zoomTo(scale / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // The tap is given as a fraction of the shown image, e.g. rect left 100 and
                    // width 400 with a tap at x 300 gives 0.5. Taps outside the rectangle, such as
                    // on empty bars, are not reported.
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product to 1–3, then turns it back into a relative factor; e.g. at
                // 2.8x with a pinch factor of 1.2 the target is 3, so the applied factor is about
                // 1.07.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                zoomTo(target / getScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        // If the view is not laid out yet, width 0 leaves baseMatrix as identity, and onPreDraw
        // refits once the size is known.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /**
     * Fits the current drawable again and drops any zoom; call after the image changes.
     */
    public void update() {
        baseMatrix.reset();
        Drawable d = imageView.getDrawable();
        fittedDrawable = d;
        // The full view size is stored, not the padded size, because onPreDraw compares it with
        // getWidth and getHeight.
        fittedWidth = imageView.getWidth();
        fittedHeight = imageView.getHeight();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Without a drawable of positive intrinsic size or a view with room, baseMatrix stays
        // identity. E.g. a 1000x500 image in a 500x500 view is scaled by 0.5 to 500x250 and placed
        // from y 125.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        // Dropping suppMatrix clears any zoom or pan, so every refit starts at 1x.
        suppMatrix.reset();
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a drawable the event is not consumed, so the view's own touch handling runs.
        if (imageView.getDrawable() == null) {
            return false;
        }
        // When zoomed, the parent is asked at touch-down not to intercept, so the drag pans the
        // image. onScroll hands it back at an edge.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getScale() > MIN_SCALE && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The scale detector sees each event first, so isInProgress is current when onScroll
        // checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * A new image or a new view size is fitted before it is drawn.
     */
    @Override
    public boolean onPreDraw() {
        // The drawable is compared by identity, so setting a new drawable object causes a refit,
        // which also resets the zoom.
        if (imageView.getDrawable() != fittedDrawable || imageView.getWidth() != fittedWidth
                || imageView.getHeight() != fittedHeight) {
            update();
        }
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only MSCALE_X of suppMatrix is read; with no rotation applied it equals the uniform
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    private void zoomTo(float factor, float focusX, float focusY) {
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The intrinsic bounds mapped through drawMatrix give the image's rectangle in view
        // coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the image on screen: centred while smaller than the view, edges held at the view's
     * edges once larger. Returns the horizontal correction that was needed.
     */
    private float applyMatrix() {
        float dx = 0;
        drawMatrix.set(baseMatrix);
        // baseMatrix is applied first and suppMatrix after it, so zoom focus points and pans work
        // in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            dx = fitDelta(rect.left, rect.right, imageView.getWidth());
            float dy = fitDelta(rect.top, rect.bottom, imageView.getHeight());
            // The correction is also written into suppMatrix, so the stored pan stays in bounds
            // for later gestures.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(drawMatrix);
        return dx;
    }

    private static float fitDelta(float start, float end, int size) {
        float length = end - start;
        // An image no longer than the view is centred; e.g. start 50, end 250, size 400 gives (400
        // - 200) / 2 - 50 = 50.
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        // A longer image is pulled back when a gap opens at either end; e.g. start 20 gives -20,
        // and start -100, end 450, size 500 gives 50.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
