/*
 * Custom view that splits its width into four equal columns and draws one line segment in each.
 * The two paints it uses are built once by initUI, which every constructor calls, so both exist
 * before the first onDraw. Segments are drawn with the first paint in the view's own coordinates,
 * where y grows downward.
 */
package com.android.hifosystem.hifoevaluatevalue.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.hifosystem.hifoevaluatevalue.R;
import com.android.hifosystem.hifoevaluatevalue.Utils.LogUtil;

public class DetailProgressView  extends View {

    private  int state=1;
    private Paint glue_paint,red_paint;


    public DetailProgressView(Context context) {
        super(context);
        initUI(context);
    }

    public DetailProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public DetailProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    /**
     * Both paints take their colour from resources and get anti-aliasing and a text size of 12
     * pixels.
     */
    private void initUI(Context context) {
        glue_paint=new Paint();
        red_paint=new Paint();
        glue_paint.setColor(context.getResources().getColor(R.color.text_half_black));
        glue_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        glue_paint.setTextSize(12);
        glue_paint.setStrokeMiter(2);
        red_paint.setColor(context.getResources().getColor(R.color.red));
        red_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        red_paint.setTextSize(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is a quarter of the width: a 200-pixel-wide view gives 50, so the segments span x
        // 0–50, 50–100, 100–150 and 150–200.
        float length_av=getWidth()/4f;
        // getLeft and getRight are the view's edges in its parent's coordinates, not margins; here
        // they are only logged.
        float marginleft=getLeft();
        float marginright=getRight();

        LogUtil.log("marginLeft",marginleft+"");
        LogUtil.log("marginRight",marginright+"");
        LogUtil.log("lengthav",length_av+"");
        // The first segment lies along the top edge. The next two drop 10 pixels each, from y 10
        // to 20, and the last drops 20, from y 20 to 40.
        canvas.drawLine(0,0,length_av,0,glue_paint);
        canvas.drawLine(length_av,10,length_av*2,20,glue_paint);
        canvas.drawLine(length_av*2,10,length_av*3,20,glue_paint);
        canvas.drawLine(length_av*3,20,length_av*4,40,glue_paint);
    }
}
