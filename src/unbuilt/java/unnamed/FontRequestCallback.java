/*
 * Forwards the result of a font fetch to a ResultCallback and records it on the shared
 * FontRequest. On success the typeface is restyled with the request's style before it is stored
 * and forwarded. Either outcome marks the request as fetched.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final
class FontRequestCallback extends ResourcesCompat.FontCallback
{
	public final FontRequest request;
	public final ResultCallback callback;
	
	public FontRequestCallback(FontRequest request, ResultCallback callback)
	{
		this.request = request; this.callback = callback;
	}
	
	@Override
	public void onFontRetrieved(Typeface typeface)
	{
		FontRequest request = this.request;
		request.typeface = Typeface.create(typeface, request.style);
		request.fetched = true;
		callback.onRetrieved(request.typeface, false);
	}
	
	@Override
	public void onFontRetrievalFailed(int reason) {
		request.fetched = true;
		callback.onFailed(reason);
	}
}
