// Part of the player SDK that is not in this tree: the OpenGL renderer of VOSurfaceViewOpenGL, which
// draws the frames the native engine decodes. The engine decodes nothing here, so each frame is
// cleared to black while rendering is enabled.
package com.telvanex.voplayer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class VORenderer implements GLSurfaceView.Renderer {

    private final VOSurfaceViewOpenGL view;
    private boolean initialized;
    private boolean paused;
    private boolean renderingEnabled = true;
    private boolean surfaceReady;

    VORenderer(VOSurfaceViewOpenGL view) {
        this.view = view;
    }

    void initialize() {
        initialized = true;
    }

    void pause() {
        paused = true;
    }

    void handleSurfaceCreated() {
        paused = false;
    }

    void handleContextDestroyed() {
        surfaceReady = false;
    }

    void setRenderingEnabled(boolean enabled) {
        renderingEnabled = enabled;
    }

    void release() {
        initialized = false;
        surfaceReady = false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceReady = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (initialized && surfaceReady && renderingEnabled && !paused) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }
}
