/*
 * Custom view that shows one bitmap, which the user can pan with one finger, pinch-zoom with two,
 * and switch between reset and fit-to-view with a double tap. onTouch picks move or zoom mode by
 * pointer count, and the handlers update mLeft, mTop and mScale and call invalidate. onDraw then
 * maps a source window of the bitmap onto a destination rectangle centred in the view, clamping
 * the window and the pan offsets to the image. zoom, reset and zoomToFit notify an optional
 * OnChangeListener. Nothing is drawn until setImage supplies a bitmap.
 */
package com.android.hifosystem.hifoevaluatevalue.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class ImageZoomView extends View implements View.OnTouchListener{
	
	/**
	 * mMode holds one of these, and a switch between them resets either the drag anchor or the
	 * pinch baseline.
	 */
	static final int MODE_MOVE = 1;
	static final int MODE_ZOOM = 2;

	/**
	 * Pixel inset added to the destination rectangle in onDraw, 2 by default.
	 */
	int mOffTop,mOffLeft;	
	/**
	 * Pan offset. move adds old minus new finger position, and onDraw derives the source window
	 * origin from it.
	 */
	int mLeft,mTop;
	/**
	 * -1 until the first onDraw copies the view size; after that only the setters change them.
	 */
	int mDestWidth,mDestHeight;
	/**
	 * Display scale. zoom keeps it between mMinScale and mMaxScale (0.5 and 3 by default), while
	 * reset and zoomToFit set it directly.
	 */
	float mScale;
    int mImgWidth,mImgHeight;
    float mImgScale;
    int mMode;
    /**
     * Last two-finger positions as x0, y0, x1, y1. A first entry that is not positive means there
     * is no baseline yet.
     */
    float[] mZoomP = new float[4];
	float mMaxScale,mMinScale;
	Paint.FontMetrics mFontMetrics;
	Context context;
	Bitmap mBitmap;
	Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Matrix mMatrix = new Matrix();
	
	/**
	 * All three constructors set the same defaults and register this view as its own touch
	 * listener with a double-tap detector, so a change to one must be copied to the others.
	 */
	public ImageZoomView(Context ctx) {
		super(ctx);
		mOffTop = 2;
		mOffLeft = 2;
		mMode = MODE_MOVE;
		mMaxScale = 3.0f;
		mMinScale = 0.5f;
		// -1 means there is no drag anchor; onMoveTouch pans only while mLastX is positive.
		mLastX = -1;
		mLastY = -1;		
		mImgWidth=0;
		mImgHeight=0;
		mImgScale = 1;
		
		context = ctx;
		mPaint.setStrokeWidth(4);
		mPaint.setTextSize(40);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mFontMetrics = mPaint.getFontMetrics();
		
		mTop = 0;
		mLeft = 0;
		mDestWidth = -1;
		mDestHeight = -1;
		mScale = 1;
		
		this.setOnTouchListener(this);
		
		mGesture = new GestureDetector(context, new OnDoubleClick(this));
		
	}
	
        /**
         * Double-tap listener that alternates between reset and zoomToFit, starting with reset.
         * Its own mode field records which one comes next.
         */
        private static class OnDoubleClick extends GestureDetector.SimpleOnGestureListener{
            static final int MODE_REST = 1;
            static final int MODE_FIT = 2;
            int mode = MODE_REST;
            ImageZoomView view;
            
            public OnDoubleClick(ImageZoomView v){
            	view = v;
            }
            
            @Override
            public boolean onDoubleTap(MotionEvent e) {
            	if(mode==MODE_REST){
            		view.reset();
            		mode = MODE_FIT;
            	}
            	else if(mode==MODE_FIT){
            		view.zoomToFit();
            		mode = MODE_REST;
            	}
            	// Returning true consumes the double tap.
            	return true;
            }
        }
        
	public ImageZoomView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		mOffTop = 2;
		mOffLeft = 2;
		mMode = MODE_MOVE;
		mMaxScale = 3.0f;
		mMinScale = 0.5f;
		mLastX = -1;
		mLastY = -1;		
		mImgWidth=0;
		mImgHeight=0;
		mImgScale = 1;
		
		context = ctx;
		mPaint.setStrokeWidth(4);
		mPaint.setTextSize(40);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mFontMetrics = mPaint.getFontMetrics();
		
		mTop = 0;
		mLeft = 0;
		mDestWidth = -1;
		mDestHeight = -1;
		mScale = 1;
		
		this.setOnTouchListener(this);
		
		mGesture = new GestureDetector(context, new OnDoubleClick(this));
	}
	
	public ImageZoomView(Context ctx, AttributeSet set, int dstyle) {
		super(ctx, set, dstyle);
		mOffTop = 2;
		mOffLeft = 2;
		mMode = MODE_MOVE;
		mMaxScale = 3.0f;
		mMinScale = 0.5f;
		mLastX = -1;
		mLastY = -1;		
		mImgWidth=0;
		mImgHeight=0;
		mImgScale = 1;
		
		context = ctx;
		mPaint.setStrokeWidth(4);
		mPaint.setTextSize(40);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mFontMetrics = mPaint.getFontMetrics();
		
		mTop = 0;
		mLeft = 0;
		mDestWidth = -1;
		mDestHeight = -1;
		mScale = 1;
		
		this.setOnTouchListener(this);
		
		mGesture = new GestureDetector(context, new OnDoubleClick(this));
	}
	
	

	 //---------------------------------------------	 
	 protected void onDrawExtInfo(Canvas canvas, int l,int t, int w, int h, int dw, int dh, Paint paint) {
		 }
		
		
		public OnChangeListener getOnChangeListener() {
			return onChangeListener;
		}

		public void setOnChangeListener(OnChangeListener onChangeListener) {
			this.onChangeListener = onChangeListener;
		}

		//---------------------------------------------
		OnChangeListener onChangeListener;
		/**
		 * zoom, reset and zoomToFit notify this listener; panning does not.
		 */
		public interface OnChangeListener{
		    void onViewChange();
		}
		//---------------------------------------------

		private GestureDetector mGesture;
		/**
		 * Top-left corner of the source window last drawn, in bitmap pixels, written by each
		 * onDraw.
		 */
		int cornerx,cornery;

		public int getCornery() {
			return cornery;
		}

		public void setCornery(int cornery) {
			this.cornery = cornery;
		}

		public int getCornerx() {
			return cornerx;
		}

		public void setCornerx(int cornerx) {
			this.cornerx = cornerx;
		}

		public int getmOffTop() {
			return mOffTop;
		}

		public void setmOffTop(int mOffTop) {
			this.mOffTop = mOffTop;
		}

		public int getmOffLeft() {
			return mOffLeft;
		}

		public void setmOffLeft(int mOffLeft) {
			this.mOffLeft = mOffLeft;
		}

		public float getmMaxScale() {
			return mMaxScale;
		}

		public void setmMaxScale(float mMaxScale) {
			this.mMaxScale = mMaxScale;
		}

		public float getmMinScale() {
			return mMinScale;
		}

		public void setmMinScale(float mMinScale) {
			this.mMinScale = mMinScale;
		}

		public int getmTop() {
			return mTop;
		}

		public void setmTop(int mTop) {
			this.mTop = mTop;
		}

		public int getmLeft() {
			return mLeft;
		}

		public void setmLeft(int mLeft) {
			this.mLeft = mLeft;
		}

		public int getmDestWidth() {
			return mDestWidth;
		}

		public void setmDestWidth(int mDestWidth) {
			this.mDestWidth = mDestWidth;
		}

		public int getmDestHeight() {
			return mDestHeight;
		}

		public void setmDestHeight(int mDestHeight) {
			this.mDestHeight = mDestHeight;
		}

		public float getmScale() {
			return mScale;
		}

		public void setmScale(float mScale) {
			this.mScale = mScale;
		}

		public int getmImgHeight() {
			return mImgHeight;
		}

		public void setmImgHeight(int mImgHeight) {
			this.mImgHeight = mImgHeight;
		}

		//---------------------------------------------
		public void setImage(int rid){
			// Decodes the raw resource at full size and passes it on, so any previous bitmap is
			// recycled.
			setImage(decode(rid));
		}
		
		/**
		 * The previous bitmap is recycled, so callers must not keep using one they passed in
		 * earlier. Passing null clears the view but keeps the old size and pan values.
		 */
		public  void setImage(Bitmap map){
			if(mBitmap!=null){
				mBitmap.recycle();
			}
			mBitmap = map;
			if(mBitmap!=null){
			mImgWidth=mBitmap.getWidth();
			mImgHeight=mBitmap.getHeight();		
			// A new image starts at scale 1 with zero pan; the captured destination size is kept.
			mTop = 0;
			mLeft = 0;
			mScale = 1.0f;
			// Width-to-height ratio: an 800×600 bitmap gives about 1.33.
			mImgScale = (float)mImgWidth / (float)mImgHeight;
			}
			invalidate();
		}
		//---------------------------------------------
		Bitmap decode(int rsid){
		   // openRawResource throws Resources.NotFoundException for an unknown id.
		   InputStream is = context.getResources().openRawResource(rsid);
		   BitmapFactory.Options opts = new BitmapFactory.Options();
		   opts.inJustDecodeBounds = true;
		   // The first pass only reads the bounds and uses up the stream, so the second pass
		   // decodes from a newly opened one. Each stream is closed after its pass.
		   BitmapFactory.decodeStream(is, null, opts);
		   try { is.close(); } catch (IOException e) { }
		   is = context.getResources().openRawResource(rsid);
		   opts.inJustDecodeBounds = false;
		   // decodeStream returns null for undecodable data, and setImage then clears the view.
		   Bitmap bm = BitmapFactory.decodeStream(is,null,opts);
		   try { is.close(); } catch (IOException e) { }
		   return bm;
		}
		//---------------------------------------------

                //--------------------------------------------------
		void zoom(float[] op,float[] np){
			// The pinch spread is |dx|+|dy| between the two fingers. The new-to-old ratio minus 1
			// is added to the scale, not multiplied: a spread going from 200 to 220 adds 0.1, so
			// 2.0 becomes 2.1.
			mScale += (Math.abs(np[2]-np[0])+Math.abs(np[3]-np[1]))/(Math.abs(op[2]-op[0])+Math.abs(op[3]-op[1]))-1;
			mScale = Math.max(mMinScale,mScale);
			mScale = Math.min(mScale,mMaxScale);			
			    fireChangeListener();
				invalidate();
		}

		//-------------------------------------------
		public void move(float ox,float oy,float nx,float ny){
		    // Old minus new: dragging right by 30 pixels lowers mLeft by 30, which moves the
		    // source window left so the image follows the finger. Bounds are applied later in
		    // onDraw.
		    mTop += (int)(oy-ny);
		    mLeft += (int)(ox-nx);
		    invalidate();
		}

		//-------------------------------------------
		protected void onDrawTest(Canvas canvas) {
			 Paint paint = mPaint;
			 
			canvas.save();
			canvas.drawLine(200,200, 282, 0, paint);
			canvas.drawText("Hello", 200, 200, paint);
			canvas.rotate(45);
			canvas.translate(-100, -100);
			canvas.drawBitmap(mBitmap, new Rect(0,0,1330,867),
					new Rect(282, 0, 614, 216), paint);
			canvas.restore();
		}
		//-------------------------------------------
		@Override
		protected void onDraw(Canvas canvas) {			
			 if(mBitmap==null){
				 return;
			 }
			 // The view size is captured on the first draw only.
			 if(mDestWidth==-1){	
			    mDestWidth = getWidth();
			    mDestHeight = getHeight();
			 }
			 Paint paint = mPaint;
			 //图片范围限制
			 canvas.save();
			 int dw = (int)(mImgWidth*mScale);//绘制宽度
			 int dh = (int)(mImgHeight*mScale);//绘制高度
			 int dt = 0,dl = 0;
			 // A scaled image narrower than the view is centred, with dl half the spare width. For
			 // example, a 400-pixel image at scale 1 in a 600-pixel view gives dl 100. Otherwise
			 // the draw width is capped at the view width.
			 if(dw<mDestWidth){
				 dl = ((mDestWidth-dw)>>1);
			 }else{
				 dw = mDestWidth;
			 }
			 if(dh<mDestHeight){
				 dt = ((mDestHeight-dh)>>1);
			 }else{
				 dh = mDestHeight;
			 }
			 // Bitmap pixels that fill the view at this scale: a 600-pixel view at scale 2 shows
			 // 300.
			 int w = (int)(mDestWidth/mScale);//源图宽度
			 int h = (int)(mDestHeight/mScale);//源图高度
			 // With mLeft 0, the window is offset by half the size difference: w 300 and dw 600
			 // give l = 0 - (300-600)/2 = 150.
			 int l = (mLeft - (w-dw)/2);//左上x
			 int t = (mTop - (h-dh)/2);//左上y
			 // An image narrower than the view is shown whole from 0, so panning has no effect on
			 // that axis.
			 if(dw<mDestWidth){
				 w = mImgWidth;
				 l = 0;
			 }
			 if(dh<mDestHeight){
				 t = 0;
				 h = mImgHeight;
			 }
			 if(l<0)l=0;
			 if(t<0)t=0;
			 // The source window is clamped to the image edge, and mLeft and mTop, which lie the
			 // centring offset away from l and t, follow it.
			 if((l +w)>mImgWidth){
				 // Example: for an image 800 wide and w 300, l is pulled back to 500, and mLeft
				 // becomes 500 + (300-600)/2 = 350.
				 l = mImgWidth-w;
				 mLeft = l + (w-dw)/2;
			 }
			 if((t +h)>mImgHeight){
				 t = mImgHeight-h;
				 mTop = t + (h-dh)/2;
			 }
			 cornerx=l; cornery = t;
			 
			 Log.i("nav", "dw="+dw+",dh="+dh+",w="+w+",h="+h+",mTop="+mTop+",mLeft="+mLeft+",dt="+dt+",t="+t);
			 // The source window, in bitmap pixels, is stretched onto the destination, which is
			 // offset by the centring gap and the mOff insets.
			 canvas.drawBitmap(mBitmap, new Rect(l,t,l+w,t+h),
					new Rect(mOffLeft+dl,mOffTop+dt,dw+dl+mOffLeft,dh+dt+mOffTop), paint);
			 // Hook for subclasses to draw on top; the base method does nothing.
			 this.onDrawExtInfo(canvas, l+dl, t+dt, w, h, dw, dh, mPaint);
			 canvas.restore();
		}

		//-------------------------------------------
		float mLastX,mLastY;
		
		/**
		 * Three or more fingers fall back to move mode and return false, which lets the view's own
		 * onTouchEvent receive the event.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A return from two fingers to one anchors the drag at the remaining finger, so it
			// pans from there without jumping the image.
			if(event.getPointerCount()==1){
				if(mMode == MODE_ZOOM){
					mLastX = event.getX();
					mLastY = event.getY();
				}
				mMode = MODE_MOVE;
				return onMoveTouch(v,event);
			}else if(event.getPointerCount()==2){
				// Entering zoom from move clears the baseline, so the first two-finger event only
				// records positions.
				if(mMode == MODE_MOVE){
					mZoomP[0] = -1;
				}
				mMode = MODE_ZOOM;
				return onZoomTouch(v,event);
			}else{
				mMode = MODE_MOVE;
				return false;				
			}
		}
		
		//-------------------------------------------
		void fillZoomP(float[] p,MotionEvent event){
			// Pointer indices 0 and 1 exist because this runs only when exactly two pointers are
			// down.
			p[0] = event.getX(0);
			p[1] = event.getY(0);
			p[2] = event.getX(1);
			p[3] = event.getY(1);       
		}
		//-------------------------------------------
		boolean onZoomTouch(View v,MotionEvent event) {
					
			float[] np = new float[4];
			fillZoomP(np, event);
			
			// Each event becomes the next baseline, so the scale changes step by step from event
			// to event.
			if(mZoomP[0]>0){
				this.zoom(mZoomP, np);
			}
			System.arraycopy(np, 0, mZoomP, 0, np.length);
			return true;
		}
		
		//-------------------------------------------
		boolean onMoveTouch(View v,MotionEvent event) {
			boolean res = true;			
			int em = event.getAction();
			
			
			// getAction is tested as bit flags: ACTION_UP is 1 and ACTION_MOVE is 2, so
			// ACTION_CANCEL (3) matches both tests, which pans once and then clears the anchor. A
			// move also needs an anchor, set by ACTION_DOWN or by the return from zoom.
			if((em&(MotionEvent. ACTION_MOVE))!=0&&mLastX>0){
			   move(mLastX,mLastY,event.getX(),event.getY());
			   mLastX = event.getX();
			   mLastY = event.getY();
			}
			// ACTION_DOWN is 0, so it can only be matched by equality.
			if(em==MotionEvent.ACTION_DOWN){
				mLastX = event.getX();
				mLastY = event.getY();
			}
			// A release clears the anchor and returns false.
			if((em&MotionEvent.ACTION_UP)!=0){
				mLastX = -1;
				mLastY = -1;
				res = false;
			}
			
			// Only single-finger events reach the gesture detector, so double taps are recognised
			// only there.
			mGesture.onTouchEvent(event);
			return res;
		}
		
		/**
		 * Scale 1 and zero pan; onDraw derives the window again from these values.
		 */
		public void reset(){
			mScale=1;
			mTop = 0;
			mLeft = 0;
			this.fireChangeListener();
			invalidate();
		}
		
		//适应view的大小.
		public void zoomToFit(){
			// The smaller axis ratio makes the whole bitmap fit: a 1200×600 image in a 600×600
			// view gives 0.5 and 1.0, so the scale is 0.5. This relies on the destination size
			// being set by a first onDraw or by the setters, and the result is not clamped to
			// mMinScale or mMaxScale.
			float s1 = (float)this.mDestWidth/(float)this.mImgWidth;
			float s2 = (float)this.mDestHeight/(float)this.mImgHeight;
			mScale = Math.min(s1, s2);			
            fireChangeListener();
			invalidate();
			
		}
		/**
		 * Having no listener is allowed; the call is simply skipped.
		 */
		void fireChangeListener(){
			if(onChangeListener != null){
				onChangeListener.onViewChange();
			}
		}

	

}
