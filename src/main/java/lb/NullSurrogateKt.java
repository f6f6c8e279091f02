package lb;

import mb.d0_2;

public abstract class q_2 {
    /**
     * Named markers, told apart by identity rather than by value.
     */
    public static final d0_2 a = new d0_2("NULL");
    public static final d0_2 b = new d0_2("UNINITIALIZED");
    public static final d0_2 c = new d0_2("DONE");
}
