/*
 * Supplies shared do-nothing tab callbacks for AnimatedBottomBar: each of the two instances only
 * rejects a null tab and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.joery.animatedbottombar.AnimatedBottomBar;
import kotlin.jvm.functions.Function1;

/**
 * Empty listener
 *
 */
public final class BottomBarNoOpListener extends Lambda implements Function1 {
    public static final BottomBarNoOpListener INSTANCE_ZERO = new BottomBarNoOpListener(0);
    public static final BottomBarNoOpListener INSTANCE_ONE = new BottomBarNoOpListener(1);

    /**
     * Selects the switch branch. Kinds 0 and 1 behave the same, and any other value makes invoke
     * throw a NullPointerException through throw null.
     */
    public final int kind;

    @Override public Object invoke(Object p1) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((AnimatedBottomBar.Tab) p1 , "it");
                            return Unit.INSTANCE;


            case 1:
                Intrinsics.checkNotNullParameter((AnimatedBottomBar.Tab) p1, "it");
                            return Unit.INSTANCE;

            default:
                throw null;
        }
    }

    public BottomBarNoOpListener(int kind) {
        super(1);
        this.kind = kind;
    }
}
