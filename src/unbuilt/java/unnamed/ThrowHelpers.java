/*
 * Collects throw-only helpers that build an exception with a formatted message and throw it, plus
 * a kind-selected implementation of three single-method interfaces. None of the throw helpers
 * returns normally. As a factory, create builds either the database component (kind 24) or a
 * ContributionSet from every Contribution in the container, sharing one lazily created registry.
 * As a mapper, apply either passes the object to a native-ad static helper (kind 1) or encodes a
 * Report as UTF-8 bytes.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.google.firebase.database.DatabaseRegistrar;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ThrowHelpers implements androidx.arch.core.util.Function, InstanceFactory, ValueMapper {
    /**
     * Picks the branch in both create and apply; only 24 is special in create and only 1 in apply,
     * so any other value takes the default branch of each.
     */
    public final int kind;

    public ThrowHelpers(int kind) {
        this.kind = kind;
    }


    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * For size 3000000000 the message reads size > Int.MAX_VALUE: 3000000000.
     */
    public static final void throwSizeOverflow(final long size) {
        throw new IllegalStateException(("size > Int.MAX_VALUE: " + size).toString());
    }

    public static final void throwRangeError(final long size, final long fromIndex, final long toIndex) {
        throw new IllegalArgumentException(("size=" + size + " fromIndex=" + fromIndex + " toIndex=" + toIndex).toString());
    }

    /**
     * The escaped backslash makes the message start with a literal backslash and n, and an
     * ellipsis character follows the content; limit 8 with content abc gives \n not found: limit=8
     * content=abc….
     */
    public static final void throwEofNotFound(final Object content, final long limit) throws EOFException {
        throw new EOFException("\\n not found: limit=" + limit + " content=" + content + '\u2026');
    }

    public static final void throwIoError(Object url, String prefix) throws IOException {
        throw new IOException(prefix + url);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Pieces are joined with no separators, so any spacing must already be inside name.
     */
    public static final void throwIllegalArgumentFloat(String name, float number, Object url) {
        throw new IllegalArgumentException(name + number + url);
    }

    public static final void throwIllegalStateWith(String name, Object url, Object var) {
        throw new IllegalStateException(name + url + var);
    }

    public static final void throwIllegalArgumentAll(String name, Object postUrl, Object url, Object var) {
        throw new IllegalArgumentException(name + postUrl + url + var);
    }

    public static final void throwEof() throws EOFException {
        throw new EOFException();
    }

    public static final void throwPeerUnverified(Object value, String prefix) throws SSLPeerUnverifiedException {
        throw new SSLPeerUnverifiedException(prefix + value);
    }

    public static final void throwUnsupportedMessage(final String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Same unseparated joining as the string versions; a null argument appears as the text null.
     */
    public static final void throwIllegalStateMessage(String name, Object number, Object url) {

        StringBuilder sb = new StringBuilder(name);
        sb.append(number);
        sb.append(url);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * AssertionError is an Error, not an Exception, so catch blocks for Exception do not stop it.
     */
    public static final void throwAssertion(String name, Object postUrl, Object url, Object var) {
        StringBuilder sb = new StringBuilder(name);
        sb.append(postUrl);
        sb.append(url);
        sb.append(var);

        throw new AssertionError(sb.toString());
    }

    public static final void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static final void throwNumberFormat(Object value, String prefix) {
        throw new NumberFormatException(prefix + value);
    }

    // Throws the checked IOException without declaring it
    public static final void throwIoMessage(final String message) {
        // sneakyThrow never returns; the outer throw only satisfies the compiler, while callers
        // receive an undeclared IOException.
        throw sneakyThrow(new IOException(message));
    }

    public static final void throwUnsupportedState() {
        throw new UnexpectedStateException();
    }

    public static final void throwIllegalArgumentFor(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static final void throwIllegalArgumentWith(Object value, String prefix) {
        throw new IllegalArgumentException((prefix + value).toString());
    }

    @Override
    public Object create(Container container) {
        switch(kind) {
            case 24:
                return DatabaseRegistrar.a(container);
            default: {
                // Every Contribution bound in the container goes into the set handed to the
                // ContributionSet.
                Set set = container.getAll(QualifiedType.of(Contribution.class));
                ContributionRegistry registry = ContributionRegistry.instance;
                // Double-checked lazy creation: the instance is read again under the class lock so
                // concurrent first callers share one registry.
                if (registry == null) {
                    synchronized (ContributionRegistry.class) {
                        registry = ContributionRegistry.instance;
                        if (registry == null) {
                            registry = new ContributionRegistry(0);
                            ContributionRegistry.instance = registry;
                        }
                    }
                }
                return new ContributionSet(set, registry);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1:
                return AppLovinNativeAdImpl.p((com.applovin.impl.m5) obj);
            default:
                // Kinds other than 1 assume a Report; any other object fails with
                // ClassCastException.
                final Report input = (Report) obj;
                // Reading INSTANCE initializes the ReportTransform class before encoding, and
                // getClass throws if the singleton is null.
                ReportTransform.INSTANCE.getClass();
                return ReportEncoding.ENCODER.encode(input).getBytes(Charset.forName("UTF-8"));
        }
    }

    /**
     * At call sites T is inferred as RuntimeException, so a checked exception passes the compiler;
     * the cast is erased and the original object is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
