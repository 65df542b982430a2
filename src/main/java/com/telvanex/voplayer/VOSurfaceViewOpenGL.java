package com.telvanex.voplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.telvanex.common.VOLibraryLoader;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

// Ableitung von GLSurfaceView, die Videobilder ueber eine SurfaceTexture (TEXTURE_EXTERNAL) an den Renderer liefert.
// Verantwortung: Setup/Lifecycle (onResume/onPause/surfaceCreated/surfaceChanged/surfaceDestroyed), Renderer-Start/-Stop.
class VOSurfaceViewOpenGL extends GLSurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Both constructors funnel into initialize(), so EGL factories, the renderer and the holder
	 * callback are installed before the view is attached to a window.
	 */
	public VOSurfaceViewOpenGL(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Initialize the surface view.
     * 
     * \param	context the application context
     * \return	no value
     */
	public void initialize(Context context)
	{
        // The GLES 2 check result is discarded; setup continues on devices that report a lower
        // version, and the configSpec below still requests ES2 configs.
        supportsGles2(context);

		// Transparentes Surface erzeugen.
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		// RGBA8888 ohne Tiefen- und Stencilpuffer.
		setEGLConfigChooser(new EglConfigChooser(8, 8, 8, 8, 0, 0));

		// The context factory is kept in a field because surfaceDestroyed() reads its destroyed
		// flag to decide how to tear down the renderer.
		setEGLContextFactory(contextFactory);
		setEGLWindowSurfaceFactory(windowSurfaceFactory);
        
        // setRenderer must run before setRenderMode, since GLSurfaceView rejects a render mode
        // change until a renderer and its thread exist.
        setRenderer(renderer);
        renderer.initialize();
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		
		// This flag is set here and never read.
		this.initialized = true;

		// Registered after setRenderer, so the holder calls this view's overrides, which forward
		// to GLSurfaceView and then notify the renderer.
		getHolder().addCallback(this);
    }
	
	/**
	 * 0x20000 encodes major version 2, minor 0 in reqGlEsVersion (major in the high 16 bits), so
	 * ES 3.x devices also pass.
	 */
	private boolean supportsGles2(Context context) {
		final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		final ConfigurationInfo info = am.getDeviceConfigurationInfo();
		return info.reqGlEsVersion >= 0x20000;
	}

	public interface RendererDeletedListener 
	{
		void onRendererDeleted();
	}

    @Deprecated
    public void onCreate() 
    {
    }

    @Deprecated
    public void onDestroy() 
    {
    }

    @Override
    public void onResume() 
    {
		// Resume switches to continuous drawing; pause returns to on-demand drawing, so frames are
		// drawn only when requestRender is called.
		setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onPause() 
    {
		// Render mode is lowered before the renderer is paused so no continuous draw is scheduled
		// against a paused renderer.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		if (renderer != null)
		{
			renderer.pause();
		}
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) 
    {
		super.surfaceChanged(holder, format, w, h);
        return;
    	
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) 
    {
       	// The base class must see the new surface first so the GL thread can create its EGL
       	// surface before the renderer reacts.
       	super.surfaceCreated(holder);
		if(renderer != null)
			renderer.handleSurfaceCreated();
		return;
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) 
    {
		if (renderer != null)
        {
	    	// If the EGL context is already gone, the renderer is only told so, because queuing a
	    	// GL release task would run without a valid context.
	    	if(true == contextFactory.isDestroyed())
	    	{
	    		renderer.handleContextDestroyed();
	    	}
	    	else
	    	{
				// Otherwise the renderer is released on the GL thread while the context still
				// exists; this also drops the renderer reference, so later lifecycle calls skip
				// it.
				releaseRenderer();
	    	}
        }
		// Texture-Objekt ungueltig setzen.
		surfaceTexture = null;
    	// Called last so the release task is queued while the GL thread and context are still
    	// alive.
    	super.surfaceDestroyed(holder);
    	return;
    }
    
	/**
	 * Synchronized with onSurfaceAvailable and acquireSurfaceTexture, which also lock this view.
	 */
	public synchronized void releaseRenderer()
	{
		if (null != rendererDeletedListener)
		{
			// Listeners are notified before the release is queued, so they see the deletion before
			// GL resources are freed.
			rendererDeletedListener.onRendererDeleted();
		}
		if (renderer != null)
		{
			// Renderer wird auf dem Render-Thread geloescht.
			queueEvent(new RendererDeleteTask(renderer));
			// Cleared after queuing; the task holds its own reference, so the renderer stays
			// reachable until run() executes.
			renderer = null;
		}
	}

	/**
	 * Mark the GL surface as available and create a texture that was requested before.
	 * 
	 * \return	no value
	 */
	public void onSurfaceAvailable()
	{
		// Locked against acquireSurfaceTexture so a pending request is honoured exactly once:
		// either here or there, never both.
		synchronized (this)
		{
			this.surfaceAvailable = true;
			if (this.textureCreationPending)
			{
				// createTexture issues GL calls, so this method must be called on the GL thread
				// with the context current.
				createTexture();
				this.textureCreationPending = false;
				if (null != this.surfaceTextureListener)
					this.surfaceTextureListener.onSurfaceTextureAvailable(this.surfaceTexture, -1, -1);
			}
		}
	}

	public boolean hasRenderer()
	{
		return renderer != null;
	}

	public void setRenderingEnabled(boolean enabled)
	{
		if (renderer != null)
		{
			renderer.setRenderingEnabled(enabled);
		}
	}
    
    /**
     * Static RendererDeleteTask class implementation
     */
    public static final class RendererDeleteTask implements Runnable 
    {
    	
    	private VORenderer renderer;
    	
    	public RendererDeleteTask(VORenderer renderer)
		{
			this.renderer = renderer;
		}

    	@Override
		public void run() 
		{
			if (null != this.renderer)
			{
				this.renderer.release();
			}
			return;
		}
	}

    /**
     * Runs on the GL thread via queueEvent, because updateTexImage must run on the thread owning
     * the texture's context.
     */
    private final Runnable updateTask = new Runnable()
    {
		@Override
		public void run() 
		{
			// The texture may have been dropped by surfaceDestroyed between frame arrival and this
			// task running.
			ExtendedSurfaceTexture texture = getSurfaceTexture();
			if (null == texture)
			{
				return;
			}
			
			texture.updateTexImage();
			return;
		}
	}; 	
    
    
    public ExtendedSurfaceTexture getSurfaceTexture()
	{
		return this.surfaceTexture;
	}
    
    /**
     * Carries video size, orientation and scale alongside the GL texture so the renderer reads
     * them from one object.
     */
    public class ExtendedSurfaceTexture extends SurfaceTexture
	{
    	
		/**
		 * Construct a new SurfaceTexture to stream images to a given OpenGL texture.
		 * 
		 * @param texName the OpenGL texture object name (e.g. generated via glGenTextures)
		 */
		public ExtendedSurfaceTexture(int texName) 
		{
			super(texName);
			this.textureId = texName;
		}

		private int textureId         = 0; 
    	private int width             = 0;
		private int height            = 0;
		private int orientation       = 0;
		private float scale           = 1.0f;
		/**
		 * Captured once at construction; a later change to the static flag does not affect
		 * existing textures.
		 */
		private boolean extendedParams = isTexParamsExtended();
		
		/**
		 * Static setters take the instance explicitly and return the value written, for chained
		 * calls.
		 */
		static public float setScale(ExtendedSurfaceTexture instance, float newScale) 
    	{
    		instance.scale = newScale;
    		return newScale;
    	}

		static public int setHeight(ExtendedSurfaceTexture instance, int newHeight) 
    	{
    		instance.height = newHeight;
    		return newHeight;
    	}
    	
    	static public int setOrientation(ExtendedSurfaceTexture instance, int newOrientation) 
    	{
    		instance.orientation = newOrientation;
    		return newOrientation;
    	}

    	public boolean isExtendedParams() {
			return extendedParams;
		}
    	
    	static public int setWidth(ExtendedSurfaceTexture instance, int newWidth) 
    	{
    		instance.width = newWidth;
    		return newWidth;
    	}

    	public int getOrientation()
		{
			return this.orientation;
		}
    	
    	public int getHeight()
		{
			return this.height;
		}
		
		public int getTextureId()
		{
			return this.textureId;
		}

		
	}
	
	/**
     * EGL config chooser.
     */
    public static class EglConfigChooser implements GLSurfaceView.EGLConfigChooser
    {
        /* This EGL config specification is used to specify 2.0 rendering. */
    	private static int[] configSpec = {
            EGL10.EGL_RED_SIZE, 4,
            EGL10.EGL_GREEN_SIZE, 4,
            EGL10.EGL_BLUE_SIZE, 4,
            EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
        };
    	
    	/**
    	 * Contruct the needed members
    	 * 
    	 * \param    r the value specifying how many red bits are needed
    	 * \param    g the value specifying how many green bits are needed
    	 * \param    b the value specifying how many blue bits are needed
    	 * \param    a the value specifying how many alpha bits are needed
    	 * \param    d the value specifying how many depth bits is needed
    	 * \param    s the value specifying how many stencil bits is needed
    	 * \return    no value.
    	 */
    	public EglConfigChooser(int r, int g, int b, int a, int d, int s) 
    	{
            this.redSize    = r;
            this.greenSize  = g;
            this.blueSize   = b;
            this.alphaSize  = a;
            this.depthSize  = d;
            this.stencilSize = s;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
        {
        	// Two-pass query: first the count, then an array of exactly that size.
        	int[] configsAvailable = new int[1];
        	// Zuerst nur die Anzahl passender Configs abfragen.
        	        	
        	egl.eglChooseConfig(display, configSpec, null, 0, configsAvailable);
        	
        	int numConfigs = configsAvailable[0];

            if (numConfigs <= 0) 
			{
                // Thrown on the GL thread during EGL setup, so no surface is created when nothing
                // matches.
                throw new IllegalArgumentException("No configs match configSpec");
            }

            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, configSpec, configs, numConfigs, configsAvailable);
            return chooseConfig(egl, display, configs);
        }

        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) 
        {
            for (EGLConfig config : configs) 
			{
                int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);

				// Depth and stencil accept anything at least as large as requested; with 0
				// requested, any value passes.
				if ((d >= depthSize) && (s >= stencilSize)) 
				{
                    int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                    int g = getConfigAttrib(egl, display, config,EGL10.EGL_GREEN_SIZE, 0);
                    int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                    int a = getConfigAttrib(egl, display, config,EGL10.EGL_ALPHA_SIZE, 0);


					//проверяем соответствие найденных параметров тем, что указаны в конструкторе
					if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) 
						return config;
				}
            }
			// Returning null when no config matches exactly leaves GLSurfaceView without a config.
			return null;
        }

        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) 
        {
            if (egl.eglGetConfigAttrib(display, config, attribute, attribValue))
			{
                return attribValue[0];
            }
            return defaultValue;
        }

        /**
         * Shared scratch buffer; this chooser is not safe for concurrent chooseConfig calls.
         */
        private int[] attribValue = new int[1];
        
        /**
         * The requested EGL attribute sizes
         */
        protected int depthSize ;
        protected int stencilSize;
        protected int redSize;
        protected int greenSize;
        protected int blueSize;
        protected int alphaSize;
	}
    
    /**
     * The EGL context factory.
     */
    public static class EglContextFactory implements GLSurfaceView.EGLContextFactory 
	{
		/**
		 * 0x3098 is EGL_CONTEXT_CLIENT_VERSION; value 2 requests an ES 2 context matching the
		 * chosen config.
		 */
		private static int contextClientVersion = 0x3098; // EGL_CONTEXT_CLIENT_VERSION

		private boolean destroyed = false;
		
        @Override
		public javax.microedition.khronos.egl.EGLContext createContext(
				EGL10 egl, javax.microedition.khronos.egl.EGLDisplay display,
				EGLConfig config) {
			int[] attribList = null;

			// When protected content is enabled, the context and window surface must both carry
			// the protected attribute, or they cannot be used together.
			if (isTexParamsExtended()) {
				// Kontext fuer geschuetzte Inhalte anfordern.
				attribList = new int[] { 
						contextClientVersion, 2,
						EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE, 
						EGL14.EGL_NONE
						};
			} else {
				attribList = new int[] { 
						contextClientVersion, 2, 
						EGL14.EGL_NONE 
						};
			}
			
			javax.microedition.khronos.egl.EGLContext context = egl
					.eglCreateContext(display, config,
							EGL10.EGL_NO_CONTEXT, attribList);
			// Reset on each creation so isDestroyed reflects only the latest context.
			this.destroyed = false;
			return context;
		}

        @Override
		public void destroyContext(EGL10 egl,
				javax.microedition.khronos.egl.EGLDisplay display,
				javax.microedition.khronos.egl.EGLContext context)
		{
			// Set before eglDestroyContext so a concurrent surfaceDestroyed sees the context as
			// gone.
			this.destroyed = true;
			egl.eglDestroyContext(display, context);
		}

		
		
		public boolean isDestroyed() 
		{
			return destroyed;
		}
		
	}

	public static class EglWindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory
	{

		@Override
		public EGLSurface createWindowSurface(EGL10 egl,
				EGLDisplay display, EGLConfig config,
				Object nativeWindow)
		{
			int[] attribList = null;
			javax.microedition.khronos.egl.EGLSurface result = null;
			try
			{
				// attribList stays null otherwise, meaning no extra surface attributes.
				if(isTexParamsExtended())
				{
					attribList = new int[] { 
							EGL_PROTECTED_CONTENT_EXT, EGL14.EGL_TRUE,
							EGL14.EGL_NONE
							};
				}
				result = egl.eglCreateWindowSurface(display, config, nativeWindow, attribList);
				// An IllegalArgumentException from surface creation is swallowed, leaving result
				// null; GLSurfaceView then treats surface creation as failed.
				checkGlError();
			} catch (IllegalArgumentException e) 
			{
			}
			return result;
		}

		@Override
		public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface)
		{
			egl.eglDestroySurface(display, surface);
		}
		
	}
	
  	/**
	 * Set the given listener to send events when renderer is deleted.
	 * 
	 * \param	listener
	 * \return	no value
	 */
	public void setRendererDeletedListener(RendererDeletedListener listener)
	{
		this.rendererDeletedListener = listener;
	}
	
	/**
	 * \brief Check for OpenGL error.
	 * \return    no value
	 */
	public static void checkGlError() 
	{
		int gl_error = GLES20.GL_NO_ERROR;
		int lastError = GLES20.GL_NO_ERROR;
		String glErrorMessage = null;

		// GLES20.glGetError() muss so lange aufgerufen werden, bis nur noch GL_NO_ERROR gemeldet wird.		
		while((gl_error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
		{
			glErrorMessage = "glError " + GLU.gluErrorString(gl_error);
			lastError = gl_error;
		}
		// Mindestens ein OpenGL-Fehler gemeldet
		if (0 != lastError)
		{	
			throw new RuntimeException(glErrorMessage);
		}
    }
	
    /**
     * Sets the listener to be used for update events.
     * 
     * \param	listener
     * \return	no value
     */
    public void setSurfaceTextureListener(SurfaceTextureListener listener) 
    {
        surfaceTextureListener = listener;
    }

    public void setTextureDimensions(int texWidth, int texHeight, int orientation)
	{
		if (null != this.getSurfaceTexture())
		{
			ExtendedSurfaceTexture.setWidth(this.getSurfaceTexture(), texWidth);
        	ExtendedSurfaceTexture.setHeight(this.getSurfaceTexture(), texHeight);
        	ExtendedSurfaceTexture.setOrientation(this.getSurfaceTexture(),orientation);
		}
	}

    public void setVideoSize(int width, int height)
    {
    }

    public void setTransformScale(float n_scale) 
    {
		if (null != this.getSurfaceTexture())
		{
			ExtendedSurfaceTexture.setScale(this.getSurfaceTexture(), n_scale);
		}
	}
	
    /**
     * Get the surface texture; it is created now if the surface is available,
     * otherwise its creation is deferred.
     *
     * \return    the texture.
     */
    public Object acquireSurfaceTexture() 
    {
		boolean needCreate = false;

		synchronized (this)
		{
			// Only the first caller creates the texture; later calls return the existing one.
			if (null == this.surfaceTexture)
			{
				if (this.surfaceAvailable)
				{
					createTexture();
					needCreate = true;
				}
				else
				{
					// Without a GL surface, creation waits until onSurfaceAvailable() and this
					// call returns null.
					this.textureCreationPending = true;
					needCreate = false;
				}
			}
        }
		
		if (needCreate)
		{
			// The listener is called outside the lock so its callback cannot deadlock with
			// GL-thread code that also locks this view.
			if (null != this.surfaceTextureListener)
				this.surfaceTextureListener.onSurfaceTextureAvailable(this.surfaceTexture, -1, -1);
		}
  		return this.surfaceTexture;
    }

	private void createTexture()
	{
		int[] mTextures = new int[1];
		GLES20.glGenTextures(1, IntBuffer.wrap(mTextures));
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextures[0]);
		
		if (isTexParamsExtended())
		{
			// Protected textures get only the protected flag; filtering and wrap keep their
			// defaults.
			GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_PROTECTED_EXT, 1);
		}
		else
		{
			// External OES textures allow only LINEAR or NEAREST filtering and CLAMP_TO_EDGE
			// wrapping.
			GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
		}
		// Throws a RuntimeException before the SurfaceTexture is built if any GL call above
		// failed.
		checkGlError();
		
		this.surfaceTexture = new ExtendedSurfaceTexture(mTextures[0]);
		this.surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
			@Override
			public void onFrameAvailable(SurfaceTexture st ) 
			{
				// Frame callbacks can arrive on any thread, so the texture update is handed to the
				// GL thread.
				queueEvent(VOSurfaceViewOpenGL.this.updateTask);
			}
		});
	}
    
	/**
	 * Callbacks to notify the status of the surface texture.
	 */
	public interface SurfaceTextureListener 
    {
		/**
	     * Invoked when texture is available.
	     * 
	     * \param	surfaceTexture the surface texture
	     * \param	width the width of the surface texture
	     * \param	height the height of the surface texture
	     * \return	no value
	     */
		void onSurfaceTextureAvailable(Object surfaceTexture, int width, int height);
		
	    /**
	     * Invoked when texture is size changed.
	     * 
	     * \param	surfaceTexture the surface texture
	     * \param	width the width of the surface texture
	     * \param	height the height of the surface texture
	     * \return	no value
	     */
	    void onSurfaceTextureSizeChanged(Object surfaceTexture, int width, int height);
	
	    /**
	     * Invoked when texture is destroyed.
	     * 
	     * \param	surfaceTexture the surface texture
	     */
	    boolean onSurfaceTextureDestroyed(Object surfaceTexture);
	    
	    /**
	     * Invoked when texture is updated.
	     * 
	     * \param	surfaceTexture the surface texture
	     * \return	no value
	     */
	    void onSurfaceTextureUpdated(Object surfaceTexture);   
	}
    

    /**
     * Created at field initialisation, before the constructor calls initialize() and hands it to
     * setRenderer.
     */
    private VORenderer        renderer          = new VORenderer(this);
    private boolean           initialized       = false;
	private boolean           surfaceAvailable  = false;
	private boolean           textureCreationPending = false;
    EglContextFactory contextFactory = new EglContextFactory();
    GLSurfaceView.EGLWindowSurfaceFactory windowSurfaceFactory = new EglWindowSurfaceFactory();

	private ExtendedSurfaceTexture surfaceTexture = null;
	private SurfaceTextureListener surfaceTextureListener = null;
	private RendererDeletedListener rendererDeletedListener = null;
	
	private static final int EGL_PROTECTED_CONTENT_EXT = 0x32C0;
	private static final int GL_TEXTURE_PROTECTED_EXT  = 0x8BFA;
	
    /**
     * Never set in the shown code, so protected-content paths stay off unless changed elsewhere.
     */
    private static boolean texParamsExtended = false;
  	/**
  	 * Runs on class load, so native libraries are loaded before any instance exists.
  	 */
  	private static boolean libraryLoaded = VOLibraryLoader.loadLibraries();

	public static boolean isTexParamsExtended() {
		return texParamsExtended;
	}
	
}
