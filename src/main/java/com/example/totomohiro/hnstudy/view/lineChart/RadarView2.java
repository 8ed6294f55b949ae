/*
 * Draws a radar chart made of alternating gray and white filled rings, the outlines of those
 * rings, spokes from the center, and a translucent polygon of data values. setPaint and setSpider
 * must be called before the first draw, because onDraw dereferences all three paints and reads
 * count, Max, angle and array. onSizeChanged sets the center and Radius that every drawing method
 * reads. onDraw then layers filled rings, ring outlines, spokes and finally the data region on
 * top. Axis 0 points right, and because the canvas y axis points down, later axes proceed
 * clockwise.
 */
package com.example.totomohiro.hnstudy.view.lineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 六边形MAP
 */
public class RadarView2 extends View {

    /**
     * 数目
     */
    private int count;
    /**
     * 半径
     */
    private float Radius;
    /**
     * 每个扇区的角度
     */
    private float angle;
    /**
     * This value maps to the full Radius in drawRegion, so a data value equal to Max reaches the
     * end of its spoke.
     */
    private int Max;
    /**
     * 中心x坐标
     */
    private int CenterX;
    /**
     * 中心y坐标
     */
    private int CenterY;


    private Paint drawpaint;
    private Paint datapaint;
    private Paint circlepaint;
    private Path path;
    /**
     * One value per axis is read for indices 0 to count-1, so the array needs at least count
     * entries.
     */
    private double[] array;

    /**
     * The references are stored as given, and datapaint has its alpha set to 127 on every draw.
     */
    public void setPaint(Paint drawpaint,Paint datapaint,Paint circlepaint){

        this.circlepaint = circlepaint;
        this.datapaint = datapaint;
        this.drawpaint = drawpaint;

    }

    public void setSpider(
            int count,int Max,double[]array){

        this.count = count;
        this.Max = Max;
        // This is the angle in radians between neighbouring axes; a count of 6 gives about 1.047,
        // which is 60 degrees.
        angle = (float) (Math.PI * 2 / count);
        this.array = array;

    }

    public RadarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Rings are drawn from outermost to innermost so each smaller filled polygon paints over
        // the larger one. Fill colors alternate by parity.
        for(int i = 5;i>=1;i--){
            drawPolygon2(canvas,i);
        }
        drawPolygon3(canvas);
        drawLine(canvas);
        drawRegion(canvas);
    }

    /**
     * 获取各项数据比例并画出区域
     * @param canvas c
     */
    private void drawRegion(final Canvas canvas){
        path = new Path();
        datapaint.setAlpha(127);
        for(int i=0;i<count;i++){
            // Max is an int but array holds doubles, so this divides in floating point. For
            // example, 30 over a Max of 60 gives 0.5, which puts the vertex halfway along its
            // spoke.
            double percent = array[i]/Max;
            float x = (float) (CenterX+Radius*percent*Math.cos(angle*i));
            float y = (float) (CenterY+Radius*percent*Math.sin(angle*i));
            // The first vertex uses CenterY directly, which equals the computed y because sin(0)
            // is 0.
            if (i == 0) {
                path.moveTo(x, CenterY);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, datapaint);
    }

    /**
     * 绘制各轴直线
     *
     * @param canvas c
     */
    private void drawLine(final Canvas canvas) {
        Path path = new Path();
        // Draws one spoke per data axis.
        for (int i = 0; i < count; i++) {
            path.reset();
            path.moveTo(CenterX, CenterY);
            path.lineTo((float) (CenterX + Radius * Math.cos(angle * i)), (float) (CenterY + Radius * Math.sin(angle * i)));
            canvas.drawPath(path, drawpaint);
        }
    }


    /**
     * 绘制多层蜘蛛网,重画的网格
     * num:网格层数
     * @param canvas c
     */
    private void drawPolygon(final Canvas canvas) {
        Path path = new Path();
        float labellength = Radius / count;
        int num =3;
        for (int i = 0; i <= num; i++) {

            final float r = labellength * i;
            path.reset();
            for (int j = 0; j < 6; j++) {
                if (j == 0) {
                    path.moveTo(CenterX + r, CenterY);
                } else {
                    path.lineTo((float) (CenterX + r * Math.cos(angle * j)), (float) (CenterY + r * Math.sin(angle * j)));
                }
            }
            path.close();
            canvas.drawPath(path, drawpaint);
        }
    }

    /**
     * Fills only ring j, with a radius of (Radius / count) * j / 1.66. Even j is filled light gray
     * and odd j white. With Radius 155 and count 6, ring 5 has a radius of about 77.8. The loop
     * runs exactly once, for i equal to j.
     */
    private void drawPolygon2(final Canvas canvas,int j) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if(j%2==0){
            paint.setColor(Color.parseColor("#FFE9E8E8"));
        }else {
            paint.setColor(Color.parseColor("#ffffff"));
        }

        Path path = new Path();
        float labellength = Radius / count;
        for (int i = j; i <= j; i++) {

            final float r = labellength * i;
            path.reset();
            // One vertex per data axis, so each ring is a count-sided polygon.
            for (int b= 0; b < count; b++) {
                if (b == 0) {
                    path.moveTo((float)(CenterX+ (r/1.66)), CenterY);
                } else {
                    path.lineTo((float) (CenterX + Math.cos(angle * b) * r / 1.66), (float) (CenterY + r * Math.sin(angle * b) / 1.66));
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Strokes the outlines of rings 1 to 5 with drawpaint, at the same radii that drawPolygon2
     * fills, so each border lies on the edge of a filled ring.
     */
    private void drawPolygon3(final Canvas canvas) {
        Path path = new Path();
        float labellength = Radius / count;
        int num =5;
        for (int i = 1; i <= num; i++) {

            final float r = labellength * i;
            path.reset();
            for (int j = 0; j < count; j++) {
                if (j == 0) {
                    path.moveTo((float)(CenterX+ (r/1.66)), CenterY);
                } else {
                    path.lineTo((float) (CenterX + Math.cos(angle * j) * r / 1.66), (float) (CenterY + r * Math.sin(angle * j) / 1.66));
                }
            }
            path.close();
            canvas.drawPath(path, drawpaint);
        }
    }

    /**
     * 确定边长超出10,使绘制出来半径大小一致
     * @param w w
     * @param h h
     * @param oldw oldw
     * @param oldh oldh
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // The integer division happens before 5 is added, so a 400 by 300 view gives 150 + 5 =
        // 155. The spokes, and any data value equal to Max, reach this full radius, while the
        // rings stop well inside it.
        Radius = (Math.min(w, h)) / 2 + 5;
        CenterX = w / 2;
        CenterY = h / 2;
        //尺寸改变时执行重绘
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Clears the data-region path, but onDraw rebuilds that path from array on the next pass, so
     * the redraw shows the same data unless setSpider has changed it.
     */
    public void onReSet() {
        if (path != null) {
            path.reset();
        }
        //invalidate用于刷新显示
        invalidate();
    }
}
