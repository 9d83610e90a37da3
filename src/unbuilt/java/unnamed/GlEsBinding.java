/*
 * Implements the GlApi binding on Android's GLES20 calls, mostly forwarding each method one to one
 * with fixed arguments filled in, such as mip level 0, one name per gen call and four vertices per
 * draw. When the class is first initialized, its static block writes GLES 2.0 enum values into
 * GlApi's shared static fields, using -1 for enums this profile lacks. enable, disable,
 * getIntegerv and getBooleanv check for that sign and skip the GL call. copyFramebufferToTextures
 * uses inherited state (textureIds, frame size, texture slots, settings) to move the offscreen
 * frame into two textures. setViewport goes through the separate gl10 field, which must be
 * assigned first.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/** GLES 2.0 implementation of the graphics API binding */
public final class GlEsBinding extends GlApi
{
  /** whether the coverage buffer is supported */
  public final static boolean coverageBufferSupported = false;
  
  /** whether the coverage buffer is cleared together with the requested buffers */
  public final static boolean coverageBufferEnabled = false;
  
  /** the surface the graphics API renders to */
  public static GLSurfaceView surfaceView;
  
  /** GL10 interface used to set the viewport */
  public GL10 gl10;
  
  /**
   * Runs once at class initialization, before any instance exists, so shared GlApi code sees GLES
   * 2.0 values from the start. Entries set to -1 mark enums with no value here, and the methods
   * that take them check the sign.
   */
  static
  {
    GlApi.esProfile = true;
    GlApi.desktopProfile = false;
    GlApi.defaultDepthBits = 16;
    GlApi.defaultColorBits = 32;
    GlApi.maxTextureUnits = 16;
    GlApi.maxVertexAttribs = 16;
    GlApi.updateInterval = 1000;
    GlApi.GL_FLOAT = 5126;
    GlApi.GL_UNSIGNED_BYTE = 5121;
    GlApi.GL_RGB = 6407;
    GlApi.GL_RGBA = 6408;
    GlApi.GL_ALPHA = 6406;
    GlApi.GLU_TESS_WINDING_NONZERO = 100131;
    GlApi.GLU_TESS_WINDING_ODD = 100130;
    GlApi.GL_VENDOR = 7936;
    GlApi.GL_RENDERER = 7937;
    GlApi.GL_VERSION = 7938;
    GlApi.GL_EXTENSIONS = 7939;
    GlApi.GL_SHADING_LANGUAGE_VERSION = 35724;
    // With -1, getIntegerv(GL_NUM_EXTENSIONS, buf) never reaches GL and fills buf with zeros, so a
    // caller reading index 0 sees a count of 0.
    GlApi.GL_NUM_EXTENSIONS = -1;
    GlApi.GL_DEPTH_BITS = 3414;
    GlApi.GL_STENCIL_BITS = 3415;
    GlApi.GL_CW = 2304;
    GlApi.GL_VIEWPORT = 2978;
    GlApi.GL_ARRAY_BUFFER = 34962;
    GlApi.GL_ELEMENT_ARRAY_BUFFER = 34963;
    GlApi.GL_STATIC_DRAW = 35044;
    GlApi.GL_TRIANGLE_FAN = 6;
    GlApi.GL_TRIANGLE_STRIP = 5;
    GlApi.GL_TRIANGLES = 4;
    GlApi.GL_CULL_FACE = 2884;
    GlApi.GL_TEXTURE_2D = 3553;
    // Because enable and disable skip negative keys, enabling or disabling GL_TEXTURE_RECTANGLE
    // does nothing under this binding.
    GlApi.GL_TEXTURE_RECTANGLE = -1;
    GlApi.GL_MAX_TEXTURE_SIZE = 3379;
    GlApi.GL_TEXTURE_MAX_ANISOTROPY = 34046;
    GlApi.GL_MAX_TEXTURE_MAX_ANISOTROPY = 34047;
    GlApi.GL_MAX_TEXTURE_IMAGE_UNITS = 34930;
    GlApi.GL_NEAREST = 9728;
    GlApi.GL_LINEAR = 9729;
    GlApi.GL_LINEAR_MIPMAP_NEAREST = 9985;
    GlApi.GL_LINEAR_MIPMAP_LINEAR = 9987;
    GlApi.GL_CLAMP_TO_EDGE = 33071;
    GlApi.GL_REPEAT = 10497;
    GlApi.GL_TEXTURE0 = 33984;
    GlApi.GL_TEXTURE_MIN_FILTER = 10241;
    GlApi.GL_TEXTURE_MAG_FILTER = 10240;
    GlApi.GL_TEXTURE_WRAP_S = 10242;
    GlApi.GL_TEXTURE_WRAP_T = 10243;
    GlApi.GL_VERTEX_SHADER = 35633;
    GlApi.GL_FRAGMENT_SHADER = 35632;
    GlApi.GL_COMPILE_STATUS = 35713;
    GlApi.GL_LINK_STATUS = 35714;
    GlApi.GL_VALIDATE_STATUS = 35715;
    GlApi.GL_BLEND = 3042;
    GlApi.GL_ONE = 1;
    GlApi.GL_SRC_ALPHA = 770;
    GlApi.GL_ONE_MINUS_SRC_ALPHA = 771;
    GlApi.GL_ONE_MINUS_DST_COLOR = 775;
    GlApi.GL_ONE_MINUS_SRC_COLOR = 769;
    GlApi.GL_SRC_COLOR = 768;
    GlApi.GL_LEQUAL = 515;
    GlApi.GL_FUNC_ADD = 32774;
    GlApi.GL_MIN = 32775;
    GlApi.GL_MAX = 32776;
    GlApi.GL_FUNC_REVERSE_SUBTRACT = 32779;
    GlApi.GL_SCISSOR_TEST = 3089;
    GlApi.GL_DEPTH_TEST = 2929;
    GlApi.GL_DEPTH_WRITEMASK = 2930;
    GlApi.GL_COLOR_BUFFER_BIT = 16384;
    GlApi.GL_DEPTH_BUFFER_BIT = 256;
    GlApi.GL_STENCIL_BUFFER_BIT = 1024;
    GlApi.GL_FRAMEBUFFER = 36160;
    GlApi.GL_COLOR_ATTACHMENT0 = 36064;
    GlApi.GL_RENDERBUFFER = 36161;
    GlApi.GL_DEPTH_ATTACHMENT = 36096;
    GlApi.GL_STENCIL_ATTACHMENT = 36128;
    GlApi.GL_DEPTH_STENCIL_ATTACHMENT = -1;
    GlApi.GL_DEPTH_STENCIL = -1;
    GlApi.GL_DEPTH24_STENCIL8 = 35056;
    GlApi.GL_DEPTH_COMPONENT16 = 33189;
    GlApi.GL_DEPTH_COMPONENT24 = 33190;
    GlApi.GL_DEPTH_COMPONENT32 = 33191;
    GlApi.GL_STENCIL_INDEX1 = 36166;
    GlApi.GL_STENCIL_INDEX4 = 36167;
    GlApi.GL_STENCIL_INDEX8 = 36168;
    GlApi.GL_FRAMEBUFFER_COMPLETE = 36053;
    GlApi.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT = 36054;
    GlApi.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT = 36055;
    GlApi.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS = 36057;
    GlApi.GL_FRAMEBUFFER_INCOMPLETE_FORMATS = 36058;
    GlApi.GL_FRAMEBUFFER_UNSUPPORTED = 36061;
    GlApi.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER = -1;
    GlApi.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER = -1;
  }
  
  public GlEsBinding()
  {
    super(0);
  }
  
  /**
   * Ignores any caller-chosen name and always asks for the location of the uniform texMap in the
   * given program. GL returns -1 when the program has no such active uniform.
   */
  @Override /*GLES20*/ public int getUniformLocation(int programId)
  {
    return GLES20.glGetUniformLocation(programId, "texMap");
  }
  
  @Override /*GLES20*/ public void setUniformInt(int location, int texture)
  {
    GLES20.glUniform1i(location, texture);
  }
  
  @Override /*GLES20*/ public String getString(int id) { return GLES20.glGetString(id); }
  /**
   * A negative id fills the buffer with zeros from position 0 instead of querying GL, every slot
   * up to capacity. The buffer is rewound so callers read from index 0.
   */
  @Override /*GLES20*/ public void getIntegerv(int id, IntBuffer parameters) { if(0 <= id) { GLES20.glGetIntegerv(id, parameters); } else { final int[] data = new int[parameters.capacity()]; java.util.Arrays.fill(data, 0, data.length, 0); ((Buffer) parameters).position(0); parameters.put(data, 0, data.length); ((Buffer) parameters).rewind(); } }
  /**
   * Same negative-id handling as getIntegerv.
   */
  @Override /*GLES20*/ public void getBooleanv(int id, IntBuffer parameters) { if(0 <= id) { GLES20.glGetBooleanv(id, parameters); } else { final int[] data = new int[parameters.capacity()]; java.util.Arrays.fill(data, 0, data.length, 0); ((Buffer) parameters).position(0); parameters.put(data, 0, data.length); ((Buffer) parameters).rewind(); } }
  @Override /*GLES20*/ public void getShaderiv(int id, int key, IntBuffer value) { GLES20.glGetShaderiv(id, key, value); }
  @Override /*GLES20*/ public void getProgramiv(int id, int key, IntBuffer value) { GLES20.glGetProgramiv(id, key, value); }
  @Override /*GLES20*/ public int createShader(int type) { return GLES20.glCreateShader(type); }
  @Override /*GLES20*/ public int createProgram() { return GLES20.glCreateProgram(); }
  @Override /*GLES20*/ public void shaderSource(int shaderId, String source) { GLES20.glShaderSource(shaderId, source); }
  @Override /*GLES20*/ public void compileShader(int shaderId) { GLES20.glCompileShader(shaderId); }
  @Override /*GLES20*/ public void attachShader(int programId, int shaderId) { GLES20.glAttachShader(programId, shaderId); }
  @Override /*GLES20*/ public void linkProgram(int programId) { GLES20.glLinkProgram(programId); }
  @Override /*GLES20*/ public void useProgram(int programId) { GLES20.glUseProgram(programId); }
  @Override /*GLES20*/ public void deleteShader(int shaderId) { GLES20.glDeleteShader(shaderId); }
  @Override /*GLES20*/ public void deleteProgram(int programId) { GLES20.glDeleteProgram(programId); }
  @Override /*GLES20*/ public String getShaderInfoLog(int shader) { return GLES20.glGetShaderInfoLog(shader); }
  @Override /*GLES20*/ public String getProgramInfoLog(int program) { return GLES20.glGetProgramInfoLog(program); }
  @Override /*GLES20*/ public int getAttribLocation(int programId, String key) { return GLES20.glGetAttribLocation(programId, key); }
  /**
   * Keys below 0 are skipped, so any enum set to -1 in the static block makes enable and disable
   * silent no-ops.
   */
  @Override /*GLES20*/ public void disable(int key) { if(-1 < key) { GLES20.glDisable(key); } }
  @Override /*GLES20*/ public void enable(int key) { if(-1 < key) { GLES20.glEnable(key); } }
  /**
   * Always draws exactly four vertices starting at index 0, for example one quad drawn as a strip
   * or fan of two triangles. Any other vertex count needs a different call.
   */
  @Override /*GLES20*/ public void drawArrays(int mode) { GLES20.glDrawArrays(mode, 0, 4); }
  /**
   * Always generates a single buffer name into the given IntBuffer. genFramebuffers and
   * genRenderbuffers follow the same one-name rule.
   */
  @Override /*GLES20*/ public void genBuffers(IntBuffer buffers) { GLES20.glGenBuffers(1, buffers); }
  /**
   * Arguments are reordered for GL: normalize moves ahead of the stride, verticesLength is passed
   * as the stride in bytes, and offset is the byte offset into the bound array buffer.
   */
  @Override /*GLES20*/ public void vertexAttribPointer(int key, int dataSize, int type, int verticesLength, int offset, boolean normalize) { GLES20.glVertexAttribPointer(key, dataSize, type, normalize, verticesLength, offset);  }
  @Override /*GLES20*/ public void bindBuffer(int target, int buffer) { GLES20.glBindBuffer(target, buffer); }
  @Override /*GLES20*/ public void bufferData(int target, int size, Buffer data, int usage) { GLES20.glBufferData(target, size, data, usage); }
  @Override /*GLES20*/ public void enableVertexAttribArray(int key) { GLES20.glEnableVertexAttribArray(key); }
  @Override /*GLES20*/ public void disableVertexAttribArray(int key) { GLES20.glDisableVertexAttribArray(key); }
  @Override /*GLES20*/ public void clearColor(float r, float g, float b, float a) { GLES20.glClearColor(r, g, b, a); }
  /* 0x8000 additionally clears the coverage buffer */
  @Override /*GLES20*/ public void clear(int mask) { GLES20.glClear(coverageBufferSupported && coverageBufferEnabled ? mask | 0x8000 : mask); }
  /**
   * Mip level 0 and border 0 are fixed. The null pixel pointer allocates width by height storage
   * with undefined contents, to be filled later by texSubImage2D.
   */
  @Override /*GLES20*/ public void texImage2D(int target, int internalFormat, int width, int height, int format, int type) { GLES20.glTexImage2D(target, 0, internalFormat, width, height, 0, format, type, null); }
  /**
   * Arguments are passed by position, with level fixed at 0, as target, x offset, y offset, width,
   * height, format and type. The parameter names do not match those roles.
   */
  @Override /*GLES20*/ public void texSubImage2D(int parameters, int bytesPerPixel, int width, int height, int type, int bitsPerPixel, int t, Buffer pixels) { GLES20.glTexSubImage2D(parameters, 0, bytesPerPixel, width, height, type, bitsPerPixel, t, pixels); }
  @Override /*GLES20*/ public void texParameteri(int parameters, int key, int value) { GLES20.glTexParameteri(parameters, key, value); }
  @Override /*GLES20*/ public void genTextures(int n, IntBuffer textures) { GLES20.glGenTextures(n, textures); }
  @Override /*GLES20*/ public void activeTexture(int texture) { GLES20.glActiveTexture(texture); }
  @Override /*GLES20*/ public void bindTexture(int target, int texture) { GLES20.glBindTexture(target, texture); }
  @Override /*GLES20*/ public void copyFramebufferToTextures()
  {
    final IntBuffer ids = textureIds;
    // reads the offscreen frame and copies it into both textures
    if(0 < settings.copyFrames)
    {
      // One int per pixel holds the four RGBA bytes written by GL_UNSIGNED_BYTE. A 640 by 480
      // frame needs 307,200 ints, or 1,228,800 bytes, and a new buffer is allocated on every call.
      final IntBuffer free = allocateIntBuffer(frameWidth * frameHeight);
      // glReadPixels reads from whichever framebuffer is bound, so the offscreen one is bound
      // first. Without this step, the default surface would be copied.
      bindOffscreenFramebuffer();
      GLES20.glReadPixels(0, 0, frameWidth, frameHeight, GL_RGBA, GL_UNSIGNED_BYTE, free);
      // The same pixels go into both the back-slot and front-slot textures. The upload covers the
      // full frame from offset 0,0, so each texture must already be at least frameWidth by
      // frameHeight.
      selectTexture(GL_TEXTURE_2D, ids.get(backTextureSlot));
      GLES20.glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, frameWidth, frameHeight, GL_RGBA, GL_UNSIGNED_BYTE, free);
      selectTexture(GL_TEXTURE_2D, ids.get(frontTextureSlot));
      GLES20.glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, frameWidth, frameHeight, GL_RGBA, GL_UNSIGNED_BYTE, free);
      // Unbinding the texture and returning to framebuffer 0 leaves later draws targeting the
      // default surface.
      selectTexture(GL_TEXTURE_2D, 0);
      GLES20.glBindFramebuffer(GL_FRAMEBUFFER, 0);
    }
  }
  /**
   * Reuses the shared queryBuffer: rewinding first lets getIntegerv write from index 0, which is
   * then read with an absolute get. getStencilBits does the same with GL_STENCIL_BITS.
   */
  @Override /*GLES20*/ public int getDepthBits() { final IntBuffer buffer = queryBuffer; ((Buffer) buffer).rewind(); getIntegerv(GL_DEPTH_BITS, buffer); return buffer.get(0); }
  @Override /*GLES20*/ public int getStencilBits() { final IntBuffer buffer = queryBuffer; ((Buffer) buffer).rewind(); getIntegerv(GL_STENCIL_BITS, buffer); return buffer.get(0); }
  
  @Override /*GLES20*/ public void setDepthMask(boolean value) { GLES20.glDepthMask(value); }
  /**
   * Goes through gl10 rather than GLES20. gl10 has no initializer here, so it must be assigned
   * before the first call or this throws NullPointerException.
   */
  @Override /*GLES20*/ public void setViewport(int x, int y, int width, int height) { gl10.glViewport(x, y, width, height); }
  
  @Override /*GLES20*/ public void genFramebuffers(IntBuffer parameters) { GLES20.glGenFramebuffers(1, parameters); }
  @Override /*GLES20*/ public void bindFramebuffer(int parameters, int parameters2) { GLES20.glBindFramebuffer(parameters, parameters2); }
  /**
   * Always attaches mip level 0 of the texture.
   */
  @Override /*GLES20*/ public void framebufferTexture2D(int parameters, int parameters2, int parameters3, int parameters4) { GLES20.glFramebufferTexture2D(parameters, parameters2, parameters3, parameters4, 0); }
  @Override /*GLES20*/ public int checkFramebufferStatus(int parameters) { return GLES20.glCheckFramebufferStatus(parameters); }
  /*GLES20*/ public void deleteFramebuffers(IntBuffer parameters) { GLES20.glDeleteFramebuffers(1, parameters); }
  
  @Override /*GLES20*/ public void genRenderbuffers(IntBuffer parameters) { GLES20.glGenRenderbuffers(1, parameters); }
  @Override /*GLES20*/ public void bindRenderbuffer(int parameters, int parameters2) { GLES20.glBindRenderbuffer(parameters, parameters2); }
  @Override /*GLES20*/ public void renderbufferStorage(int parameters, int parameters2, int parameters3, int parameters4) { GLES20.glRenderbufferStorage(parameters, parameters2, parameters3, parameters4); }
  @Override /*GLES20*/ public void framebufferRenderbuffer(int parameters, int parameters2, int parameters3, int parameters4) { GLES20.glFramebufferRenderbuffer(parameters, parameters2, parameters3, parameters4); }
  /*GLES20*/ public void deleteRenderbuffers(IntBuffer parameters) { GLES20.glDeleteRenderbuffers(1, parameters); }

  /**
   * Only sets the depth clear value to the far plane, 1.0. The depth buffer itself is cleared by
   * clear with GL_DEPTH_BUFFER_BIT.
   */
  @Override /*GLES20*/ public void clearDepth() { GLES20.glClearDepthf(1.0f); }
  /**
   * Only sets the stencil clear value, to 0. It takes effect on the next clear with
   * GL_STENCIL_BUFFER_BIT.
   */
  @Override /*GLES20*/ public void clearStencil() { GLES20.glClearStencil(0); }
}
