package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.reflect.Constructor;

public final class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * The controller that receives the key and touch events of this view.
     */
    public final Defaults controller;

    /**
     * The renderer to use for rendering the content.
     */
    public final CanvasRenderer renderer;

    /**
     * Constructs the surface view and its renderer.
     *
     * @param creator the controller for the view
     * @param context the Context for the application
     * @param rendererClass the renderer class to instantiate
     */
    public GameSurfaceView(Defaults creator, Context context, Class rendererClass) {
        super(context);
        this.controller = creator;
        getHolder().addCallback(this);

        // The default renderer is created directly. Any other class needs a public no-argument
        // constructor and must be a CanvasRenderer, or the cast fails and is caught below.
        if(rendererClass.equals(CanvasRenderer.class)){
            renderer = new CanvasRenderer();
        } else {
            try {
                Constructor constructor = rendererClass.getConstructor();
                renderer = (CanvasRenderer) constructor.newInstance();
            } catch (Exception e) {
                ErrorLog.fatal("Error: Failed to initialize custom Android2D renderer", e);
                // The throw keeps the final renderer field from being left unassigned. throw null
                // raises a NullPointerException.
                throw null;
            }
        }
        // The renderer and controller reference each other, so the controller can reach the
        // renderer created here.
        renderer.app = creator;
        renderer.running = true;
        renderer.TICKS_PER_SECOND = 1;
        creator.renderer = renderer;
        // The view must hold focus to receive the key events forwarded below.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller sees every key event, and the default handling still runs afterwards.
        controller.handleKey(event);
        return super.onKeyDown(keyCode, event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        controller.handleKey(event);
        return super.onKeyUp(keyCode, event);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        controller.handleTouch(event);
        // Returning true keeps the rest of the gesture, such as moves and the final up, coming to
        // this view.
        return true;
    }

    @Override public void surfaceCreated(SurfaceHolder holder) {
    }
    @Override public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        controller.sizeChanged = true;
        // The new size is stored; the renderer is sized from the controller's width and height
        // fields.
        controller.surfaceWidth = width;
        controller.surfaceHeight = height;
        controller.renderer.setSize(controller.width, controller.height);
    }
}
