/*
 * Adapts a fade to a Guava Function: each Pair given to apply goes to
 * DefaultGainProvider.Builder.a together with the captured start, end and FadeProvider, and that
 * result is returned.
 */
package androidx.media3.common.audio;

import android.util.Pair;

import com.google.common.base.Function;

public final class FadeGainFunction implements Function {
    public final long a;
    public final DefaultGainProvider.FadeProvider b;
    public final long c;

    public FadeGainFunction(long start, long end, DefaultGainProvider.FadeProvider fadeProvider) {
        this.a = start;
        this.b = fadeProvider;
        this.c = end;
    }

    @Override
    public final Object apply(Object obj) {
        // Arguments go in start, provider, end order, unlike the constructor's start, end,
        // provider order.
        return DefaultGainProvider.Builder.a(this.a, this.b, this.c, (Pair) obj);
    }
}
