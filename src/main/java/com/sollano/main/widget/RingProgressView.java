/*
 * Draws a countdown ring that fills clockwise, then flips a dollar bitmap in 3D, and can switch to
 * a spinning light-burst gold display. A GoldProgressHandler drives it all with messages that
 * reschedule every flushTime ms. Message 0 grows mAngle until 360, message 1 runs the flip until
 * add() clears isRotateDollar and fires onCircleFinishListener, and message 2 spins the flash
 * background until removed. onMeasure must run before drawing because it builds center, the
 * matrices and progressRectF. setCircleTime must precede startProgress, or addAngel stays 0 and
 * the ring never moves.
 */
package com.sollano.main.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.sollano.main.R;
import com.sollano.main.interfaces.OnCircleFinishListener;

public class RingProgressView extends View {

    public Paint mPaint;
    /**
     * Sweep of the progress arc in degrees from 12 o'clock. In flash mode it is reused as the
     * background rotation. Reaching 360 ends message 0's stage.
     */
    public float mAngle;
    public String mText = "领取12金币";
    public RectF progressRectF;
    public Bitmap dollarBmp;
    public Bitmap shareBmp;//背景
    public Bitmap shareGoldBmp;//金币
    public Matrix matrix;
    public Matrix shareMatrix = new Matrix();
    public Matrix shareGoldMatrix = new Matrix();
    public int circleTime = 30;
    /**
     * Degrees added per tick. Example: circleTime 30 and flushTime 20 give 360/30/50 = 0.24°, so
     * 1500 ticks, about 30 s, fill the ring.
     */
    public float addAngel = 0;
    /**
     * Also added to rotateTime on each flip tick.
     */
    public long flushTime = 20; // 刷新时间ms
    public OnCircleFinishListener onCircleFinishListener;
    //旋转的时间
    public float rotateTime;
    /**
     * While true, add() advances rotateY instead of mAngle.
     */
    public boolean isRotateDollar;
    public Camera camera;

    /**
     * Accumulated Y-axis rotation in degrees handed to the Camera during the flip.
     */
    public float rotateY;
    /**
     * Camera offset computed in onMeasure from the unscaled dollar bitmap size.
     */
    public float centerX;
    public float centerY;
    /**
     * Scale from the dollar bitmap to a box 0.35·center wide and 1.5 times as tall.
     */
    public float scaleW;
    public float scaleH;
    public Matrix matrixRotate;
    //圆环宽度
    public int pbRingWidth;
    //光圈扩散宽度
    public int outRingWidth;
    /**
     * onMeasure finally sets this to the progress arc radius, so the dot caps in drawBg land on
     * the arc.
     */
    public float tipCircleRadius;
    /**
     * Created lazily by startProgress, reset or showFlashGold; destroy sets it back to null.
     */
    public GoldProgressHandler handler;
    //是否显示闪现金币UI
    public boolean isShowFlash = false;
    //半径
    public int center;

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Every constructor ends in init, so the paint and bitmaps exist before onMeasure reads their
     * sizes.
     */
    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Drops every queued message first, so no tick runs after the bitmaps are recycled. Because
     * paint and matrices become null, onMeasure and onDraw must not run again on this instance.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (dollarBmp != null && !dollarBmp.isRecycled()) {
            dollarBmp.recycle();
        }
        if (shareGoldBmp != null && !shareGoldBmp.isRecycled()) {
            shareGoldBmp.recycle();
        }
        if (shareBmp != null && !shareBmp.isRecycled()) {
            shareBmp.recycle();
        }
        mPaint = null;
        matrix = null;
        matrixRotate = null;
        shareGoldMatrix = null;
        shareMatrix = null;
        camera = null;
        rotateY = 0;
        mAngle = 0;
        rotateTime = 0;
    }

    /**
     * attrs is not read. Bitmaps are decoded once at resource size and scaled at draw time through
     * the matrices.
     */
    public void init(AttributeSet attrs) {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        dollarBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_dollar);
        shareBmp = BitmapFactory.decodeResource(getResources(), R.drawable.bg_gold_light);
        shareGoldBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_get_gold);
        matrix = new Matrix();
        camera = new Camera();
        matrixRotate = new Matrix();

    }

    public boolean isShowFlashUI() {
        return isShowFlash;
    }

    /**
     * Flash mode replaces the ring and dollar entirely. Otherwise the ring is drawn first so the
     * dollar sits on top.
     */
    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (isShowFlash) {
            drawShareGold(canvas);
        } else {
            drawBg(canvas);
            drawRotateDollar(canvas);
        }
    }

    /**
     * All geometry comes from the measured width only, so the drawing is a square of that width
     * anchored at the top-left.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        center = measuredWidth / 2;
        pbRingWidth = center / 6;
        outRingWidth = center / 4;
        tipCircleRadius = pbRingWidth / 2;

        // Example: width 300 gives center 150 and a dollar box of 52.5 × 78.75.
        float width = 0.35f * center;
        float height = width / 2 * 3;
        scaleW = width / (float) dollarBmp.getWidth();
        scaleH = height / (float) dollarBmp.getHeight();
        matrix.setScale(scaleW, scaleH);

        // Based on the unscaled bitmap because drawRotateDollar scales the camera matrix
        // afterwards.
        centerX = center - (float) dollarBmp.getWidth() / 2f;
        centerY = -(center - (float) dollarBmp.getHeight() / 2f);
        // Static dollar: scale first, then shift so the scaled box is centered on (center,
        // center).
        matrix.postTranslate(center - width / 2, center - height / 2);

        float scale = measuredWidth * 1f / shareBmp.getWidth();
        shareMatrix.setScale(scale, scale);
        shareMatrix.postTranslate(0, 0);

        // Gold icon sized to a 0.9·center square and centered.
        float gNWidth = center * 0.9f;
        float gNHeight = gNWidth;
        scale = gNWidth / (float) shareGoldBmp.getWidth();
        shareGoldMatrix.setScale(scale, scale);
        shareGoldMatrix.postTranslate(center - gNWidth / 2f, center - gNHeight / 2f);

        /* 画圆弧 ，画圆环的进度*/
        progressRectF = new RectF();
        // Example: center 150 gives 86.25 + 12.5 − 7.5 = 91.25, inside the black ring's band of
        // 73.75 to 98.75.
        float radius = center * 0.575f + center / 12f - center / 20f;
        tipCircleRadius = radius;
        progressRectF.left = center - radius;                                // 左上角x
        progressRectF.top = center - radius;                                 // 左上角y
        progressRectF.right = center + radius;                               // 右下角x
        progressRectF.bottom = center + radius;                              // 右下角y

    }

    /**
     * Layers back to front: black ring, gold arc, dot caps at the arc's start and end, filled
     * yellow disk, orange inner outline.
     */
    private void drawBg(Canvas canvas) {

        mPaint.setColor(Color.BLACK);  //设置圆环的颜色
        mPaint.setStrokeWidth(center / 6f);  //设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE);  //设置空心
        canvas.drawCircle(center, center, center * 0.575f, mPaint);  //画出圆环

        /* 画圆弧 ，画圆环的进度*/

        canvas.save();

        // Style is still STROKE from above. The sweep starts at -90, so progress grows clockwise
        // from 12 o'clock.
        mPaint.setColor(Color.parseColor("#FEB401"));
        mPaint.setStrokeWidth(center / 10f);      //设置圆环的宽度
        canvas.drawArc(progressRectF, -90, mAngle, false, mPaint);

        canvas.restore();

        // Rounds the arc's start: rotate so the x axis points to 12 o'clock, then step out by the
        // arc radius, reusing the arc color.
        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        canvas.translate(center, center);
        canvas.rotate(-90);
        canvas.translate(tipCircleRadius, 0);
        canvas.drawCircle(0, 0, center / 20f, mPaint);
        canvas.restore();

        // The same dot at the current end of the sweep, rotated by mAngle − 90.
        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        canvas.translate(center, center);
        canvas.rotate(mAngle - 90);
        canvas.translate(tipCircleRadius, 0);
        canvas.drawCircle(0, 0, center / 20f, mPaint);
        canvas.restore();

        // The 0.48·center disk is drawn after the arc, so it covers everything inside that radius.
        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FEE504"));
        canvas.translate(center, center);
        canvas.drawCircle(0, 0, center * 0.48f, mPaint);
        canvas.restore();

        canvas.save();
        mPaint.setColor(Color.rgb(253, 179, 42));
        mPaint.setStrokeWidth(center / 16f);  //设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE);  //设置空心
        canvas.drawCircle(center, center, center * 0.4f, mPaint);  //画出圆环
        canvas.restore();

    }

    /**
     * The flip stage builds a fresh matrix from rotateY each frame. Otherwise the fixed matrix
     * from onMeasure is used.
     */
    private void drawRotateDollar(Canvas canvas) {

        canvas.save();

        if (isRotateDollar) {
            camera.save();
            camera.rotateY(rotateY);
            camera.translate(centerX, centerY, -8);
            camera.getMatrix(matrixRotate);
            camera.restore();

            // With the camera's (centerX, centerY) offset, pre-shifting by −center centers the
            // bitmap on the origin so it flips about its own vertical axis. Then it is scaled like
            // the static dollar and moved to the view center.
            matrixRotate.postScale(scaleW, scaleH);
            matrixRotate.preTranslate(-center, -center);
            matrixRotate.postTranslate(center, center);
            canvas.drawBitmap(dollarBmp, matrixRotate, mPaint);
        } else {
            canvas.drawBitmap(dollarBmp, matrix, mPaint);
        }
        canvas.restore();

    }


    /**
     * Light background spun by mAngle around the center, then yellow and black rings, then the
     * gold icon on top.
     */
    private void drawShareGold(Canvas canvas) {
        canvas.save();

        // setScale resets the matrix, so the applied rotation is exactly mAngle rather than piling
        // up across frames.
        float scale = center * 2f / shareBmp.getWidth();
        shareMatrix.setScale(scale, scale);
        shareMatrix.postTranslate(0, 0);
        shareMatrix.postRotate(mAngle, center, center);

        canvas.drawBitmap(shareBmp, shareMatrix, mPaint);
        canvas.restore();

        canvas.save();
        //画内层圆
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#F8E71C"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(center * 0.05f);      //设置圆环的宽度
        canvas.drawCircle(center, center, center * 0.575f, mPaint);
        canvas.restore();

        canvas.save();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(center * 0.1f);      //设置圆环的宽度
        canvas.drawCircle(center, center, center * 0.5f, mPaint);
        canvas.restore();


        canvas.save();
        canvas.drawBitmap(shareGoldBmp, shareGoldMatrix, mPaint);
        canvas.restore();

    }

    /**
     * Each case does one tick and reschedules itself after flushTime. The handler is bound to the
     * Looper of the creating thread.
     */
    public static class GoldProgressHandler extends Handler {
        public RingProgressView ringProgressView;

        public GoldProgressHandler(RingProgressView ringProgressView) {
            this.ringProgressView = ringProgressView;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Once the angle reaches 360, it hands over to the flip stage with no delay.
                case 0:
                    RingProgressView.tick(ringProgressView);
                    if (RingProgressView.getAngle(ringProgressView) >= 360) {
                        sendEmptyMessage(1);
                    } else {
                        sendEmptyMessageDelayed(0, RingProgressView.getFlushTime(ringProgressView));
                    }

                    break;
                // The flag is set again on each message, and add() clears it once rotateTime
                // passes 1000, which stops rescheduling. With flushTime 20, that is 51 ticks.
                case 1:
                    RingProgressView.startRotate(ringProgressView);
                    RingProgressView.tick(ringProgressView);
                    if (RingProgressView.isRotating(ringProgressView)) {
                        sendEmptyMessageDelayed(1, RingProgressView.getFlushTime(ringProgressView));
                    }
                    break;
                // Clears the flip flag so add() only advances mAngle, and repeats until message 2
                // is removed.
                case 2:
                    //点亮大背景
                    RingProgressView.stopRotate(ringProgressView);
                    RingProgressView.tick(ringProgressView);
                    sendEmptyMessageDelayed(2, RingProgressView.getFlushTime(ringProgressView));
                    break;
            }
        }
    }

    /**
     * Leaves flash mode. An existing handler drops message 2 and sends 0 only if neither 0 nor 1
     * is queued, so repeated calls don't double the speed. If paused mid-flip, isRotateDollar is
     * still set, so message 0 ticks carry on the flip until it ends.
     */
    public void startProgress() {
        isShowFlash = false;
        if (handler == null) {
            handler = new GoldProgressHandler(this);
            handler.sendEmptyMessage(0);
        } else {
            handler.removeMessages(2);
            if (!handler.hasMessages(0) && !handler.hasMessages(1)) {
                handler.sendEmptyMessage(0);
            }
        }

    }

    /**
     * Removes only messages 0 and 1, so a running flash loop keeps going. Angle and flip state are
     * kept, so startProgress resumes from the same point.
     */
    public void pauseProgress() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
    }

    /**
     * 重置UI
     */
    public void reset() {
        // Zeroes all animation state and clears queued messages, but starts nothing. It creates
        // the handler if missing, and the redraw shows an empty ring.
        rotateY = 0;
        mAngle = 0;
        rotateTime = 0;
        isShowFlash = false;
        stopRotateDollar();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        } else {
            handler = new GoldProgressHandler(this);
        }
        invalidate();
    }

    /**
     * 播放一圈的时间
     */
    public void setCircleTime(int circleTime) {
        this.circleTime = circleTime;
        rotateY = 0;
        mAngle = 0;
        rotateTime = 0;
        // Also restarts the ring from zero, using flushTime's current value. A circleTime of 0
        // gives an infinite step, so the first tick jumps straight to the flip.
        addAngel = 360f / circleTime / (1000f / flushTime);
    }

    /**
     * 设置转完一整圈后的回调
     */
    public void setOnCircleFinishListener(OnCircleFinishListener onCircleFinishListener) {
        this.onCircleFinishListener = onCircleFinishListener;
    }

    public static void tick(RingProgressView ringProgressView) {
        ringProgressView.add();
    }

    /**
     * One frame: during the flip rotateY grows by 20·sin(π·t/1000), otherwise mAngle grows by
     * addAngel. Every call ends with a redraw.
     */
    private void add() {

        if (isRotateDollar) {
            mAngle = 0;
            rotateTime += flushTime;
            // Both branches use the same formula, and the sine is non-negative up to 1000, so
            // rotateY only grows. With flushTime 20, it totals about 636°.
            if (rotateTime <= 500) {
                rotateY += Math.sin(rotateTime * Math.PI / 1000) * 20;
            } else if (rotateTime <= 1000) {
                rotateY += Math.sin(rotateTime * Math.PI / 1000) * 20;
            } else {
                // Past 1000 ms the flip ends and state resets, so the next message 0 cycle starts
                // from an empty ring. The listener then fires on the handler's thread.
                rotateY = 0;
                mAngle = 0;
                rotateTime = 0;
                stopRotateDollar();
                if (onCircleFinishListener != null) {
                    onCircleFinishListener.onCircleFinish();
                }
            }
        } else {
            mAngle += addAngel;
        }
        invalidate();

    }

    /**
     * 显示领取金币UI
     */
    public void showFlashGold() {
        // 360 / 5 is integer division giving 72, so at flushTime 20 the background turns 1.44° per
        // tick. This overwrites addAngel, so call setCircleTime again before startProgress to
        // restore ring speed.
        isShowFlash = true;
        float numGold = 360 / 5;
        addAngel = numGold / (1000f / flushTime);
        if (handler == null) {
            handler = new GoldProgressHandler(this);
        } else {
            // Dropping all queued messages stops the ring and flip before the flash loop starts.
            handler.removeCallbacksAndMessages(null);
        }
        handler.sendEmptyMessage(2);
    }

    /**
     * 设置是否显示闪闪发亮UI
     */
    public void setShowFlashUI(boolean isShowFlashUI) {
        // Turning flash off only stops message 2 and does not restart the ring. Turning it on only
        // changes what onDraw paints.
        isShowFlash = isShowFlashUI;
        if (!isShowFlash && handler != null) {
            handler.removeMessages(2);
        }
    }

    /**
     * The handler calls these accessors on each tick. They read live fields, so changes take
     * effect on the next message.
     */
    public static long getFlushTime(RingProgressView ringProgressView) {
        return ringProgressView.flushTime;
    }

    public static boolean isRotating(RingProgressView ringProgressView) {
        return ringProgressView.isRotateDollar;
    }

    public static float getAngle(RingProgressView ringProgressView) {
        return ringProgressView.mAngle;
    }

    public static void startRotate(RingProgressView ringProgressView) {
        ringProgressView.startRotateDollar();
    }

    public static void stopRotate(RingProgressView ringProgressView) {
        ringProgressView.stopRotateDollar();
    }

    private void startRotateDollar() {
        isRotateDollar = true;
    }

    private void stopRotateDollar() {
        isRotateDollar = false;
    }

}
