/*
 * Records a name and the SystemClock.elapsedRealtime reading taken at construction, as a start
 * time.
 */
package unnamed;

import android.os.SystemClock;

public final
class TimingMark
{
	public final String name;
	public final long startTime;
	
	public TimingMark(Session source, String name)
	{
		this.name = name;
		source.clock().getClass();
		startTime = SystemClock.elapsedRealtime();
	}
}
