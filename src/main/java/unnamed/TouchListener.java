package unnamed;

import android.view.MotionEvent;

import h.l.a.d.d.b;

import k.w.c.k_2;
import k.w.c.l_2;

public final class TouchListener extends l_2 implements k.w.b.l_2 {
    public final int kind;
    public final Object target;

    @Override public Object invoke(Object event) {
        switch (this.kind) {
            case 0:
              k_2.g((MotionEvent)event, "it");
                            if (((b)target).m.a_4) {
                  b.b((b)target, (MotionEvent)event, ((b)target).u);
                            }

                            return (false);

            case 1:
              k_2.g((MotionEvent)event, "it");
    
                            ((b)target).t = (!((b)target).f());
                            return (false);

            default:
                throw null;
        }
    }

    public TouchListener(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
