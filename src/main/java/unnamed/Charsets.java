package unnamed;

import java.nio.charset.Charset;

/**
 * This class defines common character sets.
 *
 * Looking up an unavailable charset throws [UnsupportedCharsetException].
 */
public abstract class Charsets {
  /**
   * UTF-8 charset.
   */
  public static final Charset utf8 = Charset.forName("UTF-8");

  static {
    // looked up only to make sure the charset is available
    Charset.forName("UTF-16");
  }

  /**
   * UTF-16BE charset.
   */
  public static final Charset utf16be = Charset.forName("UTF-16BE");

  /**
   * UTF-16LE charset.
   */
  public static final Charset utf16le = Charset.forName("UTF-16LE");

  static {
    // looked up only to make sure the charset is available
    Charset.forName("US-ASCII");
  }

  /**
   * ISO-8859-1 (Latin-1) charset.
   */
  public static final Charset latin1 = Charset.forName("ISO-8859-1");

  /**
   * Both fields are volatile so changes from one thread are seen by others; neither is assigned in
   * this class, so each stays null until set elsewhere.
   */
  public static volatile Charset fallbackCharset;

  public static volatile Charset overrideCharset;
}
