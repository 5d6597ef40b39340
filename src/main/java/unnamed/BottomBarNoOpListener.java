package unnamed;

import k.o_2;
import k.w.c.k_2;
import k.w.c.l_2;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * Empty listener
 *
 */
public final class BottomBarNoOpListener extends l_2 implements k.w.b.l_2 {
    public static final BottomBarNoOpListener INSTANCE_ZERO = new BottomBarNoOpListener(0);
    public static final BottomBarNoOpListener INSTANCE_ONE = new BottomBarNoOpListener(1);

    public final int kind;

    @Override public Object invoke(Object p1) {
        switch (kind) {
            case 0:
                k_2.f((AnimatedBottomBar.h_2) p1 , "it");
                            return o_2.a;


            case 1:
                k_2.f((AnimatedBottomBar.h_2) p1, "it");
                            return o_2.a;

            default:
                throw null;
        }
    }

    public BottomBarNoOpListener(int kind) {
        super(1);
        this.kind = kind;
    }
}
