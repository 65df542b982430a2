/*
 * Draws subtitle bitmaps, keyed by cue id, as OpenGL ES 1.x textures into one shared rectangle for
 * a GLSurfaceView. Callers hand over bitmaps, display states, the rectangle and an optional cue
 * sequence, each under the lock of the slots map, and onDrawFrame reads that map under the same
 * lock on the GL thread. On each frame, a slot in SHOW state uploads any pending bitmap to a
 * texture and draws it, while a slot in CLEAN state frees both. With a cue sequence set, a frame
 * shows only the current cue and then moves to the next, wrapping around.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Set;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

class TextureRenderer implements GLSurfaceView.Renderer {
    /**
     * Set from System.currentTimeMillis, truncated to int, each time a slot draws a texture.
     */
    private int lastDrawTime;
    private Context context;
    private int cueIndex;
    /**
     * Cue ids to step through, one per frame; when null or empty, every slot draws according to
     * its own state.
     */
    private int[] cueIds;
    private boolean clearRequested;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private float x = 0.0f;
    private float y = 0.0f;
    /**
     * Maps cue id to BitmapSlot. It is also the lock that guards the map, the cue sequence and the
     * draw rectangle between callers and the GL thread.
     */
    private HashMap slots;

    /**
     * Holds a bitmap waiting for upload and the texture made from it; a textureId of -1 means no
     * texture exists yet.
     */
    public class BitmapSlot {
        Bitmap bitmap;
        boolean dirty;
        int cueId;
        DisplayState state;
        int textureId;

        BitmapSlot() {
            this.bitmap = null;
            this.dirty = false;
            this.state = DisplayState.UNKNOWN;
            this.textureId = -1;
        }

        /**
         * A newer bitmap replaces one that has not yet been uploaded, and the old one is recycled;
         * the slot then owns the new bitmap.
         */
        public void setBitmap(int cueId, Bitmap bitmap) {
            if (this.bitmap != null) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
            this.bitmap = bitmap;
            this.cueId = cueId;
        }

        public void deleteTexture(GL10 gl) {
            if (this.textureId >= 0) {
                gl.glDeleteTextures(1, new int[]{this.textureId}, 0);
                this.textureId = -1;
            }
        }

        /**
         * Runs on the GL thread. A pending bitmap replaces any old texture and is then recycled,
         * since its pixels now live in GL. The texture is drawn into the renderer's shared
         * rectangle with glDrawTexfOES.
         */
        public void draw(Context context, GL10 gl) {
            if (this.bitmap != null) {
                if (this.textureId >= 0) {
                    deleteTexture(gl);
                }
                this.textureId = TextureRenderer.uploadTexture(TextureRenderer.this, context, gl, this.bitmap);
                this.bitmap.recycle();
                this.bitmap = null;
            }
            if (this.textureId >= 0) {
                gl.glBindTexture(3553, this.textureId);
                ((GL11Ext) gl).glDrawTexfOES(TextureRenderer.getX(TextureRenderer.this), TextureRenderer.getY(TextureRenderer.this), 0.0f, (float) TextureRenderer.getWidth(TextureRenderer.this), (float) TextureRenderer.getHeight(TextureRenderer.this));
                TextureRenderer.setLastDrawTime(TextureRenderer.this, (int) System.currentTimeMillis());
            }
        }

        public void recycleBitmap(GL10 gl) {
            if (this.bitmap != null) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
        }
    }

    /**
     * SHOW slots are drawn and CLEAN slots are freed on each frame; HIDE and UNKNOWN slots keep
     * their texture but are not drawn.
     */
    public enum DisplayState {
        UNKNOWN,
        SHOW,
        HIDE,
        CLEAN
    }

    public int getLastDrawTime() {
        return this.lastDrawTime;
    }

    public TextureRenderer(Context context) {
        this.clearRequested = false;
        this.lastDrawTime = 0;
        this.cueIds = null;
        this.cueIndex = 0;
        this.context = context;
        this.slots = new HashMap();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this.slots) {
            gl.glClear(16384);
            // A clear request removes every slot and its texture; the flag is reset once the clear
            // is done.
            if (this.clearRequested) {
                gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                for (Integer key : (Set<Integer>) this.slots.keySet()) {
                    BitmapSlot s = (BitmapSlot) this.slots.get(key);
                    if (s != null) {
                        s.recycleBitmap(gl);
                        s.deleteTexture(gl);
                    }
                }
                this.slots.clear();
                this.clearRequested = false;
            } else {
                gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                if (this.slots != null) {
                    gl.glMatrixMode(5888);
                    int nextCueIndex = -1;
                    for (Integer cueKey : (Set<Integer>) this.slots.keySet()) {
                        BitmapSlot slot = (BitmapSlot) this.slots.get(cueKey);
                        // In cue mode, only the slot for the current id is drawn, forced to SHOW,
                        // and then the index advances. Example with ids {5, 7} and index 0: slot 5
                        // is drawn and the index becomes 1. If the current id has no slot, the
                        // index stays where it is.
                        if (this.cueIds != null && this.cueIds.length > 0) {
                            // With a cue sequence set, only the current cue is shown
                            if (cueKey != this.cueIds[this.cueIndex]) {
                                continue;
                            }
                            slot.state = DisplayState.SHOW;
                            nextCueIndex = (this.cueIndex + 1) % this.cueIds.length;
                        }
                        if (DisplayState.SHOW == slot.state) {
                            slot.draw(this.context, gl);
                        }
                        // A CLEAN slot is freed again on every frame while it stays CLEAN; both
                        // calls do nothing once the slot is empty.
                        if (DisplayState.CLEAN == slot.state) {
                            slot.recycleBitmap(gl);
                            slot.deleteTexture(gl);
                        }
                    }
                    if (-1 != nextCueIndex) {
                        this.cueIndex = nextCueIndex;
                    }
                }
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Sets an orthographic projection in pixel units with the origin at the bottom-left
        // corner.
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(5889);
        gl.glLoadIdentity();
        gl.glOrthof(0.0f, (float) width, 0.0f, (float) height, 0.0f, 1.0f);
        gl.glShadeModel(7424);
        gl.glEnable(3553);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glHint(3152, 4353);
        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        gl.glShadeModel(7424);
        gl.glDisable(2929);
        gl.glDepthFunc(519);
        gl.glEnable(3553);
        gl.glDisable(3024);
    }

    /**
     * A new slot starts as UNKNOWN, so its bitmap isn't drawn until setDisplayState marks it SHOW
     * or a cue sequence selects it.
     */
    public void putBitmap(int cueId, Bitmap bitmap) {
        synchronized (this.slots) {
            if (!this.slots.containsKey(cueId)) {
                BitmapSlot bslot = new BitmapSlot();
                bslot.setBitmap(cueId, bitmap);
                this.slots.put(cueId, bslot);
            } else {
                ((BitmapSlot) this.slots.get(cueId)).setBitmap(cueId, bitmap);
            }
        }
    }

    /**
     * Position and size shared by every slot, passed straight to glDrawTexfOES.
     */
    public void setRect(float x, float y, int width, int height) {
        synchronized (this.slots) {
            this.x = x;
            this.y = y;
            this.videoWidth = width;
            this.videoHeight = height;
        }
    }

    /**
     * Bytes are sign-extended when widened, so a byte with its high bit set becomes a negative id.
     * The copy is built outside the lock; only the swap and the index reset happen under it.
     */
    public void setCues(byte[] cueIds, int selArg) {
        int[] ids = new int[cueIds.length];
        for (int i = 0; i < cueIds.length; i++) {
            ids[i] = cueIds[i];
        }
        synchronized (this.slots) {
            this.cueIds = ids;
            this.cueIndex = 0;
        }
    }

    public void setDisplayState(int oCueId, int event) {
        DisplayState state;
        int cueId = oCueId;
        // Events 20002 and 20008 hide, 20003 shows and 20004 cleans; any other event is UNKNOWN
        // and changes no state. Event 20008 also drops the cue sequence and applies to every slot,
        // as does a cueId of -1.
        switch (event) {
            case 20002:
                state = DisplayState.HIDE;
                break;
            case 20003:
                state = DisplayState.SHOW;
                break;
            case 20004:
                state = DisplayState.CLEAN;
                break;
            case 20008:
                state = DisplayState.HIDE;
                synchronized (this.slots) {
                    this.cueIds = null;
                }
                cueId = -1;
                break;
            default:
                state = DisplayState.UNKNOWN;
                break;
        }
        synchronized (this.slots) {
            if (-1 == cueId) {
                for (Integer key : (Set<Integer>) this.slots.keySet()) {
                    BitmapSlot s = (BitmapSlot) this.slots.get(key);
                    if (!(DisplayState.UNKNOWN == state || state == s.state)) {
                        s.state = state;
                        s.dirty = true;
                    }
                }
            } else {
                // A state can arrive before its bitmap, so an empty slot is created to hold it,
                // and a later putBitmap keeps that state. An UNKNOWN event still creates the slot.
                if (!this.slots.containsKey(cueId)) {
                    BitmapSlot bslot = new BitmapSlot();
                    this.slots.put(cueId, bslot);
                }
                BitmapSlot slot = (BitmapSlot) this.slots.get(cueId);
                // The state is written, and dirty is set, only when the state actually changes.
                if (!(DisplayState.UNKNOWN == state || state == slot.state)) {
                    slot.state = state;
                    slot.dirty = true;
                }
            }
        }
    }

    /**
     * Only sets the flag; the next onDrawFrame frees the textures on the GL thread.
     */
    public void requestClearAll() {
        this.clearRequested = true;
    }

    private int createTexture(Context context, GL10 gl, Bitmap bitmap) {
        // Returns -1 without touching GL when any argument is null.
        if (context == null || gl == null || bitmap == null) {
            return -1;
        }
        int[] texId = new int[1];
        gl.glGenTextures(1, texId, 0);
        int textureId = texId[0];
        gl.glBindTexture(3553, textureId);
        gl.glTexParameterf(3553, 10241, 9728.0f);
        gl.glTexParameterf(3553, 10240, 9729.0f);
        gl.glTexParameterf(3553, 10242, 33071.0f);
        gl.glTexParameterf(3553, 10243, 33071.0f);
        gl.glTexEnvf(8960, 8704, 7681.0f);
        // The buffer holds rowBytes times height bytes. copyPixelsToBuffer advances its position,
        // so the buffer is rewound before the upload.
        int w = bitmap.getRowBytes();
        Buffer byteBuffer = ByteBuffer.allocateDirect(bitmap.getHeight() * w);
        bitmap.copyPixelsToBuffer(byteBuffer);
        byteBuffer.position(0);
        gl.glTexImage2D(3553, 0, 6408, bitmap.getWidth(), bitmap.getHeight(), 0, 6408, 5121, byteBuffer);
        gl.glTexParameterf(3553, 10241, 9729.0f);
        // The crop runs from row height down to row 0, so the first uploaded row, which is the
        // bitmap's top, is drawn at the top of the rectangle.
        int[] crop = new int[]{0, bitmap.getHeight(), bitmap.getWidth(), -bitmap.getHeight()};
        ((GL11) gl).glTexParameteriv(3553, 35741, crop, 0);
        return textureId;
    }

    /**
     * Static pass-throughs that let BitmapSlot reach the renderer's private fields and its texture
     * upload.
     */
    public static int uploadTexture(TextureRenderer t, Context context, GL10 gl, Bitmap bitmap) {
        return t.createTexture(context, gl, bitmap);
    }

    public static float getX(TextureRenderer t) {
        return t.x;
    }

    public static float getY(TextureRenderer t) {
        return t.y;
    }

    public static int getWidth(TextureRenderer t) {
        return t.videoWidth;
    }

    public static int getHeight(TextureRenderer t) {
        return t.videoHeight;
    }

    public static int setLastDrawTime(TextureRenderer t, int time) {
        t.lastDrawTime = time;
        return time;
    }
}
