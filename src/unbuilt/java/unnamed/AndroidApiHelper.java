/*
 * Static pass-throughs to newer Android platform calls: building a ContentInfo from a clip,
 * reading rounded corners from a Display or WindowInsets, marking a JobInfo builder expedited, and
 * casting to OutcomeReceiver. Each method forwards its arguments to a single platform call. This
 * keeps every reference to these API-level-specific classes inside this one class.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class AndroidApiHelper {

  public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
    return new ContentInfo.Builder(clip, source);
  }

  public static void setContentFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }

  public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
    builder.setLinkUri(uri);
  }

  public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
    builder.setExtras(extras);
  }

  public static RoundedCorner getDisplayRoundedCorner(int position, Display display) {
    // position is one of the RoundedCorner POSITION_ constants, and the platform returns null when
    // there is no rounded corner at that position.
    return display.getRoundedCorner(position);
  }

  public static RoundedCorner getFirstRoundedCorner(WindowInsets rootWindowInsets) {
    // Position 0 is RoundedCorner.POSITION_TOP_LEFT.
    return rootWindowInsets.getRoundedCorner(0);
  }

  public static RoundedCorner getSecondRoundedCorner(WindowInsets rootWindowInsets) {
    // Position 1 is RoundedCorner.POSITION_TOP_RIGHT.
    return rootWindowInsets.getRoundedCorner(1);
  }

  /**
   * Marks the job as expedited.
   */
  public static void setExpedited(JobInfo.Builder builder) {
    builder.setExpedited(true);
  }

  public static OutcomeReceiver asOutcomeReceiver(Object obj) {
    // Unchecked cast: a non-OutcomeReceiver throws ClassCastException, and null passes through as
    // null.
    return (OutcomeReceiver) obj;
  }

}
