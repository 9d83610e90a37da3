/*
 * Weak reference that records the GL framebuffer and renderbuffer ids tied to its referent, plus a
 * texture id. It uses a shared static reference queue and live list. release removes the entry
 * from the live list and deletes each nonzero id through the GLES20 calls, reusing the single
 * shared GlState.idBuffer slot. equals and hashCode compare only the id fields, so list lookups
 * match by ids, not by identity.
 */
package unnamed;

import android.opengl.GLES20;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.nio.IntBuffer;
import java.util.ArrayList;

public final class GlResourceRef extends WeakReference
{
    /**
     * Shared by all instances; referents that are collected get their references enqueued here for
     * later release.
     */
    public final static ReferenceQueue QUEUE = new ReferenceQueue<>();
    public final static ArrayList LIVE_REFS = new ArrayList<>();
    public int framebuffer;
    public int depthRenderbuffer;
    public int stencilRenderbuffer;
    public int colorRenderbuffer;
    public int depthStencilRenderbuffer;
    public GlEsBinding glContext;
    public int textureId;

    public final void release()
    {
        // ArrayList.remove uses equals, so this drops the first live entry with the same six ids,
        // which may be a different reference object.
        LIVE_REFS.remove(this);
        // Without a context nothing is deleted. The context is nulled at the end, so a second
        // release only repeats the list removal.
        if (this.glContext != null)
        {
            if (this.framebuffer != 0)
            {
                // Slot 0 of the shared buffer is overwritten for each delete, so these steps must
                // not interleave with other users of that buffer.
                GlState.idBuffer.put(0, this.framebuffer);
                GlEsBinding gl = this.glContext;
                IntBuffer ids = GlState.idBuffer;
                gl.getClass();
                GLES20.glDeleteFramebuffers(1, ids);
                // Zeroing the id after deletion keeps later calls from deleting a name GL may have
                // reused.
                this.framebuffer = 0;
            }
            if (this.depthRenderbuffer != 0)
            {
                GlState.idBuffer.put(0, this.depthRenderbuffer);
                GlEsBinding gl = this.glContext;
                IntBuffer ids = GlState.idBuffer;
                gl.getClass();
                GLES20.glDeleteRenderbuffers(1, ids);
                this.depthRenderbuffer = 0;
            }
            if (this.stencilRenderbuffer != 0)
            {
                GlState.idBuffer.put(0, this.stencilRenderbuffer);
                GlEsBinding gl = this.glContext;
                IntBuffer ids = GlState.idBuffer;
                gl.getClass();
                GLES20.glDeleteRenderbuffers(1, ids);
                this.stencilRenderbuffer = 0;
            }
            if (this.colorRenderbuffer != 0)
            {
                GlState.idBuffer.put(0, this.colorRenderbuffer);
                GlEsBinding gl = this.glContext;
                IntBuffer ids = GlState.idBuffer;
                gl.getClass();
                GLES20.glDeleteRenderbuffers(1, ids);
                this.colorRenderbuffer = 0;
            }
            if (this.depthStencilRenderbuffer != 0)
            {
                GlState.idBuffer.put(0, this.depthStencilRenderbuffer);
                GlEsBinding gl = this.glContext;
                IntBuffer ids = GlState.idBuffer;
                gl.getClass();
                GLES20.glDeleteRenderbuffers(1, ids);
                this.depthStencilRenderbuffer = 0;
            }
            this.glContext = null;
        }

    }

    @Override
    public final boolean equals(Object other)
    {
        GlResourceRef ref = (GlResourceRef) other;
        // Identity of the referent plays no part; two refs with equal ids compare equal.
        return ref.framebuffer == this.framebuffer && ref.depthRenderbuffer == this.depthRenderbuffer && ref.stencilRenderbuffer == this.stencilRenderbuffer && ref.colorRenderbuffer == this.colorRenderbuffer && ref.depthStencilRenderbuffer == this.depthStencilRenderbuffer && ref.textureId == this.textureId;
    }

    @Override
    public final int hashCode()
    {
        // Seeded with 527, i.e. 17 times 31. With every id zero the result is 527 times 31 to the
        // fifth, 15087562577, which exceeds the int range and wraps.
        return (((((527 + this.framebuffer) * 31 + this.depthRenderbuffer) * 31 + this.stencilRenderbuffer) * 31 + this.colorRenderbuffer) * 31 + this.depthStencilRenderbuffer) * 31 + this.textureId;
    }

    public GlResourceRef(Object referent, ReferenceQueue referenceQueue)
    {
        super(referent, referenceQueue);
    }
}
